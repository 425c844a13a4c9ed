/*
 * Reads the saved settings and applies language, accent and both endpoint timeouts to the
 * recognizer, then returns the saved dialog flag. The incoming strings and flag are overwritten
 * from preferences before use, so their passed values have no effect.
 */
package com.valnorix.flydoumethod;

import android.content.Context;

import cn.itcast.service.PreferencesService;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.Map;

/**
 * 按设置界面保存的参数设置语音听写：语言/方言、前端点、后端点；返回是否显示听写对话框
 */
public class SetSpeakParam {

	public static boolean setSpeakParam(Context context, boolean isShowDialog,
			String strBack, String strBefore, String strLanguage,
			SpeechRecognizer mIat) {
		// 以保存的设置为准（调用者传入的是未填写的旧值）
		Map<String, String> params = new PreferencesService(context).getPreferences();
		strBack = params.get("back");
		strBefore = params.get("before");
		strLanguage = params.get("language");
		// Only the exact string "true" yields true.
		isShowDialog = params.get("show").equals("true");

		if (strLanguage.equals("en_us")) {
			mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
			mIat.setParameter(SpeechConstant.ACCENT, null);
		} else {
			// 普通话、粤语、河南话都是中文，方言由 accent 指定
			mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
			// Any saved language other than "en_us" selects zh_cn and is passed on unchanged as
			// the accent.
			mIat.setParameter(SpeechConstant.ACCENT, strLanguage);
		}
		// 前端点：多久不说话算超时；后端点：说完后静音多久算结束（毫秒）
		mIat.setParameter(SpeechConstant.VAD_BOS, strBefore);
		mIat.setParameter(SpeechConstant.VAD_EOS, strBack);
		return isShowDialog;
	}
}
