/*
 * Sends form-encoded POST requests to the server addresses in Constant and reduces each response
 * to one value: a status code or the body text. Each method builds its own HttpPost and a new
 * DefaultHttpClient, so calls share no state. Every call blocks until the server answers, so
 * callers should not run it on the UI thread. Exceptions are printed and swallowed, so callers get
 * the default return value instead.
 */
package com.cymetec.android.coolcalculator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Communicater {
	/**
	 * update purchased info on server
	 */
	public static int updatePurchasedTypeOnServer(String imei, String theme, String phone_type, String os_version) {
		// Stays 0 when the request throws, so 0 means there was no response rather than an HTTP
		// status.
		int status = 0;
		// 创建HttpPost对象
		HttpPost httpRequest = new HttpPost(Constant.WEBSERVER_UPDATE_URI);

		// 创建一个存储键值的list
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// 添加键值对
		params.add(new BasicNameValuePair("imei", imei));
		params.add(new BasicNameValuePair("theme", theme));
		params.add(new BasicNameValuePair("phone_type", phone_type));
		params.add(new BasicNameValuePair("os_version", os_version));

		try {
			// 设置请求体的编码
			httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			// DefaultHttpClient对象执行请求
			HttpResponse httpResponse = new DefaultHttpClient()
					.execute(httpRequest);
			status = httpResponse.getStatusLine().getStatusCode();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The abort in finally runs on success and failure alike, after any response has been
			// handled, and releases the request's connection.
			if (httpRequest != null) {
				httpRequest.abort();
			}
		}
		return status;
	}
	
	/**
	 * if purchased or has been purchased on server then return purchased theme name,
	 * "error" on a non-200 response, else an empty string
	 * @param imei
	 * @return
	 */
	public static String getPurchasedTypeOnServer(String imei) {
		// A thrown exception also leaves this empty, so callers cannot tell a network failure from
		// an empty body.
		String strResult = "";
		
		HttpPost httpRequest = new HttpPost(Constant.WEBSERVER_SELECT_URI);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("imei", imei));

		try {
			httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

			HttpResponse httpResponse = new DefaultHttpClient()
					.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			} else {
				strResult = "error";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (httpRequest != null) {
				httpRequest.abort();
			}
		}
		return strResult;
	}
	
	/**
	 * 
	 * @param packageValue
	 * @return app's newest version
	 */
	public static String getVersionInfo(String packageValue) {
		// Unlike getPurchasedTypeOnServer, a non-200 response also returns an empty string, the
		// same as a failure.
		String strResult = "";
		
		HttpPost httpRequest = new HttpPost(Constant.WEBSERVER_VERSION_CHECK);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("package_name", packageValue));

		try {
			httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

			HttpResponse httpResponse = new DefaultHttpClient()
					.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (httpRequest != null) {
				httpRequest.abort();
			}
		}
		return strResult;
	}
}
