/*
 * Holds one note's name, type and numeric id, which are fixed at construction, plus a checked flag
 * that setIsChecked can change later.
 */
package com.cymetec.android.coolcalculator;

public class CalcNote {
	
	private String note_name;
	private int note_id;
	private String note_type;
	/**
	 * The only field with a setter.
	 */
	private boolean is_checked;
	
	public CalcNote(String note_name, String note_type, int note_id, boolean is_checked) {
		super();
		this.note_name = note_name;
		this.note_id = note_id;
		this.note_type = note_type;
		this.is_checked=is_checked;
	}
	public String getNoteName (){
		return note_name;
	}
	public String getNoteType (){
		return note_type;
	}
	public int getNoteID (){
		return note_id;
	}
	public boolean getIsChecked(){
		return is_checked;
	}
	public void setIsChecked(boolean isc){
		is_checked=isc;
	}

}
