/*
 * Shows one page per entry in Constant.THEMES inside a ViewFlipper. From those pages the user can
 * switch to a theme already owned, or buy a missing one through PayPal checkout. onCreate reads
 * the unpurchased themes from dbh and, if any exist, starts loginPaypalThread; that thread always
 * posts MESSAGE_LOADING_PURCHASE_BT_FINISHED to orderHandler, which then attaches checkout buttons
 * through updateResultsInUi. Buying needs the sync flag from dbh to equal 1; otherwise a
 * SyncWithServerThread runs under a progress dialog, and its finish message restarts the activity
 * through reloadActivity. Flipper child i must match Constant.THEMES[i], and that index doubles as
 * the checkout request code, so onActivityResult knows which theme was paid for.
 */
package com.cymetec.android.coolcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cymetec.android.ext.BaseActivity;
import com.cymetec.android.ext.DeviceInfo;
import com.cymetec.android.ext.SyncWithServerThread;
import com.paypal.android.MEP.CheckoutButton;
import com.paypal.android.MEP.PayPal;
import com.paypal.android.MEP.PayPalPayment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Hashtable;
import java.util.Locale;

/**
 * tracker and dbh are not declared here; they come from the superclass chain and are used
 * unqualified throughout.
 */
public class OrderActivity extends BaseActivity {
	/**
	 * Holds the checkout button most recently made by updateResultsInUi; each unpurchased page
	 * gets a fresh one, so after the loop this refers to the last page's button.
	 */
	private CheckoutButton _launchPayPalButton;
	/**
	 * X position recorded on ACTION_DOWN and compared on ACTION_UP to pick the swipe direction.
	 */
	private float oldTouchValue;
	/**
	 * One child layout per theme, in the same order as Constant.THEMES; every index-based lookup
	 * in this class relies on that order.
	 */
	private ViewFlipper vf;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tracker.trackPageView("/CoolCalculator/Order");
		setContentView(R.layout.order);
		// Any failure while setting up the flipper or reading themes goes to reloadActivity(true),
		// which restarts this activity and adds the sync-failed flag when still unsynced.
		try {
			vf = (ViewFlipper) findViewById(R.id.orderlayoutswitcher);
			vf.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_in));
			vf.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_out));
			// Keys are lowercase theme names not yet bought; a theme missing from this table is
			// treated as owned everywhere below.
			Hashtable<String, String> htable = dbh.getNonPurchasedType();
			// The PayPal thread starts only when something is left to buy, so with an empty table
			// no checkout buttons are ever added. A Thread instance can be started only once, and
			// this one is a per-activity field.
			if (htable.size() > 0)
				loginPaypalThread.start();
			bindMidCalcBtn(htable);

		} catch (Exception e) {
			reloadActivity(true);
		}
	}

	/**
	 * Binds owned pages, meaning themes absent from htable. For each one it shows the OrderBT
	 * button and makes the image button open a dialog to activate the theme, cancel, or flip to
	 * the next page. Example: with three themes and htable holding only the second name, pages 0
	 * and 2 get this binding.
	 */
	public void bindMidCalcBtn(Hashtable<String, String> htable) {
		
		for (int i = 0; i < Constant.THEMES.length; i++) {
			if (htable.get(Constant.THEMES[i].toLowerCase()) == null) {
				// getChildAt returns null when the flipper has fewer children than THEMES has
				// entries; those themes are skipped.
				LinearLayout ll = (LinearLayout) vf.getChildAt(i);
				if (ll != null) {
					View obj = ll.findViewById(R.id.OrderBT);
					if (obj != null) {
						Button button = (Button) obj;
						button.setVisibility(View.VISIBLE);
					}
					// Copied into a final local so the anonymous listeners capture this
					// iteration's theme.
					final String theme_name = Constant.THEMES[i];
					ImageButton ibtn = (ImageButton) ll.findViewById(R.id.order_btn);
					View.OnClickListener occl = new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							new AlertDialog.Builder(OrderActivity.this)
							.setMessage(R.string.select_theme_alert)
							.setPositiveButton(theme_name,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialoginterface,
												int i) {

											// The active theme is stored in lowercase, the same
											// form as the keys returned by getNonPurchasedType.
											dbh.updateActiveThemeByType(theme_name.toLowerCase());
											Intent sintent = new Intent(
													OrderActivity.this,
													CoolCalculatorActivity.class);
											startActivity(sintent);
											finish();
										}
									}).setNegativeButton("Cancel",
											new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialoginterface,
												int i) {
											dialoginterface.dismiss();
										}
									})
									.setNeutralButton("Next",
											new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialoginterface,
												int i) {
											// Next uses the in-from-left and out-to-right
											// animations, the same pair as a rightward swipe.
											vf.setInAnimation(inFromLeftAnimation());
											vf.setOutAnimation(outToRightAnimation());
											vf.showNext();
											dialoginterface.dismiss();
										}
									}).show();
						}
					};
					ibtn.setOnClickListener(occl);
				}
			}
		}
	}
	/**
	 * Wires each page's OrderBT to activate that theme and return to the calculator, whatever the
	 * purchase state. Visibility of OrderBT is set elsewhere, by bindMidCalcBtn and updateButton.
	 * The sync flag is read once before the loop; while it is not 1, each page's OrderPrompt_CB
	 * checkbox is shown and its click starts a server sync.
	 */
	public void bindPurchasedBtn() {
		int isSynced = dbh.getIsSynchronous();
		for (int i = 0; i < Constant.THEMES.length; i++) {
			LinearLayout ll = (LinearLayout) vf.getChildAt(i);
			final String theme_name = Constant.THEMES[i].toLowerCase();
			if (ll != null) {
				View obj = ll.findViewById(R.id.OrderBT);
				if (obj != null) {
					Button button = (Button) ll.findViewById(R.id.OrderBT);
					button.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							dbh.updateActiveThemeByType(theme_name);
							Intent sintent = new Intent(
									OrderActivity.this,
									CoolCalculatorActivity.class);
							startActivity(sintent);
							finish();
						}
					});

				}
				View obj2 = ll.findViewById(R.id.OrderPrompt_CB);
				if (obj2 != null) {
					if (isSynced != 1) {
						CheckBox button = (CheckBox) obj2;
						button.setVisibility(View.VISIBLE);
						button.setOnClickListener(new View.OnClickListener() {
							public void onClick(View view) {
								// The lock is set before the thread starts. The thread reports
								// back through orderHandler, whose sync-finished cases restart the
								// activity and dismiss the progress dialog via reloadActivity.
								dbh.lockSynchronous();
								SyncWithServerThread sst = new SyncWithServerThread(orderHandler,OrderActivity.this,dbh);
								sst.start();
								_progressDialog = new ProgressDialog(OrderActivity.this);
								_progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
								_progressDialog.setMessage(getResources().getString(R.string.sync_with_server_progress));
								// The dialog is not cancelable, so the user waits for the sync's
								// finish message instead of acting on stale purchase state.
								_progressDialog.setCancelable(false);
								_progressDialog.show();
								
							}
						});
					}
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// Errors while binding are only printed, so the sync-failed check below still runs on
			// every resume.
			View.OnClickListener preOcl = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					vf.setInAnimation(inFromRightAnimation());
					vf.setOutAnimation(outToLeftAnimation());
					vf.showPrevious();
				}
			};
			View.OnClickListener nextOcl = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					vf.setInAnimation(inFromLeftAnimation());
					vf.setOutAnimation(outToRightAnimation());
					vf.showNext();
				}
			};
			bindPurchasedBtn();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// reloadActivity puts SYNC_FAILED = "Y" into the restart intent when the flag is still not
		// 1. getIntent keeps the same extras, so this alert reappears on each resume of this
		// instance; OK only closes it.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			String synced = bundle.getString("SYNC_FAILED");
			if ("Y".equalsIgnoreCase(synced)) {
				new AlertDialog.Builder(this)
						.setTitle("Alert")
						.setMessage(R.string.synced_failed_alert)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialoginterface,
											int i) {
									}
								}).show();

			}
		}
	}
	/**
	 * Inflates more_menu and returns true so the options menu is displayed.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.more_menu, menu);
        return true;
    }
	/**
	 * Shared by every path that starts a sync; reloadActivity dismisses it when it is non-null.
	 */
	ProgressDialog _progressDialog = null;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, so
	 * handleMessage runs on the UI thread even when background threads post to it. Both
	 * sync-finished outcomes restart the activity alike, whether or not a purchase was found.
	 */
	public Handler orderHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {

			switch (message.what) {
			case Constant.MESSAGE_LOADING_PURCHASE_BT_FINISHED:
				updateResultsInUi();
				break;
			case Constant.MESSAGE_SYNCED_FINISHED_HAS_PURCHASE:
				reloadActivity(true);
				break;
				
			case Constant.MESSAGE_SYNCED_FINISHED_NO_PURCHASE:
				reloadActivity(true);
				break;
			}
			super.handleMessage(message);
		}

	};
	/**
	 * Dismisses any sync progress dialog. When reload is true, it starts a fresh OrderActivity and
	 * finishes this one, so every page rebinds against the current database. SYNC_FAILED is added
	 * only when getIsSynchronous is still not 1 at this moment.
	 */
	private void reloadActivity(boolean reload){
		try{
		if(_progressDialog!=null){
			_progressDialog.dismiss();
		}
		if(reload){
			Intent intent = new Intent();
	    	if(dbh.getIsSynchronous()!=1){
				Bundle mBundle = new Bundle();
				mBundle.putString("SYNC_FAILED", "Y");
				intent.putExtras(mBundle);
	    	}
	    	intent.setClass(this, OrderActivity.class);
	    	startActivity(intent);
	    	finish();
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Runs on the UI thread after PayPal initialization. For each unpurchased theme whose page has
	 * info_foot_RL, it creates a checkout button and binds both that button and the page's image
	 * button to listeners. Each listener carries the description "Calculator on" plus the theme,
	 * the price from common_theme_price, and the page index as request code. The button is then
	 * added to the page's Paypal_RL.
	 */
	private void updateResultsInUi() {
		try {
			Hashtable<String, String> htable = dbh.getNonPurchasedType();
			for (int i = 0; i < Constant.THEMES.length; i++) {
				String s = Constant.THEMES[i].toLowerCase();
				if (htable.get(s) != null) {
					LinearLayout ll = (LinearLayout) vf.getChildAt(i);
					View obj = ll.findViewById(R.id.info_foot_RL);
					if (obj != null) {

						_launchPayPalButton = Constant.getPaypalButton(this);
						String price = this.getResources().getString(
								R.string.common_theme_price);
						// Double.valueOf turns the price resource into a number, for example
						// "0.99" into 0.99. A non-numeric value throws here, and the outer catch
						// ends the loop for all remaining pages.
						double dprice = Double.valueOf(price);
						PaypalOnClickListener pcl = new PaypalOnClickListener(
								"Calculator on " + Constant.THEMES[i], dprice,
								i);
						PaypalForThemeImageOnClickListener pftc = new PaypalForThemeImageOnClickListener("Calculator on " + Constant.THEMES[i], dprice, i);
						ImageButton ibtn = (ImageButton) ll.findViewById(R.id.order_btn);
						ibtn.setOnClickListener(pftc);
						_launchPayPalButton.setOnClickListener(pcl);
						RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);
						// LayoutParams margins are in pixels, so this gap does not scale with
						// screen density.
						lp.bottomMargin = 10;
						lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
						_launchPayPalButton.setLayoutParams(lp);
						View objPL = ll.findViewById(R.id.Paypal_RL);
						if (objPL != null) {
							RelativeLayout rl = (RelativeLayout) objPL;
							rl.addView(_launchPayPalButton);
						}
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Initializes PayPal off the UI thread. The finally block posts the loading-finished message
	 * even when initialization throws, so updateResultsInUi runs exactly once per started thread.
	 */
	Thread loginPaypalThread = new Thread() {
		public void run() {
			try {
				Constant.initPayPalObject(OrderActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				Message serverMessage = new Message();
				serverMessage.what = Constant.MESSAGE_LOADING_PURCHASE_BT_FINISHED;
				orderHandler.sendMessage(serverMessage);
			}
		}
	};

	/**
	 * Handles taps on the theme image of an unpurchased page, using the description, price and
	 * page-index request code given by updateResultsInUi.
	 */
	class PaypalForThemeImageOnClickListener implements View.OnClickListener{
		String description = null;
		double price = 0.0;
		int requestCode = 0;
		public PaypalForThemeImageOnClickListener(String description,
				double price, int requestCode) {
			super();
			this.description = description;
			this.price = price;
			this.requestCode = requestCode;
		}

		public void onClick(View v) {
			try {
				// Until the sync flag equals 1, buying is blocked: the user is offered a sync
				// instead, and it ends with the activity restarting through orderHandler.
				if (dbh.getIsSynchronous() != 1) {
					new AlertDialog.Builder(OrderActivity.this)
							.setTitle("Alert")
							.setMessage(R.string.sync_with_server_alert)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialoginterface,
												int i) {
											dbh.lockSynchronous();
											SyncWithServerThread sst = new SyncWithServerThread(
													orderHandler,
													OrderActivity.this, dbh);
											sst.start();
											_progressDialog = new ProgressDialog(
													OrderActivity.this);
											_progressDialog
													.setProgressStyle(ProgressDialog.STYLE_SPINNER);
											_progressDialog
													.setMessage(getResources()
															.getString(
																	R.string.sync_with_server_progress));
											_progressDialog.setCancelable(false);
											_progressDialog.show();
										}
									}).setNegativeButton("Cancel",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialoginterface,
												int i) {

										}
									}).show();
				} else {
					
					// Finds the page matching requestCode. Index 0 gets the custom dialog with a
					// free-version option, and any other index gets the generic order dialog. A
					// requestCode outside 0 to THEMES.length-1 shows nothing.
					for (int i = 0; i < Constant.THEMES.length; i++) {
						if (requestCode == i) {
							if (i != 0) {
								String s = Constant.THEMES[i];
								showThemeDialog(s);
							} else {
								showWoodDialog();
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		
		/**
		 * Order logs a click page view built from the theme name and DeviceInfo.getIMEI, then
		 * starts checkout. Next flips forward, and Cancel only dismisses.
		 */
		private void showThemeDialog(final String theme) {
			AlertDialog dialog = new AlertDialog.Builder(OrderActivity.this)
					.setMessage(R.string.order_theme_alert)
					.setPositiveButton("Order",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									tracker.trackPageView("/CoolCalculator/Order/"
											+ theme
											+ "/Click/"
											+ DeviceInfo.getIMEI(OrderActivity.this));
									nativeToPaypal();
							
								}
							}).setNeutralButton("Next",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									vf.setInAnimation(inFromLeftAnimation());
									vf.setOutAnimation(outToRightAnimation());
									vf.showNext();
									dialog.dismiss();
								}
							})
					.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).create();
			dialog.show();
		}
		
		/**
		 * Builds a dialog from wood_order_dialog with four buttons. The free-version button
		 * activates "wood" and opens WoodCalcActivity instead of CoolCalculatorActivity, with no
		 * payment. Any inflation or lookup failure is printed and no dialog appears.
		 */
		private void showWoodDialog() {
			try {
				LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        final View wood_order_view = factory.inflate(R.layout.wood_order_dialog, null);
				// The dialog is created before the listeners so they can capture and dismiss it.
				// Its content view is attached with setView just before show.
				final AlertDialog dialog = new AlertDialog.Builder(OrderActivity.this).create();
				TextView tv = (TextView) wood_order_view.findViewById(R.id.Wood_Order_text);
				tv.setText(R.string.wood_theme_alert);
				tv.setTextSize(16);
				tv.setTextColor(Color.WHITE);
				Button orderBT = (Button) wood_order_view.findViewById(R.id.Wood_Order_Order_bt);
				orderBT.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View onClick) {
						try{
							tracker.trackPageView("/CoolCalculator/Order/"
									+ "Wood"
									+ "/Click/"
									+ DeviceInfo.getIMEI(OrderActivity.this));
							nativeToPaypal();
							dialog.dismiss();
							}catch(Exception e){
								e.printStackTrace();
							}
					}
				});
				Button freeVersionBT = (Button) wood_order_view.findViewById(R.id.Wood_Order_FreeVersion_bt);
				freeVersionBT.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View onClick) {
						try{
							dbh.updateActiveThemeByType("wood");
							Intent sintent = new Intent(
									OrderActivity.this,
									WoodCalcActivity.class);
							startActivity(sintent);
							finish();
						dialog.dismiss();
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				});
				Button nextBT = (Button) wood_order_view.findViewById(R.id.Wood_Order_Next_bt);
				nextBT.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View onClick) {
						try{
						vf.setInAnimation(inFromLeftAnimation());
						vf.setOutAnimation(outToRightAnimation());
						vf.showNext();
						dialog.dismiss();
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				});
				Button cancelBT = (Button) wood_order_view.findViewById(R.id.Wood_Order_Cancel_bt);
				cancelBT.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View onClick) {
						try{
						dialog.dismiss();
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				});
				dialog.setView(wood_order_view);
				dialog.show();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		/**
		 * The title becomes "Calculator on" plus the theme at index requestCode, or stays empty
		 * when no index matches. price becomes a string through concatenation, for example 0.99
		 * into "0.99", and getPayPalPayment parses that with BigDecimal. Starting checkout for
		 * result with requestCode returns the page index to onActivityResult.
		 */
		private void nativeToPaypal() {
			try {
				String title = "";
				for (int i = 0; i < Constant.THEMES.length; i++)
					if (requestCode == i) {
						title = "Calculator on " + Constant.THEMES[i];
					}
				DecimalFormat _df = (DecimalFormat) NumberFormat
						.getCurrencyInstance(Locale.ENGLISH);
				_df.setCurrency(Currency.getInstance("USD"));
				PayPalPayment newPayment = getPayPalPayment(price + "", title,
						description);
				Intent checkoutIntent = PayPal.getInstance().checkout(
						newPayment, OrderActivity.this, new ResultDelegate());
				startActivityForResult(checkoutIntent, requestCode);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	
	}
	/**
	 * Attached to the checkout button on unpurchased pages. It uses the same sync gate as the
	 * image listener, but when synced it goes straight to checkout without a confirmation dialog.
	 */
	class PaypalOnClickListener implements View.OnClickListener {
		String description = null;
		double price = 0.0;
		int requestCode = 0;

		public PaypalOnClickListener(String description, double price,
				int requestCode) {
			super();
			this.description = description;
			this.price = price;
			this.requestCode = requestCode;
		}

		public void onClick(View v) {
			try {
				if (dbh.getIsSynchronous() != 1) {
					new AlertDialog.Builder(OrderActivity.this)
							.setTitle("Alert")
							.setMessage(R.string.sync_with_server_alert)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialoginterface,
												int i) {
											dbh.lockSynchronous();
											SyncWithServerThread sst = new SyncWithServerThread(
													orderHandler,
													OrderActivity.this, dbh);
											sst.start();
											_progressDialog = new ProgressDialog(
													OrderActivity.this);
											_progressDialog
													.setProgressStyle(ProgressDialog.STYLE_SPINNER);
											_progressDialog
													.setMessage(getResources()
															.getString(
																	R.string.sync_with_server_progress));
											_progressDialog.setCancelable(false);
											_progressDialog.show();
										}
									}).setNegativeButton("Cancel",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialoginterface,
												int i) {

										}
									}).show();
				} else {
					nativeToPaypal();
					updateResultsInUi();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Builds the same title, payment and checkout intent as the image listener's version. Any
		 * failure, such as an unparsable price, is printed and checkout does not start.
		 */
		private void nativeToPaypal() {
			try {
				String title = "";
				for (int i = 0; i < Constant.THEMES.length; i++)
					if (requestCode == i) {
						title = "Calculator on " + Constant.THEMES[i];
					}
				DecimalFormat _df = (DecimalFormat) NumberFormat
						.getCurrencyInstance(Locale.ENGLISH);
				_df.setCurrency(Currency.getInstance("USD"));
				PayPalPayment newPayment = getPayPalPayment(price + "", title,
						description);
				Intent checkoutIntent = PayPal.getInstance().checkout(
						newPayment, OrderActivity.this, new ResultDelegate());
				startActivityForResult(checkoutIntent, requestCode);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only RESULT_OK is handled; cancelled or failed checkouts change nothing. requestCode is the
	 * page index, so the matching theme is marked purchased, its page switches to the owned state
	 * through updateButton, and a success page view is logged. PostDataToServerThread starts after
	 * the loop even when no index matched.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case Activity.RESULT_OK:
			try {
				for (int i = 0; i < Constant.THEMES.length; i++)
					if (requestCode == i) {
						String s = Constant.THEMES[i].toLowerCase();
						dbh.updatePurchasedThemeByType(s);
						updateButton(Constant.THEMES[i]);
						tracker.trackPageView("/CoolCalculator/Order/"+s+"/Success/" + DeviceInfo.getIMEI(OrderActivity.this));
					}
				PostDataToServerThread pt = new PostDataToServerThread(this);
				pt.start();

			} catch (Exception e) {
				try {
					e.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

			break;
		}
	}

	/**
	 * Finds the page by a case-insensitive name match, falling back to index 0 when nothing
	 * matches. It shows OrderBT, hides the PayPal area, and rebinds the image button to the same
	 * activate-theme dialog that bindMidCalcBtn uses for owned pages.
	 */
	public void updateButton(final String theme_name) {
		int theme_index = 0;
		for (int i = 0; i < Constant.THEMES.length; i++) {
			if (theme_name.equalsIgnoreCase(Constant.THEMES[i])) {
				theme_index = i;
				break;
			}
		}
		LinearLayout ll = (LinearLayout) vf.getChildAt(theme_index);
		if (ll != null) {
			View obj = ll.findViewById(R.id.OrderBT);
			if (obj != null) {
				Button button = (Button) obj;
				button.setVisibility(View.VISIBLE);
			}
			RelativeLayout prl = (RelativeLayout)ll.findViewById(R.id.Paypal_RL);
			if(prl != null){
				prl.setVisibility(View.GONE);
			}
		}
		ImageButton imgbtn = (ImageButton) ll.findViewById(R.id.order_btn);
		if(imgbtn != null){
			imgbtn.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					new AlertDialog.Builder(OrderActivity.this)
					.setMessage(R.string.select_theme_alert)
					.setPositiveButton(theme_name,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialoginterface,
										int i) {

									dbh.updateActiveThemeByType(theme_name.toLowerCase());
									Intent sintent = new Intent(
											OrderActivity.this,
											CoolCalculatorActivity.class);
									startActivity(sintent);
									finish();
								}
							}).setNegativeButton("Cancel",
									new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialoginterface,
										int i) {
									dialoginterface.dismiss();
								}
							})
							.setNeutralButton("Next",
									new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialoginterface,
										int i) {
									vf.setInAnimation(inFromLeftAnimation());
									vf.setOutAnimation(outToRightAnimation());
									vf.showNext();
									dialoginterface.dismiss();
								}
							}).show();
				}
			});
		}
	
	}

	/**
	 * Builds the payment object that checkout receives. price must be a decimal string accepted by
	 * BigDecimal, or a NumberFormatException reaches the caller's catch. The currency is fixed to
	 * USD, while the subtotal and description come from the arguments.
	 */
	public PayPalPayment getPayPalPayment(String price, String title,
			String description) {
		PayPalPayment newPayment = new PayPalPayment();
		newPayment.setSubtotal(new BigDecimal(price));
		newPayment.setPaymentType(1);
		newPayment.setCurrencyType("USD");
		newPayment.setRecipient("payments@merchant.example");
		newPayment.setMerchantName(title);
		newPayment.setMerchantName("CoolCalculator");
		newPayment.setDescription(description);
		return newPayment;
	}

	// Horizontal swipe flips between the theme pages
	@Override
	public boolean onTouchEvent(MotionEvent touchevent) {
		// Only the horizontal distance between down and up counts; vertical movement is ignored.
		switch (touchevent.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			oldTouchValue = touchevent.getX();
			break;
		}
		case MotionEvent.ACTION_UP: {
			float currentX = touchevent.getX();
			// A move of more than 5 pixels to the left shows the previous page, and one to the
			// right shows the next. Example: down at 200 and up at 120 gives 200 - 120 = 80 > 5,
			// so showPrevious. Moves of 5 or less do nothing. The method always returns false.
			if (oldTouchValue - currentX > 5 ) {
				vf.setInAnimation(inFromRightAnimation());
				vf.setOutAnimation(outToLeftAnimation());
				vf.showPrevious();
			}
			if (currentX - oldTouchValue > 5) {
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
	 * Each factory returns a new animation that slides one full parent width horizontally over 350
	 * ms with acceleration. An offset of +1.0 is off the right edge and -1.0 is off the left edge.
	 * In-from-right with out-to-left is paired with showPrevious.
	 */
	public static Animation inFromRightAnimation() {
		Animation inFromRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromRight.setDuration(350);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
	}

	public static Animation outToLeftAnimation() {
		Animation outtoLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoLeft.setDuration(350);
		outtoLeft.setInterpolator(new AccelerateInterpolator());
		return outtoLeft;
	}

	/**
	 * Enters from one width off the left edge; it is paired with outToRightAnimation for showNext.
	 */
	public static Animation inFromLeftAnimation() {
		Animation inFromLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromLeft.setDuration(350);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
	}

	public static Animation outToRightAnimation() {
		Animation outtoRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		outtoRight.setDuration(350);
		outtoRight.setInterpolator(new AccelerateInterpolator());
		return outtoRight;
	}

	/**
	 * The first Back press (repeat count 0) opens CoolCalculatorActivity and finishes this
	 * activity instead of the default back navigation. Held-key repeats and all other keys go to
	 * the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			Intent sintent = new Intent(OrderActivity.this,
					CoolCalculatorActivity.class);
			startActivity(sintent);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	

}
