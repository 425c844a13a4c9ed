/*
 * Drives a recipe search screen. Before any search, the list shows saved queries from RecordDB,
 * and tapping one re-runs that stored query; pressing search instead builds, records and loads a
 * query address from the typed or dictated keyword. GetWebInfo fetches and parses a result page on
 * a worker thread, then hands the rows and an optional album summary to mHandler on the main
 * thread. The handler swaps the list over to SearchLoaderAdapter, shows or hides the album card
 * and advances the page counter. The flags blWebConnect, blZj, blNext and blMore carry each load's
 * outcome from worker to handler, and iLoad lets only the newest load touch the list.
 */
package com.valnorix.flydoudelicious;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.ant.liao.GifView;
import com.valnorix.flydoucache.ImageLoader;
import com.valnorix.flydoudata.RecordDB;
import com.valnorix.flydoumethod.MyAdView;
import com.valnorix.flydoumethod.PrintResult;
import com.valnorix.flydoumethod.SetSpeakParam;
import com.valnorix.flydoumethod.ToastView;
import com.valnorix.flydoutips.TipsActivity;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * @描述: 搜索界面
 * 
 */
@SuppressLint({ "HandlerLeak", "InflateParams" })
public class SearchActivity extends Activity {
	// The album card stays hidden until a first result page reports an album.
	private RelativeLayout rl_ad, rl_activity_search_zj;
	private Button btn_activity_search_back, btn_activity_search_search,
			btn_activity_search_voice;

	private ImageView iv_activity_search_zj;
	private TextView tv_activity_search_zj_title, tv_activity_search_zj_record,
			tv_activity_search_zj_content, tv_activity_search_num;
	// Album address and title come from the first result page; clicking the card does nothing
	// while the address is empty.
	private String strZjHref = "", strZjTitle = "";

	private EditText edt_activity_search;
	private ListView lv_activity_search;
	private GifView image_activity_search_wait;
	// Base query address of the current search; paging appends "&p=" plus a page number, so this
	// value must never itself carry a page parameter.
	private String strSearchHref = "";

	private SimpleCursorAdapter adapter_choose;
	private SearchLoaderAdapter adapter = null;
	private List<HashMap<String, String>> list = null;
	// blRecord is true until the first search press and enables re-running saved queries;
	// blWebConnect tells whether the last fetch gave a document; blZj whether the first page had
	// an album; blMore whether the load came from the "more" footer; blNext whether the last page
	// held result items.
	private boolean blWebConnect = false, blZj = false, blMore = false,
			blNext = false, blRecord = true;
	// Next page number to request, reset to 1 per search and incremented by the handler after each
	// page with results; after page one is shown it is 2, so the footer asks for "&p=2".
	private int iPage = 1;
	// Incremented on the main thread by GetWebInfo; each worker keeps its own copy to compare
	// against.
	private int iLoad = 0;// 最近一次加载的序号，较早的加载不再加入list

	JudgeData jd = null;
	private RecordDB recordDB;
	private Cursor myCursor;
	// Activity-level loader used only for the album cover, recreated whenever an album is
	// displayed; the adapter owns a separate one.
	private ImageLoader mImageLoader;

	private SpeechRecognizer mIat;
	private RecognizerDialog mIatDialog;
	// Insertion-ordered so dictation fragments keep their spoken order; cleared on each voice
	// press.
	private HashMap<String, String> mSpeakResults = new LinkedHashMap<String, String>();

	private static final int MSG_RESULT = 256;

	private int ret = 0;

	private boolean isShowDialog;
	private String strBack = "";
	private String strBefore = "";
	private String strLanguage = "";

	private Context mContext = null;
	private BannerView bv = null;
	private InterstitialAD iad = null;

	// initData must run before the ad setup because it looks up rl_ad, and initSpeech must run
	// before any voice press because it creates mIat and mIatDialog.
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		mContext = SearchActivity.this;

		initData();

		// 广点通广告
		if (bv == null)
			bv = new BannerView(this, ADSize.BANNER, MyAdView.strGDTAPPID,
					MyAdView.strGDTBannerPOSID);
		MyAdView.initGDTBannerAd(bv, mContext, rl_ad);
		if (iad == null)
			iad = new InterstitialAD((Activity) mContext,
					MyAdView.strGDTAPPID, MyAdView.strGDTInterstitalPOSID);
		MyAdView.initGDTInterstitialAdView(mContext, iad);

		initSpeech();

		System.gc();
	}

	// Looks up views and wires events first, then opens the saved-query cursor, which stays open
	// for item clicks until onDestroy closes it.
	private void initData() {
		initViews();
		initEvents();

		jd = new JudgeData();
		recordDB = new RecordDB(mContext);
		myCursor = recordDB.select();
		adapter_choose = new SimpleCursorAdapter(mContext,
				R.layout.activity_record_fill, myCursor,
				new String[] { "record_title" },
				new int[] { R.id.tv_record_fill });
		// The list starts on saved queries; the handler later replaces this adapter with the
		// search adapter via setAdapter.
		lv_activity_search.setAdapter(adapter_choose);

		// The list stays empty until a load's rows are added on the main thread;
		// SearchLoaderAdapter reads it directly.
		list = new ArrayList<HashMap<String, String>>();
		adapter = new SearchLoaderAdapter(mContext);

		lv_activity_search
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Taps count only while saved queries are shown; once a search is pressed,
						// positions no longer match the cursor.
						if (blRecord) {
							// Columns 1 and 2 of the selected row are read as title and href.
							myCursor.moveToPosition(arg2);
							String strWillTitle = myCursor.getString(1);
							String strWillhref = myCursor.getString(2);
							// Entries with an empty title or href are ignored.
							if (!strWillTitle.equals("")
									&& !strWillhref.equals("")) {
								image_activity_search_wait
										.setVisibility(View.VISIBLE);
								edt_activity_search.setText(strWillTitle);
								// The stored address becomes the base for paging, so footer loads
								// append page numbers to it.
								strSearchHref = strWillhref;
								GetWebInfo(strWillhref);
							}
						}
					}
				});
	}

	private void initViews() {
		rl_ad = (RelativeLayout) findViewById(R.id.rl_ad);
		rl_activity_search_zj = (RelativeLayout) findViewById(R.id.rl_activity_search_zj);
		iv_activity_search_zj = (ImageView) findViewById(R.id.iv_activity_search_zj);
		tv_activity_search_zj_title = (TextView) findViewById(R.id.tv_activity_search_zj_title);
		tv_activity_search_zj_record = (TextView) findViewById(R.id.tv_activity_search_zj_record);
		tv_activity_search_zj_content = (TextView) findViewById(R.id.tv_activity_search_zj_content);
		tv_activity_search_num = (TextView) findViewById(R.id.tv_activity_search_num);
		btn_activity_search_back = (Button) findViewById(R.id.btn_activity_search_back);
		btn_activity_search_search = (Button) findViewById(R.id.btn_activity_search_search);
		btn_activity_search_voice = (Button) findViewById(R.id.btn_activity_search_voice);
		edt_activity_search = (EditText) findViewById(R.id.edt_activity_search);
		lv_activity_search = (ListView) findViewById(R.id.lv_activity_search);
		image_activity_search_wait = (GifView) findViewById(R.id.image_activity_search_wait);
		image_activity_search_wait.setGifImage(R.drawable.exp_loading);
	}

	private void initEvents() {
		ButtonOnClickListener listener = new ButtonOnClickListener();
		btn_activity_search_back.setOnClickListener(listener);
		btn_activity_search_search.setOnClickListener(listener);
		btn_activity_search_voice.setOnClickListener(listener);
		rl_activity_search_zj.setOnClickListener(listener);
	}

	// One listener serves the three buttons and the album card, dispatching on view id.
	private class ButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_activity_search_back:
				finish();
				break;
			// 搜索
			case R.id.btn_activity_search_search:
				strSearchHref = "";
				String strSearchTitle = edt_activity_search.getText().toString();
				// Only one-character input is rejected: "a" shows a toast, while an empty box
				// passes and searches with an empty keyword.
				if (strSearchTitle != null && !strSearchTitle.equals("")
						&& strSearchTitle.length() <= 1) {
					Toast.makeText(mContext, "抱歉！内容太短", Toast.LENGTH_SHORT)
							.show();
				} else {
					// All per-search state is reset before the new load so album and page values
					// from the previous search do not leak; setting blRecord false ends
					// saved-query taps.
					blRecord = false;
					blMore = false;
					blWebConnect = false;
					blZj = false;
					iPage = 1;
					list.clear();
					// The list is emptied on the main thread before the worker starts, so rows
					// from the previous search are never counted.
					adapter.notifyDataSetChanged();// 列表已空，告知ListView
					try {
						// The keyword is URL-encoded as UTF-8; if encoding throws, strSearchHref
						// stays empty and that empty address is loaded.
						strSearchHref = "http://m.haodou.com/recipe/search?keyword="
								+ URLEncoder.encode(strSearchTitle, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					image_activity_search_wait.setVisibility(View.VISIBLE);
					GetWebInfo(strSearchHref);
					// The query is saved only after the load starts; the already open saved-query
					// cursor is not requeried here.
					recordDB.insert(strSearchTitle, strSearchHref);
				}
				break;
			// 语音
			case R.id.btn_activity_search_voice:
				MyAdView.showGDTInterstitialAD(mContext, iad);

				// The box and accumulated results are cleared so new dictation does not append to
				// earlier text.
				edt_activity_search.setText(null);
				mSpeakResults.clear();

				// SetSpeakParam configures mIat and returns whether the dialog UI should be used.
				isShowDialog = SetSpeakParam.setSpeakParam(mContext,
						isShowDialog, strBack, strBefore, strLanguage,
						mIat);
				if (isShowDialog) {
					mIatDialog.setListener(mRecognizerDialogListener);
					mIatDialog.show();
					ToastView.toastShow(mContext, getString(R.string.text_begin));
				} else {
					// A nonzero return is an error code shown to the user; zero means results will
					// arrive through mRecognizerListener.
					ret = mIat.startListening(mRecognizerListener);
					if (ret != 0) {
						ToastView.toastShow(mContext, "听写失败,错误码：" + ret);
					} else
						ToastView.toastShow(mContext, getString(R.string.text_begin));
				}
				break;
			// 专辑
			case R.id.rl_activity_search_zj:
				if (!strZjHref.equals("")) {
					Intent intentZj = new Intent(mContext, AlbumActivity.class);
					intentZj.putExtra("title", strZjTitle);
					intentZj.putExtra("href", strZjHref);
					startActivity(intentZj);
				}
				break;
			}
			System.gc();
		}
	}

	// 加载数据
	private void GetWebInfo(final String href) {
		// Example: search A takes number 1, and search B pressed before A returns takes 2; when
		// A's result is posted, 1 != 2, so A's rows are dropped.
		final int iLoadNow = ++iLoad;
		new Thread(new Runnable() {
			// Worker-local state: the parsed page, the packed album string and the rows collected
			// off the main thread.
			Document doc = null;
			String strZjAll = "";
			List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();// 本页的行，由主线程加入list

			@Override
			public void run() {
				try {
					// Fetch with a 9 s timeout; an IOException leaves doc null, which is then
					// reported as a connection failure.
					doc = Jsoup.connect(href).userAgent("Mozilla")
							.timeout(9000).get();// 读取网页内容
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (doc == null)
					blWebConnect = false;
				else {
					Element elemSearch = doc
							.getElementById("search_result_box");
					// 专辑
					if (iPage == 1 && elemSearch != null) {
						Elements elemZj = elemSearch
								.getElementsByTag("li");
						if (elemZj.size() > 0) {
							String strGetZjHref = elemZj.get(0)
									.getElementsByClass("ahot")
									.attr("href");
							// The entry counts as an album only when its link contains "/album/".
							if (strGetZjHref.contains("/album/")) {
								Elements elemZjImg = elemZj.get(0)
										.getElementsByTag("img");
								if (elemZjImg.size() > 0) {
									String strGetZjImg = elemZjImg
											.get(0)
											.attr("src");
									String strGetZjNum = elemZj.get(0)
											.getElementsByClass(
													"bottom_transparent")
											.text();
									String strGetZjTitle = elemZj.get(0)
											.getElementsByClass("whsp")
											.get(0).text();
									String strGetZjRecord = elemZj.get(0)
											.getElementsByTag("p").get(0)
											.text();
									String strGetZjContent = elemZj
											.get(0)
											.getElementsByClass("other")
											.text();
									// Relative links get the site root prefixed; links that
									// already contain it are left alone.
									if (!strGetZjHref
											.contains("http://m.haodou.com"))
										strGetZjHref = "http://m.haodou.com"
												+ strGetZjHref;
									// Every field passes through jd.inJudgeData before packing;
									// the handler applies jd.outJudgeData to the text fields and
									// href it displays.
									strGetZjImg = jd
											.inJudgeData(strGetZjImg);
									strGetZjNum = jd
											.inJudgeData(strGetZjNum);
									strGetZjTitle = jd
											.inJudgeData(strGetZjTitle);
									strGetZjRecord = jd
											.inJudgeData(strGetZjRecord);
									strGetZjContent = jd
											.inJudgeData(strGetZjContent);
									strGetZjHref = jd
											.inJudgeData(strGetZjHref);
									// Six fields are joined with "&&&" in the order image, count,
									// title, record, content, href; the handler reads them back by
									// index, so this order must match.
									strZjAll = strGetZjImg + "&&&"
											+ strGetZjNum + "&&&"
											+ strGetZjTitle + "&&&"
											+ strGetZjRecord + "&&&"
											+ strGetZjContent + "&&&"
											+ strGetZjHref;
									blZj = true;
								} else
									blZj = false;
							}
						}
					}
					// 搜索
					// 没有结果的页可能连结果框都没有
					Elements elemList = elemSearch != null ? elemSearch
							.getElementsByClass("list-item") : new Elements();
					// blNext is set whenever the page has any list-item; when false, paging stops
					// and the footer is hidden.
					if (elemList.size() > 0) {
						blNext = true;
						int i = 0;
						// With an album found, index 0 is skipped as the album card.
						if (blZj)
							i = 1;
						for (; i < elemList.size(); i++) {
							String strGetImgHref = elemList.get(i)
									.getElementsByTag("img")
									.attr("src");
							String strGetHref = elemList.get(i)
									.getElementsByClass("ahot")
									.attr("href");
							if (!strGetHref
									.contains("http://m.haodou.com"))
								strGetHref = "http://m.haodou.com"
										+ strGetHref;
							String strGetTitle = elemList.get(i)
									.getElementsByTag("h2").text();
							// Record text comes from the first p element and content from the
							// second.
							String strGetRecord = elemList.get(i)
									.getElementsByTag("p").get(0).text();
							String strGetContent = elemList.get(i)
									.getElementsByTag("p").get(1).text();
							Elements elemVideo = elemList.get(i)
									.getElementsByClass("span_vedio");
							// "1" flags a video entry; the adapter shows the video badge only for
							// "1".
							String strGetVideo = "0";
							if (elemVideo.size() > 0)
								strGetVideo = "1";
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("img", strGetImgHref);
							map.put("title", strGetTitle);
							map.put("href", strGetHref);
							map.put("content", strGetContent);
							map.put("record", strGetRecord);
							map.put("video", strGetVideo);
							// Rows are held locally; only the main-thread runnable adds them to
							// list.
							rows.add(map);
						}
					} else
						blNext = false;
					// Set true for any parsed page, even one with no results, so an empty page
					// shows an empty list instead of the tips screen.
					blWebConnect = true;
				}
				final Message msg = Message.obtain();
				msg.what = MSG_RESULT;
				// Carries the packed album string, which stays empty when no album was found.
				msg.obj = strZjAll;
				// 新行在主线程加入list后随即处理结果，列表内容只在主线程变化
				mHandler.post(new Runnable() {
					public void run() {
						if (iLoadNow != iLoad)
							return;// 之后又开始了新的加载，这一次的结果作废
						list.addAll(rows);
						// dispatchMessage runs handleMessage right away, so the new rows and the
						// handler's reaction happen in one main-thread step.
						mHandler.dispatchMessage(msg);
					}
				});
			}
		}).start();
	}

	// 列表适配器
	private class SearchLoaderAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		/**
		 * The adapter's own loader, separate from the activity's album loader.
		 */
		private ImageLoader mImageLoader;
		private boolean mBusy = false;

		private SearchLoaderAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			mImageLoader = new ImageLoader(context);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the row map.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder = null;

			// A new row view is inflated only when none is recycled; its holder is stored as the
			// tag so later binds skip the lookups.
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
			} else
				viewHolder = (ViewHolder) convertView.getTag();

			String url = list.get(position).get("img").toString();
			// Placeholder set first, so a recycled row never shows the previous row's picture
			// while the new one loads.
			viewHolder.iv_activity_search_fill
					.setImageResource(R.drawable.image_activity_main_daiti);

			if (list.get(position).get("video").equals("1"))
				viewHolder.iv_activity_search_fill_video
						.setVisibility(View.VISIBLE);
			else
				viewHolder.iv_activity_search_fill_video
						.setVisibility(View.GONE);

			// The image is requested either way; when mBusy is set, the title shows loading text
			// and the other fields are blanked.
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

			// The "more" footer appears only on the last row and only while the last page had
			// results; with 10 rows, only position 9 shows it.
			if (list.size() > 0 && position == list.size() - 1 && blNext)
				viewHolder.tv_activity_search_fill_more
						.setVisibility(View.VISIBLE);
			else
				viewHolder.tv_activity_search_fill_more.setVisibility(View.GONE);

			// Even and odd rows get alternating backgrounds.
			if (position % 2 == 0)
				viewHolder.rl_activity_search_fill
						.setBackgroundResource(R.drawable.btn_main_fill);
			else
				viewHolder.rl_activity_search_fill
						.setBackgroundResource(R.drawable.btn_main_fill_bak);

			// Listeners are reattached on every bind so the captured position matches the row
			// after recycling.
			viewHolder.rl_activity_search_fill
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(mContext,
									InfoActivity.class);
							intent.putExtra("href", list.get(position)
									.get("href"));
							startActivity(intent);
							System.gc();
						}
					});

			viewHolder.tv_activity_search_fill_more
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// blMore makes the handler notify the adapter instead of replacing it,
							// which keeps the scroll position; iPage already holds the next page
							// number.
							blMore = true;
							String strNextHref = strSearchHref + "&p="
									+ iPage;
							image_activity_search_wait
									.setVisibility(View.VISIBLE);
							GetWebInfo(strNextHref);
						}
					});

			return convertView;
		}
	}

	private final class ViewHolder {
		private RelativeLayout rl_activity_search_fill;
		private TextView tv_activity_search_fill_more,
				tv_activity_search_fill_title, tv_activity_search_fill_record,
				tv_activity_search_fill_content;
		private ImageView iv_activity_search_fill,
				iv_activity_search_fill_video;
	}

	// Runs on the main thread, invoked directly from the runnable posted by GetWebInfo.
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_RESULT:
				String strZjAll = msg.obj.toString();
				image_activity_search_wait.setVisibility(View.GONE);
				// A failed fetch opens the tips screen instead of touching the list.
				if (!blWebConnect) {
					Intent intent = new Intent(mContext, TipsActivity.class);
					startActivity(intent);
				} else {
					MyAdView.showGDTInterstitialAD(mContext, iad);

					if (blNext) {
						// The album card is filled only from the first page; later pages with blZj
						// still set just keep it visible.
						if (iPage == 1 && blZj) {
							mImageLoader = new ImageLoader(mContext);
							String[] strInfo = strZjAll.split("&&&");
							// String.split drops trailing empty parts, so fewer than six parts
							// leaves the card untouched.
							if (strInfo.length > 5) {
								strZjHref = jd.outJudgeData(strInfo[5]);
								strZjTitle = jd.outJudgeData(strInfo[2]);
								tv_activity_search_zj_title.setText(strZjTitle);
								tv_activity_search_zj_record.setText(jd
										.outJudgeData(strInfo[3]));
								tv_activity_search_zj_content.setText(jd
										.outJudgeData(strInfo[4]));
								tv_activity_search_num.setText(jd
										.outJudgeData(strInfo[1]));
								mImageLoader.DisplayImage(strInfo[0],
										iv_activity_search_zj, false);
								rl_activity_search_zj.setVisibility(View.VISIBLE);
							}
						} else if (blZj)
							rl_activity_search_zj.setVisibility(View.VISIBLE);
						else
							rl_activity_search_zj.setVisibility(View.GONE);

						// The first page replaces the saved-query adapter; later pages only
						// notify.
						if (blMore)
							adapter.notifyDataSetChanged();
						else
							lv_activity_search.setAdapter(adapter);
						// Advances only after a page with results, so a page without results
						// leaves the counter unchanged.
						iPage++;
					} else if (!blMore) {
						// A fresh search with no results hides the album and shows the empty
						// search list in place of saved queries; an empty "more" page changes
						// nothing.
						rl_activity_search_zj.setVisibility(View.GONE);
						lv_activity_search.setAdapter(adapter);
					}
				}
				break;
			}
			System.gc();
			super.handleMessage(msg);
		}
	};

	private void initSpeech() {
		// The utility must be created with the app id before the recognizer and dialog, which
		// share mInitListener.
		SpeechUtility.createUtility(mContext, "appid="
				+ mContext.getString(R.string.app_id));
		mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
		mIatDialog = new RecognizerDialog(mContext, mInitListener);
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed, then the saved-query cursor is closed before its database.
		bv.destroy();
		// 历史记录的游标和数据库也在这里关闭
		myCursor.close();
		recordDB.close();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics resume and pause calls are paired with the lifecycle.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 听写UI监听器
	 */
	private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
		public void onResult(RecognizerResult results, boolean isLast) {
			// Each fragment is merged into the map and written to the search box; the returned map
			// replaces the field.
			mSpeakResults = PrintResult.printResult(results,
					edt_activity_search,
					mSpeakResults);// 显示
		}

		/**
		 * 识别回调错误.
		 */
		public void onError(SpeechError error) {
			ToastView.toastShow(mContext, error.getPlainDescription(true));
		}
	};

	/**
	 * 听写监听器。
	 */
	private RecognizerListener mRecognizerListener = new RecognizerListener() {
		// Used when SetSpeakParam turns the dialog off.
		public void onBeginOfSpeech() {
			ToastView.toastShow(mContext, "开始说话");
		}

		public void onError(SpeechError error) {
			ToastView.toastShow(mContext, error.getPlainDescription(true));
		}

		public void onEndOfSpeech() {
			ToastView.toastShow(mContext, "结束说话");
		}

		public void onResult(RecognizerResult results, boolean isLast) {
			mSpeakResults = PrintResult.printResult(results,
					edt_activity_search,
					mSpeakResults);// 显示
		}

		public void onVolumeChanged(int volume, byte[] data) {
			// A toast is shown on every volume change while speaking.
			ToastView.toastShow(mContext, "当前正在说话，音量大小：" + volume);
		}

		// Other recognizer events are ignored.
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
		}
	};

	/**
	 * 初始化监听器。
	 */
	private InitListener mInitListener = new InitListener() {
		@Override
		public void onInit(int code) {
		}
	};
}
