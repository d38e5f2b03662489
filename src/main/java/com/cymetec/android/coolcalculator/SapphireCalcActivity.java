/*
 * Drives a themed calculator keypad screen on top of the inherited calculator logic. onCreate
 * picks either a portrait layout (basic keys) or a landscape layout (basic plus scientific keys),
 * using either the device's current orientation or a stored mode flag. It then wires touch
 * listeners onto the inflated buttons. Each listener swaps the button to a pressed image on finger
 * down, sends a token or command to the inherited input methods, and restores the normal image on
 * finger up. On rotation, onConfigurationChanged flips the shared static Constant.IS_BASIC flag
 * and relaunches the activity, so the new instance inflates the matching layout.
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
 * The btn* fields, textview, isNormal, isOrientation and soundManager are not declared here and
 * come from the superclass chain. Constant.IS_BASIC is static, so its value outlives any one
 * instance and carries the chosen mode across the relaunch done in onConfigurationChanged.
 */
public class SapphireCalcActivity extends CalculatorActivity {
	/**
	 * Chooses and inflates a layout, then binds its buttons. Every findViewById below only works
	 * after setContentView, because the lookups search the layout just inflated; calling the bind
	 * methods before it would look views up in no content and get nulls.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Registers this theme's raw sound resource under key 1 with the inherited sound manager.
		soundManager.addSound(1, R.raw.sapphire);
		
		// Reads the live configuration instead of any saved state, so the layout always matches
		// how the screen is held at creation time.
		Configuration newConfig = getResources().getConfiguration();
		
		// isOrientation is a String flag. Any value other than "0" follows the device's physical
		// orientation. Exactly "0" ignores the device and uses the stored IS_BASIC mode, then
		// locks the screen to match.
		if (!isOrientation.equals("0")) {
			// Landscape selects the wide layout with scientific keys. For example, a phone held
			// sideways with isOrientation "1" lands here and gets ssapphire with both key sets
			// bound.
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			      setContentView(R.layout.ssapphire);
			      isNormal = false;
			      // Recording the mode here keeps IS_BASIC consistent with the layout on screen.
			      // onConfigurationChanged compares against this value to decide whether a
			      // relaunch is needed.
			      Constant.IS_BASIC = false;
			      // The "landscape" argument makes the basic keys use the sapphire_h_* drawables.
			      // Any string other than "portrait" would have the same effect.
			      bindButtonClick("landscape");
			      // Scientific keys are bound only on the landscape paths.
			      bindSButtonClick();
			} else {
				// Portrait marks the basic mode and binds only the basic keys with the portrait
				// drawable set.
				Constant.IS_BASIC = true;
				setContentView(R.layout.sapphire);
				bindButtonClick("portrait");
			}
		} else {
			// Locked mode: the stored flag alone decides the layout. IS_BASIC is read but not
			// changed here. For example, IS_BASIC false gives the landscape layout and a landscape
			// lock even if the phone is upright.
			if (!Constant.IS_BASIC) {
				setContentView(R.layout.ssapphire);
				// Forcing landscape keeps the screen aligned with the wide layout just inflated,
				// so a rotation does not immediately disagree with the chosen mode.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				isNormal = false;
				bindButtonClick("landscape");
				bindSButtonClick();
			} else {
				setContentView(R.layout.sapphire);
				// Locks portrait to match the basic layout. The same pairing of layout and lock as
				// in the branch above is kept here.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				bindButtonClick("portrait");
			}
		}
		// Found after whichever layout was inflated, so both layouts need a view with id text1 for
		// textview to be non-null.
		textview=(TextView)findViewById(R.id.text1);
	}
	
	/**
	 * Rather than re-inflating in place, this relaunches the activity when the new orientation
	 * disagrees with the current mode. When orientation and mode already agree (landscape with
	 * IS_BASIC false, portrait with IS_BASIC true), or the orientation is neither landscape nor
	 * portrait, nothing happens. That prevents a relaunch loop.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// Basic layout shown but the screen is now landscape. Clearing the flag first means the
		// new instance's onCreate sees the scientific mode, even in the locked branch that reads
		// only IS_BASIC.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && Constant.IS_BASIC) {
			Constant.IS_BASIC = false;
			// An explicit Intent for this same class starts a fresh instance. finish() then
			// removes the current one, so only the relaunched screen with the new layout remains.
			Intent sintent = new Intent(SapphireCalcActivity.this, SapphireCalcActivity.class);
			startActivity(sintent);
			finish();
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !Constant.IS_BASIC) {
			Constant.IS_BASIC = true;
			Intent sintent = new Intent(SapphireCalcActivity.this, SapphireCalcActivity.class);
			startActivity(sintent);
			finish();
		}
	}
	
	/**
	 * Binds the scientific keys that are present only in the landscape layout. It must run after
	 * setContentView(R.layout.ssapphire). Each key follows one pattern: ACTION_DOWN shows the
	 * pressed image and fires the key's input once per touch, and ACTION_UP restores the normal
	 * image. Other actions, such as ACTION_MOVE, leave the image as it is. Function keys go to
	 * doAction, while constants and operators are appended as tokens.
	 */
	public void bindSButtonClick() {
	    btnsin = (ImageButton)findViewById(R.id.sin);
	    // The listener reads the btnsin field at touch time rather than the captured view v. It
	    // therefore changes whatever button the field currently holds.
	    btnsin.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			btnsin.setBackgroundResource(R.drawable.sapphire_h_osin);
	    			// Input fires on press rather than release, so holding the key does not repeat
	    			// it and lifting it adds nothing.
	    			doAction("sin");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			btnsin.setBackgroundResource(R.drawable.sapphire_h_sin);
	    			break;
	    		}
	    		// Returning false leaves the event unconsumed, so the ImageButton's own touch
	    		// handling still runs. Because an ImageButton is clickable, that handling claims
	    		// the gesture, which is why the later ACTION_UP still reaches this listener.
	    		return false;
	    	}
	    });

	    btncos = (ImageButton)findViewById(R.id.cos);
	    btncos.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			btncos.setBackgroundResource(R.drawable.sapphire_h_ocos);
	    			doAction("cos");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			btncos.setBackgroundResource(R.drawable.sapphire_h_cos);
	    			break;
	    		}
	    		return false;
	    	}
	    });

	    btntan = (ImageButton)findViewById(R.id.tan);
	    btntan.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			btntan.setBackgroundResource(R.drawable.sapphire_h_otan);
	    			doAction("tan");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			btntan.setBackgroundResource(R.drawable.sapphire_h_tan);
	    			break;
	    		}
	    		return false;
	    	}
	    });
	  
	    btnpi = (ImageButton)findViewById(R.id.pi);
	    btnpi.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			btnpi.setBackgroundResource(R.drawable.sapphire_h_opai);
	    			// pi is entered as a text token in the input rather than computed immediately
	    			// as a function is.
	    			appendInputStr("pi");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			btnpi.setBackgroundResource(R.drawable.sapphire_h_pai);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnlog = (ImageButton)findViewById(R.id.log);
	    btnlog.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			btnlog.setBackgroundResource(R.drawable.sapphire_h_olog);
	    			doAction("log");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			btnlog.setBackgroundResource(R.drawable.sapphire_h_log);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnsqrt = (ImageButton)findViewById(R.id.sqrt);
	    btnsqrt.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			// Pressed and normal image names differ from the key's name. The mapping to
	    			// the sqrt key is set only by these two resource ids.
	    			btnsqrt.setBackgroundResource(R.drawable.sapphire_h_ogen);
	    			doAction("sqrt");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			btnsqrt.setBackgroundResource(R.drawable.sapphire_h_gen);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnln = (ImageButton)findViewById(R.id.ln);
	    btnln.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			btnln.setBackgroundResource(R.drawable.sapphire_h_oin);
	    			doAction("ln");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			btnln.setBackgroundResource(R.drawable.sapphire_h_in);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btne = (ImageButton)findViewById(R.id.e);
	    btne.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			btne.setBackgroundResource(R.drawable.sapphire_h_oe);
	    			appendInputStr("e");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			btne.setBackgroundResource(R.drawable.sapphire_h_e);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnn = (ImageButton)findViewById(R.id.n);
	    btnn.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			btnn.setBackgroundResource(R.drawable.sapphire_h_oi);
	    			// Factorial is dispatched through doAction with the "n!" command, like the
	    			// trigonometric and logarithm keys.
	    			doAction("n!");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			btnn.setBackgroundResource(R.drawable.sapphire_h_i);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnper = (ImageButton)findViewById(R.id.per);
	    btnper.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			btnper.setBackgroundResource(R.drawable.sapphire_h_obai);
	    			// Appended as the token "per" rather than executed, so its effect depends on
	    			// how the inherited input handling reads that token.
	    			appendInputStr("per");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			btnper.setBackgroundResource(R.drawable.sapphire_h_bai);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnxy = (ImageButton)findViewById(R.id.xy);
	    btnxy.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			btnxy.setBackgroundResource(R.drawable.sapphire_h_ov);
	    			// The power key appends "^" as a binary operator token, so the exponent is
	    			// typed after it, as in 2 ^ 3.
	    			appendInputStr("^");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			btnxy.setBackgroundResource(R.drawable.sapphire_h_v);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnlp = (ImageButton)findViewById(R.id.lp);
	    btnlp.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			btnlp.setBackgroundResource(R.drawable.sapphire_h_olp);
	    			// The opening parenthesis calls addBrackets instead of appending a token.
	    			addBrackets();
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			btnlp.setBackgroundResource(R.drawable.sapphire_h_lp);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnrp = (ImageButton)findViewById(R.id.rp);
	    btnrp.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			btnrp.setBackgroundResource(R.drawable.sapphire_h_orp);
	    			// The closing parenthesis goes through disBrackets, the counterpart of
	    			// addBrackets for the key above.
	    			disBrackets();
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			btnrp.setBackgroundResource(R.drawable.sapphire_h_rp);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	}
	
	/**
	 * Binds the basic keypad shared by both layouts. orientation is final so the anonymous
	 * listeners can capture it. Each handler checks it on every touch with an exact,
	 * case-sensitive equals: only "portrait" selects the sapphire_* images, and every other value
	 * selects the sapphire_h_* landscape images.
	 */
	public void bindButtonClick(final String orientation) {
	    btnc0 = (ImageButton)findViewById(R.id.c0);
	  
	    btnc0.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			// Picks the pressed image from the set matching the inflated layout. A
	    			// mismatched argument would show the other layout's artwork on these buttons.
	    			if (orientation.equals("portrait"))
	    				btnc0.setBackgroundResource(R.drawable.sapphire_oc0);
	    			else
	    				btnc0.setBackgroundResource(R.drawable.sapphire_h_oc0);
	    			// The digit is appended on press, after the image swap. Each touch adds
	    			// exactly one character.
	    			appendInputStr("0");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btnc0.setBackgroundResource(R.drawable.sapphire_c0);
	    			else
	    				btnc0.setBackgroundResource(R.drawable.sapphire_h_c0);
	    			break;
	    		}	    	
	    		// Not consuming the event lets the button's default press handling claim the
	    		// gesture, so ACTION_UP is delivered and the normal image comes back.
	    		return false;
	    	}
	    });
	  
	    btnc1 = (ImageButton)findViewById(R.id.c1);
	  
	    btnc1.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    				btnc1.setBackgroundResource(R.drawable.sapphire_oc1);
	    			else
	    				btnc1.setBackgroundResource(R.drawable.sapphire_h_oc1);
	    			// Digits 1 through 9 below repeat this pattern, each appending its own
	    			// single-character token.
	    			appendInputStr("1");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btnc1.setBackgroundResource(R.drawable.sapphire_c1);
	    			else
	    				btnc1.setBackgroundResource(R.drawable.sapphire_h_c1);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });

	    btnc2 = (ImageButton)findViewById(R.id.c2);
	  
	    btnc2.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    				btnc2.setBackgroundResource(R.drawable.sapphire_oc2);
	    			else
	    				btnc2.setBackgroundResource(R.drawable.sapphire_h_oc2);
	    			appendInputStr("2");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btnc2.setBackgroundResource(R.drawable.sapphire_c2);
	    			else
	    				btnc2.setBackgroundResource(R.drawable.sapphire_h_c2);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnc3 = (ImageButton)findViewById(R.id.c3);
	  
	    btnc3.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    				btnc3.setBackgroundResource(R.drawable.sapphire_oc3);
	    			else
	    				btnc3.setBackgroundResource(R.drawable.sapphire_h_oc3);
	    			appendInputStr("3");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btnc3.setBackgroundResource(R.drawable.sapphire_c3);
	    			else
	    				btnc3.setBackgroundResource(R.drawable.sapphire_h_c3);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnc4 = (ImageButton)findViewById(R.id.c4);
	  
	    btnc4.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    				btnc4.setBackgroundResource(R.drawable.sapphire_oc4);
	    			else
	    				btnc4.setBackgroundResource(R.drawable.sapphire_h_oc4);
	    			appendInputStr("4");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btnc4.setBackgroundResource(R.drawable.sapphire_c4);
	    			else
	    				btnc4.setBackgroundResource(R.drawable.sapphire_h_c4);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnc5 = (ImageButton)findViewById(R.id.c5);
	  
	    btnc5.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    				btnc5.setBackgroundResource(R.drawable.sapphire_oc5);
	    			else
	    				btnc5.setBackgroundResource(R.drawable.sapphire_h_oc5);
	    			appendInputStr("5");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btnc5.setBackgroundResource(R.drawable.sapphire_c5);
	    			else
	    				btnc5.setBackgroundResource(R.drawable.sapphire_h_c5);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnc6 = (ImageButton)findViewById(R.id.c6);
	  
	    btnc6.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    				btnc6.setBackgroundResource(R.drawable.sapphire_oc6);
	    			else
	    				btnc6.setBackgroundResource(R.drawable.sapphire_h_oc6);
	    			appendInputStr("6");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btnc6.setBackgroundResource(R.drawable.sapphire_c6);
	    			else
	    				btnc6.setBackgroundResource(R.drawable.sapphire_h_c6);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnc7 = (ImageButton)findViewById(R.id.c7);
	  
	    btnc7.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    				btnc7.setBackgroundResource(R.drawable.sapphire_oc7);
	    			else
	    				btnc7.setBackgroundResource(R.drawable.sapphire_h_oc7);
	    			appendInputStr("7");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btnc7.setBackgroundResource(R.drawable.sapphire_c7);
	    			else
	    				btnc7.setBackgroundResource(R.drawable.sapphire_h_c7);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnc8 = (ImageButton)findViewById(R.id.c8);
	  
	    btnc8.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    				btnc8.setBackgroundResource(R.drawable.sapphire_oc8);
	    			else
	    				btnc8.setBackgroundResource(R.drawable.sapphire_h_oc8);
	    			appendInputStr("8");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btnc8.setBackgroundResource(R.drawable.sapphire_c8);
	    			else
	    				btnc8.setBackgroundResource(R.drawable.sapphire_h_c8);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnc9 = (ImageButton)findViewById(R.id.c9);
	  
	    btnc9.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    				btnc9.setBackgroundResource(R.drawable.sapphire_oc9);
	    			else
	    				btnc9.setBackgroundResource(R.drawable.sapphire_h_oc9);
	    			appendInputStr("9");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btnc9.setBackgroundResource(R.drawable.sapphire_c9);
	    			else
	    				btnc9.setBackgroundResource(R.drawable.sapphire_h_c9);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btncc = (ImageButton)findViewById(R.id.cc);
	  
	    btncc.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    				btncc.setBackgroundResource(R.drawable.sapphire_occ);
	    			else
	    				btncc.setBackgroundResource(R.drawable.sapphire_h_occ);
	    			// Clear is sent as the command token "clear" through appendInputStr, not
	    			// through doAction like the memory-add key.
	    			appendInputStr("clear");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btncc.setBackgroundResource(R.drawable.sapphire_cc);
	    			else
	    				btncc.setBackgroundResource(R.drawable.sapphire_h_cc);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnca = (ImageButton)findViewById(R.id.ca);
	  
	    btnca.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    				btnca.setBackgroundResource(R.drawable.sapphire_ocoa);
	    			else
	    				btnca.setBackgroundResource(R.drawable.sapphire_h_ocoa);
	    			// Addition is appended as an operator token. It is evaluated only when the
	    			// equals key runs doAction("=").
	    			appendInputStr("+");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btnca.setBackgroundResource(R.drawable.sapphire_coa);
	    			else
	    				btnca.setBackgroundResource(R.drawable.sapphire_h_coa);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    // In landscape this key uses sapphire_h_ocos1/sapphire_h_cos1. This keeps its images
	    // separate from sapphire_h_ocos/sapphire_h_cos, which the scientific cosine key uses in
	    // bindSButtonClick.
	    btncs = (ImageButton)findViewById(R.id.cs);
	  
	    btncs.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    				btncs.setBackgroundResource(R.drawable.sapphire_ocos);
	    			else
	    				btncs.setBackgroundResource(R.drawable.sapphire_h_ocos1);
	    			// Binary minus token. Sign change is a separate key that appends "+-".
	    			appendInputStr("-");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btncs.setBackgroundResource(R.drawable.sapphire_cos);
	    			else
	    				btncs.setBackgroundResource(R.drawable.sapphire_h_cos1);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btncm = (ImageButton)findViewById(R.id.cm);
	  
	    btncm.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    			    btncm.setBackgroundResource(R.drawable.sapphire_ocm);
	    			else
	    				btncm.setBackgroundResource(R.drawable.sapphire_h_ocm);
	    			// Multiplication is appended as "*", the token the input handling receives for
	    			// this key.
	    			appendInputStr("*");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btncm.setBackgroundResource(R.drawable.sapphire_cm);
	    			else
	    				btncm.setBackgroundResource(R.drawable.sapphire_h_cm);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btncd = (ImageButton)findViewById(R.id.cd);
	  
	    btncd.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    			    btncd.setBackgroundResource(R.drawable.sapphire_ocd);
	    			else
	    				btncd.setBackgroundResource(R.drawable.sapphire_h_ocd);
	    			// Division is appended as "/". Like the other operators, nothing is computed
	    			// until equals.
	    			appendInputStr("/");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btncd.setBackgroundResource(R.drawable.sapphire_cd);
	    			else
	    				btncd.setBackgroundResource(R.drawable.sapphire_h_cd);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btnce = (ImageButton)findViewById(R.id.ce);
	  
	    btnce.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    			    btnce.setBackgroundResource(R.drawable.sapphire_oce);
	    			else
	    				btnce.setBackgroundResource(R.drawable.sapphire_h_oce);
	    			// Order matters: "=" is appended to the input first, then doAction("=")
	    			// evaluates. Swapping these two calls would evaluate before the equals token
	    			// is in the input.
	    			appendInputStr("=");
	    			doAction("=");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btnce.setBackgroundResource(R.drawable.sapphire_ce);
	    			else
	    				btnce.setBackgroundResource(R.drawable.sapphire_h_ce);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btncas = (ImageButton)findViewById(R.id.cas);
	  
	    btncas.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    			    btncas.setBackgroundResource(R.drawable.sapphire_ocas);
	    			else
	    				btncas.setBackgroundResource(R.drawable.sapphire_h_ocas);
	    			// The sign-change key appends the two-character token "+-". Handling it is
	    			// left to the inherited input method.
	    			appendInputStr("+-");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btncas.setBackgroundResource(R.drawable.sapphire_cas);
	    			else
	    				btncas.setBackgroundResource(R.drawable.sapphire_h_cas);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btncdp = (ImageButton)findViewById(R.id.cdp);
	  
	    btncdp.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    			    btncdp.setBackgroundResource(R.drawable.sapphire_ocdp);
	    			else
	    				btncdp.setBackgroundResource(R.drawable.sapphire_h_ocdp);
	    			// Decimal point token. No check here stops a second point; whatever validation
	    			// exists is in appendInputStr.
	    			appendInputStr(".");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btncdp.setBackgroundResource(R.drawable.sapphire_cdp);
	    			else
	    				btncdp.setBackgroundResource(R.drawable.sapphire_h_cdp);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    // The field btnmc is bound to the view with id cmc. Field and resource names differ for
	    // this one key.
	    btnmc = (ImageButton)findViewById(R.id.cmc);
	  
	    btnmc.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    			    btnmc.setBackgroundResource(R.drawable.sapphire_ocmc);
	    			else
	    				btnmc.setBackgroundResource(R.drawable.sapphire_h_ocmc);
	    			// Memory clear is appended as the token "mc", while memory add and subtract
	    			// below use doAction.
	    			appendInputStr("mc");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btnmc.setBackgroundResource(R.drawable.sapphire_cmc);
	    			else
	    				btnmc.setBackgroundResource(R.drawable.sapphire_h_cmc);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btncma = (ImageButton)findViewById(R.id.cma);
	  
	    btncma.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    			    btncma.setBackgroundResource(R.drawable.sapphire_ocma);
	    			else
	    				btncma.setBackgroundResource(R.drawable.sapphire_h_ocma);
	    			// Memory add is a command sent through doAction with "m+", not text added to
	    			// the input.
	    			doAction("m+");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btncma.setBackgroundResource(R.drawable.sapphire_cma);
	    			else
	    				btncma.setBackgroundResource(R.drawable.sapphire_h_cma);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btncms = (ImageButton)findViewById(R.id.cms);
	  
	    btncms.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    			    btncms.setBackgroundResource(R.drawable.sapphire_ocms);
	    			else
	    				btncms.setBackgroundResource(R.drawable.sapphire_h_ocms);
	    			// Memory subtract is the doAction counterpart of the key above, with the
	    			// command "m-".
	    			doAction("m-");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btncms.setBackgroundResource(R.drawable.sapphire_cms);
	    			else
	    				btncms.setBackgroundResource(R.drawable.sapphire_h_cms);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	  
	    btncmr = (ImageButton)findViewById(R.id.cmr);
	  
	    btncmr.setOnTouchListener(new OnTouchListener() {
	    	public boolean onTouch(View v, MotionEvent event) {
	    		switch (event.getAction()) {
	    		case MotionEvent.ACTION_DOWN:
	    			if (orientation.equals("portrait"))
	    			    btncmr.setBackgroundResource(R.drawable.sapphire_ocmr);
	    			else
	    				btncmr.setBackgroundResource(R.drawable.sapphire_h_ocmr);
	    			// Memory recall appends the token "mr", like memory clear.
	    			appendInputStr("mr");
	    			break;
	    		case MotionEvent.ACTION_UP:
	    			if (orientation.equals("portrait"))
	    				btncmr.setBackgroundResource(R.drawable.sapphire_cmr);
	    			else
	    				btncmr.setBackgroundResource(R.drawable.sapphire_h_cmr);
	    			break;
	    		}	    	
	    		return false;
	    	}
	    });
	}
	
    /**
     * Adds nothing beyond the superclass teardown. Any cleanup of the registered sound or shared
     * flags lives in the inherited code.
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }	
}
