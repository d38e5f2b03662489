/*
 * Runs a pink-themed calculator screen that picks between a basic portrait keypad and a wider
 * landscape keypad with extra scientific keys, then wires each key to the input and action methods
 * inherited from CalculatorActivity. onCreate chooses the layout from either the live device
 * orientation or the shared Constant.IS_BASIC flag. Only after setContentView does it call
 * bindButtonClick and, for landscape, bindSButtonClick, because both look their buttons up by id
 * in the layout just set. Each key listener shows a pressed image and sends its key string on
 * ACTION_DOWN, then restores the normal image on ACTION_UP. onConfigurationChanged keeps
 * Constant.IS_BASIC in step with rotation by restarting the activity, so the next onCreate builds
 * the other keypad.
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
 * The button fields, soundManager, textview, isOrientation and isNormal used here are inherited
 * from CalculatorActivity; this class picks layouts and binds touches to them.
 */
public class GelCalcPinkCalcActivity extends CalculatorActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // Android requires every activity's onCreate to call through to super before doing its own
        // work.
        super.onCreate(savedInstanceState);
        
        // Registers the pink click sound with the inherited soundManager under id 1.
        soundManager.addSound(1, R.raw.vpink_click);
		
	   // The current configuration is read here but is consulted only in the branch where
	   // isOrientation is not "0".
	   Configuration cfg = getResources().getConfiguration(); // get orientation
       
	   // When isOrientation is anything other than "0", the layout follows the device's present
	   // orientation and Constant.IS_BASIC is set from it. When it is exactly "0", the existing
	   // Constant.IS_BASIC value decides and the screen is forced to match. For example, with
	   // isOrientation "1" and the device held sideways, the landscape layout is used and IS_BASIC
	   // becomes false.
	   if (!isOrientation.equals("0")) {
		   if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) { // land
				// The landscape layout holds both the basic keys and the scientific keys, so both
				// bind methods run for it.
				setContentView(R.layout.sgelcalcpink);  
				// isNormal is cleared only in the landscape branches; other inherited code may
				// read it.
				isNormal=false;
				Constant.IS_BASIC = false;
				// bindButtonClick must follow setContentView, since findViewById searches the view
				// tree of the current content view. The "landscape" argument makes its listeners
				// use the coolcalc_gelpink_480 images.
				bindButtonClick("landscape");

				// Called only when the landscape layout is set; its views are looked up by id in
				// whatever layout is current, so it needs a layout that holds the scientific keys.
				bindSButtonClick();
				
		   } else { // portrait
				// Portrait sets IS_BASIC true so that onConfigurationChanged sees a match while
				// the device stays upright.
				Constant.IS_BASIC = true;
				setContentView(R.layout.gelcalcpink);
				bindButtonClick("portrait");

		   }
	   } else {
		   // force the orientation that matches Constant.IS_BASIC
    		if (Constant.IS_BASIC == false) {
    			// With IS_BASIC false, the landscape layout is loaded and the screen is then asked
    			// to stay in landscape. For example, after onConfigurationChanged has cleared
    			// IS_BASIC and restarted the activity, this branch builds the scientific keypad.
    			setContentView(R.layout.sgelcalcpink);
    			// A fixed requested orientation keeps the screen in landscape no matter how the
    			// device is held, so the layout and the flag stay matched.
    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    			isNormal=false;
    			bindButtonClick("landscape");

    			// As in the first landscape branch, the scientific keys are bound only because
    			// this layout contains them.
    			bindSButtonClick();

    		} else {
    			// With IS_BASIC true, the portrait layout is loaded and only the basic keys are
    			// bound.
    			setContentView(R.layout.gelcalcpink);
    			// Locks the screen to portrait so the basic layout is never shown sideways.
    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    			bindButtonClick("portrait");
    		
    		}
	   }
       
        // Points the inherited textview field at the display view of whichever layout was just
        // set; it must come after setContentView or no such view would be in the tree.
        textview  = (TextView)findViewById(R.id.text1);
        
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The superclass must see the configuration change before the orientation is compared with
		// the flag.
		super.onConfigurationChanged(newConfig);
		
		// restart the activity so the layout for the new orientation is loaded
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && Constant.IS_BASIC == true) {
			// Case: IS_BASIC is true, so the portrait keypad is up, and the device turns to
			// landscape. The flag is flipped to false before restarting, so the new instance's
			// onCreate picks the landscape layout even when isOrientation is "0".
			Constant.IS_BASIC = false;
			Intent sintent = new Intent(this, GelCalcPinkCalcActivity.class);
			startActivity(sintent);
			// Finishing after starting the new instance means the old one leaves the back stack
			// and only the instance with the matching layout remains.
			this.finish();
		
		} else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && Constant.IS_BASIC == false) {
			// Mirror case: a landscape keypad turned upright sets IS_BASIC true, and the restarted
			// instance builds the portrait keypad. If the orientation already matches the flag,
			// neither branch runs and the current layout stays.
			Constant.IS_BASIC = true;
			Intent sintent = new Intent(this, GelCalcPinkCalcActivity.class);
			startActivity(sintent);
			this.finish();
		}
		
	}

    /**
     * Binds the landscape-only keys: sin, cos, tan, pi, log, sqrt, ln, e, n!, per, x^y and the two
     * brackets. It always uses the coolcalc_gelpink_480 images, so it needs no orientation
     * argument.
     */
    public void bindSButtonClick() {
    	// Set button click event 
        btnsin = (ImageButton)findViewById(R.id.pink_sin);
        // Each listener follows one pattern: on ACTION_DOWN it shows the image whose name ends in
        // _01 and sends the key, and on ACTION_UP it restores the image without that suffix. Other
        // actions, such as moves, leave the background as it is.
        btnsin.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						btnsin.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_11_01); 
						// Function keys like sin go to doAction at once, while keys such as pi and
						// e are passed to appendInputStr instead; the key string is the only thing
						// that tells the inherited code which key was pressed.
						doAction("sin");
						
						break;
					case MotionEvent.ACTION_UP:
						btnsin.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_11); 
						break;
					}
					
					// Returning false leaves the event unconsumed, so the button's own touch
					// handling still runs, and for a clickable button that keeps the rest of the
					// gesture, including ACTION_UP, arriving here.
					return false;
				}});
		

		btncos = (ImageButton)findViewById(R.id.pink_cos);
		btncos.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						btncos.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_12_01); 
				
						// The key is acted on at the moment of touch, not on release, so a press
						// that slides off the button has still been sent.
						doAction("cos");
						
						break;
					case MotionEvent.ACTION_UP:
						btncos.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_12); 
						break;
					}
					
					return false;
				}});
		
		btntan = (ImageButton)findViewById(R.id.pink_tan);
		btntan.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btntan.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_13_01); 
					
					doAction("tan");
					
					break;
				case MotionEvent.ACTION_UP:
					btntan.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_13); 
					break;
				}
				
				return false;
			}});
		
		btnpi = (ImageButton)findViewById(R.id.pink_pi);
		btnpi.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnpi.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_25_01); 
					
					// pi is handed to appendInputStr as the token "pi", not as a number.
					appendInputStr("pi");
					
					break;
				case MotionEvent.ACTION_UP:
					btnpi.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_25); 
					break;
				}
				
				return false;
			}});
		
		btnlog = (ImageButton)findViewById(R.id.pink_log);
		btnlog.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnlog.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_19_01); 
					
					// log, sqrt and ln below follow the same doAction route as sin, each with its
					// own key string.
					doAction("log");
					
					break;
				case MotionEvent.ACTION_UP:
					btnlog.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_19); 
					break;
				}
				
				return false;
			}});
		
		btnsqrt = (ImageButton)findViewById(R.id.pink_sqrt);
		btnsqrt.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnsqrt.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_34_01); 
					
					doAction("sqrt");
					
					break;
				case MotionEvent.ACTION_UP:
					btnsqrt.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_34); 
					break;
				}
				
				return false;
			}});
		
		btnln = (ImageButton)findViewById(R.id.pink_ln);
		btnln.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnln.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_18_01); 
					
					doAction("ln");
					
					break;
				case MotionEvent.ACTION_UP:
					btnln.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_18); 
					break;
				}
				
				return false;
			}});
		
		btne = (ImageButton)findViewById(R.id.pink_e);
		btne.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btne.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_26_01); 
					
					// e goes through appendInputStr with the token "e", in the same way as pi.
					appendInputStr("e");
					
					break;
				case MotionEvent.ACTION_UP:
					btne.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_26); 
					break;
				}
				
				return false;
			}});
		
		btnn = (ImageButton)findViewById(R.id.pink_n);
		btnn.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnn.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_20_01); 
					
					// The factorial key sends the string "n!" to doAction.
					doAction("n!");
					
					break;
				case MotionEvent.ACTION_UP:
					btnn.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_20); 
					break;
				}
				
				return false;
			}});
		
		btnper = (ImageButton)findViewById(R.id.pink_per);
		btnper.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnper.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_37_01); 
					
					// The per key is passed to appendInputStr as "per", not as a symbol.
					appendInputStr("per");
					
					break;
				case MotionEvent.ACTION_UP:
					btnper.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_37); 
					break;
				}
				
				return false;
			}});
		
		btnxy = (ImageButton)findViewById(R.id.pink_xy);
		btnxy.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnxy.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_27_01); 
					
					// The x^y key sends "^" to appendInputStr.
					appendInputStr("^");
					
					break;
				case MotionEvent.ACTION_UP:
					btnxy.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_27); 
					break;
				}
				
				return false;
			}});
		

	 	// The bracket keys are the only ones here that do not pass a key string; left calls
	 	// addBrackets and right calls disBrackets.
	 	btnlp = (ImageButton)findViewById(R.id.pink_lp);
		btnlp.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						btnlp.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_32_01); 
						
						// Runs on touch, not release, like every other key in this class.
						addBrackets();
						
						break;
					case MotionEvent.ACTION_UP:
						btnlp.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_32); 
						break;
					}
					
					return false;
				}});
		

		btnrp = (ImageButton)findViewById(R.id.pink_rp);
		btnrp.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						btnrp.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_33_01); 
						
						// Pairs with addBrackets on the left-bracket key; both live in
						// CalculatorActivity.
						disBrackets();
						
						break;
					case MotionEvent.ACTION_UP:
						btnrp.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_33); 
						break;
					}
					
					return false;
				}});
    }
    	
	
    /**
     * Binds the keys shared by both layouts: digits, the four operators, clear, sign change,
     * decimal point, equals and the memory keys. The orientation argument is final so the
     * anonymous listeners can capture it; it picks which image set each listener swaps in.
     */
    public void bindButtonClick(final String orientation) {
    	// Set button click event
        btnc0 = (ImageButton)findViewById(R.id.pink_c0);
        btnc0.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Only the exact string "portrait" picks the pink_03_NN images; any other
						// value, including "landscape", falls to the coolcalc_gelpink_480 set. For
						// example, digit 0 pressed in portrait shows pink_03_21 and returns to
						// pink_0321 on release.
						if (orientation.equals("portrait")) {
							btnc0.setBackgroundResource(R.drawable.pink_03_21); 
						} else {
							btnc0.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_35_01); 
						}

						// Each digit key sends its own digit as a one-character string.
						appendInputStr("0");
						
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							// The pressed and normal image names are paired per button, and each
							// listener must use the pair that matches its press image, or the
							// button keeps the wrong look after release.
							btnc0.setBackgroundResource(R.drawable.pink_0321); 
						} else {
							btnc0.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_35); 
						}
						break;
					}
					
					return false;
				}});
		

		btnc1 = (ImageButton)findViewById(R.id.pink_c1);
		btnc1.setOnTouchListener(new View.OnTouchListener() {
					
				@Override
			   public boolean onTouch(View v, MotionEvent event) {
						
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc1.setBackgroundResource(R.drawable.pink_03_17); 
						} else {
							btnc1.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_28_01); 
						}
						// The digit keys 1 to 9 below repeat this shape and change only the image
						// pair and the digit sent.
						appendInputStr("1");
							
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc1.setBackgroundResource(R.drawable.pink_0317); 
						} else {
							btnc1.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_28); 
						}
						
							break;
					}
						
					  return false;
				 }});
			
			
		btnc2 = (ImageButton)findViewById(R.id.pink_c2);
		btnc2.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc2.setBackgroundResource(R.drawable.pink_03_18); 
						} else {
							btnc2.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_29_01); 
						}

					    appendInputStr("2");
						
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc2.setBackgroundResource(R.drawable.pink_0318); 
						} else {
							btnc2.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_29); 
						}

						break;
					}
					
					return false;
				}});
		
		btnc3 = (ImageButton)findViewById(R.id.pink_c3);
		btnc3.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc3.setBackgroundResource(R.drawable.pink_03_19); 
						} else {
							btnc3.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_30_01); 
						}
					
						appendInputStr("3");
						
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc3.setBackgroundResource(R.drawable.pink_0319); 
						} else {
							btnc3.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_30); 
						}
						break;
					}
					
					return false;
				}});
		
		btnc4 = (ImageButton)findViewById(R.id.pink_c4);
		btnc4.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc4.setBackgroundResource(R.drawable.pink_03_13); 
						} else {
							btnc4.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_21_01); 
						}
						
						appendInputStr("4");
							
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc4.setBackgroundResource(R.drawable.pink_0313); 
						} else {
							btnc4.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_21); 
						}
						
						break;
					}
					
					return false;
				}});
		
		btnc5 = (ImageButton)findViewById(R.id.pink_c5);
		btnc5.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc5.setBackgroundResource(R.drawable.pink_03_14); 
						} else {
							btnc5.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_22_01); 
						}

						// For example, digit 5 bound with "landscape" shows
						// coolcalc_gelpink_480_03_22_01 on touch, sends "5", and returns to
						// coolcalc_gelpink_480_03_22 on release.
						appendInputStr("5");

						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc5.setBackgroundResource(R.drawable.pink_0314); 
						} else {
							btnc5.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_22); 
						}
						break;
					}
					
					return false;
				}});
		
		btnc6 = (ImageButton)findViewById(R.id.pink_c6);
		btnc6.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc6.setBackgroundResource(R.drawable.pink_03_15); 
						} else {
							btnc6.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_23_01); 
						}
						
						appendInputStr("6");
						
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc6.setBackgroundResource(R.drawable.pink_0315); 
						} else {
							btnc6.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_23); 
						}
						break;
					}
					
					return false;
				}});
		

		btnc7 = (ImageButton)findViewById(R.id.pink_c7);
		btnc7.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc7.setBackgroundResource(R.drawable.pink_03_09); 
						} else {
							btnc7.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_14_01); 
						}
						appendInputStr("7");

						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc7.setBackgroundResource(R.drawable.pink_0309); 
						} else {
							btnc7.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_14); 
						}
						break;
					}
					
					return false;
				}});
		
		btnc8 = (ImageButton)findViewById(R.id.pink_c8);
		btnc8.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc8.setBackgroundResource(R.drawable.pink_03_10); 
						} else {
							btnc8.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_15_01); 
						}
	
						appendInputStr("8");
						
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc8.setBackgroundResource(R.drawable.pink_0310); 
						} else {
							btnc8.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_15); 
						}
						break;
					}
					
					return false;
				}});
		
		btnc9 = (ImageButton)findViewById(R.id.pink_c9);
		btnc9.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnc9.setBackgroundResource(R.drawable.pink_03_11); 
						} else {
							btnc9.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_16_01); 
						}
			
						appendInputStr("9");

						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnc9.setBackgroundResource(R.drawable.pink_0311); 
						} else {
							btnc9.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_16); 
						}
						break;
					}
					
					return false;
				}});

		btncc = (ImageButton)findViewById(R.id.pink_cc);
		btncc.setOnTouchListener(new View.OnTouchListener() {
		 
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncc.setBackgroundResource(R.drawable.pink_03_05); 
						} else {
							btncc.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03c_01); 
						}
					
						// Clear goes through appendInputStr as the token "clear", not through
						// doAction.
						appendInputStr("clear");
						
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncc.setBackgroundResource(R.drawable.pink_0305); 
						} else {
							btncc.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03c); 
						}
						break;
					}
					
					return false;
				}});
		
		btnca = (ImageButton)findViewById(R.id.pink_ca);
		btnca.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btnca.setBackgroundResource(R.drawable.pink_03_16); 
						} else {
							btnca.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_31_01); 
						}

						// The button named btnca sends "+"; the operator buttons cs, cm and cd
						// below send "-", "*" and "/".
						appendInputStr("+");

						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btnca.setBackgroundResource(R.drawable.pink_0316); 
						} else {
							btnca.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_31); 
						}
						break;
					}
					
					return false;
				}});
		
		btncs = (ImageButton)findViewById(R.id.pink_cs);
		btncs.setOnTouchListener(new View.OnTouchListener() {
 
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncs.setBackgroundResource(R.drawable.pink_03_12); 
						} else {
							btncs.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_24_01); 
						}

						appendInputStr("-");

						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncs.setBackgroundResource(R.drawable.pink_0312); 
						} else {
							btncs.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_24); 
						}
						break;
					}
					
					return false;
				}});
		
		btncm = (ImageButton)findViewById(R.id.pink_cm);
		btncm.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncm.setBackgroundResource(R.drawable.pink_03_08); 
						} else {
							btncm.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_17_01); 
						}
						appendInputStr("*");
						
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncm.setBackgroundResource(R.drawable.pink_0308); 
						} else {
							btncm.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_17); 
						}
						break;
					}
					
					return false;
				}});
		
		btncd = (ImageButton)findViewById(R.id.pink_cd);
		btncd.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait")) {
						btncd.setBackgroundResource(R.drawable.pink_03_07); 
					} else {
						btncd.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_10_01); 
					}

					// Division is sent as "/" like the other operators, with nothing checked here.
					appendInputStr("/");
						
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait")) {
						btncd.setBackgroundResource(R.drawable.pink_0307); 
					} else {
						btncd.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_10); 
					}
						
					break;
				}
				
				return false;
			}});

		btnce = (ImageButton)findViewById(R.id.pink_ce);
		btnce.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait")) {
						btnce.setBackgroundResource(R.drawable.pink_03_20); 
					} else {
						btnce.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_38_01); 
					}

					// Equals is the one key that calls both routes: "=" is appended to the input
					// first, then doAction runs with "=", in that order within one touch.
					appendInputStr("=");
					doAction("=");
						
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait")) {
						btnce.setBackgroundResource(R.drawable.pink_0320); 
					} else {
						btnce.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_38); 
					}

					break;
				}
				
				return false;
			}});

		btncas = (ImageButton)findViewById(R.id.pink_cas);
		btncas.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncas.setBackgroundResource(R.drawable.pink_03_06); 
						} else {
							btncas.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_09_01); 
						}
			
						// The sign key sends the two-character token "+-".
						appendInputStr("+-");
						
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncas.setBackgroundResource(R.drawable.pink_0306); 
						} else {
							btncas.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_09); 
						}
						
						break;
					}
					
					return false;
				}});

			btncdp = (ImageButton)findViewById(R.id.pink_cdp);
			btncdp.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncdp.setBackgroundResource(R.drawable.pink_03_22); 
						} else {
							btncdp.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_36_01); 
						}

						// The decimal point is sent as "." through the same route as the digits.
						appendInputStr(".");
						
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncdp.setBackgroundResource(R.drawable.pink_0322); 
						} else {
							btncdp.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_36); 
						}
						break;
					}
					
					return false;
				}});
		

		btnmc = (ImageButton)findViewById(R.id.pink_mc);
		btnmc.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
		  public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait")) {
						btnmc.setBackgroundResource(R.drawable.pink_03_01); 
					} else {
						btnmc.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_05_01); 
					}

					// Memory clear and memory recall use appendInputStr with "mc" and "mr", while
					// memory add and subtract use doAction with "m+" and "m-".
					appendInputStr("mc");
						
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait")) {
						btnmc.setBackgroundResource(R.drawable.pink_0301); 
					} else {
						btnmc.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_05); 
					}

					break;
				 }
				
				 return false;
			}});
		
		
		btncma = (ImageButton)findViewById(R.id.pink_cma);
		btncma.setOnTouchListener(new View.OnTouchListener() {
			
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncma.setBackgroundResource(R.drawable.pink_03_02); 
						} else {
							btncma.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_06_01); 
						}
				
						// m+ goes to doAction, not appendInputStr, unlike mc and mr.
						doAction("m+");
						
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncma.setBackgroundResource(R.drawable.pink_0302); 
						} else {
							btncma.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_06); 
						}
						break;
					}
					
					return false;
				}});
		
		btncms = (ImageButton)findViewById(R.id.pink_cms);
		btncms.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncms.setBackgroundResource(R.drawable.pink_03_03); 
						} else {
							btncms.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_07_01); 
						}

						// m- takes the same doAction route as m+.
						doAction("m-");
						
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncms.setBackgroundResource(R.drawable.pink_0303); 
						} else {
							btncms.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_07); 
						}
						break;
					}
					
					return false;
				}});
		
		btncmr = (ImageButton)findViewById(R.id.pink_cmr);
		btncmr.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (orientation.equals("portrait")) {
							btncmr.setBackgroundResource(R.drawable.pink_03_04); 
						} else {
							btncmr.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_08_01); 
						}
					
						// Memory recall sends "mr" through appendInputStr, the same way as mc.
						appendInputStr("mr");
						
						break;
					case MotionEvent.ACTION_UP:
						if (orientation.equals("portrait")) {
							btncmr.setBackgroundResource(R.drawable.pink_0304); 
						} else {
							btncmr.setBackgroundResource(R.drawable.coolcalc_gelpink_480_03_08); 
						}
						break;
					}
					
					// As in every listener in this class, false leaves the event to the button's
					// own handling.
					return false;
				}});

    }
}
