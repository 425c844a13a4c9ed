// Stand-in for the iFlytek speech SDK's dictation result: this machine has no cloud recognizer;
// it holds one result in JSON, {"sn":N,"ls":last,"ws":[{"cw":[{"w":"..."}]}]}.
package com.iflytek.cloud;

public class RecognizerResult {
	private final String resultString;

	public RecognizerResult(String resultString) {
		this.resultString = resultString;
	}

	public String getResultString() {
		return resultString;
	}
}
