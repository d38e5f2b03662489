/*
 * Runs the circuit-board themed calculator screen on top of the inherited CalculatorActivity,
 * which owns the button fields, the display view, the sound manager and the input methods called
 * here. onCreate chooses between a basic portrait layout and a scientific landscape layout. The
 * choice comes from the device's current orientation, or, when isOrientation is "0", from the
 * static Constant.IS_BASIC flag with the screen locked to match. onConfigurationChanged flips that
 * flag when a rotation contradicts it and restarts this same activity, so the new instance
 * rebuilds with the other layout. Each key gets a touch listener that shows a pressed image and
 * sends its token on ACTION_DOWN, then restores the idle image on ACTION_UP.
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
 * Declares no fields of its own. Every btn field, textview, isNormal and isOrientation written or
 * read below is inherited, so the parent class sees the buttons bound here.
 */
public class CircuitboardCalcActivity extends CalculatorActivity
{ 
    /**
     * Calls super.onCreate before touching inherited members such as soundManager and
     * isOrientation. The branch taken afterwards decides the layout, which bind methods run and
     * how the mode flags end up.
     */
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	// Registers the circuitboard sound under id 1 before any layout is chosen, so it is
    	// registered in both modes.
    	soundManager.addSound(1, R.raw.circuitboard);
    	
    	// The starting orientation is consulted only when isOrientation is not "0"; in the "0"
    	// case the stored flag decides instead.
    	Configuration newConfig = getResources().getConfiguration();
    	
    	// Any isOrientation value other than "0" lets the real device orientation pick the mode.
    	// "0" takes the mode from Constant.IS_BASIC and pins the screen to it.
    	if(!isOrientation.equals("0"))
    	{
    		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				setContentView(R.layout.scircuitboard);
				isNormal = false;
				// IS_BASIC is written to match the orientation actually in use, so
				// onConfigurationChanged can later spot a rotation that contradicts the current
				// mode. Example: starting in landscape sets it false; turning the phone upright
				// then meets the portrait-and-not-basic test there and relaunches.
				Constant.IS_BASIC = false;
				// The landscape layout needs both binders: bindButtonClick with landscape images
				// for the shared keys, and bindSButtonClick for the scientific keys, which the
				// portrait branches never bind.
				bindButtonClick("landscape");
				bindSButtonClick();
			}
			else
			{
				// isNormal is left untouched in the portrait branches; only the landscape branches
				// clear it.
				Constant.IS_BASIC = true;
				setContentView(R.layout.circuitboard);
				bindButtonClick("portrait");
			}
    	}
    	else
    	{
    		// With "0", the stored flag wins over the sensor: a false flag means scientific mode
    		// even if the device is held upright.
    		if(!Constant.IS_BASIC)
			{
				setContentView(R.layout.scircuitboard);
				// The screen is locked to landscape here and to portrait below, matching the
				// layout just set.
				// With the lock in place, rotating the device no longer switches modes.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				isNormal = false;
				bindButtonClick("landscape");
				bindSButtonClick();
			}
			else
			{
				setContentView(R.layout.circuitboard);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				bindButtonClick("portrait");
			}
    	}
        
		// Looked up only after setContentView, because findViewById searches the view tree just
		// inflated. Whichever layout was chosen, the display view comes from id text1.
		textview = (TextView)findViewById(R.id.text1);
    }
	
	/**
	 * Compares the new orientation with the stored mode. Landscape while basic, or portrait while
	 * scientific, triggers a restart. A rotation that already matches the mode, or any other
	 * orientation value, does nothing beyond the super call.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
    	if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && Constant.IS_BASIC) 
    	{
    		// The flag is flipped before the new instance starts because it is static and shared.
    		// In the "0" branch the new onCreate reads it to choose the layout; in the other
    		// branch it rewrites it from the real orientation anyway.
    		Constant.IS_BASIC = false;
    		Intent sintent = new Intent(this, CircuitboardCalcActivity.class);
    		// Starting a fresh copy of this activity and finishing the current one rebuilds the
    		// screen with the other layout and listeners, rather than swapping views in place. The
    		// Intent carries no extras.
    		startActivity(sintent);
    		finish();
    	}
    	else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !Constant.IS_BASIC) 
    	{
    		// Mirror of the landscape case: portrait while in scientific mode sets the basic flag
    		// and relaunches.
    		Constant.IS_BASIC = true;
    		Intent sintent = new Intent(this, CircuitboardCalcActivity.class);
    		startActivity(sintent);
    		finish();
    	}
	}
	/**
	 * Binds the scientific keys, always with landscape images. It must run only after
	 * setContentView(R.layout.scircuitboard): findViewById returns null for an id absent from the
	 * current view tree, and the setOnTouchListener call that follows would then throw.
	 */
	public void bindSButtonClick()
	{
		//bind sine button click event
		btnsin = (ImageButton)findViewById(R.id.sin);
		// The view is stored in an inherited field, and onTouch reads that field rather than the
		// View argument. The image change therefore goes to whatever the field holds when the
		// event arrives.
		btnsin.setOnTouchListener(new OnTouchListener() 
		{	
			// Every listener follows the same pattern. ACTION_DOWN shows the pressed image and
			// fires the key, ACTION_UP restores the idle image, and other actions such as
			// ACTION_MOVE fall through the switch untouched.
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						btnsin.setBackgroundResource(R.drawable.circuit_h_osin);
						// Functions such as sin work through doAction, not appendInputStr.
						// appendInputStr is the path used by pi, e, %, x^y and the digits.
						doAction("sin");
						break;
					case MotionEvent.ACTION_UP:
						btnsin.setBackgroundResource(R.drawable.circuit_h_sin);
						break;
				}	
				// Returning false leaves the event unconsumed, so the button's own touch handling
				// still runs after this listener.
				return false;
			}
		});
		
		//bind cosine button click event
        btncos = (ImageButton)findViewById(R.id.cos);
        btncos.setOnTouchListener(new OnTouchListener() 
        {	
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						btncos.setBackgroundResource(R.drawable.circuit_h_ocos);
						doAction("cos");
						break;
					case MotionEvent.ACTION_UP:
						btncos.setBackgroundResource(R.drawable.circuit_h_cos);
						break;
				}	
				return false;
			}
		 });
		
		//bind tan button click event		
		btntan = (ImageButton)findViewById(R.id.tan);
		btntan.setOnTouchListener(new OnTouchListener() 
		{	
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						btntan.setBackgroundResource(R.drawable.circuit_h_otan);
						doAction("tan");
						break;
					case MotionEvent.ACTION_UP:
						btntan.setBackgroundResource(R.drawable.circuit_h_tan);
						break;
				}	
				return false;
		 	}
		 });

		//bind pi button click event
		btnpi = (ImageButton)findViewById(R.id.pi);
		btnpi.setOnTouchListener(new OnTouchListener() 
		{	
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						btnpi.setBackgroundResource(R.drawable.circuit_h_opai);
						// pi enters as the word "pi", not as a numeric value, through the same
						// append path the digits use.
						appendInputStr("pi");
						break;
					case MotionEvent.ACTION_UP:
						btnpi.setBackgroundResource(R.drawable.circuit_h_pai);
						break;
				}	
				return false;
		 	}
		 });

		//bind log button click event	
		btnlog = (ImageButton)findViewById(R.id.log);
		btnlog.setOnTouchListener(new OnTouchListener() 
		{	
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						btnlog.setBackgroundResource(R.drawable.circuit_h_olog);
						// log and ln are separate tokens, and both are sent through doAction on
						// press.
						doAction("log");
						break;
					case MotionEvent.ACTION_UP:
						btnlog.setBackgroundResource(R.drawable.circuit_h_log);
						break;
				}	
				return false;
		 	}
		 });

		//bind sqrt button click event
		btnsqrt = (ImageButton)findViewById(R.id.sqrt);
		btnsqrt.setOnTouchListener(new OnTouchListener() 
		{	
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						btnsqrt.setBackgroundResource(R.drawable.circuit_h_ogen);
						doAction("sqrt");
						break;
					case MotionEvent.ACTION_UP:
						btnsqrt.setBackgroundResource(R.drawable.circuit_h_gen);
						break;
				}	
				return false;
		 	}
		 });
		
		//bind ln button click event
		btnln = (ImageButton)findViewById(R.id.ln);
		btnln.setOnTouchListener(new OnTouchListener() 
		{	
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						btnln.setBackgroundResource(R.drawable.circuit_h_oin);
						doAction("ln");
						break;
					case MotionEvent.ACTION_UP:
						btnln.setBackgroundResource(R.drawable.circuit_h_in);
						break;
				}	
				return false;
		 	}
		 });
		
		//bind e button click event
		btne = (ImageButton)findViewById(R.id.e);
		btne.setOnTouchListener(new OnTouchListener() 
		{	
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						btne.setBackgroundResource(R.drawable.circuit_h_oe);
						// e is appended as a one-letter name, like pi, rather than applied as a
						// function.
						appendInputStr("e");
						break;
					case MotionEvent.ACTION_UP:
						btne.setBackgroundResource(R.drawable.circuit_h_e);
						break;
				}	
				return false;
		 	}
		 });		

		//bind n! button click event
		btnn = (ImageButton)findViewById(R.id.n);
		btnn.setOnTouchListener(new OnTouchListener() 
		{	
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						btnn.setBackgroundResource(R.drawable.circuit_h_on);
						// n! is sent as the two-character token "n!" through doAction, the same
						// way as the other functions.
						doAction("n!");
						break;
					case MotionEvent.ACTION_UP:
						btnn.setBackgroundResource(R.drawable.circuit_h_n);
						break;
				}	
				return false;
		 	}
		 });		
		
		//bind % button click event		
		btnper = (ImageButton)findViewById(R.id.per);
		btnper.setOnTouchListener(new OnTouchListener() 
		{	
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						btnper.setBackgroundResource(R.drawable.circuit_h_obai);
						// The percent key enters the token "per", not the % character.
						appendInputStr("per");
						break;
					case MotionEvent.ACTION_UP:
						btnper.setBackgroundResource(R.drawable.circuit_h_bai);
						break;
				}	
				return false;
		 	}
		 });
		
		//bind x^y button click event
		btnxy = (ImageButton)findViewById(R.id.xy);
		btnxy.setOnTouchListener(new OnTouchListener() 
		{	
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						btnxy.setBackgroundResource(R.drawable.circuit_h_ov);
						// x^y only appends the caret. The exponent has to be entered afterwards
						// with the other keys.
						appendInputStr("^");
						break;
					case MotionEvent.ACTION_UP:
						btnxy.setBackgroundResource(R.drawable.circuit_h_v);
						break;
				}	
				return false;
		 	}
		 });
		
		//bind left brackets button click event		
		btnlp = (ImageButton)findViewById(R.id.lp);
		btnlp.setOnTouchListener(new OnTouchListener() 
		{	
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						btnlp.setBackgroundResource(R.drawable.circuit_h_olp);
						// Brackets use their own inherited methods, addBrackets and disBrackets,
						// instead of appending "(" or ")" tokens.
						addBrackets();
						break;
					case MotionEvent.ACTION_UP:
						btnlp.setBackgroundResource(R.drawable.circuit_h_lp);
						break;
				}	
				return false;
		 	}
		 });

		//bind right brackets button click event
		btnrp = (ImageButton)findViewById(R.id.rp);
		btnrp.setOnTouchListener(new OnTouchListener() 
		{	
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						btnrp.setBackgroundResource(R.drawable.circuit_h_orp);
						disBrackets();
						break;
					case MotionEvent.ACTION_UP:
						btnrp.setBackgroundResource(R.drawable.circuit_h_rp);
						break;
				}	
				return false;
		 	}
		 });
	}
	
	/**
	 * Binds the keys bound in both layouts: digits, the four operators, clear, equals, sign,
	 * decimal point and memory. The orientation string only selects images. Exactly "portrait"
	 * picks the circuit_ set; any other value, including the "landscape" passed from onCreate,
	 * picks the circuit_h_ set. The token each key sends is the same either way.
	 */
	public void bindButtonClick(final String orientation)
	{
		//bind number button click event
		
		//bind 0 button click event
		btnc0 = (ImageButton)findViewById(R.id.c0);
		// orientation is final so these anonymous listeners can capture it; each listener keeps
		// the value it was bound with. It must not be null, since equals is called on it at every
		// touch.
		btnc0.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btnc0.setBackgroundResource(R.drawable.circuit_co0);
						else
							btnc0.setBackgroundResource(R.drawable.circuit_h_oc0);
						// Digits are entered on press, before the finger lifts, so a touch that
						// then slides off the key still enters the digit.
						appendInputStr("0");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc0.setBackgroundResource(R.drawable.circuit_c0);
						else
							btnc0.setBackgroundResource(R.drawable.circuit_h_c0);
						break;
				}
				return false;
		 	}
		 });
		
		//bind 1 button click event
		btnc1 = (ImageButton)findViewById(R.id.c1);
		btnc1.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btnc1.setBackgroundResource(R.drawable.circuit_co1);
						else
							btnc1.setBackgroundResource(R.drawable.circuit_h_oc1);
						appendInputStr("1");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc1.setBackgroundResource(R.drawable.circuit_c1);
						else
							btnc1.setBackgroundResource(R.drawable.circuit_h_c1);
						break;
				}
				return false;
		 	}
		 });
		
		//bind 2 button click event
		btnc2 = (ImageButton)findViewById(R.id.c2);
		btnc2.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btnc2.setBackgroundResource(R.drawable.circuit_co2);
						else
							btnc2.setBackgroundResource(R.drawable.circuit_h_oc2);
						appendInputStr("2");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc2.setBackgroundResource(R.drawable.circuit_c2);
						else
							btnc2.setBackgroundResource(R.drawable.circuit_h_c2);
						break;
				}
				return false;
		 	}
		 });
		
		//bind 3 button click event
		btnc3 = (ImageButton)findViewById(R.id.c3);
		btnc3.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btnc3.setBackgroundResource(R.drawable.circuit_co3);
						else
							btnc3.setBackgroundResource(R.drawable.circuit_h_oc3);
						appendInputStr("3");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc3.setBackgroundResource(R.drawable.circuit_c3);
						else
							btnc3.setBackgroundResource(R.drawable.circuit_h_c3);
						break;
				}
				return false;
		 	}
		 });
		
		//bind 4 button click event
		btnc4 = (ImageButton)findViewById(R.id.c4);
		btnc4.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btnc4.setBackgroundResource(R.drawable.circuit_co4);
						else
							btnc4.setBackgroundResource(R.drawable.circuit_h_oc4);
						appendInputStr("4");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc4.setBackgroundResource(R.drawable.circuit_c4);
						else
							btnc4.setBackgroundResource(R.drawable.circuit_h_c4);
						break;
				}
				return false;
		 	}
		 });
		
		//bind 5 button click event
		btnc5 = (ImageButton)findViewById(R.id.c5);
		btnc5.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btnc5.setBackgroundResource(R.drawable.circuit_co5);
						else
							btnc5.setBackgroundResource(R.drawable.circuit_h_oc5);
						appendInputStr("5");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc5.setBackgroundResource(R.drawable.circuit_c5);
						else
							btnc5.setBackgroundResource(R.drawable.circuit_h_c5);
						break;
				}
				return false;
		 	}
		 });
		
		//bind 6 button click event
		btnc6 = (ImageButton)findViewById(R.id.c6);
		btnc6.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btnc6.setBackgroundResource(R.drawable.circuit_co6);
						else
							btnc6.setBackgroundResource(R.drawable.circuit_h_oc6);
						appendInputStr("6");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc6.setBackgroundResource(R.drawable.circuit_c6);
						else
							btnc6.setBackgroundResource(R.drawable.circuit_h_c6);
						break;
				}
				return false;
		 	}
		 });
		
		//bind 7 button click event
		btnc7 = (ImageButton)findViewById(R.id.c7);
		btnc7.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btnc7.setBackgroundResource(R.drawable.circuit_co7);
						else
							btnc7.setBackgroundResource(R.drawable.circuit_h_oc7);
						appendInputStr("7");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc7.setBackgroundResource(R.drawable.circuit_c7);
						else
							btnc7.setBackgroundResource(R.drawable.circuit_h_c7);
						break;
				}
				return false;
		 	}
		 });
		
		//bind 8 button click event
		btnc8 = (ImageButton)findViewById(R.id.c8);
		btnc8.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btnc8.setBackgroundResource(R.drawable.circuit_co8);
						else
							btnc8.setBackgroundResource(R.drawable.circuit_h_oc8);
						appendInputStr("8");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc8.setBackgroundResource(R.drawable.circuit_c8);
						else
							btnc8.setBackgroundResource(R.drawable.circuit_h_c8);
						break;
				}
				return false;
		 	}
		 });
		
		//bind 9 button click event
		btnc9 = (ImageButton)findViewById(R.id.c9);
		btnc9.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btnc9.setBackgroundResource(R.drawable.circuit_co9);
						else
							btnc9.setBackgroundResource(R.drawable.circuit_h_oc9);
						appendInputStr("9");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnc9.setBackgroundResource(R.drawable.circuit_c9);
						else
							btnc9.setBackgroundResource(R.drawable.circuit_h_c9);
						break;
				}
				return false;
		 	}
		 });

		//bind operator button click event
		
		//bind + button click event
		btnca = (ImageButton)findViewById(R.id.ca);
		btnca.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btnca.setBackgroundResource(R.drawable.circuit_coa);
						else
							btnca.setBackgroundResource(R.drawable.circuit_h_ocoa);
						// Operators enter as single-character tokens through the same append path
						// as the digits.
						appendInputStr("+");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnca.setBackgroundResource(R.drawable.circuit_ca);
						else
							btnca.setBackgroundResource(R.drawable.circuit_h_coa);
						break;
				}
				return false;
		 	}
		 });
		
		//bind - button click event
		btncs = (ImageButton)findViewById(R.id.cs);
		btncs.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btncs.setBackgroundResource(R.drawable.circuit_cos);
						else
							btncs.setBackgroundResource(R.drawable.circuit_h_ocos1);
						appendInputStr("-");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncs.setBackgroundResource(R.drawable.circuit_cs);
						else
							btncs.setBackgroundResource(R.drawable.circuit_h_cos1);
						break;
				}
				return false;
		 	}
		});
	
		//bind * button click event
		btncm = (ImageButton)findViewById(R.id.cm);
		btncm.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btncm.setBackgroundResource(R.drawable.circuit_com);
						else
							btncm.setBackgroundResource(R.drawable.circuit_h_ocm);
						appendInputStr("*");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncm.setBackgroundResource(R.drawable.circuit_cm);
						else
							btncm.setBackgroundResource(R.drawable.circuit_h_cm);
						break;
				}
				return false;
		 	}
		 });
		
		//bind / button click event
		btncd = (ImageButton)findViewById(R.id.cd);
		btncd.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btncd.setBackgroundResource(R.drawable.circuit_cod);
						else
							btncd.setBackgroundResource(R.drawable.circuit_h_ocd);
						appendInputStr("/");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncd.setBackgroundResource(R.drawable.circuit_cd);
						else
							btncd.setBackgroundResource(R.drawable.circuit_h_cd);
						break;
				}
				return false;
		 	}
		 });
		
		//bind "CC" button click event
		btncc = (ImageButton)findViewById(R.id.cc);
		btncc.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btncc.setBackgroundResource(R.drawable.circuit_coc);
						else
							btncc.setBackgroundResource(R.drawable.circuit_h_occ);
						// Clear is sent as the word "clear" through appendInputStr, not through
						// doAction.
						appendInputStr("clear");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncc.setBackgroundResource(R.drawable.circuit_cc);
						else
							btncc.setBackgroundResource(R.drawable.circuit_h_cc);
						break;
				}
				return false;
		 	}
		 });
		
		//bind "=" button click event
		btnce = (ImageButton)findViewById(R.id.ce);
		btnce.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btnce.setBackgroundResource(R.drawable.circuit_coe);
						else
							btnce.setBackgroundResource(R.drawable.circuit_h_oce);
						// Equals is the only key that calls both paths. It first appends "=" and
						// then calls doAction("="), so any effect of the append is in place before
						// the action runs.
						appendInputStr("=");
						doAction("=");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnce.setBackgroundResource(R.drawable.circuit_ce);
						else
							btnce.setBackgroundResource(R.drawable.circuit_h_ce);
						break;
				}
				return false;
		 	}
		 });
		
		//bind "+/-" button click event
		btncas = (ImageButton)findViewById(R.id.cas);
		btncas.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btncas.setBackgroundResource(R.drawable.circuit_coas);
						else
							btncas.setBackgroundResource(R.drawable.circuit_h_ocoas);
						// +/- enters as the two-character token "+-". It is appended rather than
						// applied through doAction.
						appendInputStr("+-");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncas.setBackgroundResource(R.drawable.circuit_cas);
						else
							btncas.setBackgroundResource(R.drawable.circuit_h_cas);
						break;
				}
				return false;
		 	}
		 });
		
		//bind "." button click event
		btncdp = (ImageButton)findViewById(R.id.cdp);
		btncdp.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btncdp.setBackgroundResource(R.drawable.circuit_codp);
						else
							btncdp.setBackgroundResource(R.drawable.circuit_h_odpi);
						// The point is appended as "." with no check here for a second point in
						// the same number.
						appendInputStr(".");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncdp.setBackgroundResource(R.drawable.circuit_cdp);
						else
							btncdp.setBackgroundResource(R.drawable.circuit_h_dpi);
						break;
				}
				return false;
		 	}
		 });
		
		//bind "MC" button click event
		btnmc = (ImageButton)findViewById(R.id.cmc);
		btnmc.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btnmc.setBackgroundResource(R.drawable.circuit_comc);
						else
							btnmc.setBackgroundResource(R.drawable.circuit_h_omc);
						// The memory keys are split between paths: MC and MR append "mc" and "mr",
						// while M+ and M- call doAction.
						appendInputStr("mc");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btnmc.setBackgroundResource(R.drawable.circuit_cmc);
						else
							btnmc.setBackgroundResource(R.drawable.circuit_h_mc);
						break;
				}
				return false;
		 	}
		 });
		
		//bind "M+" button click event
		btncma = (ImageButton)findViewById(R.id.cma);
		btncma.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btncma.setBackgroundResource(R.drawable.circuit_coma);
						else
							btncma.setBackgroundResource(R.drawable.circuit_h_ocma);
						// M+ acts at once through doAction on press and appends nothing to the
						// input.
						doAction("m+");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncma.setBackgroundResource(R.drawable.circuit_cma);
						else
							btncma.setBackgroundResource(R.drawable.circuit_h_cma);
						break;
				}
				return false;
		 	}
		 });
		
		//bind "M-" button click event
		btncms = (ImageButton)findViewById(R.id.cms);
		btncms.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btncms.setBackgroundResource(R.drawable.circuit_coms);
						else
							btncms.setBackgroundResource(R.drawable.circuit_h_ocms);
						doAction("m-");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncms.setBackgroundResource(R.drawable.circuit_cms);
						else
							btncms.setBackgroundResource(R.drawable.circuit_h_cms);
						break;
				}
				return false;
		 	}
		 });
		
		//bind "MR" button click event
		btncmr = (ImageButton)findViewById(R.id.cmr);
		btncmr.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if(orientation.equals("portrait"))
							btncmr.setBackgroundResource(R.drawable.circuit_comr);
						else
							btncmr.setBackgroundResource(R.drawable.circuit_h_ocmr);
						appendInputStr("mr");
						break;
					case MotionEvent.ACTION_UP:
						if(orientation.equals("portrait"))
							btncmr.setBackgroundResource(R.drawable.circuit_cmr);
						else
							btncmr.setBackgroundResource(R.drawable.circuit_h_cmr);
						break;
				}
				return false;
		 	}
		 });
	}    
	 /**
	  * Only forwards to the parent; none of the listeners or fields set up here are released
	  * explicitly.
	  */
	 @Override
	 protected void onDestroy()
	 {
		 super.onDestroy();
	 }
}
