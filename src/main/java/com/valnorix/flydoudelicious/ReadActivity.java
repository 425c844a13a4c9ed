/*
 * Shows a paged list of articles scraped from a mobile web page, loads further pages on request,
 * and opens each article in a detail screen chosen by its link. initData fetches the first page
 * through GetWebInfo, whose worker thread parses rows with Jsoup and hands them to the main thread
 * through mHandler. The handler hides the loading animation, attaches ReadLoaderAdapter on the
 * first load or refreshes it on later ones, and advances iPage. The adapter's last row shows a
 * "more" control while blNext is set, and tapping it requests the page numbered iPage. The fields
 * list, iPage, blMore, blNext and iLoad are therefore shared by all of these steps.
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
import org.jsoup.select.Elements;

@SuppressLint({ "HandlerLeak", "InflateParams" })
public class ReadActivity extends Activity 
{
	// Message code that handleMessage recognises as a finished page load; handleMessage ignores
	// any other code.
	private static final int MSG_RESULT = 0x100; 
	private ListView lv_activity_kitchen = null;
	private Button btn_activity_kitchen_back = null;
	private Button btn_activity_kitchen_search = null;
	private RelativeLayout rl_ad = null;
	
	// Base list address; later pages are requested by appending a page query to it.
	private String strHref = "";
	private List<HashMap<String, String>> list = null;
	private ReadLoaderAdapter adapter = null;
	private GifView image_activity_kitchen_wait = null;
	private boolean blMore = false;	//是否是加载更多
	private boolean blNext = false;	//是否有加载更多
	// Next page number to request. It starts at 1 for the first, unnumbered load and rises by one
	// only after a successful load, so a failed "more" request retries the same page.
	private int iPage = 1;
	private int iLoad = 0;// 最近一次加载的序号，较早的加载不再加入list
	private Context mContext = null;
	private AdView adView = null;
	private InterstitialAd interAd = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kitchen);
		mContext = this;
		initData();
		
		adView = new AdView(mContext, MyAdView.strBAIDUBannerID);
		MyAdView.initBAIDUBannerAd(mContext, rl_ad, adView);
		// The null check keeps an existing interstitial object instead of creating a second one.
		if (interAd == null) 
		{
			interAd = new InterstitialAd(mContext, MyAdView.strBAIDUInterstitialID);
		}
		MyAdView.initBAIDUInterstitialAd(interAd);
		System.gc();
	}
	
	private void initData()
	{
		initViews();
		initEvents();
		strHref = "http://m.haodou.com/content/readlist";
		list = new ArrayList<HashMap<String,String>>();
		adapter = new ReadLoaderAdapter(mContext);
		// The loading animation is shown before the fetch starts, and handleMessage hides it again
		// on both success and failure.
		image_activity_kitchen_wait.setVisibility(View.VISIBLE);
		GetWebInfo(strHref);
	}
	private void initViews()
	{
		rl_ad = (RelativeLayout) findViewById(R.id.rl_ad);
		btn_activity_kitchen_back = (Button) findViewById(R.id.btn_activity_kitchen_back);
		btn_activity_kitchen_search = (Button) findViewById(R.id.btn_activity_kitchen_search);
		lv_activity_kitchen = (ListView) findViewById(R.id.lv_activity_kitchen);
		image_activity_kitchen_wait = (GifView) findViewById(R.id.image_activity_kitchen_wait);
		image_activity_kitchen_wait.setGifImage(R.drawable.exp_loading);
	}
	private void initEvents()
	{
		ButtonOnClickListener listener = new ButtonOnClickListener();
		btn_activity_kitchen_back.setOnClickListener(listener);
		btn_activity_kitchen_search.setOnClickListener(listener);
	}
	private class ButtonOnClickListener implements View.OnClickListener
	{
		public void onClick(View v)
		{
			switch (v.getId()) 
			{
			case R.id.btn_activity_kitchen_back:
				finish();
				break;
			// After starting the search screen, control falls through to default, which only
			// breaks.
			case R.id.btn_activity_kitchen_search:
				Intent intentSearch = new Intent(mContext, SearchActivity.class);
				startActivity(intentSearch);
			default:
				break;
			}
			System.gc();
		}
	}

	// The fetch runs on a worker thread because network I/O is not allowed on the main thread.
	// Parsed rows are appended to the shared list on the main thread, never replacing it, and the
	// outcome goes to mHandler.
	private void GetWebInfo(final String url)
	{
		// Each call takes a new sequence number. The posted result compares it with iLoad, so only
		// the latest request's rows reach the list.
		final int iLoadNow = ++iLoad;
		new Thread(new Runnable() 
		{
			Document doc = null;
			List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();// 本页的行，由主线程加入list
			boolean blWebConnect = false;
			@Override
			public void run()
			{
				try 
				{
					// A failed connection, or a timeout after 9000 ms, leaves doc null; this is
					// reported as a failed load rather than thrown.
					doc = Jsoup.connect(url).userAgent("Mozilla").timeout(9000).get();
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
				if (doc == null) 
				{
					blWebConnect = false;
				}
				else
				{
					// Each element with class "other" is one article. An empty result means there
					// is no further page, so blNext turns false and the "more" control disappears.
					Elements elemList = doc.getElementsByClass("other");
					if(elemList.size() > 0)
					{
						blNext = true;
						for (int i = 0; i < elemList.size(); i++) 
						{
							String strGetImgHref = elemList.get(i).getElementsByTag("img").attr("src");
							String strGetHref = elemList.get(i).getElementsByClass("ahot").attr("href");
							// Links that do not contain the mobile site's host are treated as
							// relative and given a fixed host prefix.
							if(!strGetHref.contains("http://m.haodou.com"))
							{
								strGetHref = "http://group.haodou.com" + strGetHref;
							}
							String strGetTitle = elemList.get(i).getElementsByTag("h2").text();
							String strGetContent = elemList.get(i).getElementsByTag("p").text();
							HashMap<String, String> map = new HashMap<String, String>();  
							map.put("img", strGetImgHref);  
							map.put("title", strGetTitle);  
							map.put("href", strGetHref);
							map.put("content", strGetContent);
							rows.add(map);  
						}
					}
					else
					{
						blNext = false;
					}
					blWebConnect = true;
				}
				final Message msg = Message.obtain();
				msg.what = MSG_RESULT;
				// Boxed Boolean that handleMessage reads back; it is false when no document was
				// fetched.
				msg.obj = blWebConnect;
				// 新行在主线程加入list后随即处理结果，列表内容只在主线程变化
				mHandler.post(new Runnable()
				{
					public void run()
					{
						if (iLoadNow != iLoad)
							return;// 之后又开始了新的加载，这一次的结果作废
						list.addAll(rows);
						// dispatchMessage calls handleMessage directly in this main-thread step
						// instead of queueing the message. The adapter is therefore refreshed in
						// the same step that grew the list.
						mHandler.dispatchMessage(msg);
					}
				});
			}
		}).start();
	}
	
	// This handler is created with the activity on the main thread, so posted runnables run on the
	// main looper, where views may be touched.
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case MSG_RESULT:
					boolean blWebConnect = (Boolean)msg.obj;
					image_activity_kitchen_wait.setVisibility(View.GONE);
					// A failed fetch opens TipsActivity and leaves iPage unchanged.
					if(!blWebConnect)
					{
						Intent intent = new Intent(mContext, TipsActivity.class);
						startActivity(intent);
					}
					else
					{
						MyAdView.showBAIDUInterstitialAD(mContext, interAd);
						// The first load attaches the adapter; a "more" load only notifies the
						// adapter instead of setting it again.
						if(blMore)
						{
							adapter.notifyDataSetChanged();
						}
						else
						{
							lv_activity_kitchen.setAdapter(adapter);
						}
						
						// Example: after the first page loads, iPage becomes 2, so the next "more"
						// request appends "?p=2" to strHref.
						iPage++;
					}
					break;
				default:
					break;
			}
			System.gc();
			super.handleMessage(msg);
		}
	};
	
	// Reads rows straight from the activity's list, so getCount always matches what the main
	// thread has appended.
	private class ReadLoaderAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater = null;
	    private ImageLoader mImageLoader = null;
	    private boolean mBusy = false;
	    private ReadLoaderAdapter(Context context)
		{
			mInflater = LayoutInflater.from(context);
			mImageLoader = new ImageLoader(context);
		}
		@Override
		public int getCount() 
		{
			return list.size();
		}

		@Override
		public Object getItem(int position) 
		{
			// Returns the position itself, not the row map.
			return position;
		}

		@Override
		public long getItemId(int position) 
		{
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			ViewHolder viewHolder = null;
			// Rows are recycled. A new view is inflated, and its children cached in a ViewHolder
			// tag, only when no old view is passed in.
			if (convertView == null) 
			{
				convertView = mInflater.inflate(R.layout.activity_search_fill, null);
				viewHolder = new ViewHolder();
				viewHolder.rl_activity_search_fill = (RelativeLayout) convertView.findViewById(R.id.rl_activity_search_fill);
				viewHolder.iv_activity_search_fill = (ImageView) convertView.findViewById(R.id.iv_activity_search_fill);
				viewHolder.tv_activity_search_fill_more = (TextView) convertView.findViewById(R.id.tv_activity_search_fill_more);
				viewHolder.tv_activity_search_fill_title = (TextView) convertView.findViewById(R.id.tv_activity_search_fill_title);
				viewHolder.tv_activity_search_fill_content = (TextView) convertView.findViewById(R.id.tv_activity_search_fill_content);
				convertView.setTag(viewHolder);
			}
			else
			{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			String url = list.get(position).get("img").toString();
			// The placeholder is set first so that a recycled row does not keep the previous row's
			// picture while the new one loads.
			viewHolder.iv_activity_search_fill.setImageResource(R.drawable.image_activity_main_daiti);
			// While mBusy is set, the text fields show a loading label instead of the row's data;
			// the image is requested in both cases.
			if (!mBusy) 
			{
				mImageLoader.DisplayImage(url, viewHolder.iv_activity_search_fill, false);
				viewHolder.tv_activity_search_fill_title.setText(list.get(position).get("title"));
				viewHolder.tv_activity_search_fill_content.setText(list.get(position).get("content"));
			} 
			else 
			{
				mImageLoader.DisplayImage(url, viewHolder.iv_activity_search_fill, false);
				viewHolder.tv_activity_search_fill_title.setText("正在加载...");
				viewHolder.tv_activity_search_fill_content.setText("");
			}
			// Only the last row shows the "more" control, and only while the latest page had
			// articles.
			if(list.size() > 0 && position == list.size() - 1 && blNext)
			{
				viewHolder.tv_activity_search_fill_more.setVisibility(View.VISIBLE);
			}
			else
			{
				viewHolder.tv_activity_search_fill_more.setVisibility(View.GONE);
			}
			// Even and odd positions alternate between two backgrounds.
			if(position % 2 == 0)
			{
				viewHolder.rl_activity_search_fill.setBackgroundResource(R.drawable.btn_main_fill);
			}
			else
			{
				viewHolder.rl_activity_search_fill.setBackgroundResource(R.drawable.btn_main_fill_bak);
			}
			// The listener is replaced on every bind, so a recycled row always opens the row now
			// at position.
			viewHolder.rl_activity_search_fill.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View arg0)
				{
					String strPostHref = list.get(position).get("href");
					if(!strPostHref.equals("") && strPostHref != null)
					{
						Intent intent ;
						// The link's path chooses the screen. Album links go to AlbumActivity
						// together with the title, recipe links go to InfoActivity, and any other
						// link goes to WomanActivity; every target receives the link as "href".
						if(strPostHref.contains("/album/") )
						{
							intent = new Intent(mContext, AlbumActivity.class);
							intent.putExtra("title", list.get(position).get("title"));
						}
						else if(strPostHref.contains("/recipe/"))
						{
							intent = new Intent(mContext, InfoActivity.class);
						}
						else
						{
							intent = new Intent(mContext, WomanActivity.class);
						}
						intent.putExtra("href", strPostHref);
						startActivity(intent);
						System.gc();
					}
				}
			});
			viewHolder.tv_activity_search_fill_more.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0) 
				{
					// blMore makes handleMessage refresh the existing adapter rather than set it
					// again.
					blMore = true;
					String strNextHref = strHref + "?p=" + iPage;
					image_activity_kitchen_wait.setVisibility(View.VISIBLE);
					GetWebInfo(strNextHref);
				}
			});
			return convertView;
		}
		private final class ViewHolder
		{
			private RelativeLayout rl_activity_search_fill;
			private ImageView iv_activity_search_fill;
			private TextView tv_activity_search_fill_title;
			private TextView tv_activity_search_fill_content;
			private TextView tv_activity_search_fill_more;
		}
	}
	@Override
	protected void onDestroy() 
	{
		// Releases the banner view created in onCreate.
		adView.destroy();
		super.onDestroy();
	}

	 @Override  
	 public void onResume()
	 {  
		 super.onResume();
		 MobclickAgent.onResume(this);
	 }  
	  
	 @Override  
	 public void onPause() 
	 {  
		 super.onPause();  
		 MobclickAgent.onPause(this);
	 } 
}
