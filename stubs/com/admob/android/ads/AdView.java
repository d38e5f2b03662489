/*
 * Stand-in for the AdMob SDK's AdView (the ad service is not rebuilt here).
 * A plain, empty RelativeLayout: it requests and shows no ad.
 */
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Requests and shows no ad, unlike AdMob's AdView.
 */
public class AdView extends RelativeLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
