/*
 * Runs one calculator screen in two forms: a portrait keypad (layout silver) and a landscape
 * keypad with extra scientific keys (layout ssilver). onCreate picks the layout from the device
 * orientation, or, when the inherited isOrientation equals "0", from the static Constant.IS_BASIC
 * flag, and then locks the orientation to match. It wires a touch listener to every key. Each
 * listener swaps the key's pressed and released images and passes a token to the inherited
 * appendInputStr, doAction, addBrackets or disBrackets. Constant.IS_BASIC is shared state:
 * onConfigurationChanged flips it and relaunches the activity so that the next onCreate builds the
 * other layout.
 */
package com.cymetec.android.coolcalculator;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Inherits the button fields, textview, soundManager, isOrientation and the input methods from
 * CalculatorActivity. This class only picks layouts and binds keys to those members.
 */
public class SilverCalcActivity extends CalculatorActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // The parent setup runs first, because the inherited fields soundManager and isOrientation
	    // are read right after it.
	    super.onCreate(savedInstanceState);
	    
	    // Registers the raw sound resource silver under key 1 with the inherited sound manager.
	    soundManager.addSound(1, R.raw.silver);
	    
        // Reads the orientation the activity is being created in. It is used only when
        // isOrientation is not "0".
        Configuration newConfig  = getResources().getConfiguration();
		// If isOrientation is anything other than "0", the current device orientation picks the
		// layout. If it equals "0", the stored Constant.IS_BASIC picks it and the orientation is
		// then forced to match.
		if (!isOrientation.equals("0")) {
			// Landscape gets the full ssilver layout. Portrait and any other orientation value
			// fall to the basic branch.
			if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ){
				setContentView(R.layout.ssilver);
				// Only the landscape paths set the inherited isNormal to false; the portrait paths
				// leave it as it was.
				isNormal = false;
				// Records the full layout in the static flag. onConfigurationChanged compares this
				// flag with each new orientation to decide whether to relaunch.
				Constant.IS_BASIC = false;
				// Runs after setContentView, because the lookups inside search the layout that is
				// currently set. The "landscape" argument makes every digit and operator key use
				// its h_ image pair.
				bindButtonClick("landscape");
				// Scientific keys are bound only on the two ssilver paths; the portrait paths
				// never call bindSButtonClick.
				bindSButtonClick();
			} else {
				Constant.IS_BASIC = true;				
				setContentView(R.layout.silver);
				bindButtonClick("portrait");
			}
		} else {
			// On this path the device orientation is ignored and the flag decides. For example,
			// IS_BASIC false gives ssilver and then a request for landscape.
			if(!Constant.IS_BASIC){
				setContentView(R.layout.ssilver);
				// Forces landscape so the screen matches the full layout that was just set.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				isNormal = false;
				bindButtonClick("landscape");
				bindSButtonClick();
			} else {
				setContentView(R.layout.silver);
				// Forces portrait to match the basic layout. In this branch IS_BASIC is already
				// true and is not changed.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				bindButtonClick("portrait");
			}
		}
		
		
		// Looked up after setContentView on every path, so the display view comes from whichever
		// layout was chosen.
		textview = (TextView)findViewById(R.id.text1);
		
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// The parent handling runs before the relaunch check.
		super.onConfigurationChanged(newConfig);
		
		// Relaunches only when the new orientation disagrees with the flag. Trace: in portrait
		// with IS_BASIC true, rotating to landscape sets the flag to false and starts a new
		// instance. Its onCreate then selects ssilver either from the landscape orientation or,
		// when isOrientation is "0", from the false flag. An orientation that already matches the
		// flag does nothing.
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE  && Constant.IS_BASIC)
		{
			// The flag is changed before startActivity so the new instance reads the updated value
			// in its onCreate.
			Constant.IS_BASIC = false;
			
			Intent sintent = new Intent(this, SilverCalcActivity.class);
		    startActivity(sintent);
		    // Closes this instance so that only the relaunched one, built with the other layout,
		    // remains.
		    finish();
			
		} else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT  && !Constant.IS_BASIC) {
			
			// Mirror case: returning to portrait while the full layout is showing sets the flag
			// back to basic and relaunches.
			Constant.IS_BASIC = true;
			
			Intent sintent = new Intent(this, SilverCalcActivity.class);
		    startActivity(sintent);
		    finish();
		}
		
	}

	
	
	/**
	 * Binds the landscape-only keys. Every listener follows one pattern: on ACTION_DOWN it shows
	 * the pressed ("o") image and sends the key's input; on ACTION_UP it restores the normal
	 * image. Other actions, such as moves, change nothing.
	 */
	public void bindSButtonClick(){
		// The listener below reads the btnsin field when an event arrives, not the button it was
		// attached to. Reassigning the field later would send the image change to whatever button
		// the field then holds.
		btnsin = (ImageButton)findViewById(R.id.silvery_sin);
		btnsin.setOnTouchListener(new OnTouchListener() {		
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						btnsin.setBackgroundResource(R.drawable.silvery_h_osin);
						// Input is sent on press, not on release, so a tap reaches doAction as
						// soon as the finger touches down.
						doAction("sin");
						break;
					}
					case MotionEvent.ACTION_UP:
						btnsin.setBackgroundResource(R.drawable.silvery_h_sin);
						break;
				}			
				
				// Returning false leaves the event to the button's own handling. An ImageButton is
				// clickable and consumes ACTION_DOWN, so the matching ACTION_UP still reaches this
				// listener and restores the image.
				return false;
			}
		});
		
		
		// This key uses the id silvery_cos1 for cosine. The id silvery_cos is bound in
		// bindButtonClick as the minus key.
		btncos = (ImageButton)findViewById(R.id.silvery_cos1);
		btncos.setOnTouchListener(new OnTouchListener() {		

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						btncos.setBackgroundResource(R.drawable.silvery_h_ocos1);
						doAction("cos");
						break;
					}
					case MotionEvent.ACTION_UP:
						btncos.setBackgroundResource(R.drawable.silvery_h_cos1);
						break;
				}			
				return false;
			}
		});
		
		
		btntan = (ImageButton)findViewById(R.id.silvery_tan);
		btntan.setOnTouchListener(new OnTouchListener() {		
		
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						btntan.setBackgroundResource(R.drawable.silvery_h_otan);
						doAction("tan");
						break;
					}
					case MotionEvent.ACTION_UP:
						btntan.setBackgroundResource(R.drawable.silvery_h_tan);
						break;
				}			
				return false;
			}
		});
		
		btnpi = (ImageButton)findViewById(R.id.silvery_pai);
		btnpi.setOnTouchListener(new OnTouchListener() {	
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						btnpi.setBackgroundResource(R.drawable.silvery_h_opai);
						// pi is added through appendInputStr as an input token, like e, per and ^.
						// Function keys such as sin, log and sqrt go through doAction instead.
						appendInputStr("pi");
						break;
					}
					case MotionEvent.ACTION_UP:
						btnpi.setBackgroundResource(R.drawable.silvery_h_pai);
						break;
				}			
				return false;
			}
		});
		
		btnlog = (ImageButton)findViewById(R.id.silvery_log);
		btnlog.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						btnlog.setBackgroundResource(R.drawable.silvery_h_olog);
						doAction("log");
						break;
					}
					case MotionEvent.ACTION_UP:
						btnlog.setBackgroundResource(R.drawable.silvery_h_log);
						break;
				}			
				return false;
			}
		});
		
		// The key with id silvery_gen sends "sqrt" to doAction.
		btnsqrt = (ImageButton)findViewById(R.id.silvery_gen);
		btnsqrt.setOnTouchListener(new OnTouchListener() {		
		
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						btnsqrt.setBackgroundResource(R.drawable.silvery_h_ogen);
						doAction("sqrt");
						break;
					}
					case MotionEvent.ACTION_UP:
						btnsqrt.setBackgroundResource(R.drawable.silvery_h_gen);
						break;
				}			
				return false;
			}
		});
				
		
		// The key with id silvery_in sends "ln" to doAction.
		btnln = (ImageButton)findViewById(R.id.silvery_in);
		btnln.setOnTouchListener(new OnTouchListener() {		
		
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						btnln.setBackgroundResource(R.drawable.silvery_h_oin);
						doAction("ln");
						break;
					}
					case MotionEvent.ACTION_UP:
						btnln.setBackgroundResource(R.drawable.silvery_h_in);
						break;
				}			
				return false;
			}
		});
		
		btne = (ImageButton)findViewById(R.id.silvery_e);
		btne.setOnTouchListener(new OnTouchListener() {		

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						btne.setBackgroundResource(R.drawable.silvery_h_oe);
						appendInputStr("e");
						break;
					}
					case MotionEvent.ACTION_UP:
						btne.setBackgroundResource(R.drawable.silvery_h_e);
						break;
				}			
				return false;
			}
		});
	

		// The key with id silvery_i is stored in btnn and sends "n!" to doAction.
		btnn = (ImageButton)findViewById(R.id.silvery_i);
		btnn.setOnTouchListener(new OnTouchListener() {		
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						btnn.setBackgroundResource(R.drawable.silvery_h_oi);
						doAction("n!");
						break;
					}
					case MotionEvent.ACTION_UP:
						btnn.setBackgroundResource(R.drawable.silvery_h_i);
						break;
				}			
				return false;
			}
		});

		
		// The key with id silvery_bai sends the token "per" through appendInputStr.
		btnper = (ImageButton)findViewById(R.id.silvery_bai);
		btnper.setOnTouchListener(new OnTouchListener() {		
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						btnper.setBackgroundResource(R.drawable.silvery_h_obai);
						appendInputStr("per");
						break;
					}
					case MotionEvent.ACTION_UP:
						btnper.setBackgroundResource(R.drawable.silvery_h_bai);
						break;
				}			
				return false;
			}
		});
		
		// The key with id silvery_v sends "^" through appendInputStr.
		btnxy = (ImageButton)findViewById(R.id.silvery_v);
		btnxy.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						btnxy.setBackgroundResource(R.drawable.silvery_h_ov);
						appendInputStr("^");
						break;
					}
					case MotionEvent.ACTION_UP:
						btnxy.setBackgroundResource(R.drawable.silvery_h_v);
						break;
				}	
				return false;
			}
		});
		
		
		btnlp = (ImageButton)findViewById(R.id.silvery_lp);
		btnlp.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						btnlp.setBackgroundResource(R.drawable.silvery_h_olp);
						// The left-bracket key calls the inherited addBrackets instead of
						// appending a token.
						addBrackets();
						break;
					}
					case MotionEvent.ACTION_UP:
						btnlp.setBackgroundResource(R.drawable.silvery_h_lp);
						break;
				}	
				return false;
			}
		});

		btnrp = (ImageButton)findViewById(R.id.silvery_rp);
		btnrp.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						btnrp.setBackgroundResource(R.drawable.silvery_h_orp);
						// The right-bracket key calls the inherited disBrackets, the counterpart
						// of addBrackets above.
						disBrackets();
						break;
					}
					case MotionEvent.ACTION_UP:
						btnrp.setBackgroundResource(R.drawable.silvery_h_rp);
						break;
				}	
				return false;
			}
		});
	}
	
	/**
	 * Binds the keys that both layouts share. orientation is final so the anonymous listeners can
	 * capture it. "portrait" selects the plain image pair; any other string selects the h_ pair.
	 * For example, "landscape" shows silvery_h_oc0 while 0 is pressed. The same ids are looked up
	 * whichever layout is set.
	 */
	public void bindButtonClick(final String orientation){
		
		btnc0 = (ImageButton)findViewById(R.id.silvery_c0);
		btnc0.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						// The orientation check runs on every event, not once at bind time. The
						// captured string is fixed for the life of each listener.
						if(orientation.equals("portrait"))
							btnc0.setBackgroundResource(R.drawable.silvery_oc0);
						else
							btnc0.setBackgroundResource(R.drawable.silvery_h_oc0);
						// Each digit key appends its digit as a one-character string, "0" through
						// "9".
						appendInputStr("0");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc0.setBackgroundResource(R.drawable.silvery_c0);
						else
							btnc0.setBackgroundResource(R.drawable.silvery_h_c0);
						break;
				}	
				return false;
			}
		});
		
		btnc1 = (ImageButton)findViewById(R.id.silvery_c1);
		btnc1.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btnc1.setBackgroundResource(R.drawable.silvery_oc1);
						else
							btnc1.setBackgroundResource(R.drawable.silvery_h_oc1);
						appendInputStr("1");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc1.setBackgroundResource(R.drawable.silvery_c1);
						else
							btnc1.setBackgroundResource(R.drawable.silvery_h_c1);
						break;
				}			
				return false;
			}
		});
		
		
		btnc2 = (ImageButton)findViewById(R.id.silvery_c2);
		btnc2.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btnc2.setBackgroundResource(R.drawable.silvery_oc2);
						else
							btnc2.setBackgroundResource(R.drawable.silvery_h_oc2);
						appendInputStr("2");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc2.setBackgroundResource(R.drawable.silvery_c2);
						else
							btnc2.setBackgroundResource(R.drawable.silvery_h_c2);
						break;
				}			
				return false;
			}
		});
		
		btnc3 = (ImageButton)findViewById(R.id.silvery_c3);
		btnc3.setOnTouchListener(new OnTouchListener() {		
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btnc3.setBackgroundResource(R.drawable.silvery_oc3);
						else
							btnc3.setBackgroundResource(R.drawable.silvery_h_oc3);
						appendInputStr("3");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc3.setBackgroundResource(R.drawable.silvery_c3);
						else
							btnc3.setBackgroundResource(R.drawable.silvery_h_c3);
						break;
				}			
				return false;
			}
		});
		
		btnc4 = (ImageButton)findViewById(R.id.silvery_c4);
		btnc4.setOnTouchListener(new OnTouchListener() {		

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btnc4.setBackgroundResource(R.drawable.silvery_oc4);
						else
							btnc4.setBackgroundResource(R.drawable.silvery_h_oc4);
						appendInputStr("4");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc4.setBackgroundResource(R.drawable.silvery_c4);
						else
							btnc4.setBackgroundResource(R.drawable.silvery_h_c4);
						break;
				}			
				return false;
			}
		});
		
		btnc5 = (ImageButton)findViewById(R.id.silvery_c5);
		btnc5.setOnTouchListener(new OnTouchListener() {		
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btnc5.setBackgroundResource(R.drawable.silvery_oc5);
						else
							btnc5.setBackgroundResource(R.drawable.silvery_h_oc5);
						appendInputStr("5");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc5.setBackgroundResource(R.drawable.silvery_c5);
						else
							btnc5.setBackgroundResource(R.drawable.silvery_h_c5);
						break;
				}			
				return false;
			}
		});
		
		btnc6 = (ImageButton)findViewById(R.id.silvery_c6);
		btnc6.setOnTouchListener(new OnTouchListener() {		
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btnc6.setBackgroundResource(R.drawable.silvery_oc6);
						else
							btnc6.setBackgroundResource(R.drawable.silvery_h_oc6);
						appendInputStr("6");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc6.setBackgroundResource(R.drawable.silvery_c6);
						else
							btnc6.setBackgroundResource(R.drawable.silvery_h_c6);
						break;
				}			
				return false;
			}
		});
		
		btnc7 = (ImageButton)findViewById(R.id.silvery_c7);
		btnc7.setOnTouchListener(new OnTouchListener() {		

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btnc7.setBackgroundResource(R.drawable.silvery_oc7);
						else
							btnc7.setBackgroundResource(R.drawable.silvery_h_oc7);
						appendInputStr("7");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc7.setBackgroundResource(R.drawable.silvery_c7);
						else
							btnc7.setBackgroundResource(R.drawable.silvery_h_c7);
						break;
				}			
				return false;
			}
		});
		
		btnc8 = (ImageButton)findViewById(R.id.silvery_c8);
		btnc8.setOnTouchListener(new OnTouchListener() {		
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btnc8.setBackgroundResource(R.drawable.silvery_oc8);
						else
							btnc8.setBackgroundResource(R.drawable.silvery_h_oc8);
						appendInputStr("8");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc8.setBackgroundResource(R.drawable.silvery_c8);
						else
							btnc8.setBackgroundResource(R.drawable.silvery_h_c8);
						break;
				}			
				return false;
			}
		});
		
		btnc9 = (ImageButton)findViewById(R.id.silvery_c9);
		btnc9.setOnTouchListener(new OnTouchListener() {		

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btnc9.setBackgroundResource(R.drawable.silvery_oc9);
						else
							btnc9.setBackgroundResource(R.drawable.silvery_h_oc9);
						appendInputStr("9");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc9.setBackgroundResource(R.drawable.silvery_c9);
						else
							btnc9.setBackgroundResource(R.drawable.silvery_h_c9);
						break;
				}			
				return false;
			}
		});
		
	
		btncc = (ImageButton)findViewById(R.id.silvery_cc);
		btncc.setOnTouchListener(new OnTouchListener() {		

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btncc.setBackgroundResource(R.drawable.silvery_occ);
						else
							btncc.setBackgroundResource(R.drawable.silvery_h_occ);
						// Clearing is sent as the token "clear" through appendInputStr rather than
						// through a separate method.
						appendInputStr("clear");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncc.setBackgroundResource(R.drawable.silvery_cc);
						else
							btncc.setBackgroundResource(R.drawable.silvery_h_cc);
						break;
				}	
				return false;
			}
		});
		
	
		// The key with id silvery_coa is stored in btnca and appends "+".
		btnca = (ImageButton)findViewById(R.id.silvery_coa);
		btnca.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btnca.setBackgroundResource(R.drawable.silvery_ocoa);
						else
							btnca.setBackgroundResource(R.drawable.silvery_h_ocoa);
						appendInputStr("+");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnca.setBackgroundResource(R.drawable.silvery_coa);
						else
							btnca.setBackgroundResource(R.drawable.silvery_h_coa);
						break;
				}		
				return false;
			}
		});
		
		// Despite its id, silvery_cos is the subtraction key here and appends "-".
		btncs = (ImageButton)findViewById(R.id.silvery_cos);
		btncs.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btncs.setBackgroundResource(R.drawable.silvery_ocos);
						else
							btncs.setBackgroundResource(R.drawable.silvery_h_ocos);
						appendInputStr("-");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncs.setBackgroundResource(R.drawable.silvery_cos);
						else
							btncs.setBackgroundResource(R.drawable.silvery_h_cos);
						break;
				}	
				return false;
			}
		});
		
		
		// The key with id silvery_cs appends "*".
		btncm = (ImageButton)findViewById(R.id.silvery_cs);
		btncm.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btncm.setBackgroundResource(R.drawable.silvery_ocs);
						else
							btncm.setBackgroundResource(R.drawable.silvery_h_ocs);
						appendInputStr("*");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncm.setBackgroundResource(R.drawable.silvery_cs);
						else
							btncm.setBackgroundResource(R.drawable.silvery_h_cs);
						break;
				}	
				return false;
			}
		});
		
		// The key with id silvery_cd appends "/".
		btncd = (ImageButton)findViewById(R.id.silvery_cd);
		btncd.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btncd.setBackgroundResource(R.drawable.silvery_ocd);
						else
							btncd.setBackgroundResource(R.drawable.silvery_h_ocd);
						appendInputStr("/");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncd.setBackgroundResource(R.drawable.silvery_cd);
						else
							btncd.setBackgroundResource(R.drawable.silvery_h_cd);
						break;
				}				
				return false;
			}
		});
		
		btnce = (ImageButton)findViewById(R.id.silvery_ce);
		btnce.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btnce.setBackgroundResource(R.drawable.silvery_oce);
						else
							btnce.setBackgroundResource(R.drawable.silvery_h_oce);
						// Equals does two things in this order: it appends "=" to the input, then
						// calls doAction("="), so the action runs with the "=" token already
						// added.
						appendInputStr("=");
						doAction("=");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnce.setBackgroundResource(R.drawable.silvery_ce);
						else
							btnce.setBackgroundResource(R.drawable.silvery_h_ce);
						break;
				}		
				return false;
			}
		});
		
		btncas = (ImageButton)findViewById(R.id.silvery_cas);
		btncas.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btncas.setBackgroundResource(R.drawable.silvery_ocas);
						else
							btncas.setBackgroundResource(R.drawable.silvery_h_ocas);
						// The key with id silvery_cas appends the two-character token "+-" in one
						// call.
						appendInputStr("+-");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncas.setBackgroundResource(R.drawable.silvery_cas);
						else
							btncas.setBackgroundResource(R.drawable.silvery_h_cas);
						break;
				}	
				return false;
			}
		});
		
		
		btncdp = (ImageButton)findViewById(R.id.silvery_cdp);
		btncdp.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btncdp.setBackgroundResource(R.drawable.silvery_ocdp);
						else
							btncdp.setBackgroundResource(R.drawable.silvery_h_ocdp);
						// The decimal point is appended as "." like any digit.
						appendInputStr(".");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncdp.setBackgroundResource(R.drawable.silvery_cdp);
						else
							btncdp.setBackgroundResource(R.drawable.silvery_h_cdp);
						break;
				}			
				return false;
			}
		});
		
		
		btnmc = (ImageButton)findViewById(R.id.silvery_mc);
		btnmc.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btnmc.setBackgroundResource(R.drawable.silvery_omc);
						else
							btnmc.setBackgroundResource(R.drawable.silvery_h_omc);
						// mc and mr go through appendInputStr, while m+ and m- below go through
						// doAction.
						appendInputStr("mc");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnmc.setBackgroundResource(R.drawable.silvery_mc);
						else
							btnmc.setBackgroundResource(R.drawable.silvery_h_mc);
						break;
				}		
				return false;
			}
		});
		
		
		btncma = (ImageButton)findViewById(R.id.silvery_ma);
		btncma.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btncma.setBackgroundResource(R.drawable.silvery_oma);
						else
							btncma.setBackgroundResource(R.drawable.silvery_h_oma);
						// The key with id silvery_ma sends "m+" to doAction, not to the input
						// string.
						doAction("m+");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncma.setBackgroundResource(R.drawable.silvery_ma);
						else
							btncma.setBackgroundResource(R.drawable.silvery_h_ma);
						break;
				}			
				return false;
			}
		});
		
		
		btncms = (ImageButton)findViewById(R.id.silvery_ms);
		btncms.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btncms.setBackgroundResource(R.drawable.silvery_oms);
						else
							btncms.setBackgroundResource(R.drawable.silvery_h_oms);
						// The key with id silvery_ms sends "m-" to doAction, matching the m+ key
						// above.
						doAction("m-");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncms.setBackgroundResource(R.drawable.silvery_ms);
						else
							btncms.setBackgroundResource(R.drawable.silvery_h_ms);
						break;
				}			
				return false;
			}
		});
		
		btncmr = (ImageButton)findViewById(R.id.silvery_mr);
		btncmr.setOnTouchListener(new OnTouchListener() {	

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						if(orientation.equals("portrait"))
							btncmr.setBackgroundResource(R.drawable.silvery_omr);
						else
							btncmr.setBackgroundResource(R.drawable.silvery_h_omr);
						// Memory recall is appended as the token "mr".
						appendInputStr("mr");
						break;
					}
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncmr.setBackgroundResource(R.drawable.silvery_mr);
						else
							btncmr.setBackgroundResource(R.drawable.silvery_h_mr);
						break;
				}			
				return false;
			}
		});
	}
	
	/**
	 * Only delegates to the parent; this class adds no teardown of its own.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
