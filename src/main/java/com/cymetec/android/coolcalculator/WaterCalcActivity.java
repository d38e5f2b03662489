/*
 * Runs the water-themed calculator screen. It picks a portrait or landscape layout, registers a
 * sound, and gives every key a touch listener that swaps the key's pressed and released images and
 * sends a token to inherited input methods. onCreate chooses the layout from the inherited
 * isOrientation value and the static Constant.IS_BASIC flag, or else from the current
 * configuration. It then binds the shared keys and, for landscape only, the scientific keys.
 * Constant.IS_BASIC is shared static state recording which layout is showing.
 * onConfigurationChanged flips it and relaunches the activity when the device turns away from that
 * layout.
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

public class WaterCalcActivity extends CalculatorActivity 
{
	@Override
	public void onCreate(Bundle savedInstanceState)  		
    {             
        // The superclass must run first: the lines below use inherited members such as
        // soundManager and isOrientation, which must be ready once it returns.
        super.onCreate(savedInstanceState);   
        
        // Registers the water sound under key 1. Other code that plays sound 1 depends on this
        // mapping being in place before any key is pressed.
        soundManager.addSound(1, R.raw.water); 
        
        // The current configuration is read up front, but only the non-"0" branch uses it to pick
        // a layout.
        Configuration newConfig = getResources().getConfiguration();        
        // When isOrientation equals "0", the saved Constant.IS_BASIC flag decides the layout and
        // the screen is locked to match. Any other value lets the device's current orientation
        // decide, and the flag is rewritten to agree. isOrientation must be non-null here, or
        // equals throws.
        if(isOrientation.equals("0"))
        {   
        	// A false flag means the landscape layout with scientific keys. True means the
        	// portrait layout with the shared keys only.
        	if(!Constant.IS_BASIC)
        	{
        		setContentView(R.layout.swater);
        		// Locks landscape so the swater layout and the device orientation cannot drift
        		// apart while the flag says landscape.
        		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//***强制为横屏
  				// isNormal is cleared in both landscape branches. The portrait branches leave it
  				// at whatever value it already holds.
  				isNormal = false;
        		// The mode string must be passed as "landscape" or "portrait", because each
        		// listener compares against "portrait" to choose its image set.
        		bindButtonClick("landscape");
        		// The scientific keys are bound only after the landscape layout is set.
        		// findViewById would return null for their ids otherwise, and setOnTouchListener
        		// would throw.
        		bindSButtonClick();
        	}
        	else
        	{
        		setContentView(R.layout.water);
        		// Locks portrait to match the basic layout. Rotating the device then cannot bring
        		// in a layout that disagrees with the flag.
        		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//***强制为竖屏
        		bindButtonClick("portrait");
        	}
        } 
        else
        {
        	// Only ORIENTATION_LANDSCAPE picks swater. Portrait, square and undefined all fall
        	// through to the portrait layout.
        	if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 
        	{
        		setContentView(R.layout.swater);
        		isNormal = false;
        		// The flag is rewritten to the layout actually shown so onConfigurationChanged
        		// compares against the truth. If it stayed true while swater showed, a later turn
        		// to portrait would fail both tests there, and the landscape layout would stay on
        		// a portrait screen.
        		Constant.IS_BASIC = false;
        		bindButtonClick("landscape");
        		bindSButtonClick();     		
        	} 
        	else 
        	{	
        		// Marks the basic layout as showing. A later turn to landscape then sees IS_BASIC
        		// true and relaunches into swater.
        		Constant.IS_BASIC = true;
        		setContentView(R.layout.water);
        		bindButtonClick("portrait");
        	}      	        	        	
        }
        // Looked up after setContentView in every branch, so both layouts must define text1 or
        // textview ends up null.
        textview = (TextView) findViewById(R.id.text1); 
    } 
   
	/**
	 * Relaunches only when the new orientation disagrees with the flag. Example: flag true
	 * (portrait layout), device turns landscape, so the flag becomes false, a new instance starts
	 * and this one finishes. The new instance's onCreate then shows swater. When orientation
	 * already matches the flag, nothing happens, which keeps the relaunch from looping.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && Constant.IS_BASIC) 
		{
			// The flag must flip before startActivity. The new instance reads it in onCreate's "0"
			// branch, since the intent carries no extras.
			Constant.IS_BASIC = false; 
			Intent sintent = new Intent(this, WaterCalcActivity.class);
	        startActivity(sintent);
	        // Finishing after the launch removes the old instance. Without it, the back key would
	        // return to a screen built for the old orientation.
	        finish();
		}
		else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !Constant.IS_BASIC)
		{
			// The mirror case: landscape layout showing, device turns portrait, so the flag
			// becomes true before the new instance is built with the portrait layout.
			Constant.IS_BASIC = true;
			Intent sintent = new Intent(this, WaterCalcActivity.class);
	        startActivity(sintent);
	        // As above, the old instance is finished so only the instance matching the new
	        // orientation stays.
	        finish();
		}
	}	
	
	/**
	 * Wires the landscape-only scientific keys. Every id looked up here must exist in the current
	 * layout, so call this only after setContentView(R.layout.swater). Each listener acts on
	 * ACTION_DOWN and only restores the image on ACTION_UP, so the key takes effect the moment it
	 * is touched.
	 */
	public void bindSButtonClick()
	{	
		// Listeners use the btnsin field rather than the v argument. If the field were reassigned,
		// the background changes would go to whatever view it then holds.
		btnsin = (ImageButton) this.findViewById(R.id.wsin);
	    btnsin.setOnTouchListener(new View.OnTouchListener() 
        {					
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// getAction() is compared whole, not masked. ACTION_MOVE and any other action
				// match no case and are ignored.
				switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	// The pressed image is set before doAction runs, so the key looks pressed even
	            	// if the action takes time.
	            	btnsin.setBackgroundResource(R.drawable.water_h_03_07);	            	
	                // Trigonometric and other function keys call doAction with the function token
	                // at once, rather than appending text the way constant keys do.
	                doAction("sin");
	                break;
	            case MotionEvent.ACTION_UP:       
	            	// ACTION_UP only puts back the released image; the input was already sent on
	            	// ACTION_DOWN.
	            	btnsin.setBackgroundResource(R.drawable.water_h_0307);	            	   	        	
	                break;
	            // ACTION_CANCEL changes nothing, so a cancelled gesture keeps whatever image
	            // ACTION_DOWN set.
	            case MotionEvent.ACTION_CANCEL:
	                break;
				}
				// Returning false leaves the event unconsumed, so ImageButton's own touch handling
				// still runs. That handling claims the gesture, which is how the later ACTION_UP
				// still reaches this listener.
				return false;
			}
		});
        
        // Same press pattern as sin. The cos token goes to doAction, with its own pressed/released
        // image pair.
        btncos = (ImageButton) this.findViewById(R.id.wcos);
	    btncos.setOnTouchListener(new View.OnTouchListener() 
        {					
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btncos.setBackgroundResource(R.drawable.water_h_03_08);	            	
	                doAction("cos");
	                break;
	            case MotionEvent.ACTION_UP:       
	            	btncos.setBackgroundResource(R.drawable.water_h_0308);
	                break;
	            case MotionEvent.ACTION_CANCEL:
	                break;
				}
				return false;
			}
		});
        
        // The tan key follows the same pattern, sending "tan" through doAction on ACTION_DOWN.
        btntan = (ImageButton) this.findViewById(R.id.wtan);
	    btntan.setOnTouchListener(new View.OnTouchListener() 
        {					
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btntan.setBackgroundResource(R.drawable.water_h_03_09);	            	
	                doAction("tan");
	                break;
	            case MotionEvent.ACTION_UP:     
	            	btntan.setBackgroundResource(R.drawable.water_h_0309);
	                break;
	            case MotionEvent.ACTION_CANCEL:
	                break;
				}
				return false;
			}
		});
        
        // Unlike the function keys, the pi constant goes through appendInputStr, so it joins the
        // input text rather than triggering an action.
        btnpi = (ImageButton) this.findViewById(R.id.wpi);
	    btnpi.setOnTouchListener(new View.OnTouchListener() 
        {					
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnpi.setBackgroundResource(R.drawable.water_h_03_21);           	
	                appendInputStr("pi");
	                break;
	            case MotionEvent.ACTION_UP:       
	            	btnpi.setBackgroundResource(R.drawable.water_h_0321);
	                break;
	            case MotionEvent.ACTION_CANCEL:
	                break;
				}
				return false;
			}
		});
        
        // The log key sends "log" to doAction when touched down.
        btnlog = (ImageButton) this.findViewById(R.id.wlog);
	    btnlog.setOnTouchListener(new View.OnTouchListener() 
        {					
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnlog.setBackgroundResource(R.drawable.water_h_03_15);            	
	                doAction("log");
	                break;
	            case MotionEvent.ACTION_UP:        
	            	btnlog.setBackgroundResource(R.drawable.water_h_0315);
	                break;
	            case MotionEvent.ACTION_CANCEL:
	                break;
				}
				return false;
			}
		});
        
        // The square-root key sends "sqrt" to doAction. Its images are the 03_30 and 0330 pair.
        btnsqrt = (ImageButton) this.findViewById(R.id.wsqrt);
	    btnsqrt.setOnTouchListener(new View.OnTouchListener() 
        {					
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnsqrt.setBackgroundResource(R.drawable.water_h_03_30);          	
	                doAction("sqrt");
	                break;
	            case MotionEvent.ACTION_UP:     
	            	btnsqrt.setBackgroundResource(R.drawable.water_h_0330);
	                break;
	            case MotionEvent.ACTION_CANCEL:
	                break;
				}
				return false;
			}
		});
        
        // The ln key uses doAction with "ln". Only the token and image pair differ from log.
        btnln = (ImageButton) this.findViewById(R.id.wln);
	    btnln.setOnTouchListener(new View.OnTouchListener() 
        {					
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnln.setBackgroundResource(R.drawable.water_h_03_14);          	
	                doAction("ln");
	                break;
	            case MotionEvent.ACTION_UP:        
	            	btnln.setBackgroundResource(R.drawable.water_h_0314);
	                break;
	            case MotionEvent.ACTION_CANCEL:
	                break;
				}
				return false;
			}
		});
	 
	    // The e constant is appended like pi, through appendInputStr("e").
	    btne = (ImageButton) this.findViewById(R.id.we);
	    btne.setOnTouchListener(new View.OnTouchListener() 
        {					
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btne.setBackgroundResource(R.drawable.water_h_03_22);          	
	                appendInputStr("e");
	                break;
	            case MotionEvent.ACTION_UP:      
	            	btne.setBackgroundResource(R.drawable.water_h_0322);
	                break;
	            case MotionEvent.ACTION_CANCEL:
	                break;
				}
				return false;
			}
		});
	    
	    // The btnn key sends the token "n!" to doAction, the exclamation mark included.
	    btnn = (ImageButton) this.findViewById(R.id.wn);
	    btnn.setOnTouchListener(new View.OnTouchListener() 
        {					
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnn.setBackgroundResource(R.drawable.water_h_03_16);          	
	            	doAction("n!");
	                break;
	            case MotionEvent.ACTION_UP:        
	            	btnn.setBackgroundResource(R.drawable.water_h_0316);
	                break;
	            case MotionEvent.ACTION_CANCEL:
	                break;
				}
				return false;
			}
		});
        
        // The wper key appends the literal token "per". appendInputStr, not doAction, receives it.
        btnper = (ImageButton) this.findViewById(R.id.wper);
	    btnper.setOnTouchListener(new View.OnTouchListener() 
        {					
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnper.setBackgroundResource(R.drawable.water_h_03_33);          	
	                appendInputStr("per");
	                break;
	            case MotionEvent.ACTION_UP:        
	            	btnper.setBackgroundResource(R.drawable.water_h_0333);
	                break;
	            case MotionEvent.ACTION_CANCEL:
	                break;
				}
				return false;
			}
		});
        
        // The wxy key appends the caret "^" as its input token.
        btnxy = (ImageButton) this.findViewById(R.id.wxy);
	    btnxy.setOnTouchListener(new View.OnTouchListener() 
        {					
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnxy.setBackgroundResource(R.drawable.water_h_03_23);          	
	                appendInputStr("^");
	                break;
	            case MotionEvent.ACTION_UP:        
	            	btnxy.setBackgroundResource(R.drawable.water_h_0323);
	                break;
	            case MotionEvent.ACTION_CANCEL:
	                break;
				}
				return false;
			}
		});
        
        // The left-bracket key calls addBrackets with no token. It is the only key here that uses
        // that method.
        btnlp = (ImageButton) this.findViewById(R.id.wlp);
	    btnlp.setOnTouchListener(new View.OnTouchListener() 
        {					
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnlp.setBackgroundResource(R.drawable.water_h_03_28);          	
	                addBrackets();
	                break;
	            case MotionEvent.ACTION_UP:      
	            	btnlp.setBackgroundResource(R.drawable.water_h_0328);
	                break;
	            case MotionEvent.ACTION_CANCEL:
	                break;
				}
				return false;
			}
		});
        
        // The right-bracket key calls disBrackets. It pairs with addBrackets above and also acts
        // on ACTION_DOWN.
        btnrp = (ImageButton) this.findViewById(R.id.wrp);
	    btnrp.setOnTouchListener(new View.OnTouchListener() 
        {					
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	btnrp.setBackgroundResource(R.drawable.water_h_03_29);
	            	disBrackets();
	                break;
	            case MotionEvent.ACTION_UP:    
	            	btnrp.setBackgroundResource(R.drawable.water_h_0329);
	                break;
	            case MotionEvent.ACTION_CANCEL:
	                break;
				}
				return false;
			}
		});
	}
		
	public void bindButtonClick(final String orientation)
	{	
		// Digit keys keep the same field-capturing pattern as the scientific keys. The 0 key's
		// landscape images are the 03_31 and 0331 pair.
		btnc0 = (ImageButton) findViewById(R.id.wc0);
        btnc0.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 // The mode check runs again on every event, not once at bind time. It never
					 // changes after binding, so both cases always pick from the same image set.
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:                
		                    // Exact, case-sensitive match. "Portrait" or "landscape" both get the
		                    // landscape images.
		                    if(orientation.equals("portrait"))
		                    	btnc0.setBackgroundResource(R.drawable.wco0);
		                    else
		                    	btnc0.setBackgroundResource(R.drawable.water_h_03_31);
		                	// The digit is appended after the image swap, on ACTION_DOWN,
		                	// whichever orientation branch ran.
		                	appendInputStr("0");
		                    break;
		                case MotionEvent.ACTION_UP:       
		                	// The release image must come from the same set as the press image.
		                	// Both cases test the same captured string, so they always agree.
		                	if(orientation.equals("portrait"))
		        				btnc0.setBackgroundResource(R.drawable.wc0);
		                	else
		        				btnc0.setBackgroundResource(R.drawable.water_h_0331);  
		                    break;
		                // As with the scientific keys, a cancelled touch leaves the pressed image
		                // in place.
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					// Returning false here also lets ImageButton's default handling run and
					// receive the rest of the gesture.
					return false;
				}
			});            
            
        // The 1 key appends "1". Its landscape images are the 03_24 and 0324 pair.
        btnc1 = (ImageButton) findViewById(R.id.wc1);
        btnc1.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:
		                	if(orientation.equals("portrait"))
		                		btnc1.setBackgroundResource(R.drawable.wco1);
		                	else
		                		btnc1.setBackgroundResource(R.drawable.water_h_03_24);
		                	appendInputStr("1");
		                    break;
		                case MotionEvent.ACTION_UP:   
		                	if(orientation.equals("portrait"))
		                		btnc1.setBackgroundResource(R.drawable.wc1);
		                	else
		                		btnc1.setBackgroundResource(R.drawable.water_h_0324);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // The 2 key appends "2" through the same press-and-release image swap.
        btnc2 = (ImageButton) findViewById(R.id.wc2);
        btnc2.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:                   
		                	if(orientation.equals("portrait"))
		                		btnc2.setBackgroundResource(R.drawable.wco2);
		                	else
		                		btnc2.setBackgroundResource(R.drawable.water_h_03_25);        
		                	appendInputStr("2");
		                    break;
		                case MotionEvent.ACTION_UP:      
		                	if(orientation.equals("portrait"))
		                		btnc2.setBackgroundResource(R.drawable.wc2); 
		                	else
		                		btnc2.setBackgroundResource(R.drawable.water_h_0325);    
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // The 3 key appends "3"; only its token and drawables differ from the other digit keys.
        btnc3 = (ImageButton) findViewById(R.id.wc3);
        btnc3.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:      
		                	if(orientation.equals("portrait"))
		                		btnc3.setBackgroundResource(R.drawable.wco3);  
		                	else
		                		btnc3.setBackgroundResource(R.drawable.water_h_03_26);  
		                	appendInputStr("3");
		                    break;
		                case MotionEvent.ACTION_UP:  
		                	if(orientation.equals("portrait"))
		                		btnc3.setBackgroundResource(R.drawable.wc3);   
		                	else
		                		btnc3.setBackgroundResource(R.drawable.water_h_0326);  
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // The 4 key appends "4" on ACTION_DOWN.
        btnc4 = (ImageButton) findViewById(R.id.wc4);
        btnc4.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:    
		                	if(orientation.equals("portrait"))
		                		btnc4.setBackgroundResource(R.drawable.wco4);
		                	else
		                		btnc4.setBackgroundResource(R.drawable.water_h_03_17);
		                	appendInputStr("4");
		                    break;
		                case MotionEvent.ACTION_UP:       
		                	if(orientation.equals("portrait"))
		        				btnc4.setBackgroundResource(R.drawable.wc4);
		                	else
		                		btnc4.setBackgroundResource(R.drawable.water_h_0317);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});   
        
        // The 5 key appends "5". Its landscape pair is 03_18 and 0318.
        btnc5 = (ImageButton) findViewById(R.id.wc5);
        btnc5.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:                  
		                	if(orientation.equals("portrait"))
		                		btnc5.setBackgroundResource(R.drawable.wco5);  
		                	else
		                		btnc5.setBackgroundResource(R.drawable.water_h_03_18);         	
		                	appendInputStr("5");
		                    break;
		                case MotionEvent.ACTION_UP:      
		                	if(orientation.equals("portrait"))
		                		btnc5.setBackgroundResource(R.drawable.wc5);
		                	else
		                		btnc5.setBackgroundResource(R.drawable.water_h_0318);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // The 6 key appends "6".
        btnc6 = (ImageButton) findViewById(R.id.wc6);
        btnc6.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN: 
		                	if(orientation.equals("portrait"))
		                		btnc6.setBackgroundResource(R.drawable.wco6);
		                	else
		                		btnc6.setBackgroundResource(R.drawable.water_h_03_19);
		                	appendInputStr("6");
		                    break;
		                case MotionEvent.ACTION_UP:        
		                	if(orientation.equals("portrait"))
		                		btnc6.setBackgroundResource(R.drawable.wc6);
		                	else
		                		btnc6.setBackgroundResource(R.drawable.water_h_0319);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // The 7 key appends "7"; its landscape pair is 03_10 and 0310.
        btnc7 = (ImageButton) findViewById(R.id.wc7);
        btnc7.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:      
		                	if(orientation.equals("portrait"))
		                		btnc7.setBackgroundResource(R.drawable.wco7);
		                	else
		                		btnc7.setBackgroundResource(R.drawable.water_h_03_10);
		                	appendInputStr("7");
		                    break;
		                case MotionEvent.ACTION_UP:        
		                	if(orientation.equals("portrait"))
		                		btnc7.setBackgroundResource(R.drawable.wc7);
		                	else
		                		btnc7.setBackgroundResource(R.drawable.water_h_0310);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // The 8 key appends "8".
        btnc8 = (ImageButton) findViewById(R.id.wc8);
        btnc8.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:   
		                	if(orientation.equals("portrait"))
		                		btnc8.setBackgroundResource(R.drawable.wco8);
		                	else
		                		btnc8.setBackgroundResource(R.drawable.water_h_03_11);
		                	appendInputStr("8");
		                    break;
		                case MotionEvent.ACTION_UP: 
		                	if(orientation.equals("portrait"))
		                		btnc8.setBackgroundResource(R.drawable.wc8);
		                	else
		                		btnc8.setBackgroundResource(R.drawable.water_h_0311);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // The 9 key appends "9", completing the ten digit keys bound here.
        btnc9 = (ImageButton) findViewById(R.id.wc9);
        btnc9.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:
		                	if(orientation.equals("portrait"))
		                		btnc9.setBackgroundResource(R.drawable.wco9);
		                	else
		                		btnc9.setBackgroundResource(R.drawable.water_h_03_12);
		                	appendInputStr("9");
		                    break;
		                case MotionEvent.ACTION_UP:        
		                	if(orientation.equals("portrait"))
		                		btnc9.setBackgroundResource(R.drawable.wc9);
		                	else
		                		btnc9.setBackgroundResource(R.drawable.water_h_0312);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // The clear key sends the word "clear" through appendInputStr, not a separate method.
        btncc = (ImageButton) findViewById(R.id.wcc);
        btncc.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:  
		                	if(orientation.equals("portrait"))
		                		btncc.setBackgroundResource(R.drawable.wcoc);
		                	else
		                		btncc.setBackgroundResource(R.drawable.water_h_03_35);
		                	appendInputStr("clear");
		                    break;
		                case MotionEvent.ACTION_UP:        
		                	if(orientation.equals("portrait"))
		                		btncc.setBackgroundResource(R.drawable.wcc);
		                	else
		                		btncc.setBackgroundResource(R.drawable.water_h_0335);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // Despite its field name, btnca is the addition key and appends "+".
        btnca = (ImageButton) findViewById(R.id.wca);
        btnca.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:   
		                	if(orientation.equals("portrait"))
		                		btnca.setBackgroundResource(R.drawable.wcoa);
		                	else
		                		btnca.setBackgroundResource(R.drawable.water_h_03_27);
		                	appendInputStr("+");
		                    break;
		                case MotionEvent.ACTION_UP:  
		                	if(orientation.equals("portrait"))
		                		btnca.setBackgroundResource(R.drawable.wca);  
		                	else
		                		btnca.setBackgroundResource(R.drawable.water_h_0327);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // btncs appends "-" for subtraction.
        btncs = (ImageButton) findViewById(R.id.wcs);
        btncs.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:  
		                	if(orientation.equals("portrait"))
		                		btncs.setBackgroundResource(R.drawable.wcos);
		                	else
		                		btncs.setBackgroundResource(R.drawable.water_h_03_20);
		                	appendInputStr("-");
		                    break;
		                case MotionEvent.ACTION_UP:
		                	if(orientation.equals("portrait"))
		                		btncs.setBackgroundResource(R.drawable.wcs);
		                	else
		                		btncs.setBackgroundResource(R.drawable.water_h_0320);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // btncm appends "*" for multiplication.
        btncm = (ImageButton) findViewById(R.id.wcm);
        btncm.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:  
		                	if(orientation.equals("portrait"))
		                		btncm.setBackgroundResource(R.drawable.wcom);
		                	else
		                		btncm.setBackgroundResource(R.drawable.water_h_03_13);
		                	appendInputStr("*");
		                    break;
		                case MotionEvent.ACTION_UP:    
		                	if(orientation.equals("portrait"))
		                		btncm.setBackgroundResource(R.drawable.wcm);
		                	else
		                		btncm.setBackgroundResource(R.drawable.water_h_0313);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // btncd appends "/" for division.
        btncd = (ImageButton) findViewById(R.id.wcd);
        btncd.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:     
		                	if(orientation.equals("portrait"))
		                		btncd.setBackgroundResource(R.drawable.wcod);
		                	else
		                		btncd.setBackgroundResource(R.drawable.water_h_03_06);
		                	appendInputStr("/");
		                    break;
		                case MotionEvent.ACTION_UP:        
		                	if(orientation.equals("portrait"))
		                		btncd.setBackgroundResource(R.drawable.wcd);
		                	else
		                		btncd.setBackgroundResource(R.drawable.water_h_0306);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // The equals key is the only one that calls both input methods.
        btnce = (ImageButton) findViewById(R.id.wce);
        btnce.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:  
		                	if(orientation.equals("portrait"))
		                		btnce.setBackgroundResource(R.drawable.wcoe);
		                	else
		                		btnce.setBackgroundResource(R.drawable.water_h_03_34);
		                	// "=" is appended first and doAction("=") runs second. Keep this order
		                	// when changing the key, because doAction then sees input that already
		                	// ends with "=".
		                	appendInputStr("=");
		                	doAction("=");
		                    break;
		                case MotionEvent.ACTION_UP:   
		                	if(orientation.equals("portrait"))
		                		btnce.setBackgroundResource(R.drawable.wce);
		                	else
		                		btnce.setBackgroundResource(R.drawable.water_h_0334);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // btncas appends the two-character token "+-" as a single call.
        btncas = (ImageButton) findViewById(R.id.wcas);
        btncas.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN: 
		                	if(orientation.equals("portrait"))
		                		btncas.setBackgroundResource(R.drawable.wcoas);
		                	else
		                		btncas.setBackgroundResource(R.drawable.water_h_03_05);
		                	appendInputStr("+-");
		                    break;
		                case MotionEvent.ACTION_UP:     
		                	if(orientation.equals("portrait"))
		                		btncas.setBackgroundResource(R.drawable.wcas);
		                	else
		                		btncas.setBackgroundResource(R.drawable.water_h_0305);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        		
        // btncdp appends "." as the decimal point.
        btncdp = (ImageButton) findViewById(R.id.wcdp);
        btncdp.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:
		                	if(orientation.equals("portrait"))
		                		btncdp.setBackgroundResource(R.drawable.wcodp);
		                	else
		                		btncdp.setBackgroundResource(R.drawable.water_h_03_32);
		                	appendInputStr(".");
		                    break;
		                case MotionEvent.ACTION_UP:      
		                	if(orientation.equals("portrait"))
		                		btncdp.setBackgroundResource(R.drawable.wcdp);
		                	else
		                		btncdp.setBackgroundResource(R.drawable.water_h_0332);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // The wcmc key appends "mc" as text, unlike m+ and m-, which use doAction.
        btnmc = (ImageButton) findViewById(R.id.wcmc);
        btnmc.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:
		                	if(orientation.equals("portrait"))
		                		btnmc.setBackgroundResource(R.drawable.wcomc);
		                	else
		                		btnmc.setBackgroundResource(R.drawable.water_h_03_01);
		                	appendInputStr("mc");
		                    break;
		                case MotionEvent.ACTION_UP:     
		                	if(orientation.equals("portrait"))
		                		btnmc.setBackgroundResource(R.drawable.wcmc);
		                	else
		                		btnmc.setBackgroundResource(R.drawable.water_h_0301);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // The m+ key sends "m+" to doAction on ACTION_DOWN.
        btncma = (ImageButton) findViewById(R.id.wcma);
        btncma.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:
		                	if(orientation.equals("portrait"))
		                		btncma.setBackgroundResource(R.drawable.wcoma);
		                	else
		                		btncma.setBackgroundResource(R.drawable.water_h_03_02);
		                	doAction("m+");
		                    break;
		                case MotionEvent.ACTION_UP:      
		                	if(orientation.equals("portrait"))
		                		btncma.setBackgroundResource(R.drawable.wcma);
		                	else
		                		btncma.setBackgroundResource(R.drawable.water_h_0302);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // The m- key sends "m-" to doAction, mirroring m+.
        btncms = (ImageButton) findViewById(R.id.wcms);
        btncms.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN: 
		                	if(orientation.equals("portrait"))
		                		btncms.setBackgroundResource(R.drawable.wcoms);
		                	else
		                		btncms.setBackgroundResource(R.drawable.water_h_03_03);
		                	doAction("m-"); 
		                    break;
		                case MotionEvent.ACTION_UP:     
		                	if(orientation.equals("portrait"))
		                		btncms.setBackgroundResource(R.drawable.wcms);
		                	else
		                		btncms.setBackgroundResource(R.drawable.water_h_0303); 
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        
        // The mr key appends "mr" through appendInputStr, the same route as mc.
        btncmr = (ImageButton) findViewById(R.id.wcmr);
        btncmr.setOnTouchListener(new View.OnTouchListener() 
          {					
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN: 
		                	if(orientation.equals("portrait"))
		                		btncmr.setBackgroundResource(R.drawable.wcomr);
		                	else
		                		btncmr.setBackgroundResource(R.drawable.water_h_03_04);
		                	appendInputStr("mr");
		                    break;
		                case MotionEvent.ACTION_UP:       
		                	if(orientation.equals("portrait"))
		                		btncmr.setBackgroundResource(R.drawable.wcmr);
		                	else
		                		btncmr.setBackgroundResource(R.drawable.water_h_0304);
		                    break;
		                case MotionEvent.ACTION_CANCEL:
		                    break;
					}
					return false;
				}
			});
        		               
	}
	/**
	 * Adds nothing beyond the superclass teardown.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
