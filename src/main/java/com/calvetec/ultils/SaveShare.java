package com.calvetec.ultils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values share the private "battery" preferences file, so keys must stay distinct across these
 * methods.
 */
public class SaveShare {
    
    // add int data of main cell
    public static void addCell(Context context, int value) {
        SharedPreferences shared = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putInt("cell", value);
        // commit writes synchronously on the calling thread, and its success result is ignored.
        editor.commit();
    }
    
    // get int data of main cell
    public static int getCell(Context context) {
        SharedPreferences shared = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        // Returns 0 when no cell has been stored.
        return shared.getInt("cell", 0);
    }
    
    // add boolean of status rate app
    public static void addRateApp(Context context, boolean value) {
        SharedPreferences shared = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("rateapp", value);
        editor.commit();
    }
    
    // get boolean of status rate app
    public static boolean getRateApp(Context context) {
        SharedPreferences shared = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        // false until addRateApp has stored a value.
        return shared.getBoolean("rateapp", false);
    }
    
    // add value of fixed status
    public static void addFix(Context context, boolean value) {
        SharedPreferences shared = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("fixed", value);
        editor.commit();
    }
    
    // get value of fixed status
    public static boolean getFix(Context context) {
        SharedPreferences shared = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        // false until addFix has stored a value.
        return shared.getBoolean("fixed", false);
    }
    
    // add value of check time
    public static void addTimeCheck(Context context, long value) {
        SharedPreferences shared = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putLong("time_check", value);
        editor.commit();
    }
    
    // get value of check time
    public static long getTimeCheck(Context context) {
        SharedPreferences shared = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        // Returns 0 when no check time has been stored.
        return shared.getLong("time_check", 0);
    }
}
