/*
 * Holds player settings and a five-entry high-score table in static fields, persisted through a
 * libGDX Preferences store named ".marbles". load() must run first because it creates prefs, which
 * save() and reset() use. save() clears the store and rewrites every key, and any exception during
 * load or save is swallowed.
 */
package com.lorneren.spaceships;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;

public class Preference {
	public static Preferences prefs;
	
	public static boolean level2Completed = false, 
			               level3Completed = false,
			               soundEnabled   = true, 
	               		   vibrate        = true,
	               		   musicEnabled = true;
	public static float    volSound    	  = 1, 
			    		   volMusic   	  = 1,
			    		   acumulatedCoins=0;
	public static int hiscore1,hiscore2,hiscore3,hiscore4,hiscore5;
	
	public static int difficulty=1;
	/**
	 * The array reference is final, but its entries are not. load() overwrites the initial 10s,
	 * and a missing key reads back as 0.
	 */
	final public static float[] highscores = {10,10,10,10,10};
	
	public static void load() {		
		prefs = Gdx.app.getPreferences(".marbles");
		
		// If a read throws, the fields after it keep their current values because the catch is
		// empty.
		try {
    		soundEnabled = prefs.getBoolean("soundEnabled", true);    		
    		musicEnabled	 = prefs.getBoolean("musicEnabled",    true);   
    		volSound        = MathUtils.clamp(prefs.getFloat("volSound",     0.6f), 0, 1);
    		volMusic        = MathUtils.clamp(prefs.getFloat("volMusic",     0.3f), 0, 1);
    		vibrate         = prefs.getBoolean("vibrate",         true);    
    		acumulatedCoins = prefs.getFloat ("acumulatedCoins" ,   0.6f);
    		difficulty      = prefs.getInteger("difficulty" ,   2);
    		level2Completed = prefs.getBoolean("level2Completed",       false);  
    		level3Completed = prefs.getBoolean("level3Completed",       false); 
    		highscores[0] = prefs.getFloat("hiscore1");
    		highscores[1] = prefs.getFloat("hiscore2");
    		highscores[2] = prefs.getFloat("hiscore3");
    		highscores[3] = prefs.getFloat("hiscore4");
    		highscores[4] = prefs.getFloat("hiscore5");
    		
		
		} catch(Exception e) {}		
	}
	
	public static void save() {
		try {
	    	// Clearing before writing means any key not written below is removed from the store.
	    	prefs.clear();	    	
	        prefs.putBoolean("soundEnabled",     soundEnabled);  
	        prefs.putBoolean("musicEnabled",     musicEnabled);
	        prefs.putFloat  ("volSound",         volSound);
	        prefs.putFloat  ("volMusic",         volMusic);	        
	        prefs.putBoolean("vibrate",         vibrate);
	        prefs.putFloat  ("acumulatedCoins",         acumulatedCoins);	   
	        prefs.putInteger("difficulty",         difficulty);  
	        prefs.putBoolean("level2Completed",         level2Completed);  
	        prefs.putBoolean("level3Completed",         level3Completed);
	        prefs.putFloat("hiscore1",         highscores[0]);  
	        prefs.putFloat("hiscore2",         highscores[1]);
	        prefs.putFloat("hiscore3",         highscores[2]);  
	        prefs.putFloat("hiscore4",         highscores[3]); 
	        prefs.putFloat("hiscore5",         highscores[4]); 
	        
	        
	        prefs.flush();
		} catch(Exception e) {}
	}


	
	/**
	 * Zeroes the scores and re-enables sound, music and vibration. Volumes, coins, difficulty and
	 * level flags are kept, and the result is saved at once.
	 */
	public static void reset() {
		for(int i=0;i<highscores.length;i++) {
			highscores[i] = 0;	
		}
		soundEnabled = true;
		musicEnabled = true;
		vibrate = true;	       
		save();
	}
	
	/**
	 * The running max starts at 0, so a table with no positive scores yields 0.
	 */
	public static float maxScore() {
		float maxscore = 0;
		for(int i=0;i < highscores.length;i++) {
			if(highscores[i] > maxscore) maxscore = highscores[i];
		}
		return maxscore;
	}
	
	/**
	 * Inserts the score before the first smaller entry and shifts the rest down, dropping the last
	 * one. For example, adding 35 to [50,40,30,20,10] gives [50,40,35,30,20]. Ties rank below
	 * existing equal entries, and nothing is saved here.
	 */
	public static void addScore(int score) {
		for(int i=0;i<highscores.length;i++) {
			if(highscores[i] < score) {				
				for(int j=highscores.length-1;j>i;j--) {
					highscores[j] = highscores[j-1];
				}
				highscores[i] = score;	
					
				break;
			}
		}
	}
}
