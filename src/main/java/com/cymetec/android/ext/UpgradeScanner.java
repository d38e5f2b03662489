/*
 * Checks once per process whether the server offers a newer version code than the installed
 * package. If it does, it sets a static flag on BaseActivity and, when a handler is given, posts
 * an upgrade message to it.
 */
package com.cymetec.android.ext;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cymetec.android.coolcalculator.Communicater;
import com.cymetec.android.coolcalculator.Constant;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class UpgradeScanner extends Thread 
{
	/**
	 * Shared by all instances; the post-increment lets only the first run do the check, since 0
	 * passes while 1, 2 and later values return at once.
	 */
	public static int CHECKED_TIME = 0;
	private Handler handler = null;
	private Context context = null;
	
	public UpgradeScanner(Context context, Handler handler)
	{
		this.context = context;
		this.handler = handler;
	}
	
	public void run()
	{
		// only check once per process
		if(CHECKED_TIME++ > 0)
			return;
		
		try
		{
			int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			int serverVersionCode = getServerVersionCode();
			
			// Only a strictly higher server code counts as an upgrade; equal codes do nothing.
			if(serverVersionCode > versionCode)
			{
				// The static flag is set whether or not a handler was supplied.
				BaseActivity.hasUpgradeVersion = true;
				if(handler != null)
				{
					Message serverMessage = new Message();
					serverMessage.what = Constant.MESSAGE_HAS_UPGRADE_VERSION;
					handler.sendMessage(serverMessage);
				}
			}
		}catch(Exception e){e.printStackTrace();}
	}
	
	/**
	 * Expects exactly one version_code element whose text is a decimal integer. Zero or several
	 * elements, a parse error or a failed request all return 1, which reports no upgrade for any
	 * installed versionCode of 1 or more.
	 */
	private int getServerVersionCode()
	{
		String value = Communicater.getVersionInfo(Constant.PACKAGE_NAME);
		try
		{
			StringReader sr = new StringReader(value);
			InputSource is = new InputSource(sr);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// refuse DTDs where the parser supports it
			try{
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			}catch(ParserConfigurationException pce){}
		    DocumentBuilder builder = factory.newDocumentBuilder();
		    Document doc = builder.parse(is);
		
		    NodeList nl = doc.getElementsByTagName("version_code");
		    if(nl.getLength() == 1)
		    {
		    	String versionCode = nl.item(0).getFirstChild().getNodeValue();
		    	return Integer.parseInt(versionCode);
		    }
		}catch(Exception e1){e1.printStackTrace();}
		
		return 1;
		
	}
	
}
