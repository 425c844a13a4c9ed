package com.valnorix.flydoucache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 图片异步加载：内存缓存 -> 文件缓存 -> 网络下载（先写入文件缓存，再缩小解码）
 */
public class ImageLoader {

	// 解码后图片的边长下限（像素），足够列表行使用
	private static final int REQUIRED_SIZE = 160;

	// 下载线程池，空闲的线程会自行结束
	private static final ExecutorService executorService = newPool(4);

	private final LruCache<String, Bitmap> memoryCache;
	private final AbstractFileCache fileCache;
	// 每个ImageView当前要显示的网址（列表行会被复用）
	private final Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
		fileCache = new FileCache(context);
		int maxBytes = (int) Math.min(Runtime.getRuntime().maxMemory() / 8,
				Integer.MAX_VALUE);
		memoryCache = new LruCache<String, Bitmap>(maxBytes) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
	}

	/**
	 * 显示网址对应的图片；网址为空或加载失败时保留调用者设置的占位图
	 * @param isLoadOnlyFromCache 为true时只从缓存取，不下载
	 */
	public void DisplayImage(final String url, final ImageView imageView,
			final boolean isLoadOnlyFromCache) {
		if (url == null || url.length() == 0) {
			imageViews.remove(imageView);
			return;
		}
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			// 也经主线程队列设置，调用者在本方法之后设置的占位图不会盖住它
			display(url, imageView, bitmap);
			return;
		}
		executorService.execute(new Runnable() {
			@Override
			public void run() {
				if (imageViewReused(url, imageView)) {
					return;
				}
				Bitmap bitmap = getBitmap(url, isLoadOnlyFromCache);
				if (bitmap != null) {
					memoryCache.put(url, bitmap);
					display(url, imageView, bitmap);
				}
			}
		});
	}

	// 在主线程中设置图片
	private void display(final String url, final ImageView imageView,
			final Bitmap bitmap) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!imageViewReused(url, imageView)) {
					imageView.setImageBitmap(bitmap);
				}
			}
		});
	}

	private static ExecutorService newPool(int threads) {
		ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 30,
				TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		pool.allowCoreThreadTimeOut(true);
		return pool;
	}

	// 先读文件缓存，没有（且允许时）再下载到文件缓存
	private Bitmap getBitmap(String url, boolean isLoadOnlyFromCache) {
		File f = fileCache.getFile(url);
		Bitmap bitmap = decodeFile(f);
		if (bitmap != null || isLoadOnlyFromCache) {
			return bitmap;
		}
		File tmp = new File(f.getPath() + "." + Thread.currentThread().getId());
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setInstanceFollowRedirects(true);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream is = conn.getInputStream();
			OutputStream os = new FileOutputStream(tmp);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = is.read(buffer)) != -1) {
					os.write(buffer, 0, n);
				}
			} finally {
				os.close();
				is.close();
			}
			if (!tmp.renameTo(f)) {
				return null;
			}
			return decodeFile(f);
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			return null;
		} finally {
			tmp.delete();
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	// 按列表行的尺寸缩小解码，节省内存
	private static Bitmap decodeFile(File f) {
		if (!f.isFile()) {
			return null;
		}
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(f.getPath(), o);
		int scale = 1;
		while (o.outWidth / (scale * 2) >= REQUIRED_SIZE
				&& o.outHeight / (scale * 2) >= REQUIRED_SIZE) {
			scale *= 2;
		}
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		o2.inSampleSize = scale;
		return BitmapFactory.decodeFile(f.getPath(), o2);
	}

	// 行被复用后，已不再要这个网址的ImageView不设置
	private boolean imageViewReused(String url, ImageView imageView) {
		return !url.equals(imageViews.get(imageView));
	}
}
