/*
 * Shows a paged list of topics scraped from a mobile web page, with a popup menu of categories
 * that restarts the list from page 1. strHref, iPage, blMore and blNext carry the paging state
 * between the category menu, the adapter's "more" label and mHandler. Every call to GetWebInfo
 * takes a new load number, and only the newest load's rows reach list. Banner and interstitial ads
 * are set up in onCreate, and the analytics SDK is told of each resume and pause.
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
import com.valnorix.flydoucache.ImageLoader;
import com.valnorix.flydoumethod.MyAdView;
import com.valnorix.flydoutips.TipsActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Lists topics scraped from a web page. A worker thread parses each page, and on the main thread its
 * rows join list and mHandler applies the result, either by binding the adapter or by refreshing it.
 */
@SuppressLint({ "HandlerLeak", "InflateParams" })
public class KitchenActivity extends Activity {
	
	private RelativeLayout rl_ad = null;
	private Button btn_activity_kitchen_back = null;
	private Button btn_activity_kitchen_search = null;//搜索...
	private ListView lv_activity_kitchen = null;
	private Button btn_activity_kitchen_choose = null;//...选择菜单
	
	private PopupWindow pw = null;
	private View view = null;// PopupWindow菜单内容
	private ListView lv_activity_choose = null;
	private ArrayAdapter<String> adapterChoose = null;
	
	// Address of the current category without a page parameter: the base list, or after a menu
	// pick the list with ?tagid=N. The "more" label appends the page number to it.
	private String strHref = "";
	private TextView tv_activity_kitchen_title = null;
	// Filled on the main thread with the rows GetWebInfo's worker parsed. Read by kitchenLoaderAdapter and the row click
	// handlers. Keys are img, title, href, content and record.
	private List<HashMap<String, String>> list = null;
	private kitchenLoaderAdapter adapter = null;
	// Set by the "more" label and cleared by a menu pick. When true, mHandler refreshes the
	// adapter that is already bound; otherwise it binds the adapter anew.
	private boolean blMore = false;
	// Written by the worker thread: true when the last parsed page had at least one li item, false
	// when it had none. It is left as it was when the page lacked more_container or could not be
	// fetched.
	private boolean blNext = false;
	// Number of the next page to request. It starts at 1, rises by one after each current load
	// that connected, and returns to 1 on a menu pick, so the first "more" tap asks for p=2.
	private int iPage = 1;
	private int iLoad = 0;// 最近一次加载的序号，较早的加载不再加入list
	private GifView image_activity_kitchen_wait = null;
	
	private Context mContext = null;
	private AdView adView = null;
	private InterstitialAd interAd = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kitchen);
		
		mContext = this;
		initData();//初始化数据
		
		adView = new AdView(mContext, MyAdView.strBAIDUBannerID);
		MyAdView.initBAIDUBannerAd(mContext, rl_ad, adView);
		if (interAd == null) { 
			interAd = new InterstitialAd(mContext, MyAdView.strBAIDUInterstitialID);
		}
		MyAdView.initBAIDUInterstitialAd(interAd);
		
		System.gc();
	}

	/**
	 * @Description 初始化数据 
	 */
	private void initData() {

		initViews();//初始化Views
		initEvents();//初始化Events
		
		strHref = "http://m.haodou.com/topic/wikiList";
		// list and adapter must exist before GetWebInfo runs, because its main-thread callback
		// adds to list and binds adapter.
		list = new ArrayList<HashMap<String, String>>();
		adapter = new kitchenLoaderAdapter(mContext);
		tv_activity_kitchen_title.setText("全部");
		image_activity_kitchen_wait.setVisibility(View.VISIBLE);
		
		GetWebInfo(strHref);//获取网页内容	
	}

	/**
	 * @Description 初始化Views 
	 */
	private void initViews() {
		
		rl_ad = (RelativeLayout) findViewById(R.id.rl_ad);
		btn_activity_kitchen_back = (Button) findViewById(R.id.btn_activity_kitchen_back);
		btn_activity_kitchen_search = (Button) findViewById(R.id.btn_activity_kitchen_search);
		lv_activity_kitchen = (ListView) findViewById(R.id.lv_activity_kitchen);
		btn_activity_kitchen_choose = (Button) findViewById(R.id.btn_activity_kitchen_choose);
		tv_activity_kitchen_title = (TextView) findViewById(R.id.tv_activity_kitchen_title);
		image_activity_kitchen_wait = (GifView) findViewById(R.id.image_activity_kitchen_wait);
		image_activity_kitchen_wait.setGifImage(R.drawable.exp_loading);//添加GIF图片
	}
	
	/**
	 * @Description 初始化Events 
	 */
	private void initEvents() {
		
		ButtonOnClickListener listener = new ButtonOnClickListener();
		btn_activity_kitchen_back.setOnClickListener(listener);
		btn_activity_kitchen_search.setOnClickListener(listener);
		btn_activity_kitchen_choose.setOnClickListener(listener);
		tv_activity_kitchen_title.setOnClickListener(listener);
	}
	
	/**
	 * @Description 获取网页内容
	 * @param url 地址
	 */
	private void GetWebInfo(final String url) {
		// The load number is taken on the main thread and captured by the worker, so its result
		// can be dropped if another call has run since, e.g. when a category is picked while a
		// page is still loading.
		final int iLoadNow = ++iLoad;
		
		new Thread(new Runnable() {

			Document doc = null;
			List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();// 本页的行，由主线程加入list
			boolean blWebConnect = false;//判断是否能连接
			
			@Override
			public void run() {
				
				try {
					//获取整个网页
					doc = Jsoup.connect(url).userAgent("Mozilla").timeout(9000).get();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				// doc stays null only after an IOException, including the 9-second timeout. Any
				// fetched page, even one without topics, counts as connected.
				if (doc == null) {
					
					blWebConnect = false;
				} else {
					
					blWebConnect = true;
					//获取主要数据区域内容
					Element elemMain = doc.getElementById("more_container");
					// A page without more_container is still reported as connected, but it yields
					// no rows.
					if (elemMain != null) {
						
						Elements elemList = elemMain.getElementsByTag("li");
						if (elemList.size() > 0) {
							
							blNext = true;
							for (int i = 0; i < elemList.size(); i++) {
								
								//获取图片地址链接
								String strGetImgHref = elemList.get(i).getElementsByTag("img").attr("src");
								//获取详细页链接
								String strGetHref = elemList.get(i).getElementsByClass("ahot").attr("href");
								// Links that lack the first host string get the group host
								// prepended, so a path such as /topic/42 becomes a full address on
								// that host.
								if (!strGetHref.contains("http://m.haodou.com")) {
									
									strGetHref = "http://group.haodou.com" + strGetHref;
								}
								//获取标题
								String strGetTitle = elemList.get(i).getElementsByTag("h2").text();
								//获取用户,评论,收藏
								String strGetRecord = elemList.get(i).getElementsByTag("p").get(0).text();
								//获取内容描述
								String strGetContent = elemList.get(i).getElementsByTag("p").get(1).text();
								
								HashMap<String, String> map = new HashMap<String, String>();
								//保存获取到的内容
								map.put("img", strGetImgHref);
								map.put("title", strGetTitle);
								map.put("href", strGetHref);
								map.put("content", strGetContent);
								map.put("record", strGetRecord);
								//将内容保存到列表
								rows.add(map);
							}
						} else {
							
							blNext = false;
						}
					}
				}
				//发送消息
				final Message msg = Message.obtain();
				msg.what = MSG_RESULT;
				// The connection flag travels boxed in obj and is unboxed in handleMessage.
				msg.obj = blWebConnect;
				// 新行在主线程加入list后随即处理结果，列表内容只在主线程变化
				mHandler.post(new Runnable() {
					public void run() {
						if (iLoadNow != iLoad)
							return;// 之后又开始了新的加载，这一次的结果作废
						list.addAll(rows);
						// dispatchMessage runs handleMessage at once within this main-thread call,
						// so the adapter is bound or refreshed in the same step that adds the
						// rows.
						mHandler.dispatchMessage(msg);
					}
				});
			}
		}).start();
	}
	
	//监听按钮类
	private class ButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			
			case R.id.btn_activity_kitchen_back://返回按钮
				
				finish();
				break;				
			case R.id.btn_activity_kitchen_search://搜索
				
				//跳转搜索页面
				Intent intentSearch = new Intent(mContext, SearchActivity.class);
				startActivity(intentSearch);
				break;
			case R.id.btn_activity_kitchen_choose:
			// The title text and the choose button both open the same category menu.
			case R.id.tv_activity_kitchen_title:
				
				showMoreWindow(v);
				break;
			}
			
			System.gc();
		}	
	}
	
	/**
	 * @Description 展开PopupWindow菜单
	 * @param parent
	 */
	private void showMoreWindow(View parent) {

		// The menu's view, list and adapter are built once and reused, while the PopupWindow
		// itself is created anew on each call.
		if (pw == null) {

			LayoutInflater systemService = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent because the view becomes the popup's content.
			view = systemService.inflate(R.layout.activity_choose, null);

			lv_activity_choose = (ListView) view.findViewById(R.id.lv_activity_choose);

			adapterChoose = new ArrayAdapter<String>(mContext, R.layout.activity_bigtype_fill, R.id.tv_bigtype_fill, mContext.getResources().getStringArray(R.array.app_kitchen_type));
			lv_activity_choose.setAdapter(adapterChoose);
		}

		// view,宽度,高度
		pw = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		pw.setFocusable(true);// 如果不设置，PopupWindow中的ListView无法点击
		pw.setOutsideTouchable(true);// 触摸popupwindow外部，popupwindow消失。这个要求你的popupwindow要有背景图片才可以成功
		pw.setBackgroundDrawable(new BitmapDrawable());// 如果不设置背景，PopupWindow中的ListView无法点击

		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int xPos = manager.getDefaultDisplay().getWidth() / 2 - pw.getWidth() / 2;
		Log.i("coder", "xPos:" + xPos);
		// parent 是参照的上级菜单
		pw.showAsDropDown(parent, xPos, 0);
		
		//为lv_activity_choose设置监听器
		lv_activity_choose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			// Set again on every call, replacing the previous listener. The tapped position is
			// used both as the index into app_kitchen_type for the title and as the tagid, so
			// position 2 loads wikiList?tagid=2.
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				
				//清除list中所有的空间
				list.clear();
				adapter.notifyDataSetChanged();// 列表已空，告知ListView
				// Resetting paging makes the coming result bind the adapter anew and restarts page
				// numbering at 1.
				blMore = false;
				blNext = false;
				iPage = 1;
				tv_activity_kitchen_title.setText(mContext.getResources().getStringArray(R.array.app_kitchen_type)[arg2]);
				image_activity_kitchen_wait.setVisibility(View.VISIBLE);
				strHref = "http://m.haodou.com/topic/wikiList?tagid=" + arg2;
				// GetWebInfo bumps iLoad, so rows from a load still running for the old category
				// are dropped.
				GetWebInfo(strHref);//获取网页内容
				
				if (pw != null) {
					
					pw.dismiss();
				}
				
				System.gc();
			}
		});
	}
	
	//listview填充类
	private class kitchenLoaderAdapter extends BaseAdapter {

		/**
		 * The adapter reads the activity's list directly, so it must be notified or rebound on the
		 * main thread after list changes.
		 */
		private LayoutInflater mInflater;
		private ImageLoader mImageLoader;
		private boolean mBusy = false;		

		private kitchenLoaderAdapter(Context context) {
			super();
			this.mInflater = LayoutInflater.from(context);
			this.mImageLoader = new ImageLoader(context);

		}

		@Override
		public int getCount() {
			
			return list.size();
		}

		/**
		 * Returns the boxed position rather than the row map; callers read list by position
		 * instead.
		 */
		@Override
		public Object getItem(final int position) {
			
			return position;
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			ViewHolder viewHolder = null;
			if (convertView == null) {
				
				// Views are inflated only when no recycled row is offered; the holder caches the
				// lookups in the view's tag.
				convertView = mInflater.inflate(R.layout.activity_search_fill, null);
				viewHolder = new ViewHolder();

				viewHolder.rl_activity_search_fill = (RelativeLayout) convertView.findViewById(R.id.rl_activity_search_fill);
				viewHolder.iv_activity_search_fill = (ImageView) convertView.findViewById(R.id.iv_activity_search_fill);
				viewHolder.tv_activity_search_fill_more = (TextView) convertView.findViewById(R.id.tv_activity_search_fill_more);
				
				viewHolder.tv_activity_search_fill_title = (TextView) convertView.findViewById(R.id.tv_activity_search_fill_title);
				viewHolder.tv_activity_search_fill_record = (TextView) convertView.findViewById(R.id.tv_activity_search_fill_record);
				viewHolder.tv_activity_search_fill_content = (TextView) convertView.findViewById(R.id.tv_activity_search_fill_content);

				convertView.setTag(viewHolder);
			} else {
				
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			String url = list.get(position).get("img").toString();
			// The placeholder is set before DisplayImage so a recycled row does not keep showing
			// the previous row's picture while the new one loads.
			viewHolder.iv_activity_search_fill.setImageResource(R.drawable.image_activity_main_daiti);
			if (!mBusy) {

				mImageLoader.DisplayImage(url, viewHolder.iv_activity_search_fill, false);
				viewHolder.tv_activity_search_fill_title.setText(list.get(position).get("title"));
				viewHolder.tv_activity_search_fill_record.setText(list.get(position).get("record"));
				viewHolder.tv_activity_search_fill_content.setText(list.get(position).get("content"));
			} else {
				
				mImageLoader.DisplayImage(url, viewHolder.iv_activity_search_fill, false);
				viewHolder.tv_activity_search_fill_title.setText("正在加载...");
				viewHolder.tv_activity_search_fill_record.setText("");
				viewHolder.tv_activity_search_fill_content.setText("");
			}
			
			//如果为最后一个，显示更多
			if (list.size() > 0 && position == list.size() - 1 && blNext) {
				
				// Because the label depends on blNext, no further page can be requested after a
				// page that returned no items.
				viewHolder.tv_activity_search_fill_more.setVisibility(View.VISIBLE);
			} else {
				
				viewHolder.tv_activity_search_fill_more.setVisibility(View.GONE);
			}
			
			// Rows alternate between two backgrounds: even positions such as 0 and 2 use the
			// first, odd ones use the second.
			if (position % 2 == 0) {
				
				viewHolder.rl_activity_search_fill.setBackgroundResource(R.drawable.btn_main_fill);
			} else {
				
				viewHolder.rl_activity_search_fill.setBackgroundResource(R.drawable.btn_main_fill_bak);
			}

			// Listeners are set on every bind because a recycled view still carries the old row's
			// listener. The captured position makes each click open the row now shown.
			viewHolder.rl_activity_search_fill.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v){
					
					//跳转详细页面
					Intent intent = new Intent(mContext, WomanActivity.class);
					intent.putExtra("href", list.get(position).get("href"));
					startActivity(intent);
					System.gc();
				}

			});
			
			viewHolder.tv_activity_search_fill_more.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Tapping again before the result arrives starts another load of the same page
					// and drops the first load's rows. iPage is 2 after the first load, giving
					// ?p=2 for the base list or ?tagid=3&p=2 for a category.
					blMore = true;
					String strNextHref = strHref + (strHref.contains("?") ? "&p=" : "?p=") + iPage;// 分类地址已带 ?tagid=
					image_activity_kitchen_wait.setVisibility(View.VISIBLE);
					GetWebInfo(strNextHref);
				}
			});

			return convertView;
		}

		private final class ViewHolder {
			
			private RelativeLayout rl_activity_search_fill = null;
			private ImageView iv_activity_search_fill = null;
			private TextView tv_activity_search_fill_more = null;
			private TextView tv_activity_search_fill_title = null;
			private TextView tv_activity_search_fill_record = null;
			private TextView tv_activity_search_fill_content = null;
		}
	}
	
	private static final int MSG_RESULT = 0x100;// 处理结果
	// Created with the activity on the main thread, so its runnables and handleMessage run there.
	// Results reach it only through dispatchMessage in GetWebInfo's posted runnable.
	private Handler mHandler = new Handler() {
		
		public void handleMessage(android.os.Message msg) {
			
			switch (msg.what) {
			
			case MSG_RESULT:// 处理结果
				
				boolean blWebConnect = ((Boolean)msg.obj);
				image_activity_kitchen_wait.setVisibility(View.GONE);
				// A failed fetch opens the tips screen and leaves list, the adapter and iPage as
				// they were.
				if (!blWebConnect) {
					
					Intent intent = new Intent(mContext, TipsActivity.class);
					startActivity(intent);
				} else {
					
					MyAdView.showBAIDUInterstitialAD(mContext, interAd);
					// The first page of a category is bound with setAdapter; later pages only
					// refresh the adapter that is already bound.
					if (blMore) {
						
						adapter.notifyDataSetChanged();
					} else {
						
						//设置list
						lv_activity_kitchen.setAdapter(adapter);
					}
					// Only loads that connected advance the page, so a failed "more" asks for the
					// same page again.
					iPage++;
				}
				break;
			}

			System.gc();
			super.handleMessage(msg);
		};
	};
	
	@Override
	protected void onDestroy() {
		// Releases the banner view created in onCreate.
		adView.destroy();
		super.onDestroy();
	}
	
	public void onResume() {
		super.onResume();
		// Paired with onPause below so the analytics SDK can time each visit to this screen.
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
