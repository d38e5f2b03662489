/*
 * Screen for saving a tip calculation as a note or editing a stored one. onCreate picks a layout,
 * then bindC fills the fields from the launching intent, or from the database row when an id is
 * given, and wires up the buttons. Save inserts a new row when note_id is 0 and updates that row
 * otherwise. Save, Cancel and Back all open WoodCalcNoteList and finish this screen. The database
 * helper dbh is inherited from BaseActivity.
 */
package com.cymetec.android.coolcalculator;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cymetec.android.ext.BaseActivity;

import java.util.Hashtable;

public class SaveTipNote extends BaseActivity {
	protected EditText edt_note_content;
	protected EditText edt_tip_name_diag;
	protected SoundManager soundManager=null;
	/**
	 * The five values below are shown read-only and saved exactly as given. They stay empty when
	 * the intent has no extras.
	 */
	protected String total_amt="";
	protected String num_people="";
	protected String tip_amt="";
	protected String total_pay="";
	protected String total_person="";
	
	/**
	 * A value of 0 means a new note; any other value is the id of the row being edited.
	 */
	protected int note_id=0;
	protected String tip_note_name="";
	protected String tip_note_content="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		soundManager = new SoundManager();
		soundManager.initSounds(getBaseContext());
		soundManager.addSound(1, R.raw.wood_click);
		// Window features must be requested before setContentView, so this call and the fullscreen
		// flag come before the layout is chosen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		int syncValue = dbh.getIsSynchronous();	
		// When the sync value is anything other than 1, the plain layout is used. When it is 1,
		// the _ad layout is chosen only while "wood" is among the non-purchased types.
		if(syncValue!=1){
			
			setContentView(R.layout.wood_save_tip_note);
			
		}else{
			Hashtable nonPurchasedTypes = dbh.getNonPurchasedType();
			if(nonPurchasedTypes.get("wood") == null)
			{
				setContentView(R.layout.wood_save_tip_note);
				
			}else{
				setContentView(R.layout.wood_save_tip_note_ad);				
			}
		}
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);		
		// bindC looks up views by id, so it has to run after setContentView.
		bindC();
	}
	
	private void bindC(){
		Bundle b = getIntent().getExtras(); 
		if(b != null){
			total_amt=b.getString("total_amt");
			num_people=b.getString("num_people");
			tip_amt=b.getString("tip_amt");
			total_pay=b.getString("total_pay");
			total_person=b.getString("total_person");
			note_id = b.getInt("id",0);
			
			// Stored values replace the ones passed in the intent, so an edit shows what the row
			// holds.
			if(note_id!=0){
				Hashtable<String, Object> hs = dbh.getNote_by_id(note_id);
				tip_note_name = hs.get("tip_note_name").toString();
				tip_note_content = hs.get("tip_note_content").toString();
				
				total_amt=hs.get("amt_bill").toString();
				num_people=hs.get("num_people").toString();
				tip_amt=hs.get("tip_amt").toString();
				total_pay=hs.get("total_pay").toString();
				total_person=hs.get("total_person").toString();
			}
		}
		
		edt_note_content = (EditText)findViewById(R.id.edt_note_content);
		edt_tip_name_diag=(EditText)this.findViewById(R.id.edt_tip_name);
		// This placeholder name is built from the tip_name string and the current date and time.
		// It is fixed for the life of this screen so the focus listener can compare the field
		// against it.
		final String str_name=getResources().getString(R.string.tip_name)+" "+Constant.getDatetime();
		if(note_id==0)
		{
			
			edt_tip_name_diag.setText(str_name);
			edt_tip_name_diag.setTextColor(Color.GRAY);
		}else{
			edt_tip_name_diag.setText(tip_note_name);
			edt_tip_name_diag.setTextColor(Color.BLACK);
			edt_note_content.setText(tip_note_content);
		}
		
		TextView txt_total_amt = (TextView)findViewById(R.id.txt_total_amt_val);
		// Values longer than 10 characters show their first 10 characters plus "...". For example,
		// "1234567890.55" displays as "1234567890...". Only the display is cut; the full string is
		// saved.
		if(total_amt.length() > 10){
        	txt_total_amt.setText((total_amt.substring(0, 10))+"...");
        } else {
        	txt_total_amt.setText(total_amt);
        }
		
		TextView txt_num_people = (TextView)findViewById(R.id.txt_num_people_val);
		if(num_people.length() > 10){
			txt_num_people.setText((num_people.substring(0, 10))+"...");
        } else {
        	txt_num_people.setText(num_people);
        }
		
		TextView txt_tip_amount = (TextView)findViewById(R.id.txt_tip_val);
		if(tip_amt.length() > 10){
        	txt_tip_amount.setText((tip_amt.substring(0, 10))+"...");
        } else {
        	txt_tip_amount.setText(tip_amt);
        }
		
		TextView txt_total_pay =(TextView)findViewById(R.id.txt_total_pay_val);
		if(total_pay.length() > 10){
        	txt_total_pay.setText((total_pay.substring(0, 10))+"...");
        } else {
        	txt_total_pay.setText(total_pay);
        }
		
		TextView txt_total_person = (TextView)findViewById(R.id.txt_total_person_val);
		if(total_person.length() > 10){
			txt_total_person.setText((total_person.substring(0, 10))+"...");
        } else {
        	txt_total_person.setText(total_person);
        }
		
		edt_tip_name_diag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				
				// This runs on both gaining and losing focus. Gaining focus on the gray
				// placeholder clears it for typing, and leaving the field blank restores the
				// placeholder. If the placeholder is still there at save time, it is saved as the
				// note name.
				if(edt_tip_name_diag.getText().toString().equals(str_name)){
					edt_tip_name_diag.setText("");
					edt_tip_name_diag.setTextColor(Color.BLACK);
				}else if(edt_tip_name_diag.getText().toString().trim().equals("")){
					edt_tip_name_diag.setText(str_name);
					edt_tip_name_diag.setTextColor(Color.GRAY);
				}
			}
		});
		
		final ImageButton btn_save = (ImageButton)findViewById(R.id.btn_save);
		btn_save.setOnTouchListener(new ImageButton.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				// A press only plays the click and shows the pressed image; the save happens on
				// release.
				case MotionEvent.ACTION_DOWN:
					soundManager.playSound(1);
					btn_save.setBackgroundResource(R.drawable.btn_save_tip_click);
					break;
				case MotionEvent.ACTION_UP:
					btn_save.setBackgroundResource(R.drawable.btn_save_tip);
					if(note_id==0){
						//insert a new note
						dbh.insert_tip_notes("tip",edt_tip_name_diag.getText().toString(),
								total_amt,
								num_people,
								tip_amt,
								total_pay,
								total_person,"",edt_note_content.getText().toString());
					}else{
						// Takes the same fields as the insert, plus note_id to pick the row to
						// overwrite.
						dbh.updateNotebyid("tip",edt_tip_name_diag.getText().toString(),
								total_amt,
								num_people,
								tip_amt,
								total_pay,
								total_person,"",edt_note_content.getText().toString(),note_id);
					}
					
					Intent intent = new Intent();
					intent.setClass(SaveTipNote.this, WoodCalcNoteList.class);
					startActivity(intent);
					SaveTipNote.this.finish();
					break;
				default:
					break;
				}
				// Returning false leaves the event unconsumed, so the button's own touch handling
				// still runs.
				return false;
			}
		});
		
		// Cancel saves nothing and goes to the note list, the same way Save does.
		final ImageButton btn_cancel = (ImageButton)findViewById(R.id.btn_cancel);
		btn_cancel.setOnTouchListener(new ImageButton.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					soundManager.playSound(1);
					btn_cancel.setBackgroundResource(R.drawable.btn_cancel_tip_click);
					break;
				case MotionEvent.ACTION_UP:
					btn_cancel.setBackgroundResource(R.drawable.btn_cancel_tip);

					Intent intent = new Intent();
					intent.setClass(SaveTipNote.this, WoodCalcNoteList.class);
					startActivity(intent);
					SaveTipNote.this.finish();
					break;
				default:
					break;
				}
				return false;
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.note_menu, menu);
		return true;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
		Intent new_intent;
		boolean result;
		// Back is handled by opening WoodCalcNoteList explicitly and finishing, instead of
		// returning to whatever screen launched this one.
		if(keyCode == KeyEvent.KEYCODE_BACK){			
			   new_intent=new Intent();
			   new_intent.setClass(this,WoodCalcNoteList.class);
			   startActivity(new_intent);	
			   finish();
			   result=false;
		      }
			else{
			    result=super.onKeyDown(keyCode, event);
		      }
		return result;
	}
}
