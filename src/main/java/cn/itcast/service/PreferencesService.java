package cn.itcast.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存/读取设置界面的参数（语音识别的前端点、后端点、语言，是否显示对话框）
 */
public class PreferencesService {
	private static final String PREFERENCES_NAME = "setting";
	private Context context;

	public PreferencesService(Context context) {
		this.context = context;
	}

	/**
	 * 保存参数；before、back 为毫秒数，language 为语言代码，ilanguage 为语言选择器的序号
	 */
	public void save(String yuedu, String before, String back, String language, String show, String ilanguage) {
		Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
		editor.putString("yuedu", yuedu);
		editor.putString("before", before);
		editor.putString("back", back);
		editor.putString("language", language);
		editor.putString("show", show);
		editor.putString("ilanguage", ilanguage);
		editor.commit();
	}

	/**
	 * 获取参数；没有保存过时给出默认值（默认值都在设置界面的选择器中）
	 */
	public Map<String, String> getPreferences() {
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		Map<String, String> params = new HashMap<String, String>();
		params.put("yuedu", preferences.getString("yuedu", ""));
		params.put("before", preferences.getString("before", "4000"));
		params.put("back", preferences.getString("back", "1000"));
		params.put("language", preferences.getString("language", "mandarin"));
		params.put("show", preferences.getString("show", "true"));
		params.put("ilanguage", preferences.getString("ilanguage", "0"));
		return params;
	}
}
