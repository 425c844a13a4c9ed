// Stand-in for the iFlytek auto-update SDK: this machine has no update server; the check always
// finds no newer version (onResult(0, false)) and shows no dialog.
package com.iflytek.autoupdate;

import android.content.Context;

public class IFlytekUpdate {
	private static IFlytekUpdate instance = null;

	public static synchronized IFlytekUpdate getInstance(Context context) {
		if (instance == null)
			instance = new IFlytekUpdate();
		return instance;
	}

	public void autoUpdate(Context context, IFlytekUpdateListener listener) {
		if (listener != null)
			listener.onResult(0, false);
	}
}
