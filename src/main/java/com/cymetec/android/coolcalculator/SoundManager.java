/*
 * Plays short sound effects through a SoundPool on the notification stream. initSounds must run
 * before addSound or any play call, because it creates the pool, the index map and the database
 * helper. addSound maps an index chosen by the caller to the id that SoundPool returns from load.
 */
package com.cymetec.android.coolcalculator;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager { 
	private SoundPool mSoundPool; 
	private AudioManager  mAudioManager; 
	private Context mContext; 
	private DataBaseHelper dbh=null;
	private int vol=0;

	public void initSounds(Context theContext) { 
		mContext = theContext; 
		mSoundPool = new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0); 
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE); 
		dbh=new DataBaseHelper(theContext) ;
	} 

	public void addSound(int Index,int SoundID) { 
		mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1)); 
	} 

	public void playSound(int index) { 
		try{
			vol=dbh.getSoundVolume();
			float volv=getSoundVolume(vol);
			// An index that was never added makes the map return null, and unboxing it throws. The
			// catch turns that into a logged stack trace.
			mSoundPool.play(mSoundPoolMap.get(index), volv, volv, 1, 0, 1f); 
		}catch(Exception e){
			e.printStackTrace();
		}		
	} 
	/**
	 * Sets the device's notification stream volume to the stored level and always returns 1.0, so
	 * each clip plays at full relative volume on that stream.
	 */
	private float getSoundVolume(int vol){
		float value=1.0f;
      	// seting volume value to device;
		mAudioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION,vol, 0);
	    	return value;
	}
	private HashMap<Integer, Integer> mSoundPoolMap; 

	/** Play a given sound in the soundpool with Looped; returns the stream id for stopSound **/
	public int playLoopedSound(int index) {
		vol=dbh.getSoundVolume();
		float volv=getSoundVolume(vol);
		
		// A loop count of -1 repeats until stopSound is called with the returned id. Unlike
		// playSound, errors here are not caught.
		return mSoundPool.play(mSoundPoolMap.get(index), volv, volv, 1, -1, 1f);
	}

	/** Stops a stream that playLoopedSound started. **/
	public void stopSound(int streamId) {
		mSoundPool.stop(streamId);
	}
}
