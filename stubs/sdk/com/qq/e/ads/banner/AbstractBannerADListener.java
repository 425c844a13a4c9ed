// Stand-in for the GDT (Tencent) ad SDK's banner listener: this machine has no ad service; only
// onNoAD is ever called.
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
	public abstract void onNoAD(int errorCode);

	public abstract void onADReceiv();
}
