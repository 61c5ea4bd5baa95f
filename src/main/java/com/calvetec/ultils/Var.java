package com.calvetec.ultils;

/**
 * Shared values of the app.
 */
public class Var {
    // ----------------------------------------------------------------------------------------------------------------------------
    // Path of the saved cell count below the external storage directory, where FileOperations writes it
    // ----------------------------------------------------------------------------------------------------------------------------
    
    public static String file = "/iosetting";
}
