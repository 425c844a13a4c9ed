// Stand-in for the GDT (Tencent) ad SDK's banner size: this machine has no ad service.
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
