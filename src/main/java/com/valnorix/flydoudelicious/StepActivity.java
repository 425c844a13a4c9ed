/*
 * Shows a list of recipe steps passed in through the launching intent's "list" extra, each step a
 * map with "img" and "content" keys. initData reads the extra and binds SimpleAdapter. Its getView
 * sets a placeholder image, asks ImageLoader for the step picture and sizes the step text by its
 * length.
 */
package com.valnorix.flydoudelicious;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorix.flydoucache.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StepActivity extends Activity
{
	private ListView							lv_activity_step			= null;
	private SimpleAdapter						adapter						= null;

	private List<HashMap<String, String>>		list						= null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_step);

		initData();
	}

	private void initData()
	{
		initViews();

		list = new ArrayList<HashMap<String, String>>();

		// 获取传输数据
		Bundle bun = this.getIntent().getExtras();
		// Without extras the list stays the empty ArrayList made above and the ListView gets no
		// adapter.
		if (bun != null)
		{
			list = (List<HashMap<String, String>>) bun.getSerializable("list");

			adapter = new SimpleAdapter(this);

			lv_activity_step.setAdapter(adapter);
		}
	}

	private void initViews()
	{
		lv_activity_step = (ListView) findViewById(R.id.lv_activity_step);
	}

	public class SimpleAdapter extends BaseAdapter
	{
		private LayoutInflater	mInflater;
		private ImageLoader		mImageLoader;

		/**
		 * When true, rows show a loading text instead of the step content, though the picture is
		 * still requested; it starts as false.
		 */
		private boolean			mBusy	= false;

		public SimpleAdapter(Context context)
		{
			mInflater = LayoutInflater.from(context);
			mImageLoader = new ImageLoader(context);
		}

		public void setFlagBusy(boolean busy)
		{
			this.mBusy = busy;
		}

		public ImageLoader getImageLoader()
		{
			return mImageLoader;
		}

		@Override
		public int getCount()
		{
			return list.size();
		}

		@Override
		public Object getItem(int arg0)
		{
			return null;
		}

		@Override
		public long getItemId(int arg0)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder = null;
			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.activity_step_fill, null);

				holder.imageview_activity_step_fill_image = (ImageView) convertView.findViewById(R.id.imageview_activity_step_fill_image);
				holder.textview_activity_step_fill_content = (TextView) convertView.findViewById(R.id.textview_activity_step_fill_content);

				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			String url = list.get(position).get("img");

			// A recycled row may still show an earlier step's picture, so the placeholder is set
			// before the loader fills the image for this position.
			holder.imageview_activity_step_fill_image.setImageResource(R.drawable.image_activity_main_daiti);

			if (!mBusy)
			{
				mImageLoader.DisplayImage(url, holder.imageview_activity_step_fill_image, false);
				String str_get_content = list.get(position).get("content");

				// Three text sizes by length: more than 93 characters gets 10, 46 to 93 gets 12,
				// and 45 or fewer gets 16, so a 60-character step shows at 12.
				if (str_get_content.length() > 45)
				{
					if (str_get_content.length() > 93)
						holder.textview_activity_step_fill_content.setTextSize(10f);
					else
						holder.textview_activity_step_fill_content.setTextSize(12f);
				}
				else
					holder.textview_activity_step_fill_content.setTextSize(16f);

				holder.textview_activity_step_fill_content.setText(str_get_content);
			}
			else
			{
				mImageLoader.DisplayImage(url, holder.imageview_activity_step_fill_image, false);
				holder.textview_activity_step_fill_content.setText("正在加载...");
			}

			return convertView;
		}
	}

	/**
	 * Holds a row's two child views, stored as the row's tag so recycled rows skip the
	 * findViewById lookups.
	 */
	public final class ViewHolder
	{
		private ImageView	imageview_activity_step_fill_image;
		private TextView	textview_activity_step_fill_content;
	}

	@Override
	protected void onDestroy()
	{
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
