/*
 * Stand-in for the AdMob SDK's AdManager (the ad service is not rebuilt here).
 * It keeps the test devices it is given and serves no ads.
 */
package com.admob.android.ads;

public class AdManager {
    private static String[] testDevices = new String[0];

    public static void setTestDevices(String[] devices) {
        testDevices = devices.clone();
    }
}
