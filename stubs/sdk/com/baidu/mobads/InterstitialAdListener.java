// Stand-in for the Baidu ad SDK's interstitial listener: this machine has no ad service; only
// onAdFailed is ever called.
package com.baidu.mobads;

public interface InterstitialAdListener {
	void onAdReady();

	void onAdPresent();

	void onAdDismissed();

	void onAdFailed(String reason);

	void onAdClick(InterstitialAd ad);
}
