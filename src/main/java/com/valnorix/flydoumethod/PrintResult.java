/*
 * Parses one dictation result's JSON and joins the first candidate word of each entry. It stores
 * that text in the caller's map under the result's sn. It then rebuilds the full text by sorting
 * every stored key numerically, writes it into the EditText and puts the cursor at the end. The
 * caller keeps the map between results and passes it back each time, so a repeated sn replaces its
 * earlier text.
 */
package com.valnorix.flydoumethod;

import android.widget.EditText;

import com.iflytek.cloud.RecognizerResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析听写结果，按序号(sn)拼接到输入框中
 */
public class PrintResult {

	public static HashMap<String, String> printResult(RecognizerResult results,
			EditText edt, HashMap<String, String> mSpeakResults) {
		String sn;
		StringBuilder text = new StringBuilder();
		try {
			// 结果格式：{"sn":N,"ls":是否最后,"ws":[{"cw":[{"w":"词"}]}]}
			JSONObject resultJson = new JSONObject(results.getResultString());
			// sn is kept as a String key but sorted numerically below.
			sn = String.valueOf(resultJson.getInt("sn"));
			JSONArray words = resultJson.getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				// 每个词取第一个候选
				JSONArray items = words.getJSONObject(i).getJSONArray("cw");
				text.append(items.getJSONObject(0).getString("w"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON leaves both the map and the EditText unchanged.
			return mSpeakResults;
		}
		mSpeakResults.put(sn, text.toString());

		List<String> keys = new ArrayList<String>(mSpeakResults.keySet());
		Collections.sort(keys, new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				// Numeric order is needed because string order would put "10" before "2".
				return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
			}
		});
		StringBuilder resultBuffer = new StringBuilder();
		for (String key : keys) {
			resultBuffer.append(mSpeakResults.get(key));
		}
		edt.setText(resultBuffer.toString());
		// Places the cursor after the last character.
		edt.setSelection(edt.length());
		return mSpeakResults;
	}
}
