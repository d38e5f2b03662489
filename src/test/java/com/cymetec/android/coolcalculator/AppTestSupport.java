/*
 * Helpers shared by the Robolectric tests. freshDevice puts the app's static state back and
 * prepares the simulated device, and pointAtServer aims every server URL at one base. launch and
 * follow build screens the way Android starts them, one started intent at a time. press, touch and
 * keys drive views with real touch events, and id turns a key's name into its R.id value. Call
 * freshDevice in each test before any screen is built.
 */
package com.cymetec.android.coolcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import com.cymetec.android.ext.BaseActivity;
import com.cymetec.android.ext.UpgradeScanner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** What a device and a fresh process give the app, and what a user's finger does. */
public final class AppTestSupport {
    /**
     * The device id every test device reports; OrderTest looks up the server's purchases by it.
     */
    public static final String IMEI = "356938035643809";

    private AppTestSupport() {
    }

    /**
     * A fresh process on a device with auto-rotate as given ("1" on, "0" off), this IMEI, and the
     * purchase server at base (for example "http://127.0.0.1:8099").
     */
    public static Application freshDevice(String autoRotate, String base) throws Exception {
        // Static fields outlive a single test, so each one the app keeps between screens goes back
        // to its starting value here; the private sdb is reached through reflection.
        Field sdb = DataBaseHelper.class.getDeclaredField("sdb");
        sdb.setAccessible(true);
        sdb.set(null, null);
        UpgradeScanner.CHECKED_TIME = 0;
        BaseActivity.isPostThreadStart = false;
        BaseActivity.hasUpgradeVersion = false;
        BaseActivity.isAlreadyAlertPeople = false;
        Constant.IS_BASIC = true;
        Constant.formula = "";
        pointAtServer(base);
        Application app = RuntimeEnvironment.getApplication();
        // Auto-rotate decides whether the menu offers the basic/scientific switch: MenuTest sees
        // it hidden with "1" and shown with "0".
        Settings.System.putString(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, autoRotate);
        // DeviceInfo.getIMEI reads the id through TelephonyManager, which needs this permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(IMEI);
        return app;
    }

    /**
     * The three URLs are static fields in Constant, so a test that starts another server calls
     * this again.
     */
    public static void pointAtServer(String base) {
        Constant.WEBSERVER_UPDATE_URI = base + "/CoolCalc/add";
        Constant.WEBSERVER_SELECT_URI = base + "/CoolCalc/view";
        Constant.WEBSERVER_VERSION_CHECK = base + "/version/view";
    }

    /** Builds the activity that started activity asked for, as Android would. */
    public static Activity follow(Activity from) {
        // Robolectric removes the intent from its queue, so each call sees the next start, and
        // null once none is left.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            // The intent itself is handed to the new screen, so its extras arrive; setup() then
            // takes the screen through create, start and resume until it is visible.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the app as the launcher does and returns the screen it leads to. */
    public static Activity launch() {
        // CoolCalculatorActivity acts as a router: it starts the screen for the active theme, and
        // follow builds that screen.
        Activity router = Robolectric.buildActivity(CoolCalculatorActivity.class).setup().get();
        return follow(router);
    }

    /** A finger down on the view, then up. */
    public static void press(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
        // A click is posted to the main looper when the finger lifts; idling runs it before the
        // caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    public static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 1f, 1f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Presses the keys with these ids on the activity's screen. */
    public static void keys(Activity activity, String... ids) {
        for (String id : ids) {
            press(activity.findViewById(id(id)));
        }
    }

    public static int id(String name) {
        try {
            // Reads the constant from the generated R.id class by field name, so "c1" gives
            // R.id.c1; an unknown name throws IllegalArgumentException carrying that name.
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }
}
