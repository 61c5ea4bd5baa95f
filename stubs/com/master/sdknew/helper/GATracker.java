package com.master.sdknew.helper;

import android.app.Activity;

/**
 * Stand-in for the analytics service's tracker. It records nothing and sends nothing.
 */
public class GATracker {

    public static void trackAppView(Activity activity) {
    }
}
