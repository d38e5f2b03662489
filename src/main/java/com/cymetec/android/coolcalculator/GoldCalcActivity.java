/*
 * Runs a gold-themed calculator screen that shows either a basic portrait keypad or a scientific
 * landscape keypad, then attaches a touch listener to every key. Each listener swaps in a pressed
 * image and does the key's work on ACTION_DOWN, then restores the normal image on ACTION_UP. Key
 * presses are turned into tokens and passed to the inherited appendInputStr, doAction, addBrackets
 * and disBrackets methods of CalculatorActivity. The static flag Constant.IS_BASIC records which
 * layout is active. onConfigurationChanged flips that flag and restarts the activity, and onCreate
 * reads it again when isOrientation equals "0". A layout must be set with setContentView before
 * the bind methods run, because they look up views by id.
 */
package com.cymetec.android.coolcalculator;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Activity for the gold theme. It adds only the layout choice, the key images and the mapping from
 * keys to calculator tokens; the inherited button fields, textview, isNormal, isOrientation and
 * soundManager hold all other state.
 */
public class GoldCalcActivity extends CalculatorActivity {

	/**
	 * Chooses and inflates the layout, binds its keys and then finds the display view. The layout
	 * is chosen by one of two routes, depending on whether isOrientation equals "0".
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass runs first because soundManager and isOrientation, which are inherited,
		// are read right after this call.
		super.onCreate(savedInstanceState);
		
		// Registers the gold theme's raw sound with the inherited soundManager under id 1.
		soundManager.addSound(1, R.raw.gold);		
		// Reads the orientation in effect now, so the first layout matches how the device is held
		// at launch rather than waiting for a change callback.
		Configuration newConfig = getResources().getConfiguration();
		
		// When isOrientation is anything other than "0", the device's current orientation picks
		// the layout and IS_BASIC is overwritten to match it. When it is "0", the stored IS_BASIC
		// value picks the layout and the screen is locked to the matching orientation.
		if (!isOrientation.equals("0")) {
			if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
				setContentView(R.layout.sgold);
				// isNormal is set to false only on the landscape routes; the portrait routes leave
				// it as it was.
				isNormal = false;
				Constant.IS_BASIC = false;
				// The "landscape" argument makes bindButtonClick use the gold_h_ image set. The
				// scientific keys are bound only after sgold is inflated, because their ids are
				// looked up in that layout.
				bindButtonClick("landscape");
				bindSButtonClick();
			} else {
				// IS_BASIC is set to true here, so a later rotation to landscape matches the first
				// branch of onConfigurationChanged and causes a restart.
				Constant.IS_BASIC = true;
				setContentView(R.layout.gold);
				bindButtonClick("portrait");
			}
		} else {
			// Here the stored flag decides the layout. For example, if the previous instance set
			// IS_BASIC to false before restarting, this instance loads sgold and locks the screen
			// to landscape.
			if(!Constant.IS_BASIC){
				setContentView(R.layout.sgold);
				// Locking to landscape matches the flag already set. If a configuration change is
				// delivered for this request, onConfigurationChanged finds landscape with IS_BASIC
				// false, and nothing restarts.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				isNormal = false;
				bindButtonClick("landscape");
				bindSButtonClick();
			} else {
				setContentView(R.layout.gold);
				// Locks the screen to portrait, which matches IS_BASIC being true, so the portrait
				// branch of onConfigurationChanged does not fire for this request.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				bindButtonClick("portrait");
			}
		}
		
		// Runs after whichever layout was inflated, so both gold and sgold need a view with id
		// text1, or textview is null.
		textview = (TextView)findViewById(R.id.text1);
	}
	/**
	 * A restart happens in only two mismatched states: landscape while IS_BASIC is true, and
	 * portrait while IS_BASIC is false. A change that already matches the flag, or an orientation
	 * that is neither portrait nor landscape, leaves the current screen in place.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
        
        // Restart the activity so the layout matching the new orientation is loaded
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && Constant.IS_BASIC){
        	// The flag is flipped before the new instance starts, so its onCreate reads the new
        	// value when isOrientation is "0". Example: a basic screen is rotated to landscape,
        	// the flag goes from true to false, and the new instance loads sgold.
        	Constant.IS_BASIC = false;
        	Intent sintent = new Intent(this,GoldCalcActivity.class);
    		startActivity(sintent);
    		// Finishing the current instance leaves only the freshly started one, whose layout
    		// matches the new orientation.
    		finish();
    		
        }else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !Constant.IS_BASIC){ 
        	Constant.IS_BASIC = true;
        	Intent sintent = new Intent(this,GoldCalcActivity.class);
    		startActivity(sintent);
    		finish();
        }
		
    }
	
	
	/**
	 * Binds the keys shared by both layouts. Only the exact string "portrait" selects the gold_
	 * images; any other value selects the gold_h_ images. Every listener returns false, so the
	 * touch is not consumed. Work happens on the press, not the release, and actions other than
	 * ACTION_DOWN and ACTION_UP change nothing.
	 */
	public void bindButtonClick(final String orientation) {
		
		
		// The listener restyles the view held in the field btnc0 rather than the arg0 it receives,
		// so it acts on whatever that field holds at touch time. The same applies to every key
		// below.
		btnc0 = (ImageButton) findViewById(R.id.gold_c0);	
		btnc0.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc0.setBackgroundResource(R.drawable.gold_oc0);
						} else {
							btnc0.setBackgroundResource(R.drawable.gold_h_oc0);
						}
						// The digit is sent as a one-character token when the finger goes down, so
						// a press counts once even if the finger then slides off the key.
						appendInputStr("0");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc0.setBackgroundResource(R.drawable.gold_c0);
						} else {
							btnc0.setBackgroundResource(R.drawable.gold_h_c0);
						}
						break;
				}
				return false;
			}
		});	
		
		// Keys 1 to 9 below follow the same pattern as key 0. Each is found by its gold_cN id and
		// appends its own digit.
		btnc1 = (ImageButton) findViewById(R.id.gold_c1);	
		btnc1.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc1.setBackgroundResource(R.drawable.gold_oc1);
						} else {
							btnc1.setBackgroundResource(R.drawable.gold_h_oc1);
						}
						appendInputStr("1");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc1.setBackgroundResource(R.drawable.gold_c1);
						} else {
							btnc1.setBackgroundResource(R.drawable.gold_h_c1);
						}
						break;
				}
				return false;
			}
		});
			
		btnc2 = (ImageButton) findViewById(R.id.gold_c2);	
		btnc2.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc2.setBackgroundResource(R.drawable.gold_oc2);
						} else {
							btnc2.setBackgroundResource(R.drawable.gold_h_oc2);
						}
						appendInputStr("2");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc2.setBackgroundResource(R.drawable.gold_c2);
						} else {
							btnc2.setBackgroundResource(R.drawable.gold_h_c2);
						}
						break;
				}
				return false;
			}
		});	
		
		btnc3 = (ImageButton) findViewById(R.id.gold_c3);	
		btnc3.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc3.setBackgroundResource(R.drawable.gold_oc3);
						} else {
							btnc3.setBackgroundResource(R.drawable.gold_h_oc3);
						}
						appendInputStr("3");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc3.setBackgroundResource(R.drawable.gold_c3);
						} else {
							btnc3.setBackgroundResource(R.drawable.gold_h_c3);
						}
						break;
				}
				return false;
			}
		});	
		
		btnc4 = (ImageButton) findViewById(R.id.gold_c4);	
		btnc4.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc4.setBackgroundResource(R.drawable.gold_oc4);
						} else {
							btnc4.setBackgroundResource(R.drawable.gold_h_oc4);
						}
						appendInputStr("4");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc4.setBackgroundResource(R.drawable.gold_c4);
						} else {
							btnc4.setBackgroundResource(R.drawable.gold_h_c4);
						}
						break;
				}
				return false;
			}
		});	
		
		btnc5 = (ImageButton) findViewById(R.id.gold_c5);	
		btnc5.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc5.setBackgroundResource(R.drawable.gold_oc5);
						} else {
							btnc5.setBackgroundResource(R.drawable.gold_h_oc5);
						}
						appendInputStr("5");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc5.setBackgroundResource(R.drawable.gold_c5);
						} else {
							btnc5.setBackgroundResource(R.drawable.gold_h_c5);
						}
						break;
				}
				return false;
			}
		});	
		
		btnc6 = (ImageButton) findViewById(R.id.gold_c6);	
		btnc6.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc6.setBackgroundResource(R.drawable.gold_oc6);
						} else {
							btnc6.setBackgroundResource(R.drawable.gold_h_oc6);
						}
						appendInputStr("6");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc6.setBackgroundResource(R.drawable.gold_c6);
						} else {
							btnc6.setBackgroundResource(R.drawable.gold_h_c6);
						}
						break;
				}
				return false;
			}
		});	
		
		btnc7 = (ImageButton) findViewById(R.id.gold_c7);	
		btnc7.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc7.setBackgroundResource(R.drawable.gold_oc7);
						} else {
							btnc7.setBackgroundResource(R.drawable.gold_h_oc7);
						}
						appendInputStr("7");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc7.setBackgroundResource(R.drawable.gold_c7);
						} else {
							btnc7.setBackgroundResource(R.drawable.gold_h_c7);
						}
						break;
				}
				return false;
			}
		});	
		
		btnc8 = (ImageButton) findViewById(R.id.gold_c8);	
		btnc8.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc8.setBackgroundResource(R.drawable.gold_oc8);
						} else {
							btnc8.setBackgroundResource(R.drawable.gold_h_oc8);
						}
						appendInputStr("8");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc8.setBackgroundResource(R.drawable.gold_c8);
						} else {
							btnc8.setBackgroundResource(R.drawable.gold_h_c8);
						}
						break;
				}
				return false;
			}
		});	
		
		btnc9 = (ImageButton) findViewById(R.id.gold_c9);	
		btnc9.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc9.setBackgroundResource(R.drawable.gold_oc9);
						} else {
							btnc9.setBackgroundResource(R.drawable.gold_h_oc9);
						}
						appendInputStr("9");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc9.setBackgroundResource(R.drawable.gold_c9);
						} else {
							btnc9.setBackgroundResource(R.drawable.gold_h_c9);
						}
						break;
				}
				return false;
			}
		});	
		
		btncc = (ImageButton) findViewById(R.id.gold_cc);	
		btncc.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncc.setBackgroundResource(R.drawable.gold_occ);
						} else {
							btncc.setBackgroundResource(R.drawable.gold_h_occ);
						}
						// Clearing is sent through appendInputStr as the token "clear" rather than
						// through a separate call, so appendInputStr decides what it resets.
						appendInputStr("clear");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncc.setBackgroundResource(R.drawable.gold_cc);
						} else {
							btncc.setBackgroundResource(R.drawable.gold_h_cc);
						}
						break;
				}
				return false;
			}
		});	
		
		// The id gold_coa maps to "+". By the same code, gold_cos maps to "-", gold_cs to "*" and
		// gold_cd to "/".
		btnca = (ImageButton) findViewById(R.id.gold_coa);	
		btnca.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnca.setBackgroundResource(R.drawable.gold_ocoa);
						} else {
							btnca.setBackgroundResource(R.drawable.gold_h_ocoa);
						}
						appendInputStr("+");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnca.setBackgroundResource(R.drawable.gold_coa);
						} else {
							btnca.setBackgroundResource(R.drawable.gold_h_coa);
						}
						break;
				}
				return false;
			}
		});	
		
		// The id gold_cos is the subtraction key on both layouts. The cosine key in
		// bindSButtonClick uses the different id gold_cos1.
		btncs = (ImageButton) findViewById(R.id.gold_cos);	
		btncs.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncs.setBackgroundResource(R.drawable.gold_ocos);
						} else {
							btncs.setBackgroundResource(R.drawable.gold_h_ocos);
						}
						appendInputStr("-");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncs.setBackgroundResource(R.drawable.gold_cos);
						} else {
							btncs.setBackgroundResource(R.drawable.gold_h_cos);
						}
						break;
				}
				return false;
			}
		});	
		
		// Held in the field btncm, the key with id gold_cs appends the multiplication token "*".
		btncm = (ImageButton) findViewById(R.id.gold_cs);	
		btncm.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncm.setBackgroundResource(R.drawable.gold_ocs);
						} else {
							btncm.setBackgroundResource(R.drawable.gold_h_ocs);
						}
						appendInputStr("*");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncm.setBackgroundResource(R.drawable.gold_cs);
						} else {
							btncm.setBackgroundResource(R.drawable.gold_h_cs);
						}
						break;
				}
				return false;
			}
		});	
		
		btncd = (ImageButton) findViewById(R.id.gold_cd);	
		btncd.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncd.setBackgroundResource(R.drawable.gold_ocd);
						} else {
							btncd.setBackgroundResource(R.drawable.gold_h_ocd);
						}
						appendInputStr("/");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncd.setBackgroundResource(R.drawable.gold_cd);
						} else {
							btncd.setBackgroundResource(R.drawable.gold_h_cd);
						}
						break;
				}
				return false;
			}
		});	
		
		btnce = (ImageButton) findViewById(R.id.gold_ce);	
		btnce.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnce.setBackgroundResource(R.drawable.gold_oce);
						} else {
							btnce.setBackgroundResource(R.drawable.gold_h_oce);
						}
						// The "=" token is appended first and then evaluated by doAction("="), so
						// the input string already ends with "=" when evaluation runs.
						appendInputStr("=");
						doAction("=");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnce.setBackgroundResource(R.drawable.gold_ce);
						} else {
							btnce.setBackgroundResource(R.drawable.gold_h_ce);
						}
						break;
				}
				return false;
			}
		});	
		
		btncas = (ImageButton) findViewById(R.id.gold_cas);	
		btncas.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncas.setBackgroundResource(R.drawable.gold_ocas);
						} else {
							btncas.setBackgroundResource(R.drawable.gold_h_ocas);
						}
						// The sign key appends the two-character token "+-", which appendInputStr
						// handles as a unit.
						appendInputStr("+-");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncas.setBackgroundResource(R.drawable.gold_cas);
						} else {
							btncas.setBackgroundResource(R.drawable.gold_h_cas);
						}
						break;
				}
				return false;
			}
		});	
		
		// The gold_cdp key appends the decimal point ".".
		btncdp = (ImageButton) findViewById(R.id.gold_cdp);	
		btncdp.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncdp.setBackgroundResource(R.drawable.gold_ocdp);
						} else {
							btncdp.setBackgroundResource(R.drawable.gold_h_ocdp);
						}
						appendInputStr(".");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncdp.setBackgroundResource(R.drawable.gold_cdp);
						} else {
							btncdp.setBackgroundResource(R.drawable.gold_h_cdp);
						}
						break;
				}
				return false;
			}
		});	
		
		btnmc = (ImageButton) findViewById(R.id.gold_mc);	
		btnmc.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnmc.setBackgroundResource(R.drawable.gold_omc);
						} else {
							btnmc.setBackgroundResource(R.drawable.gold_h_omc);
						}
						// Memory clear and recall ("mc", "mr") go through appendInputStr, while
						// memory add and subtract go through doAction.
						appendInputStr("mc");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnmc.setBackgroundResource(R.drawable.gold_mc);
						} else {
							btnmc.setBackgroundResource(R.drawable.gold_h_mc);
						}
						break;
				}
				return false;
			}
		});	
		
		btncma = (ImageButton) findViewById(R.id.gold_ma);	
		btncma.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncma.setBackgroundResource(R.drawable.gold_oma);
						} else {
							btncma.setBackgroundResource(R.drawable.gold_h_oma);
						}
						// "m+" is passed to doAction without being appended to the input string
						// first.
						doAction("m+");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncma.setBackgroundResource(R.drawable.gold_ma);
						} else {
							btncma.setBackgroundResource(R.drawable.gold_h_ma);
						}
						break;
				}
				return false;
			}
		});	
		
		btncms = (ImageButton) findViewById(R.id.gold_ms);	
		btncms.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncms.setBackgroundResource(R.drawable.gold_oms);
						} else {
							btncms.setBackgroundResource(R.drawable.gold_h_oms);
						}
						// "m-" also goes straight to doAction, like "m+".
						doAction("m-");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncms.setBackgroundResource(R.drawable.gold_ms);
						} else {
							btncms.setBackgroundResource(R.drawable.gold_h_ms);
						}
						break;
				}
				return false;
			}
		});	
		
		btncmr = (ImageButton) findViewById(R.id.gold_mr);	
		btncmr.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncmr.setBackgroundResource(R.drawable.gold_omr);
						} else {
							btncmr.setBackgroundResource(R.drawable.gold_h_omr);
						}
						appendInputStr("mr");
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncmr.setBackgroundResource(R.drawable.gold_mr);
						} else {
							btncmr.setBackgroundResource(R.drawable.gold_h_mr);
						}
						break;
				}
				return false;
			}
		});

	}
	
	
	// Scientific keys, present only in the landscape layout
	public void bindSButtonClick(){
		

		// These listeners always use the gold_h_ images and never check an orientation string,
		// because they are bound only on the landscape routes. The work still happens on
		// ACTION_DOWN, and each listener returns false like the shared keys.
		btnsin= (ImageButton) findViewById(R.id.gold_sin);	
		btnsin.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						btnsin.setBackgroundResource(R.drawable.gold_h_osin);
						// sin, cos, tan, log, sqrt, ln and n! are sent to doAction as they are
						// pressed, rather than being appended as tokens.
						doAction("sin");
						break;
					case MotionEvent.ACTION_UP:
						btnsin.setBackgroundResource(R.drawable.gold_h_sin);
						break;
				}
				return false;
			}
		});
		
		btncos= (ImageButton) findViewById(R.id.gold_cos1);	
		btncos.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						btncos.setBackgroundResource(R.drawable.gold_h_ocos1);
						doAction("cos");
						break;
					case MotionEvent.ACTION_UP:
						btncos.setBackgroundResource(R.drawable.gold_h_cos1);
						break;
				}
				return false;
			}
		});
		
		// The tangent key uses the id gold_tan and the drawable pair gold_h_otan for pressed and
		// gold_h_tan for normal.
		btntan= (ImageButton) findViewById(R.id.gold_tan);	
		btntan.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						btntan.setBackgroundResource(R.drawable.gold_h_otan);
						doAction("tan");
						break;
					case MotionEvent.ACTION_UP:
						btntan.setBackgroundResource(R.drawable.gold_h_tan);
						break;
				}
				return false;
			}
		});
		
		btnpi= (ImageButton) findViewById(R.id.gold_pai);	
		btnpi.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						btnpi.setBackgroundResource(R.drawable.gold_h_opai);
						// pi, e, per and ^ are appended as tokens with appendInputStr, so their
						// meaning is decided there.
						appendInputStr("pi");
						break;
					case MotionEvent.ACTION_UP:
						btnpi.setBackgroundResource(R.drawable.gold_h_pai);
						break;
				}
				return false;
			}
		});
		
		btnlog= (ImageButton) findViewById(R.id.gold_log);	
		btnlog.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						btnlog.setBackgroundResource(R.drawable.gold_h_olog);
						doAction("log");
						break;
					case MotionEvent.ACTION_UP:
						btnlog.setBackgroundResource(R.drawable.gold_h_log);
						break;
				}
				return false;
			}
		});
		
		// The key with id gold_gen sends "sqrt" to doAction.
		btnsqrt= (ImageButton) findViewById(R.id.gold_gen);	
		btnsqrt.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						btnsqrt.setBackgroundResource(R.drawable.gold_h_ogen);
						doAction("sqrt");
						break;
					case MotionEvent.ACTION_UP:
						btnsqrt.setBackgroundResource(R.drawable.gold_h_gen);
						break;
				}
				return false;
			}
		});
		
		// The key with id gold_in sends "ln" to doAction.
		btnln= (ImageButton) findViewById(R.id.gold_in);	
		btnln.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						btnln.setBackgroundResource(R.drawable.gold_h_oin);
						doAction("ln");
						break;
					case MotionEvent.ACTION_UP:
						btnln.setBackgroundResource(R.drawable.gold_h_in);
						break;
				}
				return false;
			}
		});
		
		btne= (ImageButton) findViewById(R.id.gold_e);	
		btne.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						btne.setBackgroundResource(R.drawable.gold_h_oe);
						appendInputStr("e");
						break;
					case MotionEvent.ACTION_UP:
						btne.setBackgroundResource(R.drawable.gold_h_e);
						break;
				}
				return false;
			}
		});
		
		// The key with id gold_i, held in btnn, sends "n!" to doAction.
		btnn= (ImageButton) findViewById(R.id.gold_i);	
		btnn.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						btnn.setBackgroundResource(R.drawable.gold_h_oi);
						doAction("n!");
						break;
					case MotionEvent.ACTION_UP:
						btnn.setBackgroundResource(R.drawable.gold_h_i);
						break;
				}
				return false;
			}
		});
		
		// The key with id gold_bai appends the token "per".
		btnper= (ImageButton) findViewById(R.id.gold_bai);	
		btnper.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						btnper.setBackgroundResource(R.drawable.gold_h_obai);
						appendInputStr("per");
						break;
					case MotionEvent.ACTION_UP:
						btnper.setBackgroundResource(R.drawable.gold_h_bai);
						break;
				}
				return false;
			}
		});
		
		// The key with id gold_v appends the power token "^".
		btnxy= (ImageButton) findViewById(R.id.gold_v);	
		btnxy.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						btnxy.setBackgroundResource(R.drawable.gold_h_ov);
						appendInputStr("^");
						break;
					case MotionEvent.ACTION_UP:
						btnxy.setBackgroundResource(R.drawable.gold_h_v);
						break;
				}
				return false;
			}
		});
		
		btnlp= (ImageButton) findViewById(R.id.gold_lp);	
		btnlp.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						btnlp.setBackgroundResource(R.drawable.gold_h_olp);
						// An opening bracket is handled by addBrackets instead of an appended
						// token, so bracket tracking stays with the superclass.
						addBrackets();
						break;
					case MotionEvent.ACTION_UP:
						btnlp.setBackgroundResource(R.drawable.gold_h_lp);
						break;
				}
				return false;
			}
		});
		
		btnrp= (ImageButton) findViewById(R.id.gold_rp);	
		btnrp.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				switch(arg1.getAction()){
					case MotionEvent.ACTION_DOWN:
						btnrp.setBackgroundResource(R.drawable.gold_h_orp);
						// A closing bracket is handled by disBrackets, the counterpart of
						// addBrackets.
						disBrackets();
						break;
					case MotionEvent.ACTION_UP:
						btnrp.setBackgroundResource(R.drawable.gold_h_rp);
						break;
				}
				return false;
			}
		});
	}
	
	/**
	 * Only delegates to the superclass. Nothing registered in onCreate, such as the sound under id
	 * 1, is released in this class.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
