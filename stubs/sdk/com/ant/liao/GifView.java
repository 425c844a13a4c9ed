// Stand-in for the GifView library's animated-GIF view: this machine has no GIF decoder for it;
// it shows the given drawable as a still image.
package com.ant.liao;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 显示该图片资源（静态显示）
	public void setGifImage(int resId) {
		setImageResource(resId);
	}
}
