/*
 * Runs a calculator screen. Button presses reach appendInputStr, which builds the number being
 * typed in temp_num and the pending expression in str_1. doAction evaluates str_1 through
 * CalculatorIn on "=", or applies a one-operand function or a memory operation to temp_num. Both
 * methods share temp_num, str_1, is_result, brackets and num_m, write their output to textview and
 * resize it with setTextViewSize. Once temp_num holds "Error", every input except "clear" is
 * ignored. onCreate must run first because it creates soundManager and finds textview, which every
 * handler uses.
 */
package com.cymetec.android.coolcalculator;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cymetec.android.ext.BaseActivity;

import java.math.BigDecimal;

public class CalculatorActivity extends BaseActivity {
    // xml elements
    protected TextView textview;
    protected ImageButton btncas, btnrp, btnlp, btnpi, btne, btnlog, btnln, btnsin, btncos, btntan, btnxy;
    protected ImageButton btnn, btncma, btncmr, btnmc, btnc7, btnc8, btnc9, btnca;
    protected ImageButton btncs, btncms, btnc4, btnc5, btnc6, btnc1, btnc2, btnc3, btncm, btnc0, btncc, btncd, btncdp, btnce;
    protected ImageButton btnsqrt, btnper;
    protected String str_1 = ""; // save equation to display when running calculations
    protected double num_m = 0;  // memory equation value
    protected SoundManager soundManager = null;
	/**
	 * Chooses between two display layouts: true shows 20 expression characters and uses the 12/24
	 * size rule, false shows 38 characters and uses the 22/32 rule.
	 */
	protected boolean isNormal = true;
	/**
	 * Count of open brackets not yet closed; disBrackets adds no ")" while it is zero, and clear
	 * resets it.
	 */
	protected int brackets = 0;
	/**
	 * Number being typed or last result; empty means nothing is typed, and "Error" blocks further
	 * input until clear.
	 */
	protected String temp_num = "";
	/**
	 * Set after a result is shown, so the next digit or point starts a new number instead of
	 * extending the result.
	 */
	protected boolean is_result = false;
	/**
	 * Most characters of str_1 shown at once; set from isNormal on every input except clear.
	 */
	protected int char_num = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        soundManager = new SoundManager();
        soundManager.initSounds(getBaseContext());

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Every handler writes to this view, so it must be found before any button input arrives.
        this.textview = (TextView) this.findViewById(R.id.text1);
    }

    public void appendInputStr(String s) { // append a new character to menu's textline
    	soundManager.playSound(1);
    	// Clear is checked before the "Error" test, so it is the only input that leaves the error
    	// state.
    	if(s.equals("clear")) {
        	str_1 = "";
        	brackets = 0;
        	temp_num = "";
        	textview.setText("0");
        	setTextViewSize("0");
        } else {
        	if(isNormal) {
	        	char_num = 20;
	        } else {
	        	char_num = 38;
	        }
	        if(temp_num.equals("Error")) {
	        	return;
	        } else {
	        	// After a result, a digit or point discards the result and calls this method again
	        	// with the same key, which then takes the digit or point branch. For example,
	        	// result 5 followed by "3" shows "3", not "53".
	        	if(is_result && s.matches("[0-9]|\\.")) {
	        		is_result = false;
		        	temp_num = "";
		        	appendInputStr(s);
		        } else if (s.equals("pi")) {
		        	temp_num = String.valueOf(Math.PI);
		        	textview.setText(temp_num);
		        	setTextViewSize(temp_num);
		        } else if (s.equals("e")) {
		        	temp_num = String.valueOf(Math.E);
		        	textview.setText(temp_num);
		        	setTextViewSize(temp_num);
		        } else if (s.equals("mr") && num_m != 0) {
		        	temp_num = formateNumStr(String.valueOf(num_m));
		        	textview.setText(temp_num);
		        	setTextViewSize(temp_num);
		        } else if (s.equals("mc")) {
		        	num_m = 0;
		        } else if (s.equals(".")) {
		        	// A second point is ignored, and an empty number becomes "0." so the display
		        	// never starts with a bare point.
		        	if(temp_num.indexOf(".") < 0) {
		        		if(temp_num.equals("")) {
		        			temp_num += "0.";
		        		} else {
		        			temp_num += ".";
		        		}
		        	}
		        	setTextViewSize(temp_num);
		        	textview.setText(temp_num);
		        } else if(s.matches("[0-9]")) {
		        	// A lone zero is replaced rather than extended, and digits beyond 20
		        	// characters are dropped while the display is still refreshed.
		        	if(temp_num.equals("") || temp_num.equals("0")) {
		        		temp_num = s;
		        	} else if(temp_num.length() < 20) {
		        		temp_num += s;
		        	}
		        	setTextViewSize(temp_num);
		        	textview.setText(temp_num);
		        } else if(s.equals("+-")) {
		        	// The sign flips only for a nonzero number: a positive value gains "-" and a
		        	// negative one loses its first character, the minus.
		        	if(!temp_num.equals("") && !temp_num.equals("0")) {
			        	if(Double.parseDouble(temp_num) > 0) {
			        		temp_num = "-" + temp_num;
			        	} else if(Double.parseDouble(temp_num) < 0) {
			        		temp_num = temp_num.substring(1);
			        	}
			        	setTextViewSize(temp_num);
			        	textview.setText(temp_num);
		        	}
		        } else if(s.equals("per")) {
		        	if(!temp_num.equals("") && !temp_num.equals("0")) {
		        		double pernum = Double.parseDouble(temp_num);
		        		// Multiplying by 0.01 divides by 100, and the multiply and divide by
		        		// 100000000 cancel, so 50 becomes 0.5.
		        		temp_num = String.valueOf((pernum * 100000000 * 0.01) / 100000000);
			        	setTextViewSize(temp_num);
			        	textview.setText(temp_num);
		        	}
		        } else {
		        	// Commits temp_num plus the key to str_1 in four cases: an operator, "=", "^"
		        	// or ")" after a typed number; any ")"; a "(" not after ")"; or an operator or
		        	// "(" right after ")". For example, temp_num "2" then "+" gives str_1 "2+" and
		        	// empties temp_num.
		        	if((((s.matches("\\+|\\-|\\*|\\/|\\=|\\^|\\)")) && !(temp_num.equals(""))) ||
		        			( s.matches("\\)")) ||
		        		( s.matches("\\(") && !(str_1.endsWith((")")))) ||
		        		( s.matches("\\+|\\-|\\*|\\/|\\=|\\^|\\(") && (str_1.endsWith((")")))))) {
		        		// An expression that is only "0" is replaced rather than prefixed.
		        		if(str_1.equals("") || str_1.equals("0")) {
		        			str_1 = temp_num + s;
		        		} else {
		        			str_1 += temp_num + s;
		        		}
		        		// A long expression shows only its last char_num characters, so the newest
		        		// input stays visible.
		        		if(str_1.length() <= char_num) {
		        			textview.setText(str_1);
		        		} else {
		        			textview.setText(str_1.substring(str_1.length() - char_num));
		        		}
		        		temp_num = "";
		        	} else if ( (s.matches("\\+|\\-|\\*|\\/|\\=|\\^") && !(str_1.equals(""))) &&
			        		str_1.substring(str_1.length() - 1).matches("\\+|\\-|\\*|\\/|\\=|\\^")) {
			        	str_1 = str_1.substring(0, str_1.length() - 1) + s;
			        	textview.setText(str_1);
		        	}

		        	setTextViewSize(str_1);
		        }
	        }
	        
        }
    }
    /**
     * Counts the opened bracket so that disBrackets can tell whether ")" is allowed.
     */
    public void addBrackets() {
    	brackets = brackets + 1;
    	appendInputStr("(");
    }
    /**
     * Closes a bracket only while one is counted open, so ")" added here never outnumbers "("
     * added through addBrackets.
     */
    public void disBrackets() {
    	if(brackets > 0) {
    		brackets = brackets - 1;
    		appendInputStr(")");
    	}
    }
    public void doAction(String m) { // process all function button's click action
    	soundManager.playSound(1);
    	if(!temp_num.equals("Error")) {
	    	// Runs only when an expression is pending.
	    	if (m.equals("=") && !str_1.equals("")) { // run calculation
	    		CalculatorIn cin = new CalculatorIn();
	    		cin.setExpression(str_1);
	    		// Any exception from calculate switches the display to the "Error" state and skips
	    		// the updates below.
	    		try {
		    		temp_num = cin.calculate();
		    		// Stores the expression, a space and the result with its trailing zero
		    		// decimals removed.
		    		Constant.formula = str_1 + " " + formateNumStr(temp_num);
	    		} catch (Exception e) {
	    			temp_num = "Error";
	    			setTextViewSize(temp_num);
	    			textview.setText(temp_num);
	    			return;
	    		}
	    		temp_num = formateNumStr(temp_num);
	    		// Emptying str_1 and setting is_result makes the next digit start a new
	    		// calculation.
	    		str_1 = "";
	    		is_result = true;
	    		setTextViewSize(temp_num);
	    		textview.setText(temp_num);
	        }
	    	else if (m.equals("m+")) {
	        	// Skips an empty or zero number. getNumLength finds the larger decimal count of
	        	// the two operands, and setNum rounds the sum to it, so 0.1 plus 0.2 is stored as
	        	// 0.3 rather than 0.30000000000000004.
	        	if(!temp_num.equals("") && !temp_num.equals("0")) {
		        	int len = getNumLength(num_m, Double.parseDouble(temp_num));
		        	num_m = num_m + Double.parseDouble(temp_num);
		        	num_m = setNum(len, num_m);
	        	}
	        } else if (m.equals("m-")) {
	        	if(!temp_num.equals("") && !temp_num.equals("0")) {
		        	int len = getNumLength(num_m, Double.parseDouble(temp_num));
		        	num_m = num_m - Double.parseDouble(temp_num);
		        	num_m = setNum(len, num_m);
	        	}
	        } else {
	        	// An empty number counts as 0, so the functions below always get a value that
	        	// parses.
	        	if(temp_num.equals("")) {
	        		temp_num = "0";
	        	}
				// Each function replaces temp_num with the result of scientificOperand, which is
				// either a number string or "Error".
				if (m.equals("sin")) {
					temp_num = scientificOperand(Double.parseDouble(temp_num), "sin");
				}
				if (m.equals("cos")) {
					temp_num = scientificOperand(Double.parseDouble(temp_num), "cos");
				}
				if (m.equals("tan")) {
					temp_num = scientificOperand(Double.parseDouble(temp_num), "tan");
				}
				if (m.equals("log")) { // log(10) calculation
					temp_num = scientificOperand(Double.parseDouble(temp_num), "log");
				}
				if (m.equals("ln")) { // ln(e) calculation
					temp_num = scientificOperand(Double.parseDouble(temp_num), "ln");
				}
				if (m.equals("n!")) { // factorial calculation
					temp_num = scientificOperand(Double.parseDouble(temp_num), "n!");
				}
				if (m.equals("sqrt")) { // square root calculation
					temp_num = scientificOperand(Double.parseDouble(temp_num), "sqrt");
				}
		        // setStr cannot parse an "Error" string from scientificOperand, so it throws here
		        // and the catch turns it into the locked error display.
		        try {
		        	temp_num = setStr(temp_num);
		        } catch (Exception e) {
		        	temp_num = "Error";
		        	setTextViewSize(temp_num);
	    			textview.setText(temp_num);
	    			return;
		        }
		        // Trailing ".0" is removed for display, and is_result makes the next digit start a
		        // new number.
		        temp_num = formateNumStr(temp_num);
				is_result = true;
				setTextViewSize(temp_num);
	    		textview.setText(temp_num);
	        }
    	}
    }

    /**
     * Applies the named function to d1 and returns the result as a string, or "Error" when the
     * input is outside the function's range; trigonometry uses radians, and an unknown operator
     * returns "0.0".
     */
    public String scientificOperand (double d1, String operator) {
    	double result = 0;
    	boolean vError = false;
		if (operator.equals("sin")) {
			result = Math.sin(d1);
		}
		if (operator.equals("cos")) {
			result = Math.cos(d1);
		}
		if (operator.equals("tan")) {
			result = Math.tan(d1);
		}
		if (operator.equals("log")) { // log(10) calculation
			result = Math.log10(d1);
			// log10 of 0 is -Infinity, which is reported as "Error".
			if(String.valueOf(result).equalsIgnoreCase("Infinity") || String.valueOf(result).equalsIgnoreCase("-Infinity")){
				vError = true;
			}
		}
		if (operator.equals("ln")) { // ln(e) calculation
			result = Math.log(d1);
			if(String.valueOf(result).equalsIgnoreCase("Infinity") || String.valueOf(result).equalsIgnoreCase("-Infinity")){
				vError = true;
			}
		}
		// Factorial uses the integer part of d1, so 5.7 gives 5! = 120.
		if (operator.equals("n!")) { // factorial calculation
			int n =0;
			if(String.valueOf(d1).indexOf(".") >= 0) {
				n = (int) d1;
			} else {
				n = Integer.parseInt(String.valueOf(d1));
			}
			int s = 1;
			// Only 0 to 12 are accepted, because 13! exceeds the int range; 0! is 1 since the loop
			// then never runs.
			if(n > 12 || n < 0) {
				vError = true;
			} else {
				for(int i = 1; i <= n; i++) {
					s = s * i;
				}
				result = s;
			}
		}
		if (operator.equals("sqrt")) { // square root calculation
			// The square root of a negative number is reported as "Error".
			if(d1 >= 0) {
				result = Math.sqrt(d1);
			} else {
				vError = true;
			}
		}
		if(vError) {
			return "Error";
		} else {
			return String.valueOf(result);
		}
    }
    /**
     * Returns the larger decimal count of the two values as printed, with 0 for a value printed
     * without a point. For example, 1.25 and 0.5 give 2, and 3.0 counts as 1.
     */
    public int getNumLength(double num1, double num2) {
    	String numStr_1 = String.valueOf(num1);
    	String numStr_2 = String.valueOf(num2);
    	int str_length = 0;
    	if(numStr_1.indexOf(".") > 0) {
    		str_length = new BigDecimal(numStr_1).scale();
    	}
    	if(numStr_2.indexOf(".") > 0) {
    		if(new BigDecimal(numStr_2).scale() > str_length) {
    			str_length = new BigDecimal(numStr_2).scale();
    		}
    	}
    	return str_length;
    }
    /**
     * Rounds half-up to scale decimals starting from the double's exact binary value, so
     * 0.30000000000000004 at scale 1 becomes 0.3.
     */
    public double setNum(int scale, double num) {
    	BigDecimal bd1 = new BigDecimal(num);
        BigDecimal bd = bd1.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
    /**
     * Rounds a number string half-up to the decimal count it was written with; a string that is
     * not a number throws, which doAction turns into "Error".
     */
    public String setStr(String numStr_1) {
    	int scale = 0;  // number of decimal
    	if(numStr_1.indexOf(".") > 0) {
    		scale = new BigDecimal(numStr_1).scale();
    	}
        BigDecimal bd1 = new BigDecimal(Double.parseDouble(numStr_1));
        BigDecimal bd = bd1.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return String.valueOf(bd.doubleValue());
    }
    /**
     * Removes a trailing point followed only by zeros, so "12.0" becomes "12", while "12.50" is
     * kept because its zeros do not reach the point.
     */
    public String formateNumStr(String num) {
    	return num.replaceAll("\\.0*$", "");
    }
    
    /**
     * Sets the text size in scaled pixels from the text length: the normal layout drops from 24 to
     * 20 beyond 12 characters, the other layout from 32 to 20 beyond 22.
     */
    public void setTextViewSize(String s) {
    	if(isNormal) {
    		if(s.length() > 12) {
            	textview.setTextSize(20);
            } else {
            	textview.setTextSize(24);
            }
    	} else {
    		if(s.length() > 22) {
    			textview.setTextSize(20);
    		} else {
                textview.setTextSize(32);
            }
    	}
    }
}
