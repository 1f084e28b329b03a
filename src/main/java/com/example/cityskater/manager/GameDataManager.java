/*
 * Keeps per-level star counts in the activity's private SharedPreferences under keys
 * PREF_LEVEL_STARS_1 up to PREF_LEVEL_STARS_ followed by LAST_LEVEL. On the first run only, the
 * constructor seeds every count to 0 and then clears the first-run flag.
 */
package com.example.cityskater.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.cityskater.CitySkater;
import com.example.cityskater.common.Constants;

/**
 * Maintains game data using shared preference
 *
 */
public class GameDataManager {

	private SharedPreferences gamePreferences;
	private SharedPreferences.Editor prefEditor;
	private static final String PREF_FIRST_RUN = "PREF_FIRST_RUN";
	private static final String PREF_LEVEL_STARS = "PREF_LEVEL_STARS";
	private CitySkater citySkater;
	
	public GameDataManager(CitySkater citySkater){
		this.citySkater = citySkater;
		this.gamePreferences = this.citySkater.getPreferences(Context.MODE_PRIVATE);
		this.prefEditor = this.gamePreferences.edit();
		// The flag reads as true when absent, so a fresh install seeds the stars before marking
		// itself as run.
		if(isFirstRun()){
			setInitialLevelDetail();
			setFirstRun(false);
		}
	}
	
	private void setFirstRun(boolean isFirstRun){
		prefEditor.putBoolean(PREF_FIRST_RUN, isFirstRun);
		prefEditor.commit();
	}
	
	private boolean isFirstRun(){
		return gamePreferences.getBoolean(PREF_FIRST_RUN, true);
	}
	
	private void setInitialLevelDetail(){
		for(int i=1;i<=Constants.LAST_LEVEL;i++){
			prefEditor.putInt(PREF_LEVEL_STARS+"_"+i, 0);
		}
		prefEditor.commit();
	}
	
	public void storeLevelStar(int levelStar){
		// The key uses GameManager's current level id, so setLevelId must run first; for example,
		// level 3 writes PREF_LEVEL_STARS_3.
		prefEditor.putInt(PREF_LEVEL_STARS+"_"+GameManager.getInstance().getLevelId(), levelStar);
		prefEditor.commit();
	}
	
	public int[] retrieveLevelStar(){
		int levelStarArray[] = new int[Constants.LAST_LEVEL];
		for(int i=0; i<Constants.LAST_LEVEL ;i++){
			// Array index i holds level i+1, so index 0 reads PREF_LEVEL_STARS_1; unset keys read
			// as 0.
			levelStarArray[i] = gamePreferences.getInt(PREF_LEVEL_STARS+"_"+(i+1), 0);
		}
		
		return levelStarArray;
	}
}
