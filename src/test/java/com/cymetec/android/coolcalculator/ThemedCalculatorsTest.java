/*
 * Runs the same arithmetic, key-press and rotation checks over every theme in THEMES. Each row
 * gives the theme name the database stores, the activity that must open for it, and nine key ids
 * in the order named by the row comment. It also gives the drawable names for key 1 at rest and
 * held. Indices 0 to 8 of the split id string are used by position, so every row must keep that
 * order. open makes a theme active in the database and then launches, so the launch itself decides
 * which activity appears.
 */
package com.cymetec.android.coolcalculator;

import static com.cymetec.android.coolcalculator.AppTestSupport.id;
import static com.cymetec.android.coolcalculator.AppTestSupport.keys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every theme's calculator, made active by the test's own database call and opened as the launcher does. */
@RunWith(RobolectricTestRunner.class)
public class ThemedCalculatorsTest {
    /** theme, its screen, the ids of 1 2 + 3 x 4 = 9 sqrt, the normal and pressed image of key 1 */
    private static final Object[][] THEMES = {
            {"wood", WoodCalcActivity.class, "c1 c2 ca c3 cm c4 ce c9 sqrt", "c1", "co1"},
            {"water", WaterCalcActivity.class, "wc1 wc2 wca wc3 wcm wc4 wce wc9 wsqrt", "wc1", "wco1"},
            {"carbon", CarbonFiberCalcActivity.class, "c1 c2 ca c3 cm c4 ce c9 sqrt", "mc1", "mco1"},
            {"pink", PinkCalcActivity.class, "pink_c1 pink_c2 pink_ca pink_c3 pink_cm pink_c4 pink_ce pink_c9 pink_sqrt",
                    "pink_c1", "pink_co1"},
            {"circuit", CircuitboardCalcActivity.class, "c1 c2 ca c3 cm c4 ce c9 sqrt", "circuit_c1", "circuit_co1"},
            {"gelpink", GelCalcPinkCalcActivity.class,
                    "pink_c1 pink_c2 pink_ca pink_c3 pink_cm pink_c4 pink_ce pink_c9 pink_sqrt", "pink_0317", "pink_03_17"},
            {"gelviolet", GelCalcVioletCalcActivity.class, "violet_c1 violet_c2 violet_ca violet_c3 violet_cm violet_c4 "
                    + "violet_ce violet_c9 violet_sqrt", "violet_0317", "violet_03_17"},
            {"green", GreenCalcActivity.class, "c1 c2 ca c3 cm c4 ce c9 sqrt", "green_c1", "green_oc1"},
            {"sapphire", SapphireCalcActivity.class, "c1 c2 ca c3 cm c4 ce c9 sqrt", "sapphire_c1", "sapphire_oc1"},
            {"gold", GoldCalcActivity.class, "gold_c1 gold_c2 gold_coa gold_c3 gold_cs gold_c4 gold_ce gold_c9 gold_gen",
                    "gold_c1", "gold_oc1"},
            {"silver", SilverCalcActivity.class, "silvery_c1 silvery_c2 silvery_coa silvery_c3 silvery_cs silvery_c4 "
                    + "silvery_ce silvery_c9 silvery_gen", "silvery_c1", "silvery_oc1"},
    };

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshDevice("1", "http://127.0.0.1:9");
    }

    /**
     * The active theme must be written before launch, because the activity that opens is chosen
     * from it.
     */
    private static Activity open(String theme) {
        new DataBaseHelper(RuntimeEnvironment.getApplication()).updateActiveThemeByType(theme);
        return AppTestSupport.launch();
    }

    private static String display(Activity screen) {
        return ((TextView) screen.findViewById(R.id.text1)).getText().toString();
    }

    /**
     * Looks up a drawable id by its field name through reflection on R.drawable; an unknown name
     * throws NoSuchFieldException and fails the test.
     */
    private static int drawable(String name) throws Exception {
        return R.drawable.class.getField(name).getInt(null);
    }

    /**
     * Robolectric records the resource a drawable was created from, which tells which key image is
     * shown.
     */
    private static int background(View key) {
        return shadowOf(key.getBackground()).getCreatedFromResId();
    }

    @Test
    public void everyThemeComputesInBothLayouts() throws Exception {
        for (Object[] theme : THEMES) {
            String[] ids = ((String) theme[2]).split(" ");
            // Qualifiers are set before each open so the new activity inflates that orientation's
            // layout.
            RuntimeEnvironment.setQualifiers("port");
            Activity screen = open((String) theme[0]);
            assertEquals(theme[1], screen.getClass());
            // ids[8] is the square root key, present only in the scientific layout.
            assertNull(theme[0] + " portrait is basic", screen.findViewById(id(ids[8])));
            // 1 2 + 3 x 4 = gives 24, since 12 + 3 x 4 = 12 + 12: multiplication binds before
            // addition.
            keys(screen, ids[0], ids[1], ids[2], ids[3], ids[4], ids[5], ids[6]);
            assertEquals((String) theme[0], "24", display(screen));

            View one = screen.findViewById(id(ids[0]));
            // Holding key 1 must swap its background to the pressed image, and releasing it must
            // bring back the normal one.
            AppTestSupport.touch(one, MotionEvent.ACTION_DOWN);
            assertEquals(theme[0] + " held", drawable((String) theme[4]), background(one));
            AppTestSupport.touch(one, MotionEvent.ACTION_UP);
            assertEquals(theme[0] + " released", drawable((String) theme[3]), background(one));

            RuntimeEnvironment.setQualifiers("land");
            screen = open((String) theme[0]);
            // 9 then square root gives 3 in the landscape layout.
            keys(screen, ids[7], ids[8]);
            assertEquals((String) theme[0], "3", display(screen));
        }
    }

    @Test
    public void rotationFollowsTheAutoRotateSetting() throws Exception {
        for (Object[] theme : THEMES) {
            String sqrt = ((String) theme[2]).split(" ")[8];
            // Auto-rotate on: a change to landscape must finish the screen and lead to a new one
            // of the same class with the scientific layout.
            Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, "1");
            RuntimeEnvironment.setQualifiers("port");
            Activity screen = open((String) theme[0]);
            RuntimeEnvironment.setQualifiers("land");
            screen.onConfigurationChanged(screen.getResources().getConfiguration());
            assertTrue(theme[0] + " restarts", screen.isFinishing());
            Activity rotated = AppTestSupport.follow(screen);
            assertEquals(theme[1], rotated.getClass());
            assertNotNull(theme[0] + " scientific after rotation", rotated.findViewById(id(sqrt)));

            Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, "0");
            RuntimeEnvironment.setQualifiers("port");
            // With auto-rotate off, the static Constant.IS_BASIC picks both the layout and the
            // requested orientation: false gives scientific landscape, true gives basic portrait.
            // It is global, and each loop round leaves it true.
            Constant.IS_BASIC = false;
            screen = open((String) theme[0]);
            assertNotNull(theme[0] + " IS_BASIC picks the layout", screen.findViewById(id(sqrt)));
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
            Constant.IS_BASIC = true;
            screen = open((String) theme[0]);
            assertNull(screen.findViewById(id(sqrt)));
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        }
    }
}
