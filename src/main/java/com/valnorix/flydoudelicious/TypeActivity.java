/*
 * Two-level category browser: a list of top-level categories beside a grid of subcategories for
 * the chosen one, both from getData. Tapping a top-level row sets the 1-based iChoose, recolors
 * the list, reloads the grid through smallTypeLoad and shows an interstitial ad. Tapping a grid
 * cell opens ContentActivity with that entry's "title" and "href". A banner ad fills rl_ad and is
 * destroyed with the activity.
 */
package com.valnorix.flydoudelicious;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.valnorix.flydoudata.getData;
import com.valnorix.flydoumethod.MyAdView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("InflateParams")
public class TypeActivity extends Activity
{
	private getData						gd				= null;

	private List<String>				listBig			= null;
	private List<HashMap<String, String>>	listSmall		= null;

	private Button						btn_activity_type_back, btn_activity_type_search;
	private ListView					lv_activity_type;
	private GridView					gv_activity_type;
	private RelativeLayout				rl_ad;

	private BigAdapter					adapterBig		= null;
	private SimpleAdapter				adapterSmall	= null;

	/**
	 * 1-based index of the selected top-level category: smallTypeLoad switches on it and
	 * BigAdapter highlights row iChoose - 1.
	 */
	private int							iChoose			= 1;

	private Context						mContext		= null;
	private AdView						adView			= null;
	private InterstitialAd				interAd			= null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_type);

		mContext = this;
		// initData must run first, since its initViews call finds rl_ad, which the banner setup
		// below needs.
		initData();

		// baidu banner ad
		adView = new AdView(mContext, MyAdView.strBAIDUBannerID);
		MyAdView.initBAIDUBannerAd(mContext, rl_ad, adView);

		// baidu interstitialad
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

		listBig = new ArrayList<String>();
		listSmall = new ArrayList<HashMap<String, String>>();

		gd = new getData();

		// smallTypeLoad builds adapterSmall, so it has to run before the grid's setAdapter below.
		smallTypeLoad();
		listBig = gd.dataTypeBig();
		adapterBig = new BigAdapter(mContext);
		lv_activity_type.setAdapter(adapterBig);

		gv_activity_type.setAdapter(adapterSmall);
		// The listener reads the listSmall field at click time, so after a reload it indexes the
		// current subcategory list; arg2 is the tapped cell's position.
		gv_activity_type.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
			{
				Intent intent = new Intent(mContext, ContentActivity.class);
				intent.putExtra("title", listSmall.get(arg2).get("title"));
				intent.putExtra("href", listSmall.get(arg2).get("href"));
				startActivity(intent);
			}
		});
	}

	private void initViews()
	{
		rl_ad = (RelativeLayout) findViewById(R.id.rl_ad);
		btn_activity_type_back = (Button) findViewById(R.id.btn_activity_type_back);
		btn_activity_type_search = (Button) findViewById(R.id.btn_activity_type_search);
		lv_activity_type = (ListView) findViewById(R.id.lv_activity_type);
		gv_activity_type = (GridView) findViewById(R.id.gv_activity_type);
	}

	private void initEvents()
	{
		ButtonOnClickListener listener = new ButtonOnClickListener();
		btn_activity_type_back.setOnClickListener(listener);
		btn_activity_type_search.setOnClickListener(listener);
	}

	private class ButtonOnClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.btn_activity_type_back:
					finish();
					break;
				case R.id.btn_activity_type_search:
					Intent intentSearch = new Intent(mContext, SearchActivity.class);
					startActivity(intentSearch);
					break;
			}
			System.gc();
		}
	}

	private void smallTypeLoad()
	{
		// Cases 1 to 13 each select one subcategory list; any other value falls back to the same
		// list as case 1.
		switch (iChoose)
		{
			case 1:
				listSmall = gd.dataTypeSmallGX();
				break;
			case 2:
				listSmall = gd.dataTypeSmallRQ();
				break;
			case 3:
				listSmall = gd.dataTypeSmallCP();
				break;
			case 4:
				listSmall = gd.dataTypeSmallCX();
				break;
			case 5:
				listSmall = gd.dataTypeSmallXC();
				break;
			case 6:
				listSmall = gd.dataTypeSmallZS();
				break;
			case 7:
				listSmall = gd.dataTypeSmallHPTP();
				break;
			case 8:
				listSmall = gd.dataTypeSmallSCSG();
				break;
			case 9:
				listSmall = gd.dataTypeSmallRLSC();
				break;
			case 10:
				listSmall = gd.dataTypeSmallDND();
				break;
			case 11:
				listSmall = gd.dataTypeSmallCJJR();
				break;
			case 12:
				listSmall = gd.dataTypeSmallCJGY();
				break;
			case 13:
				listSmall = gd.dataTypeSmallKW();
				break;
			default:
				listSmall = gd.dataTypeSmallGX();
				break;
		}

		// A new adapter is made on each call, mapping each map's "title" entry to the cell's text
		// view; callers must set it on the grid themselves.
		adapterSmall = new SimpleAdapter(mContext, listSmall, R.layout.activity_smalltype_fill, new String[] { "title" },
				new int[] { R.id.tv_smalltype_fill });
	}

	@Override
	protected void onDestroy()
	{
		// Releases the banner created in onCreate before the activity itself is torn down.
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

	/**
	 * Caches a top-level row's text view as the row's tag.
	 */
	private class ViewHolder
	{
		private TextView tv_bigtype_fill;
	}

	private class BigAdapter extends BaseAdapter
	{
		private LayoutInflater	mInflater;

		private BigAdapter(Context context)
		{
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount()
		{
			return listBig.size();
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
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder = null;
			if (convertView == null)
			{
				holder = new ViewHolder();

				convertView = mInflater.inflate(R.layout.activity_bigtype_fill, null);
				holder.tv_bigtype_fill = (TextView) convertView.findViewById(R.id.tv_bigtype_fill);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			holder.tv_bigtype_fill.setText(listBig.get(position));

			// Rows are recycled, so both branches are needed to reset the color: with iChoose 3,
			// row 2 is green and every other row black.
			if (position == (iChoose - 1))
				holder.tv_bigtype_fill.setTextColor(Color.rgb(77, 177, 72));
			else
				holder.tv_bigtype_fill.setTextColor(Color.BLACK);

			// A new listener per bind captures this row's final position; setting iChoose to
			// position + 1 keeps it in step with smallTypeLoad's 1-based cases.
			holder.tv_bigtype_fill.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0)
				{
					iChoose = position + 1;

					// Refreshing the list moves the green highlight to the tapped row; the grid
					// then gets the adapter smallTypeLoad has just rebuilt.
					adapterBig.notifyDataSetChanged();
					listSmall.clear();

					smallTypeLoad();

					gv_activity_type.setAdapter(adapterSmall);

					// baidu interstitialad
					MyAdView.showBAIDUInterstitialAD(mContext, interAd);
				}
			});

			return convertView;
		}
	}
}
