/*
 * Lists every saved note and lets the user delete the checked notes or open one. bindList rebuilds
 * the static arr_note from dbh.getAllNotes and attaches a new adapter. The delete button asks for
 * confirmation, removes each checked note, and then calls bindList again. Tapping a row opens
 * SaveTipNote for type "tip" and WoodCalcNote for any other type, passing the id in the "id"
 * extra. Back returns to CoolCalculatorActivity.
 */
package com.cymetec.android.coolcalculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.cymetec.android.ext.BaseActivity;

import java.util.ArrayList;
import java.util.Hashtable;

public class WoodCalcNoteList extends BaseActivity{
	

	protected ListView lst_note;
	protected ImageButton btn_delete;
	
	/**
	 * Static list shared with the adapter. Each entry's checked flag is read when deleting, and
	 * each bindList call rebuilds every entry with the flag false.
	 */
	public static ArrayList<CalcNote> arr_note=new ArrayList<CalcNote>();
	
	protected SoundManager soundManager=null;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		soundManager = new SoundManager();
        soundManager.initSounds(getBaseContext());
        soundManager.addSound(1, R.raw.wood_click);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Uses the same layout rule as WoodCalcNote: the ad layout only when the synchronous flag
		// is 1 and a "wood" entry exists.
		int isSynchronous = dbh.getIsSynchronous();
    	if(isSynchronous!=1){
    		setContentView(R.layout.wood_calc_note);
    	}
    	else{
    		Hashtable<String, Object> hs=dbh.getNonPurchasedType();
    	    if(hs.get("wood")==null){
    	    	setContentView(R.layout.wood_calc_note);
    	    }
    	    else{
    	    	setContentView(R.layout.wood_calc_note_ad);
    	    }
    	}
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// lst_note must be found before bindList, which sets its adapter and click listener.
		lst_note=(ListView) findViewById(R.id.notelist);
		bindList();
		
		btn_delete=(ImageButton) findViewById(R.id.btn_delete);
		// The list is only changed on the dialog's "Yes" button; "No" just dismisses the dialog.
		btn_delete.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View arg0, MotionEvent event) {
				 switch (event.getAction()) {
                 case MotionEvent.ACTION_DOWN:
                	 soundManager.playSound(1);
                	 btn_delete.setBackgroundResource(R.drawable.btn_del_click);
                     break;
                 case MotionEvent.ACTION_UP:
                	 btn_delete.setBackgroundResource(R.drawable.btn_del_unclick);
                	 
                	 AlertDialog.Builder builder=new AlertDialog.Builder(WoodCalcNoteList.this);
                 	builder.setMessage(getResources().getString(R.string.delete_notes_msg))
                 	.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Deletes by each checked entry's stored id. The following bindList
							// reloads from the database, so the deleted rows vanish and the
							// remaining checks reset.
							for(int i=0;i<arr_note.size();i++)
                         	{
                         		if(arr_note.get(i).getIsChecked())
                         		{
                         			dbh.deleteNoteByID(arr_note.get(i).getNoteID());
                         		}
                         	}
                         	bindList();
						}
					}).setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
                	 
                     break;
				 }
				return false;
			}
		});
		
	}
	
	public void bindList()
	{
		// Clearing first keeps repeated calls, such as the one after a delete, from duplicating
		// entries.
		arr_note.clear();
		ArrayList<Hashtable<String, Object>> arr=dbh.getAllNotes();
		int id;String tip_note_name;String note_type;
		for(int i=0;i<arr.size();i++){
			// The id is parsed from its string form. Each row must carry the id, tip_note_name and
			// note_type keys.
			id=Integer.parseInt(arr.get(i).get("id").toString());
			tip_note_name=arr.get(i).get("tip_note_name").toString();
			note_type=arr.get(i).get("note_type").toString();
			CalcNote cn=new CalcNote(tip_note_name, note_type, id,false);
			arr_note.add(cn);
			}
		
			// A new adapter is built on every call so the ListView reflects the freshly reloaded
			// arr_note.
			NoteCalcListAdapter adapter=new NoteCalcListAdapter(WoodCalcNoteList.this, R.layout.wood_note_listview, arr_note);
			lst_note.setAdapter(adapter);
			lst_note.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				
				public void onItemClick(AdapterView<?> parent,View view,int position,long id){
					// The position indexes arr_note directly because the adapter was built from
					// that same list in the same order.
					CalcNote cn=arr_note.get(position);
					if(cn.getNoteType().equals("tip"))
					{
						//return to the TIP Note
						Intent intent =new Intent();
						intent.setClass(WoodCalcNoteList.this, SaveTipNote.class);
						Bundle b=new Bundle();
						b.putInt("id", cn.getNoteID());
						intent.putExtras(b);
						startActivity(intent);
						finish();
					}
					else
					{
						// go to the calc Note
						Intent intent =new Intent();
						intent.setClass(WoodCalcNoteList.this, WoodCalcNote.class);
						Bundle b=new Bundle();
						// The "id" key must match the one WoodCalcNote.bindC reads, or the note
						// opens as a new one.
						b.putInt("id", cn.getNoteID());
						intent.putExtras(b);
						startActivity(intent);
						finish();
					}
				}
			});
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.note_list_menu, menu);
		return true;
	}

	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Back goes to the main calculator screen rather than the previous screen, because every
		 // screen that opens this list finishes itself.
		 if(keyCode==KeyEvent.KEYCODE_BACK)
		 {
			 Intent new_intent=new Intent();
		     new_intent.setClass(WoodCalcNoteList.this, CoolCalculatorActivity.class);
		     startActivity(new_intent);
		     finish();
		     return false;
		 }
		 else
		 {
			 return super.onKeyDown(keyCode, event);
		 }
	 }
	
}
