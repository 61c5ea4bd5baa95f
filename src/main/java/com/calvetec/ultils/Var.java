package com.calvetec.ultils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared values of the app.
 */
public class Var {
    // ----------------------------------------------------------------------------------------------------------------------------
    // Path of the saved cell count below the external storage directory, where FileOperations writes it
    // ----------------------------------------------------------------------------------------------------------------------------
    
    public static String file = "/iosetting";
    
    // ----------------------------------------------------------------------------------------------------------------------------
    // Format a time in milliseconds as a date
    // ----------------------------------------------------------------------------------------------------------------------------
    
    public static String getFormattedDate(long time) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date(time));
    }
}
