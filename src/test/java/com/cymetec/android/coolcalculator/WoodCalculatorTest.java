/*
 * Presses the wood calculator's keys by id and reads the display after each sequence: in portrait
 * for the basic keys, in landscape for the scientific ones. State carries over between sequences
 * in a test, so each expected value depends on the keys before it, such as the memory and the
 * error lock.
 */
package com.cymetec.android.coolcalculator;

import static com.cymetec.android.coolcalculator.AppTestSupport.keys;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wood calculator's keys, pressed as a user presses them. */
@RunWith(RobolectricTestRunner.class)
public class WoodCalculatorTest {
    /**
     * Set by each test on launch; display reads from it.
     */
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshDevice("1", "http://127.0.0.1:9");
    }

    private String display() {
        return ((TextView) screen.findViewById(R.id.text1)).getText().toString();
    }

    @Test
    public void basicKeysInPortrait() {
        screen = AppTestSupport.launch();
        keys(screen, "c1", "c2", "ca", "c3", "cm", "c4", "ce");
        assertEquals("24", display());
        // The static Constant.formula holds the last calculation as typed, followed by its result.
        assertEquals("12+3*4= 24", Constant.formula);
        keys(screen, "c7", "cd", "c2", "ce");
        assertEquals("3.5", display());
        // 5, sign change, + 2 = gives -3, so cas negates the entry.
        keys(screen, "c5", "cas", "ca", "c2", "ce");
        assertEquals("-3", display());

        // 8 stored with cma survives the clear and comes back on recall; after cmc, the recall
        // still leaves 8 on the display.
        keys(screen, "c8", "cma", "cc", "cmr");
        assertEquals("8", display());
        keys(screen, "cmc", "cmr");
        assertEquals("8", display());

        // 9 / 0 = shows Error; digits are then ignored until clear brings back 0.
        keys(screen, "c9", "cd", "c0", "ce");
        assertEquals("Error", display());
        keys(screen, "c5");
        assertEquals("input stays locked", "Error", display());
        keys(screen, "cc");
        assertEquals("0", display());
    }

    @Test
    public void scientificKeysInLandscape() {
        // "+land" adds the landscape qualifier to the current ones before launch, giving the
        // scientific layout.
        RuntimeEnvironment.setQualifiers("+land");
        screen = AppTestSupport.launch();
        // (2 + 3) x 4 = gives 20.
        keys(screen, "lp", "c2", "ca", "c3", "rp", "cm", "c4", "ce");
        assertEquals("20", display());
        keys(screen, "c2", "xy", "c1", "c0", "ce");
        assertEquals("1024", display());
        keys(screen, "c9", "sqrt");
        assertEquals("3", display());
        // cdp is the decimal point: 0.25 then square root gives 0.5.
        keys(screen, "c0", "cdp", "c2", "c5", "sqrt");
        assertEquals("one decimal is kept", "0.5", display());
        // 5 then n gives 120, which is 5 x 4 x 3 x 2 x 1.
        keys(screen, "c5", "n");
        assertEquals("120", display());
        // log of 100 gives 2, a base-10 logarithm.
        keys(screen, "c1", "c0", "c0", "log");
        assertEquals("2", display());
        keys(screen, "pi");
        assertEquals(String.valueOf(Math.PI), display());
        keys(screen, "e");
        assertEquals(String.valueOf(Math.E), display());
        // Clear, 50, then per gives 0.5, a hundredth of the entry.
        keys(screen, "cc", "c5", "c0", "per");
        assertEquals("0.5", display());
    }
}
