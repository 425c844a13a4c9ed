// Stand-in for the GDT (Tencent) ad SDK's interstitial listener: this machine has no ad service;
// only onNoAD is ever called.
package com.qq.e.ads.interstitial;

public abstract class AbstractInterstitialADListener {
	public abstract void onNoAD(int errorCode);

	public abstract void onADReceive();
}
