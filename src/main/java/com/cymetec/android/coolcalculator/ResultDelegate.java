/*
 * Receives the PayPal library's payment outcome callbacks and only logs each one under the
 * OrderInfo tag. It implements Serializable with a fixed serialVersionUID.
 */
package com.cymetec.android.coolcalculator;

import android.util.Log;

import com.paypal.android.MEP.PayPalResultDelegate;

import java.io.Serializable;

public class ResultDelegate implements PayPalResultDelegate,Serializable {
	private static final long serialVersionUID = 10001L;

		public void onPaymentSucceeded(String payKey, String paymentStatus){
			
			Log.v("OrderInfo", "-----------SUCCESS Key: " + payKey + " paymentStatus:" + paymentStatus);
		}
		
	public void onPaymentFailed(String paymentStatus, String correlationID, String payKey, String errorID, String errorMessage){
		
		// This logs the correlation ID and the error message but not errorID.
		Log.v("OrderInfo", "-----------FAILURE" + " |Key: " + payKey + " paymentStatus:" + paymentStatus +"|correlationID=" + correlationID + "|ErrowMes="+errorMessage);
	}
	
	public void onPaymentCanceled(String paymentStatus){
		Log.v("OrderInfo", "-----------CANCELED " + " paymentStatus:" + paymentStatus);
	}
}
