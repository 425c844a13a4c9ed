// Stand-in for the iFlytek speech SDK's set-up listener: this machine has no iFlytek cloud
// service; the stand-in's set-up always succeeds (code 0).
package com.iflytek.cloud;

public interface InitListener {
	void onInit(int code);
}
