/*
 * Keeps a small SQLite store for the calculator: theme rows with purchase, active and saved flags,
 * a single settings row, and saved tip or formula notes. onCreate builds and seeds the schema, and
 * onUpgrade adds the theme rows and the notes table that a given older version lacks. The
 * constructor opens one static database handle the first time an instance is built, and that
 * handle is shared by every instance. Most query and update methods use that handle and report
 * failure by printing the exception and returning false, zero or an empty collection.
 */
package com.cymetec.android.coolcalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Every theme flag is stored as the text "0" or "1". Queries therefore compare against the quoted
 * strings '0' and '1', and updates write string values.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	/**
	 * Only TABLE_NAME and these column names are constants; the settings and tip_notes columns are
	 * written as literals in each method.
	 */
	private static final String TABLE_NAME = "calc_tbl";
	private static final String CALC_TYPE = "calc_type";
	private static final String CALC_PURCHASED = "calc_purchased";
	private static final String IS_ACTIVE = "is_active";
	private static final String IS_SAVED = "is_saved";

	/**
	 * Shared by onCreate and by every upgrade path that reaches version 6. IF NOT EXISTS lets it
	 * run safely on a database that already has the table.
	 */
	private static final String CREATE_TIP_NOTE_TABLE = "CREATE TABLE IF NOT EXISTS tip_notes (id integer primary key autoincrement,"
			+ "tip_note_name varchar,"
			+ "note_type varchar,"
			+ "amt_bill varchar, "
			+ "num_people varchar,"
			+ "tip_amt varchar,"
			+ "total_pay varchar,"
			+ "total_person varchar,"
			+ "calc_formula varchar,"
			+ "tip_note_content varchar"
			+ ")";

	/**
	 * Static, so every DataBaseHelper instance reads and writes through the same handle. Methods
	 * that use it work only after at least one constructor call has assigned it.
	 */
	private static SQLiteDatabase sdb = null;

	public DataBaseHelper(Context context) {
		super(context, Constant.DB_NAME, null, Constant.DATABASE_VERSION);
		// Only the first instance opens the database. getReadableDatabase is what makes
		// SQLiteOpenHelper run onCreate or onUpgrade, so any schema work happens inside this call.
		if (sdb == null) {
			try {
				 sdb = this.getReadableDatabase();
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Flags are declared varchar rather than int, which is why the rest of the class stores
		// and compares them as strings.
		String sql = "CREATE TABLE IF NOT EXISTS calc_tbl (id integer primary key autoincrement, calc_type varchar, "
				+ "calc_purchased varchar, is_active varchar, is_saved varchar)";
		String sql_Settings = "CREATE TABLE IF NOT EXISTS settings (is_synchronous int, sound_volume int)";
		// The tables are created inside the try, but the seed inserts below are outside it. An
		// insert after a failed CREATE surfaces through db.insert's own error handling, not
		// through this catch.
		try {
			db.execSQL(sql);
			db.execSQL(sql_Settings);
			db.execSQL(CREATE_TIP_NOTE_TABLE);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Seeds one row per theme. Only "wood" starts active, and every theme starts unpurchased
		// and unsaved.
		insert(db, "wood", "0", "1", "0");
		insert(db, "water", "0", "0", "0");
		insert(db, "carbon", "0", "0", "0");
		insert(db, "pink", "0", "0", "0");
		insert(db, "circuit", "0", "0", "0");
		insert(db, "gelpink", "0", "0", "0");
		insert(db, "gelviolet", "0", "0", "0");
		insert(db, "green", "0", "0", "0");
		insert(db, "sapphire", "0", "0", "0");
		insert(db, "gold", "0", "0", "0");
		insert(db, "silver", "0", "0", "0");

		// Creates the single settings row: is_synchronous 0 and sound_volume 4. The update methods
		// below rewrite this row with no WHERE clause.
		insertToSettings(db, 0, 4);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Each branch handles one exact (old, new) pair and adds the seed rows that came after the
		// old version. For example, 2→5 adds gelpink, gelviolet, green, sapphire, gold and silver.
		// Any pair not listed, including a downgrade, changes nothing.
		if (oldVersion == 1 && (newVersion == 2 || newVersion == 3)) {

			insert(db, "pink", "0", "0", "0");
			insert(db, "circuit", "0", "0", "0");
			insert(db, "gelpink", "0", "0", "0");
			insert(db, "gelviolet", "0", "0", "0");

		} else if (oldVersion == 1 && newVersion == 4) {

			insert(db, "pink", "0", "0", "0");
			insert(db, "circuit", "0", "0", "0");
			insert(db, "gelpink", "0", "0", "0");
			insert(db, "gelviolet", "0", "0", "0");
			insert(db, "green", "0", "0", "0");
			insert(db, "sapphire", "0", "0", "0");
		} else if (oldVersion == 1 && newVersion == 5) {

			insert(db, "pink", "0", "0", "0");
			insert(db, "circuit", "0", "0", "0");
			insert(db, "gelpink", "0", "0", "0");
			insert(db, "gelviolet", "0", "0", "0");
			insert(db, "green", "0", "0", "0");
			insert(db, "sapphire", "0", "0", "0");
			insert(db, "gold", "0", "0", "0");
			insert(db, "silver", "0", "0", "0");
		} else if (oldVersion == 1 && newVersion == 6) {

			insert(db, "pink", "0", "0", "0");
			insert(db, "circuit", "0", "0", "0");
			insert(db, "gelpink", "0", "0", "0");
			insert(db, "gelviolet", "0", "0", "0");
			insert(db, "green", "0", "0", "0");
			insert(db, "sapphire", "0", "0", "0");
			insert(db, "gold", "0", "0", "0");
			insert(db, "silver", "0", "0", "0");
			// Only paths ending at version 6 create the notes table, because it first appears in
			// that version.
			db.execSQL(CREATE_TIP_NOTE_TABLE);

		} else if (oldVersion == 2 && newVersion == 3) {

			insert(db, "gelpink", "0", "0", "0");
			insert(db, "gelviolet", "0", "0", "0");

		} else if (oldVersion == 2 && newVersion == 4) {

			insert(db, "gelpink", "0", "0", "0");
			insert(db, "gelviolet", "0", "0", "0");
			insert(db, "green", "0", "0", "0");
			insert(db, "sapphire", "0", "0", "0");
		} else if (oldVersion == 2 && newVersion == 5) {

			insert(db, "gelpink", "0", "0", "0");
			insert(db, "gelviolet", "0", "0", "0");
			insert(db, "green", "0", "0", "0");
			insert(db, "sapphire", "0", "0", "0");
			insert(db, "gold", "0", "0", "0");
			insert(db, "silver", "0", "0", "0");
		} else if (oldVersion == 2 && newVersion == 6) {

			insert(db, "gelpink", "0", "0", "0");
			insert(db, "gelviolet", "0", "0", "0");
			insert(db, "green", "0", "0", "0");
			insert(db, "sapphire", "0", "0", "0");
			insert(db, "gold", "0", "0", "0");
			insert(db, "silver", "0", "0", "0");
			db.execSQL(CREATE_TIP_NOTE_TABLE);

		} else if (oldVersion == 3 && newVersion == 4) {

			insert(db, "green", "0", "0", "0");
			insert(db, "sapphire", "0", "0", "0");
		} else if (oldVersion == 3 && newVersion == 5) {

			insert(db, "green", "0", "0", "0");
			insert(db, "sapphire", "0", "0", "0");
			insert(db, "gold", "0", "0", "0");
			insert(db, "silver", "0", "0", "0");
		} else if (oldVersion == 3 && newVersion == 6) {

			insert(db, "green", "0", "0", "0");
			insert(db, "sapphire", "0", "0", "0");
			insert(db, "gold", "0", "0", "0");
			insert(db, "silver", "0", "0", "0");
			db.execSQL(CREATE_TIP_NOTE_TABLE);

		} else if (oldVersion == 4 && newVersion == 5) {

			insert(db, "gold", "0", "0", "0");
			insert(db, "silver", "0", "0", "0");
		} else if (oldVersion == 4 && newVersion == 6) {

			insert(db, "gold", "0", "0", "0");
			insert(db, "silver", "0", "0", "0");
			db.execSQL(CREATE_TIP_NOTE_TABLE);

		} else if (oldVersion == 5 && newVersion == 6) {
			// The 5→6 step adds no theme rows, because gold and silver were already present at
			// version 5.
			db.execSQL(CREATE_TIP_NOTE_TABLE);

		}

	}


	/**
	 * Marks every row of this type as both saved and purchased. It returns true whenever update
	 * does not throw, even if no row has that type.
	 */
	public boolean updateIsSavedAndPurchaseByType(String type) {

		boolean result = false;
		try {
			ContentValues args = new ContentValues();
			args.put(IS_SAVED, "1");
			args.put(CALC_PURCHASED, "1");
			sdb.update(TABLE_NAME, args, CALC_TYPE + "=?", new String[] { type });

			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the purchased themes whose saved flag is still "0". Each type is both key and value,
	 * so duplicate type rows collapse into one entry. The table is empty when none match or the
	 * query fails.
	 */
	public Hashtable getNonSavedPurchasedCalc() {
		Hashtable htable = new Hashtable();
		Cursor c = null;

		try {
			c = sdb.rawQuery("select calc_type as calc_type from calc_tbl where calc_purchased='1' and is_saved='0' ",
					null);

			if (c != null) {

				int calc_type = c.getColumnIndex(CALC_TYPE);
				for (boolean loop = c.moveToFirst(); loop; loop = c.moveToNext()) {
					String type = c.getString(calc_type);
					// Hashtable rejects null keys and values, so this relies on calc_type being
					// non-null in each matching row.
					htable.put(type, type);
				}
			}

		} catch (SQLException e) {

			e.printStackTrace();
		} finally {

			if (c != null) {
				c.deactivate();
				c.close();
			}
		}

		return htable;
	}

	/**
	 * Same shape as getNonSavedPurchasedCalc, but selects every theme whose purchased flag is "0",
	 * whatever its saved flag.
	 */
	public Hashtable getNonPurchasedType() {
		Hashtable htable = new Hashtable();
		Cursor c = null;
		try {
			c = sdb.rawQuery("select calc_type as calc_type from calc_tbl where calc_purchased='0'", null);

			if (c != null) {

				int calc_type = c.getColumnIndex(CALC_TYPE);
				for (boolean loop = c.moveToFirst(); loop; loop = c.moveToNext()) {
					String type = c.getString(calc_type);
					htable.put(type, type);
				}
			}

		} catch (SQLException e) {

			e.printStackTrace();
		} finally {

			if (c != null) {
				c.deactivate();
				c.close();
			}
		}
		return htable;
	}

	/**
	 * Counts the rows with this type. It returns 0 for an unknown type and on query failure, so
	 * callers cannot tell those two cases apart.
	 */
	public int getCountByType(String calctype) {

		int total_num = 0;
		Cursor c = null;

		try {
			c = sdb.rawQuery("select count(*) as total_num from calc_tbl where " + CALC_TYPE + "=?",
					new String[] { calctype });

			if (c != null) {

				int total_num_idx = c.getColumnIndex("total_num");
				boolean loop = c.moveToFirst();
				if (!loop)
					return 0;

				// count(*) is the only column selected, so index 0 is used directly and
				// total_num_idx is left unread.
				total_num = c.getInt(0);
			}
		} catch (SQLException e) {

			e.printStackTrace();
		} finally {

			if (c != null) {
				c.deactivate();
				c.close();
			}
		}
		return total_num;
	}

	/**
	 * True as soon as any theme row has purchased = '1'. On a freshly seeded table it is false,
	 * because even "wood" is seeded with "0".
	 */
	public boolean isPurchased() {
		boolean ispurchase = false;
		Cursor c = null;
		int purchase_num = 0;

		try {
			c = sdb.rawQuery(
					"select count(*) as purchase_num from calc_tbl where " + CALC_PURCHASED + "='1' " , null);

			if (c != null) {

				int purchase_num_idx = c.getColumnIndex("purchase_num");
				boolean loop = c.moveToFirst();
				if (!loop)
					return false;
				purchase_num = c.getInt(0);
				// A count of 3, for example, gives true. Only 0 or a failed query gives false.
				if(purchase_num > 0) ispurchase = true;
			}
		} catch (SQLException e) {

			e.printStackTrace();
		} finally {

			if (c != null) {
				c.deactivate();
				c.close();
			}
		}
		return ispurchase;

	}

	public boolean updatePurchasedThemeByType(String type) {

		boolean result = false;

		try {
			ContentValues args = new ContentValues();

			args.put(CALC_PURCHASED, "1");

			sdb.update(TABLE_NAME, args, CALC_TYPE + "=?", new String[] { type });

			result = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public boolean updateIsSavedByType(String type) {

		boolean result = false;

		try {
			ContentValues args = new ContentValues();

			args.put(IS_SAVED, "1");

			sdb.update(TABLE_NAME, args, CALC_TYPE + "=?", new String[] { type });

			result = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Makes one theme the active one in two steps: set this type to "1", then set every other type
	 * to "0". If the type matches no row, the first step changes nothing and the second clears
	 * every row, leaving no active theme.
	 */
	public boolean updateActiveThemeByType(String type) {

		boolean result = false;

		try {
			ContentValues args = new ContentValues();

			args.put(IS_ACTIVE, "1");

			sdb.update(TABLE_NAME, args, CALC_TYPE + "=?", new String[] { type });

			// update others to 0

			ContentValues args_others = new ContentValues();

			args_others.put(IS_ACTIVE, "0");

			// "<>?" excludes every row of the chosen type, so duplicate rows of that type all stay
			// active.
			sdb.update(TABLE_NAME, args_others, CALC_TYPE + "<>?", new String[] { type });

			result = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns id, type, purchased flag and active flag of the lowest-id row with this type. The
	 * table is empty if no row matches.
	 */
	public Hashtable findThemeByType(String type) {
		Hashtable htable = new Hashtable();

		String[] cols = new String[] { "id", CALC_TYPE, CALC_PURCHASED, IS_ACTIVE };
		Cursor c = null;

		try {
			c = sdb.query(TABLE_NAME, cols, CALC_TYPE + "=?", new String[] { type }, null, null, "id asc");

			if (c != null) {

				int id_idx = c.getColumnIndex("id");
				int theme_idx = c.getColumnIndex(CALC_TYPE);
				int purchase_idx = c.getColumnIndex(CALC_PURCHASED);
				int active_idx = c.getColumnIndex(IS_ACTIVE);

				boolean loop = c.moveToFirst();
				while (loop) {

					htable.put("id", c.getInt(id_idx));
					// Null text becomes "" because Hashtable.put throws on a null value.
					htable.put(CALC_TYPE, c.getString(theme_idx) == null ? "" : c.getString(theme_idx));
					htable.put(CALC_PURCHASED, c.getString(purchase_idx) == null ? "" : c.getString(purchase_idx));
					// is_active is read with getInt, so the stored text "1" comes back as the
					// Integer 1, while calc_purchased stays a String.
					htable.put(IS_ACTIVE, c.getInt(active_idx));

					// Forcing loop to false makes the while act as an if, so only the first row by
					// id is read.
					loop = false;
				}

			}
		} catch (SQLException e) {

			e.printStackTrace();
			Log.e("DatabaseHelper", "Find Active Theme Failed!");
		} finally {

			if (c != null) {
				c.deactivate();
				c.close();
			}
		}

		return htable;

	}

	/**
	 * Same mapping as findThemeByType, but picks the lowest-id row whose is_active is "1". It
	 * returns an empty table when no theme is active, for example after updateActiveThemeByType is
	 * given an unknown type.
	 */
	public Hashtable findActiveTheme() {
		Hashtable htable = new Hashtable();

		String[] cols = new String[] { "id", CALC_TYPE, CALC_PURCHASED, IS_ACTIVE };
		Cursor c = null;

		try {
			c = sdb.query(TABLE_NAME, cols, "" + IS_ACTIVE + "=?", new String[] { "1" }, null, null, "id asc");

			if (c != null) {

				int id_idx = c.getColumnIndex("id");
				int theme_idx = c.getColumnIndex(CALC_TYPE);
				int purchase_idx = c.getColumnIndex(CALC_PURCHASED);
				int active_idx = c.getColumnIndex(IS_ACTIVE);

				boolean loop = c.moveToFirst();
				while (loop) {

					htable.put("id", c.getInt(id_idx));
					htable.put(CALC_TYPE, c.getString(theme_idx) == null ? "" : c.getString(theme_idx));
					htable.put(CALC_PURCHASED, c.getString(purchase_idx) == null ? "" : c.getString(purchase_idx));
					htable.put(IS_ACTIVE, c.getInt(active_idx));

					loop = false;
				}

			}
		} catch (SQLException e) {

			e.printStackTrace();
			Log.e("DatabaseHelper", "Find Active Theme Failed!");
		} finally {

			if (c != null) {
				c.deactivate();
				c.close();
			}
		}

		return htable;
	}

	public void initSetting() {
	}

	/**
	 * This overload writes through the database passed in. onCreate and onUpgrade must use it,
	 * because they run inside getReadableDatabase before the static handle has been assigned. The
	 * calcversion argument fills the purchased column.
	 */
	public long insert(SQLiteDatabase db, String calctype, String calcversion,String active,String issaved) {
		ContentValues cv = new ContentValues();
		cv.put(CALC_TYPE, calctype);
		cv.put(CALC_PURCHASED, calcversion);
		cv.put(IS_ACTIVE, active);
		cv.put(IS_SAVED, issaved);
	
		// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails instead of
		// throwing.
		long row = db.insert(TABLE_NAME, null, cv);

		return row;

	}

	/**
	 * Same as the overload above, but it writes through the shared static handle, so it is for use
	 * after construction.
	 */
	public long insert(String calctype, String calcversion,String active,String issaved) {
		ContentValues cv = new ContentValues();
		cv.put(CALC_TYPE, calctype);
		cv.put(CALC_PURCHASED, calcversion);
		cv.put(IS_ACTIVE, active);
		cv.put(IS_SAVED, issaved);

		long row = sdb.insert(TABLE_NAME, null, cv);

		return row;

	}

	/**
	 * sound_volume is taken as a float and stored into an int column. The only call, from
	 * onCreate, passes 4.
	 */
	public long insertToSettings(SQLiteDatabase db, int is_synchronous, float sound_volume) {
		ContentValues cv = new ContentValues();
		cv.put("is_synchronous", is_synchronous);
		cv.put("sound_volume", sound_volume);

		return db.insert("settings", null, cv);

	}

	/**
	 * Reads sound_volume from the first settings row. It returns 0 when the table is empty or the
	 * read fails, so 0 here cannot be told apart from a stored 0.
	 */
	public int getSoundVolume() {
		Cursor c = null;
		int sound_volume = 0;
		try {
			c = sdb.rawQuery("select sound_volume  from settings", null);

			// No ORDER BY is given. This depends on settings holding the single row that onCreate
			// inserts.
			if (c != null && c.moveToFirst()) {
				sound_volume = c.getInt(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.deactivate();
				c.close();
			}
		}
		return sound_volume;

	}

	/**
	 * A null WHERE clause updates every row in settings. With the single seeded row, that is just
	 * the one value.
	 */
	public boolean updateSoundVolume(int sound_volume) {

		boolean result = false;
		try {
			ContentValues args = new ContentValues();
			args.put("sound_volume", sound_volume);
			sdb.update("settings", args, null, null);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the stored is_synchronous value: 0 from the seed, 2 after lockSynchronous, or
	 * whatever updateIsSynchronous last wrote. It returns 0 on an empty table or a read failure.
	 */
	public int getIsSynchronous() {
		Cursor c = null;
		int is_synchronous = 0;
		try {
			c = sdb.rawQuery("select is_synchronous  from settings", null);

			if (c != null && c.moveToFirst()) {
				is_synchronous = c.getInt(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.deactivate();
				c.close();
			}
		}
		return is_synchronous;

	}

	/**
	 * Writes the value 2, so this state is stored as an integer distinct from the seeded 0. The
	 * try adds nothing, because updateIsSynchronous already catches its own exceptions.
	 */
	public void lockSynchronous() {
		try {
			updateIsSynchronous(2);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Like updateSoundVolume, this overwrites is_synchronous in every settings row and returns
	 * true unless update throws.
	 */
	public boolean updateIsSynchronous(int is_synchronous) {

		boolean result = false;
		try {
			ContentValues args = new ContentValues();
			args.put("is_synchronous", is_synchronous);
			sdb.update("settings", args, null, null);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	
	//----------------------tip notes-----------------------------------------

	public void insert_tip_notes(String note_type, String tip_note_name, String amt_bill,
			String num_people, String tip_amt, String total_pay,
			String total_person, String calc_formula,
			String tip_note_content) {

		 // Every note column is written, whatever the note type, so a tip note also stores
		 // whatever calc_formula string it is given. There is no try block here, and the row id
		 // returned by insert is discarded.
		 ContentValues cv = new ContentValues();
		    cv.put("amt_bill", amt_bill);
		    cv.put("num_people", num_people);
		    cv.put("tip_amt", tip_amt);
		    cv.put("total_pay", total_pay);
		    cv.put("total_person", total_person);
		    cv.put("calc_formula", calc_formula);
		    cv.put("tip_note_name", tip_note_name);
		    cv.put("note_type", note_type);
		    cv.put("tip_note_content", tip_note_content);
		    
		    sdb.insert("tip_notes", null, cv);
	
		
	}
	
	/**
	 * Returns one Hashtable per note, holding only id, note_type and tip_note_name, for listing.
	 * With no ORDER BY, SQLite does not promise any particular row order.
	 */
	public ArrayList<Hashtable<String, Object>> getAllNotes() {

		 ArrayList<Hashtable<String, Object>> arr = new ArrayList<Hashtable<String, Object>>();
		String[] cols = new String[] { "id", "note_type", "tip_note_name", };
		 Cursor c = null;

		    try {
		        c = sdb.query("tip_notes", cols,null, null, null, null,
		                null);

		        // An empty table skips all the reads and returns an empty list.
		        if (c != null && c.getCount() > 0) {
		            

		            int id_idx = c.getColumnIndex("id");
		            int note_type_idx = c.getColumnIndex("note_type");
		            int tip_note_name_idx = c.getColumnIndex("tip_note_name");

		            if (c.moveToFirst()) {
		                do {
		                	
		                    Hashtable<String, Object> htable = new Hashtable<String, Object>();

		                    htable.put("id", c.getInt(id_idx));
		                    htable.put("note_type", c.getString(note_type_idx));
		                    htable.put("tip_note_name", c.getString(tip_note_name_idx));
		                    arr.add(htable);

		                } while (c.moveToNext());
		            }
		        }
		    } catch (SQLException e) {

		        e.printStackTrace();
		    } finally {

		        if (c != null) {
		            c.deactivate();
		            c.close();
		        }
		    }

		    return arr;
		   
	}

	/**
	 * Loads one note by id into a Hashtable and returns an empty table when the id is not found.
	 * Which fields it holds depends on note_type.
	 */
	public Hashtable<String, Object> getNote_by_id(int id) {
		Hashtable<String, Object> htable = new Hashtable<String, Object>();
		 String[] cols = new String[] { "note_type",
		               "tip_note_name", "amt_bill",   "num_people",   "tip_amt",   "total_pay",   "total_person",   "calc_formula",   "tip_note_content", };
		    
		     Cursor c = null;
		    

		    try {
		        // id is an int, so the concatenated selection can only contain a number.
		        c = sdb.query("tip_notes", cols, "id="+id,
		                null, null, null,
		                null);

		        if (c != null && c.getCount() > 0) {
		            

		        	  int note_type_idx = c.getColumnIndex("note_type");
			            int tip_note_name_idx = c.getColumnIndex("tip_note_name");
			            int amt_bill_idx = c.getColumnIndex("amt_bill");
			            int num_people_idx = c.getColumnIndex("num_people");
			            int tip_amt_idx = c.getColumnIndex("tip_amt");
			            int total_pay_idx = c.getColumnIndex("total_pay");
			            int total_person_idx = c.getColumnIndex("total_person");
			            int calc_formula_idx = c.getColumnIndex("calc_formula");
			            int tip_note_content_idx = c.getColumnIndex("tip_note_content");

		            if (c.moveToFirst()) {
		                
		                    // A note of type "tip" gets the bill, people, tip and total fields.
		                    // Any other type gets only calc_formula. Both kinds also get type,
		                    // content and name below.
		                    if(c.getString(note_type_idx).equals("tip")){
		                    	  htable.put("amt_bill", c.getString(amt_bill_idx));
		                          htable.put("num_people", c.getString(num_people_idx));
		                          htable.put("tip_amt", c.getString(tip_amt_idx));
		                          htable.put("total_pay", c.getString(total_pay_idx));
		                          htable.put("total_person", c.getString(total_person_idx));
		                    }
		                    else{
		                    	htable.put("calc_formula", c.getString(calc_formula_idx));
		                    }
		                  

		                    htable.put("note_type", c.getString(note_type_idx));
		                    htable.put("tip_note_content", c.getString(tip_note_content_idx));
		                    htable.put("tip_note_name", c.getString(tip_note_name_idx));
		                   

		               
		            }
		        }
		    } catch (SQLException e) {

		        e.printStackTrace();
		    } finally {

		        if (c != null) {
		            c.deactivate();
		            c.close();
		        }
		    }

		    return htable;
	}

	/**
	 * Rewrites the note with this id. It returns true when update does not throw, even if no note
	 * has that id.
	 */
	public boolean updateNotebyid(String note_type, String tip_note_name,
			String amt_bill, String num_people, String tip_amt,
			String total_pay, String total_person, String calc_formula,
			String tip_note_content, int id) {
		 try
		    {
		        ContentValues cv = new ContentValues();
                    // Only the fields that belong to the given type are written. The other type's
                    // columns keep their old values, so a note changed from "tip" to another type
                    // still holds its old tip amounts.
                    if(note_type.equals("tip")){
                    cv.put("amt_bill", amt_bill);
                    cv.put("num_people", num_people);
                    cv.put("tip_amt", tip_amt);
                    cv.put("total_pay", total_pay);
                    cv.put("total_person", total_person);
                    }
                    else{
                    	cv.put("calc_formula", calc_formula);
                    }
		       
		        cv.put("tip_note_name", tip_note_name);
		        cv.put("note_type", note_type);
		        cv.put("tip_note_content", tip_note_content);

		       // The id is concatenated like in getNote_by_id. Being an int, it can only add a
		       // number to the clause.
		       sdb.update("tip_notes", cv, "id="+id, null);
		        return true;
		    }
		    catch (Exception e)
		    {
		        e.printStackTrace();
		    }

		    return false;
	}

	/**
	 * Deletes the note with this id and returns nothing. Any exception is swallowed without a
	 * trace, so callers cannot learn whether a row was removed.
	 */
	public void deleteNoteByID(int id) {
		try {
            sdb.delete("tip_notes", "id=" + id, null);
        } catch (Exception e) {
        }
	}

}
