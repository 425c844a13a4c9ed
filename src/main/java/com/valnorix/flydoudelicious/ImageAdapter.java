/*
 * Feeds a view with an effectively endless run of three advertisement images, cycling by position.
 * Tapping an image opens a screen chosen by that image's index.
 */
package com.valnorix.flydoudelicious;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private static final int[] ids = { R.drawable.image_ad_one,
			R.drawable.image_ad_two, R.drawable.image_ad_three };
	public ImageAdapter(Context context){
		mContext = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// A near-unbounded count lets the hosting view keep scrolling; every position maps back
		// onto the three images by modulo.
		return Integer.MAX_VALUE;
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
		if(convertView==null){
			convertView = mInflater.inflate(R.layout.image_item,null);
		}
		
		ImageView image = (ImageView) convertView.findViewById(R.id.imgView);
		// For example, position 4 gives 4 % 3 = 1, which shows the second image.
		image.setImageResource(ids[position % ids.length]);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Index 0 opens WomanActivity; indexes 1 and 2 open ContentActivity with a fixed
				// title and category link.
				if (position % ids.length == 0) {
					Intent intentWoman = new Intent(mContext, WomanActivity.class);
					mContext.startActivity(intentWoman);
				} else if (position % ids.length == 1) {
					Intent intentChild = new Intent(mContext, ContentActivity.class);
					intentChild.putExtra("title", "儿童营养");
					intentChild.putExtra("href", "http://m.haodou.com/recipe/all/391");
					mContext.startActivity(intentChild);
				} else if (position % ids.length == 2) {
					Intent intentContent = new Intent(mContext, ContentActivity.class);
					intentContent.putExtra("title", "营养早餐");
					intentContent.putExtra("href", "http://m.haodou.com/recipe/all/286");
					mContext.startActivity(intentContent);
				}
				System.gc();
			}
		});

		return convertView;
	}
	
}
