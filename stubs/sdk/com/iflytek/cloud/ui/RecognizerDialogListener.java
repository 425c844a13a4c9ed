// Stand-in for the iFlytek speech SDK's dictation-dialog listener: this machine has no microphone
// or cloud recognizer (see SpeechRecognizer).
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
	void onResult(RecognizerResult results, boolean isLast);

	void onError(SpeechError error);
}
