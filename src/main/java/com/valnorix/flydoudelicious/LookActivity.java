/*
 * Lists saved dishes from the local database through a cursor bound to a SimpleCursorAdapter,
 * showing each row's title and content with a fade-and-slide entry animation. A tap opens the
 * row's saved link in InfoActivity. A long press asks for confirmation, then deletes the row,
 * requeries the same cursor and redraws the list. The cursor and database helper are opened in
 * onCreate and closed in onDestroy, and banner and interstitial ads are set up there too.
 */
package com.valnorix.flydoudelicious;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;

import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.valnorix.flydoudata.ToDoDB;
import com.valnorix.flydoumethod.MyAdView;
import com.umeng.analytics.MobclickAgent;

public class LookActivity extends Activity {

	private RelativeLayout rl_ad = null;
	private ListView listview_shoucang_look = null;
	private ToDoDB myToDoDB = null;
	private Cursor myCursor = null;
	/**
	 * Id of the row last long-pressed. The delete dialog reads it only when confirmed, so it
	 * deletes the most recent pick.
	 */
	private int i_id = 0;
	private Button button_main_look_back = null;
	private Button button_main_look_photo = null;
	
	private Context mContext = null;
	private AdView adView = null;
	private InterstitialAd interAd = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look);
		
		mContext = this;
		rl_ad = (RelativeLayout) findViewById(R.id.rl_ad);
		listview_shoucang_look = (ListView) findViewById(R.id.lv_activity_look);
		button_main_look_back = (Button) findViewById(R.id.button_main_look_back);
		button_main_look_photo = (Button) findViewById(R.id.button_main_look_photo);
		
		ButtonOnClickListener listener = new ButtonOnClickListener();
		button_main_look_back.setOnClickListener(listener);
		button_main_look_photo.setOnClickListener(listener);
		
		myToDoDB = new ToDoDB(mContext);
		// The cursor stays open for the activity's life and is closed by the back button or onDestroy.
		// Since SimpleCursorAdapter is a CursorAdapter, the cursor needs an "_id" column.
		myCursor = myToDoDB.select();
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(mContext, R.layout.activity_look_fill, myCursor, 
				new String[] { "food_title", "food_content"},
				new int[] { R.id.textview_main_lookfill_title, R.id.textview_main_lookfill_content});
		//设置listview显示加载动作
		listview_shoucang_look.setLayoutAnimation(getAnimationController());
		listview_shoucang_look.setAdapter(adapter);
		listview_shoucang_look.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				
				// Reads column 0 of the pressed row as its id, relying on select() returning the
				// id first. An id of 0 opens no dialog.
				myCursor.moveToPosition(arg2);
				i_id = myCursor.getInt(0);
				
				if(i_id != 0){
					
					new AlertDialog.Builder(mContext).setTitle("删除美食").setMessage("你确定删除吗?").setNegativeButton("取消", new DialogInterface.OnClickListener(){

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
						}}).setPositiveButton("确定", new DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								
								myToDoDB.delete(i_id);//删除数据库中的数据，根据ID，每个ID唯一
								// requery refreshes the same cursor the adapter holds, and
								// invalidateViews then redraws the visible rows from it.
								myCursor.requery();
								listview_shoucang_look.invalidateViews();//更新界面上的ListView
								
								// After a deletion the interstitial is shown if one is loaded;
								// otherwise a new one is requested for next time.
								if (interAd.isAdReady()) {
									interAd.showAd((Activity)mContext);
								} else {
									//如果没有获得广告，重新加载百度插屏广告
									MyAdView.initBAIDUInterstitialAd(interAd);
								}
							}}).show();
								
				}
				
				System.gc();
				return true;
			}
			
		});
		
		listview_shoucang_look.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				
				myCursor.moveToPosition(arg2);
				// Column 3 holds the saved link. Rows with a null or empty link do nothing when
				// tapped.
				String str_href = myCursor.getString(3);
				if (str_href != null && !str_href.equals("")) {
					
					Intent intent = new Intent(mContext, InfoActivity.class);
			    	intent.putExtra("href", str_href);
			    	startActivity(intent);
				}
				
				System.gc();
			}
		});
		
		adView = new AdView(mContext, MyAdView.strBAIDUBannerID);
		MyAdView.initBAIDUBannerAd(mContext, rl_ad, adView);
		if (interAd == null) {
			interAd = new InterstitialAd(mContext, MyAdView.strBAIDUInterstitialID);
		} 
		MyAdView.initBAIDUInterstitialAd(interAd);
		
		System.gc();
	}
	
	//监听按钮类
	private class ButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.button_main_look_back:
				
				// The cursor is closed before finishing; onDestroy closes it too if the screen goes otherwise.
				myCursor.close();
				finish();
				break;
			case R.id.button_main_look_photo:
				
				Intent intent_photo = new Intent(mContext, FileActivity.class);
				startActivity(intent_photo);
				break;
			}
			
			System.gc();
		}
		
	}
	
	/**
	 * 设置listview显示加载动作
	 * @return
	 */
	protected LayoutAnimationController getAnimationController() {

		// Each row fades in while sliding down from one of its own heights above its place, both
		// over 300 ms.
		int duration = 300;
		
		//第一个动画
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(duration);
		set.addAnimation(animation);
		
		//第二个动画，由上向下平移
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(duration);
		set.addAnimation(animation);
		
		// A delay of 0.5 is half the 300 ms duration, so each row starts 150 ms after the one
		// before it, in list order.
		LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);												//延迟
		controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
		return controller;
	}
	
	@Override
	protected void onDestroy() {
		// The cursor is closed before the database helper that produced it.
		myCursor.close();
		myToDoDB.close();
		adView.destroy();
		super.onDestroy();
	}
	
	/**
	 * Paired with onPause below so the analytics SDK can time each visit to this screen.
	 */
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
