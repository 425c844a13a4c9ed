/*
 * Shows one album page. The launching intent supplies a title and a page address. GetWebInfo
 * downloads and parses the page with Jsoup on a worker thread, then hands the parsed rows and a
 * packed header string back to the main thread. There the rows are appended to list and mHandler
 * updates the header views and the ListView. The first page also fills the comment count,
 * description and header image; each later page is requested from the more link on the last row.
 * iPage, blNext, blMore and iLoad are shared by the worker thread, mHandler and the adapter's
 * click handlers.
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
import android.widget.Toast;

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

/********************************************************************************************
 * 图片浏览类
 * 
 * 注:通用型AlbumActivity
 * 
 ********************************************************************************************/
@SuppressLint({ "HandlerLeak", "InflateParams" })
public class AlbumActivity extends Activity {

	//listview
	private ListView lv_activity_album;
	//数据源
	private List<HashMap<String,String>> list=null;
	//标题
	private TextView tv_activity_album_title;
	//评论数
	private TextView tv_activity_album_num;
	//描述图片
	private ImageView iv_activity_album_describe;
	//返回按钮
	private Button btn_activity_album_back;
    //评论按钮
	private Button btn_activity_album_comment;
	//描述内容
	private TextView tv_activity_album_describe;
	// gif 图
	private GifView image_activity_album_wait;
    //AlbumLoaderAdapter
	private AlbumLoaderAdapter adapter;
	//异步加载图片类
	private ImageLoader mImageLoader;
    //广告条
	private RelativeLayout rl_ad;
	//网站是否连接成功
	private boolean blWebConnect = false;
	//是否正在更多
	private boolean blMore = false;
	//是否有下页
	private boolean blNext = false;
	//默认当前页
	private int iPage=1;
	private int iLoad = 0;// 最近一次加载的序号，较早的加载不再加入list
	//地址
	private String strHref = "";
	//评论地址
	private String strCommentHref= "";
	//数据转换器
	private JudgeData jd = null;
	//上下文关系
	private Context mContext=null;
	//声明AdView对象
	private AdView adView = null;
	//插屏广告
	private InterstitialAd interAd = null;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//显示内容
		setContentView(R.layout.activity_album);
		mContext = this;
		//初始化数据
		initData();
		// A new banner AdView is built on each onCreate and placed in rl_ad; initViews must
		// already have run so that rl_ad is set.
		adView = new AdView(mContext, MyAdView.strBAIDUBannerID);
		//加载百度广告
		MyAdView.initBAIDUBannerAd(mContext, rl_ad, adView);
		//加载插屏广告
		if(interAd == null){
			interAd = new InterstitialAd(mContext, MyAdView.strBAIDUInterstitialID);
		}
        MyAdView.initBAIDUInterstitialAd(interAd);
		System.gc();
	}

	/**
	 * 
	 * 作用：初始化数据，组件，和监听器
	 * 
	 * 返回值：无
	 */
	private void initData(){
		Bundle bun = getIntent().getExtras();
		//实例化对象
		list = new ArrayList<HashMap<String,String>>();
		adapter = new AlbumLoaderAdapter(mContext);
		//初始化组件
		initViews();
		//初始化事件监听
		initEvents();
		// Without extras nothing is fetched, and mImageLoader and jd stay null; both are used only
		// after a fetch completes.
		if(bun!=null){
			String strTitle = bun.getString("title");
			strHref = bun.getString("href");
			tv_activity_album_title.setText(strTitle);
			//创建imageloader
			mImageLoader = new ImageLoader(mContext);
			//显示等待
			image_activity_album_wait.setVisibility(View.VISIBLE);
			jd = new JudgeData();
			//获取首页信息
			GetWebInfo(strHref);
		}
	}
	
	/**
	 * 
	 * 作用：初始化组件
	 * 
	 * 返回值：无
	 */
	private void initViews(){
		rl_ad = (RelativeLayout)this.findViewById(R.id.rl_ad);
		btn_activity_album_back = (Button)findViewById(R.id.btn_activity_album_back);
		btn_activity_album_comment = (Button)findViewById(R.id.btn_activity_album_comment);
		tv_activity_album_title = (TextView)findViewById(R.id.tv_activity_album_title);
		tv_activity_album_num = (TextView)findViewById(R.id.tv_activity_album_num);
		iv_activity_album_describe = (ImageView)findViewById(R.id.iv_activity_album_describe);
		tv_activity_album_describe = (TextView)findViewById(R.id.tv_activity_album_describe);
		lv_activity_album = (ListView)findViewById(R.id.lv_activity_album);
		image_activity_album_wait = (GifView)findViewById(R.id.image_activity_album_wait);
		image_activity_album_wait.setGifImage(R.drawable.exp_loading);
	}
	
	/**
	 * 
	 * 作用：初始化事件监听
	 * 
	 * 返回值：无
	 */
	private void initEvents(){
	    ButtonClickListener btnListener = new  ButtonClickListener();
	    btn_activity_album_back.setOnClickListener(btnListener);
	    btn_activity_album_comment.setOnClickListener(btnListener);
	    tv_activity_album_title.setOnClickListener(btnListener);
	    tv_activity_album_num.setOnClickListener(btnListener);
	}
	
	/**
	 * 
	 * 作用：获取网页信息
	 * 
	 * 返回值：无
	 */
	private void GetWebInfo(final String href){
		// Each call takes a new load number. For example, tapping more twice starts loads 2 and 3,
		// and only load 3's rows reach list, because the posted runnable compares iLoadNow with
		// the current iLoad.
		final int iLoadNow = ++iLoad;
    	new Thread(new Runnable(){
    		Document doc = null;
    		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();// 本页的行，由主线程加入list
    		String strCommentInfo = "";
			@Override
			public void run() {
				try {
					// An IOException, including the 9000 ms timeout, leaves doc null; it is
					// handled below as a failed connection.
					doc = Jsoup.connect(href).userAgent("Mozilla").timeout(9000).get();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// A failed download still posts the result, so the handler hides the waiting
				// animation and opens TipsActivity.
				if (doc == null){
					blWebConnect = false;
				}else{
					// The header is parsed only while iPage is 1. The handler increments iPage
					// after each page that has list items, so later pages skip this block and
					// leave strCommentInfo empty.
					if(iPage == 1){
						//主体内容
						Elements elemMain = doc.getElementsByClass("wrap");
						if(elemMain.size() > 0){
							//评论数
							// 没有头部或评论数时 strCommentNum 为空，按0条评论处理
							Elements elemComment = elemMain.get(0).getElementsByTag("header").select(".rti");
							String strCommentNum = elemComment.eq(0).text();
							String strCommentNumHref = "";
							// Only a non-empty count gets a comment link; relative links are
							// prefixed with the site root. With no count, the link stays empty and
							// the count becomes "0".
							if(strCommentNum != null && !strCommentNum.equals("")){
								//评论地址
								strCommentNumHref = elemComment.get(0).getElementsByTag("a").attr("href");
								if(strCommentNumHref.contains("http://m.haodou.com")){
							
								}else {
									strCommentNumHref = "http://m.haodou.com" + strCommentNumHref;
								}
							}else {
								strCommentNum = "0";
							}
							//图片地址
							String strImgHref = elemMain.get(0).getElementsByTag("img").attr("src");
							//描述内容
							String strInfo = elemMain.get(0).getElementsByClass("album_top_text").text();
							//评论数
							strCommentNum = jd.inJudgeData(strCommentNum);
							//图片地址
							strImgHref = jd.inJudgeData(strImgHref);
							//描述内容
							strInfo = jd.inJudgeData(strInfo);
							//评论地址
							strCommentNumHref = jd.inJudgeData(strCommentNumHref);
							
							// The four fields are joined with "&&&" and split again in the
							// handler. String.split drops trailing empty pieces, so if the last
							// field is empty after conversion, only three pieces remain and the
							// handler skips the header.
							strCommentInfo = strCommentNum + "&&&" + strImgHref + "&&&" + strInfo + "&&&" + strCommentNumHref;
						}
					}
					
					//栏目列表内容
			        Elements elemList = doc.getElementsByClass("list_item");
			        if(elemList.size() > 0){
                     // A page with at least one list_item sets blNext. The handler refreshes the
                     // list and advances iPage only when blNext is set, and getView shows the more
                     // link only when it is set.
                     blNext = true;
			        for (int i = 0; i < elemList.size(); i++){
			        	//获取图片地址
				        String strGetImgHref = elemList.get(i).getElementsByTag("img").attr("src");
				        //文章地址
				        String strGetHref = elemList.get(i).getElementsByClass("ahot").attr("href");
				        //判断文章地址是否符合条件
				        if (strGetHref.contains("http://m.haodou.com")){
				        
				        }else {
				        	// Relative article links get the site root prefix so that InfoActivity
				        	// receives a full address.
				        	strGetHref = "http://m.haodou.com" + strGetHref;
				        }
				        //文章标题
				        String strGetTitle = elemList.get(i).getElementsByClass("whsp").text();
				        //文章点赞
				        String strGetLike = elemList.get(i).getElementsByClass("laud").text();
					    //文章作者
				        String strGetAuthor = elemList.get(i).getElementsByClass("ft10").text();
				        
				        //是否有视频
				        String strGetVideo = null;
				        // The flag is stored as "1" or "0"; getView compares it with "1" to show
				        // the video icon.
				        if(elemList.get(i).getElementsByClass("play").size() > 0){
				        	strGetVideo = "1";
				        }else {
				        	strGetVideo = "0";
				        }
				        
				        // An empty like count is stored as "0", so the row shows a number.
				        if(strGetLike.equals("") || strGetLike == null){
				        	strGetLike = "0" ;
				        }

						// Every row map gets all six keys, which getView and the row click handler
						// read back.
						HashMap<String,String> map=new HashMap<String,String>();
						map.put("img", strGetImgHref);
						map.put("title", strGetTitle);
						map.put("href", strGetHref);
						map.put("like", strGetLike);
						map.put("author", strGetAuthor);
						map.put("video", strGetVideo);
						// Rows go into the local list only; the shared list changes only on the
						// main thread, inside the posted runnable below.
						rows.add(map);
		              }
			        }else {
			        	blNext = false;
			        }
			        blWebConnect = true;
				}
		        //更新完成后
				final Message msg = Message.obtain();
				msg.what = MSG_RESULT;
				msg.obj = strCommentInfo;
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
    	}).start();//开启线程
	}
	
    /**
	 * 消息传递
	 */
	private static final  int MSG_RESULT = 0x100;
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_RESULT:
				// msg.obj is the packed header string, or "" on later pages and when the page has
				// no wrap element.
				String strComment = msg.obj.toString();
				//隐藏等待
				image_activity_album_wait.setVisibility(View.GONE);
				//判断网站是否连接
                if(!blWebConnect){
        		   Intent intent = new Intent(mContext, TipsActivity.class);
        		   startActivity(intent);
               }else {
            	    //显示百度插屏广告
            	    MyAdView.showBAIDUInterstitialAD(mContext, interAd);
            	    // A page with no list items changes nothing here: the rows stay as they were
            	    // and iPage does not advance, so the next more tap requests the same page
            	    // number.
            	    if(blNext){
            		    if(iPage == 1){
            		    	// If the header string is "", split yields a single empty piece, so
            		    	// the length check below skips the header.
            		    	String[] strInfo = strComment.split("&&&");
            		    	//头部信息是否完整
            		    	if(strInfo.length > 3){
            		    	//评论数
            		    	if(jd.outJudgeData(strInfo[0]).equals("0")){
                    		   tv_activity_album_num.setVisibility(View.GONE);
                    	    }else {
                    		   tv_activity_album_num.setVisibility(View.VISIBLE);
                    		   tv_activity_album_num.setText(jd.outJudgeData(strInfo[0]));
                    	    }
            		    	
            		    	//描述内容
            		    	tv_activity_album_describe.setText(jd.outJudgeData(strInfo[2]));
            		    	//图片地址
            		    	mImageLoader.DisplayImage(jd.outJudgeData(strInfo[1]),iv_activity_album_describe, false);
            		    	//评论地址
							strCommentHref = jd.outJudgeData(strInfo[3]);
							}
            		    }
            		    // The first successful load attaches the adapter. After a more tap has set
            		    // blMore, later loads only notify the adapter that list grew.
            		    if(blMore){
            			    adapter.notifyDataSetChanged();
            		    }else {
            			    lv_activity_album.setAdapter(adapter);
            		    }
            		    // After the first page iPage is 2, so the next more tap requests strHref +
            		    // "?p=2".
            		    iPage = iPage + 1;//增加iPage的值
            	   } 
               }
				break;
			}
			System.gc();
			super.handleMessage(msg);
		}
	};
	
	/**
	 * 
	 * 作用：按钮监听
	 * 
	 * 返回值：无
	 */
	private class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()){
			case R.id.btn_activity_album_back:
				finish(); //结束Layout
				break;
			case R.id.tv_activity_album_num:
			case R.id.btn_activity_album_comment:
				String strPostTitle = tv_activity_album_num.getText().toString();
				// CommentActivity opens only when the shown count is not "0" and the first page
				// supplied a comment link; otherwise a toast reports that there are no comments.
				if(!strPostTitle.equals("0") && strCommentHref != null && !strCommentHref.equals("")){
				   Intent intentComment = new Intent(mContext,CommentActivity.class);
				   intentComment.putExtra("title", strPostTitle);
				   intentComment.putExtra("href", strCommentHref);
		           startActivity(intentComment); 
				}else {
					Toast.makeText(mContext, "暂无评论!", Toast.LENGTH_LONG).show();
				}
				break;
			}
            System.gc();
		}
	}
	
	/**
	 * 
	 * 作用：正文图片适配器
	 * 
	 * 返回值：无
	 */
	private class AlbumLoaderAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private boolean mBusy = false;
		
		private AlbumLoaderAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}
	  
        @Override
		public int getCount() {
			// The row count follows the shared list, which grows only on the main thread after
			// each successful load.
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
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.activity_album_fill, null);
				viewHolder = new ViewHolder();
				viewHolder.rl_activity_album_fill = (RelativeLayout) convertView.findViewById(R.id.rl_activity_album_fill);
				viewHolder.iv_activity_album_fill = (ImageView) convertView.findViewById(R.id.iv_activity_album_fill);
				viewHolder.iv_activity_album_fill_video = (ImageView) convertView.findViewById(R.id.iv_activity_album_fill_video);
				viewHolder.tv_activity_album_fill_more = (TextView) convertView.findViewById(R.id.tv_activity_album_fill_more);
				viewHolder.tv_activity_album_fill_title = (TextView)convertView.findViewById(R.id.tv_activity_album_fill_title);
				viewHolder.tv_activity_album_fill_author = (TextView)convertView.findViewById(R.id.tv_activity_album_fill_author);
				viewHolder.tv_activity_album_fill_like = (TextView)convertView.findViewById(R.id.tv_activity_album_fill_like);
				convertView.setTag(viewHolder);
			}else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
		    //获取图片地址
			String url = list.get(position).get("img").toString();
		    //设置默认图片
			viewHolder.iv_activity_album_fill.setImageResource(R.drawable.image_activity_main_daiti);
			//是否显示视频图标
			if(list.get(position).get("video").equals("1")){
				viewHolder.iv_activity_album_fill_video.setVisibility(View.VISIBLE);
			}else {
				viewHolder.iv_activity_album_fill_video.setVisibility(View.GONE);
			}
			if(!mBusy){
			    mImageLoader.DisplayImage(url,viewHolder.iv_activity_album_fill, false);//载入图片
				viewHolder.tv_activity_album_fill_title.setText(list.get(position).get("title"));
				viewHolder.tv_activity_album_fill_author.setText(list.get(position).get("author"));
				viewHolder.tv_activity_album_fill_like.setText(list.get(position).get("like"));
			}else {
				mImageLoader.DisplayImage(url,viewHolder.iv_activity_album_fill, false);
				viewHolder.tv_activity_album_fill_title.setText("正在加载...");
				viewHolder.tv_activity_album_fill_author.setText("");
				viewHolder.tv_activity_album_fill_like.setText("");
			}
			
			
			//是否显示更多按钮
            if(list.size() > 0 && position == list.size()-1 && blNext){
           	  viewHolder.tv_activity_album_fill_more.setVisibility(View.VISIBLE);
            }else {
       	      viewHolder.tv_activity_album_fill_more.setVisibility(View.GONE);
            }
            // Even and odd positions alternate between two backgrounds.
            if (position % 2 == 0){
        	     viewHolder.rl_activity_album_fill.setBackgroundResource(R.drawable.btn_main_fill);
             }else{
        	     viewHolder.rl_activity_album_fill.setBackgroundResource(R.drawable.btn_main_fill_bak);
             }
            
            // The click listeners are set again on every getView call, so a recycled row's
            // handlers use its current position.
            viewHolder.rl_activity_album_fill.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(mContext, InfoActivity.class);
					intent.putExtra("href",list.get(position).get("href"));
					startActivity(intent);
					System.gc();
				}
			});
            
            viewHolder.tv_activity_album_fill_more.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Setting blMore makes the handler refresh the attached adapter instead of
					// attaching it again.
					blMore = true;
					//获取下一页地址
					String strNextHref = strHref + "?p=" + iPage;
					//显示等待
					image_activity_album_wait.setVisibility(View.VISIBLE);
					GetWebInfo(strNextHref);
				}
			});
	        return convertView;
		}
		
		private final class ViewHolder {
			private RelativeLayout rl_activity_album_fill;
			private ImageView iv_activity_album_fill;
			private TextView tv_activity_album_fill_title;
			private TextView tv_activity_album_fill_author;
			private TextView tv_activity_album_fill_like;
			private TextView tv_activity_album_fill_more;
			private ImageView iv_activity_album_fill_video;
		}
	}

	@Override
	protected void onDestroy() {
		//删除百度广告
		adView.destroy();
		super.onDestroy();
	}
	@Override
	public void onResume() {
	    super.onResume();
	    //umeng _统计
	    MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
}
