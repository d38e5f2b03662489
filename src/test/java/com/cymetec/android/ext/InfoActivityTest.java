/*
 * Tests the info screen reached from the calculator's options menu. It has three pages in a
 * ViewFlipper, moved by arrow buttons and horizontal swipes, and two web pages loaded from assets.
 * It also has hint hands that hide themselves, an ad view that depends on a saved purchase, and a
 * feedback mail. The page shown last is used again on the next opening, which the second opening
 * in the first test checks.
 */
package com.cymetec.android.ext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.ViewFlipper;

import com.cymetec.android.coolcalculator.AppTestSupport;
import com.cymetec.android.coolcalculator.DataBaseHelper;
import com.cymetec.android.coolcalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    /**
     * Launched fresh before each test; openInfo uses it for the menu calls and reads the intent it
     * starts.
     */
    private Activity calculator;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshDevice("1", "http://127.0.0.1:9");
        calculator = AppTestSupport.launch();
    }

    /** Chooses Info in the calculator's menu and opens the screen it starts. */
    private ActivityController<InfoActivity> openInfo() {
        // The PopupMenu only supplies a Menu object for onCreateOptionsMenu to fill, so the Info
        // item can be found and selected.
        PopupMenu popup = new PopupMenu(calculator, null);
        calculator.onCreateOptionsMenu(popup.getMenu());
        calculator.onOptionsItemSelected(popup.getMenu().findItem(R.id.infoM));
        Intent next = shadowOf(calculator).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is passed to a new InfoActivity, which setup runs up to resumed.
        return Robolectric.buildActivity(InfoActivity.class, next).setup();
    }

    private static int page(Activity info) {
        return ((ViewFlipper) info.findViewById(R.id.layoutswitcher)).getDisplayedChild();
    }

    /**
     * Each page has its own arrows, so the click goes to the one inside the page currently shown.
     */
    private static void arrow(Activity info, int id) {
        ((ViewFlipper) info.findViewById(R.id.layoutswitcher)).getCurrentView().findViewById(id).performClick();
    }

    private static void swipe(View view, float fromX, float toX) {
        // A down and an up 100 ms apart with no move between them; only the x distance decides
        // whether it counts as a swipe, and each event is recycled after dispatch.
        long now = SystemClock.uptimeMillis();
        for (MotionEvent e : new MotionEvent[] {
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100f, 0),
                MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 110f, 0)}) {
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void arrowsAndSwipesPageAndTheLastPageIsRemembered() throws Exception {
        ActivityController<InfoActivity> controller = openInfo();
        InfoActivity info = controller.get();
        assertNotNull("ad view before a purchase", info.findViewById(R.id.MAC_ADMOB));
        assertEquals(0, page(info));
        WebView about = info.findViewById(R.id.webview_about);
        WebView apps = info.findViewById(R.id.webview_allourapps);
        assertEquals("file:///android_asset/res/raw/about.html", shadowOf(about).getLastLoadedUrl());
        assertEquals("file:///android_asset/res/raw/allourapps.html", shadowOf(apps).getLastLoadedUrl());
        // Opening both asset files shows they exist, since the web view shadow only records the
        // URL it was given.
        info.getAssets().open("res/raw/about.html").close();
        info.getAssets().open("res/raw/allourapps.html").close();

        arrow(info, R.id.info_top_right);
        assertEquals(1, page(info));
        arrow(info, R.id.info_top_left);
        assertEquals(0, page(info));
        // Left from page 0 wraps round to the last page, 2.
        arrow(info, R.id.info_top_left);
        assertEquals("the pages go round", 2, page(info));
        arrow(info, R.id.info_top_right);
        // After the right arrow wraps 2 back to 0, a 200-pixel move right advances to 1 and one
        // left returns to 0, while a 50-pixel move changes nothing.
        swipe(about, 100f, 300f);
        assertEquals(1, page(info));
        swipe(apps, 300f, 100f);
        assertEquals(0, page(info));
        swipe(about, 100f, 150f);
        assertEquals("a short move is no swipe", 0, page(info));
        swipe(about, 100f, 300f);

        // The hint hands hide after a delay: poll for up to 6 s, idling the main looper every 100
        // ms.
        long end = SystemClock.uptimeMillis() + 6000;
        while (info.findViewById(R.id.hand_l).getVisibility() != View.GONE && SystemClock.uptimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, info.findViewById(R.id.hand_l).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.hand_r).getVisibility());

        // The last swipe left page 1 showing, and destroying the screen keeps it for the next
        // opening.
        controller.pause().stop().destroy();
        DataBaseHelper dbh = new DataBaseHelper(calculator);
        // With water both purchased and saved, the next opening has no ad view.
        dbh.updatePurchasedThemeByType("water");
        dbh.updateIsSavedByType("water");
        InfoActivity again = openInfo().get();
        assertNull("no ad view after a purchase", again.findViewById(R.id.MAC_ADMOB));
        assertEquals(1, page(again));
    }

    @Test
    public void feedbackSendsAMailAndTheScreenStaysOnItsPage() {
        ActivityController<InfoActivity> controller = openInfo();
        InfoActivity info = controller.get();
        // From page 0 the left arrow leads to page 2, where the feedback button is.
        arrow(info, R.id.info_top_left);
        info.findViewById(R.id.Feedback_bt).performClick();
        Intent mail = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"feedback@coolcalc.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Cool Calculator feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("message/rfc822", mail.getType());

        // Pause, stop and resume, as on coming back from the mail app, must leave the page
        // unchanged.
        controller.pause().stop().resume();
        assertEquals("back from the mail app on the feedback page", 2, page(info));
    }
}
