/*
 * Keeps a theme path and an ad countdown in the app's private preferences file, named after the
 * package; the countdown shows ads on every fifth call.
 */
package com.ixlabex.android.softkeyboard.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PREF {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String theme;
	int ads;
	
	public PREF(Context _c) {
		prefs = _c.getSharedPreferences(_c.getPackageName(), Context.MODE_PRIVATE);
		editor = prefs.edit();
		theme = prefs.getString("theme", "themes/default.png");
		ads = prefs.getInt("ads", 0);
	}
	
	public String getTheme() {
		return theme;
	}
	
	public void setTheme(String s) {
		editor.putString("theme", s).commit();
	}
	
	/**
	 * Reloads and decrements the stored counter, resetting to 5 at zero or below: from 0, calls
	 * return true, then false four times, then true.
	 */
	public boolean adsReady() {
		ads = prefs.getInt("ads", 0);
		ads--;
		if(ads <= 0) {
			ads = 5;
		}
		setAds();
		return ads == 5;
	}
	
	private void setAds() {
		editor.putInt("ads", ads).commit();
	}

}
