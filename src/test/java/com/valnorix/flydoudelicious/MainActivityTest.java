/*
 * Launches the home screen under Robolectric and checks it against the recipes in
 * sitestub/site.json. The header follows the clock's hour, and the list shows the current meal's
 * first ten recipes and notifies the first. 更多 appends the next ten, including after another meal
 * is picked. The carousel flips on its own timer, each menu entry starts its screen, a failed
 * fetch or a missing network opens tips, and pressing back three times ends the process. Helpers
 * move the device clock, advance the main looper, draw views to bitmaps and trap System.exit, so a
 * test sets the clock before launching and then waits for the list.
 */
package com.valnorix.flydoudelicious;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.fb.FeedbackActivity;
import com.valnorix.flydouimage.CircleFlowIndicator;
import com.valnorix.flydouimage.ViewFlow;
import com.valnorix.flydoutips.TipsActivity;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The home screen, through MainActivity as launched: meals, list, carousel, menu, tips, update check and exit. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends SiteTest {

	// 早餐 午餐 下午茶 晚餐 夜宵: header icon, title, time span and the site's category of each meal
	private static final int[] ICON = { R.drawable.btn_main_zaocan, R.drawable.btn_main_zhongcan,
			R.drawable.btn_main_xiawucha, R.drawable.btn_main_wancan, R.drawable.btn_main_xiaoye };
	/**
	 * ICON, TITLE, TIME and TAG run in parallel and are indexed by mealOf's result, 0 to 4. TAG
	 * holds the category numbers that recipes() matches against each recipe's tags.
	 */
	private static final String[] TITLE = { "早餐", "午餐", "下午茶", "晚餐", "夜宵" };
	private static final String[] TIME = { "4:00-10:00", "10:00-14:00", "14:00-16:00", "16:00-21:00", "21:00-4:00" };
	private static final int[] TAG = { 286, 841, 1257, 842, 18873 };

	@Test
	public void headerShowsTheMealOfTheHour() {
		// The hours sit on both sides of each boundary. For example, 10 is still 早餐 and 11 is 午餐,
		// while 21 is 晚餐 and 22 is 夜宵. clockTo only moves forward, and the list is in rising
		// order, so each turn sets the clock and then launches a new home screen.
		for (int hour : new int[] { 3, 4, 10, 11, 14, 15, 16, 17, 21, 22 }) {
			int meal = mealOf(clockTo(hour));
			MainActivity home = launch();
			ImageView icon = home.findViewById(R.id.imageview_activity_icon);
			// Comparing constant states tells which drawable resource the icon shows, since
			// drawables loaded from one resource share their constant state.
			assertSame(hour + "h", home.getDrawable(ICON[meal]).getConstantState(), icon.getDrawable().getConstantState());
			assertEquals(hour + "h", TITLE[meal], text(home, R.id.textview_activity_main_title));
			assertEquals(hour + "h", TIME[meal], text(home, R.id.textview_activity_main_time));
		}
	}

	@Test
	public void listShowsTheMealsRecipesNotifiesTheFirstAndOpensRows() throws Exception {
		MainActivity home = launch();
		assertNull("the update check shows no dialog", ShadowAlertDialog.getLatestAlertDialog());
		ListView lv = home.findViewById(R.id.lv_activity_main);
		waitFor(() -> lv.getAdapter() != null && lv.getCount() > 0);
		// The expected rows are the site.json recipes tagged with the current hour's meal, in file
		// order. The first page shows at most ten of them.
		List<JSONObject> recipes = recipes(TAG[mealOf(hourNow())]);
		assertEquals(titles(recipes.subList(0, Math.min(10, recipes.size()))), rowTitles(lv));

		// The notification is looked up by id 291. Its title is fixed, its text is the first
		// recipe's title, and its tap intent must open that recipe.
		Notification n = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(291);
		assertEquals("美食通知", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(recipes.get(0).getString("t"), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertOpensRecipe(shadowOf(n.contentIntent).getSavedIntent(), recipes.get(0));

		// The last row is opened as well, which shows that a row click uses its own position
		// rather than always opening the first recipe.
		int last = lv.getCount() - 1;
		row(lv, last).findViewById(R.id.rl_activity_search_fill).performClick();
		assertOpensRecipe(shadowOf(home).getNextStartedActivity(), recipes.get(last));
	}

	@Test
	public void moreAppendsPage2AlsoAfterAnotherMealIsPicked() throws Exception {
		clockTo(11); // 午餐: more than one page
		MainActivity home = launch();
		ListView lv = home.findViewById(R.id.lv_activity_main);
		waitFor(() -> lv.getAdapter() != null && lv.getCount() > 0);
		assertMoreAppendsPage2(lv, recipes(TAG[1]));

		// Tapping the header icon opens the meal dialog. Item 3 picked and confirmed switches the
		// title, the time and the list to 晚餐.
		home.findViewById(R.id.imageview_activity_icon).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView meals = dialog.getListView();
		meals.performItemClick(meals.getAdapter().getView(3, null, meals), 3, 3); // 晚餐
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the main looper so the work posted by confirming runs before the header texts are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(TITLE[3], text(home, R.id.textview_activity_main_title));
		assertEquals(TIME[3], text(home, R.id.textview_activity_main_time));
		List<JSONObject> dinner = recipes(TAG[3]);
		// dinner.subList(0, 10) needs 晚餐 to have at least ten recipes. The check that follows
		// shows 更多 then asks for 晚餐's page two, not 午餐's.
		waitFor(() -> lv.getCount() > 0);
		assertEquals(titles(dinner.subList(0, 10)), rowTitles(lv));
		assertMoreAppendsPage2(lv, dinner);
	}

	@Test
	public void carouselFlipsByItselfWithItsIndicatorAndOpensEachTarget() {
		MainActivity home = launch();
		ViewFlow flow = home.findViewById(R.id.viewflow);
		CircleFlowIndicator dots = home.findViewById(R.id.viewflowindic);
		List<Bitmap> shown = new ArrayList<>();
		// it flips every 4.5 s (then scrolls for 0.5 s), starting at position 3000, the first picture
		idle(4400);
		assertEquals("not before its time span", 3000, flow.getSelectedItemPosition());
		for (int i = 0; i < 4; i++) {
			if (i > 0) {
				// Each wait lands after a flip and its scroll. For example, 4.4 + 1.1 = 5.5 s is
				// past the first flip at 4.5 s and its scroll ending at 5.0 s. Each further 4.5 s
				// then moves exactly one position.
				idle(i == 1 ? 1100 : 4500);
			}
			assertEquals(3000 + i, flow.getSelectedItemPosition());
			// The indicator is drawn at each position so that its images can be compared at the
			// end.
			shown.add(draw(dots));
			if (i == 3) {
				break;
			}
			// The first picture opens the article screen, and the next two open ContentActivity
			// with a title and a category link. The loop breaks before clicking position 3003,
			// which shows the first picture again.
			flow.getSelectedView().performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(i == 0 ? WomanActivity.class.getName() : ContentActivity.class.getName(),
					next.getComponent().getClassName());
			if (i > 0) {
				assertEquals(i == 1 ? "儿童营养" : "营养早餐", next.getStringExtra("title"));
				assertEquals("http://m.haodou.com/recipe/all/" + (i == 1 ? 391 : 286), next.getStringExtra("href"));
			}
		}
		// Positions 3000 to 3002 draw three different indicators, and 3003 draws like 3000, so the
		// indicator repeats every three positions.
		assertFalse(shown.get(0).sameAs(shown.get(1)));
		assertFalse(shown.get(1).sameAs(shown.get(2)));
		assertFalse(shown.get(0).sameAs(shown.get(2)));
		assertTrue("three pictures, three dots", shown.get(0).sameAs(shown.get(3)));
	}

	@Test
	public void menuEntriesOpenTheirScreens() {
		MainActivity home = launch();
		// Each pair holds a clickable view and the screen it must start. getNextStartedActivity
		// consumes the intent it returns, so each entry is checked against its own click only.
		Object[][] menu = { { R.id.tv_activity_main_sorting, SortActivity.class },
				{ R.id.edt_activity_main_search, SearchActivity.class },
				{ R.id.tv_activity_main_cp_type, TypeActivity.class },
				{ R.id.tv_activity_main_menu_cp_type, TypeActivity.class },
				{ R.id.tv_activity_main_menu_read, ReadActivity.class },
				{ R.id.tv_activity_main_menu_zj, HotAlbumActivity.class },
				{ R.id.tv_activity_main_menu_cf, KitchenActivity.class },
				{ R.id.tv_activity_main_menu_yq_type, WomanActivity.class },
				{ R.id.tv_activity_main_menu_tj_type, HotActivity.class },
				{ R.id.tv_activity_main_menu_my, LookActivity.class },
				{ R.id.tv_activity_main_menu_feedback, FeedbackActivity.class } };
		for (Object[] entry : menu) {
			home.findViewById((Integer) entry[0]).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
		}
		home.findViewById(R.id.tv_activity_main_menu_wsq).performClick();
		// Settings alone is started for a result, with request code 1.
		IntentForResult setting = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(SettingActivity.class.getName(), setting.intent.getComponent().getClassName());
		assertEquals(1, setting.requestCode);

		home.findViewById(R.id.tv_activity_main_menu_sc_type).performClick();
		// The update entry starts nothing and only shows a toast.
		assertEquals("请等待在线更新...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedFetchOrNoNetworkOpensTipsWhoseButtonsWork() {
		// With the site down, the home list stays empty and the tips screen is started once the
		// fetch fails, which the waitFor awaits.
		siteDown();
		MainActivity home = launch();
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		TipsActivity tips = follow(home, TipsActivity.class);
		assertEquals(0, ((ListView) home.findViewById(R.id.lv_activity_main)).getCount());
		// One tips button opens the system wireless settings. The other finishes tips and starts
		// the home screen again.
		tips.findViewById(R.id.button_dialog_set).performClick();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(tips).getNextStartedActivity().getAction());
		tips.findViewById(R.id.button_dialog_restart).performClick();
		assertTrue(tips.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(tips).getNextStartedActivity().getComponent().getClassName());

		// no network at all: the tips screen opens at once, before any fetch
		ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only create() is driven here, not setup(), so the start of tips must come from the
		// create step itself.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity offline = Robolectric.buildActivity(MainActivity.class).create().get();
		assertEquals(TipsActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() throws Exception {
		MainActivity home = launch();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first press returns a null status (no exit) and shows the toast, and the activity
		// stays open.
		assertNull(exitStatus(() -> home.dispatchKeyEvent(back)));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		Thread.sleep(2300); // the first press counts for two seconds only
		// After the pause this press counts as a first press again, so another toast appears and
		// the process still does not exit.
		assertNull(exitStatus(() -> home.dispatchKeyEvent(back)));
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(home.isFinishing());
		// This press comes within two seconds of the previous one, so it ends the process with
		// status 0 and finishes the activity.
		assertEquals("exit status", Integer.valueOf(0), exitStatus(() -> home.dispatchKeyEvent(back)));
		assertTrue(home.isFinishing());
	}

	// The app ends the process with System.exit: a security manager turns that call into an exception
	// here, so the test JVM lives on (Java 17 still allows setting one, with a warning).
	private static Integer exitStatus(Runnable action) {
		// A local SecurityException subtype lets checkExit carry the status out, and lets the
		// catch below tell it apart from other security errors.
		class Exit extends SecurityException {
			final int status;

			Exit(int status) {
				this.status = status;
			}
		}
		// checkPermission is left empty so every other permission check passes while this manager
		// is installed, and only exit is stopped.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit(status);
			}
		});
		try {
			action.run();
			return null;
		} catch (Exit e) {
			return e.status;
		} finally {
			// The manager is removed in finally, even if the action throws something else, so it
			// never outlasts a single call.
			System.setSecurityManager(null);
		}
	}

	/**
	 * Only the last row may show 更多, and the row before it must hide it. After the click the list
	 * must grow, and all rows must equal the category's first twenty recipes, or all of them if
	 * there are fewer.
	 */
	private static void assertMoreAppendsPage2(ListView lv, List<JSONObject> recipes) throws Exception {
		int n = lv.getCount();
		TextView more = row(lv, n - 1).findViewById(R.id.tv_activity_search_fill_more);
		assertEquals(View.VISIBLE, more.getVisibility());
		assertEquals(View.GONE, row(lv, n - 2).findViewById(R.id.tv_activity_search_fill_more).getVisibility());
		more.performClick();
		waitFor(() -> lv.getCount() > n);
		assertEquals(titles(recipes.subList(0, Math.min(20, recipes.size()))), rowTitles(lv));
	}

	private static void assertOpensRecipe(Intent intent, JSONObject recipe) throws Exception {
		assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
		// A recipe row opens the detail screen with an href ending in the recipe's numeric id; for
		// example, id 117 gives a link ending in /recipe/117.
		assertEquals("http://m.haodou.com/recipe/" + recipe.getInt("id"), intent.getStringExtra("href"));
	}

	// what the site serves for a category, in the order of site.json
	private static List<JSONObject> recipes(int tag) throws Exception {
		// The fixture is read from the test classpath on each call. Recipes keep site.json order,
		// and a recipe is added once for each tag entry equal to tag.
		byte[] json = MainActivityTest.class.getResourceAsStream("/sitestub/site.json").readAllBytes();
		JSONArray all = new JSONObject(new String(json, UTF_8)).getJSONArray("recipes");
		List<JSONObject> found = new ArrayList<>();
		for (int i = 0; i < all.length(); i++) {
			JSONArray tags = all.getJSONObject(i).getJSONArray("tags");
			for (int j = 0; j < tags.length(); j++) {
				if (tags.getInt(j) == tag) {
					found.add(all.getJSONObject(i));
				}
			}
		}
		return found;
	}

	private static List<String> titles(List<JSONObject> recipes) throws Exception {
		List<String> titles = new ArrayList<>();
		for (JSONObject r : recipes) {
			titles.add(r.getString("t"));
		}
		return titles;
	}

	private static List<String> rowTitles(ListView lv) {
		List<String> titles = new ArrayList<>();
		// Each row is built through the adapter and its title read, so the comparison covers what
		// the screen would display.
		for (int i = 0; i < lv.getCount(); i++) {
			titles.add(((TextView) row(lv, i).findViewById(R.id.tv_activity_search_fill_title)).getText().toString());
		}
		return titles;
	}

	private static View row(ListView lv, int i) {
		return lv.getAdapter().getView(i, null, lv);
	}

	private static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the hour of the device clock in the default time zone. clockTo asserts against it
	 * after moving the clock.
	 */
	private static int hourNow() {
		Time t = new Time();
		t.setToNow();
		return t.hour;
	}

	// moves the device clock forward to the given hour
	private static int clockTo(int hour) {
		// The clock moves forward by (hour - now + 24) % 24, which is always 0 to 23 hours. For
		// example, from 22 to 3 it moves (3 - 22 + 24) % 24 = 5 hours. Whole hours keep the
		// minutes, so the target hour is hit exactly.
		ShadowSystemClock.advanceBy(Duration.ofHours((hour - hourNow() + 24) % 24));
		assertEquals(hour, hourNow());
		return hour;
	}

	// the header's rule: 4–10 早餐, 11–14 午餐, 15–16 下午茶, 17–21 晚餐, else 夜宵
	private static int mealOf(int hour) {
		// The hours are whole, so 4–10 spans 4:00 to 10:59, and the ranges neither overlap nor
		// leave gaps. For example, 15 gives 2 (下午茶), and 3 falls through to 4 (夜宵).
		return hour >= 4 && hour <= 10 ? 0 : hour >= 11 && hour <= 14 ? 1 : hour >= 15 && hour <= 16 ? 2
				: hour >= 17 && hour <= 21 ? 3 : 4;
	}

	private static void idle(long ms) {
		// Runs the main-looper tasks that fall due within ms of simulated time, without waiting in
		// real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static Bitmap draw(View v) {
		// The view must be laid out with a non-zero size, because Bitmap.createBitmap rejects a
		// zero width or height.
		assertTrue(v.getWidth() > 0 && v.getHeight() > 0);
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}
}
