/*
 * Robolectric tests of OrderActivity against a local PurchaseServer that is started before each
 * test and stopped after it, with the app's URLs aimed at it. open waits for the screen's
 * loginPaypalThread and idles the looper before any page is touched; pages are the ViewFlipper's
 * children, in the order of PICTURES. A checkout's outcome arrives as the result for request code
 * 1, and background work is awaited by waitFor. The third test starts with the server stopped, so
 * the sync fails and the prompt path runs.
 */
package com.cymetec.android.coolcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import calcserver.PurchaseServer;
import com.paypal.android.MEP.PayPalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.function.BooleanSupplier;

/** The themes screen: browse the eleven themes, the free wood theme, a purchase, the sync prompt. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * The picture expected on each page, from index 0, wood, to index 10, silver.
     */
    private static final int[] PICTURES = {R.drawable.wood_02, R.drawable.water_02, R.drawable.carbon_02,
            R.drawable.pinko_02, R.drawable.circuit_02, R.drawable.gel_pink, R.drawable.gel_violet,
            R.drawable.powder_green_02, R.drawable.osapphire_02, R.drawable.ogold_02, R.drawable.osilvery_02};
    private PurchaseServer server;
    private Application app;
    private DataBaseHelper dbh;

    @Before
    public void setUp() throws Exception {
        server = new PurchaseServer(0, 1);
        server.start();
        app = AppTestSupport.freshDevice("1", server.baseUrl());
        dbh = new DataBaseHelper(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void freeWoodPathBrowsesAllThemesAndAnUnpaidCheckoutChangesNothing() throws Exception {
        // Marks the device as synced, so pictures open their theme dialogs rather than the sync
        // prompt.
        dbh.updateIsSynchronous(1);
        OrderActivity order = open(Robolectric.buildActivity(OrderActivity.class).setup().get());
        ViewFlipper vf = order.findViewById(R.id.orderlayoutswitcher);
        assertEquals(11, vf.getChildCount());
        for (int i = 0; i < 11; i++) {
            ImageButton picture = page(vf, i).findViewById(R.id.order_btn);
            assertEquals(PICTURES[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        assertEquals(0, vf.getDisplayedChild());
        // Wood's picture opens the wood dialog; its Next button moves the flipper to page 1.
        page(vf, 0).findViewById(R.id.order_btn).performClick();
        AlertDialog wood = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.wood_theme_alert),
                ((TextView) wood.findViewById(R.id.Wood_Order_text)).getText().toString());
        wood.findViewById(R.id.Wood_Order_Next_bt).performClick();
        assertEquals(1, vf.getDisplayedChild());
        // Each rightward swipe advances one page and wraps: from page 1, ten swipes reach pages 2
        // to 10 and then 0, and one leftward swipe steps back from 0 to 10.
        for (int i = 2; i <= 11; i++) {
            swipe(order, 10, 200);
            assertEquals(i % 11, vf.getDisplayedChild());
        }
        swipe(order, 200, 10);
        assertEquals(10, vf.getDisplayedChild());

        // water's Order starts the checkout for index 1; the stand-in answers unpaid
        page(vf, 1).findViewById(R.id.order_btn).performClick();
        AlertDialog theme = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.order_theme_alert), shadowOf(theme).getMessage().toString());
        theme.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        IntentForResult checkout = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(1, checkout.requestCode);
        // PayPalActivity built from the checkout intent finishes with RESULT_CANCELED, and that
        // answer is handed back to the order screen.
        Activity paypal = Robolectric.buildActivity(PayPalActivity.class, checkout.intent).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paypal).getResultCode());
        shadowOf(order).receiveResult(checkout.intent, Activity.RESULT_CANCELED, shadowOf(paypal).getResultIntent());
        // A cancelled checkout leaves water unbought, with its OrderBT hidden and its checkout
        // area shown.
        assertTrue(dbh.getNonPurchasedType().containsKey("water"));
        assertEquals(View.GONE, page(vf, 1).findViewById(R.id.OrderBT).getVisibility());
        assertEquals(View.VISIBLE, page(vf, 1).findViewById(R.id.Paypal_RL).getVisibility());

        page(vf, 0).findViewById(R.id.order_btn).performClick();
        // The free-version button makes wood active and opens its calculator.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.Wood_Order_FreeVersion_bt).performClick();
        assertEquals("wood", dbh.findActiveTheme().get("calc_type"));
        assertEquals(WoodCalcActivity.class, AppTestSupport.follow(order).getClass());

        // Back returns to the calculator
        OrderActivity again = open(Robolectric.buildActivity(OrderActivity.class).setup().get());
        // Back starts the router, which opens the active theme's calculator.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Activity router = AppTestSupport.follow(again);
        assertEquals(CoolCalculatorActivity.class, router.getClass());
        assertEquals(WoodCalcActivity.class, AppTestSupport.follow(router).getClass());
    }

    @Test
    public void confirmedWaterPurchaseIsSavedPostedAndOpensTheWaterCalculator() throws Exception {
        dbh.updateIsSynchronous(1);
        OrderActivity order = open(Robolectric.buildActivity(OrderActivity.class).setup().get());
        ViewFlipper vf = order.findViewById(R.id.orderlayoutswitcher);
        View water = page(vf, 1);
        ((ViewGroup) water.findViewById(R.id.Paypal_RL)).getChildAt(0).performClick();
        IntentForResult checkout = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(1, checkout.requestCode);
        // RESULT_OK marks water as bought and swaps the checkout area for OrderBT.
        shadowOf(order).receiveResult(checkout.intent, Activity.RESULT_OK, new Intent());
        assertFalse(dbh.getNonPurchasedType().containsKey("water"));
        assertEquals(View.VISIBLE, water.findViewById(R.id.OrderBT).getVisibility());
        assertEquals(View.GONE, water.findViewById(R.id.Paypal_RL).getVisibility());
        // The purchase is posted in the background; once water leaves the non-saved list, the
        // server holds exactly that one purchase for this IMEI.
        waitFor(() -> !dbh.getNonSavedPurchasedCalc().containsKey("water"));
        assertEquals(Collections.singleton("water"), server.purchases(AppTestSupport.IMEI).keySet());

        // the bought theme's picture offers it; that dialog's Next goes on to the next page
        swipe(order, 10, 200);
        water.findViewById(R.id.order_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, vf.getDisplayedChild());

        // OrderBT makes water the active theme, and the router then opens WaterCalcActivity.
        water.findViewById(R.id.OrderBT).performClick();
        assertEquals("water", dbh.findActiveTheme().get("calc_type"));
        Activity router = AppTestSupport.follow(order);
        assertEquals(CoolCalculatorActivity.class, router.getClass());
        assertEquals(WaterCalcActivity.class, AppTestSupport.follow(router).getClass());
    }

    @Test
    public void notSyncedPictureAsksToSyncAndReloadsWithTheOutcome() throws Exception {
        // With no server running, the first sync leaves getIsSynchronous at 0 and the pages show
        // OrderPrompt_CB.
        server.stop();
        OrderActivity order = open(Robolectric.buildActivity(OrderActivity.class).setup().get());
        waitFor(() -> dbh.getIsSynchronous() == 0); // the first start's sync failed
        // Page 9 is gold.
        View gold = page(order.findViewById(R.id.orderlayoutswitcher), 9);
        assertEquals(View.VISIBLE, gold.findViewById(R.id.OrderPrompt_CB).getVisibility());
        Intent reload = syncFromPicture(order, gold);
        // A failed sync reloads the screen with SYNC_FAILED set to "Y", and the reloaded screen
        // shows synced_failed_alert.
        assertEquals("Y", reload.getStringExtra("SYNC_FAILED"));
        order = open(AppTestSupport.follow(order));
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(failed.isShowing());
        assertEquals(app.getString(R.string.synced_failed_alert), shadowOf(failed).getMessage().toString());
        waitFor(() -> dbh.getIsSynchronous() == 0); // the reloaded screen's own sync failed too

        // the server is back and knows gold was bought on this phone
        server = new PurchaseServer(0, 1);
        server.start();
        AppTestSupport.pointAtServer(server.baseUrl());
        Communicater.updatePurchasedTypeOnServer(AppTestSupport.IMEI, "gold", "phone", "14");
        reload = syncFromPicture(order, page(order.findViewById(R.id.orderlayoutswitcher), 9));
        // A good sync reloads without SYNC_FAILED, and the server's record makes gold bought:
        // OrderBT shown, the prompt hidden, no failure alert showing.
        assertNull(reload.getStringExtra("SYNC_FAILED"));
        order = open(AppTestSupport.follow(order));
        assertEquals(1, dbh.getIsSynchronous());
        gold = page(order.findViewById(R.id.orderlayoutswitcher), 9);
        assertEquals(View.VISIBLE, gold.findViewById(R.id.OrderBT).getVisibility());
        assertEquals(View.GONE, gold.findViewById(R.id.OrderPrompt_CB).getVisibility());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Presses the page's picture, answers OK to the sync prompt and returns the reload it leads to. */
    private Intent syncFromPicture(OrderActivity order, View page) throws InterruptedException {
        page.findViewById(R.id.order_btn).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.sync_with_server_alert), shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The sync runs off the main thread; peek leaves the intent queued, so follow can still
        // take it.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent reload = shadowOf(order).peekNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), reload.getComponent().getClassName());
        return reload;
    }

    private static OrderActivity open(Activity screen) throws InterruptedException {
        OrderActivity order = (OrderActivity) screen;
        // join returns after five seconds even if the thread is still running, and it does not
        // fail.
        order.loginPaypalThread.join(5000);
        ShadowLooper.idleMainLooper(); // the checkout buttons and the pictures' dialogs are bound
        return order;
    }

    private static View page(ViewFlipper vf, int theme) {
        // The page index equals the theme index, as in PICTURES.
        return vf.getChildAt(theme);
    }

    /** A finger moving across the screen, on no view. */
    private static void swipe(Activity activity, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // The events go straight to the activity's onTouchEvent, so no view consumes them; only x
        // changes, with y fixed at 100.
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 tries 20 ms apart, about five seconds, idling the main looper each time so
        // posted UI work runs; if the condition is still false afterwards, the assertion fails
        // with "timed out".
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
