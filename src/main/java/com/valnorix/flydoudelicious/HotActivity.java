/*
 * Shows one category of hot recipes as a paged list scraped from a mobile web page, with banner
 * and interstitial ads and usage analytics around it. GetWebInfo fetches and parses a page on a
 * worker thread into private rows, then posts to the main thread, which appends them to list and
 * runs handleMessage directly. HotLoaderAdapter renders list, and its last row offers a "more"
 * link that loads the next page. The category popup clears the list, resets the paging flags and
 * starts a new load, while the iLoad sequence number discards any results from older loads still
 * in flight.
 */
package com.valnorix.flydoudelicious;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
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
public class HotActivity extends Activity {
	// Rows shown by the adapter, each a map with keys img, title, href, like and author; it is
	// only changed on the main thread.
	private List<HashMap<String, String>> list = null;// HashMap对象
	private HotLoaderAdapter adapter;// 自定义数据适配器
	// False means the next successful result is the first page of a category, so the handler
	// attaches the adapter; true means it only notifies.
	private boolean blMore = false;// 加载更多测试标记
	// Written by the worker thread: true when the last fetched page held at least one row, and it
	// gates both the page increment and the "more" link.
	private boolean blNext = false;// 判断是否下一页
	// The first load uses the bare category address, after which the handler raises this to 2, so
	// the first "more" click requests "?p=2".
	private int iPage = 1;// 加载的页码，默认为1
	// Example: the first load takes number 1, and picking a category starts load 2; when load 1
	// returns, 1 != 2 and its rows are dropped.
	private int iLoad = 0;// 最近一次加载的序号，较早的加载不再加入list
	private int iChoose = 0;// 下拉选择

	private String strHref = "";// 页面地址
	// Indexed by the same position as the R.array.app_hot_type strings in the popup, so both must
	// keep the same length and order.
	private String[] arrTypeHref = { "http://m.haodou.com/recipe/recommend/hot/%E7%83%AD%E9%97%A8%E8%8F%9C%E8%B0%B1",
			"http://m.haodou.com/recipe/recommend/hot/%E7%A7%81%E4%BA%BA%E5%AE%9A%E5%88%B6",
			"http://m.haodou.com/recipe/recommend/hot/%E6%97%B6%E4%BB%A4%E4%BD%B3%E8%82%B4",
			"http://m.haodou.com/recipe/recommend/hot/%E8%BE%BE%E4%BA%BA%E8%8F%9C%E8%B0%B1",
			"http://m.haodou.com/recipe/recommend/hot/%E6%9C%80%E6%96%B0%E8%8F%9C%E8%B0%B1",
			"http://m.haodou.com/recipe/recommend/hot/%E5%BF%AB%E4%B9%90%E7%9A%84%E7%83%98%E7%84%99" };

	private Context mContext = null;// 本类Context
	private BannerView bv = null;
	private InterstitialAD iad = null;

	private Button btn_activity_hot_back;
	private Button btn_activity_hot_search;
	private TextView tv_activity_hot_title;
	private Button btn_activity_hot_choose;
	private ListView lv_activity_hot;
	private GifView image_activity_hot_wait;

	private ImageLoader mImageLoader;//图片异步加载类

	//响应返回信息
	private static final int MSG_RESULT = 0x100;
	// Created in a field initializer on the main thread, so it is bound to the UI looper; results
	// reach it through dispatchMessage called from a posted Runnable.
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
				case MSG_RESULT:
					// The boxed boolean set by the worker: false only when the page could not be
					// fetched.
					final boolean blWebConnect = (Boolean) msg.obj;
					image_activity_hot_wait.setVisibility(View.GONE);
					if (!blWebConnect) {
						Intent intent = new Intent(mContext, TipsActivity.class);
						startActivity(intent);
					} else {
						MyAdView.showGDTInterstitialAD(mContext, iad);
						// An empty page leaves blNext false, so nothing is attached and iPage is
						// not advanced.
						if (blNext) {
							if (blMore) {
								adapter.notifyDataSetChanged();
							} else {
								lv_activity_hot.setAdapter(adapter);
							}

							iPage++;
						}
					}
				break;
			}

			System.gc();
			super.handleMessage(msg);
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hot);
		mContext = this;

		initData();	

		// The banner and interstitial are built only when still null, then handed to MyAdView for
		// setup.
		if (bv == null) {
			// 参数为Activity、广告尺寸、AppId、广告位ID
			bv = new BannerView(this, ADSize.BANNER, MyAdView.strGDTAPPID,
					MyAdView.strGDTBannerPOSID);
		}
		// rl_ad is assigned in initViews, so initData must run before this line.
		MyAdView.initGDTBannerAd(bv, mContext, rl_ad);
		
		if(iad == null){
			iad = new InterstitialAD((Activity) mContext, MyAdView.strGDTAPPID, MyAdView.strGDTInterstitalPOSID);
		}
		MyAdView.initGDTInterstitialAdView(mContext, iad);
		System.gc();
	}

	private RelativeLayout rl_ad;
	// The views must be found before listeners are set and the title is written, and mImageLoader
	// must exist before GetWebInfo, because getView uses it once rows arrive.
	private void initData() {
		strHref = arrTypeHref[iChoose];// 默认分类地址

		list = new ArrayList<HashMap<String, String>>();// 初始化new

		adapter = new HotLoaderAdapter(mContext);

		initViews();
		initEvents();

		tv_activity_hot_title.setText("热门菜谱");

		mImageLoader = new ImageLoader(mContext);

		image_activity_hot_wait.setVisibility(View.VISIBLE);
		GetWebInfo(strHref);
	}

	private void initViews() {
		rl_ad = (RelativeLayout) findViewById(R.id.rl_ad);
		btn_activity_hot_back = (Button) findViewById(R.id.btn_activity_hot_back);
		btn_activity_hot_search = (Button) findViewById(R.id.btn_activity_hot_search);
		tv_activity_hot_title = (TextView) findViewById(R.id.tv_activity_hot_title);
		btn_activity_hot_choose = (Button) findViewById(R.id.btn_activity_hot_choose);
		lv_activity_hot = (ListView) findViewById(R.id.lv_activity_hot);
		image_activity_hot_wait = (GifView) findViewById(R.id.image_activity_hot_wait);
		image_activity_hot_wait.setGifImage(R.drawable.exp_loading);
	}

	private class ButtonClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btn_activity_hot_back:
					finish();
					break;
				case R.id.btn_activity_hot_search:
					Intent intentSearch = new Intent(mContext,
							SearchActivity.class);
					startActivity(intentSearch);
					break;
				// Tapping either the title or the choose button opens the category popup under the
				// tapped view.
				case R.id.tv_activity_hot_title:
				case R.id.btn_activity_hot_choose:
					showMoreWindow(v);
					break;
				default:
					break;
			}

			System.gc();
		}
	}

	private void initEvents() {
		ButtonClickListener listener = new ButtonClickListener();
		btn_activity_hot_back.setOnClickListener(listener);
		btn_activity_hot_search.setOnClickListener(listener);
		btn_activity_hot_choose.setOnClickListener(listener);
		tv_activity_hot_title.setOnClickListener(listener);

	}

	// 获取网页信息
	private void GetWebInfo(final String str) {
		// The pre-increment gives each load a new number that the posted callback compares with
		// iLoad.
		final int iLoadNow = ++iLoad;
		new Thread(new Runnable() {
			Document doc = null;// 初始化new
			// The worker fills only this private list, so list itself is never touched off the
			// main thread.
			List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();// 本页的行，由主线程加入list
			boolean blWebConnect = false;// 网络连接是否有响应

			public void run() {
				try {
					// Runs off the main thread; rows and blNext are filled here before the result
					// is posted.
					doc = Jsoup.connect(str).userAgent("Mozilla")
							.timeout(9000).get();// 设置连接超时，单位是毫秒
				} catch (IOException e) {
					e.printStackTrace();
				}

				// doc stays null when the connect call threw, for example after the 9000 ms
				// timeout, and this is reported as a failed connection.
				if (doc == null) {
					blWebConnect = false;
				} else {					
					Elements elemList = doc.getElementsByClass("coma");// 得到coma类元素
					// A page without "coma" elements counts as connected but ends paging, so no
					// tips screen appears.
					if (elemList.size() > 0) {
						blNext = true;//加载下一页
						for (int i = 0; i < elemList.size(); i++) {
							// Each item takes the src of the first img, the href of the first
							// link, the text of the second em as the like count and the first span
							// as the author.
							String strGetImgHref = elemList.get(i)
									.getElementsByTag("img").get(0).attr("src");// 图片src属性
							String strGetHref = elemList.get(i)
									.getElementsByTag("a").get(0).attr("href");// a标签href属性
							// A relative href is made absolute by prefixing the site root, so
							// InfoActivity always receives a full address.
							if (!strGetHref.contains("http://m.haodou.com")) {
								strGetHref = "http://m.haodou.com" + strGetHref;
							}
							String strGetTitle = elemList.get(i).getElementsByClass("reh2x").text();// 标题
							String strGetLike = elemList.get(i)
									.getElementsByTag("em").get(1).text();// 喜欢人数
							String strGetAuthor = elemList.get(i)
									.getElementsByTag("span").get(0).text();// 作者
							// An empty like text is shown as "0".
							if (strGetLike.equals("") || strGetLike == null) {
								strGetLike = "0";
							}

							HashMap<String, String> map = new HashMap<String, String>();
							map.put("img", strGetImgHref);
							map.put("title", strGetTitle);
							map.put("href", strGetHref);
							map.put("like", strGetLike);
							map.put("author", strGetAuthor);
							rows.add(map);// 加入list
						}
					} else {
						blNext = false;//不加载下一页
					}
					
					blWebConnect = true;
				}

				// The message is delivered by the Runnable below instead of the queue, so
				// handleMessage runs right after the rows are added, in the same main-thread turn.
				final Message msg = Message.obtain();
				msg.what = MSG_RESULT;
				msg.obj = blWebConnect;		
				// 新行在主线程加入list后随即处理结果，列表内容只在主线程变化
				mHandler.post(new Runnable() {
					public void run() {
						if (iLoadNow != iLoad)
							return;// 之后又开始了新的加载，这一次的结果作废
						list.addAll(rows);
						mHandler.dispatchMessage(msg);
					}
				});
			}
		}).start();
	}

	// 自定义适配器
	private class HotLoaderAdapter extends BaseAdapter {
		private LayoutInflater mInflater;// 用于将一个xml布局文件实例化成一个View

		private boolean mBusy = false;// 是否忙

		private HotLoaderAdapter(Context context) {
			mInflater = LayoutInflater.from(context);// 初始化new
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// getItem and getItemId both return the position; row data is read from list directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;			
			// A new row view is inflated and its children are cached in a ViewHolder tag only when
			// no recycled view is offered.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.activity_album_fill,
						null);
				holder = new ViewHolder();
				holder.rl_activity_album_fill = (RelativeLayout) convertView
						.findViewById(R.id.rl_activity_album_fill);
				holder.iv_activity_album_fill = (ImageView) convertView
						.findViewById(R.id.iv_activity_album_fill);
				holder.tv_activity_album_fill_more = (TextView) convertView
						.findViewById(R.id.tv_activity_album_fill_more);				
				holder.tv_activity_album_fill_title = (TextView) convertView
						.findViewById(R.id.tv_activity_album_fill_title);
				holder.tv_activity_album_fill_author = (TextView) convertView
						.findViewById(R.id.tv_activity_album_fill_author);
				holder.tv_activity_album_fill_like = (TextView) convertView
						.findViewById(R.id.tv_activity_album_fill_like);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			final String url = list.get(position).get("img").toString();
			// The placeholder is set first so a recycled row does not keep the previous image
			// while the loader fetches the new one.
			holder.iv_activity_album_fill
					.setImageResource(R.drawable.image_activity_main_daiti);

			// When not busy, the real title, author and like count are shown; otherwise only the
			// image is requested and the texts show a loading state.
			if (!mBusy) {
				mImageLoader.DisplayImage(url,
						holder.iv_activity_album_fill, false);

				holder.tv_activity_album_fill_title.setText(list.get(position)
						.get("title"));
				holder.tv_activity_album_fill_author.setText(list.get(position).get("author"));
				holder.tv_activity_album_fill_like.setText(list.get(position)
						.get("like"));
			} else {
				mImageLoader.DisplayImage(url,
						holder.iv_activity_album_fill, false);

				holder.tv_activity_album_fill_title.setText("正在加载...");
				holder.tv_activity_album_fill_author.setText("");
				holder.tv_activity_album_fill_like.setText("");
			}
			
			// 最后一项且有下一页时显示“更多”
			if (list.size() > 0 && position == list.size() - 1 && blNext) {
				holder.tv_activity_album_fill_more.setVisibility(View.VISIBLE);
			} else {
				holder.tv_activity_album_fill_more.setVisibility(View.GONE);
			}
			
			
			// 单双数颜色区分
			if (position % 2 == 0) {
				holder.rl_activity_album_fill
						.setBackgroundResource(R.drawable.btn_main_fill);
			} else {
				holder.rl_activity_album_fill
						.setBackgroundResource(R.drawable.btn_main_fill_bak);
			}
			
			// The listener is recreated on every bind so the captured position matches the row
			// currently shown in this recycled view.
			holder.rl_activity_album_fill.setOnClickListener(new OnClickListener(){
				public void onClick(View arg0) {
					Intent intent = new Intent(mContext, InfoActivity.class);
					intent.putExtra("href", list.get(position).get("href"));					
					startActivity(intent);
					System.gc();
				}			
			});

			holder.tv_activity_album_fill_more.setOnClickListener(new OnClickListener() {
						public void onClick(View arg0) {
							blMore = true;

							// strHref is the current category, so paging always continues within
							// the category chosen last.
							String strNextHref = strHref + "?p=" + iPage;
							image_activity_hot_wait.setVisibility(View.VISIBLE);
							GetWebInfo(strNextHref);
						}

					});

			return convertView;
		}

		private final class ViewHolder {
			private RelativeLayout rl_activity_album_fill;
			private ImageView iv_activity_album_fill;// 图片展示
			private TextView tv_activity_album_fill_more;
			private TextView tv_activity_album_fill_title;
			private TextView tv_activity_album_fill_author;
			private TextView tv_activity_album_fill_like;
		}
	}

	private PopupWindow pw;
	private View view;
	private ListView lv_activity_choose;
	private ArrayAdapter<String> adapterChoose;

	private void showMoreWindow(View parent) {
		// The content view and its adapter are built once and reused, while a new PopupWindow
		// wraps them on every call.
		if (pw == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.activity_choose, null);
			lv_activity_choose = (ListView) view
					.findViewById(R.id.lv_activity_choose);
			adapterChoose = new ArrayAdapter<String>(mContext,
					R.layout.activity_bigtype_fill, R.id.tv_bigtype_fill, mContext
							.getResources().getStringArray(R.array.app_hot_type));
			lv_activity_choose.setAdapter(adapterChoose);
		}

		pw = new PopupWindow(view, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

		pw.setFocusable(true);
		pw.setOutsideTouchable(true);
		// A background drawable is set so that, together with focus and outside touch, a tap
		// outside the popup dismisses it.
		pw.setBackgroundDrawable(new BitmapDrawable());
		WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		// The offset is derived from the display width and the popup's reported width, to move the
		// drop-down toward the screen center.
		int xPos = windowManager.getDefaultDisplay().getWidth() / 2- pw.getWidth() / 2;	
		 Log.i("coder", "xPos:" + xPos);
		pw.showAsDropDown(parent, xPos, 0);

		lv_activity_choose.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The list is emptied and the ListView notified before the new load, and blMore is
				// reset so the first result of the new category re-attaches the adapter.
				list.clear();
				adapter.notifyDataSetChanged();// 列表已空，告知ListView
				blMore = false;
				blNext = false;
				iPage = 1;
				tv_activity_hot_title.setText(mContext.getResources().getStringArray(R.array.app_hot_type)[arg2]);
				image_activity_hot_wait.setVisibility(View.VISIBLE);
				// arg2 indexes both the title array and arrTypeHref.
				strHref = arrTypeHref[arg2];
				GetWebInfo(strHref);
				
				if(pw != null){
					pw.dismiss();
				}
				System.gc();
			}

		});
	}
	
	@Override
	protected void onDestroy() {
		// The banner is destroyed before the activity's own teardown.
		bv.destroy();
		super.onDestroy();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// The analytics agent gets a resume here and a matching pause in onPause, so each visit is
		// timed.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
