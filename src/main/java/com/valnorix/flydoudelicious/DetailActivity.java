package com.valnorix.flydoudelicious;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.baidu.mobads.InterstitialAd;
import com.valnorix.flydoucache.ImageLoader;
import com.valnorix.flydoudata.ToDoDB;
import com.valnorix.flydoumethod.MyAdView;
import com.umeng.analytics.MobclickAgent;

public class DetailActivity extends Activity{
	
	private ImageView 		iv_activity_detail 			= null;
	private ImageView 		iv_activity_detail_video 	= null;
	private Button 			btn_activity_detail_save 	= null;
	private Button 			btn_activity_detail_share 	= null;
	private TextView 		tv_activity_detail_title 	= null;
	private TextView 		tv_activity_detail_content 	= null;
	private VideoView		vv_activity_detail_video	= null;
	private ToDoDB			myToDoDB					= null;
	
	private ImageLoader 				mImageLoader 	= null;	
	/**
	 * Stays "" when "info" has fewer than five parts, so a later video tap then starts no
	 * playback.
	 */
	private String						strVideoHref 	= "";
	/**
	 * Kept for the save row and for the shared text.
	 */
	private String 						strHref			= "";
	private Context 					mContext		= null;
	/**
	 * Created in onCreate before any click can arrive, which the click handler relies on since it
	 * calls interAd without a null check.
	 */
	private InterstitialAd 				interAd			= null;	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		
		mContext=this;
		// Must run after setContentView, because initViews looks up views in that layout.
		initData();	
		if(interAd==null) //判断是否加载相同的广告，是的话，不做任何处理
		{
			interAd = new InterstitialAd(mContext, MyAdView.strBAIDUInterstitialID);
		}		
	    // Prepares the ad; the save click calls this again whenever no ad is ready, so the next
	    // click can show one.
	    MyAdView.initBAIDUInterstitialAd(interAd);
	}
	


	private void initData()
	{
		// Views must be found before listeners are attached and before text is set below, or these
		// fields would still be null.
		initViews();
		initEvents();
		
		mImageLoader = new ImageLoader(mContext);
		
		Bundle bun = getIntent().getExtras();
		if(bun!=null)
		{
			strHref = bun.getString("href");
			String strInfo = bun.getString("info");
			// Example: "Soup&&&Boil it&&&a.jpg&&&1&&&v.mp4" splits into five parts; part 3 is "1",
			// so the play icon shows and strVideoHref becomes "v.mp4".
			String[] strInfos = strInfo.split("&&&"); // 标题、内容、图片、是否有视频、视频地址
			JudgeData jd = new JudgeData();
			// With fewer than five parts the views keep their layout defaults.
			if(strInfos.length>4)
			{
				tv_activity_detail_title.setText(jd.outJudgeData(strInfos[0]));
				tv_activity_detail_content.setText(jd.outJudgeData(strInfos[1]));
				mImageLoader.DisplayImage(jd.outJudgeData(strInfos[2]), iv_activity_detail,false);
				// Only an exact "1" shows the icon; any other value uses GONE, so the icon also
				// takes no space.
				if(jd.outJudgeData(strInfos[3]).equals("1"))
				{
					iv_activity_detail_video.setVisibility(View.VISIBLE);
				}
				else
				{
					iv_activity_detail_video.setVisibility(View.GONE);
				}
				strVideoHref = jd.outJudgeData(strInfos[4]);
			}
		}
		myToDoDB = new ToDoDB(mContext);		
		// Lets long content scroll inside its own TextView.
		tv_activity_detail_content.setMovementMethod(ScrollingMovementMethod.getInstance()); //内容支持滚动			
	}
	
	
	
	
	
	
	private void initViews() 
	{
		iv_activity_detail 				= (ImageView)findViewById(R.id.iv_activity_detail);
		iv_activity_detail_video 		= (ImageView)findViewById(R.id.iv_activity_detail_video);
		btn_activity_detail_save 		= (Button)findViewById(R.id.btn_activity_detail_save);
		btn_activity_detail_share 		= (Button)findViewById(R.id.btn_activity_detail_share);
		tv_activity_detail_title 		= (TextView)findViewById(R.id.tv_activity_detail_title);
		vv_activity_detail_video 		= (VideoView)findViewById(R.id.vv_activity_detail_video);
		tv_activity_detail_content 		= (TextView)findViewById(R.id.tv_activity_detail_content);
	}

	private void initEvents() 
	{		
		ButtonClickListener clickListener = new ButtonClickListener();
		btn_activity_detail_save.setOnClickListener(clickListener);
		btn_activity_detail_share.setOnClickListener(clickListener);
		iv_activity_detail_video.setOnClickListener(clickListener);
	}
	
	
    @Override
    protected void onDestroy() {
            super.onDestroy();
    }
    
    

    private class ButtonClickListener implements View.OnClickListener
    {
		@Override
		public void onClick(View v) 
		{
			switch (v.getId()) 
			{					
				case R.id.btn_activity_detail_save:
					// The save goes ahead whether or not an ad is shown.
					if (interAd.isAdReady()) 
					{
						interAd.showAd((Activity) mContext);
					} 
					else 
					{						
						MyAdView.initBAIDUInterstitialAd(interAd);
					}
					// Stores the text as displayed, that is, after outJudgeData, together with the
					// page address.
					myToDoDB.insert(tv_activity_detail_title.getText().toString(), tv_activity_detail_content.getText().toString(), strHref);
					Toast.makeText(mContext, "保存成功！", Toast.LENGTH_SHORT).show(); 
					break;
				case R.id.btn_activity_detail_share:
					MyAdView.showBAIDUInterstitialAD(mContext, interAd);	
					// ACTION_SEND with text/plain lets any app that accepts shared text receive
					// the title, content and address.
					Intent intent = new Intent(Intent.ACTION_SEND);  
				    intent.setType("text/plain");  
				    intent.putExtra(Intent.EXTRA_SUBJECT, "舌尖美味—一SampleAuthor—QQ：123456789");
					intent.putExtra(Intent.EXTRA_TEXT,
							"舌尖美味—标题："+tv_activity_detail_title.getText().toString()+
							"\n内容："+tv_activity_detail_content.getText().toString()+
							"网址："+strHref);
				    // NEW_TASK starts the chosen app in its own task.
				    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
				    DetailActivity.this.startActivity(Intent.createChooser(intent, "分享"));  				  
					break;
				case R.id.iv_activity_detail_video:
					MyAdView.showBAIDUInterstitialAD(mContext, interAd);
					// Hides the play icon and shows the VideoView in its place, with a
					// MediaController for the playback controls.
					if(!strVideoHref.equals("")&&strVideoHref!=null)
					{
						iv_activity_detail_video.setVisibility(View.GONE);
						vv_activity_detail_video.setVisibility(View.VISIBLE);
						Uri uri = Uri.parse(strVideoHref);
						vv_activity_detail_video.setMediaController(new MediaController(mContext));
						vv_activity_detail_video.setVideoURI(uri);
						vv_activity_detail_video.requestFocus();
						vv_activity_detail_video.start();
					}
					break;
					
				default:break;
			}
			// Requests a garbage collection after each handled click.
			System.gc();
		}    	
    }
    
    
    
    
    
    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause are called in pairs so the analytics agent can track time spent on
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);        
    }
	
}
