/*
 * Holds this package's C2D_MESSAGE permission name as a string constant.
 */
package com.prilaren.repairbattery;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.prilaren.repairbattery.permission.C2D_MESSAGE";
    }
}
