/*
 * Serves as a shared base Activity for the calculator app, joining start-up background work, the
 * options menu and ad-space handling. onCreate starts analytics, opens the DataBaseHelper, and may
 * start threads for an upgrade scan, a server sync and posting purchase data, each gated by a
 * static or stored flag. It may then show an upgrade prompt, which baseHandler can also trigger
 * later. The options menu either opens another screen (most cases finish this one), flips the
 * shared Constant.IS_BASIC mode and reopens the active theme's activity, or opens a volume dialog.
 * That dialog stages a level in vol and writes it only when Set is pressed. onResume collapses the
 * ad view once per creation.
 */
package com.cymetec.android.ext;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.admob.android.ads.AdManager;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.cymetec.android.coolcalculator.CarbonFiberCalcActivity;
import com.cymetec.android.coolcalculator.CircuitboardCalcActivity;
import com.cymetec.android.coolcalculator.Constant;
import com.cymetec.android.coolcalculator.CoolCalculatorActivity;
import com.cymetec.android.coolcalculator.DataBaseHelper;
import com.cymetec.android.coolcalculator.GelCalcPinkCalcActivity;
import com.cymetec.android.coolcalculator.GelCalcVioletCalcActivity;
import com.cymetec.android.coolcalculator.GoldCalcActivity;
import com.cymetec.android.coolcalculator.GreenCalcActivity;
import com.cymetec.android.coolcalculator.OrderActivity;
import com.cymetec.android.coolcalculator.PinkCalcActivity;
import com.cymetec.android.coolcalculator.PostDataToServerThread;
import com.cymetec.android.coolcalculator.R;
import com.cymetec.android.coolcalculator.SapphireCalcActivity;
import com.cymetec.android.coolcalculator.SilverCalcActivity;
import com.cymetec.android.coolcalculator.WaterCalcActivity;
import com.cymetec.android.coolcalculator.WoodCalcActivity;
import com.cymetec.android.coolcalculator.WoodCalcNote;
import com.cymetec.android.coolcalculator.WoodCalcNoteList;
import com.cymetec.android.coolcalculator.WoodTipCalcActivity;

import java.util.Hashtable;

public class BaseActivity extends Activity {
	/**
	 * Static, so it spans every instance in the process. It is set true after the first check
	 * whether or not a thread was started, so the purchase table is looked at only once per
	 * process.
	 */
	public static boolean isPostThreadStart=false;
	/**
	 * Nothing in this class sets this to true; checkHasUpgrade only reads it, together with
	 * isAlreadyAlertPeople.
	 */
	public static boolean hasUpgradeVersion=false;
	/**
	 * Static guard that keeps the upgrade prompt to at most one showing per process, however many
	 * activities run onCreate or receive the handler message.
	 */
	public static boolean isAlreadyAlertPeople=false;
	//GoogleAnalytics
	public GoogleAnalyticsTracker tracker;
	
	private String appName=null;
	
	/**
	 * Set true at the end of onCreate and cleared by handleADMob, so the ad view is collapsed only
	 * on the first onResume after each creation and not on later resumes.
	 */
	private boolean onCreatedAD=false;
	
	/**
	 * Created in onCreate before any of the check methods run, because three of them and the menu
	 * handlers read or write through it.
	 */
	public DataBaseHelper dbh = null;
	
	/**
	 * vol is staged by the dialog controls and written only by the Set button. Each opening of
	 * the dialog starts it at the stored level, so Set without a change keeps that level.
	 */
	private int vol = 0; 
	
	/**
	 * Holds the system auto-rotate setting as a string once onCreate has run; "0" means rotation
	 * is off. onCreateOptionsMenu shows the Basic/Scientific switch only in that case.
	 */
	public String isOrientation = "1";
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		// The order below matters: dbh must exist before checkIsNeedToSyncFromServer,
		// checkIsNeedToPostUpgradePurchaseInfo and the menu use it. checkHasUpgrade runs last so
		// it sees the flags as they stand at that point.
		super.onCreate(savedInstanceState);
		tracker=GoogleAnalyticsTracker.getInstance();
		// The 10 is passed as the tracker's dispatch period, and this activity is passed as its
		// context.
		tracker.start(Constant.googletracker,10,this);
		appName=getResources().getString(R.string.app_name);
		
		dbh=new DataBaseHelper(getBaseContext());
		checkForUpgradeVersion();
		checkIsNeedToSyncFromServer();
		checkIsNeedToPostUpgradePurchaseInfo();
		checkHasUpgrade();
		// Registers the Android emulator as an ad test device.
		AdManager.setTestDevices( new String[] {
			    "emulator", 	// Android emulator
			} );
		
		isOrientation = Settings.System.getString(getContentResolver(),Settings.System.ACCELEROMETER_ROTATION);
		onCreatedAD = true;
	}
	
	// =========================================================
	private void checkForUpgradeVersion(){
		// CHECKED_TIME equal to 0 is the only case that starts a scan. The scanner is given
		// baseHandler, whose MESSAGE_HAS_UPGRADE_VERSION case reruns checkHasUpgrade on this
		// activity's thread.
		if (UpgradeScanner.CHECKED_TIME==0){
			UpgradeScanner us = new UpgradeScanner(this,baseHandler); 
			us.start();
		}
	}
	private void checkIsNeedToSyncFromServer(){
		
		// Not yet synchronized: lock it and sync in the background
		int syncValue=dbh.getIsSynchronous();
		
		
		
		// Only a stored value of 0 starts a sync. lockSynchronous runs on this thread before the
		// worker starts, so the stored flag is changed before any later onCreate reads it.
		if(syncValue==0){
			dbh.lockSynchronous();							
			SyncWithServerThread sst = new SyncWithServerThread(this,dbh);
			sst.start();
		}			
	}
	private void checkIsNeedToPostUpgradePurchaseInfo(){
		if (!isPostThreadStart){
			Hashtable hs = dbh.getNonSavedPurchasedCalc();
			// The thread starts only when at least one unsaved purchase record exists. An empty
			// table starts nothing but still sets the flag below.
			if (hs.size()>0){
				PostDataToServerThread pt = new PostDataToServerThread(this);
				pt.start();
			}
			isPostThreadStart=true;
		}		
	}
	private void checkHasUpgrade(){
		// Both conditions are needed. The prompt appears only when an upgrade was reported and no
		// prompt has been shown yet in this process.
		if (!isAlreadyAlertPeople && hasUpgradeVersion){
			try {
				AlertDialog dialog = new AlertDialog.Builder(this)
				.setMessage(R.string.upgrade_alert)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Uri uri=Uri.parse("market://details?id=com.cymetec.android.coolcalculator");
						Intent intent = new Intent(Intent.ACTION_VIEW,uri);
						startActivity(intent);
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();				
				dialog.show();
				
				// Set only after show() succeeds. If building or showing throws, the flag stays
				// false, and a later call from onCreate or the handler tries again.
				isAlreadyAlertPeople = true;
			} catch (Exception e) {
				e.printStackTrace();
			}			
		}
	}
	protected void onDestroy(){
		super.onDestroy();
		// The tracker is stopped and cleared only once; the null check makes a repeated destroy
		// harmless.
		if (tracker!=null){
			tracker.stop();
			tracker=null;
		}
	}
	
	public void onResume(){
		super.onResume();
		handleADMob();
	}
	
	/**
	 * Created when the activity object is constructed, so it is bound to the looper of the
	 * constructing thread. Messages posted to it therefore run checkHasUpgrade, and any dialog it
	 * shows, on that thread.
	 */
	public Handler baseHandler = new Handler(){
		public void handleMessage(Message message){
			switch(message.what){
			// MESSAGE_HAS_UPGRADE_VERSION re-runs checkHasUpgrade. This covers the case where the
			// upgrade flag becomes true after onCreate has already checked it.
			case Constant.MESSAGE_HAS_UPGRADE_VERSION:
				checkHasUpgrade();
				break;
			}
			super.handleMessage(message);
		}
	};
	// =========================================================
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		MenuInflater inf = getMenuInflater();
		inf.inflate(R.menu.menu, menu);
		MenuItem mitem1 = menu.findItem(R.id.bsM);
		// With rotation off, the item names the mode it switches to. If IS_BASIC is true it offers
		// "Scientific", otherwise "Basic". With rotation on, visibility stays as the menu resource
		// defines it.
		if (isOrientation.equals("0")){
			mitem1.setVisible(true);
			if (Constant.IS_BASIC){
				mitem1.setTitle("Scientific");
				mitem1.setIcon(R.drawable.m_change_sc);
			}else{
				mitem1.setTitle("Basic");
				mitem1.setIcon(R.drawable.m_change_basic);
			}
		}
		return true;		
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item){		
		// The active theme is read on every selection, though only the bsM case uses calcType.
		Hashtable htable = dbh.findActiveTheme();
		String calcType=(String)htable.get("calc_type");
		int item_id = item.getItemId();
		switch (item_id){
		case R.id.rateMe:
			
			try {	
				// If tracking or launching the store throws, for example because no activity can
				// handle the market URI, the emulator alert is shown instead.
				tracker.trackPageView("/CoolCalculator/rateme/" + DeviceInfo.getIMEI(this));
				Uri uri=Uri.parse("market://details?id=com.cymetec.android.coolcalculator");
				Intent intent = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(intent);
			} catch (Exception e) {				
				showEmulatorAlert();
			}
			
			
			break;
		case R.id.notesM:
			Intent notes_intent = new Intent();
			notes_intent.setClass(this, WoodCalcNoteList.class);
			startActivity(notes_intent);
			// Each navigation case finishes this activity after starting the target, so this
			// screen is dropped from the back stack. rateMe and infoM do not finish.
			finish();
			break;
		case R.id.calcM:
			Intent bs_intent = new Intent();
			bs_intent.setClass(this, CoolCalculatorActivity.class);
			startActivity(bs_intent);
			finish();		
			break;
		case R.id.add_notesM:
			Intent calc_intent = new Intent();
			calc_intent.setClass(this, WoodCalcNote.class);
			startActivity(calc_intent);
			finish();			
			break;
		case R.id.tip_calcM:
			Intent tip_intent = new Intent();
			tip_intent.setClass(this, WoodTipCalcActivity.class);
			startActivity(tip_intent);
			finish();			
			break;
		case R.id.orderM:			
			Intent ordIntent = new Intent();
			ordIntent.setClass(this, OrderActivity.class);
			startActivity(ordIntent);
			finish();
			break;
		case R.id.muteM:
			
			int sound= dbh.getSoundVolume();
			// Staging starts from the stored level, so Set with no change writes the same value
			// back.
			vol = sound;
			LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			final AlertDialog dialog = new AlertDialog.Builder(this).create();
			View view=null;
			// Both layouts must define the same view ids, because every lookup below runs against
			// whichever one is inflated.
			if (Constant.IS_BASIC)
					view = mInflater.inflate(R.layout.sound_manager_dialog, null);
			else
					view = mInflater.inflate(R.layout.sound_manager_dialog_l, null);
			
			final CheckBox chkOn = (CheckBox) view.findViewById(R.id.chkON);
			
			final CheckBox chkOff = (CheckBox) view.findViewById(R.id.chkOFF);
			/*imgbtnv Vol1 Button*/
			final ImageButton imgbtnv1 = (ImageButton) view.findViewById(R.id.v1);
			final ImageButton imgbtnv2 = (ImageButton) view.findViewById(R.id.v2);
			final ImageButton imgbtnv3 = (ImageButton) view.findViewById(R.id.v3);
			final ImageButton imgbtnv4 = (ImageButton) view.findViewById(R.id.v4);
			final ImageButton imgbtnv5 = (ImageButton) view.findViewById(R.id.v5);
			final ImageButton imgbtnv6 = (ImageButton) view.findViewById(R.id.v6);
			final ImageButton imgbtnv7 = (ImageButton) view.findViewById(R.id.v7);
			/*Button Set*/
			Button btnset = (Button) view.findViewById(R.id.btnset);
			
			Button btncancel = (Button) view.findViewById(R.id.btncancel);
			
			// A positive level ticks On and lights bars 1 to sv. For example, sv = 3 uses the
			// volume_h_ images on v1 to v3 and the plain ones on v4 to v7. A positive value
			// outside 1 to 7 ticks On but matches no branch, so the bars keep their layout images.
			// Zero or less ticks Off.
			if(sound>0){
				
				int sv = dbh.getSoundVolume();
								
				chkOff.setChecked(false);
				chkOn.setChecked(true);
				//Main
				if(sv==1){
					//Vol1
	      		  	imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
	      		 	imgbtnv2.setBackgroundResource(R.drawable.volume_2);
	      		  	imgbtnv3.setBackgroundResource(R.drawable.volume_3);
	      		 	imgbtnv4.setBackgroundResource(R.drawable.volume_4);
	      		  	imgbtnv5.setBackgroundResource(R.drawable.volume_5);
	      		 	imgbtnv6.setBackgroundResource(R.drawable.volume_6);
	      		  	imgbtnv7.setBackgroundResource(R.drawable.volume_7);
				}else if(sv==2){
					//Vol2
	      		  	imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
	      		 	imgbtnv2.setBackgroundResource(R.drawable.volume_h_2);
	      		  	imgbtnv3.setBackgroundResource(R.drawable.volume_3);
	      		 	imgbtnv4.setBackgroundResource(R.drawable.volume_4);
	      		  	imgbtnv5.setBackgroundResource(R.drawable.volume_5);
	      		 	imgbtnv6.setBackgroundResource(R.drawable.volume_6);
	      		  	imgbtnv7.setBackgroundResource(R.drawable.volume_7);				
				}else if(sv==3){
					//Vol3
	      		  	imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
	      		 	imgbtnv2.setBackgroundResource(R.drawable.volume_h_2);
	      		  	imgbtnv3.setBackgroundResource(R.drawable.volume_h_3);
	      		 	imgbtnv4.setBackgroundResource(R.drawable.volume_4);
	      		  	imgbtnv5.setBackgroundResource(R.drawable.volume_5);
	      		 	imgbtnv6.setBackgroundResource(R.drawable.volume_6);
	      		  	imgbtnv7.setBackgroundResource(R.drawable.volume_7);				
				}else if(sv==4){
					//Vol4
	      		  	imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
	      		 	imgbtnv2.setBackgroundResource(R.drawable.volume_h_2);
	      		  	imgbtnv3.setBackgroundResource(R.drawable.volume_h_3);
	      		 	imgbtnv4.setBackgroundResource(R.drawable.volume_h_4);
	      		  	imgbtnv5.setBackgroundResource(R.drawable.volume_5);
	      		 	imgbtnv6.setBackgroundResource(R.drawable.volume_6);
	      		  	imgbtnv7.setBackgroundResource(R.drawable.volume_7);
				}else if(sv==5){
					//Vol5
	      		  	imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
	      		 	imgbtnv2.setBackgroundResource(R.drawable.volume_h_2);
	      		  	imgbtnv3.setBackgroundResource(R.drawable.volume_h_3);
	      		 	imgbtnv4.setBackgroundResource(R.drawable.volume_h_4);
	      		  	imgbtnv5.setBackgroundResource(R.drawable.volume_h_5);
	      		 	imgbtnv6.setBackgroundResource(R.drawable.volume_6);
	      		  	imgbtnv7.setBackgroundResource(R.drawable.volume_7);
				}else if(sv==6){
					//Vol6
	      		  	imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
	      		 	imgbtnv2.setBackgroundResource(R.drawable.volume_h_2);
	      		  	imgbtnv3.setBackgroundResource(R.drawable.volume_h_3);
	      		 	imgbtnv4.setBackgroundResource(R.drawable.volume_h_4);
	      		  	imgbtnv5.setBackgroundResource(R.drawable.volume_h_5);
	      		 	imgbtnv6.setBackgroundResource(R.drawable.volume_h_6);
	      		  	imgbtnv7.setBackgroundResource(R.drawable.volume_7);
				}else if(sv==7){
					//Vol7
					imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
	      		 	imgbtnv2.setBackgroundResource(R.drawable.volume_h_2);
	      		  	imgbtnv3.setBackgroundResource(R.drawable.volume_h_3);
	      		 	imgbtnv4.setBackgroundResource(R.drawable.volume_h_4);
	      		  	imgbtnv5.setBackgroundResource(R.drawable.volume_h_5);
	      		 	imgbtnv6.setBackgroundResource(R.drawable.volume_h_6);
	      		  	imgbtnv7.setBackgroundResource(R.drawable.volume_h_7);
				}	      		  		
			}else{
				chkOff.setChecked(true);
				chkOn.setChecked(false);
			}
			//ChkBox Click
			chkOn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {  
					// A CheckBox toggles before onClick runs. isChecked() being true means it was
					// just turned on: bars 1 to 4 light and vol becomes 4. Tapping an
					// already-ticked On unticks it, so this block is skipped and the two lines
					// below tick it again. On therefore cannot be cleared by tapping it.
					if(chkOn.isChecked()){
						//MuteOff(Vol IS 4);
						imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
		      		 	imgbtnv2.setBackgroundResource(R.drawable.volume_h_2);
		      		  	imgbtnv3.setBackgroundResource(R.drawable.volume_h_3);
		      		 	imgbtnv4.setBackgroundResource(R.drawable.volume_h_4);
		      		 	vol=4;
		      		 	
					}
					chkOff.setChecked(false);
					chkOn.setChecked(true);
				}
			});	
			chkOff.setOnClickListener(new View.OnClickListener() {
				// Always leaves Off ticked, all seven bars plain and vol at 0, whatever the
				// previous state was.
				public void onClick(View v) {  
					chkOn.setChecked(false);
					chkOff.setChecked(true);
					//MuteOn(Vol IS 0);
		      		imgbtnv1.setBackgroundResource(R.drawable.volume_1);
		      		imgbtnv2.setBackgroundResource(R.drawable.volume_2);
		      		imgbtnv3.setBackgroundResource(R.drawable.volume_3);
		      		imgbtnv4.setBackgroundResource(R.drawable.volume_4);
		      		imgbtnv5.setBackgroundResource(R.drawable.volume_5);
		      		imgbtnv6.setBackgroundResource(R.drawable.volume_6);
		      		imgbtnv7.setBackgroundResource(R.drawable.volume_7);
		      		vol=0;


				}
			});	
			//Volume1~7
			imgbtnv1.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View arg0, MotionEvent arg1) {
					// Each bar n follows the same pattern on ACTION_DOWN: it lights bars 1 to n,
					// resets the rest, ticks On and stages vol = n. Returning false leaves the
					// event unconsumed, so the view's own touch handling still runs.
					switch (arg1.getAction()) {
		      		case MotionEvent.ACTION_DOWN:		      		  
		      		  imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
		      		  imgbtnv2.setBackgroundResource(R.drawable.volume_2);
		      		  imgbtnv3.setBackgroundResource(R.drawable.volume_3);
		      		  imgbtnv4.setBackgroundResource(R.drawable.volume_4);
		      		  imgbtnv5.setBackgroundResource(R.drawable.volume_5);
		      		  imgbtnv6.setBackgroundResource(R.drawable.volume_6);
		      		  imgbtnv7.setBackgroundResource(R.drawable.volume_7);
		      		  
		      		  chkOff.setChecked(false);
		      		  chkOn.setChecked(true);
		      		  
		      		  vol=1;
		      		  break;		      		 
		      		}
		      		
					return false;
				}
			});			
			imgbtnv2.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View arg0, MotionEvent arg1) {
					switch (arg1.getAction()) {
		      		case MotionEvent.ACTION_DOWN:
		      		  imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
		      		  imgbtnv2.setBackgroundResource(R.drawable.volume_h_2);
		      		  imgbtnv3.setBackgroundResource(R.drawable.volume_3);
		      		  imgbtnv4.setBackgroundResource(R.drawable.volume_4);
		      		  imgbtnv5.setBackgroundResource(R.drawable.volume_5);
		      		  imgbtnv6.setBackgroundResource(R.drawable.volume_6);
		      		  imgbtnv7.setBackgroundResource(R.drawable.volume_7);
		      		  
		      		  chkOff.setChecked(false);
		      		  chkOn.setChecked(true);
		      		  
		      		  vol=2;
		      		  break;
		      		}		      		
					return false;
				}
			});			
			imgbtnv3.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View arg0, MotionEvent arg1) {
					switch (arg1.getAction()) {
		      		case MotionEvent.ACTION_DOWN:
		      		  imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
		      		  imgbtnv2.setBackgroundResource(R.drawable.volume_h_2);
		      		  imgbtnv3.setBackgroundResource(R.drawable.volume_h_3);
		      		  imgbtnv4.setBackgroundResource(R.drawable.volume_4);
		      		  imgbtnv5.setBackgroundResource(R.drawable.volume_5);
		      		  imgbtnv6.setBackgroundResource(R.drawable.volume_6);
		      		  imgbtnv7.setBackgroundResource(R.drawable.volume_7);

		      		  chkOff.setChecked(false);
		      		  chkOn.setChecked(true);
		      		  
		      		  vol=3;

		      		  break;
		      		}
		      		
					return false;
				}
			});			
			imgbtnv4.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View arg0, MotionEvent arg1) {
					switch (arg1.getAction()) {
		      		case MotionEvent.ACTION_DOWN:
		      		  imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
		      		  imgbtnv2.setBackgroundResource(R.drawable.volume_h_2);
		      		  imgbtnv3.setBackgroundResource(R.drawable.volume_h_3);
		      		  imgbtnv4.setBackgroundResource(R.drawable.volume_h_4);
		      		  imgbtnv5.setBackgroundResource(R.drawable.volume_5);
		      		  imgbtnv6.setBackgroundResource(R.drawable.volume_6);
		      		  imgbtnv7.setBackgroundResource(R.drawable.volume_7);

		      		  chkOff.setChecked(false);
		      		  chkOn.setChecked(true);
		      		  
		      		  vol=4;

		      		  break;
		      		}
		      		
					return false;
				}
			});			
			imgbtnv5.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View arg0, MotionEvent arg1) {
					switch (arg1.getAction()) {
		      		case MotionEvent.ACTION_DOWN:
		      		  imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
		      		  imgbtnv2.setBackgroundResource(R.drawable.volume_h_2);
		      		  imgbtnv3.setBackgroundResource(R.drawable.volume_h_3);
		      		  imgbtnv4.setBackgroundResource(R.drawable.volume_h_4);
		      		  imgbtnv5.setBackgroundResource(R.drawable.volume_h_5);
		      		  imgbtnv6.setBackgroundResource(R.drawable.volume_6);
		      		  imgbtnv7.setBackgroundResource(R.drawable.volume_7);

		      		  chkOff.setChecked(false);
		      		  chkOn.setChecked(true);
		      		  
		      		  vol=5;

		      		  break;
		      		}
		      		
					return false;
				}
			});			
			imgbtnv6.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View arg0, MotionEvent arg1) {
					switch (arg1.getAction()) {
		      		case MotionEvent.ACTION_DOWN:
		      		  imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
		      		  imgbtnv2.setBackgroundResource(R.drawable.volume_h_2);
		      		  imgbtnv3.setBackgroundResource(R.drawable.volume_h_3);
		      		  imgbtnv4.setBackgroundResource(R.drawable.volume_h_4);
		      		  imgbtnv5.setBackgroundResource(R.drawable.volume_h_5);
		      		  imgbtnv6.setBackgroundResource(R.drawable.volume_h_6);
		      		  imgbtnv7.setBackgroundResource(R.drawable.volume_7);

		      		  chkOff.setChecked(false);
		      		  chkOn.setChecked(true);
		      		  
		      		  vol=6;

		      		  break;
		      		}
		      		
					return false;
				}
			});			
			imgbtnv7.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View arg0, MotionEvent arg1) {
					switch (arg1.getAction()) {
		      		case MotionEvent.ACTION_DOWN:
		      		  imgbtnv1.setBackgroundResource(R.drawable.volume_h_1);
		      		  imgbtnv2.setBackgroundResource(R.drawable.volume_h_2);
		      		  imgbtnv3.setBackgroundResource(R.drawable.volume_h_3);
		      		  imgbtnv4.setBackgroundResource(R.drawable.volume_h_4);
		      		  imgbtnv5.setBackgroundResource(R.drawable.volume_h_5);
		      		  imgbtnv6.setBackgroundResource(R.drawable.volume_h_6);
		      		  imgbtnv7.setBackgroundResource(R.drawable.volume_h_7);

		      		  chkOff.setChecked(false);
		      		  chkOn.setChecked(true);
		      		  
		      		  vol=7;

		      		  break;
		      		}
		      		
					return false;
				}
			});			
					
			//Set Button Click EVENT
			btnset.setOnTouchListener(new View.OnTouchListener() {
				
				public boolean onTouch(View arg0, MotionEvent arg1) {
					switch (arg1.getAction()) {					
		      		case MotionEvent.ACTION_DOWN:
		      	
		      		  dbh.updateSoundVolume(vol);
		      
		      		  dialog.dismiss();

		      		  break;
		      		}
		      		
					return false;
				}
			});
			//Cancel Click Button EVENT
			btncancel.setOnTouchListener(new View.OnTouchListener() {
							
							public boolean onTouch(View arg0, MotionEvent arg1) {
								switch (arg1.getAction()) {					
					      		case MotionEvent.ACTION_DOWN:
					      		  dialog.dismiss();

					      		  break;


					      		}
					      		
								return false;
							}
						});	
			//------------------------------
			dialog.setView(view);
			dialog.show();
			
		break;
		case R.id.bsM:
			
		
			// IS_BASIC is a static shared by every screen. The active theme's activity is then
			// restarted so it builds the other layout, with one branch per stored calc_type name.
			if (Constant.IS_BASIC){
				Constant.IS_BASIC=false;				
			}else{				
				Constant.IS_BASIC=true;
			}
			Intent oi = null;
			if(calcType.equals("pink")){
				oi = new Intent(this,PinkCalcActivity.class);
			}else if (calcType.equals("wood")){
				oi = new Intent(this,WoodCalcActivity.class);
			}else if (calcType.equals("water")){
				oi=new Intent(this,WaterCalcActivity.class);
			}else if (calcType.equals("carbon")){
				oi=new Intent(this,CarbonFiberCalcActivity.class);
			}else if (calcType.equals("circuit")){
				oi=new Intent(this,CircuitboardCalcActivity.class);
			}else if (calcType.equals("gelpink")){
				oi=new Intent(this,GelCalcPinkCalcActivity.class);
			}else if (calcType.equals("gelviolet")){
				oi=new Intent(this,GelCalcVioletCalcActivity.class);
			}else if (calcType.equals("green")){
				oi=new Intent(this,GreenCalcActivity.class);
			}else if (calcType.equals("sapphire")){
				oi=new Intent(this,SapphireCalcActivity.class);
			}else if (calcType.equals("silver")){
				oi=new Intent(this,SilverCalcActivity.class);
			}else if (calcType.equals("gold")){
				oi=new Intent(this,GoldCalcActivity.class);
			} 
			startActivity(oi);			
			finish();			
			break;
		case R.id.infoM:
			showInfoActivity();
			break;
		}
		return true;
	}

	/**
	 * Does not finish this activity, so Back returns here.
	 */
	public void showInfoActivity() {
		Intent intent = new Intent();
		intent.setClass(this, InfoActivity.class);
		startActivity(intent);	
	}
	// Ad Mob ======================================
	private void handleADMob(){
		try {
			// The view with id MAC_ADMOB must have RelativeLayout parameters for the cast on the
			// next lines. Setting their height to 0 collapses the ad area without removing the
			// view.
			if(onCreatedAD){
				
	    		View adView = findViewById(R.id.MAC_ADMOB);
	    		if(adView!=null){
	    			RelativeLayout adRL = (RelativeLayout) adView;

	    			RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) adRL.getLayoutParams();
	    			lparams.height = 0;

	    			adRL.setLayoutParams(lparams);    			
	    		}
				// Cleared even when no ad view exists in the current layout, so the lookup happens
				// at most once per creation.
				onCreatedAD = false;
			}
		} catch (Exception e) {			
			// A failed cast or lookup is only printed, and the screen keeps running with its ad
			// area unchanged.
			e.printStackTrace();			
		}
	}
	
	private void showEmulatorAlert() {
		// Shown when rating fails. The OK listener is empty, and the button press itself closes
		// the dialog.
		new AlertDialog.Builder(this)
		.setMessage(R.string.emulator_alert)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {				
			}
		})		
		.show();		
	}
}
