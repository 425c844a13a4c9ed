package com.valnorix.flydoudelicious;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 我的截图：InfoActivity 保存的截图，Gallery 缩略图 + ImageSwitcher 大图，可分享。
 */
@SuppressWarnings("deprecation")
public class FileActivity extends Activity implements ViewSwitcher.ViewFactory {
	private TextView textview_file_title;
	private Gallery mygallery;
	private ImageSwitcher switcher;
	private Button button_file_share;
	private Button button_file_back;

	private List<File> listFile = new ArrayList<File>();
	// 当前显示的截图
	private int iSelect = 0;
	private Context mContext = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_file);

		mContext = this;
		initData();
	}

	private void initData() {
		initViews();
		initEvents();

		// 读取截图文件夹，最新的在前
		File[] files = new File(getFilesDir(), InfoActivity.SCREENSHOT_DIR).listFiles();
		if (files != null) {
			Arrays.sort(files, Collections.reverseOrder());
			for (File file : files) {
				if (file.getName().endsWith(".png"))
					listFile.add(file);
			}
		}

		if (listFile.size() > 0) {
			textview_file_title.setText("共有" + listFile.size() + "张截图");
			showImage(0);
		} else {
			textview_file_title.setText("还没有截图");
		}
		mygallery.setAdapter(new GalleryAdapter(mContext));
	}

	// 初始化各组件函数
	private void initViews() {
		textview_file_title = (TextView) findViewById(R.id.textview_file_title);
		mygallery = (Gallery) findViewById(R.id.mygallery);
		switcher = (ImageSwitcher) findViewById(R.id.switcher);
		button_file_share = (Button) findViewById(R.id.button_file_share);
		button_file_back = (Button) findViewById(R.id.button_file_back);

		switcher.setFactory(this);
		switcher.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
		switcher.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
	}

	// 初始化各事件处理
	private void initEvents() {
		ButtonOnClickListener listener = new ButtonOnClickListener();
		button_file_share.setOnClickListener(listener);
		button_file_back.setOnClickListener(listener);

		mygallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				showImage(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		mygallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showImage(position);
			}
		});
	}

	// 大图显示所选截图
	private void showImage(int position) {
		iSelect = position;
		switcher.setImageDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(listFile.get(position).getPath())));
	}

	// ImageSwitcher 的图片视图
	@Override
	public View makeView() {
		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		return imageView;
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

	// 自定义按钮监听器
	private class ButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.button_file_share:
				if (listFile.size() == 0) {
					Toast.makeText(mContext, "还没有截图", Toast.LENGTH_SHORT).show();
					break;
				}
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/png");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(listFile.get(iSelect)));
				startActivity(Intent.createChooser(intent, "分享"));
				break;
			case R.id.button_file_back:
				finish();
				break;
			}

			System.gc();
		}
	}

	// Gallery缩略图适配器
	private class GalleryAdapter extends BaseAdapter {
		private Context context;
		private int mGalleryItemBackground;

		private GalleryAdapter(Context c) {
			context = c;
			TypedArray a = c.obtainStyledAttributes(R.styleable.Gallery);
			mGalleryItemBackground = a.getResourceId(R.styleable.Gallery_android_galleryItemBackground, 0);
			a.recycle();
		}

		@Override
		public int getCount() {
			return listFile.size();
		}

		@Override
		public Object getItem(int position) {
			return listFile.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = new ImageView(context);
			// 缩略图按1/4读取
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 4;
			imageView.setImageBitmap(BitmapFactory.decodeFile(listFile.get(position).getPath(), options));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new Gallery.LayoutParams(120, 160));
			imageView.setBackgroundResource(mGalleryItemBackground);
			return imageView;
		}
	}
}
