/*
 * Shows or hides a banner ad container, and loads a Baidu interstitial ad that shows itself once
 * loading finishes.
 */
package com.valnorix.flydoudelicious;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.ssp.mobile.interstitial.AdBaiduInterstitial;
import com.baidu.ssp.mobile.interstitial.AdBaiduInterstitialListener;

public class MyAdView
{
	//广告显示
	public static void bannerAdShow(boolean isAdEnable, RelativeLayout adViewLayout)
	{
		// GONE, unlike INVISIBLE, also frees the layout space, so sibling views reflow when ads
		// are off.
		if(isAdEnable)
			adViewLayout.setVisibility(View.VISIBLE);
		else
			adViewLayout.setVisibility(View.GONE);
	}
	
	public static void interstitialAdShow(Activity activity)
	{
		AdBaiduInterstitial interAd = new AdBaiduInterstitial(activity, "YOUR_BAIDU_INTERSTITIAL_AD_ID");
		interAd.setAdListener(new AdBaiduInterstitialListener() 
		{
			//暂不处理
			@Override public void onAdFailed() {}
			@Override public void onAdClosed() {}
			@Override public void onAdPresent() {}
			@Override public void onAdClick() {}
			
			@Override
			public void onAdLoaded() 
			{
				// The ad is shown only after it has loaded; a failed load shows nothing.
				interAd.showAd(activity);
			}
		});
		// Loading starts after the listener is set, so onAdLoaded can show the ad.
		interAd.loadAd();
	}
	
	
	
}
