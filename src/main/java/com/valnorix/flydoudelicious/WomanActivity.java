/*
 * Shows a scraped web article as a list of paragraph rows, each with an optional image, a bold
 * flag and an optional link. initData starts one load, either from an "href" extra (a sub page,
 * chooser hidden) or from a fixed start page (the main page, chooser shown). GetWebInfo parses the
 * page on a worker thread and hands the rows and title back to the main thread through mHandler,
 * where the adapter is attached. The shared list backs WomanLoaderAdapter and changes only on the
 * main thread, and iLoad numbers each load so only the newest result is applied. Picking a
 * category in the popup clears the list and starts a new load, and tapping a row that has a link
 * opens InfoActivity with it.
 */
package com.valnorix.flydoudelicious;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.valnorix.flydoucache.AbstractFileCache;
import com.valnorix.flydoucache.FileCache;
import com.valnorix.flydoucache.ImageLoader;
import com.valnorix.flydoumethod.MyAdView;
import com.valnorix.flydoutips.TipsActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

@SuppressLint({ "HandlerLeak", "InflateParams" })
public class WomanActivity extends Activity {
	// Code for a finished load, sent only from GetWebInfo and handled in mHandler.
	private final static int MSG_RESULT = 0x100;

	// Rows behind the adapter; each map holds the string keys img, href, content and strong ("1"
	// or "0"), with an empty string when the paragraph lacks that part.
	private List<HashMap<String, String>> list = null;
	private int iLoad = 0;// 最近一次加载的序号，较早的加载不再加入list
	private View view;
	private PopupWindow pw;
	private ListView lv_activity_woman;
	private Button btn_activity_woman_back;
	private Button btn_activity_woman_search;
	private Button btn_activity_woman_choose;
	private TextView tv_activity_woman_title;
	private GifView image_activity_woman_wait;

	private WomanLoaderAdapter adapter;
	private ListView lv_activity_choose;
	private ArrayAdapter<String> adapterChoose;
	private Display display;
	// Written by the worker thread just before it posts its result, then read by mHandler to
	// choose between the tips screen and the list.
	private boolean blWebConnect = false;
	// Only when this is 0 does a tap on the chooser button or the title open the category popup.
	private int iPd = 0; // 0:主页 1：子页
	private Context mContext = null;
	private AdView adView = null; // 百度广告条
	private InterstitialAd interAd = null; // 百度插屏广告
	private RelativeLayout rl_ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_woman);
		mContext = this;
		initData();
		// Built after initData, because initViews is what assigns rl_ad.
		adView = new AdView(mContext, MyAdView.strBAIDUBannerID);
		MyAdView.initBAIDUBannerAd(mContext, rl_ad, adView);
		if (interAd == null) {
			interAd = new InterstitialAd(mContext,
					MyAdView.strBAIDUInterstitialID);
		}
		MyAdView.initBAIDUInterstitialAd(interAd);
		System.gc();
	}

	private void initData() {
		initViews();
		initEvents();
		display = this.getWindowManager().getDefaultDisplay();
		list = new ArrayList<HashMap<String, String>>();
		adapter = new WomanLoaderAdapter(mContext);
		image_activity_woman_wait.setVisibility(View.VISIBLE);
		lv_activity_woman
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// A paragraph without an <a> stores an empty href, so tapping its row does
						// nothing.
						String strPostHref = list.get(position).get("href");
						if (!strPostHref.equals("") && strPostHref != null) {
							Intent i = new Intent(mContext, InfoActivity.class);
							i.putExtra("href", strPostHref);
							startActivity(i);
							System.gc();
						}
					}
				});

		// 从首页跳转过来,则不显示切换按钮
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String strHref = extras.getString("href");
			// A link on the mobile host is rewritten to the same path on the group host before it
			// is loaded.
			if (strHref.contains("http://m.haodou.com/")) {
				strHref = strHref.replace("http://m.haodou.com/",
						"http://group.haodou.com/");
			}
			GetWebInfo(strHref);
			btn_activity_woman_choose.setVisibility(View.GONE);
			// Marks a sub page, so taps on the title do not open the popup either.
			iPd = 1;
		} else {
			// 获取所有数据
			GetWebInfo("http://group.haodou.com/topic-277419.html");
			btn_activity_woman_choose.setVisibility(View.VISIBLE);
			iPd = 0;
		}
	}

	private void initViews() {
		rl_ad = (RelativeLayout) findViewById(R.id.rl_ad);
		btn_activity_woman_back = (Button) findViewById(R.id.btn_activity_woman_back);
		btn_activity_woman_search = (Button) findViewById(R.id.btn_activity_woman_search);
		lv_activity_woman = (ListView) findViewById(R.id.lv_activity_woman);
		btn_activity_woman_choose = (Button) findViewById(R.id.btn_activity_woman_choose);
		tv_activity_woman_title = (TextView) findViewById(R.id.tv_activity_woman_title);
		image_activity_woman_wait = (GifView) findViewById(R.id.image_activity_woman_wait);
		image_activity_woman_wait.setGifImage(R.drawable.exp_loading);
	}

	private void initEvents() {
		ButtonOnClickListener bocl = new ButtonOnClickListener();
		btn_activity_woman_back.setOnClickListener(bocl);
		btn_activity_woman_search.setOnClickListener(bocl);
		btn_activity_woman_choose.setOnClickListener(bocl);
		tv_activity_woman_title.setOnClickListener(bocl);
	}

	// Downloads and parses the page on a worker thread, one row per paragraph; the rows join list
	// and MSG_RESULT is handled on the main thread, where the views are touched.
	private void GetWebInfo(final String href) {
		// Each call takes a new number, and the posted runnable compares it with iLoad: if loads 1
		// and 2 both start, load 1 finishes with iLoad at 2 and its rows are dropped.
		final int iLoadNow = ++iLoad;
		new Thread(new Runnable() {
			String strGetTitle = "";
			String strGetContent = "";
			Document doc = null;
			List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();// 本页的行，由主线程加入list

			@Override
			public void run() {
				try {
					// On an IOException doc stays null, which the code below treats as a failed
					// connection.
					doc = Jsoup.connect(href).userAgent("Mozilla")
							.timeout(9000).get(); // 连接地址，伪装成浏览器
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (doc == null) {
					blWebConnect = false;
				} else {
					// Only the first f_article_bg block and its first main_text block are read; if
					// either is missing, rows stays empty but the load still counts as connected,
					// so the title shows over an empty list.
					Elements elemMain = doc.getElementsByClass("f_article_bg");
					if (elemMain != null && elemMain.size() > 0) {
						// 获取标题
						strGetTitle = elemMain.get(0).getElementsByTag("h1")
								.text();
						Elements elemList = elemMain.get(0).getElementsByClass(
								"main_text");
						if (elemList.size() > 0) {
							Elements elemP = elemList.get(0)
									.getElementsByTag("p");
							if (elemP.size() > 0) {
								for (int i = 0; i < elemP.size(); i++) {
									// 获取图片链接
									Elements elemImg = elemP.get(i)
											.getElementsByTag("img");
									String strGetImgHref = "";
									if (elemImg.size() > 0) {
										// Elements.attr returns the value from the first matched
										// element that has the attribute, so only the first image
										// of a paragraph is kept; the same holds for links below.
										strGetImgHref = elemImg.attr("src");
									}
									// 获取文本
									strGetContent = elemP.get(i).text();
									// 段落是否有<strong>
									Elements elemStrong = elemP.get(i)
											.getElementsByTag("strong");
									String strGetStrong = "";
									if (elemStrong.size() > 0) {
										// getView reads this flag to pick the larger, bold black
										// style.
										strGetStrong = "1";
									} else {
										strGetStrong = "0";
									}
									// 区域存在的<a>
									Elements elemA = elemP.get(i)
											.getElementsByTag("a");
									String strGetHref = "";
									if (elemA.size() > 0) {
										strGetHref = elemA.attr("href");
										// Links without a host are relative and get the site
										// root prepended; full links of any host stay.
										if (!strGetHref.startsWith("http")) {
											strGetHref = "http://www.haodou.com"
													+ strGetHref;
										}
									}
									HashMap<String, String> map = new HashMap<String, String>();
									map.put("img", strGetImgHref);
									map.put("href", strGetHref);
									map.put("content", strGetContent);
									map.put("strong", strGetStrong);
									rows.add(map);
								}
							}
						}
					}
				}
				// Set before posting, so mHandler sees this load's outcome.
				blWebConnect = doc != null;
				// Handler传值
				final Message msg = Message.obtain();
				msg.what = MSG_RESULT;
				msg.obj = strGetTitle;
				// 新行在主线程加入list后随即处理结果，列表内容只在主线程变化
				mHandler.post(new Runnable() {
					public void run() {
						if (iLoadNow != iLoad)
							return;// 之后又开始了新的加载，这一次的结果作废
						list.addAll(rows);
						// dispatchMessage calls handleMessage directly on the main thread instead
						// of queueing msg.
						mHandler.dispatchMessage(msg);
					}
				});
			}
		}).start();
	}

	// Runs on the main thread; the adapter is attached only here, after the worker's rows joined
	// list.
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_RESULT: // 得到标题
				String strGetTitle = msg.obj.toString();
				image_activity_woman_wait.setVisibility(View.GONE);

				// On failure the tips screen opens and the ad, title and adapter are skipped,
				// though the wait animation is already hidden.
				if (blWebConnect == false) {
					Intent intent = new Intent(mContext, TipsActivity.class);
					WomanActivity.this.startActivity(intent);
					break;
				}
				// 插屏广告
				MyAdView.showBAIDUInterstitialAD(mContext, interAd);

				tv_activity_woman_title.setText(strGetTitle);
				// The adapter is set again on every result, including reloads started from the
				// popup.
				lv_activity_woman.setAdapter(adapter);
				break;
			}
			System.gc();
			super.handleMessage(msg);
		}
	};

	private void showMoreWindow(View parent) {
		// The popup content and its list are inflated once and reused, but a new PopupWindow wraps
		// them on every show.
		if (pw == null) {
			LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = mInflater.inflate(R.layout.activity_choose, null);
			lv_activity_choose = (ListView) view
					.findViewById(R.id.lv_activity_choose);
			adapterChoose = new ArrayAdapter<String>(mContext,
					R.layout.activity_bigtype_fill, R.id.tv_bigtype_fill,
					mContext.getResources().getStringArray(R.array.app_woman_type));
			lv_activity_choose.setAdapter(adapterChoose);
		}
		pw = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		pw.setFocusable(true);
		pw.setOutsideTouchable(true);
		// The background drawable goes with setOutsideTouchable so that a touch outside the popup
		// closes it.
		pw.setBackgroundDrawable(new BitmapDrawable());
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		// pw.getWidth() returns the WRAP_CONTENT value -2 here, so on a 1080-pixel-wide display
		// xPos is 540 - (-1) = 541.
		int xPos = wm.getDefaultDisplay().getWidth() / 2 - pw.getWidth() / 2;
		Log.i("coder", "xPos:" + xPos);
		pw.showAsDropDown(parent, xPos, 0);

		lv_activity_choose
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// 清空LIST数据
						list.clear();
						adapter.notifyDataSetChanged();// 列表已空，告知ListView
						iPd = 0;
						// The title array and the href array are indexed by the same position, so
						// their entries must stay in the same order.
						tv_activity_woman_title.setText(mContext.getResources().getStringArray(R.array.app_woman_type)[position]);
						image_activity_woman_wait.setVisibility(View.VISIBLE);
						GetWebInfo(mContext.getResources().getStringArray(
								R.array.app_woman_type_href)[position]);
						if (pw != null) {
							pw.dismiss();
						}
						System.gc();
					}
				});
	}

	private final class WomanLoaderAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ImageLoader mImageLoader;
		private boolean mBusy = false;

		private WomanLoaderAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			mImageLoader = new ImageLoader(context);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.activity_woman_fill,
						null);
				viewHolder = new ViewHolder();
				viewHolder.iv_woman_fill = (ImageView) convertView
						.findViewById(R.id.iv_woman_fill);
				viewHolder.tv_woman_fill = (TextView) convertView
						.findViewById(R.id.tv_woman_fill);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			String url = list.get(position).get("img");
			// 获得图片比例
			double dScale = getImgScale(url);

			String strStrong = list.get(position).get("strong");
			TextPaint tp = viewHolder.tv_woman_fill.getPaint();
			// Every branch sets size, color and bold, because a recycled view may still carry the
			// other style.
			if (strStrong.equals("1")) {
				viewHolder.tv_woman_fill.setTextSize(20.0f);
				viewHolder.tv_woman_fill
						.setTextColor(getResources().getColor(R.color.c_black));
				tp.setFakeBoldText(true);
			} else {
				viewHolder.tv_woman_fill.setTextSize(18.0f);
				viewHolder.tv_woman_fill
						.setTextColor(getResources().getColor(R.color.c_info_c));
				tp.setFakeBoldText(false);
			}

			// The image is requested either way; only the text switches to a loading placeholder
			// while mBusy is set.
			if (!mBusy) {
				mImageLoader.DisplayImage(url, viewHolder.iv_woman_fill, false);
				viewHolder.tv_woman_fill.setText(list.get(position).get(
						"content"));
			} else {
				mImageLoader.DisplayImage(url, viewHolder.iv_woman_fill, false);
				viewHolder.tv_woman_fill.setText("正在加载...");
			}

			RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) viewHolder.iv_woman_fill
					.getLayoutParams();
			// A row with an image spans the full display width, and its height follows the ratio:
			// width 1080 with an 800x400 image gives a scale of 2.0 and a height of 540.
			if (!url.equals("")) {
				viewHolder.iv_woman_fill
						.setImageResource(R.drawable.image_activity_main_daiti);
				linearParams.width = display.getWidth();
				linearParams.height = (int) (display.getWidth() / dScale);
				viewHolder.iv_woman_fill.setLayoutParams(linearParams);
			} else {
				// 无图片时尺寸设置为0
				viewHolder.iv_woman_fill.setImageResource(R.color.view_bg);
				// A recycled view must be shrunk back to zero size so that text-only rows reserve
				// no image space.
				linearParams.width = 0;
				linearParams.height = 0;
				viewHolder.iv_woman_fill.setLayoutParams(linearParams);
			}
			return convertView;
		}
	}

	private final class ViewHolder {
		private ImageView iv_woman_fill;
		private TextView tv_woman_fill;
	}

	// Decodes only the bounds of the cached file (inJustDecodeBounds) and returns width divided by
	// height, keeping 1.0 if opening or reading the file throws.
	private double getImgScale(String url) {
		double dScale = 1.0;
		try {
			AbstractFileCache fileCache = new FileCache(mContext);
			File file = fileCache.getFile(url);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(file);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			dScale = (double) options.outWidth / options.outHeight;
		} catch (IOException e1) {
		}
		return dScale;
	}

	private class ButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_activity_woman_back:
				finish();
				break;
			case R.id.btn_activity_woman_search:
				Intent intentSearch = new Intent(mContext, SearchActivity.class);
				WomanActivity.this.startActivity(intentSearch);
				break;
			case R.id.btn_activity_woman_choose:
			// The chooser button and the title share one action, still gated by iPd.
			case R.id.tv_activity_woman_title:
				if (iPd == 0) {
					showMoreWindow(v);
				}
				break;
			}
			System.gc();
		}
	}

	@Override
	protected void onDestroy() {
		 // Releases the banner created in onCreate.
		 adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each analytics resume call here has a matching pause call in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
