// Stand-in for the iFlytek speech SDK's set-up entry: this machine has no iFlytek cloud service;
// there is nothing to register the app id with.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
	private static SpeechUtility utility = null;

	public static synchronized SpeechUtility createUtility(Context context, String params) {
		if (utility == null)
			utility = new SpeechUtility();
		return utility;
	}
}
