/*
 * Holds app-wide settings and shared mutable state as static fields: message codes, database name
 * and version, theme names, payment and server settings, and the last formula written by
 * CalculatorActivity. The server address fields are built from WEBSERVER_ROOT once, when the class
 * loads, so changing the root later leaves them unchanged. The two PayPal helpers share the
 * library's single instance: getPaypalButton creates it on first use through initPayPalObject,
 * which configures it only when none exists yet.
 */
package com.cymetec.android.coolcalculator;

import android.content.Context;

import com.paypal.android.MEP.CheckoutButton;
import com.paypal.android.MEP.PayPal;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Constant {
    public static final int MESSAGE_LOADING_PURCHASE_BT_FINISHED = 0x996;
    public static final int MESSAGE_SYNCED_FINISHED_HAS_PURCHASE = 0x997;
    public static final int MESSAGE_SYNCED_FINISHED_NO_PURCHASE = 0x998;
    public static final int MESSAGE_HAS_UPGRADE_VERSION = 0x999;

    public static final String PACKAGE_NAME = "com.cymetec.android.coolcalculator";
    public static String DB_NAME = "calc.db";
    public static final int DATABASE_VERSION = 6;

    public static final String[] THEMES = {"Wood", "Water", "Carbon", "Pink",
            "Circuit", "Gelpink", "Gelviolet", "Green", "Sapphire",
            "Gold", "Silver"};
    public static final int X_SLISH_DISTANCE = 80;
    public static boolean IS_BASIC = true;

    // paypal
    public static final int PAYPAL_REQUESTCODE = 1;

    // paypal
    public static final String PAYPAL_OUR_NAME = "CoolCalculator";

    public static String PAYPAL_APPLICATION_ID = "YOUR_PAYPAL_APP_ID";

    // PayPal environment
    public static int PAYPAL_APPLICATION_ENV = 1;

    // receive account
    public static final String RECIVE_ACCOUNT = "payments@shop.example";

    // google analytics
    public static final String googletracker = "UA-XXXXXX-X";

    // webserver url
    public static String WEBSERVER_ROOT = "http://www.calcserver.example/CoolCalc";

    public static String WEBSERVER_UPDATE_URI = WEBSERVER_ROOT + "/add";
    public static String WEBSERVER_SELECT_URI = WEBSERVER_ROOT + "/view";

    public static String WEBSERVER_VERSION_CHECK = "http://www.calcserver.example/version/view";

    /**
     * Overwritten by CalculatorActivity after each successful "=" with the expression, a space and
     * the result without trailing zero decimals.
     */
    public static String formula = "";

    /**
     * Formats the current local time as month/day/year with a 24-hour clock; a new formatter on
     * each call avoids sharing a SimpleDateFormat, which is not thread-safe.
     */
    public static String getDatetime() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        // Get the current date and time.
        Date today = new Date();
        // Using DateFormat format method we can create a string
        // representation of a date with the defined format.
        return sdf.format(today);
    }

    public static void initPayPalObject(Context context) {
        PayPal pp = PayPal.getInstance();
        // Settings are applied only when no instance exists, so later calls keep the first
        // configuration.
        if (pp == null) {
            pp = PayPal.initWithAppID(context, PAYPAL_APPLICATION_ID, PAYPAL_APPLICATION_ENV);
            pp.setLanguage("en_US"); // Sets the language for the library.
            pp.setFeesPayer(0); // who pays the transaction fees
            pp.setShippingEnabled(true);

            // no dynamic amount calculation, pay directly
            pp.setDynamicAmountCalculationEnabled(false);
        }
    }

    public static CheckoutButton getPaypalButton(Context ctx) {
        CheckoutButton _launchPayPalButton = null;
        try {
            PayPal ppObj = PayPal.getInstance();
            // Creates the instance on first use, then looks it up again because the first lookup
            // returned null.
            if (ppObj == null) {
                initPayPalObject(ctx);
            }
            PayPal pp = PayPal.getInstance();
            _launchPayPalButton = pp.getCheckoutButton(ctx, 2, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return _launchPayPalButton;
    }
}
