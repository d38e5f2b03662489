/*
 * Shows a set of info pages in a ViewFlipper, two of which load bundled HTML into WebViews, and
 * lets the user move between them with arrow areas, touch swipes and a feedback button. onCreate
 * picks the layout by purchase state, sets up the flipper and web views, and starts a short thread
 * that flashes the hand hint images. onResume attaches the click handlers, collapses the ad
 * container once and restores the page that onPause saved in the activity's preferences. Every
 * page change first sets a fresh in/out animation pair and then calls showPrevious or showNext, so
 * the slide direction matches the gesture.
 */
package com.cymetec.android.ext;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.cymetec.android.coolcalculator.R;

public class InfoActivity extends BaseActivity 
{
	
	/**
	 * Holds the info pages; it is assigned in onCreate and used by every listener, so onResume and
	 * the touch handlers assume onCreate found the flipper.
	 */
	ViewFlipper vf = null;
	/**
	 * True from onCreate until the first handleADMob call, so the ad container is collapsed only
	 * once per activity instance.
	 */
	private  boolean onCreatedAD = false;
	/**
	 * Touch-down position for the WebView swipe listener, compared against the touch-up position.
	 */
	float oldXTouchValue=0.0f;
	float oldYTouchValue=0.0f;
	private ImageView imgHandl = null;
	private ImageView imgHandr = null;
	
	/**
	 * Built as a field, so it is bound to the thread that constructs the activity and its messages
	 * run there. what 0 shows both hand hints, what 1 hides them, and any other value is ignored.
	 */
	private Handler mHandler = new Handler() {
	      public void handleMessage(Message msg) {
	    	  if(msg.what == 0)
	    	  {
	    		  imgHandl.setVisibility(View.VISIBLE);
	    		  imgHandr.setVisibility(View.VISIBLE);
	    	  }
	    	  if(msg.what == 1)
	    	  {
	    		  imgHandl.setVisibility(View.GONE);
	    		  imgHandr.setVisibility(View.GONE);
	    	  }
	      }
	};
	
	/**
	 * Shows the hand hints, waits three seconds, then hides them; an interrupt only cuts the wait
	 * short, and the hide message is still sent.
	 */
	private class HandVisibleThread extends Thread{
		public void run() {
				// Views are changed on the main thread only, through mHandler.
				mHandler.sendEmptyMessage(0);
				try{
					Thread.sleep(3000);
				}catch(InterruptedException e){
					e.printStackTrace();
				}
				Message message = new Message();
				message.what = 1;
				mHandler.sendMessage(message);
		   }
	 }
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        try
        {
	        // Purchased users get the layout without the ad view; both layouts must supply the ids
	        // looked up below.
	        if(dbh.isPurchased())
	        	setContentView(R.layout.info_noadmob);
	        else
	        	setContentView(R.layout.info);
	        
	        tracker.trackPageView("/CoolCalculator/InfoAndAbout");
	        vf = (ViewFlipper)findViewById(R.id.layoutswitcher); 
	        vf.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in)); 
	        vf.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out)); 
	        
	        // Set only after the layout and flipper setup succeed; if anything above throws, the
	        // flag stays false and the ad is never collapsed.
	        onCreatedAD = true;
	        
        	// Each WebView is optional in the layout. When present, it loads a packaged asset page
        	// and passes its touches to touchListener, so swiping over the page still flips pages.
        	WebView webviewAllOurApps = (WebView)findViewById(R.id.webview_allourapps);
	        if(webviewAllOurApps != null)
	        {
	        	webviewAllOurApps.getSettings().setJavaScriptEnabled(true); 
	        	webviewAllOurApps.loadUrl("file:///android_asset/res/raw/allourapps.html");
	        	webviewAllOurApps.setOnTouchListener(touchListener);
	        }
	        
	        WebView webviewAbout = (WebView)findViewById(R.id.webview_about);
	        if(webviewAbout != null)
	        {
	        	webviewAbout.getSettings().setJavaScriptEnabled(true); 
	        	webviewAbout.loadUrl("file:///android_asset/res/raw/about.html");
	        	webviewAbout.setHorizontalScrollBarEnabled(false);
	        	webviewAbout.setOnTouchListener(touchListener);
	        }
        }catch(Exception e){e.printStackTrace();}
        
        
        // Looked up outside the try, so the hint thread always starts; the handler reads these
        // fields when its messages arrive.
        imgHandl = (ImageView)findViewById(R.id.hand_l);
        imgHandr = (ImageView)findViewById(R.id.hand_r);
        
        HandVisibleThread hvt = new HandVisibleThread();
        hvt.start();
    }
    
	/**
	 * Handled configuration changes re-run the ad collapse, which does nothing once onCreatedAD
	 * has been cleared.
	 */
	public void onConfigurationChanged(Configuration conf)
	{
		super.onConfigurationChanged(conf);
		handleADMob();		
	}
	
	private void handleADMob()
	{
		try
        {
			// collapse the ad container once after creation
	        if(onCreatedAD)
	        {
	        	View obj = findViewById(R.id.MAC_ADMOB);
	        	if(obj != null)
	        	{
	        		RelativeLayout adRL = (RelativeLayout)obj;
			        // Keeps the existing layout params and zeroes only the height, so the
			        // container stays in the layout but takes no space; the cast requires
			        // MAC_ADMOB to be a RelativeLayout inside a RelativeLayout parent.
			        RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams)adRL.getLayoutParams();
					lparams.height = 0;
					adRL.setLayoutParams(lparams);
	        	}
	        	onCreatedAD = false;
	        }
        }catch(Exception e){e.printStackTrace();}
	}
	
	public void onResume()
	{
		super.onResume();
		handleADMob();
		
		// Left arrow: the new page slides in from the right, the old one leaves to the left, and
		// the flipper steps back one page, wrapping from the first page to the last.
		View.OnClickListener preListener = new View.OnClickListener() { 
			  public void onClick(View v) {
				  vf.setInAnimation(inFromRightAnimation()); 
				  vf.setOutAnimation(outToLeftAnimation()); 
				  vf.showPrevious();
			  }
		};
		
		// Right arrow: uses the opposite animation pair and steps forward, wrapping from the last
		// page back to the first.
		View.OnClickListener nextListener = new View.OnClickListener() { 
			  public void onClick(View v) {
				  vf.setInAnimation(inFromLeftAnimation()); 
				  vf.setOutAnimation(outToRightAnimation()); 
				  vf.showNext();
			  }
		};
		
		
		// Listeners are reattached on every resume; each set call replaces the previous listener,
		// so they do not stack. Every page must be a LinearLayout, and any of the three controls
		// may be absent from a given page.
		for(int i = 0; i < vf.getChildCount(); i++)
		{
			View obj = null;
			LinearLayout ll = (LinearLayout)vf.getChildAt(i);
			obj = ll.findViewById(R.id.info_top_left);
			if(obj != null)
			{
				RelativeLayout leftImg = (RelativeLayout)obj;
				leftImg.setOnClickListener(preListener);
			}
			
			obj = ll.findViewById(R.id.info_top_right);
			if(obj != null)
			{
				RelativeLayout rightImg = (RelativeLayout)obj;
				rightImg.setOnClickListener(nextListener);
			}
			
			obj = ll.findViewById(R.id.Feedback_bt);
			if(obj != null)
			{
				 Button feedBT = (Button)obj;
				 feedBT.setOnClickListener(new View.OnClickListener(){
					public void onClick(View v) 
					{
						// Opens a mail chooser addressed to the feedback address, with the
						// feedback title as subject and an empty body.
						Intent it=new Intent(Intent.ACTION_SEND);
						String[] tos={getResources().getString(R.string.feedback_email)}; 
						it.putExtra(Intent.EXTRA_EMAIL, tos);
						it.putExtra(Intent.EXTRA_TEXT,"");    
						it.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.feedback_title));    
						it.setType("message/rfc822");    
						startActivityForResult(it,1);
					}
				 });
			}
		}
		
		try
		{
			// Restores the page saved by recordLastPage, defaulting to the first page; the flipper
			// wraps an out-of-range saved index.
			SharedPreferences sp = getPreferences(InfoActivity.MODE_PRIVATE);
			if(sp != null)
				vf.setDisplayedChild(sp.getInt("CURRENT_INFO_PAGE",0));
		}catch(Exception e){e.printStackTrace();}
		
	}
	
	/**
	 * Saves before the superclass pause, so the current page index is stored whenever the activity
	 * leaves the foreground.
	 */
	protected void onPause()
	{
		recordLastPage();
		super.onPause();
	}
	
	private void recordLastPage(){

		try 
		{
			if(vf != null)
			{
				SharedPreferences sp = getPreferences(InfoActivity.MODE_PRIVATE);
				if(sp != null)
				{
					SharedPreferences.Editor edit = sp.edit();
					// The index is written under the same key that onResume reads back; commit
					// applies the change before returning.
					edit.putInt("CURRENT_INFO_PAGE",vf.getDisplayedChild());
					edit.commit();
				}
			}
		}catch(Exception e){e.printStackTrace();}
	}
	
	/**
	 * Touch-down X for swipes on the activity itself, kept separate from the WebView listener's
	 * fields.
	 */
	private float oldTouchValue;
	
	/**
	 * Handles touches that child views did not consume. A horizontal move of more than 5 pixels
	 * flips a page: down at x=200 and up at x=150 gives 50 > 5, so the previous page is shown,
	 * while up at x=260 shows the next. Returning false leaves the event to default handling.
	 */
	public boolean onTouchEvent(MotionEvent touchevent)
	{
		 switch (touchevent.getAction())
	     {
		     case MotionEvent.ACTION_DOWN: 
		        {
		    	 oldTouchValue = touchevent.getX();
		     		break;
		        }
		     case MotionEvent.ACTION_UP:
	            {
	            float currentX = touchevent.getX();
	            if (oldTouchValue - currentX > 5)
	            {
	                vf.setInAnimation(inFromRightAnimation()); 
					vf.setOutAnimation(outToLeftAnimation()); 
	                vf.showPrevious();
	            }
	            if (currentX - oldTouchValue > 5)
	            {
	                vf.setInAnimation(inFromLeftAnimation()); 
					vf.setOutAnimation(outToRightAnimation()); 
	                vf.showNext();
	            }
	            break;
	            }
		 }
		return false;
	}
	
	/**
	 * Swipe detector for the WebViews; it returns false so the WebView still scrolls and receives
	 * clicks.
	 */
	View.OnTouchListener touchListener = new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent touchevent)
			{
				 switch (touchevent.getAction())
			     {
				     case MotionEvent.ACTION_DOWN: 
				        {
				        oldXTouchValue = touchevent.getX();
				        oldYTouchValue = touchevent.getY();
				     		break;
				        }
				     case MotionEvent.ACTION_UP:
			            {
			            float currentX = touchevent.getX();
			            float currentY = touchevent.getY();
			            
			            float xSpace = oldXTouchValue - currentX;
			            float ySpace = oldYTouchValue - currentY;
			            float absXSpace = Math.abs(xSpace);
			            float absYSpace = Math.abs(ySpace);
			            
			            // only react to mostly horizontal swipes
			            if(absXSpace - absYSpace > 0)
			            {
			            	 // Requires more than 80 pixels of travel. Down at x=300 and up at
			            	 // x=200 gives xSpace 100, so the previous page is shown; down at 200
			            	 // and up at 300 gives xSpace -100 and abs 100, so the next page is
			            	 // shown. Moves of 80 pixels or less do nothing.
			            	 if (xSpace > 80)
				            {
				                vf.setInAnimation(inFromRightAnimation()); 
								vf.setOutAnimation(outToLeftAnimation()); 
				                vf.showPrevious();
				            }
				            else if (absXSpace > 80)
				            {
				                vf.setInAnimation(inFromLeftAnimation()); 
								vf.setOutAnimation(outToRightAnimation()); 
				                vf.showNext();
				            }
			            }
			            break;
			            }
				 }
				return false;
			}
		};
	
	/**
	 * Each factory returns a new 350 ms accelerating slide measured in parent widths; this one
	 * starts one width to the right and ends in place.
	 */
	public static Animation inFromRightAnimation() { 
		  
		  Animation inFromRight = new TranslateAnimation( 
		    Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f, 
		    Animation.RELATIVE_TO_PARENT,   0.0f, Animation.RELATIVE_TO_PARENT,   0.0f 
		  ); 
		  inFromRight.setDuration(350); 
		  inFromRight.setInterpolator(new AccelerateInterpolator()); 
		  return inFromRight; 
		 } 

		 /**
		  * Moves the outgoing page from its place to one parent width left.
		  */
		 public static Animation outToLeftAnimation() { 
		  Animation outtoLeft = new TranslateAnimation( 
		    Animation.RELATIVE_TO_PARENT,   0.0f, Animation.RELATIVE_TO_PARENT,  -1.0f, 
		    Animation.RELATIVE_TO_PARENT,   0.0f, Animation.RELATIVE_TO_PARENT,   0.0f 
		  ); 
		  outtoLeft.setDuration(350); 
		  outtoLeft.setInterpolator(new AccelerateInterpolator()); 
		  return outtoLeft; 
		 } 

		 /**
		  * Brings the incoming page in from one parent width left to its place.
		  */
		 public static Animation inFromLeftAnimation() { 
		  Animation inFromLeft = new TranslateAnimation( 
		    Animation.RELATIVE_TO_PARENT,  -1.0f, Animation.RELATIVE_TO_PARENT,  0.0f, 
		    Animation.RELATIVE_TO_PARENT,   0.0f, Animation.RELATIVE_TO_PARENT,   0.0f 
		  ); 
		  inFromLeft.setDuration(350); 
		  inFromLeft.setInterpolator(new AccelerateInterpolator()); 
		  return inFromLeft; 
		 } 
		 
		 /**
		  * Moves the outgoing page from its place to one parent width right.
		  */
		 public static Animation outToRightAnimation() { 
		  Animation outtoRight = new TranslateAnimation( 
		    Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  +1.0f, 
		    Animation.RELATIVE_TO_PARENT,   0.0f, Animation.RELATIVE_TO_PARENT,   0.0f 
		  ); 
		  outtoRight.setDuration(350); 
		  outtoRight.setInterpolator(new AccelerateInterpolator()); 
		  return outtoRight; 
		 }
}
