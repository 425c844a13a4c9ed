// Stand-in for the Umeng feedback SDK's agent: this machine has no feedback service; there are no
// replies to fetch, and the feedback screen is the stand-in's own FeedbackActivity.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {
	private Context mContext;

	public FeedbackAgent(Context context) {
		mContext = context;
	}

	// 没有可同步的回复
	public void sync() {
	}

	public void startFeedbackActivity() {
		mContext.startActivity(new Intent(mContext, FeedbackActivity.class));
	}
}
