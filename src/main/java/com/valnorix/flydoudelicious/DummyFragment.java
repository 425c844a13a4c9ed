/*
 * Shows one page of a ranked list as exactly ten ListView rows. The arguments bundle carries a
 * page number and three parallel lists of titles, counts and hrefs covering every page, and row
 * position p on page n reads index n*10+p. A row with an empty title is drawn blank and ignores
 * taps. Other rows show a rank from 1 to 10, the title and the count, and a tap opens InfoActivity
 * with that row's href. Rows alternate two background colours, and the first three rank badges get
 * their own styles.
 */
package com.valnorix.flydoudelicious;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DummyFragment extends Fragment 
{
	private List<String>			list_sort_title			= null;	
	private List<String>			list_sort_count			= null; 	
	private List<String>			list_sort_href			= null;
	
	private SimpleAdapter 			adapter_sort			= null;
	/**
	 * Zero-based page index; on page 2, row 3 reads list index 23.
	 */
	private int						i_page					= 0;

	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		View rl_view = inflater.inflate(R.layout.activity_page_fragment, container, false);
		ListView listview_activity_page_fragment = (ListView) rl_view.findViewById(R.id.listview_activity_page_fragment);
				
		// These empty lists are replaced right below by the lists from the arguments.
		list_sort_title = new ArrayList<String>();
		list_sort_count = new ArrayList<String>();
		list_sort_href 	= new ArrayList<String>();
		
		
		Bundle bun = getArguments();
		// Needs the "page", "sort_title", "sort_count" and "sort_href" arguments, with the three
		// lists the same length.
		i_page=bun.getInt("page");
		list_sort_title = bun.getStringArrayList("sort_title");
		list_sort_count = bun.getStringArrayList("sort_count");
		list_sort_href  = bun.getStringArrayList("sort_href");
		
		adapter_sort = new SimpleAdapter(getActivity());
		listview_activity_page_fragment.setAdapter(adapter_sort);
		
		listview_activity_page_fragment.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				// Uses the same index as getView, e.g. page 1, row 4 gives index 14; a blank row
				// opens nothing.
				if(!list_sort_title.get(i_page*10+position).equals(""))
				{													
					Intent intent = new Intent(getActivity(), InfoActivity.class);
					intent.putExtra("href", list_sort_href.get(i_page*10+position));		
					startActivity(intent);
				}
				System.gc();
			}
		});
	    return rl_view;
	}
	
	
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	
	
	
	/**
	 * Since getCount is fixed at 10, getView reads every index up to i_page*10+9, so each list
	 * must hold at least (i_page+1)*10 entries, padded with "" titles.
	 */
	public class SimpleAdapter extends BaseAdapter 
	{
		private LayoutInflater mInflater;
		
		public SimpleAdapter(Context context) 
		{
			mInflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() 
		{
			return 10;//每页固定显示10项，空标题的项显示为空白
		}

		@Override
		public Object getItem(int arg0) 
		{
			// No item objects or ids are used; the click listener reads the lists by position
			// directly.
			return null;
		}

		@Override
		public long getItemId(int position) 
		{
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,ViewGroup parent) 
		{
			ViewHolder myViewHolder;
			// Reuses a recycled row and its tagged holder instead of inflating and looking up
			// views again.
			if (convertView == null) 
			{
				myViewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.activity_sort_fill, null);
				
				myViewHolder.textview_sort_fill_num 		= (TextView) convertView.findViewById(R.id.textview_sort_fill_num);
				myViewHolder.textview_sort_fill_title 		= (TextView) convertView.findViewById(R.id.textview_sort_fill_title);
				myViewHolder.textview_sort_fill_count 		= (TextView) convertView.findViewById(R.id.textview_sort_fill_count);	
				myViewHolder.rl_sort_fill 						= (RelativeLayout) convertView.findViewById(R.id.rl_sort_fill);
				convertView.setTag(myViewHolder);
			} 
			else 
			{
				myViewHolder = (ViewHolder) convertView.getTag();
			}

			// Even rows use activity_bg and odd rows use c_gray; rows 0, 1 and 2 get badge styles
			// one, two and three, and all other rows get style four.
			if (position % 2 == 0) 
			{
				myViewHolder.rl_sort_fill.setBackgroundColor(getResources().getColor(R.color.activity_bg));
				if (position == 0) 
				{
					myViewHolder.textview_sort_fill_num.setBackgroundResource(R.drawable.textview_style_one);
				} 
				else if (position == 2) 
				{
					myViewHolder.textview_sort_fill_num.setBackgroundResource(R.drawable.textview_style_three);
				} 
				else 
				{
					myViewHolder.textview_sort_fill_num.setBackgroundResource(R.drawable.textview_style_four);
				}
			} 
			else 
			{
				myViewHolder.rl_sort_fill.setBackgroundColor(getResources().getColor(R.color.c_gray));
				if (position == 1)
				{
					myViewHolder.textview_sort_fill_num.setBackgroundResource(R.drawable.textview_style_two);
				} 
				else 
				{
					myViewHolder.textview_sort_fill_num.setBackgroundResource(R.drawable.textview_style_four);
				}
			}
			if(!list_sort_title.get(i_page*10+position).equals(""))
			{
				myViewHolder.textview_sort_fill_num.setVisibility(View.VISIBLE);
				// The rank is position+1 within the page, so every page shows 1 to 10 and not the
				// overall index.
				myViewHolder.textview_sort_fill_num.setText(position + 1 + ""); 
				myViewHolder.textview_sort_fill_title.setText(list_sort_title.get(i_page*10+position));
				myViewHolder.textview_sort_fill_count.setText(list_sort_count.get(i_page*10+position));
			}
			else
			{
				// INVISIBLE keeps the badge's space so blank rows line up, and the texts are
				// cleared because a recycled row may still hold an earlier entry.
				myViewHolder.textview_sort_fill_num.setVisibility(View.INVISIBLE);
				myViewHolder.textview_sort_fill_num.setText("");
				myViewHolder.textview_sort_fill_title.setText("");
				myViewHolder.textview_sort_fill_count.setText("");
			}		
			return convertView;
		}
	}
	
	
	/**
	 * Caches one row's badge, title, count and background views so getView can skip findViewById
	 * on reused rows.
	 */
	public final class ViewHolder
	{
		private TextView 		textview_sort_fill_num 		= null;
		private TextView  		textview_sort_fill_title 	= null;
		private TextView  		textview_sort_fill_count 	= null;
		private RelativeLayout  rl_sort_fill 				= null;
	}

}
