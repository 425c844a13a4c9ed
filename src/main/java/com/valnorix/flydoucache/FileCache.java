package com.valnorix.flydoucache;

import android.content.Context;

import java.io.File;

/**
 * 图片文件缓存，目录在应用的缓存目录下
 */
public class FileCache extends AbstractFileCache {

	private File mCacheDir = null;

	public FileCache(Context context) {
		mCacheDir = new File(context.getCacheDir(), "imagecache");
		if (!mCacheDir.exists()) {
			mCacheDir.mkdirs();
		}
	}

	@Override
	protected File getCacheDir() {
		return mCacheDir;
	}
}
