// Stand-in for the iFlytek auto-update SDK's result listener: this machine has no update server.
package com.iflytek.autoupdate;

public interface IFlytekUpdateListener {
	void onResult(int errorCode, boolean hasNewVersion);
}
