/*
 * Creates or edits one calculation note. onCreate picks a layout from two database flags, then
 * bindC fills the screen: a new note (note_id 0) gets a default name and the shared
 * Constant.formula, while an existing note is loaded by the "id" extra. Save inserts or updates
 * the note, and both save and cancel open WoodCalcNoteList and finish this activity.
 * Constant.formula is state shared with other screens; back and onDestroy clear it so a later new
 * note does not pick up an old formula.
 */
package com.cymetec.android.coolcalculator;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.cymetec.android.ext.BaseActivity;

import java.util.Hashtable;

public class WoodCalcNote extends BaseActivity{
	

	protected EditText edt_calc_name;
	protected EditText edt_note_content;
	protected TextView txt_formula;
	
	protected SoundManager soundManager=null;
	
	/**
	 * Zero marks a new note; any other value is the database id read from the "id" extra and is
	 * used for both loading and updating.
	 */
	protected int note_id=0;
	protected String tip_note_name="";
	protected String tip_note_content="";
	/**
	 * The formula that is shown and saved. For a new note it is copied from Constant.formula; for
	 * an existing note it comes from the stored calc_formula column.
	 */
	protected String formula="";

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		soundManager = new SoundManager();
        soundManager.initSounds(getBaseContext());
        soundManager.addSound(1, R.raw.wood_click);
		
		// Android requires window features to be requested before setContentView, so this must
		// stay ahead of the layout choice below.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		// The ad layout is used only when the synchronous flag is 1 and getNonPurchasedType has a
		// "wood" entry. Every other case gets the plain layout.
		int isSynchronous = dbh.getIsSynchronous();
    	if(isSynchronous!=1){
    		setContentView(R.layout.save_calc_note);
    	}
    	else{
    		Hashtable<String, Object> hs=dbh.getNonPurchasedType();
    	    if(hs.get("wood")==null){
    	    	setContentView(R.layout.save_calc_note);
    	    }
    	    else{
    	    	setContentView(R.layout.save_calc_note_ad);
    	    }
    	}
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		
		// These lookups must follow setContentView, and both layouts must define the same ids.
		txt_formula=(TextView) findViewById(R.id.txt_formula);
		edt_calc_name=(EditText) findViewById(R.id.edt_calc_name);
		edt_note_content=(EditText) findViewById(R.id.edt_note_content);
		
		this.bindC();
	}
	
	
	public void bindC(){
		//get the intent data
		Bundle b=this.getIntent().getExtras();
		if(b!=null){
		 note_id=b.getInt("id", 0);
		}

		// Default name, for example the calc_name string, a space, then Constant.getDatetime(). It
		// is final so the focus listener can compare the field against it and treat it as a grey
		// placeholder.
		final String str_name=getResources().getString(R.string.calc_name)+" "+Constant.getDatetime();
		if(note_id==0)
		{
			edt_calc_name.setText(str_name);
			edt_calc_name.setTextColor(Color.GRAY);
			formula=Constant.formula;
		}
		else
		{
			// Editing an existing note: the stored name and content fill the fields, and the name
			// turns black because it is real text rather than the placeholder.
			Hashtable<String, Object> hs_data=dbh.getNote_by_id(note_id);
			tip_note_name=hs_data.get("tip_note_name").toString();
			tip_note_content=hs_data.get("tip_note_content").toString();
			
			edt_calc_name.setText(tip_note_name);
			edt_calc_name.setTextColor(Color.BLACK);
			edt_note_content.setText(tip_note_content);
			
			formula=hs_data.get("calc_formula").toString();
		}
		
		
		// Formulas of 22 characters or more are cut to their first 22 plus "...". A 30-character
		// formula shows 22 characters, and tapping it shows all 30 in a centred toast. A formula
		// of exactly 22 characters also gets the "...".
		if(formula.length()>=22)
		{
			txt_formula.setText(formula.substring(0, 22)+"...");
			txt_formula.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View arg0) {
					Toast toast=Toast.makeText(getApplicationContext(), formula, Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0,0);
					toast.show();
				}
			});
			
		}else if(formula.equals("")){
			// An empty formula is replaced with the no_calc string, so that string is also what
			// save writes to the database.
			formula=getResources().getString(R.string.no_calc);
			txt_formula.setText(formula);
		}
		else{
			txt_formula.setText(formula);
		}
		
		
		// The focus flag is ignored, so this runs on both gaining and losing focus. Text equal to
		// the default name is cleared to black for typing, and blank text is restored to the grey
		// default.
		edt_calc_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View arg0, boolean arg1) {
				if(edt_calc_name.getText().toString().equals(str_name))
				{
					edt_calc_name.setText("");
					edt_calc_name.setTextColor(Color.BLACK);
				} 
				else if(((edt_calc_name.getText().toString()).trim()).equals(""))
				{
					edt_calc_name.setText(str_name);
					edt_calc_name.setTextColor(Color.GRAY);
				}
			}
		});
		
		
		final ImageButton btn_save=(ImageButton) findViewById(R.id.btn_save);
		// ACTION_DOWN plays the click and shows the pressed image; ACTION_UP restores the image
		// and saves. Returning false leaves the event unconsumed.
		btn_save.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				 switch (event.getAction()) {
                 case MotionEvent.ACTION_DOWN:
                	 soundManager.playSound(1);
                	 btn_save.setBackgroundResource(R.drawable.btn_save_tip_click);
                     break;
                 case MotionEvent.ACTION_UP:
                	 btn_save.setBackgroundResource(R.drawable.btn_save_tip);

                		 if(note_id==0) //insert
                    		{
                    			// The name field is saved as it stands, including the default name
                    			// if it was never edited. The empty strings fill columns this note
                    			// type does not use.
                    			dbh.insert_tip_notes("calc",edt_calc_name.getText().toString(), "", "","", "", "",formula,edt_note_content.getText().toString());
                    		}
                    		else //update
                    		{
                    			dbh.updateNotebyid("calc",edt_calc_name.getText().toString(), "", "","", "", "",formula,edt_note_content.getText().toString(),note_id);
                    		}

                		//then return to the note list
                    	Intent intent =new Intent();
                    	intent.setClass(WoodCalcNote.this, WoodCalcNoteList.class);
                    	startActivity(intent);
                    	finish();	
                     break;
				 }
				return false;
			}
		});
		
		
		final ImageButton btn_cancel=(ImageButton) findViewById(R.id.btn_cancel);
		// Cancel mirrors save's touch handling but writes nothing before returning to the list.
		btn_cancel.setOnTouchListener(new View.OnTouchListener() {
			
			
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
               	 soundManager.playSound(1);
               	 btn_cancel.setBackgroundResource(R.drawable.btn_cancel_tip_click);
                    break;
                case MotionEvent.ACTION_UP:
               	 btn_cancel.setBackgroundResource(R.drawable.btn_cancel_tip);
               	
				Intent intent =new Intent();
            	intent.setClass(WoodCalcNote.this,WoodCalcNoteList.class);
            	
            	
            	startActivity(intent);
            	finish();
                    break;
				}
				return false;
			}
		});
	}


	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.note_menu, menu);
		return true;
	}


	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Back clears the shared formula so the next new note starts empty, then opens the list
		 // instead of simply closing. Returning false means the default back handling does not
		 // also run.
		 if(keyCode==KeyEvent.KEYCODE_BACK)
		 {
			 //reset the shared formula
			 Constant.formula="";
			 Intent new_intent=new Intent();
		     new_intent.setClass(WoodCalcNote.this, WoodCalcNoteList.class);
		     startActivity(new_intent);
		     finish();
		     return false;
		 }
		 else
		 {
			 return super.onKeyDown(keyCode, event);
		 }
	}
	
	
	protected void onDestroy() {
		super.onDestroy();
		// Clears the formula again for exits that bypass the back key, such as save and cancel.
		Constant.formula="";
	}
	

}
