/*
 * Three static lookups with no state of their own: the device id comes from the telephony service
 * of the given context, and the model and release string come from the platform's Build constants.
 */
package com.cymetec.android.ext;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * What the purchase server is told about this device: its IMEI from the TelephonyManager (needs
 * READ_PHONE_STATE), its model and its Android version.
 */
public class DeviceInfo {
	public static String getIMEI(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	public static String getPhoneType() {
		return Build.MODEL;
	}

	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}
}
