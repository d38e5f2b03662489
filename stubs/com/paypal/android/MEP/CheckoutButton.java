/*
 * Stand-in for the PayPal mobile payments library's checkout button (billing is not rebuilt here):
 * a plain button with a word on it.
 */
package com.paypal.android.MEP;

import android.content.Context;
import android.widget.Button;

/**
 * Plain text Button, unlike PayPal's drawn checkout button.
 */
public class CheckoutButton extends Button {
    public CheckoutButton(Context context) {
        super(context);
        setText("Pay with PayPal");
    }
}
