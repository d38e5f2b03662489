/*
 * Runs the violet-themed calculator screen. It picks either a portrait layout with the basic keys
 * or a landscape layout that also carries scientific keys, then gives its keys touch listeners.
 * The layout choice depends on the inherited isOrientation string and on the static flag
 * Constant.IS_BASIC, and both onCreate and onConfigurationChanged read and write that flag. When a
 * rotation crosses between the two modes, onConfigurationChanged flips the flag, starts a fresh
 * instance of this activity and finishes the current one, so the new onCreate builds the other
 * layout. Each key listener swaps the key's background on press and release, and on press it feeds
 * input to appendInputStr or doAction, both inherited from CalculatorActivity.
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
 * Subclass of CalculatorActivity that supplies only layouts, key bindings and key images. The
 * button fields, textview, isNormal, soundManager and isOrientation it uses are not declared here,
 * so they come from the parent, as do the input methods it calls.
 */
public class GelCalcVioletCalcActivity extends CalculatorActivity {
	
	/**
	 * super.onCreate runs first, before soundManager and isOrientation are used. Then one of two
	 * layouts is chosen below, and only after that is the display view looked up.
	 */
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the violet click sound with soundManager under key 1.
        soundManager.addSound(1, R.raw.violet_click);
        // The configuration is read once here, but it is only consulted in the else branch, where
        // the screen follows the device orientation.
        Configuration config = getResources().getConfiguration();
        // When isOrientation equals "0", Constant.IS_BASIC decides the layout and the orientation
        // is then locked to match. Any other value lets the current device orientation decide; the
        // comparison is case-sensitive.
        if(isOrientation.equals("0")){
        	// IS_BASIC false selects the landscape layout with the extra scientific keys. The
        	// requested orientation is then forced to landscape so the layout and the screen
        	// agree.
        	if(!Constant.IS_BASIC){
        		setContentView(R.layout.sgelcalcviolet);
        		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        		// isNormal is set false on both landscape paths and left untouched on both
        		// portrait paths.
        		isNormal=false;
        		bindButtonClick("landscape");
        		// bindSButtonClick is called only on the paths that set the landscape layout,
        		// because its findViewById lookups search whichever layout is current.
        		bindSButtonClick();
        	}else{
        		// Portrait path: basic layout, portrait lock, and only the shared keys bound.
        		// IS_BASIC and isNormal keep their previous values here.
        		setContentView(R.layout.gelcalcviolet);
        		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        		bindButtonClick("portrait");
        	}
        }else{
        	// Here the device's current orientation picks the layout, and Constant.IS_BASIC is
        	// rewritten to match it, so onConfigurationChanged later compares against the mode
        	// actually shown. Example: opening in landscape stores IS_BASIC=false, so rotating to
        	// portrait then meets the second test in onConfigurationChanged.
        	if(config.orientation ==Configuration.ORIENTATION_LANDSCAPE){        		
    			setContentView(R.layout.sgelcalcviolet);
    			isNormal=false;
    			Constant.IS_BASIC = false;
    			bindButtonClick("landscape");
            	bindSButtonClick();
    		}else{
    			// Storing true here means a later rotation to landscape meets the first test in
    			// onConfigurationChanged and relaunches into the scientific layout.
    			Constant.IS_BASIC = true;
    			setContentView(R.layout.gelcalcviolet);
    			bindButtonClick("portrait");
    		}
        }
		// The display TextView is looked up only after setContentView on every path, because
		// findViewById searches the layout just inflated.
		textview = (TextView)findViewById(R.id.text1);
		
	 }
	
	 @Override
	 public void onConfigurationChanged(Configuration newConfig) {
		 super.onConfigurationChanged(newConfig);
		 if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && Constant.IS_BASIC){
			 	// The flag must be written before startActivity, because the new instance's
			 	// onCreate reads this static field to choose its layout, and a static field is
			 	// shared by both instances.
			 	Constant.IS_BASIC = false;
			 	Intent sintent = new Intent(this, GelCalcVioletCalcActivity.class);
				startActivity(sintent);
				// finish closes the current instance, so the old layout is not left on the back
				// stack beneath the relaunched one.
				finish();
	    }else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !Constant.IS_BASIC) {
	    		Constant.IS_BASIC = true;	    		
	    		Intent sintent = new Intent(this, GelCalcVioletCalcActivity.class);
				startActivity(sintent);
				finish();
	    }
	}
	 
	 /**
	  * Adds no behaviour of its own; all cleanup is left to the parent's onDestroy.
	  */
	 protected void onDestroy(){
		 super.onDestroy();			 
	 }
	 
	 /**
	  * Binds the landscape-only keys, and every listener follows one pattern. On ACTION_DOWN it
	  * shows the pressed image and sends its input; on ACTION_UP it restores the resting image; it
	  * always returns false. sin, cos, tan, log, sqrt, ln and n! go to doAction, while pi, e, per
	  * and ^ go to appendInputStr, and the bracket keys call addBrackets and disBrackets.
	  */
	 public void bindSButtonClick(){
		 // Each button is stored in an inherited field before its listener is attached, because
		 // the anonymous listener reads that field to change the background.
		 btnsin = (ImageButton)findViewById(R.id.violet_sin);
		 btnsin.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					// Input is sent on press rather than on release, so a key registers as soon as
					// it is touched, even if the finger then slides off it.
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						btnsin.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__09);
						doAction("sin");
						break;
					// ACTION_UP only restores the resting image and sends no input, so one press
					// and release yields a single sin request.
					case MotionEvent.ACTION_UP:
						btnsin.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_09);
						break;
					// Other actions, such as ACTION_MOVE or ACTION_CANCEL, leave the background as
					// it is.
					default:
						break;
					}  

					// Returning false does not consume the event, so it passes on to the
					// ImageButton's own touch handling. Because an ImageButton is clickable by
					// default, that handling accepts ACTION_DOWN, and the later events of the
					// gesture, including ACTION_UP, still reach this listener.
					return false; 
				} 
		 }); 
		 
		 btncos = (ImageButton)findViewById(R.id.violet_cos);
		 btncos.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						btncos.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__10);
						doAction("cos");
						break;
					case MotionEvent.ACTION_UP:
						btncos.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_10);
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 
		 btntan = (ImageButton)findViewById(R.id.violet_tan);
		 btntan.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						btntan.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__11);
						doAction("tan");
						break;
					case MotionEvent.ACTION_UP:
						btntan.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_11);
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 
		 btnpi = (ImageButton)findViewById(R.id.violet_pi);
		 btnpi.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						btnpi.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__23);
						// pi is appended as a token through appendInputStr, unlike the function
						// keys around it, which use doAction.
						appendInputStr("pi");
						break;
					case MotionEvent.ACTION_UP:
						btnpi.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_23);
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 
		 btnlog = (ImageButton)findViewById(R.id.violet_log);
		 btnlog.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						btnlog.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__17);
						// log uses doAction the same way sin does; ln below does likewise with its
						// own command string.
						doAction("log");
						break;
					case MotionEvent.ACTION_UP:
						btnlog.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_17);
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 
		 btnsqrt = (ImageButton)findViewById(R.id.violet_sqrt);
		 btnsqrt.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						btnsqrt.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__32);
						doAction("sqrt");
						break;
					case MotionEvent.ACTION_UP:
						btnsqrt.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_32);
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 
		 btnln = (ImageButton)findViewById(R.id.violet_ln);
		 btnln.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						btnln.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__16);
						doAction("ln");
						break;
					case MotionEvent.ACTION_UP:
						btnln.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_16);
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 
		 btne = (ImageButton)findViewById(R.id.violet_e);
		 btne.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						btne.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__24);
						// e is appended as a token, like pi.
						appendInputStr("e");
						break;
					case MotionEvent.ACTION_UP:
						btne.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_24);
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 
		 btnn = (ImageButton)findViewById(R.id.violet_n);
		 btnn.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						btnn.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__18);
						// The command string sent here is "n!".
						doAction("n!");
						break;
					case MotionEvent.ACTION_UP:
						btnn.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_18);
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 
		 btnper = (ImageButton)findViewById(R.id.violet_per);
		 btnper.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						btnper.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__35);
						// per goes through appendInputStr as a token, like pi and e.
						appendInputStr("per");
						break;
					case MotionEvent.ACTION_UP:
						btnper.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_35);
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 
		 btnxy = (ImageButton)findViewById(R.id.violet_xy);
		 btnxy.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						btnxy.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__25);
						// The power key sends "^" through appendInputStr, the same path the basic
						// operators use in bindButtonClick.
						appendInputStr("^");
						break;
					case MotionEvent.ACTION_UP:
						btnxy.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_25);
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 
		 btnlp = (ImageButton)findViewById(R.id.violet_lp);
		 btnlp.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						btnlp.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__30);
						// The left bracket key calls addBrackets instead of appending a literal
						// character. The right bracket key below pairs with disBrackets.
						addBrackets();
						break;
					case MotionEvent.ACTION_UP:
						btnlp.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_30);
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 
		 btnrp = (ImageButton)findViewById(R.id.violet_rp);
		 btnrp.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						btnrp.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__31);
						disBrackets();
						break;
					case MotionEvent.ACTION_UP:
						btnrp.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_31);
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
	 }
	 
	 /**
	  * Binds the keys looked up in both layouts. Every listener captures the orientation argument:
	  * the exact string "portrait" selects the violet_ images, and any other value, such as
	  * "landscape", selects the gelcalc_pink480x320 images. Callers pass the string matching the
	  * layout just set, since the same ids are looked up whichever layout is shown.
	  */
	 public void bindButtonClick(final String orientation){
		// Each digit key 0 to 9 appends its own digit string on press; for example, btnc7 appends
		// "7".
		btnc0 = (ImageButton)findViewById(R.id.violet_c0);
		btnc0.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						// Example: after bindButtonClick("portrait"), pressing 0 shows
						// violet_03_21 and releasing it shows violet_0321. With "landscape", the
						// pair comes from the gelcalc_pink480x320 set instead.
						if(orientation.equals("portrait")){
							btnc0.setBackgroundResource(R.drawable.violet_03_21);
						}else{
							btnc0.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__33);
						}
						// The digit is appended after the image change, within the same
						// ACTION_DOWN.
						appendInputStr("0");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btnc0.setBackgroundResource(R.drawable.violet_0321);
						}else{
							btnc0.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_33);
						}
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 btnc1 = (ImageButton)findViewById(R.id.violet_c1);
		 btnc1.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					//手指按下时执行的操作
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait")){
							btnc1.setBackgroundResource(R.drawable.violet_03_17);
						}else{
							btnc1.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__26);
						}
						appendInputStr("1");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btnc1.setBackgroundResource(R.drawable.violet_0317);
						}else{
							btnc1.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_26);
						}
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 btnc2 = (ImageButton)findViewById(R.id.violet_c2);
		 btnc2.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					//手指按下时执行的操作
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: 
						if(orientation.equals("portrait")){
							btnc2.setBackgroundResource(R.drawable.violet_03_18);
						}else{
							btnc2.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__27);
						}
						appendInputStr("2");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btnc2.setBackgroundResource(R.drawable.violet_0318);
						}else{
							btnc2.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_27);
						}
						break;
					default:
						break;
					} 
					return false; 
				} 
		 }); 
		 btnc3 = (ImageButton)findViewById(R.id.violet_c3);
		 btnc3.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btnc3.setBackgroundResource(R.drawable.violet_03_19);
						}else{
							btnc3.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__28);
						}
						appendInputStr("3");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btnc3.setBackgroundResource(R.drawable.violet_0319);
						}else{
							btnc3.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_28);
						}
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 btnc4 = (ImageButton)findViewById(R.id.violet_c4);
		 btnc4.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btnc4.setBackgroundResource(R.drawable.violet_03_13);
						}else{
							btnc4.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__19);
						}
						appendInputStr("4");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btnc4.setBackgroundResource(R.drawable.violet_0313);
						}else{
							btnc4.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_19);
						}
						break;
					default:
						break;
					}     

					return false; 
				} 
		 }); 
		 btnc5 = (ImageButton)findViewById(R.id.violet_c5);
		 btnc5.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btnc5.setBackgroundResource(R.drawable.violet_03_14);
						}else{
							btnc5.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__20);
						}
						appendInputStr("5");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btnc5.setBackgroundResource(R.drawable.violet_0314);
						}else{
							btnc5.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_20);
						}
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 btnc6 = (ImageButton)findViewById(R.id.violet_c6);
		 btnc6.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btnc6.setBackgroundResource(R.drawable.violet_03_15);
						}else{
							btnc6.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__21);
						}
						appendInputStr("6");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btnc6.setBackgroundResource(R.drawable.violet_0315);
						}else{
							btnc6.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_21);
						}
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 btnc7 = (ImageButton)findViewById(R.id.violet_c7);
		 btnc7.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btnc7.setBackgroundResource(R.drawable.violet_03_09);
						}else{
							btnc7.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__12);
						}
						appendInputStr("7");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btnc7.setBackgroundResource(R.drawable.violet_0309);
						}else{
							btnc7.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_12);
						}
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 btnc8 = (ImageButton)findViewById(R.id.violet_c8);
		 btnc8.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btnc8.setBackgroundResource(R.drawable.violet_03_10);
						}else{
							btnc8.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__13);
						}
						appendInputStr("8");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btnc8.setBackgroundResource(R.drawable.violet_0310);
						}else{
							btnc8.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_13);
						}
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 btnc9 = (ImageButton)findViewById(R.id.violet_c9);
		 btnc9.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btnc9.setBackgroundResource(R.drawable.violet_03_11);
						}else{
							btnc9.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__14);
						}
						appendInputStr("9");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btnc9.setBackgroundResource(R.drawable.violet_0311);
						}else{
							btnc9.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_14);
						}
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 
		 btncc = (ImageButton)findViewById(R.id.violet_cc);
		 btncc.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btncc.setBackgroundResource(R.drawable.violet_03_05);
						}else{
							btncc.setBackgroundResource(R.drawable.gelcalc_pink480x320_06___06);
						}
						// Clear is sent as the token "clear" through appendInputStr, not through
						// doAction.
						appendInputStr("clear");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btncc.setBackgroundResource(R.drawable.violet_0305);
						}else{
							btncc.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_37);
						}
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 
		 btnca = (ImageButton)findViewById(R.id.violet_ca);
		 btnca.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btnca.setBackgroundResource(R.drawable.violet_03_16);
						}else{
							btnca.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__29);
						}
						// The four basic operators append "+", "-", "*" and "/" as tokens; this is
						// the + key.
						appendInputStr("+");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btnca.setBackgroundResource(R.drawable.violet_0316);
						}else{
							btnca.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_29);
						}
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 btncs = (ImageButton)findViewById(R.id.violet_cs);
		 btncs.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btncs.setBackgroundResource(R.drawable.violet_03_12);
						}else{
							btncs.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__22);
						}
						appendInputStr("-");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btncs.setBackgroundResource(R.drawable.violet_0312);
						}else{
							btncs.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_22);
						}
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 btncm = (ImageButton)findViewById(R.id.violet_cm);
		 btncm.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btncm.setBackgroundResource(R.drawable.violet_03_08);
						}else{
							btncm.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__15);
						}
						appendInputStr("*");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btncm.setBackgroundResource(R.drawable.violet_0308);
						}else{
							btncm.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_15);
						}
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		 btncd = (ImageButton)findViewById(R.id.violet_cd);
		 btncd.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btncd.setBackgroundResource(R.drawable.violet_03_07);
						}else{
							btncd.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__08);
						}
						// Division appends "/", completing the four operator keys.
						appendInputStr("/");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btncd.setBackgroundResource(R.drawable.violet_0307);
						}else{
							btncd.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_08);
						}
						break;
					default:
						break;
					}  

					return false; 
				} 
		 }); 
		
		 btnce = (ImageButton)findViewById(R.id.violet_ce);
		 btnce.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btnce.setBackgroundResource(R.drawable.violet_03_20);
						}else{
							btnce.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__36);
						}
						// Equals appends "=" first and then calls doAction("="), so the "=" token
						// is already appended when doAction runs.
						appendInputStr("=");
						doAction("=");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btnce.setBackgroundResource(R.drawable.violet_0320);
						}else{
							btnce.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_36);
						}
						break;
					default:
						break;
					}  
					return false; 
				} 
		 }); 
		 btncas = (ImageButton)findViewById(R.id.violet_cas);
		 btncas.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btncas.setBackgroundResource(R.drawable.violet_03_06);
						}else{
							btncas.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__07);
						}
						// The sign key appends the two-character token "+-".
						appendInputStr("+-");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btncas.setBackgroundResource(R.drawable.violet_0306);
						}else{
							btncas.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_07);
						}
						break;
					default:
						break;
					}     

					return false; 
				} 
		 }); 
		 
		 btncdp = (ImageButton)findViewById(R.id.violet_cdp);
		 btncdp.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btncdp.setBackgroundResource(R.drawable.violet_03_22);
						}else{
							btncdp.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__34);
						}
						// The decimal point goes through appendInputStr as the single-character
						// token ".".
						appendInputStr(".");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btncdp.setBackgroundResource(R.drawable.violet_0322);
						}else{
							btncdp.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_34);
						}
						break;
					default:
						break;
					}  

					return false; 
				} 
		 });
		 
		 btnmc = (ImageButton)findViewById(R.id.violet_mc);
		 btnmc.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btnmc.setBackgroundResource(R.drawable.violet_03_01);
						}else{
							btnmc.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__03);
						}
						// Memory keys use two paths: mc and mr are appended as tokens, while m+
						// and m- go to doAction.
						appendInputStr("mc");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btnmc.setBackgroundResource(R.drawable.violet_0301);
						}else{
							btnmc.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_03);
						}
						break;
					default:
						break;
					}   

					return false; 
				} 
		 });
		 
		 btncma = (ImageButton)findViewById(R.id.violet_cma);
		 btncma.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btncma.setBackgroundResource(R.drawable.violet_03_02);
						}else{
							btncma.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__04);
						}
						// m+ goes to doAction, unlike mc just above.
						doAction("m+");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btncma.setBackgroundResource(R.drawable.violet_0302);
						}else{
							btncma.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_04);
						}
						break;
					default:
						break;
					}   

					return false; 
				} 
		 });
		 
		 btncms = (ImageButton)findViewById(R.id.violet_cms);
		 btncms.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btncms.setBackgroundResource(R.drawable.violet_03_03);
						}else{
							btncms.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__05);
						}
						// m- also goes to doAction, matching m+.
						doAction("m-");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btncms.setBackgroundResource(R.drawable.violet_0303);
						}else{
							btncms.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_05);
						}
						break;
					default:
						break;
					}       

					return false; 
				} 
		 });
		 
		 btncmr = (ImageButton)findViewById(R.id.violet_cmr);
		 btncmr.setOnTouchListener(new OnTouchListener() { 
				public boolean onTouch(View arg0, MotionEvent arg1) { 
					switch (arg1.getAction()) { 
					case MotionEvent.ACTION_DOWN: //手指按下时执行的操作
						if(orientation.equals("portrait")){
							btncmr.setBackgroundResource(R.drawable.violet_03_04);
						}else{
							btncmr.setBackgroundResource(R.drawable.gelcalc_pink480x320_06__06);
						}
						// mr is appended like mc, so both of these memory keys go through
						// appendInputStr.
						appendInputStr("mr");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait")){
							btncmr.setBackgroundResource(R.drawable.violet_0304);
						}else{
							btncmr.setBackgroundResource(R.drawable.gelcalc_pink480x320_06_06);
						}
						break;
					default:
						break;
					}   

					return false; 
				} 
		 });
	 }
}
