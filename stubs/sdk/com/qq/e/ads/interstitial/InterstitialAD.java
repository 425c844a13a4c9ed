// Stand-in for the GDT (Tencent) ad SDK's interstitial ad: this machine has no ad service; it
// never has an ad: loading answers onNoAD, and show() shows nothing.
package com.qq.e.ads.interstitial;

import android.app.Activity;

public class InterstitialAD {
	/** 没有广告时的错误码 */
	private static final int NO_AD = 501;

	private AbstractInterstitialADListener listener = null;

	public InterstitialAD(Activity activity, String appId, String posId) {
	}

	public void setADListener(AbstractInterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		if (listener != null)
			listener.onNoAD(NO_AD);
	}

	// 没有广告可展示
	public void show() {
	}
}
