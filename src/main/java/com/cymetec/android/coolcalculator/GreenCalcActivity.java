/*
 * Runs the green-themed calculator screen. It picks either a basic layout (green) or a scientific
 * layout (sgreen), then attaches touch listeners that swap each button's pressed and released
 * images and pass a token to appendInputStr, doAction, addBrackets or disBrackets. In onCreate the
 * layout comes from the current screen orientation, or, when isOrientation is "0", from the static
 * flag Constant.IS_BASIC, with the screen then locked to match. Constant.IS_BASIC is shared across
 * instances: onConfigurationChanged flips it and starts a fresh instance whose onCreate reads it
 * back. A layout must be set before either binding method runs, because both find their buttons
 * with findViewById in the current content view.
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
 * 绿色风格计算器
 */
public class GreenCalcActivity extends CalculatorActivity
{	
    
    /**
     * Sets the content view, binds the buttons and finds the display view in one pass. Trace: with
     * isOrientation "1" on a device held in landscape, the result is sgreen, IS_BASIC false, the
     * landscape basic bindings and the scientific ones. With isOrientation "0" and IS_BASIC true,
     * the result is green, a portrait lock and the portrait bindings only. Both layouts must
     * contain text1, because that lookup runs after whichever layout was set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        // soundManager and isOrientation are used straight after this call, so they must already
        // be set up by the time it returns.
        super.onCreate(savedInstanceState);       
       
        //加载按钮声音
        soundManager.addSound(1, R.raw.green);
				
        // This is the configuration current at creation, not a change notice.
        Configuration newConfig = getResources().getConfiguration();
        			
			//isOrientation不为"0"时,根据当前屏幕方向选择布局(横屏为科学布局,竖屏为基本布局).
			//isOrientation为"0"时,根据当前计算器模式选择布局,并固定屏幕方向.
			if(!isOrientation.equals("0")){		
							
					// isOrientation must be non-null at this point, since equals is called on it.
					// Any value other than "0" lets the layout follow the device. Landscape
					// gets sgreen; every other orientation gets green, undefined or square ones
					// included.
					if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){                		
		                // sgreen is the only layout that bindSButtonClick runs against, so every
		                // scientific id it looks up needs to exist in this layout.
		                setContentView(R.layout.sgreen);
		                // isNormal is cleared in both branches that show sgreen. Neither green
		                // branch writes it, so there it keeps whatever value it already held.
		                isNormal = false;
						//横屏时切换为科学布局模式。
						Constant.IS_BASIC = false;
		        		
		                // The mode string only chooses drawables. "landscape" is never tested for
		                // by name: any value other than "portrait" selects the green_h_ images.
		                bindButtonClick("landscape");  
		                // This runs after bindButtonClick, but the two methods look up disjoint
		                // sets of ids, so swapping their order would bind the same listeners.
		                bindSButtonClick();
					}else{
						//竖屏时切换为基本布局模式。
						Constant.IS_BASIC = true;
						
		                // Once this branch sets the flag, IS_BASIC agrees with the orientation the
		                // device reported. A later onConfigurationChanged therefore restarts the
		                // screen only when the orientation really changes.
		                setContentView(R.layout.green);
		
		                // The green layout gets only the basic bindings. The scientific listeners
		                // are never attached on this path.
		                bindButtonClick("portrait");				
					}
				
			}else if(!Constant.IS_BASIC){
				// Fixed mode keeps the layout chosen by Constant.IS_BASIC and locks the screen to
				// match it. If the device is held the other way, the request can rotate the
				// screen. IS_BASIC then already matches the new orientation, so
				// onConfigurationChanged does not restart the activity.
				setContentView(R.layout.sgreen);
				//科学布局固定为横屏
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				// The orientation lock is requested before the fields are set and the buttons
				// bound. The layout already on screen is sgreen, so the bindings below find their
				// ids whether or not the request rotates the display.
				isNormal = false;

				// Fixed scientific mode binds the same way as the follow-device landscape branch:
				// landscape images for the basic keys, plus every scientific key.
				bindButtonClick("landscape");
				bindSButtonClick();
			}else{				
				// Fixed basic mode pairs the green layout with a portrait lock. IS_BASIC is only
				// read here, and it is true on this path.
				setContentView(R.layout.green);
				//基本布局固定为竖屏
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

				// With IS_BASIC true, only the basic keys are bound, with their portrait images,
				// matching the green branch of follow-device mode.
				bindButtonClick("portrait");
			}
		
	    //获得显示窗口	
	    textview=(TextView) findViewById(R.id.text1);
    }
    
    /**
     * This callback runs only for configuration changes the activity declares it handles itself;
     * for any other change the system recreates the activity instead. When the new orientation
     * disagrees with Constant.IS_BASIC, the flag is flipped first and a fresh instance is started,
     * so that instance's onCreate reads the new mode. When they already agree, the current layout
     * and listeners are kept as they are. Orientation values other than portrait and landscape
     * change nothing.
     */
    @Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Activity requires this superclass call; if an override skips it, the framework throws
		// once the callback returns.
		super.onConfigurationChanged(newConfig);
		//判断横竖屏的情况(方向与当前计算器模式不符时需要重新加载布局).
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && Constant.IS_BASIC) {
			//横屏时切换为科学布局模式。
			Constant.IS_BASIC = false;
			
			// The flag is written before startActivity so that the new instance's onCreate takes
			// the scientific path. finish then removes this instance so that it is not left
			// beneath the rebuilt one. Example: in follow-device mode with green showing, turning
			// the device to landscape sets IS_BASIC to false here, and the new instance shows
			// sgreen.
			Intent sintent = new Intent(GreenCalcActivity.this,GreenCalcActivity.class);
			//重新启动当前界面
			startActivity(sintent);
			//关闭当前的界面
			finish();
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !Constant.IS_BASIC) {
			//竖屏时切换为基本布局模式。
			Constant.IS_BASIC = true;
			
			// This mirrors the landscape case. IS_BASIC becomes true first, so the restarted
			// instance's onCreate, seeing a portrait configuration, loads green and binds the
			// portrait images.
			Intent sintent = new Intent(GreenCalcActivity.this,GreenCalcActivity.class);
			//重新启动当前界面
			startActivity(sintent);
			//关闭当前的界面
			finish();
		}
	}
    
    /**
     * 绑定科学布局的事件
     */
    public void bindSButtonClick()
    {
    	// Every block below has the same shape. It looks the button up in the current layout, then
    	// sets a listener that shows the pressed image and sends the key's input on ACTION_DOWN,
    	// and restores the released image on ACTION_UP. The input goes out on the press, not the
    	// release, so a touch that slides off the button has still entered its token.
    	btnsin = (ImageButton) findViewById(R.id.sin);
        // findViewById returns null for an id that is not in the current layout, and calling
        // setOnTouchListener on null throws. This method therefore needs a layout that holds all
        // thirteen scientific ids.
        btnsin.setOnTouchListener(new View.OnTouchListener() { 				
        	public boolean onTouch(View v, MotionEvent event) {
	          // getAction is read unmasked, so only the first finger going down and the last
	          // finger lifting match a case. Extra-pointer events and cancel events fall through
	          // the switch and change nothing.
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:   
	        	  btnsin.setBackgroundResource(R.drawable.green_h_osin);
	        	  // sin, cos, tan, log, sqrt, ln and n! are sent through doAction. pi, e, per and
	        	  // ^ are appended with appendInputStr instead. The two bracket keys call their
	        	  // own methods.
	        	  doAction("sin");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  btnsin.setBackgroundResource(R.drawable.green_h_sin);
	            break;
	          }
	        // Returning false leaves the event unconsumed, so the button's own touch handling
	        // still runs after this listener.
	        return false;
	        } 	
        });

    	
        // This is the scientific cosine key, id cos. The basic subtraction key uses the separate
        // id cs and is bound in bindButtonClick, so the two do not collide.
        btncos = (ImageButton) findViewById(R.id.cos);
        btncos.setOnTouchListener(new View.OnTouchListener() { 				
    		public boolean onTouch(View v, MotionEvent event) {
              switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:   
            	  btncos.setBackgroundResource(R.drawable.green_h_ocos);
            	  doAction("cos");
                break; 
              case MotionEvent.ACTION_UP:
            	  btncos.setBackgroundResource(R.drawable.green_h_cos);
                break;
              }
            return false;
            }
        });
        
        
        btntan = (ImageButton) findViewById(R.id.tan);
        btntan.setOnTouchListener(new View.OnTouchListener() { 				
    		 public boolean onTouch(View v, MotionEvent event) {
              switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:    
            	  btntan.setBackgroundResource(R.drawable.green_h_otan);
            	  doAction("tan");
                break; 
              case MotionEvent.ACTION_UP:
            	  btntan.setBackgroundResource(R.drawable.green_h_tan);
                break;
              }
            return false;
            }
        });
        
        
        // pi enters the expression through appendInputStr, the same way a digit or operator does,
        // not through doAction.
        btnpi = (ImageButton) findViewById(R.id.pi);
        btnpi.setOnTouchListener(new View.OnTouchListener() { 				
    		 public boolean onTouch(View v, MotionEvent event) {
              switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:     
            	  btnpi.setBackgroundResource(R.drawable.green_h_opai);
            	  appendInputStr("pi");
                break; 
              case MotionEvent.ACTION_UP:
            	  btnpi.setBackgroundResource(R.drawable.green_h_pai);
                break;
              }
            return false;
            }
        }); 
          
        
        btnlog = (ImageButton) findViewById(R.id.log);
        btnlog.setOnTouchListener(new View.OnTouchListener() { 				
    		 public boolean onTouch(View v, MotionEvent event) {
              switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:     
            	  btnlog.setBackgroundResource(R.drawable.green_h_olog);
            	  doAction("log");
                break; 
              case MotionEvent.ACTION_UP:
            	  btnlog.setBackgroundResource(R.drawable.green_h_log);
                break;
              }
            return false;
            }
        }); 
        
        btnsqrt = (ImageButton) findViewById(R.id.sqrt);
        btnsqrt.setOnTouchListener(new View.OnTouchListener() { 				
    		 public boolean onTouch(View v, MotionEvent event) {
              switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:     
            	  btnsqrt.setBackgroundResource(R.drawable.green_h_ogen);
            	  doAction("sqrt");
                break; 
              case MotionEvent.ACTION_UP:
            	  btnsqrt.setBackgroundResource(R.drawable.green_h_gen);
                break;
              }
            return false;
            }
        });	        
        
        btnln = (ImageButton) findViewById(R.id.ln);
        btnln.setOnTouchListener(new View.OnTouchListener() { 				
    		 public boolean onTouch(View v, MotionEvent event) {
              switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:     
            	  btnln.setBackgroundResource(R.drawable.green_h_oin);
            	  doAction("ln");
                break; 
              case MotionEvent.ACTION_UP:
            	  btnln.setBackgroundResource(R.drawable.green_h_in);
                break;
              }
            return false;
            }
        }); 
                    
        // e takes the same route as pi: a token appended to the input.
        btne = (ImageButton) findViewById(R.id.e);
        btne.setOnTouchListener(new View.OnTouchListener() { 				
    		 public boolean onTouch(View v, MotionEvent event) {
              switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:     
            	  btne.setBackgroundResource(R.drawable.green_h_oe);
            	  appendInputStr("e");
                break; 
              case MotionEvent.ACTION_UP:
            	  btne.setBackgroundResource(R.drawable.green_h_e);
                break;
              }
            return false;
            }
        });
        
        // The key with id n sends the token "n!" to doAction.
        btnn = (ImageButton) findViewById(R.id.n);
        btnn.setOnTouchListener(new View.OnTouchListener() { 				
    		 public boolean onTouch(View v, MotionEvent event) {
              switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:     
            	  btnn.setBackgroundResource(R.drawable.green_h_oi);
            	  doAction("n!");
                break; 
              case MotionEvent.ACTION_UP:
            	  btnn.setBackgroundResource(R.drawable.green_h_i);
                break;
              }
            return false;
            }
        });
        
        // The percent key appends the token "per" rather than a symbol.
        btnper = (ImageButton) findViewById(R.id.per);
        btnper.setOnTouchListener(new View.OnTouchListener() { 				
    		 public boolean onTouch(View v, MotionEvent event) {
              switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:     
            	  btnper.setBackgroundResource(R.drawable.green_h_obai);
            	  appendInputStr("per");
                break; 
              case MotionEvent.ACTION_UP:
            	  btnper.setBackgroundResource(R.drawable.green_h_bai);
                break;
              }
            return false;
            }
        });
        
        // The power key appends the single character "^" as an operator token.
        btnxy = (ImageButton) findViewById(R.id.xy);
        btnxy.setOnTouchListener(new View.OnTouchListener() { 				
    		 public boolean onTouch(View v, MotionEvent event) {
              switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:     
            	  btnxy.setBackgroundResource(R.drawable.green_h_ov);
            	  appendInputStr("^");
                break; 
              case MotionEvent.ACTION_UP:
            	  btnxy.setBackgroundResource(R.drawable.green_h_v);
                break;
              }
            return false;
            }
        });

        // Opening a bracket calls addBrackets with no argument; no bracket character is passed
        // through appendInputStr.
        btnlp = (ImageButton) findViewById(R.id.lp);
        btnlp.setOnTouchListener(new View.OnTouchListener() { 				
    		 public boolean onTouch(View v, MotionEvent event) {
              switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:     
            	  btnlp.setBackgroundResource(R.drawable.green_h_olp);
            	  addBrackets();
                break; 
              case MotionEvent.ACTION_UP:
            	  btnlp.setBackgroundResource(R.drawable.green_h_lp);
                break;
              }
            return false;
            }
        });
        
        // Closing a bracket likewise calls disBrackets directly.
        btnrp = (ImageButton) findViewById(R.id.rp);
        btnrp.setOnTouchListener(new View.OnTouchListener() { 				
    		 public boolean onTouch(View v, MotionEvent event) {
              switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:     
            	  btnrp.setBackgroundResource(R.drawable.green_h_orp);
            	  disBrackets();
                break; 
              case MotionEvent.ACTION_UP:
            	  btnrp.setBackgroundResource(R.drawable.green_h_rp);
                break;
              }
            return false;
            }
        });
      
    }
        
    /**
     * 绑定按钮事件
     * @param mode 支持的模式:横版,竖板
     */
    public void bindButtonClick(final String mode)
    {        
        // Every basic key repeats one pattern. On ACTION_DOWN the pressed image is chosen by mode
        // and the key's token is sent. On ACTION_UP the released image is chosen the same way.
        // Example: with mode "portrait", pressing c7 shows green_oc7 and appends "7", and lifting
        // restores green_c7. With "landscape" the green_h_oc7 and green_h_c7 pair is used instead.
        btnc0 = (ImageButton) findViewById(R.id.c0);
        // mode is declared final so that every anonymous listener can capture it. It is compared
        // on each event rather than once when the listener is created.
        btnc0.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	 public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  // The listener changes the background of the btnc0 field, not of the view v it
	        	  // receives. They are the same view as long as the field is not reassigned by a
	        	  // later binding call.
	        	  if(mode.equals("portrait"))
	        		  btnc0.setBackgroundResource(R.drawable.green_oc0);
	        	  else
	        		  btnc0.setBackgroundResource(R.drawable.green_h_oc0);
	        	  
	        	  appendInputStr("0");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btnc0.setBackgroundResource(R.drawable.green_c0);
	        	  else
	        		  btnc0.setBackgroundResource(R.drawable.green_h_c0);
	            break;
	          }
	        // As with the scientific keys, returning false lets the button's own touch handling
	        // continue after this listener.
	        return false;
	        }
        });
        
        btnc1 = (ImageButton) findViewById(R.id.c1);
        btnc1.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	 public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btnc1.setBackgroundResource(R.drawable.green_oc1);
	        	  else
	        		  btnc1.setBackgroundResource(R.drawable.green_h_oc1);
	        	  
	        	  appendInputStr("1");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btnc1.setBackgroundResource(R.drawable.green_c1);
	        	  else
	        		  btnc1.setBackgroundResource(R.drawable.green_h_c1);
	            break;
	          }
	        return false;
	        }
        });
        
        btnc2 = (ImageButton) findViewById(R.id.c2);
        btnc2.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	 public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btnc2.setBackgroundResource(R.drawable.green_oc2);
	        	  else
	        		  btnc2.setBackgroundResource(R.drawable.green_h_oc2);
	        	  
	        	  appendInputStr("2");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btnc2.setBackgroundResource(R.drawable.green_c2);
	        	  else
	        		  btnc2.setBackgroundResource(R.drawable.green_h_c2);
	            break;
	          }
	        return false;
	        }
        });
        
        btnc3 = (ImageButton) findViewById(R.id.c3);
        btnc3.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btnc3.setBackgroundResource(R.drawable.green_oc3);
	        	  else
	        		  btnc3.setBackgroundResource(R.drawable.green_h_oc3);
	        	  
	        	  appendInputStr("3");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btnc3.setBackgroundResource(R.drawable.green_c3);
	        	  else
	        		  btnc3.setBackgroundResource(R.drawable.green_h_c3);
	            break;
	          }
	        return false;
	        }
        });
        
        btnc4 = (ImageButton) findViewById(R.id.c4);
        btnc4.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	 public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btnc4.setBackgroundResource(R.drawable.green_oc4);
	        	  else
	        		  btnc4.setBackgroundResource(R.drawable.green_h_oc4);
	        	  
	        	  appendInputStr("4");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btnc4.setBackgroundResource(R.drawable.green_c4);
	        	  else
	        		  btnc4.setBackgroundResource(R.drawable.green_h_c4);
	            break;
	          }
	        return false;
	        }
        });
        
        btnc5 = (ImageButton) findViewById(R.id.c5);
        btnc5.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	 public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btnc5.setBackgroundResource(R.drawable.green_oc5);
	        	  else
	        		  btnc5.setBackgroundResource(R.drawable.green_h_oc5);
	        	  
	        	  appendInputStr("5");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btnc5.setBackgroundResource(R.drawable.green_c5);
	        	  else
	        		  btnc5.setBackgroundResource(R.drawable.green_h_c5);
	            break;
	          }
	        return false;
	        }
        });
        
        btnc6 = (ImageButton) findViewById(R.id.c6);
        btnc6.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	 public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btnc6.setBackgroundResource(R.drawable.green_oc6);
	        	  else
	        		  btnc6.setBackgroundResource(R.drawable.green_h_oc6);
	        	  
	        	  appendInputStr("6");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btnc6.setBackgroundResource(R.drawable.green_c6);
	        	  else
	        		  btnc6.setBackgroundResource(R.drawable.green_h_c6);
	            break;
	          }
	        return false;
	        }
        });
        
        btnc7 = (ImageButton) findViewById(R.id.c7);
        btnc7.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
 	        public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btnc7.setBackgroundResource(R.drawable.green_oc7);
	        	  else
	        		  btnc7.setBackgroundResource(R.drawable.green_h_oc7);
	        	  
	        	  appendInputStr("7");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btnc7.setBackgroundResource(R.drawable.green_c7);
	        	  else
	        		  btnc7.setBackgroundResource(R.drawable.green_h_c7);
	            break;
	          }
	        return false;
	        }
        });
        
        btnc8 = (ImageButton) findViewById(R.id.c8);
        btnc8.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
 	        public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btnc8.setBackgroundResource(R.drawable.green_oc8);
	        	  else
	        		  btnc8.setBackgroundResource(R.drawable.green_h_oc8);
	        	  
	        	  appendInputStr("8");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btnc8.setBackgroundResource(R.drawable.green_c8);
	        	  else
	        		  btnc8.setBackgroundResource(R.drawable.green_h_c8);
	            break;
	          }
	        return false;
	        }
        });
        
        btnc9 = (ImageButton) findViewById(R.id.c9);
        btnc9.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btnc9.setBackgroundResource(R.drawable.green_oc9);
	        	  else
	        		  btnc9.setBackgroundResource(R.drawable.green_h_oc9);
	        	  
	        	  appendInputStr("9");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btnc9.setBackgroundResource(R.drawable.green_c9);
	        	  else
	        		  btnc9.setBackgroundResource(R.drawable.green_h_c9);
	            break;
	          }
	        return false;
	        }
        });
        
        // Clear is sent through appendInputStr as the token "clear"; no separate clear method is
        // called.
        btncc = (ImageButton) findViewById(R.id.cc);
        btncc.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	 public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btncc.setBackgroundResource(R.drawable.green_occ);
	        	  else
	        		  btncc.setBackgroundResource(R.drawable.green_h_occ);
	        	  
	        	  appendInputStr("clear");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btncc.setBackgroundResource(R.drawable.green_cc);
	        	  else
	        		  btncc.setBackgroundResource(R.drawable.green_h_cc);
	            break;
	          }
	        return false;
	        }
        });
        
        // The four arithmetic keys ca, cs, cm and cd append "+", "-", "*" and "/" as plain tokens.
        btnca = (ImageButton) findViewById(R.id.ca);
        btnca.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btnca.setBackgroundResource(R.drawable.green_ocoa);
	        	  else
	        		  btnca.setBackgroundResource(R.drawable.green_h_ocoa);
	        	  
	        	  appendInputStr("+");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btnca.setBackgroundResource(R.drawable.green_coa);
	        	  else
	        		  btnca.setBackgroundResource(R.drawable.green_h_coa);
	            break;
	          }
	        return false;
	        }
        });
        
        btncs = (ImageButton) findViewById(R.id.cs);
        btncs.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btncs.setBackgroundResource(R.drawable.green_ocos);
	        	  else
	        		  btncs.setBackgroundResource(R.drawable.green_h_ocos1);
	        	  
	        	  appendInputStr("-");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btncs.setBackgroundResource(R.drawable.green_cos);
	        	  else
	        		  btncs.setBackgroundResource(R.drawable.green_h_cos1);
	            break;
	          }
	        return false;
	        }
        });
        
        btncm = (ImageButton) findViewById(R.id.cm);
        btncm.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btncm.setBackgroundResource(R.drawable.green_ocm);
	        	  else
	        		  btncm.setBackgroundResource(R.drawable.green_h_ocm);
	        	  
	        	  appendInputStr("*");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btncm.setBackgroundResource(R.drawable.green_cm);
	        	  else
	        		  btncm.setBackgroundResource(R.drawable.green_h_cm);
	            break;
	          }
	        return false;
	        }
        });
        
        btncd = (ImageButton) findViewById(R.id.cd);
        btncd.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btncd.setBackgroundResource(R.drawable.green_ocd);
	        	  else
	        		  btncd.setBackgroundResource(R.drawable.green_h_ocd);
	        	  
	        	  appendInputStr("/");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btncd.setBackgroundResource(R.drawable.green_cd);
	        	  else
	        		  btncd.setBackgroundResource(R.drawable.green_h_cd);
	            break;
	          }
	        return false;
	        }
        });
        
        // The equals key is the only basic key that does two things on one press. It appends "="
        // first and then calls doAction("="), and both happen before the finger is lifted.
        btnce = (ImageButton) findViewById(R.id.ce);
        btnce.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:   
	        	  if(mode.equals("portrait"))
	        		  btnce.setBackgroundResource(R.drawable.green_oce);
	        	  else
	        		  btnce.setBackgroundResource(R.drawable.green_h_oce);
	        	  
	        	  appendInputStr("=");
	        	  doAction("=");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btnce.setBackgroundResource(R.drawable.green_ce);
	        	  else
	        		  btnce.setBackgroundResource(R.drawable.green_h_ce);
	            break;
	          }
	        return false;
	        }
        });
        
        // The sign key sends "+-" as one two-character token in a single call.
        btncas = (ImageButton) findViewById(R.id.cas);
        btncas.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btncas.setBackgroundResource(R.drawable.green_ocas);
	        	  else
	        		  btncas.setBackgroundResource(R.drawable.green_h_ocas);
	        	  
	        	  appendInputStr("+-");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btncas.setBackgroundResource(R.drawable.green_cas);
	        	  else
	        		  btncas.setBackgroundResource(R.drawable.green_h_cas);
	            break;
	          }
	        return false;
	        }
        });

        // The decimal point is appended as the token ".".
        btncdp = (ImageButton) findViewById(R.id.cdp);
        btncdp.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	 public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:     
	        	  if(mode.equals("portrait"))
	        		  btncdp.setBackgroundResource(R.drawable.green_ocdp);
	        	  else
	        		  btncdp.setBackgroundResource(R.drawable.green_h_ocdp);
	        	  
	        	  appendInputStr(".");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btncdp.setBackgroundResource(R.drawable.green_cdp);
	        	  else
	        		  btncdp.setBackgroundResource(R.drawable.green_h_cdp);
	            break;
	          }
	        return false;
	        }
        });
        
        // Memory keys take two routes. mc and mr are appended as tokens, while m+ and m- go only
        // through doAction. The field is named btnmc, but the layout id it reads is cmc.
        btnmc = (ImageButton) findViewById(R.id.cmc);
        btnmc.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:    
	        	  if(mode.equals("portrait"))
	        		  btnmc.setBackgroundResource(R.drawable.green_ocmc);
	        	  else
	        		  btnmc.setBackgroundResource(R.drawable.green_h_ocmc);
	        	  
	        	  appendInputStr("mc");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btnmc.setBackgroundResource(R.drawable.green_mc);
	        	  else
	        		  btnmc.setBackgroundResource(R.drawable.green_h_cmc);
	            break;
	          }
	        return false;
	        }
        });
        
        btncma = (ImageButton) findViewById(R.id.cma);
        btncma.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:   
	        	  if(mode.equals("portrait"))
	        		  btncma.setBackgroundResource(R.drawable.green_ocma);
	        	  else
	        		  btncma.setBackgroundResource(R.drawable.green_h_ocma);
	        	  
	        	  // m+ calls doAction without appending anything to the input.
	        	  doAction("m+");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btncma.setBackgroundResource(R.drawable.green_cma);
	        	  else
	        		  btncma.setBackgroundResource(R.drawable.green_h_cma);
	            break;
	          }
	        return false;
	        }
        });
        
        btncms = (ImageButton) findViewById(R.id.cms);
        btncms.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:    
	        	  if(mode.equals("portrait"))
	        		  btncms.setBackgroundResource(R.drawable.green_ocms);
	        	  else
	        		  btncms.setBackgroundResource(R.drawable.green_h_ocms);
	        	  
	        	  // m- mirrors m+: doAction only, with no token appended.
	        	  doAction("m-");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btncms.setBackgroundResource(R.drawable.green_cms);
	        	  else
	        		  btncms.setBackgroundResource(R.drawable.green_h_cms);
	            break;
	          }
	        return false;
	        }
        });
        
        btncmr = (ImageButton) findViewById(R.id.cmr);
        btncmr.setOnTouchListener(new View.OnTouchListener() { 				//为按钮添加事件监听器            
        	 public boolean onTouch(View v, MotionEvent event) {
	          switch (event.getAction()) {
	          case MotionEvent.ACTION_DOWN:  
	        	  if(mode.equals("portrait"))
	        		  btncmr.setBackgroundResource(R.drawable.green_ocmr);
	        	  else
	        		  btncmr.setBackgroundResource(R.drawable.green_h_ocmr);
	        	  
	        	  // mr is appended as a token, like mc, rather than run through doAction.
	        	  appendInputStr("mr");
	            break; 
	          case MotionEvent.ACTION_UP:
	        	  if(mode.equals("portrait"))
	        		  btncmr.setBackgroundResource(R.drawable.green_cmr);
	        	  else
	        		  btncmr.setBackgroundResource(R.drawable.green_h_cmr);
	            break;
	          }
	        return false;
	        }
        });
    }

    
    /**
     * Adds nothing beyond the superclass teardown. The super call is still required, because
     * Activity throws if onDestroy skips it.
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
}
