package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's interstitial ad. MaiActivity only declares fields of this type; it
 * shows no ad.
 */
public class InterstitialAd {
}
