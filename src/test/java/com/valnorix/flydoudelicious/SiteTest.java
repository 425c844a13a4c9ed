package com.valnorix.flydoudelicious;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sitestub.SiteServer;

/** Tests run the app against the site stand-in, reached through the JVM's proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class SiteTest {

	@Before
	public void pointAtSite() throws IOException {
		useProxyPort(SiteServer.start());
		warmDecoder();
	}

	/**
	 * Robolectric's native graphics fills its JNI class cache at the first decodeFile, keeping that
	 * thread's JNIEnv in a global; two ImageLoader threads decoding first at once abort the JVM.
	 * One file decoded here, on the test thread, fills the cache before them.
	 */
	private static void warmDecoder() throws IOException {
		File png = File.createTempFile("warm", ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		BitmapFactory.decodeFile(png.getPath());
		png.delete();
	}

	/** A port where nothing listens: every fetch fails, as with the site down. */
	protected static void siteDown() {
		useProxyPort(1);
	}

	private static void useProxyPort(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Runs the main looper until the worker threads' results have arrived. */
	protected static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the screen that an activity asked for, as the system would. */
	protected static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
			fail("expected " + type.getSimpleName() + ", got " + next);
		}
		return Robolectric.buildActivity(type, next).setup().get();
	}
}
