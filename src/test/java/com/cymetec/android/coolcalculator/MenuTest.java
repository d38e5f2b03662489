/*
 * Robolectric tests that build the options menu as the screen does, hand its items to
 * onOptionsItemSelected, then read which intent the screen started and whether it finished. The
 * sound dialog is driven by touches on its bars and buttons. Its outcome is checked three ways:
 * the lit bars, the level DataBaseHelper stores, and the notification volume a key click sets. The
 * last test turns auto-rotate off so the basic/scientific switch appears.
 */
package com.cymetec.android.coolcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import com.cymetec.android.ext.InfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** The options menu of a calculator: navigation, the sound dialog and the basic/scientific switch. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * No server is started in these tests; any request the screens make goes to this base.
     */
    private static final String NET = "http://127.0.0.1:9";

    @Test
    public void menuItemsOpenTheirScreensAndNavigationClosesTheCalculator() throws Exception {
        AppTestSupport.freshDevice("1", NET);
        Activity calc = AppTestSupport.launch();
        assertFalse("no switch while auto-rotate is on", menu(calc, R.menu.menu).findItem(R.id.bsM).isVisible());
        // calcM lives in the other screens' menus; the same BaseActivity handler serves them
        Object[][] rows = {
            {R.menu.menu, R.id.notesM, WoodCalcNoteList.class},
            {R.menu.menu, R.id.add_notesM, WoodCalcNote.class},
            {R.menu.menu, R.id.tip_calcM, WoodTipCalcActivity.class},
            {R.menu.menu, R.id.orderM, OrderActivity.class},
            {R.menu.more_menu, R.id.calcM, CoolCalculatorActivity.class},
            {R.menu.note_list_menu, R.id.calcM, CoolCalculatorActivity.class},
            {R.menu.note_menu, R.id.calcM, CoolCalculatorActivity.class},
        };
        // Navigation finishes the calculator, so each row launches a new one, and that screen's
        // next started intent must name the row's screen.
        for (Object[] row : rows) {
            calc = AppTestSupport.launch();
            choose(calc, (Integer) row[0], (Integer) row[1]);
            assertEquals(((Class<?>) row[2]).getName(), next(calc).getComponent().getClassName());
            assertTrue("the calculator closes", calc.isFinishing());
        }

        calc = AppTestSupport.launch();
        choose(calc, R.menu.menu, R.id.infoM);
        assertEquals(InfoActivity.class.getName(), next(calc).getComponent().getClassName());
        assertFalse("Info stacks on the calculator", calc.isFinishing());

        // The first rateMe opens this package's store page with ACTION_VIEW.
        choose(calc, R.menu.menu, R.id.rateMe);
        Intent market = next(calc);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.cymetec.android.coolcalculator", market.getDataString());
        // With checkActivities on, Robolectric makes startActivity throw ActivityNotFoundException
        // for an intent no installed activity handles, and the screen then shows the
        // emulator_alert dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        choose(calc, R.menu.menu, R.id.rateMe);
        assertEquals(calc.getString(R.string.emulator_alert),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void soundDialogStoresTheChosenLevelAndKeysClickAtIt() throws Exception {
        AppTestSupport.freshDevice("1", NET);
        // On a fresh database the active theme is wood, so the launched screen is a
        // WoodCalcActivity, whose dbh and soundManager the test reads.
        WoodCalcActivity calc = (WoodCalcActivity) AppTestSupport.launch();

        AlertDialog dialog = openSound(calc);
        // The stored level starts at 4: ON is checked and the first four of seven bars are lit.
        assertTrue(check(dialog, R.id.chkON).isChecked());
        assertFalse(check(dialog, R.id.chkOFF).isChecked());
        assertEquals("hhhh---", bars(dialog));
        // Set with nothing changed still writes the level shown.
        AppTestSupport.press(dialog.findViewById(R.id.btnset));
        assertEquals("Set keeps the shown level", 4, calc.dbh.getSoundVolume());

        dialog = openSound(calc);
        // Pressing bar 6 lights bars 1 to 6 and leaves bar 7 unlit.
        AppTestSupport.press(dialog.findViewById(R.id.v6));
        assertEquals("hhhhhh-", bars(dialog));
        AppTestSupport.press(dialog.findViewById(R.id.btnset));
        assertFalse(dialog.isShowing());
        assertEquals(6, calc.dbh.getSoundVolume());

        SoundPool pool = soundPool(calc);
        // c1 plays the wood click and sets the notification stream to the stored level, which is 6
        // here.
        AppTestSupport.keys(calc, "c1");
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.wood_click));
        assertEquals(6, notificationVolume(calc));

        dialog = openSound(calc);
        // Checking OFF unchecks ON and clears every bar; Set then stores level 0.
        check(dialog, R.id.chkOFF).performClick();
        assertFalse(check(dialog, R.id.chkON).isChecked());
        assertEquals("-------", bars(dialog));
        AppTestSupport.press(dialog.findViewById(R.id.btnset));
        assertEquals(0, calc.dbh.getSoundVolume());
        AppTestSupport.keys(calc, "c2");
        assertEquals("the click is muted", 0, notificationVolume(calc));

        // The dialog reopens with OFF checked; lighting bar 2 and then pressing Cancel leaves the
        // stored 0.
        dialog = openSound(calc);
        assertTrue(check(dialog, R.id.chkOFF).isChecked());
        AppTestSupport.press(dialog.findViewById(R.id.v2));
        AppTestSupport.press(dialog.findViewById(R.id.btncancel));
        assertFalse(dialog.isShowing());
        assertEquals("Cancel stores nothing", 0, calc.dbh.getSoundVolume());
    }

    @Test
    public void switchReopensTheCalculatorInTheOtherLayout() throws Exception {
        // Auto-rotate is off, the only case in which the switch is in the menu.
        AppTestSupport.freshDevice("0", NET);
        Activity calc = AppTestSupport.launch();
        MenuItem bs = menu(calc, R.menu.menu).findItem(R.id.bsM);
        assertTrue(bs.isVisible());
        // The title names the layout the item switches to: "Scientific" from the basic screen,
        // "Basic" from the scientific one.
        assertEquals("Scientific", bs.getTitle().toString());

        // The switch finishes this screen and starts WoodCalcActivity again, now with the
        // scientific keys and locked to landscape.
        calc.onOptionsItemSelected(bs);
        assertTrue(calc.isFinishing());
        Activity sci = AppTestSupport.follow(calc);
        assertEquals(WoodCalcActivity.class, sci.getClass());
        assertNotNull("scientific keys", sci.findViewById(R.id.sin));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, sci.getRequestedOrientation());
        assertEquals("Basic", menu(sci, R.menu.menu).findItem(R.id.bsM).getTitle().toString());

        // in the scientific mode the sound dialog takes its landscape layout
        assertTrue(check(openSound(sci), R.id.chkON).isChecked());
    }

    /** The menu as the screen builds it (R.menu.menu through onCreateOptionsMenu), or another one inflated. */
    private static Menu menu(Activity activity, int res) {
        // PopupMenu only supplies an empty Menu to fill; the decor view is its anchor, and the
        // popup is never shown.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        if (res == R.menu.menu) {
            activity.onCreateOptionsMenu(menu);
        } else {
            activity.getMenuInflater().inflate(res, menu);
        }
        return menu;
    }

    private static void choose(Activity activity, int res, int item) {
        MenuItem found = menu(activity, res).findItem(item);
        // A missing item fails here rather than as a null inside onOptionsItemSelected.
        assertNotNull(found);
        activity.onOptionsItemSelected(found);
    }

    private static Intent next(Activity activity) {
        // Takes the intent off Robolectric's queue, so a second call sees the next start.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static AlertDialog openSound(Activity calc) {
        choose(calc, R.menu.menu, R.id.muteM);
        // The sound dialog is the latest AlertDialog, and it must already be showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static CheckBox check(AlertDialog dialog, int id) {
        return (CheckBox) dialog.findViewById(id);
    }

    /** One letter per bar: h lit, - unlit. */
    private static String bars(AlertDialog dialog) throws Exception {
        StringBuilder out = new StringBuilder();
        // The bars are v1 to v7. A bar's state is the drawable resource its background was created
        // from: volume_h_n when lit, volume_n when not, and '?' for any other, so a wrong drawable
        // shows up in the string.
        for (int n = 1; n <= 7; n++) {
            ImageButton bar = (ImageButton) dialog.findViewById(AppTestSupport.id("v" + n));
            int res = shadowOf(bar.getBackground()).getCreatedFromResId();
            // Both drawable ids are looked up by name on R.drawable, because the bar number is
            // part of each name.
            if (res == R.drawable.class.getField("volume_h_" + n).getInt(null)) {
                out.append('h');
            } else if (res == R.drawable.class.getField("volume_" + n).getInt(null)) {
                out.append('-');
            } else {
                out.append('?');
            }
        }
        return out.toString();
    }

    private static SoundPool soundPool(CalculatorActivity calc) throws Exception {
        // mSoundPool is private in SoundManager, so reflection reaches the pool whose played
        // resources Robolectric records.
        Field field = SoundManager.class.getDeclaredField("mSoundPool");
        field.setAccessible(true);
        return (SoundPool) field.get(calc.soundManager);
    }

    private static int notificationVolume(Context context) {
        // A key click sets the notification stream volume to the stored level, so this reads the
        // level the last click used.
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_NOTIFICATION);
    }
}
