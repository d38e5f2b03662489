/*
 * Holds the inputs and results of a tip split and derives each result from the others. Every money
 * setter rounds to two decimals through format_num, and each calc method stores its result through
 * a setter, so results are rounded too. The caller picks the order of calls. For a percentage tip,
 * call calc_tip_amount, then calc_total_pay_by_amount, then calc_total_per_person. When the total
 * is already known, call calc_tip_amount_by_total instead.
 */
package com.cymetec.android.coolcalculator;

import java.math.BigDecimal;

public class TipCalculator {

	private double amount_of_bill = 0;
	/**
	 * The tip is used as a fraction of the bill, not a percent: 0.15 on a 40.00 bill gives a tip
	 * amount of 6.00.
	 */
	private double tip = 0;
	private int num_people = 1;
	private double tip_amount = 0;
	private double total_pay = 0;
	private double total_per_person = 0;
	
	private boolean is_use_tip_percent = true;
	
	public void set_is_use_tip_percent(boolean is_use){
		this.is_use_tip_percent = is_use;
	}
	
	public boolean get_is_use_tip_percent(){
		return this.is_use_tip_percent;
	}
	
	public void set_amount_of_bill(double amt){
		amt = this.format_num(amt);
		this.amount_of_bill = amt;
	}
	
	public double get_amount_of_bill(){
		return this.amount_of_bill;
	}
	
	public void set_tip_amount(double amt){
		amt = this.format_num(amt);
		this.tip_amount = amt;
	}
	
	public double get_tip_amount(){
		return this.tip_amount;
	}
	
	public void set_total_pay(double amt){
		amt = this.format_num(amt);
		this.total_pay = amt;
	}
	
	public double get_total_pay(){
		return this.total_pay;
	}
	
	public void set_total_per_person(double amt){
		amt = this.format_num(amt);
		this.total_per_person = amt;
	}
	
	public double get_total_per_person(){
		return this.total_per_person;
	}
	
	public void set_num_people(int amt){
		// A count of zero or less becomes 1, which keeps calc_total_per_person from dividing by
		// zero.
		if(amt<=0){
			this.num_people = 1;
		}else{
			this.num_people = amt;
		}
	}
	
	public int get_num_people(){
		return this.num_people;
	}
	
	public void set_tip(double amt){
		amt = this.format_num(amt);
		this.tip = amt;
	}
	
	public double get_tip(){
		return this.tip;
	}
	
	public double calc_tip_amount(){
		this.set_tip_amount(this.amount_of_bill * this.get_tip());
		return this.get_tip_amount();
	}
	
	public double calc_tip_amount_by_total(){
		this.set_tip_amount(this.get_total_pay() - this.get_amount_of_bill());
		return this.get_tip_amount();
	}
	
	public double calc_total_pay_by_amount(){
		this.set_total_pay(this.get_amount_of_bill() + this.get_tip_amount());
		return this.get_total_pay();
	}
	
	public double calc_total_pay_by_person(){
		this.set_total_pay(this.get_total_per_person() * this.get_num_people());
		return this.get_total_pay();
	}
	
	public double calc_total_per_person(){
		// For example, 100.00 split over 3 people is 33.333..., which is stored as 33.33.
		this.set_total_per_person(this.get_total_pay()/this.get_num_people());
		return this.get_total_per_person();
	}
	
	public double format_num(double num){
    	
    	// Rounds half up to two decimals, starting from the double's exact binary value. For
    	// example, 12.3456 becomes 12.35.
    	BigDecimal bd1 = new BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP);
    	
    	 return bd1.doubleValue(); 
    		
    }
	//this is a function to reset all the data of this class
	public void clear_data(){
		this.amount_of_bill = 0;
		this.tip = 0;
		this.num_people = 1;
		this.tip_amount = 0;
		this.total_pay = 0;
		this.total_per_person = 0;
		
		this.is_use_tip_percent = true;
	}	
}
