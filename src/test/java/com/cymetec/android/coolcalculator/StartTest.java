/*
 * Checks what a fresh install opens: the wood calculator in its basic portrait layout, with no ad
 * view until purchases are synced. After a sync, the layout that has the ad view opens, with the
 * ad area at zero height.
 */
package com.cymetec.android.coolcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        // Every test starts from a fresh device at version "1" whose server URL points at loopback
        // port 9.
        AppTestSupport.freshDevice("1", "http://127.0.0.1:9");
    }

    @Test
    public void freshInstallOpensTheWoodCalculatorInPortrait() {
        Activity screen = AppTestSupport.launch();
        assertEquals(WoodCalcActivity.class, screen.getClass());
        TextView display = screen.findViewById(R.id.text1);
        assertEquals("0", display.getText().toString());
        assertNotNull("basic keys", screen.findViewById(R.id.c1));
        assertNull("no scientific keys in portrait", screen.findViewById(R.id.sin));
        assertNull("no ad view before the purchases are synced", screen.findViewById(R.id.MAC_ADMOB));
    }

    @Test
    public void syncedWithWoodNotBoughtShowsTheLayoutWithTheAdAreaCollapsed() {
        // Setting the sync flag to 1 before launch makes the app open the layout that contains the
        // ad view.
        new DataBaseHelper(RuntimeEnvironment.getApplication()).updateIsSynchronous(1);
        Activity screen = AppTestSupport.launch();
        View ad = screen.findViewById(R.id.MAC_ADMOB);
        assertEquals(0, ad.getLayoutParams().height);
        // The keys c2 + 2 = through the wood ids give 4, showing the keys still work in this
        // layout.
        AppTestSupport.keys(screen, "c2", "ca", "c2", "ce");
        assertEquals("4", ((TextView) screen.findViewById(R.id.text1)).getText().toString());
    }
}
