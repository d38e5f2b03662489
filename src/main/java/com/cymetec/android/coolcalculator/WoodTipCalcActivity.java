/*
 * Tip-splitting screen that links six number fields, so that editing one recomputes the rest. It
 * works either forward, from bill, head count and tip to the totals (calc_down), or backward, from
 * a typed total to the tip it implies (calc_up). Each field's TextWatcher first rewrites its own
 * text through a formatter, then picks a direction from which widgets are enabled. The enabled
 * flags of edt_tip, edt_rad_per, edt_total_pay and edt_total_person are the screen's mode state,
 * and the button handlers switch modes by flipping them before recomputing. Results are written
 * back with setText, which fires further watchers, so calls can nest.
 */
package com.cymetec.android.coolcalculator;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cymetec.android.ext.BaseActivity;

public class WoodTipCalcActivity extends BaseActivity
{
	/**
	 * Sound id 1 is registered in onCreate as the wood click and is played at the start of every
	 * tap handler below.
	 */
	protected SoundManager soundManager = null;   // 音效管理物件
	
    protected ImageView btn_tip;     // 小費 on /off 按鈕
    protected ImageView btn_tip_left;
    protected ImageView btn_tip_right;
    protected EditText edt_tip; 
    /**
     * Made visible by btn_tip_left and hidden by btn_tip_right and by entering either total mode.
     */
    protected RelativeLayout rl_4;   // 泡泡圖
	
	protected ImageButton rad_10;    // 按鈕物件小費
	protected ImageButton rad_15;
	protected ImageButton rad_20;
	protected ImageButton rad_other;
	protected TextView txt_rad_10;        // 文字物件小費
	protected TextView txt_rad_15;
	protected TextView txt_rad_20;
	protected TextView txt_rad_other;
	
	protected EditText edt_total_amt;       // 食物總金額
	protected EditText edt_num_people;      // 人數
	protected EditText edt_rad_per;         // 其他百分比
	protected EditText edt_total_pay;       // 該付總金額
	protected EditText edt_total_person;    // 每人該付總金額
	protected ImageButton btn_save_note;    // 紀錄總和按鈕 
		
	/**
	 * Read by calc_down only when neither edt_tip nor edt_rad_per is enabled. The preset handlers
	 * set it to 0.1, 0.15 or 0.2; choosing "other" leaves it unchanged.
	 */
	protected double tip_per = 0.15;  // 預設小費為15% 
	/**
	 * Shared by both directions. Each run sets the bill and head count first, then one tip or
	 * total input, then reads the results it needs.
	 */
	protected TipCalculator tipcalc;
	/**
	 * Lets calc_up show at most one negative-tip warning at a time. It is created only when null,
	 * and cancelled and nulled once the tip is no longer negative.
	 */
	protected Toast toast = null;     // 限制條件警告訊息
	protected ImageButton btn_total_pay;    // 該付總金額
	protected ImageButton btn_total_person; // 每人該付總金額
	protected int note_id=0;
	protected String tip_note_name="";
	protected String tip_note_content="";
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
     
		soundManager = new SoundManager();
		soundManager.initSounds(getBaseContext());
		soundManager.addSound(1, R.raw.wood_click);
     
		// requestWindowFeature must run before the setContentView calls below, or Android rejects
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  //設定無標題
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  // 設定為完全 fullscreen 不顯示狀態列
		
        {
 	       // The _ad layout is used only when getIsSynchronous returns 1 and getNonPurchasedType()
 	       // has an entry for "wood". Any other sync value gets the plain layout.
 	       int syncValue = dbh.getIsSynchronous();
 		   if(syncValue == 1)
 		   {
 		     if(dbh.getNonPurchasedType().get("wood")==null)
 		     {
 		        setContentView(R.layout.wood_tip_calc);
 		     }
 		     else
 		     {
 			    setContentView(R.layout.wood_tip_calc_ad);
 		     }
 		   }
 		   else
 		   {
 			 setContentView(R.layout.wood_tip_calc);
 		   }
         }
	
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  // 直立模式
		
		edt_num_people = (EditText)findViewById(R.id.edt_num_people);
		edt_total_amt = (EditText)findViewById(R.id.edt_total_amt);
		edt_tip = (EditText)findViewById(R.id.edt_tip);
		edt_rad_per = (EditText)findViewById(R.id.edt_rad_per);
		edt_total_pay = (EditText)findViewById(R.id.edt_total_pay);
		edt_total_person = (EditText)findViewById(R.id.edt_total_person);

		btn_tip_right = (ImageView)findViewById(R.id.btn_tip_right);   
		btn_tip_left = (ImageView)findViewById(R.id.btn_tip_left);
		btn_tip = (ImageView)findViewById(R.id.btn_tip);
		rl_4 = (RelativeLayout)findViewById(R.id.rl_4);

		rad_10 = (ImageButton)findViewById(R.id.rad_10);
		rad_15 = (ImageButton)findViewById(R.id.rad_15);
		rad_20 = (ImageButton)findViewById(R.id.rad_20);
		rad_other = (ImageButton)findViewById(R.id.rad_other);
		
		txt_rad_10 = (TextView)findViewById(R.id.txt_rad_10);
		txt_rad_15 = (TextView)findViewById(R.id.txt_rad_15);
		txt_rad_20 = (TextView)findViewById(R.id.txt_rad_20);
		txt_rad_other = (TextView)findViewById(R.id.txt_rad_other);
		
		btn_total_pay = (ImageButton)findViewById(R.id.btn_total_pay);
		btn_total_person = (ImageButton)findViewById(R.id.btn_total_person);	
		
		btn_save_note = (ImageButton)findViewById(R.id.btn_save_note);
		
		// Must exist before bindControl, because the watchers attached there call calc_down and
		// calc_up, which use it.
		tipcalc = new TipCalculator();	
		
		bindControl();
 	}
	
	/**
	 * Forward pass: reads bill, head count and a tip source into tipcalc, then fills in tip, total
	 * and per-person fields. edt is the field that triggered the run, or null when a button did.
	 */
	private void calc_down(EditText edt) // 下到上計算
	{		
		// Only the triggering field must be non-empty, so clearing it stops recomputation while
		// other blank fields still count as zero. With edt null every clause passes, so
		// button-driven runs always recompute.
		if(  (edt!=edt_total_amt || !edt_total_amt.getText().toString().equals(""))
		  && (edt!=edt_num_people || !edt_num_people.getText().toString().equals(""))
		  && (edt!=edt_tip || !edt_tip.getText().toString().equals(""))
		  && (edt!=edt_rad_per || !edt_rad_per.getText().toString().equals(""))  )
		{		
			tipcalc.set_amount_of_bill(
				Double.parseDouble(setStr(edt_total_amt.getText().toString())));
			
			// A blank head count becomes 1. Writing "1" fires the head-count watcher, which starts
			// a nested pass before this one continues.
			if(edt_num_people.getText().toString().equals(""))
			{
				tipcalc.set_num_people(1);
				edt_num_people.setText("1");
			}
			else tipcalc.set_num_people(
				Integer.parseInt(edt_num_people.getText().toString()));	
	
			// The tip source follows the mode. If edt_tip is enabled, the typed amount is used. If
			// the custom-percent field is enabled, its value over 100 is used, e.g. "12.5" gives
			// 0.125. Otherwise the preset tip_per is used.
			if(edt_tip.isEnabled() )
			{
				tipcalc.set_tip_amount(
					Double.parseDouble(setStr(edt_tip.getText().toString())));
			}
			else 
			{
				if(edt_rad_per.isEnabled())
				{
					tipcalc.set_tip(
						Double.parseDouble(setStr(edt_rad_per.getText().toString()))/100);
					
					// Skipped for the field being typed in: setStr would turn "12." into "12" and
					// remove the dot the user just entered. The same reason applies to the checks
					// below.
					if(edt!=edt_rad_per)
						edt_rad_per.setText(format_text(setStr(edt_rad_per.getText().toString())));

				}
				else tipcalc.set_tip(tip_per);
				
				// The derived tip is written into the disabled edt_tip. Its watcher reruns
				// calc_down, which rewrites the same text, and the str_temp check ends the loop.
				double tip_amt = tipcalc.calc_tip_amount();
				edt_tip.setText(format_text(String.valueOf(tip_amt)));
			}
			
			// When edt is null, a blank bill is written back as "0" here.
			if(edt!=edt_total_amt)
				edt_total_amt.setText(format_text(setStr(edt_total_amt.getText().toString())));
			if(edt!=edt_num_people) 
				edt_num_people.setText(setStr(edt_num_people.getText().toString()));
			if(edt!=edt_tip) edt_tip.setText(format_text(setStr(edt_tip.getText().toString())));
			
			double total_pay = tipcalc.calc_total_pay_by_amount();
			double total_person = tipcalc.calc_total_per_person();
			edt_total_pay.setText(format_text(String.valueOf(total_pay)));
			edt_total_person.setText(format_text(String.valueOf(total_person)));
	
			// Keeps the caret at the end of the edited field. After a button press it goes to the
			// bill field.
			if(edt!=null) edt.setSelection(edt.getText().toString().length());
			else edt_total_amt.setSelection(edt_total_amt.getText().toString().length());
		}
	}
	
	/**
	 * Backward pass, used while one total field is the typed input. It derives the other total
	 * from that input and then derives the tip that bill and totals imply.
	 */
	private void calc_up(EditText edt) // 上到下計算
	{
		// The triggering field must be non-empty. A total field showing the R.string.enter_here
		// text counts as empty. At least one total must also hold text, so a run started from the
		// bill or head count waits until a total exists.
		if(  (edt!=edt_total_amt || !edt_total_amt.getText().toString().equals(""))
		  && (edt!=edt_num_people || !edt_num_people.getText().toString().equals(""))
		  && (edt!=edt_total_person || (!edt_total_person.getText().toString().equals("")
				  && !edt_total_person.getText().toString().equals(getResources().getString(R.string.enter_here)))   )
		  && (edt!=edt_total_pay || (!edt_total_pay.getText().toString().equals("")
		    	     && !edt_total_pay.getText().toString().equals(getResources().getString(R.string.enter_here))))
		  && (!edt_total_pay.getText().toString().equals("") 
				  || !edt_total_person.getText().toString().equals(""))   )
		{		
			tipcalc.set_amount_of_bill(
				Double.parseDouble(setStr(edt_total_amt.getText().toString())));
			
			if(edt_num_people.getText().toString().equals(""))
			{
				tipcalc.set_num_people(1);
				edt_num_people.setText("1");
			}
			else tipcalc.set_num_people(
				Integer.parseInt(edt_num_people.getText().toString()));	
	
			// A changed head count recomputes from whichever total is the enabled input, e.g. the
			// per-person share when total_pay is typed.
			if(edt==edt_total_pay || (edt==edt_num_people && edt_total_pay.isEnabled()) )
			{
				tipcalc.set_total_pay(
					Double.parseDouble(setStr(edt_total_pay.getText().toString())));
					
					double total_person = tipcalc.calc_total_per_person();
					edt_total_person.setText(format_text(String.valueOf(total_person)));
			}
			
			if(edt==edt_total_person || (edt==edt_num_people && edt_total_person.isEnabled()) )
			{
				tipcalc.set_total_per_person(
					Double.parseDouble(setStr(edt_total_person.getText().toString())));
			
					double total_pay = tipcalc.calc_total_pay_by_person();
					edt_total_pay.setText(format_text(String.valueOf(total_pay)));
			}
			
			// Unlike calc_down, these rewrites go through setStr only, without format_text.
			if(edt!=edt_total_amt)
				edt_total_amt.setText(setStr(edt_total_amt.getText().toString()));
			if(edt!=edt_num_people) 
				edt_num_people.setText(setStr(edt_num_people.getText().toString()));
			
			 // A negative result turns the tip red and raises the warning toast. A later
			 // non-negative result cancels it and restores black.
			 double tip_amt = tipcalc.calc_tip_amount_by_total();
			
			 if(tip_amt <0)
			 {
				 if(toast==null)
				 {
					 toast = Toast.makeText(getApplicationContext(), 
					    getResources().getString(R.string.tip_error), Toast.LENGTH_LONG);
					 toast.setGravity(Gravity.CENTER, 0, 0);
					 toast.show();
				 }
				
				 edt_tip.setTextColor(Color.RED);
			 }
			 else 
			 {
				 if(toast!=null)
				 {
					 toast.cancel();
					 toast = null;
				 }
					
			     edt_tip.setTextColor(Color.BLACK);
			 }
		
		     // The tip is written even when negative. edt_tip is disabled in this mode, and its
		     // watcher does not call calc_down while a total is enabled, so nothing feeds back.
		     edt_tip.setText(format_text(String.valueOf(tip_amt)));
			
			 if(edt!=null) edt.setSelection(edt.getText().toString().length());
			 else edt_total_amt.setSelection(edt_total_amt.getText().toString().length());		
		}
	}
	
	/**
	 * Drops a fractional part made only of zeros, as String.valueOf(double) adds to whole numbers:
	 * "15.0" -> "15", "15.00" -> "15". "15.50" is left as is.
	 */
	public String format_text(String str)
	{
		return str.replaceAll("\\.0+$", "");
	}
	
	/**
	 * Turns field text into something parseDouble accepts. Empty text or a lone "-" becomes "0",
	 * so blank fields count as zero. Digits followed by a minus lose the minus, "12-" -> "12". A
	 * trailing dot is dropped, "12." -> "12", because splitting
	 * on "." yields one part only when nothing follows the dot. Text with an E exponent is left as
	 * is.
	 */
	private String setStr(String str)
	{
		if(str.equals("") || str.equals("-")) str = "0";
		else if(str.matches("\\d+-")) str = str.replace("-", "");
		else if((str.indexOf(".") > 0)   // 小數點只能有一個
		 && (str.split("\\.").length == 1)
		 && (str.indexOf("E")<0) )  // Android科學記號E符號
		{
				str = str.substring(0, str.length() - 1);
		}
			
		return str;
	}
	
	/**
	 * Head-count formatter run on each edit. Text starting with "." or "0" is cleared, e.g. ".5"
	 * or "05" -> "". An empty head count fails calc_down's and calc_up's guards, so nothing
	 * recomputes until a valid count is typed.
	 */
	public String format_num_of_people(String str)
	{
	    if(str.indexOf(".")==0 || str.indexOf("0")==0) 
		str = "";    // .111	or  0.011
	    else if((str.indexOf(".") > 0)   // 小數點只能有一個
		 && (str.indexOf(".") == str.length()-1)
		 && (str.indexOf("E")<0) )  // Android科學記號E符號   1. => 1
		{
				// Reached only when the first dot is the last character, e.g. "3." -> "3".
				str = str.substring(0, str.length() - 1);
		}
		return str;
	}
	
	/**
	 * Decimal formatter for the money and percent fields. ".5" becomes "0.5", and runs of leading
	 * zeros shrink to one, e.g. "0005" -> "05" and "000000." -> "0.".
	 */
	public String format_decimal(String str)
	{
		if(str.indexOf(".")==0) str = "0" + str;   // .111	  => 0.111
		else    // 0.000001% , .0000001%
		{
			str = str.replaceAll("^0+", "0");   // 000000. => 0.
			
			// A dot followed by digits keeps at most two decimals, by truncation and not rounding:
			// "12.345" -> "12.34". "12." splits into one part and is kept, so typing can continue.
			if((str.indexOf(".") > 0)     // 0.000001, .0000001
			 && (str.indexOf("E")<0)    // Android科學記號E符號
			 && str.split("\\.").length!=1)
			{
				// 小數最多保留兩位
				if(str.split("\\.")[1].length()>2)
					str = str.split("\\.")[0] + "." + str.split("\\.")[1].substring(0, 2);
			}
		}
		return str;
	}
	
	/**
	 * Wires six watchers and the mode buttons. Each handler sets widget enabled flags before
	 * calling calc_down, because calc_down and the watchers pick their path from those flags.
	 */
	public void bindControl()
	{	
		edt_total_amt.addTextChangedListener(edt_total_amt_watcher);
		edt_num_people.addTextChangedListener(edt_num_people_watcher);
		edt_rad_per.addTextChangedListener(edt_rad_per_watcher);
		edt_tip.addTextChangedListener(edt_tip_watcher);
		edt_total_pay.addTextChangedListener(edt_total_pay_watcher);
		edt_total_person.addTextChangedListener(edt_total_person_watcher);
		
		// Switches to a typed tip amount: the tip field is enabled with "0", the percent panel is
		// hidden and both totals are locked.
		btn_tip_right.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				 soundManager.playSound(1);
				 
				 btn_tip.setBackgroundResource(R.drawable.tip_btn_o_1);
				 edt_tip.setEnabled(true);
				 edt_tip.setText("0");
				 rl_4.setVisibility(View.GONE);
				 edt_total_person.setEnabled(false);
				 edt_total_pay.setEnabled(false);
				 btn_total_pay.setBackgroundResource(R.drawable.total_to_pay_unclick);
				 btn_total_person.setBackgroundResource(R.drawable.total_per_unclick);
				 
				 // The explicit pass is needed because the setText("0") above fires the tip
				 // watcher before the totals are disabled. If a total was enabled then, the
				 // watcher skipped calc_down.
				 calc_down(edt_tip );
			}
		});
		
		// Switches to percentage tips. Clearing edt_tip makes calc_down take the rate from
		// edt_rad_per or tip_per.
		btn_tip_left.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				 soundManager.playSound(1);
				 
				 btn_tip.setBackgroundResource(R.drawable.tip_btn_o_2);
				 edt_tip.setEnabled(false);
				 edt_tip.setText("");
				 rl_4.setVisibility(View.VISIBLE); 
				 edt_total_person.setEnabled(false);
				 edt_total_pay.setEnabled(false);
				 btn_total_pay.setBackgroundResource(R.drawable.total_to_pay_unclick);
				 btn_total_person.setBackgroundResource(R.drawable.total_per_unclick);
					
				 calc_down(null);
			}
		});

		// Preset 10%. Disabling and clearing edt_rad_per fires its watcher, whose calc_down fails
		// the guard on the empty text. tip_per must then be set before the explicit
		// calc_down(null).
		rad_10.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				 soundManager.playSound(1);
				 
				 rad_10.setBackgroundResource(R.drawable.rad_select_o_1);
				 rad_15.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_20.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_other.setBackgroundResource(R.drawable.rad_unselect_o_1);		
									 
				 edt_rad_per.setEnabled(false);
				 edt_rad_per.setText("");
				 
				 tip_per = 0.1;
				 
				 calc_down(null);
			}
		});
		
		rad_15.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				 soundManager.playSound(1);
				 
				 rad_10.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_15.setBackgroundResource(R.drawable.rad_select_o_1);
				 rad_20.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_other.setBackgroundResource(R.drawable.rad_unselect_o_1);		
									
				 edt_rad_per.setEnabled(false);
				 edt_rad_per.setText("");
				 
				 tip_per = 0.15;
				 
				 calc_down(null);
			}
		});
		
		rad_20.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				 soundManager.playSound(1);
				 
				 rad_10.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_15.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_20.setBackgroundResource(R.drawable.rad_select_o_1);
				 rad_other.setBackgroundResource(R.drawable.rad_unselect_o_1);	
									 
				 edt_rad_per.setEnabled(false);
				 edt_rad_per.setText("");
				 
				 tip_per = 0.2;
					 
				 calc_down(null);
			}
		});
		
		// Custom rate. Writing "0" fires the rate watcher once, and the explicit call recomputes
		// again with edt_rad_per as the triggering field.
		rad_other.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				 soundManager.playSound(1);
				 
				 rad_10.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_15.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_20.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_other.setBackgroundResource(R.drawable.rad_select_o_1);	
									 
				 edt_rad_per.setEnabled(true);
				 edt_rad_per.setText("0");
				 
				 calc_down( edt_rad_per );
			}
		});
		
		// The text labels repeat their matching preset buttons' handlers, so either can be tapped.
		txt_rad_10.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				 soundManager.playSound(1);
				 
				 rad_10.setBackgroundResource(R.drawable.rad_select_o_1);
				 rad_15.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_20.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_other.setBackgroundResource(R.drawable.rad_unselect_o_1);		
									 
				 edt_rad_per.setEnabled(false);
				 edt_rad_per.setText("");
				 
				 tip_per = 0.1;
				 
				 calc_down(null);
			}
		});
		
		txt_rad_15.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				 soundManager.playSound(1);
				 
				 rad_10.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_15.setBackgroundResource(R.drawable.rad_select_o_1);
				 rad_20.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_other.setBackgroundResource(R.drawable.rad_unselect_o_1);		
									
				 edt_rad_per.setEnabled(false);
				 edt_rad_per.setText("");
				 
				 tip_per = 0.15;
				 
				 calc_down(null);
			}
		});
		
		txt_rad_20.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				 soundManager.playSound(1);
				 
				 rad_10.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_15.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_20.setBackgroundResource(R.drawable.rad_select_o_1);
				 rad_other.setBackgroundResource(R.drawable.rad_unselect_o_1);	
									 
				 edt_rad_per.setEnabled(false);
				 edt_rad_per.setText("");
				 
				 tip_per = 0.2;
					 
				 calc_down(null);
			}
		});
		
		txt_rad_other.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				 soundManager.playSound(1);
				 
				 rad_10.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_15.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_20.setBackgroundResource(R.drawable.rad_unselect_o_1);
				 rad_other.setBackgroundResource(R.drawable.rad_select_o_1);	
									 
				 edt_rad_per.setEnabled(true);
				 edt_rad_per.setText("0");
				 
				 calc_down( edt_rad_per );
			}
		});
		
		// Toggles total-pay input mode. On entry, the tip is switched off, the panel hidden and
		// both totals cleared. The cleared pay field fails calc_up's guard, and the disabled
		// per-person field's watcher does nothing.
		btn_total_pay.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				 soundManager.playSound(1);
				 
				 if(!edt_total_pay.isEnabled())
				 {
				    edt_total_pay.setEnabled(true);
				    edt_total_person.setEnabled(false);
				    
				    btn_total_pay.setBackgroundResource(R.drawable.total_to_pay_click);
				    btn_total_person.setBackgroundResource(R.drawable.total_per_unclick);
				    
				    // 清除小費面板數值和關閉狀態
				    btn_tip.setBackgroundResource(R.drawable.tip_btn_o_1);
					edt_tip.setEnabled(false);
					edt_tip.setText("");
					rl_4.setVisibility(View.GONE);
					
					edt_total_pay.setText("");
					edt_total_person.setText("");
				 }
				 else 
				 {
					  // On leaving, edt_tip is re-enabled while still holding the tip that calc_up
					  // derived. calc_down then treats that value as a typed tip amount.
					  btn_total_pay.setBackgroundResource(R.drawable.total_to_pay_unclick);
					  edt_tip.setEnabled(true);
					  edt_total_pay.setEnabled(false);

					  calc_down(null);
				 }
			}
		});
		
		// Mirror of the total-pay toggle, with the per-person field as the input.
		btn_total_person.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				 soundManager.playSound(1);
				 
				 if(!edt_total_person.isEnabled())
				 {
				    edt_total_person.setEnabled(true);
				    edt_total_pay.setEnabled(false);
				    
				    btn_total_person.setBackgroundResource(R.drawable.total_per_click);
				    btn_total_pay.setBackgroundResource(R.drawable.total_to_pay_unclick);
				    
				    // 清除小費面板數值和關閉狀態
				    btn_tip.setBackgroundResource(R.drawable.tip_btn_o_1);
					edt_tip.setEnabled(false);
					edt_tip.setText("");
					rl_4.setVisibility(View.GONE);
					
					edt_total_pay.setText("");
					edt_total_person.setText("");
				 }
				 else 
				 {
					  btn_total_person.setBackgroundResource(R.drawable.total_per_unclick);
					  edt_tip.setEnabled(true);
					  edt_total_person.setEnabled(false);

					  calc_down(null);
				 }
			}
		});
		
		// Pressed image and sound on touch down. On release, the five values are passed to
		// SaveTipNote through setStr, so blanks arrive as "0", and this screen is finished.
		btn_save_note.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(android.view.View v, MotionEvent event)
			{
				switch (event.getAction()) 
		        {
		           case MotionEvent.ACTION_DOWN: //touch 
		        	     btn_save_note.setBackgroundResource(R.drawable.btn_save_note_click);
		        	     soundManager.playSound(1);
			             break;
		           case MotionEvent.ACTION_UP: 
		        	     btn_save_note.setBackgroundResource(R.drawable.btn_save_note);
		        	     Intent intent = new Intent();
					     intent.setClass(WoodTipCalcActivity.this, SaveTipNote.class);
					     Bundle bundle = new Bundle(); //儲存用
					     
					     bundle.putString("total_amt", setStr(edt_total_amt.getText().toString()) );
					     bundle.putString("num_people",  setStr(edt_num_people.getText().toString()));
					     bundle.putString("tip_amt", setStr(edt_tip.getText().toString()) );
					     bundle.putString("total_pay", setStr(edt_total_pay.getText().toString()) );
					     bundle.putString("total_person", setStr(edt_total_person.getText().toString()) );
					     
					     intent.putExtras(bundle);   //將Bundle丟進去   
					     startActivity(intent);
					     finish();
		        	     break;
		           case MotionEvent.ACTION_CANCEL:

		                break;
		          default:
		        }
		        // Returning false passes each event on to the button's own touch handling.
		        // ACTION_UP reaches this listener only if that handling consumed ACTION_DOWN.
		        return false;
			}
		});		
	}
	
	/**
	 * Inflates note_menu; returning true makes the menu show.
	 */
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.note_menu, menu);    
		return true;
	}
	
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	     boolean result = false ;
	 
	     // Handle the back button 
	     if(keyCode == KeyEvent.KEYCODE_BACK) {        
	          Intent new_intent = new Intent();
	          new_intent.setClass(WoodTipCalcActivity.this, CoolCalculatorActivity.class);
	          startActivity(new_intent);
              finish();
	     }
	     else result = super.onKeyDown(keyCode, event);
	  
	    return result;
	}
	
	/**
	 * Every watcher follows one pattern. str_temp holds the last text the watcher wrote, so the
	 * afterTextChanged fired by its own setText sees equal text and stops instead of looping.
	 */
	private TextWatcher edt_total_amt_watcher = new TextWatcher()
	{
    	private String str_temp = "";
    	
    	public void afterTextChanged(Editable s) 
    	{
    		String str = s.toString();
        	if(!str.equals(str_temp))
        	{
        		str_temp=format_decimal(str);
        		edt_total_amt.setText(str_temp);
        		edt_total_amt.setSelection(str_temp.length());
        		
        		// Forward while no total field is the input; otherwise the bill change is applied
        		// backward from the typed total.
        		if(!edt_total_person.isEnabled() && !edt_total_pay.isEnabled())
        		 calc_down(edt_total_amt);
        		else  calc_up(edt_total_amt);
        	  }
    	}
    	  
    	public void beforeTextChanged(CharSequence s, int start, 
    			int count,int after) {}
    	public void onTextChanged(CharSequence s,int start, 
    			int before, int count) {}
    };
    
    private TextWatcher edt_num_people_watcher = new TextWatcher()
	{
    	private String str_temp = "";
    	
    	public void afterTextChanged(Editable s) 
    	{
    		String str = s.toString();
        	if(!str.equals(str_temp))
        	{
        		  str_temp=format_num_of_people(str);
        		  edt_num_people.setText(str_temp);
        		  edt_num_people.setSelection(str_temp.length());
        		  
        		  if(!edt_total_person.isEnabled() && !edt_total_pay.isEnabled())
              		calc_down(edt_num_people);
              	  else calc_up(edt_num_people);
        	 }
    	}
    	  
    	public void beforeTextChanged(CharSequence s, int start, 
    			int count,int after) {}
    	public void onTextChanged(CharSequence s,int start, 
    			int before, int count) {}
    };
    
    private TextWatcher edt_tip_watcher = new TextWatcher()
	{
    	private String str_temp = "";
    	
    	public void afterTextChanged(Editable s) 
    	{
    		String str = s.toString();
        	if(!str.equals(str_temp))
        	{
        		str_temp=format_decimal(str);
      		    edt_tip.setText(str_temp);
      		    edt_tip.setSelection(str_temp.length());
      		    
      		    // Only forward mode recomputes from the tip. In total modes edt_tip is calc_up's
      		    // output and must not start a forward pass.
      		    if(!edt_total_person.isEnabled() && !edt_total_pay.isEnabled())
          		   calc_down(edt_tip);
          	}
         }
     	  
     	public void beforeTextChanged(CharSequence s, int start, 
     			int count,int after) {}
     	public void onTextChanged(CharSequence s,int start, 
     			int before, int count) {}
    };
    
    private TextWatcher edt_total_pay_watcher = new TextWatcher()
	{
    	private String str_temp = "";
    	
    	public void afterTextChanged(Editable s) 
    	{
    		String str = s.toString();
        	if(!str.equals(str_temp))
        	{
        		str_temp=format_decimal(str);
      		    edt_total_pay.setText(str_temp);
      		    edt_total_pay.setSelection(str_temp.length());
      		    
      		    // Only the enabled total is typed; the other one is calc_up's output and must not
      		    // feed back, or its rounded share rewrites the typed total (130 / 3 -> 129.99).
      		    if(edt_total_pay.isEnabled()) calc_up(edt_total_pay);
         	}
    	}
    	  
    	public void beforeTextChanged(CharSequence s, int start, 
    			int count,int after) {}
    	public void onTextChanged(CharSequence s,int start, 
    			int before, int count) {}
    };
    
    private TextWatcher edt_total_person_watcher = new TextWatcher()
	{
    	private String str_temp = "";
    	
    	public void afterTextChanged(Editable s) 
    	{
    		String str = s.toString();
        	if(!str.equals(str_temp))
        	{
        		str_temp=format_decimal(str);
      		    edt_total_person.setText(str_temp);
      		    edt_total_person.setSelection(str_temp.length());
      		    
      		    // The disabled per-person field is calc_up's output, so it is recomputed only
      		    // while it is the typed input.
      		    if(edt_total_person.isEnabled()) calc_up(edt_total_person);
        	}
    	}
    	  
    	public void beforeTextChanged(CharSequence s, int start, 
    			int count,int after) {}
    	public void onTextChanged(CharSequence s,int start, 
    			int before, int count) {}
    };
    
    private TextWatcher edt_rad_per_watcher = new TextWatcher()
	{
    	private String str_temp = "";
    	
    	public void afterTextChanged(Editable s) 
    	{
    		String str = s.toString();
        	if(!str.equals(str_temp))
        	{
        		str_temp=format_decimal(str);
        		edt_rad_per.setText(str_temp);
        		edt_rad_per.setSelection(str_temp.length());
        		
        		// Runs even when the field is disabled. The presets write "" here, which fails
        		// calc_down's guard for this field, so their clearing does not recompute.
        		calc_down(edt_rad_per);
         	}
    	}
    	  
    	public void beforeTextChanged(CharSequence s, int start, 
    			int count,int after) {}
    	public void onTextChanged(CharSequence s,int start, 
    			int before, int count) {}
    };
}
