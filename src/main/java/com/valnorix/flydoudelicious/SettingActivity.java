/*
 * Edits stored settings: two numeric choices from 1 to 10, a language and an on/off "show" flag.
 * initData reads the saved values from PreferencesService and sets each picker's starting index,
 * and the picker callbacks update the string fields. Leaving by the on-screen back button or the
 * back key saves all six values and returns them to the caller with result code 1. The two numbers
 * are stored as thousands: a picker label is multiplied by 1000 on selection and divided back on
 * load.
 */
package com.valnorix.flydoudelicious;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.itcast.service.PreferencesService;

import com.baidu.mobads.AdView;
import com.valnorix.flydoumethod.MyAdView;
import com.valnorix.flydouview.PickerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SettingActivity extends Activity
{
	private Button btn_activity_setting_back = null;
	private Button btn_activity_setting_show = null;
	private PickerView choose_activity_setting_back = null;
	private PickerView choose_activity_setting_before = null;
	private PickerView choose_activity_setting_language = null;
	private RelativeLayout rl_ad = null;
	
	private String strBack = "";
	private String strBefore = "";
	private String strLanguage = "";
	/**
	 * Read from preferences and saved back unchanged; nothing on this screen edits it.
	 */
	private String strYuedu = "";
	private String strShow = "";
	/**
	 * Index of the chosen language in the picker list, saved so that the picker reopens on the
	 * same entry.
	 */
	private int iLanguage = 0;
	private PreferencesService service = null;
	private Context mcontext = null;
	private AdView adView = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		mcontext = this;
		initData();
		adView = new AdView(mcontext, MyAdView.strBAIDUBannerID);
		MyAdView.initBAIDUBannerAd(mcontext, rl_ad, adView);
	}
	private void initData()
	{
		initViews();
		initEvents();
		service = new PreferencesService(mcontext);
		Map<String, String> params = service.getPreferences();
		List<String> listLanguage = new ArrayList<String>();
		List<String> listBefore = new ArrayList<String>();
		List<String> listBack = new ArrayList<String>();
		// Both numeric pickers offer the labels "1" to "10", so label n sits at index n-1.
		for (int i = 1; i <= 10; i++) 
		{
			listBefore.add("" + i);
			listBack.add("" + i);
		}
		// The order of this list must match the indices that chooseLanguage assigns, 0 to 3.
		listLanguage.add("普通话");
		listLanguage.add("粤语");
		listLanguage.add("河南话");
		listLanguage.add("英语");
		strYuedu = params.get("yuedu");
		strBack = params.get("back");
		strBefore = params.get("before");
		strLanguage = params.get("language");
		strShow = params.get("show");
		// Expects every stored value to be present and "ilanguage", "back" and "before" to be
		// integers; otherwise the parsing here or the equals call below throws.
		iLanguage = Integer.parseInt(params.get("ilanguage"));
		if(strShow.equals("true"))
		{
			btn_activity_setting_show.setBackgroundResource(R.drawable.image_open);
		}
		else
		{
			btn_activity_setting_show.setBackgroundResource(R.drawable.image_close);
		}
		choose_activity_setting_language.setData(listLanguage,iLanguage);
		// Maps a stored value to a picker index, clamped at 0. For example, "3000" gives 3000/1000
		// - 1 = 2, the label "3", while "500" gives -1 and falls back to index 0.
		int iBack = (Integer.parseInt(strBack)/1000 - 1) < 0 ? 0 : (Integer.parseInt(strBack)/1000 - 1);
		int iBefore = (Integer.parseInt(strBefore)/1000 - 1) < 0 ? 0 : (Integer.parseInt(strBefore)/1000 - 1);
		choose_activity_setting_back.setData(listBack,iBack);
		choose_activity_setting_before.setData(listBefore,iBefore);
		
		choose_activity_setting_back.setOnSelectListener(new PickerView.onSelectListener()
		{
			@Override
			public void onSelect(String text) 
			{
				// Turns a label such as "5" into "5000", the inverse of the scaling done on load.
				strBack = text + "000" ;
			}
		});
		choose_activity_setting_before.setOnSelectListener(new PickerView.onSelectListener() 
		{
			@Override
			public void onSelect(String text) 
			{
				strBefore = text + "000";
			}
		});
		choose_activity_setting_language.setOnSelectListener(new PickerView.onSelectListener() 
		{
			@Override
			public void onSelect(String text) 
			{
				chooseLanguage(text);
			}
		});
	}
	private void initViews()
	{
		rl_ad = (RelativeLayout) findViewById(R.id.rl_ad);
		btn_activity_setting_back = (Button) findViewById(R.id.btn_activity_setting_back);
		btn_activity_setting_show = (Button) findViewById(R.id.btn_activity_setting_show);
		choose_activity_setting_before = (PickerView) findViewById(R.id.choose_activity_setting_before);
		choose_activity_setting_back = (PickerView) findViewById(R.id.choose_activity_setting_back);
		choose_activity_setting_language = (PickerView) findViewById(R.id.choose_activity_setting_language);
		
	}
	private void initEvents()
	{
		ButtonClickListener listener = new ButtonClickListener();
		btn_activity_setting_back.setOnClickListener(listener);
		btn_activity_setting_show.setOnClickListener(listener);
	}
	private class ButtonClickListener implements View.OnClickListener
	{
		public void onClick(View v) 
		{
			switch (v.getId()) 
			{
			case R.id.btn_activity_setting_back:
				// Performs the same save and result as the back key in onKeyDown, so both exits
				// return identical data to the caller.
				service.save(strYuedu,strBefore, strBack, strLanguage,strShow,iLanguage + "");
				Intent intentAuto = new Intent(mcontext, MainActivity.class);
				intentAuto.putExtra("before", strBefore);
				intentAuto.putExtra("back", strBack);
				intentAuto.putExtra("language", strLanguage);
				intentAuto.putExtra("show", strShow);
				setResult(1, intentAuto);
				finish();
				break;
			case R.id.btn_activity_setting_show:
				// Toggles between the strings "true" and "false" and swaps the button image to
				// match; the value is saved only on exit.
				if(strShow.equals("true"))
				{
					strShow = "false";
					btn_activity_setting_show.setBackgroundResource(R.drawable.image_close);
				}
				else
				{
					strShow = "true";
					btn_activity_setting_show.setBackgroundResource(R.drawable.image_open);
				}
				break;
			default:
				break;
			}
		}
	}
	private void chooseLanguage(String language)
	{
		// Maps a picker label to its language code and index; unrecognised text falls back to the
		// first entry, index 0.
		switch (language) 
		{
		case "普通话":
			strLanguage = "mandarin";
			iLanguage = 0;
			break;
		case "粤语":
			strLanguage = "cantonese";
			iLanguage = 1;
			break;
		case "河南话":
			strLanguage = "henanese";
			iLanguage = 2;
			break;
		case "英语":
			strLanguage = "en_us";
			iLanguage = 3;
			break;
		default:
			strLanguage = "mandarin";
			iLanguage = 0;
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Saving happens on the key-down event; the method returns false for every key, including
		// back.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			service.save(strYuedu,strBefore, strBack, strLanguage,strShow,iLanguage + "");
			Intent intentAuto = new Intent(mcontext, MainActivity.class);
			intentAuto.putExtra("before", strBefore);
			intentAuto.putExtra("back", strBack);
			intentAuto.putExtra("language", strLanguage);
			intentAuto.putExtra("show", strShow);
			setResult(1, intentAuto);
			finish();
		}
		return false;
	}
	
	 @Override  
	 public void onResume() 
	 {  
		 super.onResume(); 
		 MobclickAgent.onResume(mcontext);
	 }  
	  
	 @Override  
	 public void onPause() 
	 {  
		 super.onPause();  
		 MobclickAgent.onPause(mcontext);
	 }

	 protected void onDestroy() 
	 {
		// Releases the banner view created in onCreate.
		adView.destroy();
		super.onDestroy();		
	}
}
