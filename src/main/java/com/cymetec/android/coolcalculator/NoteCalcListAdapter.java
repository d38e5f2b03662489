/*
 * Binds a list of CalcNote items to rows that each show a shortened note name and a checkbox.
 * Checkbox changes are written back into WoodCalcNoteList.arr_note by row position.
 */
package com.cymetec.android.coolcalculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

public class NoteCalcListAdapter extends ArrayAdapter<CalcNote> {
	private int resourceId;
	public NoteCalcListAdapter(Context context, int textViewResourceId,
	        List<CalcNote> objects) {
		super(context, textViewResourceId, objects);
		this.resourceId = textViewResourceId;
	}
	public View getView(final int position, View convertView, ViewGroup parent) {
		
	    CalcNote note = getItem(position);
	    LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
	            Context.LAYOUT_INFLATER_SERVICE);
	    
	    // Each call inflates a new row from resourceId, so the listener set below belongs to this
	    // row only.
	    View noteListItem = mInflater.inflate(resourceId, null);
			
	    String NoteName = note.getNoteName();

	    //if too long, truncate it
	    if(NoteName.length() > 26) {
	    	NoteName = (NoteName.substring(0, 25)) + "...";
	    }
	    final CheckBox chk = (CheckBox)noteListItem.findViewById(R.id.chk_note);
	    final TextView txt = (TextView)noteListItem.findViewById(R.id.txt_note);
	    
	    txt.setText(NoteName);
	    chk.setChecked(note.getIsChecked());
	    chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked){
					// This updates the static list by position rather than the adapter's own item,
					// so this adapter's list must be in the same order as
					// WoodCalcNoteList.arr_note.
					WoodCalcNoteList.arr_note.get(position).setIsChecked(true);
				} else {	
					WoodCalcNoteList.arr_note.get(position).setIsChecked(false);
				}
			}
	    });
	    
	    return noteListItem;
	}	
}
