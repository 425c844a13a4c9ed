package com.valnorix.flydoudelicious;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ant.liao.GifView;
import com.valnorix.flydoutips.TipsActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 美食详情：读取菜谱网页，分介绍、食材、步骤、小贴士四页显示，可截图保存。
 */
@SuppressLint({ "HandlerLeak", "InflateParams" })
@SuppressWarnings("deprecation")
public class InfoActivity extends Activity {
	// 截图保存的文件夹（应用文件目录下），FileActivity 从这里读取
	public static final String SCREENSHOT_DIR = "screenshot";
	private static final int MSG_RESULT = 256;

	private Button btn_activity_info_back;
	private Button btn_activity_info_cut;
	private GifView image_activity_info_wait;
	private TextView[] tv_activity_info_menu;
	private ViewPager vp_activity_info;

	private LocalActivityManager manager = null;
	private List<View> listViews = new ArrayList<View>();
	private String strHref = "";
	private String strTitle = "";
	// 网页内容
	private String strInfo = "";
	private String strSummary = "";
	private String strTips = "";
	private ArrayList<HashMap<String, String>> listReady = new ArrayList<HashMap<String, String>>();
	private ArrayList<HashMap<String, String>> listStep = new ArrayList<HashMap<String, String>>();
	private Context mContext = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);

		mContext = this;
		manager = new LocalActivityManager(this, true);
		manager.dispatchCreate(savedInstanceState);

		initData();
	}

	private void initData() {
		initViews();
		initEvents();

		//获取跳转过来的参数
		Bundle bun = this.getIntent().getExtras();
		if (bun != null) {
			strHref = new JudgeData().aboutHref(bun.getString("href"));
			if (bun.getString("title") != null)
				strTitle = bun.getString("title");
			image_activity_info_wait.setVisibility(View.VISIBLE);
			GetWebInfo(strHref);
		}
	}

	// 初始化各组件函数
	private void initViews() {
		btn_activity_info_back = (Button) findViewById(R.id.btn_activity_info_back);
		btn_activity_info_cut = (Button) findViewById(R.id.btn_activity_info_cut);
		image_activity_info_wait = (GifView) findViewById(R.id.image_activity_info_wait);
		image_activity_info_wait.setGifImage(R.drawable.exp_loading);
		// 介绍、食材、步骤、小贴士 四个标签，顺序与页面相同
		tv_activity_info_menu = new TextView[] { (TextView) findViewById(R.id.tv_activity_info_detail),
				(TextView) findViewById(R.id.tv_activity_info_ready), (TextView) findViewById(R.id.tv_activity_info_step),
				(TextView) findViewById(R.id.tv_activity_info_reminder) };
		vp_activity_info = (ViewPager) findViewById(R.id.vp_activity_info);
	}

	// 初始化各事件处理
	private void initEvents() {
		ButtonOnClickListener listener = new ButtonOnClickListener();
		btn_activity_info_back.setOnClickListener(listener);
		btn_activity_info_cut.setOnClickListener(listener);
		for (int i = 0; i < tv_activity_info_menu.length; i++) {
			final int iPage = i;
			tv_activity_info_menu[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					vp_activity_info.setCurrentItem(iPage);
					setMenu(iPage);
				}
			});
		}
		vp_activity_info.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setMenu(position);
			}
		});
		setMenu(0);
	}

	// 标记当前页的标签
	private void setMenu(int iPage) {
		for (int i = 0; i < tv_activity_info_menu.length; i++)
			tv_activity_info_menu[i].setTextColor(getResources().getColor(i == iPage ? R.color.c_info_c : R.color.c_black));
	}

	// 连接网站
	private void GetWebInfo(final String str) {
		new Thread(new Runnable() {
			org.jsoup.nodes.Document doc = null;
			boolean blWebConnect = false;

			@Override
			public void run() {
				try {
					doc = org.jsoup.Jsoup.connect(str)
							.userAgent("Mozilla")
							.timeout(9000).get();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (doc != null) {
					JudgeData jd = new JudgeData();
					String strGetTitle = doc.select("#title").text();
					if (strGetTitle.equals(""))
						strGetTitle = strTitle;
					org.jsoup.select.Elements elemVideo = doc.select("#video");
					// 标题、内容、图片、是否有视频、视频地址
					strInfo = jd.inJudgeData(strGetTitle) + "&&&" + jd.inJudgeData(doc.select("#intro").text())
							+ "&&&" + jd.inJudgeData(doc.select("#cover").attr("src"))
							+ "&&&" + (elemVideo.size() > 0 ? "1" : "0")
							+ "&&&" + jd.inJudgeData(elemVideo.attr("src"));

					//食材
					strSummary = doc.select("#ingredients .summary").text();
					for (org.jsoup.nodes.Element elem : doc.select("#ingredients li")) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("title", elem.getElementsByClass("name").text());
						map.put("content", elem.getElementsByClass("amount").text());
						listReady.add(map);
					}

					//步骤
					for (org.jsoup.nodes.Element elem : doc.select("#steps li")) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("img", elem.getElementsByTag("img").attr("src"));
						map.put("content", elem.getElementsByTag("p").text());
						listStep.add(map);
					}

					//小贴士
					strTips = doc.select("#tips").text();
					blWebConnect = true;
				}

				Message msg = Message.obtain();
				msg.what = MSG_RESULT;
				msg.obj = blWebConnect;
				mHandler.sendMessage(msg);
			}
		}).start();
	}

	// 处理网页加载结果
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_RESULT:
				boolean blWebConnect = (Boolean) msg.obj;
				image_activity_info_wait.setVisibility(View.GONE);
				if (blWebConnect == false) {
					Intent intent = new Intent(mContext, TipsActivity.class);
					startActivity(intent);
				} else {
					initPages();
				}
				break;
			}

			System.gc();
			super.handleMessage(msg);
		}
	};

	// 四个页面：介绍、食材、步骤由各自的Activity显示，小贴士直接填入布局
	private void initPages() {
		Intent intentDetail = new Intent(mContext, DetailActivity.class);
		intentDetail.putExtra("href", strHref);
		intentDetail.putExtra("info", strInfo);
		listViews.add(manager.startActivity("detail", intentDetail).getDecorView());

		Intent intentReady = new Intent(mContext, ReadyActivity.class);
		intentReady.putExtra("info", strSummary);
		intentReady.putExtra("list", listReady);
		listViews.add(manager.startActivity("ready", intentReady).getDecorView());

		Intent intentStep = new Intent(mContext, StepActivity.class);
		intentStep.putExtra("list", listStep);
		listViews.add(manager.startActivity("step", intentStep).getDecorView());

		View viewReminder = LayoutInflater.from(mContext).inflate(R.layout.activity_reminder, null);
		((TextView) viewReminder.findViewById(R.id.tv_activity_reminder_content)).setText(strTips);
		listViews.add(viewReminder);

		vp_activity_info.setOffscreenPageLimit(listViews.size() - 1);
		vp_activity_info.setAdapter(new InfoPagerAdapter());
		setMenu(0);
	}

	// 截图保存为PNG
	private void cutScreen() {
		View view = getWindow().getDecorView().getRootView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));

		File dir = new File(getFilesDir(), SCREENSHOT_DIR);
		dir.mkdirs();
		File file = new File(dir, new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			Toast.makeText(mContext, "截图已保存：" + file.getPath(), Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(mContext, "截图保存失败", Toast.LENGTH_SHORT).show();
		}
		bitmap.recycle();
	}

	@Override
	public void onResume() {
		super.onResume();
		manager.dispatchResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		manager.dispatchPause(isFinishing());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		manager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}

	// 自定义按钮监听器
	private class ButtonOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_activity_info_back:
				finish();
				break;
			case R.id.btn_activity_info_cut:
				cutScreen();
				break;
			}

			System.gc();
		}
	}

	// ViewPager适配器
	private class InfoPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return listViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(listViews.get(position));
			return listViews.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
