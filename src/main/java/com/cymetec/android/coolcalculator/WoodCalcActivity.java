/*
 * Wood-themed calculator screen that picks a basic keypad or a scientific keypad, then wires each
 * key's touch listener to the inherited input methods appendInputStr, doAction, addBrackets and
 * disBrackets. onCreate registers a click sound and calls setViewFile, which picks the layout
 * through setViewLayout and only then binds the keys, because the keys are looked up in the
 * content view just set. The static Constant.IS_BASIC flag carries the basic-or-scientific choice
 * across instances: onConfigurationChanged flips it and relaunches the activity so that the new
 * instance builds the other keypad. The layout choice also depends on two values read from dbh;
 * under one combination of them the main and smain layouts replace the wood ones.
 */
package com.cymetec.android.coolcalculator;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Subclass of CalculatorActivity; the button fields, soundManager, dbh, textview, isOrientation
 * and isNormal used below are inherited rather than declared here.
 */
public class WoodCalcActivity extends CalculatorActivity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass onCreate runs first, as Android requires, before any of the inherited
		// fields below are touched.
		super.onCreate(savedInstanceState);
		
		// Registers the wood click sound in soundManager under key 1; nothing in this class plays
		// it directly.
		soundManager.addSound(1, R.raw.wood_click);
		
		// setViewFile calls setContentView, so it has to run before any findViewById; looking up
		// text1 before a content view exists would return null.
		setViewFile();
		
		// textview is looked up after the keys are bound, from whichever layout setViewFile
		// installed.
		textview = (TextView)this.findViewById(R.id.text1);

	}
	
	/**
	 * Installs one of four layouts: theme "sci" picks between swood and smain, and any other
	 * string picks between wood and main. The wood layout is used unless the sync value is exactly
	 * 1 and dbh's non-purchased lookup has a non-null entry for "wood". Example: sync 0 gives
	 * swood for "sci" whatever the lookup holds; sync 1 with a non-null "wood" entry gives smain;
	 * sync 1 with a null entry gives swood.
	 */
	private void setViewLayout(String theme){
		// Read once per call and compared only against 1, so every other value, including 0 or a
		// negative number, takes the wood branch.
		int syncValue = dbh.getIsSynchronous();
		
		if(theme.equals("sci")){
			if(syncValue != 1){
				setContentView(R.layout.swood);
			}else{
				// getNonPurchasedType is only queried when sync is 1; otherwise dbh is not asked
				// for it at all.
				if(dbh.getNonPurchasedType().get("wood") == null){
					setContentView(R.layout.swood);
				}else{
					setContentView(R.layout.smain);
				}
			}
		}else{
			if(syncValue != 1){
				setContentView(R.layout.wood);
			}else{
				if(dbh.getNonPurchasedType().get("wood") == null){
					setContentView(R.layout.wood);
				}else{
					setContentView(R.layout.main);
				}
			}
		}
	}
	
	/**
	 * Picks the keypad and binds its keys, in one of two modes set by isOrientation. In any mode
	 * other than "0", the current device orientation decides, and the result is written into
	 * Constant.IS_BASIC. In mode "0", the stored Constant.IS_BASIC decides, and the screen is then
	 * locked to the matching orientation with setRequestedOrientation. In every branch
	 * setViewLayout runs before the bind calls, because those calls resolve ids in the content
	 * view it just set.
	 */
	private void setViewFile(){
		// The configuration is read from resources at call time, so it reflects the orientation
		// the activity is being created in.
		Configuration newConfig = getResources().getConfiguration();
		// Compared as a string; "0" is the only value that selects the locked mode.
		if(!isOrientation.equals("0")){
			if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
				setViewLayout("sci");
				// isNormal is cleared for the scientific keypad; the portrait branches leave it
				// unchanged, so it keeps whatever value it had before.
				isNormal = false;
				// Storing the choice in the static flag lets onConfigurationChanged compare it
				// with the next orientation it receives.
				Constant.IS_BASIC = false;
				
				// Landscape drawables are used for the shared keys, then the scientific-only keys
				// are bound as well.
				bindButtonClick("landscape");
				bindSButtonClick();
			}else{
				// Portrait gets the basic layout and only the shared keys; bindSButtonClick is not
				// called, so the scientific button fields are not assigned on this path.
				setViewLayout("normal");
				Constant.IS_BASIC = true;
				
				bindButtonClick("portrait");
			}
		}else{
			// In this mode the flag is only read, never written.
			if(Constant.IS_BASIC == false){
				setViewLayout("sci");
				// Forces landscape so the screen orientation matches the scientific layout just
				// set.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				isNormal = false;
				bindButtonClick("landscape");
				bindSButtonClick();
			}else{
				setViewLayout("normal");
				// Forces portrait to match the basic layout just set.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				bindButtonClick("portrait");
			}
		}
	}
	
	/**
	 * Runs when Android hands a configuration change to this activity instead of recreating it.
	 * The activity relaunches only when the new orientation disagrees with Constant.IS_BASIC.
	 * Example: rotating to landscape while IS_BASIC is true sets it to false and starts a fresh
	 * WoodCalcActivity, whose setViewFile then builds the scientific keypad. A landscape change
	 * while IS_BASIC is already false does nothing, which keeps the relaunched instance from
	 * relaunching again. Orientations other than portrait and landscape are ignored.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The superclass handler runs before the relaunch decision.
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && Constant.IS_BASIC == true) {
			// The flag is updated before startActivity, so the new instance reads the new value in
			// its setViewFile.
			Constant.IS_BASIC = false;
			
			// An explicit intent that targets this same class and carries no extras; the only
			// state handed to the new instance is the static flag.
			Intent intent = new Intent();
	        intent.setClass(WoodCalcActivity.this, WoodCalcActivity.class);
	        startActivity(intent);
	        
	        // finish removes the old instance, so only the relaunched one remains.
	        finish();
		}else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && Constant.IS_BASIC == false){
			// Mirror case: turning to portrait while the scientific keypad is active switches back
			// to basic and relaunches the same way.
			Constant.IS_BASIC = true;
			
			Intent intent = new Intent();
	        intent.setClass(WoodCalcActivity.this, WoodCalcActivity.class);
	        startActivity(intent);
	        
	        finish();
		}
	}
	
	/**
	 * Binds the scientific-only keys used with the "sci" layouts. Each listener sets the key's
	 * down drawable on ACTION_DOWN and acts at once, then restores the up drawable on ACTION_UP,
	 * so input is sent when the key is pressed, not when it is released. The functions sin, cos,
	 * tan, log, sqrt, ln and n! go through doAction, while pi, e, per and ^ are appended as tokens
	 * with appendInputStr, and the two bracket keys call addBrackets and disBrackets. Other
	 * actions, such as ACTION_MOVE or ACTION_CANCEL, leave the background as it is.
	 */
	public void bindSButtonClick(){
		
		// findViewById returns a View, so this cast requires the layout to declare this id as an
		// ImageButton.
		btnsin = (ImageButton)findViewById(R.id.sin);
		// A touch listener rather than a click listener, which is why the pressed look is drawn by
		// hand in each case below.
		btnsin.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnsin.setBackgroundResource(R.drawable.cbg01_h_osin);
	            	// Dispatched on press, so a finger that slides off the key before lifting has
	            	// still triggered sin.
	            	doAction("sin");
	                break;
	              // The release case is the only place the up drawable is put back.
	              case MotionEvent.ACTION_UP:
	            	  btnsin.setBackgroundResource(R.drawable.cbg01_h_sin);
	                break;
	              }
	              // Returning false leaves the event unconsumed, so the button's own touch
	              // handling still runs after this listener.
	              return false;
	        }
	     });
		
		btncos = (ImageButton)findViewById(R.id.cos);
		btncos.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btncos.setBackgroundResource(R.drawable.cbg01_h_ocos);
	            	doAction("cos");
	                break;
	              case MotionEvent.ACTION_UP:
	            	  btncos.setBackgroundResource(R.drawable.cbg01_h_cos);
	                break;
	              }
	              return false;
	        }
	     });
		
		btntan = (ImageButton)findViewById(R.id.tan);
		btntan.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btntan.setBackgroundResource(R.drawable.cbg01_h_otan);
	            	doAction("tan");
	                break;
	              case MotionEvent.ACTION_UP:
	            	  btntan.setBackgroundResource(R.drawable.cbg01_h_tan);
	                break;
	              }
	              return false;
	        }
	     });
		
		btnpi = (ImageButton)findViewById(R.id.pi);
		btnpi.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnpi.setBackgroundResource(R.drawable.cbg01_h_opi);
	            	// pi is sent as the text token "pi" through appendInputStr, not as a numeric
	            	// value.
	            	appendInputStr("pi");
	                break;
	              case MotionEvent.ACTION_UP:
	            	  btnpi.setBackgroundResource(R.drawable.cbg01_h_pi);
	                break;
	              }
	              return false;
	        }
	     });
		
		btnlog = (ImageButton)findViewById(R.id.log);
		btnlog.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnlog.setBackgroundResource(R.drawable.cbg01_h_olog);
	            	doAction("log");
	                break;
	              case MotionEvent.ACTION_UP:
	            	  btnlog.setBackgroundResource(R.drawable.cbg01_h_log);
	                break;
	              }
	              return false;
	        }
	     });
		
		btnsqrt = (ImageButton)findViewById(R.id.sqrt);
		btnsqrt.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	// The drawable names here do not match the key id, so each pairing is fixed by
	            	// hand in its listener.
	            	btnsqrt.setBackgroundResource(R.drawable.cbg01_h_ogen);
	            	doAction("sqrt");
	                break;
	              case MotionEvent.ACTION_UP:
	            	  btnsqrt.setBackgroundResource(R.drawable.cbg01_h_gen);
	                break;
	              }
	              return false;
	        }
	     });
		
		btnln = (ImageButton)findViewById(R.id.ln);
		btnln.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnln.setBackgroundResource(R.drawable.cbg01_h_oin);
	            	doAction("ln");
	                break;
	              case MotionEvent.ACTION_UP:
	            	  btnln.setBackgroundResource(R.drawable.cbg01_h_in);
	                break;
	              }
	              return false;
	        }
	     });
		
		btne = (ImageButton)findViewById(R.id.e);
		btne.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btne.setBackgroundResource(R.drawable.cbg01_h_oe);
	            	appendInputStr("e");
	                break;
	              case MotionEvent.ACTION_UP:
	            	  btne.setBackgroundResource(R.drawable.cbg01_h_e);
	                break;
	              }
	              return false;
	        }
	     });
		
		btnn = (ImageButton)findViewById(R.id.n);
		btnn.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnn.setBackgroundResource(R.drawable.cbg01_h_on);
	            	// The factorial key passes "n!" to doAction, the only function string in this
	            	// method that differs from its key id.
	            	doAction("n!");
	                break;
	              case MotionEvent.ACTION_UP:
	            	  btnn.setBackgroundResource(R.drawable.cbg01_h_n);
	                break;
	              }
	              return false;
	        }
	     });
		
		btnper = (ImageButton)findViewById(R.id.per);
		btnper.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnper.setBackgroundResource(R.drawable.cbg01_h_obai);
	            	// Appended as the literal token "per"; this class does nothing else with it.
	            	appendInputStr("per");
	                break;
	              case MotionEvent.ACTION_UP:
	            	  btnper.setBackgroundResource(R.drawable.cbg01_h_bai);
	                break;
	              }
	              return false;
	        }
	     });
		
		btnxy = (ImageButton)findViewById(R.id.xy);
		btnxy.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnxy.setBackgroundResource(R.drawable.cbg01_h_ov);
	            	// The power key appends "^" as a token instead of calling doAction like the
	            	// function keys.
	            	appendInputStr("^");
	                break;
	              case MotionEvent.ACTION_UP:
	            	  btnxy.setBackgroundResource(R.drawable.cbg01_h_v);
	                break;
	              }
	              return false;
	        }
	     });
		
		btnlp = (ImageButton)findViewById(R.id.lp);
		btnlp.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  btnlp.setBackgroundResource(R.drawable.cbg01_h_olp);
	            	  // The left bracket goes through addBrackets instead of appending "(".
	            	  addBrackets();
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  btnlp.setBackgroundResource(R.drawable.cbg01_h_lp);
	                  break;
	              }
	              return false;
	        }
	     });
		
		btnrp = (ImageButton)findViewById(R.id.rp);
		btnrp.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  btnrp.setBackgroundResource(R.drawable.cbg01_h_orp);
	            	  // The right bracket likewise goes through disBrackets.
	            	  disBrackets();
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  btnrp.setBackgroundResource(R.drawable.cbg01_h_rp);
	                  break;
	              }
	              return false;
	        }
	     });
	}
	
	/**
	 * Binds the keys shared by both keypads. orientation selects the drawable set on each touch:
	 * "portrait" uses the c and co drawables, and any other string uses the cbg01_h_ set. It is
	 * final so the anonymous listeners can capture it, and it is compared on every event rather
	 * than once at bind time. Digits, operators, "clear", "+-", ".", "mc" and "mr" are appended
	 * with appendInputStr; "=" is appended and then passed to doAction; "m+" and "m-" go only
	 * through doAction.
	 */
	public void bindButtonClick(final String orientation){
		// Every lookup in this method requires the current layout to define the id; setViewFile
		// calls it with both the wood and the main layouts.
		btnc0 = (ImageButton)findViewById(R.id.c0);
		btnc0.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  // Only the exact string "portrait" selects the portrait drawables;
	            	  // setViewFile passes either "portrait" or "landscape".
	            	  if(orientation.equals("portrait")){
	            		  btnc0.setBackgroundResource(R.drawable.co0);
	            	  }else{
	            		  btnc0.setBackgroundResource(R.drawable.cbg01_h_oc0);
	            	  }
	                	  
	            	  // Each digit key appends its own digit as a one-character string, "0"
	            	  // through "9".
	            	  appendInputStr("0");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            		  btnc0.setBackgroundResource(R.drawable.c0);
	            	  }else{
	            		  btnc0.setBackgroundResource(R.drawable.cbg01_h_c0);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btnc1 = (ImageButton)findViewById(R.id.c1);
		btnc1.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btnc1.setBackgroundResource(R.drawable.co1);
	            	  }else{
	            		  	btnc1.setBackgroundResource(R.drawable.cbg01_h_oc1);
	            	  }
	                	  
	            	  appendInputStr("1");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btnc1.setBackgroundResource(R.drawable.c1);
	            	  }else{
	            		  	btnc1.setBackgroundResource(R.drawable.cbg01_h_c1);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btnc2 = (ImageButton)findViewById(R.id.c2);
		btnc2.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            		if(orientation.equals("portrait")){
	            	  		btnc2.setBackgroundResource(R.drawable.co2);
	            		}else{
	            		  	btnc2.setBackgroundResource(R.drawable.cbg01_h_oc2);
	            		}
	            	  	
	            	  	appendInputStr("2");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
		            	  btnc2.setBackgroundResource(R.drawable.c2);
		            	  }else{
			            	btnc2.setBackgroundResource(R.drawable.cbg01_h_c2);
			            }
	            	  break;
	              }
	              return false;
	        }
	     });
		
		btnc3 = (ImageButton)findViewById(R.id.c3);
		btnc3.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btnc3.setBackgroundResource(R.drawable.co3);
	            	  }else{
	            		  	btnc3.setBackgroundResource(R.drawable.cbg01_h_oc3);
	            	  }

	            	  appendInputStr("3");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
		            	  btnc3.setBackgroundResource(R.drawable.c3);
		            	  }else{
		            		  btnc3.setBackgroundResource(R.drawable.cbg01_h_c3);
		            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btnc4 = (ImageButton)findViewById(R.id.c4);
		btnc4.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btnc4.setBackgroundResource(R.drawable.co4);
	            	  }else{
	            		  	btnc4.setBackgroundResource(R.drawable.cbg01_h_oc4);
	            	  }

	                  appendInputStr("4");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btnc4.setBackgroundResource(R.drawable.c4);
	            	  }else{
	            		  	btnc4.setBackgroundResource(R.drawable.cbg01_h_c4);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
	
		btnc5 = (ImageButton)findViewById(R.id.c5);
		btnc5.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btnc5.setBackgroundResource(R.drawable.co5);
	            	  }else{
	            		  	btnc5.setBackgroundResource(R.drawable.cbg01_h_oc5);
	            	  }

	            	  appendInputStr("5");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btnc5.setBackgroundResource(R.drawable.c5);
	            	  }else{
	            		  	btnc5.setBackgroundResource(R.drawable.cbg01_h_c5);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btnc6 = (ImageButton)findViewById(R.id.c6);
		btnc6.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btnc6.setBackgroundResource(R.drawable.co6);
	            	  }else{
	            		  	btnc6.setBackgroundResource(R.drawable.cbg01_h_oc6);
	            	  }

	            	  appendInputStr("6");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btnc6.setBackgroundResource(R.drawable.c6);
	            	  }else{
	            		  	btnc6.setBackgroundResource(R.drawable.cbg01_h_c6);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btnc7 = (ImageButton)findViewById(R.id.c7);
		btnc7.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btnc7.setBackgroundResource(R.drawable.co7);
	            	  }else{
	            		  	btnc7.setBackgroundResource(R.drawable.cbg01_h_oc7);
	            	  }

	            	  appendInputStr("7");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btnc7.setBackgroundResource(R.drawable.c7);
	            	  }else{
	            		  	btnc7.setBackgroundResource(R.drawable.cbg01_h_c7);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btnc8 = (ImageButton)findViewById(R.id.c8);
		btnc8.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btnc8.setBackgroundResource(R.drawable.co8);
	            	  }else{
	            		  	btnc8.setBackgroundResource(R.drawable.cbg01_h_oc8);
	            	  }

	            	  appendInputStr("8");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btnc8.setBackgroundResource(R.drawable.c8);
	            	  }else{
	            		  	btnc8.setBackgroundResource(R.drawable.cbg01_h_c8);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btnc9 = (ImageButton)findViewById(R.id.c9);
		btnc9.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btnc9.setBackgroundResource(R.drawable.co9);
	            	  }else{
	            		  	btnc9.setBackgroundResource(R.drawable.cbg01_h_oc9);
	            	  }

	            	  appendInputStr("9");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btnc9.setBackgroundResource(R.drawable.c9);
	            	  }else{
	            		  	btnc9.setBackgroundResource(R.drawable.cbg01_h_c9);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btncc = (ImageButton)findViewById(R.id.cc);
		btncc.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btncc.setBackgroundResource(R.drawable.coc);
	            	  }else{
	            		  	btncc.setBackgroundResource(R.drawable.cbg01_h_occ);
	            	  }

	            	  // Clearing is not a separate call: the token "clear" is passed to
	            	  // appendInputStr like any other input.
	            	  appendInputStr("clear");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btncc.setBackgroundResource(R.drawable.cc);
	            	  }else{
	            		  	btncc.setBackgroundResource(R.drawable.cbg01_h_cc);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btnca = (ImageButton)findViewById(R.id.ca);
		btnca.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btnca.setBackgroundResource(R.drawable.coa);
	            	  }else{
	            		  	btnca.setBackgroundResource(R.drawable.cbg01_h_ocoa);
	            	  }

	            	  // The four arithmetic keys append the symbols "+", "-", "*" and "/" in turn.
	            	  appendInputStr("+");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btnca.setBackgroundResource(R.drawable.ca);
	            	  }else{
	            		  	btnca.setBackgroundResource(R.drawable.cbg01_h_coa);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btncs = (ImageButton)findViewById(R.id.cs);
		btncs.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btncs.setBackgroundResource(R.drawable.cos);
	            	  }else{
	            		  	btncs.setBackgroundResource(R.drawable.cbg01_h_ocos1);
	            	  }

	            	  appendInputStr("-");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btncs.setBackgroundResource(R.drawable.cs);
	            	  }else{
	            		  	btncs.setBackgroundResource(R.drawable.cbg01_h_cos1);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btncm = (ImageButton)findViewById(R.id.cm);
		btncm.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btncm.setBackgroundResource(R.drawable.com);
	            	  }else{
	            		  	btncm.setBackgroundResource(R.drawable.cbg01_h_ocm);
	            	  }

	            	  appendInputStr("*");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btncm.setBackgroundResource(R.drawable.cm);
	            	  }else{
	            		  	btncm.setBackgroundResource(R.drawable.cbg01_h_cm);
	            	  }
	            	  
	                  break;
	              }
	              return false;
	        }
	     });
		
		btncd = (ImageButton)findViewById(R.id.cd);
		btncd.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btncd.setBackgroundResource(R.drawable.cod);
	            	  }else{
	            		  	btncd.setBackgroundResource(R.drawable.cbg01_h_ocd);
	            	  }
	            	  
	            	  appendInputStr("/");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btncd.setBackgroundResource(R.drawable.cd);
	            	  }else{
	            		  	btncd.setBackgroundResource(R.drawable.cbg01_h_cd);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btnce = (ImageButton)findViewById(R.id.ce);
		btnce.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btnce.setBackgroundResource(R.drawable.coe);
	            	  }else{
	            		  	btnce.setBackgroundResource(R.drawable.cbg01_h_oce);
	            	  }
	            	  
	            	  // Order matters here: "=" is appended first and doAction("=") runs second,
	            	  // so the input already ends with the equals token by the time doAction is
	            	  // called.
	            	  appendInputStr("=");
	            	  doAction("=");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btnce.setBackgroundResource(R.drawable.ce);
	            	  }else{
	            		  	btnce.setBackgroundResource(R.drawable.cbg01_h_ce);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btncas = (ImageButton)findViewById(R.id.cas);
		btncas.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btncas.setBackgroundResource(R.drawable.coas);
	            	  }else{
	            		  	btncas.setBackgroundResource(R.drawable.cbg01_h_ocas);
	            	  }
	            	  
	            	  // The sign key appends the two-character token "+-".
	            	  appendInputStr("+-");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btncas.setBackgroundResource(R.drawable.cas);
	            	  }else{
	            		  	btncas.setBackgroundResource(R.drawable.cbg01_h_cas);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btncdp = (ImageButton)findViewById(R.id.cdp);
		btncdp.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btncdp.setBackgroundResource(R.drawable.codp);
	            	  }else{
	            		  	btncdp.setBackgroundResource(R.drawable.cbg01_h_odpi);
	            	  }
	            	  
	            	  // The decimal point is appended the same way as a digit.
	            	  appendInputStr(".");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btncdp.setBackgroundResource(R.drawable.cdp);
	            	  }else{
	            		  	btncdp.setBackgroundResource(R.drawable.cbg01_h_dpi);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		// The field btnmc is bound to id cmc; memory clear is sent as the token "mc".
		btnmc = (ImageButton)findViewById(R.id.cmc);
		btnmc.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btnmc.setBackgroundResource(R.drawable.comc);
	            	  }else{
	            		  	btnmc.setBackgroundResource(R.drawable.cbg01_h_omc);
	            	  }
	            	  
	            	  appendInputStr("mc");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btnmc.setBackgroundResource(R.drawable.cmc);
	            	  }else{
	            		  	btnmc.setBackgroundResource(R.drawable.cbg01_h_mc);
	            	  }
	            	  
	                  break;
	              }
	              return false;
	        }
	     });
		
		btncma = (ImageButton)findViewById(R.id.cma);
		btncma.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btncma.setBackgroundResource(R.drawable.coma);
	            	  }else{
	            		  	btncma.setBackgroundResource(R.drawable.cbg01_h_ocma);
	            	  }

	            	  // Memory add goes through doAction rather than appendInputStr, unlike mc and
	            	  // mr.
	            	  doAction("m+");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btncma.setBackgroundResource(R.drawable.cma);
	            	  }else{
	            		  	btncma.setBackgroundResource(R.drawable.cbg01_h_cma);
	            	  }
	            	  
	                  break;
	              }
	              return false;
	        }
	     });
		btncms = (ImageButton)findViewById(R.id.cms);
		btncms.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btncms.setBackgroundResource(R.drawable.coms);
	            	  }else{
	            		  	btncms.setBackgroundResource(R.drawable.cbg01_h_ocms);
	            	  }

	            	  // Memory subtract is also sent through doAction.
	            	  doAction("m-");
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btncms.setBackgroundResource(R.drawable.cms);
	            	  }else{
	            		  	btncms.setBackgroundResource(R.drawable.cbg01_h_cms);
	            	  }
	                  break;
	              }
	              return false;
	        }
	     });
		
		btncmr = (ImageButton)findViewById(R.id.cmr);
		btncmr.setOnTouchListener(new Button.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	              switch (event.getAction()) {
	              case MotionEvent.ACTION_DOWN:
	            	  if(orientation.equals("portrait")){
	            	  		btncmr.setBackgroundResource(R.drawable.comr);
	            	  }else{
	            		  	btncmr.setBackgroundResource(R.drawable.cbg01_h_ocmr);
	            	  }
	            	  
	            	  // Memory recall is appended as the token "mr", like memory clear.
	            	  appendInputStr("mr");
	            	  
	                  break;
	              case MotionEvent.ACTION_UP:
	            	  if(orientation.equals("portrait")){
	            	  		btncmr.setBackgroundResource(R.drawable.cmr);
	            	  }else{
	            		  	btncmr.setBackgroundResource(R.drawable.cbg01_h_cmr);
	            	  }
	            	  
	                  break;
	              }
	              return false;
	        }
	     });
	}
	
	/**
	 * Delegates to the superclass only; this class does no teardown of its own.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
