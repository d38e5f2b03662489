/*
 * Drives WoodTipCalcActivity through its public fields. Typing the bill and head count recomputes
 * the tip, the total and each person's share. The radio buttons, the other-percent field and the
 * two switches choose which value is typed and which are derived. Most sums use a bill of 100 and
 * 4 people. The last test calls TipCalculator directly, for the half-up rounding and the minimum
 * head count.
 */
package com.cymetec.android.coolcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WoodTipCalcActivityTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshDevice("1", "http://127.0.0.1:9");
    }

    /**
     * setup runs the activity through create, start and resume, so the screen is ready for input.
     */
    private static WoodTipCalcActivity open() {
        return Robolectric.buildActivity(WoodTipCalcActivity.class).setup().get();
    }

    private static String text(EditText field) {
        return field.getText().toString();
    }

    /**
     * Compares the three derived fields as displayed text, so "30" and "30.0" would differ.
     */
    private static void assertTotals(WoodTipCalcActivity tip, String tipAmt, String totalPay, String perPerson) {
        assertEquals("tip", tipAmt, text(tip.edt_tip));
        assertEquals("total to pay", totalPay, text(tip.edt_total_pay));
        assertEquals("per person", perPerson, text(tip.edt_total_person));
    }

    /** Bill 100 and 4 people typed: the default 15%, then 20%, a typed 18% and a typed tip of 12. */
    @Test
    public void billPeopleAndTipGiveTheTotals() {
        // A synced free wood theme shows the screen with its ad area.
        new DataBaseHelper(RuntimeEnvironment.getApplication()).updateIsSynchronous(1);
        WoodTipCalcActivity tip = open();
        assertNotNull("ad layout", tip.findViewById(R.id.MAC_ADMOB));
        // 15% is selected on open: its radio shows the selected image and tip_per is 0.15.
        assertEquals(R.drawable.rad_select_o_1, shadowOf(tip.rad_15.getBackground()).getCreatedFromResId());
        assertEquals(0.15, tip.tip_per, 0);
        // The derived fields are disabled, so only the bill, the head count and the chosen input
        // can be typed.
        for (EditText output : new EditText[] {tip.edt_tip, tip.edt_rad_per, tip.edt_total_pay, tip.edt_total_person}) {
            assertFalse(output.isEnabled());
        }

        tip.edt_total_amt.setText("100");
        tip.edt_num_people.setText("4");
        // A bill of 100 at 15% gives a tip of 15, a total of 115 and 115 / 4 = 28.75 each.
        assertTotals(tip, "15", "115", "28.75");
        // A trailing minus makes the text no number, and the previous totals stay.
        tip.edt_total_amt.setText("100-");
        assertTotals(tip, "15", "115", "28.75");

        tip.rad_20.performClick();
        // 20% gives 20, 120 and 120 / 4 = 30 each.
        assertTotals(tip, "20", "120", "30");

        tip.rad_other.performClick();
        assertTrue(tip.edt_rad_per.isEnabled());
        tip.edt_rad_per.setText("18");
        // A typed 18% gives 18, 118 and 118 / 4 = 29.5.
        assertTotals(tip, "18", "118", "29.5");

        // The right side of the tip switch hides rl_4 and makes the tip amount typed: 100 + 12 =
        // 112.
        tip.btn_tip_right.performClick();
        assertEquals(View.GONE, tip.rl_4.getVisibility());
        assertTrue(tip.edt_tip.isEnabled());
        tip.edt_tip.setText("12");
        assertEquals("112", text(tip.edt_total_pay));
    }

    /**
     * Total to pay chosen: 130 for bill 100 and 4 people gives the share and the tip; a new head
     * count keeps the typed total; 90 gives a negative tip in red with a warning.
     */
    @Test
    public void chosenTotalGivesTheTipAndWarnsBelowTheBill() {
        WoodTipCalcActivity tip = open();
        tip.edt_total_amt.setText("100");
        tip.edt_num_people.setText("4");
        tip.btn_total_pay.performClick();
        assertTrue(tip.edt_total_pay.isEnabled());

        // A typed total of 130 makes the tip 130 - 100 = 30 and the share 130 / 4 = 32.5.
        tip.edt_total_pay.setText("130");
        assertTotals(tip, "30", "130", "32.5");

        // 3 people keep the typed total: 130 / 3 = 43.333…, shown with two decimals as 43.33.
        tip.edt_num_people.setText("3");
        assertTotals(tip, "30", "130", "43.33");

        // A total of 90, below the bill of 100, gives a tip of -10, shown in red, with the
        // tip_error toast.
        tip.edt_total_pay.setText("90");
        assertEquals("-10", text(tip.edt_tip));
        assertEquals(Color.RED, tip.edt_tip.getCurrentTextColor());
        assertEquals(tip.getString(R.string.tip_error), ShadowToast.getTextOfLatestToast());
    }

    /** After a chosen total, the % side of the tip switch goes back to computing forward. */
    @Test
    public void percentSideAfterChosenTotalComputesForward() {
        WoodTipCalcActivity tip = open();
        tip.edt_total_amt.setText("100");
        tip.edt_num_people.setText("4");
        tip.btn_total_pay.performClick();
        tip.edt_total_pay.setText("130");

        // Back on the percent side at 20%, a new bill of 200 gives 40, 240 and 240 / 4 = 60, so
        // the typed 130 no longer holds.
        tip.btn_tip_left.performClick();
        tip.rad_20.performClick();
        tip.edt_total_amt.setText("200");
        assertTotals(tip, "40", "240", "60");
    }

    @Test
    public void saveNoteOpensSaveTipNoteWithTheValues() {
        WoodTipCalcActivity tip = open();
        tip.edt_total_amt.setText("100");
        tip.edt_num_people.setText("4");

        AppTestSupport.press(tip.btn_save_note);

        // The extras carry every field as shown text, and the tip screen finishes after starting
        // SaveTipNote.
        Intent next = shadowOf(tip).getNextStartedActivity();
        assertEquals(SaveTipNote.class.getName(), next.getComponent().getClassName());
        Bundle values = next.getExtras();
        assertEquals("100", values.getString("total_amt"));
        assertEquals("4", values.getString("num_people"));
        assertEquals("15", values.getString("tip_amt"));
        assertEquals("115", values.getString("total_pay"));
        assertEquals("28.75", values.getString("total_person"));
        assertTrue(tip.isFinishing());
    }

    /** Rules the screen can't reach: half-up rounding of the amounts, and a count below 1 means 1. */
    @Test
    public void tipCalculatorRoundsHalfUpAndCountsAtLeastOnePerson() {
        TipCalculator calc = new TipCalculator();
        // 10.125 x 0.1 = 1.0125 rounds half up to 1.01, and 10.125 + 1.0125 = 11.1375 rounds to
        // 11.14.
        calc.set_amount_of_bill(10.125);
        calc.set_tip(0.1);
        assertEquals(1.01, calc.calc_tip_amount(), 0);
        assertEquals(11.14, calc.calc_total_pay_by_amount(), 0);

        // A count of 0 or below is taken as one person, so the share is the full 11.14 and no
        // division by zero happens.
        calc.set_num_people(0);
        assertEquals(11.14, calc.calc_total_per_person(), 0);
        calc.set_num_people(-3);
        assertEquals(11.14, calc.calc_total_per_person(), 0);
    }
}
