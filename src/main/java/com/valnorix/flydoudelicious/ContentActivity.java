/*
 * Shows a list of entries scraped from the web page whose address and title arrive as intent
 * extras. Each row shows an image, a title, a record line, a summary and a video marker. Tapping a
 * row opens InfoActivity with that entry's link, and the footer on the last row fetches the next
 * page. Fetches run jsoup on a worker thread and build one map per entry. They post the rows to
 * the main thread, where the rows are appended to the shared list before the result handler
 * refreshes the view and advances the page counter. A sequence number drops results from fetches
 * that a newer one has overtaken.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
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

@SuppressLint({ "HandlerLeak", "InflateParams" })
public class ContentActivity extends Activity {
	private RelativeLayout rl_ad;
	private Button btn_activity_content_back;
	private Button btn_activity_content_search;
	private TextView tv_activity_content_title;
	private ListView lv_activity_content;
	private GifView image_activity_content_wait;
	// Backing rows for the adapter, each map holding img, title, href, content, record and video;
	// rows are only appended, and only on the main thread.
	private List<HashMap<String, String>> list = null;
	private ContentLoaderAdapter adapter;
	
	// Stays false until the footer is tapped; it decides whether a successful result attaches the
	// adapter for the first time or only notifies it of new rows.
	private boolean blMore = false;
	// Written by the worker thread: true when the last page parsed had at least one entry, which
	// makes the last row show the footer.
	private boolean blNext = false;
	// Number of the next page to request. The first fetch uses the bare address and its success
	// raises this to 2, so the first footer tap requests ?p=2.
	private int iPage=1;
	private int iLoad = 0;// 最近一次加载的序号，较早的加载不再加入list
	private String strHref="";
	private static final int MSG_RESULT=256;
	private Context mContext = null;
	private AdView adView = null;
	private InterstitialAd interAd = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		
		mContext = this;
		
		// Must run before the banner setup, because initViews fills rl_ad, which the banner is
		// placed in.
		initData();
	
		adView = new AdView(mContext, MyAdView.strBAIDUBannerID);

		MyAdView.initBAIDUBannerAd(mContext, rl_ad, adView);

		if(interAd==null)
		{
			interAd=new InterstitialAd(mContext, MyAdView.strBAIDUInterstitialID);
		}
		
		MyAdView.initBAIDUInterstitialAd(interAd);
	}

	// Without extras, strHref stays empty, no fetch starts and the list stays empty.
	private void initData() {
		initViews();
		initEvents();
		list = new ArrayList<HashMap<String, String>>();
		adapter = new ContentLoaderAdapter(mContext);
		
		//获取跳转过来的参数
		Bundle bun = this.getIntent().getExtras();
		if(bun!=null)
		{
			String strTitle=bun.getString("title");
			strHref=bun.getString("href");
			image_activity_content_wait.setVisibility(View.VISIBLE);
			tv_activity_content_title.setText(strTitle);
			GetWebInfo(strHref);
		}
	}

	// 初始化各组件函数
	private void initViews() {
		rl_ad=(RelativeLayout) findViewById(R.id.rl_ad);
		btn_activity_content_back = (Button) findViewById(R.id.btn_activity_content_back);
		btn_activity_content_search = (Button) findViewById(R.id.btn_activity_content_search);
		tv_activity_content_title=(TextView) findViewById(R.id.tv_activity_content_title);
		lv_activity_content = (ListView) findViewById(R.id.lv_activity_content);
		image_activity_content_wait=(GifView) findViewById(R.id.image_activity_content_wait);
		image_activity_content_wait.setGifImage(R.drawable.exp_loading);
	}

	// 初始化各事件处理
	private void initEvents() {
		ButtonOnClickListener listener = new ButtonOnClickListener();
		btn_activity_content_back.setOnClickListener(listener);
		btn_activity_content_search.setOnClickListener(listener);
	}

	// 连接网站
	private void GetWebInfo(final String str) {
		// Stamps this fetch. For example, if fetch 1 is still running when the footer starts fetch
		// 2, iLoad becomes 2, and fetch 1's rows are dropped when they arrive.
		final int iLoadNow = ++iLoad;
		new Thread(new Runnable() {
			// 声明变量
			org.jsoup.nodes.Document doc = null;
			boolean blWebConnect = false;
			List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();// 本页的行，由主线程加入list

			@Override
			public void run() {
				// 连接网站
				try {
					// A timeout or any other IOException leaves doc null, which is reported as a
					// failed connection.
					doc = org.jsoup.Jsoup.connect(str)
							.userAgent("Mozilla")
							.timeout(9000).get();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				if (doc == null) {
					blWebConnect = false;
				}else{
					// 获取本网页html相关信息
					org.jsoup.select.Elements elemList = doc.getElementsByClass("list-item");
					// Unlike the comment page, every match from index 0 becomes a row, so five
					// matches give five rows. Zero matches clear blNext and add nothing.
					if(elemList.size()>0)
					{
						blNext=true;
						for (int i = 0; i < elemList.size(); i++) {
							//图片 
							String strGetImgHref=elemList.get(i).getElementsByTag("img").attr("src");
							//链接
							String strGetHref=elemList.get(i).getElementsByClass("ahot").attr("href");
							
							//判断网址是否完整
							if(!strGetHref.contains("http://m.haodou.com"))
								strGetHref="http://m.haodou.com"+strGetHref;
							
							//标题
							String strGetTitle=elemList.get(i).getElementsByTag("h2").text();
							//记录信息
							String strGetRecord=elemList.get(i).getElementsByTag("p").get(0).text();
							//简介
							String strGetContent=elemList.get(i).getElementsByTag("p").get(1).text();
							//视频
							org.jsoup.select.Elements elemVideo= elemList.get(i).getElementsByClass("span_vedio");
							// The flag is stored as the string "1" or "0" because the row maps
							// hold only strings; getView compares it against "1" to show the video
							// icon.
							String strGetVideo="";
							if(elemVideo.size()>0)
								strGetVideo="1";
							else
								strGetVideo="0";
							
							HashMap<String, String> map = new HashMap<String, String>();
							// 公布变量
							map.put("img", strGetImgHref);
							map.put("title", strGetTitle);
							map.put("href", strGetHref);
							map.put("content", strGetContent);
							map.put("record", strGetRecord);
							map.put("video", strGetVideo);
							rows.add(map);
						}
					}else{
						blNext=false;
					}
					// A page with no entries still counts as a successful connection, so the
					// handler takes the success path with nothing added.
					blWebConnect = true;
				}

				final Message msg = Message.obtain();
				msg.what = MSG_RESULT;
				msg.obj = blWebConnect;
				// Boxed Boolean, unboxed again in handleMessage.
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
	
	//Activity销毁的处理
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}	
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); 
	}
	
	// 处理网页加载结果
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_RESULT:
				// On failure only the tips screen opens; iPage and the list stay as they were, so
				// a later footer tap requests the same page again.
				boolean blWebConnect = (Boolean) msg.obj;
				image_activity_content_wait.setVisibility(View.GONE);
				if (blWebConnect == false) {
					Intent intent = new Intent(mContext, TipsActivity.class);
					startActivity(intent);
				} else {

					//显示插屏广告
					MyAdView.showBAIDUInterstitialAD(mContext, interAd);
					
					//刷新ListView
					if(blMore)
						adapter.notifyDataSetChanged();
					else
						lv_activity_content.setAdapter(adapter);
					
					//递增至下一页
					iPage++;
				}
				break;
			}
			
			System.gc();
			super.handleMessage(msg);
		}
	};

	// 自定义按钮监听器
	private class ButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_activity_content_back: {
				finish();
				break;
			}

			case R.id.btn_activity_content_search: {
				Intent intentSearch = new Intent(mContext, SearchActivity.class);
				startActivity(intentSearch);
				break;
			}
			}

			//系统回收
			System.gc();
		}
	}

	// 自定义ListView适配器
	private class ContentLoaderAdapter extends BaseAdapter {
		private ImageLoader mImageLoader;
		private LayoutInflater mInflater;
		
		// 是否处于飞停状态
		private boolean mBusy = false;

		// 构造方法
		private ContentLoaderAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			mImageLoader = new ImageLoader(context);
		}
		
		@Override
		public int getCount() {
			// The row count follows list, which this class only appends to.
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			
			if (convertView == null) {
				// Rows reuse the search result layout, so the holder fields carry that layout's
				// view ids.
				convertView = mInflater.inflate(R.layout.activity_search_fill, null);
				viewHolder = new ViewHolder();
				viewHolder.rl_activity_search_fill=(RelativeLayout) convertView.findViewById(R.id.rl_activity_search_fill);
				
				viewHolder.iv_activity_search_fill = (ImageView) convertView.findViewById(R.id.iv_activity_search_fill);
				viewHolder.iv_activity_search_fill_video=(ImageView) convertView.findViewById(R.id.iv_activity_search_fill_video);
				
				viewHolder.tv_activity_search_fill_more=(TextView)convertView.findViewById(R.id.tv_activity_search_fill_more);
				viewHolder.tv_activity_search_fill_title=(TextView)convertView.findViewById(R.id.tv_activity_search_fill_title);
				viewHolder.tv_activity_search_fill_record=(TextView)convertView.findViewById(R.id.tv_activity_search_fill_record);
				viewHolder.tv_activity_search_fill_content=(TextView)convertView.findViewById(R.id.tv_activity_search_fill_content);
				
				// The holder is stored in the view's tag, so findViewById runs only once per
				// inflated row, however often the row is recycled.
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			String url = list.get(position).get("img").toString();
			// The placeholder is set first, so a recycled view does not keep the previous row's
			// picture while the new image loads.
			viewHolder.iv_activity_search_fill.setImageResource(R.drawable.image_activity_main_daiti);
			
			//判断是否有视频
			if(list.get(position).get("video").equals("1"))
				viewHolder.iv_activity_search_fill_video.setVisibility(View.VISIBLE);
			else
				viewHolder.iv_activity_search_fill_video.setVisibility(View.GONE);
			
			if (!mBusy){
				mImageLoader.DisplayImage(url, viewHolder.iv_activity_search_fill, false);
				viewHolder.tv_activity_search_fill_title.setText(list.get(position).get("title"));
				viewHolder.tv_activity_search_fill_record.setText(list.get(position).get("record"));
				viewHolder.tv_activity_search_fill_content.setText(list.get(position).get("content"));
			}else{
				mImageLoader.DisplayImage(url, viewHolder.iv_activity_search_fill, false);
				viewHolder.tv_activity_search_fill_title.setText("正在加载...");
				viewHolder.tv_activity_search_fill_record.setText("");
				viewHolder.tv_activity_search_fill_content.setText("");
			}

			//最后一行数据
			if(list.size()>0 && position==list.size()-1 && blNext)
				viewHolder.tv_activity_search_fill_more.setVisibility(View.VISIBLE);
			else
				viewHolder.tv_activity_search_fill_more.setVisibility(View.GONE);
		
			//背景交错出现
			if(position%2==0)
				viewHolder.rl_activity_search_fill.setBackgroundResource(R.drawable.btn_main_fill);
			else
				viewHolder.rl_activity_search_fill.setBackgroundResource(R.drawable.btn_main_fill_bak);
			
			//点击进入文字内容
			viewHolder.rl_activity_search_fill.setOnClickListener(new OnClickListener() {
				// The listener is replaced on every getView call, so a recycled row opens the link
				// of the position it now shows, not the one it was first built for.
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(mContext, InfoActivity.class);
					intent.putExtra("href", list.get(position).get("href"));
					startActivity(intent);
					//回收系统
					System.gc();
				}
			});
		
			//点击继续加载内容
			viewHolder.tv_activity_search_fill_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					//设置是否点击加载更多
					blMore=true;
					
					//获取下一页网址
					String strNextHref=strHref+"?p="+iPage;
					
					//显示进度圈，重新加载页面
					image_activity_content_wait.setVisibility(View.VISIBLE);
					// iPage was already advanced by the last success, so successive taps request
					// ?p=2, then ?p=3, and so on.
					GetWebInfo(strNextHref);
				}
			});
			return convertView;
		}
		
		// 定义的一些变量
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
	
}
