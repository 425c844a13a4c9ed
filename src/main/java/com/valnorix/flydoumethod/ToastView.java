/*
 * Shows short toasts one at a time: the previous toast, kept in a static field, is cancelled
 * before a new one is shown.
 */
package com.valnorix.flydoumethod;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示，同一时间只显示一个（新提示替换旧提示）
 */
public class ToastView {
	private static Toast mToast = null;

	public static void toastShow(Context context, String text) {
		if (mToast != null)
			mToast.cancel();
		mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
		mToast.show();
	}
}
