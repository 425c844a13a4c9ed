/*
 * Shows a text and a grid of title/content pairs that the caller passes in through the "info" and
 * "list" intent extras. initData binds each row map's "title" and "content" values to the grid
 * cells with a SimpleAdapter.
 */
package com.valnorix.flydoudelicious;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadyActivity extends Activity 
{
	private GridView gv_activity_ready = null;
	private TextView tv_activity_ready_content = null;
	private List<HashMap<String, String>> list = null;
	private SimpleAdapter adapter = null;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ready);
		
		initData();
	}
	
	private void initData()
	{
		initViews();
		// Without extras, this empty list stays in place and no adapter is set, so the grid shows
		// nothing.
		list = new ArrayList<HashMap<String,String>>();
		Bundle bun = getIntent().getExtras();
		if(bun != null)
		{
			String strInfo = bun.getString("info");
			// The caller must put a serializable list of string maps under "list"; that list
			// replaces the empty one created above.
			list = (List<HashMap<String, String>> ) bun.getSerializable("list");
			tv_activity_ready_content.setText(strInfo);
			adapter = new SimpleAdapter(this, list, R.layout.activity_ready_fill,
					new String[]{"title","content"},new int[]{R.id.tv_activity_ready_fill_title,R.id.tv_activity_ready_fill_content});
			gv_activity_ready.setAdapter(adapter);
		}
	}
	private void initViews()
	{
		tv_activity_ready_content = (TextView) findViewById(R.id.tv_activity_ready_content);
		gv_activity_ready = (GridView) findViewById(R.id.gv_activity_ready);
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
