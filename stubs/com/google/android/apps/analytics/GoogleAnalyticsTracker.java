/*
 * Stand-in for the Google Analytics tracker library (the analytics service is not rebuilt here).
 * It sends nothing: each page view is written to the log while the tracker is started.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {
    private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();
    private String accountId;

    public static GoogleAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void start(String accountId, int dispatchPeriod, Context context) {
        this.accountId = accountId;
    }

    /**
     * Only logs here, unlike the real tracker, which stores each hit for dispatch.
     */
    public void trackPageView(String page) {
        Log.i("GoogleAnalyticsTracker", accountId + " " + page);
    }

    public void stop() {
        accountId = null;
    }
}
