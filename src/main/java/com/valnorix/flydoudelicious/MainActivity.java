/*
 * Shows a recipe home screen: the current hour picks a meal, that meal's list page is downloaded
 * and parsed with Jsoup on a worker thread, and the rows fill a ListView whose last row offers
 * '更多' for the next page. GetWebInfo collects one page's rows off the main thread, then posts to
 * the main thread, which drops the result if a newer load has started, appends the rows to the
 * shared list and runs mHandler's result step at once. That step shows the rows, raises a
 * notification for the first row of page 1 and moves the page count on. Picking another meal in
 * the dialog empties the list and starts again at page 1. The back key needs two presses within
 * two seconds to exit.
 */
package com.valnorix.flydoudelicious;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ant.liao.GifView;
import com.baidu.mobads.InterstitialAd;
import com.valnorix.flydoucache.ImageLoader;
import com.valnorix.flydouimage.CircleFlowIndicator;
import com.valnorix.flydouimage.ViewFlow;
import com.valnorix.flydoumethod.MyAdView;
import com.valnorix.flydoumethod.UpdateVersion;
import com.valnorix.flydoutips.TipsActivity;
import com.iflytek.autoupdate.IFlytekUpdateListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 
 * @ClassName MainActivity
 * @ Description 首页Activity
 * 
 */
@SuppressLint({ "NewApi", "HandlerLeak", "InflateParams" })
public class MainActivity extends Activity {

	private ViewFlow viewFlow;
	// Rows shown by the list; each map holds img, title, href, content, record and video ("1" when
	// the item has a video, else "0"). Only main-thread code changes it, and the adapter reads it
	// directly by index.
	private List<HashMap<String, String>> list = null;
	private ImageView imageview_activity_icon = null;
	private TextView textview_activity_main_title = null;
	private TextView textview_activity_main_time = null;

	private TextView tv_activity_main_sorting;
	private EditText edt_activity_main_search;
	private TextView tv_activity_main_cp_type;
	private TextView tv_activity_main_menu_read;
	private TextView tv_activity_main_menu_zj;
	private TextView tv_activity_main_menu_cf;
	private TextView tv_activity_main_menu_yq_type;
	private TextView tv_activity_main_menu_tj_type;
	private TextView tv_activity_main_menu_cp_type;
	private TextView tv_activity_main_menu_sc_type;
	private TextView tv_activity_main_menu_my;
	private TextView tv_activity_main_menu_wsq;
	private TextView tv_activity_main_menu_feedback;

	private ListView lv_activity_main;

	// 0 代表早餐 1 代表午餐 2 代表下午茶 3 代表晚餐 4 代表夜宵
	private int[] iAllImg = { R.drawable.btn_main_zaocan,
			R.drawable.btn_main_zhongcan, R.drawable.btn_main_xiawucha,
			R.drawable.btn_main_wancan, R.drawable.btn_main_xiaoye };
	// Runs parallel to iAllImg, as do strAllHref and strAllTime: one index from 0 to 4 picks a
	// meal's icon, title, list page and time range.
	private String[] strAllTitle = { "早餐", "午餐", "下午茶", "晚餐", "夜宵" };
	private String[] strAllHref = {
			"http://m.haodou.com/recipe/all/286",
			"http://m.haodou.com/recipe/all/841",
			"http://m.haodou.com/recipe/all/1257",
			"http://m.haodou.com/recipe/all/842",
			"http://m.haodou.com/recipe/all/18873", };
	private String[] strAllTime = { "4:00-10:00", "10:00-14:00", "14:00-16:00",
			"16:00-21:00", "21:00-4:00" };
	// Index of the current meal into the five arrays; set from the hour at start and by the
	// dialog, and used by '更多' to build the next page's URL.
	private int iChooseCheck = 0;

	private GifView image_activity_main_wait = null;

	private MainLoaderAdapter adapter = null;

	// One fixed id, so each new notification replaces the earlier one rather than stacking.
	private int NOTIFICATION_ID = 291;

	// 消息通知
	private NotificationManager nm = null;

	// Next page to request with '更多'; reset to 1 for a new meal and raised after each load that
	// found items. Example: once page 1 has loaded it is 2, so '更多' asks for '?p=2'.
	private int iPage = 1;
	private int iLoad = 0;// 最近一次加载的序号，较早的加载不再加入list

	// 开关信息 是否加载更多 是否显示下一页
	private boolean blMore = false;
	// blNext is written by the loading thread: true when the last page had items. It gates both
	// the '更多' row and the result handling, while blMore is set by '更多' so new rows are appended
	// by notifying the adapter.
	private boolean blNext = false;

	// 上下文对象
	private Context mContext = null;

	// Interstitial ad, built once in onCreate; shown on the first back press or when the settings
	// screen returns data, and reloaded when not ready.
	private InterstitialAd interAd = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// mContext must be set before the ad and the adapter are built, since both take it.
		mContext = this;
		// 获取全屏广告对象
		if (interAd == null) {
			interAd = new InterstitialAd(mContext,
					MyAdView.strBAIDUInterstitialID);
		}
		MyAdView.initBAIDUInterstitialAd(interAd);
		// 初始化数据
		initData();
		// 进行讯飞自动更新
		UpdateVersion.updateIFlytekVersion(mContext, updateListener);
		// 进行各种初始化
		agent = new FeedbackAgent(mContext);
		agent.sync();
		// The hour picks the starting meal; the header views and the first fetch all use this same
		// index, which must be 0 to 4.
		iChooseCheck = initTimes();
		imageview_activity_icon.setImageResource(iAllImg[iChooseCheck]);
		textview_activity_main_title.setText(strAllTitle[iChooseCheck]);
		textview_activity_main_time.setText(strAllTime[iChooseCheck]);
		nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The loading animation stays visible until mHandler handles this fetch's result.
		image_activity_main_wait.setVisibility(View.VISIBLE);
		GetWebInfo(strAllHref[iChooseCheck]);
	}

	// Views and listeners are bound first, then the row list and adapter are made. Without an
	// active network it opens the tips screen but still goes on to set up the banner.
	private void initData() {
		// 初始化数据
		initViews();
		list = new ArrayList<HashMap<String, String>>();
		adapter = new MainLoaderAdapter(mContext);

		ConnectivityManager cwjManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = cwjManager.getActiveNetworkInfo();
		if (info == null || !info.isAvailable()) {
			Intent intentWeb = new Intent(mContext, TipsActivity.class);
			startActivity(intentWeb);
		}
		// The banner gets its adapter, indicator and timing before its auto timer is started.
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		viewFlow.setAdapter(new ImageAdapter(mContext));
		viewFlow.setmSideBuffer(3);
		CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
		viewFlow.setFlowIndicator(indic);
		viewFlow.setTimeSpan(4500);
		viewFlow.setSelection(3000); // 设置初始位置
		viewFlow.startAutoFlowTimer(); // 启动自动播放
	}

	// Looks up every view and only then wires the click listeners; initEvents relies on these
	// fields being set.
	private void initViews() {
		imageview_activity_icon = (ImageView) findViewById(R.id.imageview_activity_icon);
		textview_activity_main_title = (TextView) findViewById(R.id.textview_activity_main_title);
		textview_activity_main_time = (TextView) findViewById(R.id.textview_activity_main_time);

		tv_activity_main_sorting = (TextView) findViewById(R.id.tv_activity_main_sorting);
		edt_activity_main_search = (EditText) findViewById(R.id.edt_activity_main_search);
		tv_activity_main_cp_type = (TextView) findViewById(R.id.tv_activity_main_cp_type);
		tv_activity_main_menu_read = (TextView) findViewById(R.id.tv_activity_main_menu_read);
		tv_activity_main_menu_zj = (TextView) findViewById(R.id.tv_activity_main_menu_zj);
		tv_activity_main_menu_cf = (TextView) findViewById(R.id.tv_activity_main_menu_cf);
		tv_activity_main_menu_yq_type = (TextView) findViewById(R.id.tv_activity_main_menu_yq_type);
		tv_activity_main_menu_tj_type = (TextView) findViewById(R.id.tv_activity_main_menu_tj_type);
		tv_activity_main_menu_cp_type = (TextView) findViewById(R.id.tv_activity_main_menu_cp_type);
		tv_activity_main_menu_sc_type = (TextView) findViewById(R.id.tv_activity_main_menu_sc_type);
		tv_activity_main_menu_my = (TextView) findViewById(R.id.tv_activity_main_menu_my);
		tv_activity_main_menu_wsq = (TextView) findViewById(R.id.tv_activity_main_menu_wsq);
		tv_activity_main_menu_feedback = (TextView) findViewById(R.id.tv_activity_main_menu_feedback);
		lv_activity_main = (ListView) findViewById(R.id.lv_activity_main);

		image_activity_main_wait = (GifView) findViewById(R.id.image_activity_main_wait);
		image_activity_main_wait.setGifImage(R.drawable.exp_loading);

		initEvents();
	}

	// One shared listener serves all these views and switches on the view id.
	private void initEvents() {
		ButtonOnclickListener listener = new ButtonOnclickListener();
		imageview_activity_icon.setOnClickListener(listener);

		tv_activity_main_sorting.setOnClickListener(listener);
		edt_activity_main_search.setOnClickListener(listener);
		tv_activity_main_cp_type.setOnClickListener(listener);
		tv_activity_main_menu_read.setOnClickListener(listener);
		tv_activity_main_menu_zj.setOnClickListener(listener);
		tv_activity_main_menu_cf.setOnClickListener(listener);
		tv_activity_main_menu_yq_type.setOnClickListener(listener);
		tv_activity_main_menu_tj_type.setOnClickListener(listener);
		tv_activity_main_menu_cp_type.setOnClickListener(listener);
		tv_activity_main_menu_sc_type.setOnClickListener(listener);
		tv_activity_main_menu_my.setOnClickListener(listener);
		tv_activity_main_menu_wsq.setOnClickListener(listener);
		tv_activity_main_menu_feedback.setOnClickListener(listener);
	}

	/** 创建一个线程获取网页内容的处理 */
	private void GetWebInfo(final String str) {
		// Each call takes a new load number, and its result is applied only if no later call has
		// started. A meal change or a second '更多' press therefore keeps only the newest page.
		// Example: if load 3 finishes after load 4 has begun, its rows are dropped.
		final int iLoadNow = ++iLoad;
		new Thread(new Runnable() {
			Document doc = null;
			List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();// 本页的行，由主线程加入list
			// 网络是否连接
			boolean blWebConnect = false;

			@Override
			public void run() {
				// Fetches with a 9-second timeout; on an IOException doc stays null, and the load
				// is reported as a connection failure.
				try {
					doc = Jsoup.connect(str).userAgent("Mozilla").timeout(9000)
							.get();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (doc == null) {
					blWebConnect = false;
				} else {
					// 获取整体的内容
					Elements elemList = doc.getElementsByClass("list-item");

					// A page with items sets blNext so a '更多' row shows; a page with none clears
					// it, which the handler reads as no further page.
					if (elemList.size() > 0) {
						blNext = true;
						for (int i = 0; i < elemList.size(); i++) {
							// 获取图片
							String strGetImgHref = elemList.get(i)
									.getElementsByTag("img").attr("src");
							// 获取url
							String strGetHref = elemList.get(i)
									.getElementsByClass("ahot").attr("href");
							// Relative links get the site prefix so the row's href is a full URL.
							if (!strGetHref.contains("http://m.haodou.com")) {
								strGetHref = "http://m.haodou.com"
										+ strGetHref;
							}
							// 获取title
							String strGetTitle = elemList.get(i)
									.getElementsByTag("h2").text();
							// 获取操作记录
							String strGetRecord = elemList.get(i)
									.getElementsByTag("p").get(0).text();
							// 获取详细内容
							String strGetContent = elemList.get(i)
									.getElementsByTag("p").get(1).text();

							// Stored as "0" or "1" because rows are string maps; getView compares
							// it with "1".
							String strGetVideo = "0";
							// 获取有无视频
							Elements elemVideo = elemList.get(i)
									.getElementsByClass("span_vedio");
							if (elemVideo.size() > 0) {
								strGetVideo = "1";
							}

							HashMap<String, String> map = new HashMap<String, String>();
							map.put("img", strGetImgHref);
							map.put("title", strGetTitle);
							map.put("href", strGetHref);
							map.put("content", strGetContent);
							map.put("record", strGetRecord);
							map.put("video", strGetVideo);
							rows.add(map);
						}
					} else {
						blNext = false;
					}
					// A page that loaded counts as connected even when it held no items.
					blWebConnect = true;
				}
				// Built here but never queued: the posted runnable hands it straight to the
				// handler on the main thread.
				final Message msg = Message.obtain();
				msg.what = MSG_RESULT;
				msg.obj = blWebConnect;
				// 新行在主线程加入list后随即处理结果，列表内容只在主线程变化
				mHandler.post(new Runnable() {
					public void run() {
						if (iLoadNow != iLoad)
							return;// 之后又开始了新的加载，这一次的结果作废
						list.addAll(rows);
						// dispatchMessage runs handleMessage synchronously, right after the rows
						// are added, so the handler already sees the new list size.
						mHandler.dispatchMessage(msg);
					}
				});
			}
		}).start();
	}

	// Maps the current local hour to a meal index. Traced cases: hours 4 to 10 give 0, 11 to 14
	// give 1, 15 and 16 give 2, 17 to 21 give 3, and 22, 23 and 0 to 3 reach the final else and
	// give 4.
	private int initTimes() {
		/** 获取系统时间 */
		Time t = new Time();
		t.setToNow();
		int iHour = t.hour;
		int iCheck = 0;
		if (iHour >= 4 && iHour <= 10) {
			iCheck = 0;
		} else if (iHour > 10 && iHour <= 14) {
			iCheck = 1;
		} else if (iHour > 14 && iHour <= 16) {
			iCheck = 2;
		} else if (iHour > 16 && iHour <= 21) {
			iCheck = 3;
		} else if (iHour <= 21 && iHour >= 4) {
			iCheck = 1;
		} else {
			iCheck = 4;
		}
		return iCheck;
	}

	// Switches the screen to another meal: updates the header, then starts page 1 of that meal.
	private void initLoadChoose(int iChoose) {
		imageview_activity_icon.setImageResource(iAllImg[iChoose]);
		textview_activity_main_title.setText(strAllTitle[iChoose]);
		textview_activity_main_time.setText(strAllTime[iChoose]);
		// Clears old rows and the page count before fetching the new meal so results from two meals
		// are not mixed and its "更多" asks for its page 2.
		list.clear();
		adapter.notifyDataSetChanged();// 列表已空，告知ListView
		iPage = 1;
		image_activity_main_wait.setVisibility(View.VISIBLE);
		GetWebInfo(strAllHref[iChoose]);
	}

	// 显示单个选择按钮框
	private void singleChoice() {
		// The tapped row is stored in iChooseCheck at once; only 确定 reloads the list, while 取消
		// just closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
				.setTitle("请选择餐别")
				.setIcon(iAllImg[iChooseCheck])
				.setSingleChoiceItems(
						getResources().getStringArray(R.array.main_food_type),
						iChooseCheck, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								iChooseCheck = arg1;
							}
						});
		// Both helpers change the same builder, so the returned value of this call is not needed.
		setPositiveButton(builder);
		setNegativeButton(builder).create().show();
	}

	// Adds a 取消 button whose handler does nothing beyond the dialog closing.
	private AlertDialog.Builder setNegativeButton(AlertDialog.Builder builder) {
		return builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
	}

	private AlertDialog.Builder setPositiveButton(AlertDialog.Builder builder) {
		return builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					// 点确定按钮时加载所选餐别
					@Override
					public void onClick(DialogInterface dialog, int which) {
						initLoadChoose(iChooseCheck);
					}
				});
	}

	// Posts a notification for the first row; tapping it opens InfoActivity with that row's title
	// and href. It returns early when the first title is empty.
	public void foodSend() {
		String str_title_send = list.get(0).get("title");
		if (str_title_send.equals(""))
			return;
		if (strAllTitle[iChooseCheck] == null)
			return;
		/** 以消息通知显示第一条美食 */
		Intent intent = new Intent(mContext, InfoActivity.class);
		intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		Bundle bundle = new Bundle();
		bundle.putString("title", str_title_send);
		bundle.putString("href", list.get(0).get("href"));
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		System.out.println("title(in showNotification) = " + str_title_send);
		intent.putExtras(bundle);
		// A unique action per call makes each intent differ, so getActivity returns a fresh
		// PendingIntent instead of matching an earlier one.
		intent.setAction(String.valueOf(System.currentTimeMillis()));
		PendingIntent pi = PendingIntent.getActivity(mContext, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notify = new Notification.Builder(mContext)
				.setAutoCancel(true).setTicker("有新美食")
				.setSmallIcon(R.drawable.ic_launcher).setContentTitle("美食通知")
				.setContentText(str_title_send)
				.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
				.setContentIntent(pi).build();
		nm.notify(NOTIFICATION_ID, notify);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null)
			return;
		switch (requestCode) {
		case 1:
			MyAdView.showBAIDUInterstitialAD(mContext, interAd);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the two-press exit; false is returned for every key.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			exitBy2Click();
			break;
		}
		return false;
	}

	// isExit is static and marks that a back press happened within the last 2 seconds. A press
	// while it is set finishes the activity and ends the process.
	private void exitBy2Click() {
		if (!isExit) {
			isExit = true;
			// 调用全屏广告对象 如果广告准备好了就显示 如果没准备好就初始化重新加载
			if (interAd.isAdReady()) {
				interAd.showAd((Activity) mContext);
			} else {
				MyAdView.initBAIDUInterstitialAd(interAd);
			}
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			final Timer tExit = new Timer();
			// Runs on the Timer's thread and clears the flag after 2 seconds, so a later press
			// counts as a first press again; the Timer's thread then ends.
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
					tExit.cancel();
				}
			}, 2000);
		} else {
			finish();
			System.exit(0);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// Each case opens one screen. Both type views open the same screen, the settings screen is
	// started with request code 1 for onActivityResult, and feedback opens through the agent.
	private class ButtonOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageview_activity_icon:
				singleChoice();
				break;
			case R.id.tv_activity_main_sorting:
				Intent intentSort = new Intent(mContext, SortActivity.class);
				startActivity(intentSort);
				break;
			case R.id.edt_activity_main_search:
				Intent intentSearch = new Intent(mContext, SearchActivity.class);
				startActivity(intentSearch);
				break;
			case R.id.tv_activity_main_cp_type:
			case R.id.tv_activity_main_menu_cp_type:
				Intent intentCp = new Intent(mContext, TypeActivity.class);
				startActivity(intentCp);
				break;
			case R.id.tv_activity_main_menu_read:
				Intent intentRead = new Intent(mContext, ReadActivity.class);
				startActivity(intentRead);
				break;
			case R.id.tv_activity_main_menu_zj:
				Intent intentAlbum = new Intent(mContext, HotAlbumActivity.class);
				startActivity(intentAlbum);
				break;
			case R.id.tv_activity_main_menu_cf:
				Intent intentKitchen = new Intent(mContext,
						KitchenActivity.class);
				startActivity(intentKitchen);
				break;
			case R.id.tv_activity_main_menu_yq_type:
				Intent intentWoman = new Intent(mContext, WomanActivity.class);
				startActivity(intentWoman);
				break;
			case R.id.tv_activity_main_menu_tj_type:
				Intent intentHot = new Intent(mContext, HotActivity.class);
				startActivity(intentHot);
				break;
			case R.id.tv_activity_main_menu_sc_type:
				Toast.makeText(mContext, "请等待在线更新...", Toast.LENGTH_LONG).show();
				break;
			case R.id.tv_activity_main_menu_my:
				Intent intentMy = new Intent(mContext, LookActivity.class);
				startActivity(intentMy);
				break;
			case R.id.tv_activity_main_menu_wsq:
				Intent intentSetting = new Intent(mContext, SettingActivity.class);
				startActivityForResult(intentSetting, 1);
				break;
			case R.id.tv_activity_main_menu_feedback:
				agent.startFeedbackActivity();
				break;
			default:
				break;
			}
			System.gc();
		}
	}

	// Binds list rows to activity_search_fill views, recycling them through a ViewHolder kept in
	// each view's tag.
	private class MainLoaderAdapter extends BaseAdapter {

		private LayoutInflater mInflater = null;
		private ImageLoader mImageLoader = null;

		private boolean mBusy = false;

		private MainLoaderAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			mImageLoader = new ImageLoader(context);
		}

		@Override
		public int getCount() {
			// Reads the shared list live, which is why every change to list is followed by
			// notifying or setting the adapter.
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself; row data is read from list by index instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder viewHolder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.activity_search_fill,
						null);

				viewHolder = new ViewHolder();
				viewHolder.rl_activity_search_fill = (RelativeLayout) convertView
						.findViewById(R.id.rl_activity_search_fill);
				viewHolder.iv_activity_search_fill = (ImageView) convertView
						.findViewById(R.id.iv_activity_search_fill);
				viewHolder.iv_activity_search_fill_video = (ImageView) convertView
						.findViewById(R.id.iv_activity_search_fill_video);
				viewHolder.tv_activity_search_fill_more = (TextView) convertView
						.findViewById(R.id.tv_activity_search_fill_more);
				viewHolder.tv_activity_search_fill_title = (TextView) convertView
						.findViewById(R.id.tv_activity_search_fill_title);
				viewHolder.tv_activity_search_fill_record = (TextView) convertView
						.findViewById(R.id.tv_activity_search_fill_record);
				viewHolder.tv_activity_search_fill_content = (TextView) convertView
						.findViewById(R.id.tv_activity_search_fill_content);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			String url = list.get(position).get("img").toString();
			// Set before the image load so a recycled view does not keep showing the previous
			// row's picture meanwhile.
			viewHolder.iv_activity_search_fill
					.setImageResource(R.drawable.image_activity_main_daiti);

			// 获取有无视频
			if (list.get(position).get("video").equals("1")) {
				viewHolder.iv_activity_search_fill_video
						.setVisibility(View.VISIBLE);
			} else {
				viewHolder.iv_activity_search_fill_video
						.setVisibility(View.GONE);
			}

			// 空闲时显示文字 忙碌时显示加载提示
			if (!mBusy) {
				// Both branches start the image load; only the text differs, with placeholder text
				// while busy.
				mImageLoader.DisplayImage(url,
						viewHolder.iv_activity_search_fill, false);
				viewHolder.tv_activity_search_fill_title.setText(list
						.get(position).get("title"));
				viewHolder.tv_activity_search_fill_record.setText(list.get(
						position).get("record"));
				viewHolder.tv_activity_search_fill_content.setText(list.get(
						position).get("content"));
			} else {
				mImageLoader.DisplayImage(url,
						viewHolder.iv_activity_search_fill, false);
				viewHolder.tv_activity_search_fill_title.setText("正在加载...");
				viewHolder.tv_activity_search_fill_record.setText("");
				viewHolder.tv_activity_search_fill_content.setText("");
			}

			// 只在最后一项显示“更多”
			if ((list.size() > 0) && (position == list.size() - 1)
					&& (blNext == true)) {
				// Example: with 20 rows and blNext true, only position 19 shows '更多'.
				viewHolder.tv_activity_search_fill_more
						.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_activity_search_fill_more
						.setVisibility(View.GONE);
			}

			// Rows alternate two backgrounds: row 0 gets btn_main_fill, row 1 btn_main_fill_bak,
			// and so on.
			if (position % 2 == 0) {
				viewHolder.rl_activity_search_fill
						.setBackgroundResource(R.drawable.btn_main_fill);
			} else {
				viewHolder.rl_activity_search_fill
						.setBackgroundResource(R.drawable.btn_main_fill_bak);
			}

			// Set on every bind because a recycled view may now stand for another position; the
			// href is read from list when clicked.
			viewHolder.rl_activity_search_fill
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(mContext,
									InfoActivity.class);
							intent.putExtra("href", list.get(position).get(
									"href"));
							startActivity(intent);
							System.gc();
						}
					});

			viewHolder.tv_activity_search_fill_more
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// blMore makes the result step notify the adapter instead of setting
							// it again. iPage already holds the next page because the handler
							// raised it after the last load, so after page 1 this asks for '?p=2'.
							blMore = true;
							String strNextHref = strAllHref[iChooseCheck]
									+ "?p=" + iPage;
							image_activity_main_wait
									.setVisibility(View.VISIBLE);
							GetWebInfo(strNextHref);
						}
					});

			return convertView;
		}

		/**
		 * Caches a row's child views so recycled rows skip findViewById.
		 */
		private final class ViewHolder {
			private RelativeLayout rl_activity_search_fill;
			private ImageView iv_activity_search_fill;
			private ImageView iv_activity_search_fill_video;
			private TextView tv_activity_search_fill_more;
			private TextView tv_activity_search_fill_title;
			private TextView tv_activity_search_fill_record;
			private TextView tv_activity_search_fill_content;
		}
	}

	// Result step on the main thread: it hides the loading animation and opens the tips screen on
	// failure. Otherwise, when the page had items, it shows the rows, notifies for the first row
	// of page 1 and moves iPage on by one.
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_RESULT:
				image_activity_main_wait.setVisibility(View.GONE);
				// msg.obj holds the worker's connection flag, boxed as a Boolean.
				boolean blWebConnect = (Boolean) msg.obj;
				if (blWebConnect == false) {
					Intent intent = new Intent(mContext, TipsActivity.class);
					startActivity(intent);
				} else {
					if (blNext == true) {
						if (blMore == true) {
							adapter.notifyDataSetChanged();
						} else {
							// Without blMore the adapter is attached to the ListView again, which
							// redraws the list from the new contents.
							lv_activity_main.setAdapter(adapter);
						}
						if (iPage == 1) {
							/** Notification 显示消息通知 */
							foodSend();
						}
						iPage++;
					}
				}
				break;
			}
			System.gc();
			super.handleMessage(msg);
		}
	};

	// Message code for load results, set by GetWebInfo and matched here.
	private static final int MSG_RESULT = 0x100;
	// Static, so the flag is shared by every instance of this screen and written from the timer's
	// thread.
	private static Boolean isExit = false;

	private FeedbackAgent agent;
	private static IFlytekUpdateListener updateListener = null;

	/**
	 * ACTIVITY 的生命周期
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Reports resume and pause to the analytics agent in matching pairs.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
