// Stand-in for the iFlytek speech SDK's dictation dialog: this machine has no microphone or cloud
// recognizer. It shows no window; show() listens through a SpeechRecognizer stand-in and hands
// the results or the error to its listener.
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

public class RecognizerDialog {
	private final SpeechRecognizer recognizer;
	private RecognizerDialogListener listener = null;

	public RecognizerDialog(Context context, InitListener initListener) {
		recognizer = SpeechRecognizer.createRecognizer(context, initListener);
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public void show() {
		final RecognizerDialogListener dialogListener = listener;
		recognizer.startListening(new RecognizerListener() {
			public void onBeginOfSpeech() {
			}

			public void onError(SpeechError error) {
				dialogListener.onError(error);
			}

			public void onEndOfSpeech() {
			}

			public void onResult(RecognizerResult results, boolean isLast) {
				dialogListener.onResult(results, isLast);
			}

			public void onVolumeChanged(int volume, byte[] data) {
			}

			public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
			}
		});
	}
}
