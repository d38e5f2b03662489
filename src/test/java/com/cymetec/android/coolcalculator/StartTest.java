package com.cymetec.android.coolcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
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
    }
}
