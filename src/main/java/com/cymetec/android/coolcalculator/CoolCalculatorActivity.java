/*
 * Acts as a launcher that shows no screen of its own. It asks DataBaseHelper for the active theme,
 * reads its calc_type string, starts the calculator activity that matches it and then finishes
 * itself. Each theme value maps to one distinct activity class, so adding a theme means adding
 * both a branch here and that class.
 */
package com.cymetec.android.coolcalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Hashtable;

public class CoolCalculatorActivity extends Activity{
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);	
     	DataBaseHelper dbh=new DataBaseHelper(getBaseContext());
     	// The returned table is expected to hold a String under calc_type, because the cast and
     	// the equals calls below depend on it.
     	Hashtable hs=dbh.findActiveTheme();
     	String calcType=(String) hs.get("calc_type");
     	   
     	//to go to different theme calc
     	if (calcType.equals("wood")) {
     		Intent sintent = new Intent(CoolCalculatorActivity.this, WoodCalcActivity.class); 
     		startActivity(sintent); 
     		finish();
     	} else if (calcType.equals("water")) {
     		Intent sintent = new Intent(CoolCalculatorActivity.this, WaterCalcActivity.class); 
     		startActivity(sintent); 
     		finish();
     	} else if (calcType.equals("carbon")) {
 		    Intent sintent = new Intent(CoolCalculatorActivity.this, CarbonFiberCalcActivity.class); 
 		    startActivity(sintent); 
 		    finish();
     	} else if (calcType.equals("pink")) {
     		Intent sintent = new Intent(CoolCalculatorActivity.this, PinkCalcActivity.class); 
     		startActivity(sintent); 
     		finish();
     	} else if (calcType.equals("circuit")) {
     		Intent sintent = new Intent(CoolCalculatorActivity.this, CircuitboardCalcActivity.class); 
     		startActivity(sintent); 
     		finish();
     	} else if (calcType.equals("gelpink")) {
     		Intent sintent = new Intent(CoolCalculatorActivity.this, GelCalcPinkCalcActivity.class); 
     		startActivity(sintent); 
     		finish();
     	} else if (calcType.equals("gelviolet")) {
     		Intent sintent = new Intent(CoolCalculatorActivity.this, GelCalcVioletCalcActivity.class); 
     		startActivity(sintent); 
     		finish();
     	} else if (calcType.equals("green")) {
     		Intent sintent = new Intent(CoolCalculatorActivity.this, GreenCalcActivity.class); 
     		startActivity(sintent); 
     		finish();
     	} else if (calcType.equals("sapphire")) {
     		Intent sintent = new Intent(CoolCalculatorActivity.this, SapphireCalcActivity.class); 
     		startActivity(sintent); 
     		finish();
     	} else if (calcType.equals("silver")) {
     		Intent sintent = new Intent(CoolCalculatorActivity.this, SilverCalcActivity.class); 
     		startActivity(sintent); 
     		finish();
     	} else if (calcType.equals("gold")) { 		 
     		Intent sintent = new Intent(CoolCalculatorActivity.this, GoldCalcActivity.class); 
     		startActivity(sintent); 
     		finish();  		   
     	}
        
    }
	protected void onDestroy() {
		super.onDestroy();
	}
}
