/*
 * Fetches the device's purchased themes from the server as XML, marks each listed theme as saved
 * and purchased in the database, and records whether the sync succeeded. The network and database
 * work runs on this thread, and an optional handler receives exactly one message when run ends.
 */
package com.cymetec.android.ext;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cymetec.android.coolcalculator.Communicater;
import com.cymetec.android.coolcalculator.Constant;
import com.cymetec.android.coolcalculator.DataBaseHelper;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SyncWithServerThread extends Thread 
{
	/**
	 * Optional; when null, no completion message is sent.
	 */
	private Handler handler = null;
	private Context con = null;
	private DataBaseHelper dbh = null;
	public SyncWithServerThread(Context con, DataBaseHelper dbh)
	{
		this.con = con;
		this.dbh = dbh;
	}
	
	public SyncWithServerThread(Handler handler,Context con, DataBaseHelper dbh)
	{
		this.handler = handler;
		this.con = con;
		this.dbh = dbh;
	}
	
	public void run()
	{
		boolean synSucceed = true;
		boolean hasPurchased = false;
		try
		{
			String dg = null;
			dg = Communicater.getPurchasedTypeOnServer(DeviceInfo.getIMEI(con));
			// The early return still runs the finally block: the sync flag is left unchanged and
			// the handler gets a no-purchase message. A null reply throws here and counts as a
			// failure.
			if(dg.equals("error"))
				return;
			StringReader sr = new StringReader(dg);
			InputSource is = new InputSource(sr);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// refuse DTDs where the parser supports it
			try{
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			}catch(ParserConfigurationException pce){}
	        DocumentBuilder builder = factory.newDocumentBuilder();
	        Document doc = builder.parse(is);

	        NodeList nl=doc.getElementsByTagName("theme");
	        for(int i=0;i<nl.getLength();i++)
	        {
	        	// Each theme element's first text child names a theme type. An empty element
	        	// throws, which leaves earlier updates in place and marks the sync as failed.
	        	dbh.updateIsSavedAndPurchaseByType(nl.item(i).getFirstChild().getNodeValue());
	        	hasPurchased = true;
	        }
	        
	        // Reached only after every theme has been updated, marking the database as
	        // synchronized.
	        dbh.updateIsSynchronous(1);
		}catch(Exception e){synSucceed = false; e.printStackTrace();}finally{
			if(!synSucceed)
				dbh.updateIsSynchronous(0);
			
			// The message says only whether any theme was found, and it is sent even after a
			// failure.
			if(handler != null)
			{
				Message message = new Message();
				if(hasPurchased)
					message.what = Constant.MESSAGE_SYNCED_FINISHED_HAS_PURCHASE;
				else
					message.what = Constant.MESSAGE_SYNCED_FINISHED_NO_PURCHASE;
				handler.sendMessage(message);
			}
		}
	}
}
