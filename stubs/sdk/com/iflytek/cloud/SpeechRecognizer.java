// Stand-in for the iFlytek speech SDK's dictation recognizer: this machine has no microphone and
// no cloud recognizer. The microphone is the JVM system property "iflytek.heard" (what the user
// says); each space-separated word group becomes one result, delivered on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SpeechRecognizer {
	private static final String HEARD = "iflytek.heard";
	// 没有听到说话
	private static final int ERROR_NO_SPEECH = 10118;

	private final Map<String, String> params = new HashMap<String, String>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private SpeechRecognizer() {
	}

	public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
		SpeechRecognizer recognizer = new SpeechRecognizer();
		if (listener != null) {
			recognizer.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onInit(0);
				}
			});
		}
		return recognizer;
	}

	public boolean setParameter(String key, String value) {
		params.put(key, value);
		return true;
	}

	public String getParameter(String key) {
		return params.get(key);
	}

	// 开始听写：返回0表示成功，结果随后在主线程送给监听器
	public int startListening(final RecognizerListener listener) {
		final String heard = System.getProperty(HEARD, "").trim();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (heard.isEmpty()) {
					listener.onError(new SpeechError(ERROR_NO_SPEECH, "您好像没有说话哦"));
					return;
				}
				listener.onBeginOfSpeech();
				String[] groups = heard.split("\\s+");
				for (int i = 0; i < groups.length; i++) {
					boolean last = i == groups.length - 1;
					listener.onResult(new RecognizerResult("{\"sn\":" + (i + 1) + ",\"ls\":" + last
							+ ",\"ws\":[{\"cw\":[{\"w\":" + JSONObject.quote(groups[i]) + "}]}]}"), last);
				}
				listener.onEndOfSpeech();
			}
		});
		return 0;
	}
}
