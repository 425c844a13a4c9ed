package com.valnorix.flydoudelicious;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
	public void pointAtSite() {
		useProxyPort(SiteServer.start());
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
