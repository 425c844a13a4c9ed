/*
 * Checks favourites and screenshots end to end. A recipe saved on its detail screen appears on the
 * favourites screen reached from the home menu, where a tap reopens it and a long press with a
 * confirmed dialog deletes it. Both data helpers are checked to write to a new database after
 * deleting theirs. A screenshot taken on the detail screen shows up in the file gallery as PNG
 * data, is displayed at the window's width and is shared through a chooser. The detail-screen
 * helpers find, open and text come from InfoActivityTest.
 */
package com.valnorix.flydoudelicious;

import static com.valnorix.flydoudelicious.InfoActivityTest.find;
import static com.valnorix.flydoudelicious.InfoActivityTest.open;
import static com.valnorix.flydoudelicious.InfoActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ListView;

import com.valnorix.flydoudata.RecordDB;
import com.valnorix.flydoudata.ToDoDB;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Favourites (保存 on the 介绍 page, LookActivity) and screenshots (截图, FileActivity). */
public class LookActivityTest extends SiteTest {

	/**
	 * Builds a fresh home screen on each call, so the favourites screen it opens shows whatever
	 * was stored before the call.
	 */
	private static LookActivity openLook() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.tv_activity_main_menu_my).performClick();
		return follow(home, LookActivity.class);
	}

	@Test
	public void savedRecipeIsListedOpenedAndDeleted() {
		InfoActivity info = open("http://m.haodou.com/recipe/117");
		// The saved row is already there when the favourites screen opens right after, with
		// exactly one row carrying the recipe's title and summary.
		find(info, R.id.btn_activity_detail_save).performClick();
		assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

		LookActivity look = openLook();
		ListView rows = look.findViewById(R.id.lv_activity_look);
		assertEquals(1, rows.getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("红烧肉", text(row, R.id.textview_main_lookfill_title));
		assertEquals("肥而不腻，入口即化。", text(row, R.id.textview_main_lookfill_content));

		// performItemClick takes the adapter's id for position 0. The detail screen it starts gets
		// the saved href, and its content is awaited because that screen fetches it again.
		rows.performItemClick(row, 0, rows.getAdapter().getItemId(0));
		InfoActivity again = follow(look, InfoActivity.class);
		assertEquals("http://m.haodou.com/recipe/117", again.getIntent().getStringExtra("href"));
		waitFor(() -> find(again, R.id.tv_activity_reminder_content) != null);
		assertEquals("红烧肉", text(again, R.id.tv_activity_detail_title));

		// The long-press listener is called directly. The count is read only after the dialog's
		// positive button and an idled main looper, so work the confirm posts has run.
		rows.getOnItemLongClickListener().onItemLongClick(rows, row, 0, rows.getAdapter().getItemId(0));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, rows.getCount());
	}

	// Favourites and search history alike: a helper that deleted its database writes to a new one.
	@Test
	public void aDeletedDatabaseIsCreatedAnewForTheNextWrite() {
		Context app = RuntimeEnvironment.getApplication();
		// After deleteDatabase the second insert lands in a new database, so a fresh helper counts
		// exactly one row, not two. RecordDB below follows the same pattern.
		ToDoDB food = new ToDoDB(app);
		food.insert("皮蛋瘦肉粥", "", "http://m.haodou.com/recipe/101");
		food.deleteDatabase(app);
		food.insert("红烧肉", "", "http://m.haodou.com/recipe/117");
		assertEquals(1, new ToDoDB(app).select().getCount());
		RecordDB records = new RecordDB(app);
		records.insert("鸡蛋", "http://m.haodou.com/recipe/search?keyword=a");
		records.deleteDatabase(app);
		records.insert("牛排", "http://m.haodou.com/recipe/search?keyword=b");
		assertEquals(1, new RecordDB(app).select().getCount());
	}

	@Test
	public void screenshotIsShownAndShared() throws Exception {
		InfoActivity info = open("http://m.haodou.com/recipe/101");
		// The cut button writes the screenshot, and the file screen's title and gallery then
		// report exactly one picture.
		info.findViewById(R.id.btn_activity_info_cut).performClick();

		LookActivity look = openLook();
		look.findViewById(R.id.button_main_look_photo).performClick();
		FileActivity files = follow(look, FileActivity.class);
		assertEquals("共有1张截图", text(files, R.id.textview_file_title));
		Gallery gallery = files.findViewById(R.id.mygallery);
		assertEquals(1, gallery.getCount());
		File png = (File) gallery.getAdapter().getItem(0);
		// The first four bytes are compared with the PNG signature, which shows the file holds PNG
		// data.
		byte[] head = new byte[4];
		try (FileInputStream in = new FileInputStream(png)) {
			in.read(head);
		}
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, head);
		// 大图：Robolectric 的 ViewAnimator 替身自记当前页，getNextView 总给第二个子视图，所以查两个子视图
		ImageSwitcher switcher = files.findViewById(R.id.switcher);
		// The large image must be as wide as the detail screen's window, that is, the screenshot
		// at full size. At least one switcher child must hold such a bitmap.
		int width = info.getWindow().getDecorView().getWidth(), shown = 0;
		for (int i = 0; i < switcher.getChildCount(); i++) {
			BitmapDrawable image = (BitmapDrawable) ((ImageView) switcher.getChildAt(i)).getDrawable();
			shown += image != null && image.getBitmap().getWidth() == width ? 1 : 0;
		}
		assertTrue(shown > 0);

		files.findViewById(R.id.button_file_share).performClick();
		// Sharing goes through a chooser whose wrapped SEND intent carries the image/png type and
		// the gallery file's Uri as its stream.
		Intent chooser = shadowOf(files).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
