/*
 * Stand-in for the AdMob SDK's AdManager (the ad service is not rebuilt here).
 * It takes the test devices and ignores them: no ads are served.
 */
package com.admob.android.ads;

public class AdManager {
    /**
     * Empty in this stub; AdMob registers these test devices.
     */
    public static void setTestDevices(String[] devices) {
    }
}
