/*
 * Stand-in for the PayPal library's checkout screen (billing is not rebuilt here). It takes no
 * payment: it tells the delegate the payment was canceled and answers RESULT_CANCELED.
 */
package com.paypal.android.MEP;

import android.app.Activity;
import android.os.Bundle;

public class PayPalActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayPalResultDelegate delegate =
                (PayPalResultDelegate) getIntent().getSerializableExtra(PayPal.EXTRA_DELEGATE);
        if (delegate != null) {
            // Always cancels, unlike PayPal's screen, where the user logs in and pays.
            delegate.onPaymentCanceled("CANCELED");
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
