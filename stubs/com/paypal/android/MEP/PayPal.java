/*
 * Stand-in for the PayPal mobile payments library (billing is not rebuilt here). It takes the
 * library's settings and ignores them; checkout() gives the Intent of PayPalActivity, which always
 * answers unpaid.
 */
package com.paypal.android.MEP;

import android.content.Context;
import android.content.Intent;

public class PayPal {
    static final String EXTRA_PAYMENT = "com.paypal.android.MEP.payment";
    static final String EXTRA_DELEGATE = "com.paypal.android.MEP.delegate";

    private static PayPal instance;

    public static PayPal getInstance() {
        return instance;
    }

    /**
     * Ignores appId and environment, which PayPal uses to pick sandbox or live.
     */
    public static PayPal initWithAppID(Context context, String appId, int environment) {
        instance = new PayPal();
        return instance;
    }

    /**
     * These setters are empty here; PayPal's apply the setting.
     */
    public void setLanguage(String language) {
    }

    public void setFeesPayer(int feesPayer) {
    }

    public void setShippingEnabled(boolean shippingEnabled) {
    }

    public void setDynamicAmountCalculationEnabled(boolean enabled) {
    }

    public CheckoutButton getCheckoutButton(Context context, int style, int textType) {
        return new CheckoutButton(context);
    }

    public Intent checkout(PayPalPayment payment, Context context, PayPalResultDelegate delegate) {
        Intent intent = new Intent(context, PayPalActivity.class);
        intent.putExtra(EXTRA_PAYMENT, payment);
        intent.putExtra(EXTRA_DELEGATE, (java.io.Serializable) delegate);
        return intent;
    }
}
