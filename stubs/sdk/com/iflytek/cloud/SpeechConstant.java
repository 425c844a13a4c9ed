// Stand-in for the iFlytek speech SDK's parameter names: this machine has no iFlytek cloud service.
package com.iflytek.cloud;

public class SpeechConstant {
	public static final String LANGUAGE = "language";
	public static final String ACCENT = "accent";
	/** 前端点：多久不说话算超时（毫秒） */
	public static final String VAD_BOS = "vad_bos";
	/** 后端点：说完后静音多久算结束（毫秒） */
	public static final String VAD_EOS = "vad_eos";
}
