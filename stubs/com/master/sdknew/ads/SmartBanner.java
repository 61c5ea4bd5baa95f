package com.master.sdknew.ads;

import android.app.Activity;

/**
 * Stand-in for the ad service's banner. Creating it shows no ad and sends nothing.
 */
public class SmartBanner {

    public SmartBanner(Activity activity) {
    }
}
