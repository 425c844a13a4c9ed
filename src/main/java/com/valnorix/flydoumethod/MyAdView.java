/*
 * Puts Baidu and Tencent ad SDK banners and interstitials into an app's screens, with static
 * methods that set up each SDK's listener and start loading. Callers run an init method first,
 * then call a show method at the points where an interstitial may appear. The Tencent
 * interstitial's readiness lives in the shared static flag blInterstitialADResult: its listener
 * sets the flag and showGDTInterstitialAD reads and clears it. Both show methods show an ad only
 * on a one-in-twelve random draw, and reload when no ad is ready.
 */
package com.valnorix.flydoumethod;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;

import org.json.JSONObject;

/**
 * 自定义的广告功能，目前有百度/腾讯两种广告（广告通过调用两方的SDK实现）；
 *
 */
public class MyAdView {
	
	//获得这两个广告的ID
	public static  String strGDTAPPID="YOUR_GDT_APP_ID";  //此软件的腾讯广告APPid
	/**
	 * Ad IDs are public static and non-final, so other code can set them before the SDK objects
	 * are built.
	 */
	public static  String strGDTBannerPOSID="YOUR_GDT_BANNER_POS_ID";//单个活动下的banner广告的id号
	public static  String strGDTInterstitalPOSID="YOUR_GDT_INTERSTITIAL_POS_ID";//单个活动下的插屏广告的id号

	/**
	 * IDs for the Baidu SDK's ad slots, matching the Tencent IDs above.
	 */
	public static String strBAIDUBannerID="YOUR_BAIDU_BANNER_ID";
	public static String strBAIDUInterstitialID="YOUR_BAIDU_INTERSTITIAL_ID";
	public static String strBAIDUSplashID="YOUR_BAIDU_SPLASH_ID";
	
	//用来保存腾讯广告的插屏广告是否获取成功的标志变量
	public static boolean blInterstitialADResult = false;
  

	//初始化腾讯广告的广告条，功能：1，设置广告条刷新时间 2，设置广告是否加载成功的监听器 3，将广告条添加到当前的视图 4，加载广告
	//执行此代码，需要提供当前的Context对象、广告条对象BannerView,广告条将要加载到的rl布局
	public static void initGDTBannerAd(final BannerView bv, final Context mContext, final RelativeLayout rl){
				// The banner re-requests ads on its own at this interval once loadAD starts it.
				bv.setRefresh(30);//设置广告条刷新的时间间隔
				bv.setADListener(new AbstractBannerADListener() {
					
					@Override
					public void onNoAD(int errorCode) {
						// Hiding the container on failure keeps an empty banner area off screen.
						rl.setVisibility(View.GONE);
					}
					
					@Override
					public void onADReceiv() {
						rl.setVisibility(View.VISIBLE);
					}
					
				});
				// The view is attached before loadAD, so a received ad is already in the layout.
				rl.addView(bv);//将广告条添加到当前布局
				bv.loadAD();
	         } 
	
	//初始化腾讯广告插屏广告的广告视图
		public static void initGDTInterstitialAdView(Context mcontext,final InterstitialAD iad){
			    iad.setADListener(new AbstractInterstitialADListener() {
		
					@Override
					public void onNoAD(int errorCode) {
						// Only this listener writes the flag, so a failed load keeps
						// showGDTInterstitialAD from calling show.
						blInterstitialADResult = false;
					
					}
		
					@Override
					public void onADReceive() {
						blInterstitialADResult = true;
					}
				   });
			  iad.loadAD();
		}

	public static void initBAIDUBannerAd(final Context mContext, final RelativeLayout rl,final AdView adView){
		// A static call on the Baidu SDK, so it sets the theme for all Baidu ad pages, not just
		// this banner.
		AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_BLUE_THEME);
		adView.setListener(new AdViewListener() {
			

			@Override
			public void onAdSwitch() {
				
				Log.w("", "onAdSwitch");
			}
			
			@Override
			public void onAdShow(JSONObject info) {
				
				Log.w("", "onAdShow " + info.toString());
				// The container is made visible only here; onAdFailed only logs and leaves
				// visibility unchanged.
				rl.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAdReady(AdView readyAdView) {
				Log.w("", "onAdReady " + readyAdView);
				
			}
			
			@Override
			public void onAdFailed(String reason) {
				Log.w("", "onAdFailed " + reason);
				
			}
			
			@Override
			public void onAdClick(JSONObject info) {
					
			}
		});
				  // Full width, content height, centred across the container.
				  RelativeLayout.LayoutParams rllp= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				  rllp.addRule(RelativeLayout.CENTER_HORIZONTAL);
				  rl.addView(adView,rllp);
	}
	
	public static void initBAIDUInterstitialAd(final InterstitialAd interAd){
		// onAdDismissed requests the next ad, so one is usually ready by the next draw.
		interAd.setListener(new InterstitialAdListener() {
			
			@Override
			public void onAdReady() {
				Log.i("InterstitialAd", "onAdReady");
			}
			
			@Override
			public void onAdPresent() {
				Log.i("InterstitialAd", "onAdPresent");
			}
			
			@Override
			public void onAdDismissed() {
				Log.i("InterstitialAd", "onAdDismissed");

			/**
			 * 广告展示结束，主动调用下次广告拉取
			 */
				interAd.loadAd();
			}
			
			@Override
			public void onAdFailed(String reason) {
				Log.i("InterstitialAd", "onAdFailed");
				
			}
			
			@Override
			public void onAdClick(InterstitialAd ad) {
				Log.i("InterstitialAd", "onAdClick");
				
			}
		});
		interAd.loadAd();//开始加载广告
	}
	
	public static void showBAIDUInterstitialAD(final Context mContext,final InterstitialAd interAd){
		// Math.random()*12 cast to int gives 0 to 11, so flag equals 5 about one call in twelve.
		int flag = (int) (Math.random()*12);
		if(flag==5){
			// mContext is cast to Activity, so a non-Activity context throws ClassCastException.
			if (interAd.isAdReady()) {
				// 展示插屏广告
				interAd.showAd((Activity) mContext);
			} else {
				// 广告还没有下载好，尝试重新请求
				MyAdView.initBAIDUInterstitialAd(interAd);
			}
		}
	}
		//随机判断插屏广告是否显示；
		public static void showGDTInterstitialAD(final Context mContext,final InterstitialAD iad){
			int flag = (int) (Math.random()*12);
			if(flag==5){
				// A missed draw leaves the flag alone; a draw with no ad ready reinstalls the
				// listener and reloads.
				if(blInterstitialADResult){
					iad.show();
					// 展示过的广告已用掉，下次抽中时重新加载
					blInterstitialADResult = false;
				}
				else{
					MyAdView.initGDTInterstitialAdView(mContext,iad);
				}
			}

		}

	}
