/*
 * Reports whether the device has an active network that the system marks available, using
 * ConnectivityManager.
 */
package com.valnorix.flydouutil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

@SuppressLint("NewApi")
public class Util {
	public static boolean isOrNoInternet(Context context) {  
		boolean status = false;
		ConnectivityManager cwjManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
		NetworkInfo info = cwjManager.getActiveNetworkInfo();  
		// getActiveNetworkInfo returns null when no network is active, which gives false.
		if (info != null && info.isAvailable()) {  
		   status = true;
		 }
		return status;
		 }
}
