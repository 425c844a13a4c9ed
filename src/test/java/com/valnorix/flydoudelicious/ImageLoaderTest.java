/*
 * Tests ImageLoader.DisplayImage on bare ImageViews that start with the list placeholder. Each
 * test checks both the view and the FileCache file for the URL. shows decodes the cached file and
 * compares pixels with the view's bitmap, so a pass means the view holds the same image as the
 * file. settle pumps the main looper between short sleeps so downloads and their main-thread posts
 * finish before the asserts. NATIVE graphics mode gives real bitmap decoding, which sameAs needs
 * to compare pixels.
 */
package com.valnorix.flydoudelicious;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.valnorix.flydoucache.FileCache;
import com.valnorix.flydoucache.ImageLoader;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Image loading (com.valnorix.flydoucache), as the list screens call it for a row's picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest extends SiteTest {

	private static final String PIC = "http://img.haodou.com/recipe/";

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void pictureArrivesFromTheSiteIntoTheViewAndTheFileCache() {
		ImageView view = row();
		File file = new FileCache(ctx).getFile(PIC + "101.jpg");
		// The file must be absent first, so the picture has to be downloaded and written by this
		// call.
		assertFalse(file.exists());
		new ImageLoader(ctx).DisplayImage(PIC + "101.jpg", view, false);
		waitFor(() -> view.getDrawable() instanceof BitmapDrawable && shows(view, file));
		assertTrue(file.length() > 0);
	}

	@Test
	public void recycledViewKeepsThePictureItAskedForLast() {
		ImageLoader loader = new ImageLoader(ctx);
		ImageView other = row(), view = row();
		// 102 and 103 map to separate cache files, so the view's bitmap tells which request won.
		File a = new FileCache(ctx).getFile(PIC + "102.jpg"), b = new FileCache(ctx).getFile(PIC + "103.jpg");
		loader.DisplayImage(PIC + "103.jpg", other, false);
		waitFor(() -> shows(other, b));
		// the row asks for 102 (a download), is recycled and asks for 103 (already loaded)
		loader.DisplayImage(PIC + "102.jpg", view, false);
		// The later request for the same view must win, even if the earlier 102 download completes
		// after it.
		loader.DisplayImage(PIC + "103.jpg", view, false);
		settle();
		assertTrue(shows(view, b));
		// The isFile guard lets the check pass whether or not 102 was downloaded at all.
		assertFalse(a.isFile() && shows(view, a));
	}

	@Test
	public void failedDownloadKeepsThePlaceholder() {
		// the site has no such picture (404)
		assertKeepsPlaceholder(PIC + "104.gif");
		// the site cannot be reached
		siteDown();
		assertKeepsPlaceholder(PIC + "105.jpg");
	}

	private void assertKeepsPlaceholder(String url) {
		ImageView view = row();
		Drawable placeholder = view.getDrawable();
		new ImageLoader(ctx).DisplayImage(url, view, false);
		settle();
		// The same Drawable object must remain, meaning nothing was set on the view after the
		// failure.
		assertSame(placeholder, view.getDrawable());
		// A failed download must also leave no cache file for the URL.
		assertFalse(new FileCache(ctx).getFile(url).exists());
	}

	// a list row's picture before loading: the placeholder, as the screens set it
	private ImageView row() {
		ImageView view = new ImageView(ctx);
		view.setImageResource(R.drawable.image_activity_main_daiti);
		return view;
	}

	private static boolean shows(ImageView view, File file) {
		Bitmap cached = BitmapFactory.decodeFile(file.getPath());
		return view.getDrawable() instanceof BitmapDrawable && cached != null
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(cached);
	}

	// lets the downloads finish and their results reach the main thread
	private static void settle() {
		// Runs for about a second (50 × 20 ms), idling the main looper between sleeps; the final
		// idle delivers anything posted during the last sleep.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interruption fails the test instead of being swallowed.
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
