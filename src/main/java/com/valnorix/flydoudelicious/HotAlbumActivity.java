/*
 * Shows a paged list of recipe albums scraped from a mobile web page, with banner and interstitial
 * ads and analytics session tracking. initData starts GetWebInfo for the first page. A worker
 * thread parses each album entry into a map and posts the rows back to the main thread. There they
 * are appended to the shared list and handed to mHandler, which hides the loading animation and
 * either attaches the adapter or refreshes it. Tapping the "more" view on the last row loads the
 * next page. The iLoad counter discards results from loads that a newer one has superseded.
 */
package com.valnorix.flydoudelicious;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.valnorix.flydoucache.ImageLoader;
import com.valnorix.flydoumethod.MyAdView;
import com.valnorix.flydoutips.TipsActivity;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

@SuppressLint({ "HandlerLeak", "InflateParams" })
public class HotAlbumActivity extends Activity {
	private Button btn_activity_hotalbum_back, btn_activity_hotalbum_search;
	private ListView lv_activity_hotalbum;
	private GifView image_activity_hotalbum_wait;
	private RelativeLayout rl_ad;

	// 自定义变量------------------------------------------------------------------------
	private String strHref = "";
	// Rows shown by the adapter, one map per album with keys img, title, href, content and record;
	// rows are appended only on the main thread.
	private List<HashMap<String, String>> list = null;
	// Stays false until the user first taps "more"; the handler then refreshes the attached
	// adapter instead of attaching it.
	private boolean blMore = false;
	// Set by the worker thread: true when the last fetched page had album entries, which shows the
	// "more" view on the final row.
	private boolean blNext = false;
	private HotAlbumLoaderAdapter adapter;
	// Next page number to request; the first load uses the bare URL, so after it succeeds iPage is
	// 2 and the first "more" tap requests "?p=2".
	private int iPage = 1;
	private int iLoad = 0;// 最近一次加载的序号，较早的加载不再加入list
	private Context mContext = null;
	private BannerView bv = null;
	private InterstitialAD iad = null;

	// 消息变量--------------------------------------------------------------------------
	private static final int MSG_RESULT = 0x100;
	// Created on the main thread, so it runs there; results reach it through dispatchMessage from
	// a posted runnable, not through sendMessage.
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_RESULT:
				boolean blWebConnect = (Boolean) msg.obj;
				image_activity_hotalbum_wait.setVisibility(View.GONE);
				// On failure no rows were added and iPage does not advance, so tapping "more"
				// again requests the same page.
				if (!blWebConnect) {
					Intent intent = new Intent(mContext, TipsActivity.class);
					startActivity(intent);
				} else {
					MyAdView.showGDTInterstitialAD(mContext, iad);
					// The first successful load attaches the adapter; later loads only notify it,
					// so the list keeps its scroll position.
					if (blMore) {
						adapter.notifyDataSetChanged();
					} else {
						lv_activity_hotalbum.setAdapter(adapter);
					}
					// Advanced only after a successful load, even one that returned no entries.
					iPage++;
				}
				break;
			}
			System.gc();
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotalbum);
		mContext = this;
		initData();

		// 广点通的横幅广告
		if (bv == null) {
			bv = new BannerView(this, ADSize.BANNER, MyAdView.strGDTAPPID,
					MyAdView.strGDTBannerPOSID);
		}
		MyAdView.initGDTBannerAd(bv, mContext, rl_ad);

		if (iad == null) {
			iad = new InterstitialAD((Activity) mContext,
					MyAdView.strGDTAPPID, MyAdView.strGDTInterstitalPOSID);
		}
		MyAdView.initGDTInterstitialAdView(mContext, iad);
		System.gc();
	}

	private void initData() {
		initViews();
		initEvents();
		// Base listing URL; page queries are appended to it by the "more" handler.
		strHref = "http://m.haodou.com/recipe/album/";
		list = new ArrayList<HashMap<String, String>>();
		adapter = new HotAlbumLoaderAdapter(mContext);
		// The loading animation stays visible until the handler receives this load's result.
		image_activity_hotalbum_wait.setVisibility(View.VISIBLE);
		GetWebInfo(strHref);
	}

	private void initViews() {
		rl_ad = (RelativeLayout) findViewById(R.id.rl_ad);
		btn_activity_hotalbum_back = (Button) findViewById(R.id.btn_activity_hotalbum_back);
		btn_activity_hotalbum_search = (Button) findViewById(R.id.btn_activity_hotalbum_search);
		lv_activity_hotalbum = (ListView) findViewById(R.id.lv_activity_hotalbum);
		image_activity_hotalbum_wait = (GifView) findViewById(R.id.image_activity_hotalbum_wait);
		image_activity_hotalbum_wait.setGifImage(R.drawable.exp_loading);
	}

	private void initEvents() {
		ButtonOnClickListener listener = new ButtonOnClickListener();
		btn_activity_hotalbum_back.setOnClickListener(listener);
		btn_activity_hotalbum_search.setOnClickListener(listener);
	}

	private void GetWebInfo(final String strUrl) {
		// Each call takes a new sequence number; e.g. if two "more" taps start loads 2 and 3, the
		// rows of load 2 are dropped when they arrive, because iLoad is already 3.
		final int iLoadNow = ++iLoad;
		new Thread(new Runnable() {
			Document doc = null;
			// Rows for this page only, collected off the main thread so the shared list is not
			// touched here.
			List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();// 本页的行，由主线程加入list
			boolean blWebConnect = false;

			@Override
			public void run() {
				try {
					// A 9-second timeout; any IOException leaves doc null, which is reported as a
					// failed connection.
					doc = Jsoup.connect(strUrl).userAgent("Mozilla")
							.timeout(9000).get();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (doc == null) {
					blWebConnect = false;
				} else {
					// Each element with class "list_item" is one album entry.
					Elements elemList = doc.getElementsByClass("list_item");
					// A page with no entries clears blNext, so the "more" view is hidden on the
					// last row.
					if (elemList.size() > 0) {
						blNext = true;
						for (int i = 0; i < elemList.size(); i++) {
							String strGetImgHref = elemList.get(i)
									.getElementsByTag("img").attr("src");
							String strGetHref = elemList.get(i)
									.getElementsByClass("ahot").attr("href");
							// Relative links get the site host prefixed so AlbumActivity receives
							// an absolute URL.
							if (!strGetHref.contains("http://m.haodou.com")) {
								strGetHref = "http://m.haodou.com"
										+ strGetHref;
							}
							String strGetTitle = elemList.get(i)
									.getElementsByTag("h2").text();
							// The first paragraph of an entry is taken as its record text and the
							// second as its description.
							String strGetRecord = elemList.get(i)
									.getElementsByTag("p").get(0).text();
							String strGetContent = elemList.get(i)
									.getElementsByTag("p").get(1).text();
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("img", strGetImgHref);
							map.put("title", strGetTitle);
							map.put("href", strGetHref);
							map.put("content", strGetContent);
							map.put("record", strGetRecord);
							rows.add(map);
						}
					} else {
						blNext = false;
					}
					// Any parsed page counts as a successful connection, even one with zero
					// entries.
					blWebConnect = true;
				}
				final Message msg = Message.obtain();
				msg.what = MSG_RESULT;
				msg.obj = blWebConnect;
				// 新行在主线程加入list后随即处理结果，列表内容只在主线程变化
				mHandler.post(new Runnable() {
					public void run() {
						if (iLoadNow != iLoad)
							return;// 之后又开始了新的加载，这一次的结果作废
						list.addAll(rows);
						// Calls handleMessage synchronously inside this runnable instead of
						// queueing the message.
						mHandler.dispatchMessage(msg);
					}
				});
			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		// The banner is always created in onCreate, so it is non-null here.
		bv.destroy();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics session tracking is paired with the onPause call below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	// 按钮监听类------------------------------------------------------------------------
	private class ButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_activity_hotalbum_back:
				finish();
				break;
			case R.id.btn_activity_hotalbum_search:
				Intent intentSearch = new Intent(mContext, SearchActivity.class);
				startActivity(intentSearch);
				break;
			}
			// Runs for every click, including ids that match no case.
			System.gc();
		}
	}

	// 自定义ListView的Adapter-------------------------------------------------------------------
	private class HotAlbumLoaderAdapter extends BaseAdapter {
		private ImageLoader mImageLoader;
		private LayoutInflater mInflater;
		private boolean mBusy = false;

		private HotAlbumLoaderAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			mImageLoader = new ImageLoader(context);
		}

		@Override
		public int getCount() {
			// Zero until the first load succeeds; the adapter is attached only after that load
			// anyway.
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the row map; callers read rows from list directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder;
			// Inflated rows are reused through the ViewHolder tag, so every field below must be
			// reset on each bind.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.activity_search_fill,
						null);
				viewHolder = new ViewHolder();
				viewHolder.rl_activity_search_fill = (RelativeLayout) convertView
						.findViewById(R.id.rl_activity_search_fill);
				viewHolder.iv_activity_search_fill = (ImageView) convertView
						.findViewById(R.id.iv_activity_search_fill);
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
			viewHolder.iv_activity_search_fill
					.setImageResource(R.drawable.image_activity_main_daiti);
			if (!mBusy) {
				mImageLoader.DisplayImage(url,
						viewHolder.iv_activity_search_fill, false);
				viewHolder.tv_activity_search_fill_title.setText(list
						.get(position).get("title"));
				viewHolder.tv_activity_search_fill_record.setText(list
						.get(position).get("record"));
				viewHolder.tv_activity_search_fill_content.setText(list
						.get(position).get("content"));
			} else {
				mImageLoader.DisplayImage(url,
						viewHolder.iv_activity_search_fill, false);
				viewHolder.tv_activity_search_fill_title.setText("正在加载...");
				viewHolder.tv_activity_search_fill_record.setText("");
				viewHolder.tv_activity_search_fill_content.setText("");
			}
			// Only the last row shows "more", and only while blNext holds; e.g. with 20 rows it
			// appears at position 19.
			if (list.size() > 0 && position == list.size() - 1 && blNext) {
				viewHolder.tv_activity_search_fill_more
						.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_activity_search_fill_more.setVisibility(View.GONE);
			}
			// Even positions get one background and odd positions the other, giving alternating
			// row shades.
			if (position % 2 == 0) {
				viewHolder.rl_activity_search_fill
						.setBackgroundResource(R.drawable.btn_main_fill);
			} else {
				viewHolder.rl_activity_search_fill
						.setBackgroundResource(R.drawable.btn_main_fill_bak);
			}
			viewHolder.rl_activity_search_fill
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(mContext,
									AlbumActivity.class);
							intent.putExtra("title", list.get(position).get(
									"title"));
							intent.putExtra("href", list.get(position)
									.get("href"));
							startActivity(intent);
							System.gc();
						}
					});
			viewHolder.tv_activity_search_fill_more
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// Marks later results as additions, so the handler notifies the
							// adapter instead of replacing it.
							blMore = true;
							String strNextHref = strHref + "?p=" + iPage;
							image_activity_hotalbum_wait
									.setVisibility(View.VISIBLE);
							GetWebInfo(strNextHref);
						}
					});
			return convertView;
		}

		private final class ViewHolder {
			private RelativeLayout rl_activity_search_fill;
			private ImageView iv_activity_search_fill;
			private TextView tv_activity_search_fill_more,
					tv_activity_search_fill_title,
					tv_activity_search_fill_record,
					tv_activity_search_fill_content;
		}
	}

}
