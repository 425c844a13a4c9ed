// Stand-in for the Baidu ad SDK's banner view: this machine has no ad service; it never has an ad.
// It takes no room, and once on screen it tells its listener the ad failed.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdViewListener listener = null;

	public AdView(Context context, String adPlaceId) {
		super(context);
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

	public void destroy() {
		listener = null;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null)
			listener.onAdFailed("no ad");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
	}
}
