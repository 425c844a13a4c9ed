// Stand-in for the iFlytek speech SDK's error: this machine has no cloud recognizer; it carries
// the stand-in's own errors (e.g. nothing heard).
package com.iflytek.cloud;

public class SpeechError {
	private final int errorCode;
	private final String description;

	public SpeechError(int errorCode, String description) {
		this.errorCode = errorCode;
		this.description = description;
	}

	public String getPlainDescription(boolean withCode) {
		return withCode ? description + "(错误码:" + errorCode + ")" : description;
	}
}
