/*
 * Runs the pink-themed calculator screen. At creation it registers the pink sound under id 1,
 * picks either the portrait basic layout or the landscape scientific layout, and attaches touch
 * listeners. Each listener swaps its key's pressed and released images and passes a token to the
 * inherited input and action methods. The layout choice is tied to the shared static flag
 * Constant.IS_BASIC: when isOrientation is "0" the flag decides the layout and pins the screen
 * orientation, and otherwise the device's current orientation decides the layout and the flag is
 * rewritten to match. bindButtonClick wires the keys both layouts share, and bindSButtonClick,
 * called only after the scientific layout is set, adds the function keys. When a configuration
 * change reports an orientation that disagrees with the flag, the activity flips the flag and
 * relaunches itself so that onCreate builds the other layout.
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
 * Relies on members inherited from CalculatorActivity: soundManager, isOrientation, isNormal,
 * textview, every btn field, appendInputStr, doAction, addBrackets and disBrackets. This class
 * only chooses layouts and connects keys to those helpers.
 */
public class PinkCalcActivity extends CalculatorActivity{
	
	/**
	 * The superclass call comes first, as Android requires, and it runs before this method reads
	 * the inherited soundManager or isOrientation.
	 */
	public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        // Registers R.raw.pink under id 1. Each relaunch from onConfigurationChanged creates a new
        // instance whose onCreate runs this line again.
        soundManager.addSound(1, R.raw.pink);
        
        // Read once. Only the else branch below uses it, to follow the orientation the activity
        // was actually created in.
        Configuration newConfig = getResources().getConfiguration();
        
        // An isOrientation of "0" means the existing IS_BASIC flag picks the layout and the screen
        // is pinned to match. Any other value lets the current configuration pick the layout and
        // overwrites the flag. Example: with "0" and IS_BASIC false, the result is spink locked to
        // landscape even if the device is held upright. isOrientation must be non-null here,
        // because equals is called on it.
        if(isOrientation.equals("0"))
        {
        	if(!Constant.IS_BASIC)
        	{
        		// The layout must be set before either bind method runs, because both look up
        		// their buttons with findViewById in the current content view.
        		setContentView(R.layout.spink);
		        // Pinning landscape keeps spink on screen in this mode, so turning the device does
		        // not change which layout is shown.
		        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		        // isNormal is cleared only on the scientific paths. Both portrait paths leave it
		        // at whatever value it already held.
		        isNormal = false;
		        // Passing "landscape" makes the shared keys use the coolcalc drawable set.
		        // bindSButtonClick then adds the function keys.
		        bindButtonClick("landscape");
		        bindSButtonClick();
        	}
        	else
        	{
        		// Basic path: only the shared keys get listeners, so none of the function-key
        		// handlers exist in this mode.
        		setContentView(R.layout.pink);
		        // Portrait is pinned to match the basic layout, just as landscape is pinned for
		        // spink.
		        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		        bindButtonClick("portrait");
        	} 
        }
        else
	    {
        	// In this branch the flag is derived rather than read. Landscape forces IS_BASIC to
        	// false. Any other orientation value, not just portrait, sets it to true and gives the
        	// basic layout.
        	if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 
	        {  
	        	Constant.IS_BASIC = false ;   //横屏 科学型
	        	// Because IS_BASIC is static, the value written just above also tells
	        	// onConfigurationChanged which layout this instance is showing.
	        	setContentView(R.layout.spink);
				isNormal = false;
				bindButtonClick("landscape");
		        bindSButtonClick();
			}
	        else  
			{  
				Constant.IS_BASIC = true; 	 //竖屏显示 标准型
				setContentView(R.layout.pink);
				bindButtonClick("portrait");
			}  
	    }
        
        // Looked up last, after whichever layout was set. Every branch relies on its layout having
        // an R.id.text1 view.
        textview = (TextView)findViewById(R.id.text1);
	}
	
    /**
     * Compares the new orientation with the shared flag, not with the old configuration, and
     * relaunches only when the two disagree. Example: in portrait IS_BASIC is true. Rotating to
     * landscape takes the first branch, sets the flag to false, starts a fresh PinkCalcActivity
     * and finishes this one, and the new onCreate builds spink. A landscape change while the flag
     * is already false does nothing.
     */
    @Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
    	// Android requires the superclass call for this callback, so it stays first.
    	super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && Constant.IS_BASIC) 
		{
			//检测实际方向 
			Constant.IS_BASIC = false ;   //横屏 科学型
			// The flag is written before startActivity so the new instance's onCreate sees the new
			// mode when it reads IS_BASIC in the "0" case.
			Intent sintent=new Intent(PinkCalcActivity.this,PinkCalcActivity.class);         
			startActivity(sintent);
			// The intent carries no extras, so nothing held in this instance's fields passes to
			// the new one. finish removes this instance so that only the relaunched one remains.
			finish();
		}
		else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !Constant.IS_BASIC)
		{
			// Mirror case: the change reports portrait while the scientific layout is showing, so
			// the flag goes back to true before the relaunch.
			Constant.IS_BASIC = true; 	 //竖屏显示 标准型
			Intent nintent=new Intent(PinkCalcActivity.this,PinkCalcActivity.class);         
			startActivity(nintent);
			finish();
		}
            
	 }
	
	/**
	 * Its two callers in onCreate each run it right after setting R.layout.spink. Every listener
	 * follows one pattern: on ACTION_DOWN it shows the pressed drawable (the name ending in _01)
	 * and fires the key, and on ACTION_UP it restores the normal drawable. Unlike bindButtonClick
	 * it takes no orientation argument, because these keys always use the coolcalc image set.
	 */
	public void bindSButtonClick()
	{
		btnsin = (ImageButton)this.findViewById(R.id.pink_sin);
		// The anonymous listener reads the btnsin field each time an event arrives rather than
		// capturing a local. It therefore changes the image of whatever button that field holds at
		// that moment.
		btnsin.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				// Only ACTION_DOWN and ACTION_UP are handled. Moves and any other action leave the
				// current image in place.
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
	            		btnsin.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_11_01);
	            		// The key acts when it is pressed, not when it is released. sin, cos, tan,
	            		// log, sqrt, ln and n! go through doAction, while pi, e, per and ^ go
	            		// through appendInputStr.
	            		doAction("sin");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		btnsin.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_11);
		        		break;
            	}
				 
				 // Returning false does not consume the event, so the ImageButton's own touch
				 // handling still runs after this listener.
				 return false; 
			}
		});
		btncos = (ImageButton)this.findViewById(R.id.pink_cos);
		btncos.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
	            		btncos.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_12_01);
	            		doAction("cos");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		btncos.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_12);
		        		break;
            	}
				 return false; 
			}
		});
		btntan = (ImageButton)this.findViewById(R.id.pink_tan);
		btntan.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
	            		btntan.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_13_01);
	            		doAction("tan");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		btntan.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_13);
		        		break;
            	}
				 return false; 
			}
		});
		btnpi = (ImageButton)this.findViewById(R.id.pink_pi);
		btnpi.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
	            		btnpi.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_25_01);
	            		// pi is added as an input token, not run as an action.
	            		appendInputStr("pi");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		btnpi.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_25);
		        		break;
            	}
				 return false; 
			}
		});
		btnlog = (ImageButton)this.findViewById(R.id.pink_log);
		btnlog.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
	            		btnlog.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_19_01);
	            		doAction("log");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		btnlog.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_19);
		        		break;
            	}
				 return false; 
			}
		});
		btnsqrt = (ImageButton)this.findViewById(R.id.pink_sqrt);
		btnsqrt.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
	            		btnsqrt.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_34_01);
	            		doAction("sqrt");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		btnsqrt.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_34);
		        		break;
            	}
				 return false; 
			}
		});
		btnln = (ImageButton)this.findViewById(R.id.pink_ln);
		btnln.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
	            		btnln.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_18_01);
	            		doAction("ln");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		btnln.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_18);
		        		break;
            	}
				 return false; 
			}
		});
		btne = (ImageButton)this.findViewById(R.id.pink_e);
		btne.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
	            		btne.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_26_01);
	            		// e follows the same token route as pi.
	            		appendInputStr("e");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		btne.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_26);
		        		break;
            	}
				 return false; 
			}
		});
		btnn = (ImageButton)this.findViewById(R.id.pink_n);
		btnn.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
	            		btnn.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_20_01);
	            		// The token sent is the literal string "n!", with the exclamation mark.
	            		doAction("n!");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		btnn.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_20);
		        		break;
            	}
				 return false; 
			}
		});
		btnper = (ImageButton)this.findViewById(R.id.pink_per);
		btnper.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
	            		btnper.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_37_01);
	            		// per is appended as a token, like the constants, rather than applied at
	            		// once through doAction.
	            		appendInputStr("per");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		btnper.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_37);
		        		break;
            	}
				 return false; 
			}
		});
		btnxy = (ImageButton)this.findViewById(R.id.pink_xy);
		btnxy.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
	            		btnxy.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_27_01);
	            		// The power key sends "^" through appendInputStr, the same path the
	            		// arithmetic operators take in bindButtonClick.
	            		appendInputStr("^");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		btnxy.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_27);
		        		break;
            	}
				 return false; 
			}
		});
		btnlp = (ImageButton)this.findViewById(R.id.pink_lp);
		btnlp.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
	            		btnlp.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_32_01);
	            		// The bracket keys use dedicated helpers and no token string: this key
	            		// calls addBrackets, and the btnrp key calls disBrackets.
	            		addBrackets();
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		btnlp.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_32);
		        		break;
            	}
				 return false; 
			}
		});
		btnrp = (ImageButton)this.findViewById(R.id.pink_rp);
		btnrp.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
	            		btnrp.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_33_01);
	            		disBrackets();
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		btnrp.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_33);
		        		break;
            	}
				 return false; 
			}
		});
	}
	
	public void bindButtonClick(final String orientation)
	{
		btnc0 = (ImageButton)this.findViewById(R.id.pink_c0);
		btnc0.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			// Example: bound with "portrait", pressing 0 shows pink_co0 and then
            			// appends "0", and releasing it restores pink_c0. Bound with "landscape",
            			// the same press and release use coolcalc_girlpink_480_03_35_01 and then
            			// coolcalc_girlpink_480_03_35.
            			if(orientation.equals("portrait"))
            				btnc0.setBackgroundResource(R.drawable.pink_co0);
            			else
            				btnc0.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_35_01);
	            		// The image is swapped before the token is passed, so the pressed look is
	            		// already set when appendInputStr runs.
	            		appendInputStr("0");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btnc0.setBackgroundResource(R.drawable.pink_c0);
		        		else
		        			btnc0.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_35);
		        		break;
            	}
				 return false; 
			}
		});
		btnc1 = (ImageButton)this.findViewById(R.id.pink_c1);
		btnc1.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btnc1.setBackgroundResource(R.drawable.pink_co1);
            			else
            				btnc1.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_28_01);
	            		appendInputStr("1");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btnc1.setBackgroundResource(R.drawable.pink_c1);
		        		else
		        			btnc1.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_28);
		        		break;
            	}
				 return false; 
			}
		});
		btnc2 = (ImageButton)this.findViewById(R.id.pink_c2);
		btnc2.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btnc2.setBackgroundResource(R.drawable.pink_co2);
            			else
            				btnc2.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_29_01);
	            		appendInputStr("2");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btnc2.setBackgroundResource(R.drawable.pink_c2);
		        		else
		        			btnc2.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_29);
		        		break;
            	}
				 return false; 
			}
		});
		btnc3 = (ImageButton)this.findViewById(R.id.pink_c3);
		btnc3.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btnc3.setBackgroundResource(R.drawable.pink_co3);
            			else
            				btnc3.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_30_01);
	            		appendInputStr("3");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btnc3.setBackgroundResource(R.drawable.pink_c3);
		        		else
		        			btnc3.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_30);
		        		break;
            	}
				 return false; 
			}
		});
		btnc4 = (ImageButton)this.findViewById(R.id.pink_c4);
		btnc4.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btnc4.setBackgroundResource(R.drawable.pink_co4);
            			else
            				btnc4.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_21_01);
	            		appendInputStr("4");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btnc4.setBackgroundResource(R.drawable.pink_c4);
		        		else
		        			btnc4.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_21);
		        		break;
            	}
				 return false; 
			}
		});
		btnc5 = (ImageButton)this.findViewById(R.id.pink_c5);
		btnc5.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btnc5.setBackgroundResource(R.drawable.pink_co5);
            			else
            				btnc5.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_22_01);
	            		appendInputStr("5");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btnc5.setBackgroundResource(R.drawable.pink_c5);
		        		else
		        			btnc5.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_22);
		        		break;
            	}
				 return false; 
			}
		});
		btnc6 = (ImageButton)this.findViewById(R.id.pink_c6);
		btnc6.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btnc6.setBackgroundResource(R.drawable.pink_co6);
            			else
            				btnc6.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_23_01);
	            		appendInputStr("6");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btnc6.setBackgroundResource(R.drawable.pink_c6);
		        		else
		        			btnc6.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_23);
		        		break;
            	}
				 return false; 
			}
		});
		btnc7 = (ImageButton)this.findViewById(R.id.pink_c7);
		btnc7.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btnc7.setBackgroundResource(R.drawable.pink_co7);
            			else
            				btnc7.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_14_01);
	            		appendInputStr("7");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btnc7.setBackgroundResource(R.drawable.pink_c7);
		        		else
		        			btnc7.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_14);
		        		break;
            	}
				 return false; 
			}
		});
		btnc8 = (ImageButton)this.findViewById(R.id.pink_c8);
		btnc8.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btnc8.setBackgroundResource(R.drawable.pink_co8);
            			else
            				btnc8.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_15_01);
	            		appendInputStr("8");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btnc8.setBackgroundResource(R.drawable.pink_c8);
		        		else
		        			btnc8.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_15);
		        		break;
            	}
				 return false; 
			}
		});
		btnc9 = (ImageButton)this.findViewById(R.id.pink_c9);
		btnc9.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btnc9.setBackgroundResource(R.drawable.pink_co9);
            			else
            				btnc9.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_16_01);
	            		appendInputStr("9");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btnc9.setBackgroundResource(R.drawable.pink_c9);
		        		else
		        			btnc9.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_16);
		        		break;
            	}
				 return false; 
			}
		});
		btncc = (ImageButton)this.findViewById(R.id.pink_cc);
		btncc.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btncc.setBackgroundResource(R.drawable.pink_coc);
            			else
            				btncc.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03c_01);
	            		// Clearing uses the token "clear" through appendInputStr rather than a
	            		// separate method.
	            		appendInputStr("clear");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btncc.setBackgroundResource(R.drawable.pink_cc);
		        		else
		        			btncc.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03c);
		        		break;
            	}
				 return false; 
			}
		});
		btnca = (ImageButton)this.findViewById(R.id.pink_ca);
		btnca.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btnca.setBackgroundResource(R.drawable.pink_coa);
            			else
            				btnca.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_31_01);
	            		// Each of the four operator keys appends its single symbol as a token:
	            		// "+", "-", "*" and "/".
	            		appendInputStr("+");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btnca.setBackgroundResource(R.drawable.pink_ca);
		        		else
		        			btnca.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_31);
		        		break;
            	}
				 return false; 
			}
		});
		btncs = (ImageButton)this.findViewById(R.id.pink_cs);
		btncs.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btncs.setBackgroundResource(R.drawable.pink_cos);
            			else
            				btncs.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_24_01);
	            		appendInputStr("-");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btncs.setBackgroundResource(R.drawable.pink_cs);
		        		else
		        			btncs.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_24);
		        		break;
            	}
				 return false; 
			}
		});
		btncm = (ImageButton)this.findViewById(R.id.pink_cm);
		btncm.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btncm.setBackgroundResource(R.drawable.pink_com);
            			else
            				btncm.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_17_01);
	            		appendInputStr("*");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btncm.setBackgroundResource(R.drawable.pink_cm);
		        		else
		        			btncm.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_17);
		        		break;
            	}
				 return false; 
			}
		});
		btncd = (ImageButton)this.findViewById(R.id.pink_cd);
		btncd.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btncd.setBackgroundResource(R.drawable.pink_cod);
            			else
            				btncd.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_10_01);
	            		appendInputStr("/");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btncd.setBackgroundResource(R.drawable.pink_cd);
		        		else
		        			btncd.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_10);
		        		break;
            	}
				 return false; 
			}
		});
		btnce = (ImageButton)this.findViewById(R.id.pink_ce);
		btnce.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN: 
            			if(orientation.equals("portrait"))
            				btnce.setBackgroundResource(R.drawable.pink_coe);
            			else
            				btnce.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_38_01);
	            		// Equals is the only key here that calls both helpers. It appends "="
	            		// first and then calls doAction("="), so the action runs after the token
	            		// has already been passed in.
	            		appendInputStr("=");
	            		doAction("=");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btnce.setBackgroundResource(R.drawable.pink_ce);
		        		else
		        			btnce.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_38);
		        		break;
            	}
				 return false; 
			}
		});
		btncas = (ImageButton)this.findViewById(R.id.pink_cas);
		btncas.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btncas.setBackgroundResource(R.drawable.pink_coas);
            			else
            				btncas.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_09_01);
	            		// "+-" is sent as one two-character token, not as two separate keys.
	            		appendInputStr("+-");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btncas.setBackgroundResource(R.drawable.pink_cas);
		        		else
		        			btncas.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_09);
		        		break;
            	}
				 return false; 
			}
		});
		btncdp = (ImageButton)this.findViewById(R.id.pink_cdp);
		btncdp.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btncdp.setBackgroundResource(R.drawable.pink_codp);
            			else
            				btncdp.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_36_01);
	            		// The decimal point is appended as the token "." like a digit.
	            		appendInputStr(".");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btncdp.setBackgroundResource(R.drawable.pink_cdp);
		        		else
		        			btncdp.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_36);
		        		break;
            	}
				 return false; 
			}
		});
		btnmc = (ImageButton)this.findViewById(R.id.pink_mc);
		btnmc.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btnmc.setBackgroundResource(R.drawable.pink_comc);
            			else
            				btnmc.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_05_01);
	            		// The memory keys are split: mc and mr are appended as tokens, while m+
	            		// and m- go through doAction.
	            		appendInputStr("mc");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btnmc.setBackgroundResource(R.drawable.pink_cmc);
		        		else
		        			btnmc.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_05);
		        		break;
            	}
				 return false; 
			}
		});
		btncma = (ImageButton)this.findViewById(R.id.pink_cma);
		btncma.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btncma.setBackgroundResource(R.drawable.pink_coma);
            			else
            				btncma.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_06_01);
	            		doAction("m+");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btncma.setBackgroundResource(R.drawable.pink_cma);
		        		else
		        			btncma.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_06);
		        		break;
            	}
				 return false; 
			}
		});
		btncms = (ImageButton)this.findViewById(R.id.pink_cms);
		btncms.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btncms.setBackgroundResource(R.drawable.pink_coms);
            			else
            				btncms.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_07_01);
	            		// m- takes the same doAction route as m+.
	            		doAction("m-");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btncms.setBackgroundResource(R.drawable.pink_cms);
		        		else
		        			btncms.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_07);
		        		break;
            	}
				 return false; 
			}
		});
		btncmr = (ImageButton)this.findViewById(R.id.pink_cmr);
		btncmr.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch(event.getAction()) 
            	{
            		case MotionEvent.ACTION_DOWN:
            			if(orientation.equals("portrait"))
            				btncmr.setBackgroundResource(R.drawable.pink_comr);
            			else
            				btncmr.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_08_01);
	            		// mr uses appendInputStr, like mc.
	            		appendInputStr("mr");
	            		break;
		        	case MotionEvent.ACTION_UP:
		        		if(orientation.equals("portrait"))
		        			btncmr.setBackgroundResource(R.drawable.pink_cmr);
		        		else 
		        			btncmr.setBackgroundResource(R.drawable.coolcalc_girlpink_480_03_08);
		        		break;
            	}
				 return false; 
			}
		});
	}
	/**
	 * Only calls the superclass. Nothing registered in this class, neither listeners nor the
	 * sound, is released here.
	 */
	protected void onDestroy() {
		super.onDestroy();
	}
}
