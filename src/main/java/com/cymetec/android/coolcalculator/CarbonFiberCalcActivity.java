/*
 * Builds a calculator screen in a carbon-fibre skin, choosing between a portrait layout with basic
 * keys and a landscape layout that adds scientific keys. onCreate picks the layout from the
 * inherited isOrientation string and the static Constant.IS_BASIC flag, then wires the keys. Each
 * key's touch listener swaps in a pressed image on ACTION_DOWN, sends its token to appendInputStr
 * or doAction from the parent class, and restores the normal image on ACTION_UP. On rotation,
 * onConfigurationChanged flips IS_BASIC and starts a fresh instance, so the next onCreate picks
 * the other layout. Constant.IS_BASIC is static, so its value carries across that restart.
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
 * Adds no state of its own: the button references, soundManager, textview, isOrientation and
 * isNormal are not declared here, so they are inherited fields that this class only assigns or
 * reads.
 */
public class CarbonFiberCalcActivity extends CalculatorActivity {

	/**
	 * The layout, the keys that are bound and the global IS_BASIC flag all depend on two inputs:
	 * whether isOrientation is "0", and either the current device orientation or the existing
	 * IS_BASIC value.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The parent's onCreate runs first, so the inherited soundManager and isOrientation are
		// read only after it returns.
		super.onCreate(savedInstanceState);
		// -- sound effect
		soundManager.addSound(1, R.raw.carbon_click);

		// The current orientation is read from the resources rather than from any saved state, so
		// a restarted instance sees the rotation that triggered the restart.
		Configuration newConfig = getResources().getConfiguration();
		// Any value other than "0" makes the layout follow the device; "0" instead keeps the last
		// mode recorded in IS_BASIC and pins the screen to match it.
		if (!isOrientation.equals("0")) {
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// Landscape following the device: the scientific layout is used, IS_BASIC is
				// cleared for onConfigurationChanged to compare against, and both binders run,
				// because only this layout gets the scientific key listeners.
				setContentView(R.layout.scarbonfiber);
				// In this class isNormal is only ever written false, and only in the two
				// scientific branches.
				isNormal = false;
				Constant.IS_BASIC = false;
				// findViewById searches the content view that was just set, so every bind call
				// must come after setContentView, or the lookups will not find the keys of the
				// chosen layout.
				bindButtonClick("landscape");
				bindSButtonClick();
			} else {
				// Portrait following the device sets IS_BASIC true, so a later rotation to
				// landscape matches the first branch of onConfigurationChanged and restarts into
				// the scientific layout.
				Constant.IS_BASIC = true;
				setContentView(R.layout.carbonfiber);
				bindButtonClick("portrait");
			}
		} else {
			// Pinned mode: the stored flag decides the layout. For example, if IS_BASIC is false,
			// the scientific layout is shown and the screen is locked to landscape.
			if (!Constant.IS_BASIC) {
				setContentView(R.layout.scarbonfiber);
				// Requesting a fixed orientation keeps the layout and the screen in step, so the
				// scientific layout is not shown in portrait.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				isNormal = false;
				bindButtonClick("landscape");
				bindSButtonClick();
			} else {
				setContentView(R.layout.carbonfiber);
				// The basic layout is locked to portrait and binds only the shared keys, so the
				// scientific buttons get no listeners in this path.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				bindButtonClick("portrait");
			}

		}

		// 显示运算式及运算结果
		textview = (TextView) findViewById(R.id.text1);
	}

	/**
	 * Rotation handling rebuilds the screen by restarting rather than by swapping layouts in
	 * place, and it acts only when the new orientation disagrees with IS_BASIC.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Example: the basic layout is up (IS_BASIC true) and the device turns to landscape; this
		// branch clears the flag and restarts. If the flag already matches the orientation,
		// neither branch runs and nothing happens.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && Constant.IS_BASIC) {
			Constant.IS_BASIC = false;
			// The flag is written before the new instance starts, so its onCreate reads the
			// updated mode; finish then removes the old instance, leaving a single copy of this
			// screen.
			Intent sintent = new Intent(this, CarbonFiberCalcActivity.class);
			startActivity(sintent);
			finish();
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !Constant.IS_BASIC) {
			// This is the mirror case: scientific mode in portrait sets IS_BASIC true, and the new
			// instance builds the basic layout.
			Constant.IS_BASIC = true;
			Intent sintent = new Intent(this, CarbonFiberCalcActivity.class);
			startActivity(sintent);
			finish();
		}
	}
	
	/**
	 * Wires the scientific keys. It is called only after the scientific layout has been set,
	 * because their views are looked up in the current content view.
	 */
	public void bindSButtonClick() {
		btnsin = (ImageButton) findViewById(R.id.sin);
		// Every listener below follows the same pattern: the pressed image on ACTION_DOWN, the
		// key's input sent once per touch on that event, and the normal image on ACTION_UP.
		btnsin.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnsin.setBackgroundResource(R.drawable.carbon_h_osin);
					// Input fires when the finger goes down, not on release, so a press the user
					// drags away from still counts.
					doAction("sin");
					break;
				case MotionEvent.ACTION_UP:
					btnsin.setBackgroundResource(R.drawable.carbon_h_sin);
				}
				// Returning false leaves the event unconsumed, so the button's own touch handling
				// still runs after this listener.
				return false;
			}
		});
		btncos = (ImageButton) findViewById(R.id.cos);
		btncos.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btncos.setBackgroundResource(R.drawable.carbon_h_ocos);
					doAction("cos");
					break;
				case MotionEvent.ACTION_UP:
					btncos.setBackgroundResource(R.drawable.carbon_h_cos);
					break;
				}
				return false;
			}
		});
		btntan = (ImageButton) findViewById(R.id.tan);
		btntan.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btntan.setBackgroundResource(R.drawable.carbon_h_otan);
					doAction("tan");
					break;
				case MotionEvent.ACTION_UP:
					btntan.setBackgroundResource(R.drawable.carbon_h_tan);
					break;
				}
				return false;
			}
		});
		btnpi = (ImageButton) findViewById(R.id.pi);
		btnpi.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnpi.setBackgroundResource(R.drawable.carbon_h_opai);
					// Pi is passed to appendInputStr as a token, while sin, cos and tan go to
					// doAction; the two parent methods receive different kinds of input.
					appendInputStr("pi");
					break;
				case MotionEvent.ACTION_UP:
					btnpi.setBackgroundResource(R.drawable.carbon_h_pai);
					break;
				}
				return false;
			}
		});
		btnlog = (ImageButton) findViewById(R.id.log);
		btnlog.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnlog.setBackgroundResource(R.drawable.carbon_h_olog);
					// The log key goes through doAction, as do sin, cos, tan, sqrt, ln and n!.
					doAction("log");
					break;
				case MotionEvent.ACTION_UP:
					btnlog.setBackgroundResource(R.drawable.carbon_h_log);
					break;
				}
				return false;
			}
		});
		btnsqrt = (ImageButton) findViewById(R.id.sqrt);
		btnsqrt.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnsqrt.setBackgroundResource(R.drawable.carbon_h_ogen);
					// The square-root key's images are the carbon_h_gen pair, so the drawable
					// names do not always follow the key name.
					doAction("sqrt");
					break;
				case MotionEvent.ACTION_UP:
					btnsqrt.setBackgroundResource(R.drawable.carbon_h_gen);
					break;
				}
				return false;
			}
		});
		btnln = (ImageButton) findViewById(R.id.ln);
		btnln.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnln.setBackgroundResource(R.drawable.carbon_h_oin);
					// The ln key uses the carbon_h_in images with the token "ln".
					doAction("ln");
					break;
				case MotionEvent.ACTION_UP:
					btnln.setBackgroundResource(R.drawable.carbon_h_in);
					break;
				}
				return false;
			}
		});
		btne = (ImageButton) findViewById(R.id.e);
		btne.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btne.setBackgroundResource(R.drawable.carbon_h_oe);
					// The e key appends the token "e" through appendInputStr, the same path as pi,
					// and not through doAction.
					appendInputStr("e");
					break;
				case MotionEvent.ACTION_UP:
					btne.setBackgroundResource(R.drawable.carbon_h_e);
					break;
				}
				return false;
			}
		});
		btnn = (ImageButton) findViewById(R.id.n);
		btnn.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnn.setBackgroundResource(R.drawable.carbon_h_on);
					// The action string includes the exclamation mark, "n!", which differs from
					// the view id n.
					doAction("n!");
					break;
				case MotionEvent.ACTION_UP:
					btnn.setBackgroundResource(R.drawable.carbon_h_n);
					break;
				}
				return false;
			}
		});
		btnper = (ImageButton) findViewById(R.id.per);
		btnper.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnper.setBackgroundResource(R.drawable.carbon_h_obai);
					// The per key appends the literal token "per" through appendInputStr.
					appendInputStr("per");
					break;
				case MotionEvent.ACTION_UP:
					btnper.setBackgroundResource(R.drawable.carbon_h_bai);
					break;
				}
				return false;
			}
		});
		btnxy = (ImageButton) findViewById(R.id.xy);
		btnxy.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnxy.setBackgroundResource(R.drawable.carbon_h_ov);
					// Exponentiation is entered as the "^" token through appendInputStr; the
					// operand before and after it comes from the other keys.
					appendInputStr("^");
					break;
				case MotionEvent.ACTION_UP:
					btnxy.setBackgroundResource(R.drawable.carbon_h_v);
					break;
				}
				return false;
			}
		});
		btnlp = (ImageButton) findViewById(R.id.lp);
		btnlp.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnlp.setBackgroundResource(
							R.drawable.carbon_h_olp);
					// The left bracket calls addBrackets instead of appending a character, so
					// bracket input goes through its own parent method.
					addBrackets();
					break;
				case MotionEvent.ACTION_UP:
					btnlp.setBackgroundResource(
							R.drawable.carbon_h_lp);
					break;
				}
				return false;
			}
		});
		btnrp = (ImageButton) findViewById(R.id.rp);
		btnrp.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btnrp.setBackgroundResource(
							R.drawable.carbon_h_orp);
					// The right bracket calls disBrackets, the counterpart of addBrackets on the
					// left-bracket key.
					disBrackets();
					break;
				case MotionEvent.ACTION_UP:
					btnrp.setBackgroundResource(
							R.drawable.carbon_h_rp);
					break;
				}
				return false;
			}
		});
	}
	
	// 按键绑定事件
	public void bindButtonClick(final String orientation) {
		// Wires the keys shared by both layouts. The final orientation argument is captured by
		// every listener: only the exact string "portrait" selects the m-prefixed images, and any
		// other value, such as "landscape", selects the carbon_h images.
		btnc0 = (ImageButton) findViewById(R.id.c0);
		btnc0.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// The orientation check runs on every touch rather than once at binding, but
					// since the string is final the same image set is chosen each time.
					if (orientation.equals("portrait"))
						btnc0.setBackgroundResource(R.drawable.mco0);
					else
						btnc0.setBackgroundResource(R.drawable.carbon_h_oc0);
					// Digit keys append their digit as a one-character string; keys 0 through 9
					// repeat this pattern with their own images.
					appendInputStr("0");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btnc0.setBackgroundResource(R.drawable.mc0);
					else
						btnc0.setBackgroundResource(R.drawable.carbon_h_c0);
					break;
				}
				// As with the scientific keys, returning false lets the ImageButton's own touch
				// handling run as well.
				return false;
			}
		});
		btnc1 = (ImageButton) findViewById(R.id.c1);
		btnc1.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btnc1.setBackgroundResource(R.drawable.mco1);
					else
						btnc1.setBackgroundResource(R.drawable.carbon_h_oc1);
					// Key 1 appends "1"; its images are mco1/mc1 in portrait and
					// carbon_h_oc1/carbon_h_c1 otherwise.
					appendInputStr("1");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btnc1.setBackgroundResource(R.drawable.mc1);
					else
						btnc1.setBackgroundResource(R.drawable.carbon_h_c1);
					break;
				}
				return false;
			}
		});
		btnc2 = (ImageButton) findViewById(R.id.c2);
		btnc2.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btnc2.setBackgroundResource(R.drawable.mco2);
					else
						btnc2.setBackgroundResource(R.drawable.carbon_h_oc2);
					appendInputStr("2");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btnc2.setBackgroundResource(R.drawable.mc2);
					else
						btnc2.setBackgroundResource(R.drawable.carbon_h_c2);
					break;
				}
				return false;
			}
		});
		btnc3 = (ImageButton) findViewById(R.id.c3);
		btnc3.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btnc3.setBackgroundResource(R.drawable.mco3);
					else
						btnc3.setBackgroundResource(R.drawable.carbon_h_oc3);
					appendInputStr("3");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btnc3.setBackgroundResource(R.drawable.mc3);
					else
						btnc3.setBackgroundResource(R.drawable.carbon_h_c3);
					break;
				}
				return false;
			}
		});
		btnc4 = (ImageButton) findViewById(R.id.c4);
		btnc4.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btnc4.setBackgroundResource(R.drawable.mco4);
					else
						btnc4.setBackgroundResource(R.drawable.carbon_h_oc4);
					appendInputStr("4");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btnc4.setBackgroundResource(R.drawable.mc4);
					else
						btnc4.setBackgroundResource(R.drawable.carbon_h_c4);
					break;
				}
				return false;
			}
		});
		btnc5 = (ImageButton) findViewById(R.id.c5);
		btnc5.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btnc5.setBackgroundResource(R.drawable.mco5);
					else
						btnc5.setBackgroundResource(R.drawable.carbon_h_oc5);
					// Key 5 follows the same down-and-up image swap, and appends "5" on the down
					// event.
					appendInputStr("5");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btnc5.setBackgroundResource(R.drawable.mc5);
					else
						btnc5.setBackgroundResource(R.drawable.carbon_h_c5);
					break;
				}
				return false;
			}
		});
		btnc6 = (ImageButton) findViewById(R.id.c6);
		btnc6.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btnc6.setBackgroundResource(R.drawable.mco6);
					else
						btnc6.setBackgroundResource(R.drawable.carbon_h_oc6);
					appendInputStr("6");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btnc6.setBackgroundResource(R.drawable.mc6);
					else
						btnc6.setBackgroundResource(R.drawable.carbon_h_c6);
					break;
				}
				return false;
			}
		});
		btnc7 = (ImageButton) findViewById(R.id.c7);
		btnc7.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btnc7.setBackgroundResource(R.drawable.mco7);
					else
						btnc7.setBackgroundResource(R.drawable.carbon_h_oc7);
					appendInputStr("7");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btnc7.setBackgroundResource(R.drawable.mc7);
					else
						btnc7.setBackgroundResource(R.drawable.carbon_h_c7);
					break;
				}
				return false;
			}
		});
		btnc8 = (ImageButton) findViewById(R.id.c8);
		btnc8.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btnc8.setBackgroundResource(R.drawable.mco8);
					else
						btnc8.setBackgroundResource(R.drawable.carbon_h_oc8);
					appendInputStr("8");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btnc8.setBackgroundResource(R.drawable.mc8);
					else
						btnc8.setBackgroundResource(R.drawable.carbon_h_c8);
					break;
				}
				return false;
			}
		});
		btnc9 = (ImageButton) findViewById(R.id.c9);
		btnc9.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btnc9.setBackgroundResource(R.drawable.mco9);
					else
						btnc9.setBackgroundResource(R.drawable.carbon_h_oc9);
					// Key 9 is the last digit key; the operation keys below use the same structure
					// with different tokens.
					appendInputStr("9");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btnc9.setBackgroundResource(R.drawable.mc9);
					else
						btnc9.setBackgroundResource(R.drawable.carbon_h_c9);
					break;
				}
				return false;
			}
		});

		// 操作类按键
		btncc = (ImageButton) findViewById(R.id.cc);
		btncc.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btncc.setBackgroundResource(R.drawable.mcoc);
					else
						btncc.setBackgroundResource(R.drawable.carbon_h_occ);
					// Clear is sent as the word "clear" through appendInputStr, not through a
					// separate method.
					appendInputStr("clear");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btncc.setBackgroundResource(R.drawable.mcc);
					else
						btncc.setBackgroundResource(R.drawable.carbon_h_cc);
					break;
				}
				return false;
			}
		});
		btnca = (ImageButton) findViewById(R.id.ca);
		btnca.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btnca.setBackgroundResource(R.drawable.mcoa);
					else
						btnca.setBackgroundResource(R.drawable.carbon_h_ocoa);
					// The add key appends "+"; subtract, multiply and divide below append "-", "*"
					// and "/".
					appendInputStr("+");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btnca.setBackgroundResource(R.drawable.mca);
					else
						btnca.setBackgroundResource(R.drawable.carbon_h_coa);
					break;
				}
				return false;
			}
		});
		btncs = (ImageButton) findViewById(R.id.cs);
		btncs.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btncs.setBackgroundResource(R.drawable.mcos);
					else
						btncs.setBackgroundResource(R.drawable.carbon_h_ocos1);
					appendInputStr("-");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btncs.setBackgroundResource(R.drawable.mcs);
					else
						btncs.setBackgroundResource(R.drawable.carbon_h_cos1);
					break;
				}
				return false;
			}
		});
		btncm = (ImageButton) findViewById(R.id.cm);
		btncm.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btncm.setBackgroundResource(R.drawable.mcom);
					else
						btncm.setBackgroundResource(R.drawable.carbon_h_ocm);
					appendInputStr("*");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btncm.setBackgroundResource(R.drawable.mcm);
					else
						btncm.setBackgroundResource(R.drawable.carbon_h_cm);
					break;
				}
				return false;
			}
		});
		btncd = (ImageButton) findViewById(R.id.cd);
		btncd.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btncd.setBackgroundResource(R.drawable.mcod);
					else
						btncd.setBackgroundResource(R.drawable.carbon_h_ocd);
					appendInputStr("/");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btncd.setBackgroundResource(R.drawable.mcd);
					else
						btncd.setBackgroundResource(R.drawable.carbon_h_cd);
					break;
				}
				return false;
			}
		});
		btnce = (ImageButton) findViewById(R.id.ce);
		btnce.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btnce.setBackgroundResource(R.drawable.mcoe);
					else
						btnce.setBackgroundResource(R.drawable.carbon_h_oce);
					// Equals first appends "=" and then calls doAction("="), both on the same
					// press and in that order.
					appendInputStr("=");
					doAction("=");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btnce.setBackgroundResource(R.drawable.mce);
					else
						btnce.setBackgroundResource(R.drawable.carbon_h_ce);
					break;
				}
				return false;
			}
		});
		btncas = (ImageButton) findViewById(R.id.cas);
		btncas.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btncas.setBackgroundResource(R.drawable.mcoas);
					else
						btncas.setBackgroundResource(R.drawable.carbon_h_ocoas);
					// The sign key appends the two-character token "+-".
					appendInputStr("+-");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btncas.setBackgroundResource(R.drawable.mcas);
					else
						btncas.setBackgroundResource(R.drawable.carbon_h_coas);
					break;
				}
				return false;
			}
		});
		btncdp = (ImageButton) findViewById(R.id.cdp);
		btncdp.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btncdp.setBackgroundResource(R.drawable.mcodp);
					else
						btncdp.setBackgroundResource(R.drawable.carbon_h_odpi);
					// The decimal point is appended as "." through the same path as the digits.
					appendInputStr(".");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btncdp.setBackgroundResource(R.drawable.mcdp);
					else
						btncdp.setBackgroundResource(R.drawable.carbon_h_dpi);
					break;
				}
				return false;
			}
		});

		// M相关按键
		btnmc = (ImageButton) findViewById(R.id.cmc);
		btnmc.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btnmc.setBackgroundResource(R.drawable.mcomc);
					else
						btnmc.setBackgroundResource(R.drawable.carbon_h_omc);
					// Memory clear ("mc") and memory recall ("mr") go through appendInputStr,
					// while m+ and m- below use doAction.
					appendInputStr("mc");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btnmc.setBackgroundResource(R.drawable.mcmc);
					else
						btnmc.setBackgroundResource(R.drawable.carbon_h_mc);
					break;
				}
				return false;
			}
		});
		btncma = (ImageButton) findViewById(R.id.cma);
		btncma.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btncma.setBackgroundResource(R.drawable.mcoma);
					else
						btncma.setBackgroundResource(R.drawable.carbon_h_ocma);
					// The m+ key triggers doAction on key-down, as the scientific function keys
					// do.
					doAction("m+");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btncma.setBackgroundResource(R.drawable.mcma);
					else
						btncma.setBackgroundResource(R.drawable.carbon_h_cma);
					break;
				}
				return false;
			}
		});
		btncms = (ImageButton) findViewById(R.id.cms);
		btncms.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btncms.setBackgroundResource(R.drawable.mcoms);
					else
						btncms.setBackgroundResource(R.drawable.carbon_h_ocms);
					// The m- key is the doAction counterpart of m+ with the token "m-".
					doAction("m-");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btncms.setBackgroundResource(R.drawable.mcms);
					else
						btncms.setBackgroundResource(R.drawable.carbon_h_cms);
					break;
				}
				return false;
			}
		});
		btncmr = (ImageButton) findViewById(R.id.cmr);
		btncmr.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (orientation.equals("portrait"))
						btncmr.setBackgroundResource(R.drawable.mcomr);
					else
						btncmr.setBackgroundResource(R.drawable.carbon_h_omr);
					// The memory-recall key binds to the view id cmr and appends "mr".
					appendInputStr("mr");
					break;
				case MotionEvent.ACTION_UP:
					if (orientation.equals("portrait"))
						btncmr.setBackgroundResource(R.drawable.mcmr);
					else
						btncmr.setBackgroundResource(R.drawable.carbon_h_cmr);
					break;
				}
				return false;
			}
		});
	}

	/**
	 * Adds nothing to the parent's teardown; no listeners or sounds are released here.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
