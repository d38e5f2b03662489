/*
 * Runs on a background thread to report purchased calculator types to the server. It fetches from
 * DataBaseHelper the purchased types that are not yet marked as saved and posts each one through
 * Communicater, along with the device's IMEI, phone type and OS version. A type is marked saved
 * only when the server answers HTTP 200. The constructor only keeps the context and the database
 * helper is created inside run, so all database and network work happens on this thread once start
 * is called.
 */
package com.cymetec.android.coolcalculator;

import android.content.Context;

import com.cymetec.android.ext.DeviceInfo;

import java.net.HttpURLConnection;
import java.util.Hashtable;

/**
 * Posts purchased calculator types that are not yet saved to the server.
 *
 */
public class PostDataToServerThread extends Thread {

	/**
	 * This context is used both to open the database helper and to read the IMEI.
	 */
	public Context _context;	
	/**
	 * Stays null until run begins.
	 */
	public DataBaseHelper dbh=null;
	
	public PostDataToServerThread(Context context){
		_context=context;		
	}	
	@Override
	public void run() {
		try { 	
			dbh=new DataBaseHelper(_context);						
			Hashtable hs=dbh.getNonSavedPurchasedCalc();
			// An empty table means every purchase is already recorded, so no request is sent.
			if(hs.size()>0)
			{						
				//post woodcal data to server						
				if(hs.get("wood")!=null)
				{
					// A status other than 200 leaves the wood row unsaved.
					// getNonSavedPurchasedCalc then returns it again, and a later thread posts it.
					int status=Communicater.updatePurchasedTypeOnServer(DeviceInfo.getIMEI(_context),"wood",DeviceInfo.getPhoneType(),DeviceInfo.getOSVersion());
					if(status == HttpURLConnection.HTTP_OK){							
						dbh.updateIsSavedByType("wood");
					}
				}
				
				//post watercal data to server						
				if(hs.get("water")!=null)
				{
					int status=Communicater.updatePurchasedTypeOnServer(DeviceInfo.getIMEI(_context),"water",DeviceInfo.getPhoneType(),DeviceInfo.getOSVersion());
					if(status == HttpURLConnection.HTTP_OK){							
						dbh.updateIsSavedByType("water");
					}
				}
				
				//post carboncalc data to server						
				if(hs.get("carbon")!=null)
				{
					int status=Communicater.updatePurchasedTypeOnServer(DeviceInfo.getIMEI(_context),"carbon",DeviceInfo.getPhoneType(),DeviceInfo.getOSVersion());
					if(status == HttpURLConnection.HTTP_OK){							
						dbh.updateIsSavedByType("carbon");
					}
				}
				
				//post pinkcalc data to server						
				if(hs.get("pink")!=null)
				{
					int status=Communicater.updatePurchasedTypeOnServer(DeviceInfo.getIMEI(_context),"pink",DeviceInfo.getPhoneType(),DeviceInfo.getOSVersion());
					if(status == HttpURLConnection.HTTP_OK){							
						dbh.updateIsSavedByType("pink");
					}
				}
				
				//post circuitcalc data to server						
				if(hs.get("circuit")!=null)
				{
					int status=Communicater.updatePurchasedTypeOnServer(DeviceInfo.getIMEI(_context),"circuit",DeviceInfo.getPhoneType(),DeviceInfo.getOSVersion());
					if(status == HttpURLConnection.HTTP_OK){							
						dbh.updateIsSavedByType("circuit");
					}
				}
				
				//post gelpinkcalc data to server						
				if(hs.get("gelpink")!=null)
				{
					int status=Communicater.updatePurchasedTypeOnServer(DeviceInfo.getIMEI(_context),"gelpink",DeviceInfo.getPhoneType(),DeviceInfo.getOSVersion());
					if(status == HttpURLConnection.HTTP_OK){							
						dbh.updateIsSavedByType("gelpink");
					}
				}
				
				//post gelvioletcalc data to server						
				if(hs.get("gelviolet")!=null)
				{
					int status=Communicater.updatePurchasedTypeOnServer(DeviceInfo.getIMEI(_context),"gelviolet",DeviceInfo.getPhoneType(),DeviceInfo.getOSVersion());
					if(status == HttpURLConnection.HTTP_OK){							
						dbh.updateIsSavedByType("gelviolet");
					}
				}
				
				//post green, sapphire, gold and silver data to server
				for(String type : new String[]{"green","sapphire","gold","silver"})
				{
					// The && stops at an absent key, so a type missing from the table causes no
					// request.
					if(hs.get(type)!=null && Communicater.updatePurchasedTypeOnServer(DeviceInfo.getIMEI(_context),type,DeviceInfo.getPhoneType(),DeviceInfo.getOSVersion()) == HttpURLConnection.HTTP_OK)
						dbh.updateIsSavedByType(type);
				}
				

			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
