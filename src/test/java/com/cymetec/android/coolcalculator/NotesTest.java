/*
 * Robolectric tests of the notes screens, with a fresh device for each test. Notes are made from
 * the calculator's menu or from tip values, saved through the form, and checked both in the list
 * rows and in the rows DataBaseHelper returns. The list test fills the database directly, then
 * reopens, edits and deletes notes through taps and the delete dialog. The upgrade test writes an
 * old-version database file by hand before the app first opens it, so the app's upgrade runs on
 * that file.
 */
package com.cymetec.android.coolcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Auto-rotate is on, and no server is started at this base.
        app = AppTestSupport.freshDevice("1", "http://127.0.0.1:9");
    }

    @Test
    public void calcNoteSavesTheLastCalculationAndListsIt() {
        Activity note = addNote(AppTestSupport.launch());
        // With no calculation keyed yet, the formula line shows no_calc.
        assertEquals(app.getString(R.string.no_calc), text(note, R.id.txt_formula));
        EditText name = note.findViewById(R.id.edt_calc_name);
        // The default name is calc_name followed by a space and more text, shown in gray until it
        // is edited.
        assertTrue(name.getText().toString().startsWith(app.getString(R.string.calc_name) + " "));
        assertEquals(Color.GRAY, name.getCurrentTextColor());

        Activity calc = AppTestSupport.launch();
        // These keys give the formula stored as "12+3*4= 24": * binds first, so 3*4 = 12 and 12 +
        // 12 = 24.
        AppTestSupport.keys(calc, "c1", "c2", "ca", "c3", "cm", "c4", "ce");
        note = addNote(calc);
        assertEquals("12+3*4= 24", text(note, R.id.txt_formula));
        // Saving finishes the note screen and opens the list, which save returns.
        Activity list = save(note, "Lumber", "for the shelf");

        assertEquals(WoodCalcNoteList.class, list.getClass());
        assertEquals("Lumber", rowText(list, 0));
        // The first id from getAllNotes belongs to the only note saved here.
        Hashtable<String, Object> stored = dbh().getNote_by_id(noteIds().get(0));
        assertEquals("calc", stored.get("note_type"));
        assertEquals("12+3*4= 24", stored.get("calc_formula"));
        assertEquals("for the shelf", stored.get("tip_note_content"));
    }

    @Test
    public void tipNoteShowsTheTipValuesAndIsListed() {
        Activity note = tipNote("1234567.8901", "4", "0", "115", "28.75");
        // The 12-character amount shows as "1234567.89...", while amt_bill keeps all of it.
        assertEquals("1234567.89...", text(note, R.id.txt_total_amt_val));
        assertEquals("4", text(note, R.id.txt_num_people_val));
        assertEquals("0", text(note, R.id.txt_tip_val));
        assertEquals("115", text(note, R.id.txt_total_pay_val));
        assertEquals("28.75", text(note, R.id.txt_total_person_val));
        // The tip note's default name is gray as well.
        assertEquals(Color.GRAY, ((EditText) note.findViewById(R.id.edt_tip_name)).getCurrentTextColor());

        Activity list = save(note, "Dinner", "Friday");
        assertEquals("Dinner", rowText(list, 0));
        Hashtable<String, Object> stored = dbh().getNote_by_id(noteIds().get(0));
        assertEquals("tip", stored.get("note_type"));
        assertEquals("1234567.8901", stored.get("amt_bill"));
        assertEquals("28.75", stored.get("total_person"));
    }

    @Test
    public void listReopensEditsAndDeletesCheckedNotes() {
        DataBaseHelper dbh = dbh();
        // The rows list in insertion order: Beams at 0, Dinner at 1, the long name at 2.
        dbh.insert_tip_notes("calc", "Beams", "", "", "", "", "", "2*3= 6", "oak");
        dbh.insert_tip_notes("tip", "Dinner", "100", "4", "15", "115", "28.75", "", "Friday");
        dbh.insert_tip_notes("calc", "A name of thirty characters..", "", "", "", "", "", "1+1= 2", "");
        Activity list = Robolectric.buildActivity(WoodCalcNoteList.class).setup().get();
        // The 29-character name is cut to its first 25 characters plus "...".
        assertEquals("A name of thirty characte...", rowText(list, 2));

        // A tip row opens SaveTipNote filled from the stored note; Cancel goes back to the list.
        Activity note = tap(list, 1);
        assertEquals(SaveTipNote.class, note.getClass());
        assertEquals("Dinner", ((EditText) note.findViewById(R.id.edt_tip_name)).getText().toString());
        assertEquals("Friday", ((EditText) note.findViewById(R.id.edt_note_content)).getText().toString());
        assertEquals("28.75", text(note, R.id.txt_total_person_val));
        AppTestSupport.press(note.findViewById(R.id.btn_cancel));
        list = AppTestSupport.follow(note);

        note = tap(list, 0);
        assertEquals("2*3= 6", text(note, R.id.txt_formula));
        assertEquals("oak", ((EditText) note.findViewById(R.id.edt_note_content)).getText().toString());
        // Saving an opened note updates it in place: there are still three notes, and row 0 is
        // renamed with new content.
        list = save(note, "Pine beams", "pine");
        assertEquals(3, noteIds().size());
        assertEquals("Pine beams", rowText(list, 0));
        assertEquals("pine", dbh.getNote_by_id(noteIds().get(0)).get("tip_note_content"));

        ListView rows = list.findViewById(R.id.notelist);
        // Checks rows 0 and 2. The negative button keeps all three notes; the positive one deletes
        // both checked notes and leaves Dinner alone at row 0.
        rows.getChildAt(0).findViewById(R.id.chk_note).performClick();
        rows.getChildAt(2).findViewById(R.id.chk_note).performClick();
        answerDelete(list, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, noteIds().size());
        answerDelete(list, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, noteIds().size());
        assertEquals("Dinner", rowText(list, 0));
    }

    @Test
    public void version5DatabaseGetsTheNotesTableAndOlderOnesGetNewThemes() throws Exception {
        // Version 5 with all eleven themes and no notes table: opening the app must add the table
        // without adding theme rows, so silver stays a single row.
        oldDatabase(5, "wood", "water", "carbon", "pink", "circuit", "gelpink", "gelviolet", "green",
                "sapphire", "gold", "silver");
        Activity calc = AppTestSupport.launch();
        // wood is the active row, so launch opens WoodCalcActivity.
        assertEquals(WoodCalcActivity.class, calc.getClass());
        AppTestSupport.keys(calc, "c2", "ca", "c2", "ce");
        Activity note = addNote(calc);
        // synced and wood not bought: the ad layouts
        assertNotNull(note.findViewById(R.id.MAC_ADMOB));
        Activity list = save(note, "Sum", "");
        assertNotNull(list.findViewById(R.id.MAC_ADMOB));
        assertEquals("Sum", rowText(list, 0));
        assertEquals("2+2= 4", dbh().getNote_by_id(noteIds().get(0)).get("calc_formula"));
        assertEquals(1, dbh().getCountByType("silver"));

        // A second fresh device clears the static handle, so the app reopens the database written
        // next.
        app = AppTestSupport.freshDevice("1", "http://127.0.0.1:9");
        // From version 3 with seven themes, the upgrade adds the four missing ones, keeps
        // gelviolet single, and leaves the notes table present but empty.
        oldDatabase(3, "wood", "water", "carbon", "pink", "circuit", "gelpink", "gelviolet");
        DataBaseHelper dbh = dbh();
        for (String theme : new String[] {"gelviolet", "green", "sapphire", "gold", "silver"}) {
            assertEquals(theme, 1, dbh.getCountByType(theme));
        }
        assertEquals(0, noteIds().size());
    }

    private void oldDatabase(int version, String... themes) {
        // Writes the file where the app looks for Constant.DB_NAME; deleting it first lets the
        // second call in a test start from nothing.
        File file = app.getDatabasePath(Constant.DB_NAME);
        file.getParentFile().mkdirs();
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE calc_tbl (id integer primary key autoincrement, calc_type varchar, "
                + "calc_purchased varchar, is_active varchar, is_saved varchar)");
        db.execSQL("CREATE TABLE settings (is_synchronous int, sound_volume int)");
        for (String theme : themes) {
            // Every theme is unbought and unsaved, and wood is the only active one.
            db.execSQL("INSERT INTO calc_tbl (calc_type, calc_purchased, is_active, is_saved) VALUES (?, '0', ?, '0')",
                    new Object[] {theme, theme.equals("wood") ? "1" : "0"});
        }
        // The settings row: synced (1) and sound level 4.
        db.execSQL("INSERT INTO settings VALUES (1, 4)");
        // Stored as the database's version, which the app reads when it opens the file.
        db.setVersion(version);
        db.close();
    }

    private DataBaseHelper dbh() {
        // A new helper on each call reads whatever the screens wrote.
        return new DataBaseHelper(app);
    }

    private ArrayList<Integer> noteIds() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (Hashtable<String, Object> row : dbh().getAllNotes()) {
            ids.add((Integer) row.get("id"));
        }
        return ids;
    }

    private static Activity addNote(Activity calc) {
        // A RoboMenuItem carrying just the add-notes id is enough to reach the menu handler.
        calc.onOptionsItemSelected(new RoboMenuItem(R.id.add_notesM));
        Activity note = AppTestSupport.follow(calc);
        assertEquals(WoodCalcNote.class, note.getClass());
        return note;
    }

    /** Values as WoodTipCalcActivity's save button passes them. */
    private static Activity tipNote(String amt, String people, String tip, String pay, String person) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.cymetec.android.coolcalculator",
                SaveTipNote.class.getName());
        intent.putExtra("total_amt", amt).putExtra("num_people", people).putExtra("tip_amt", tip)
                .putExtra("total_pay", pay).putExtra("total_person", person);
        return Robolectric.buildActivity(SaveTipNote.class, intent).setup().get();
    }

    /** Taps the name field (clearing an untouched default), types name and text, presses Save. */
    private static Activity save(Activity note, String name, String content) {
        EditText nameField = note.findViewById(note instanceof SaveTipNote ? R.id.edt_tip_name : R.id.edt_calc_name);
        // Focus comes first: focusing is what clears an untouched default name, and that would
        // otherwise also wipe the name set next.
        nameField.requestFocus();
        nameField.setText(name);
        ((EditText) note.findViewById(R.id.edt_note_content)).setText(content);
        AppTestSupport.press(note.findViewById(R.id.btn_save));
        assertTrue(note.isFinishing());
        return AppTestSupport.follow(note);
    }

    private static Activity tap(Activity list, int position) {
        ListView rows = list.findViewById(R.id.notelist);
        // Passes the row view, position and id as a tap on that row would.
        rows.performItemClick(rows.getChildAt(position), position, rows.getItemIdAtPosition(position));
        return AppTestSupport.follow(list);
    }

    private static void answerDelete(Activity list, int button) {
        AppTestSupport.press(list.findViewById(R.id.btn_delete));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(list.getString(R.string.delete_notes_msg), org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        // Then idles, so the work the button posted runs before the caller looks.
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String rowText(Activity list, int position) {
        // Idles first, so rows the adapter posted are laid out before getChildAt reads them.
        ShadowLooper.idleMainLooper();
        ListView rows = list.findViewById(R.id.notelist);
        return ((TextView) rows.getChildAt(position).findViewById(R.id.txt_note)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
