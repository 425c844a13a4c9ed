// Stand-in for the Baidu ad SDK's interstitial ad: this machine has no ad service; it never has
// an ad: loading answers onAdFailed, and it is never ready.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
	private InterstitialAdListener listener = null;

	public InterstitialAd(Context context, String adPlaceId) {
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null)
			listener.onAdFailed("no ad");
	}

	public boolean isAdReady() {
		return false;
	}

	// 没有广告可展示
	public void showAd(Activity activity) {
	}
}
