/*
 * Drives the settings screen the way a user reaches it, from MainActivity's menu, under
 * Robolectric. Values are seeded through PreferencesService beforehand, and picker state is read
 * by reflection. The pickers are changed with synthetic finger drags sent through the activity
 * window. open() keeps the launching activity and its request in fields so the first test can hand
 * the result back to it. Comparing the store before and after leaving shows that saving happens
 * only on exit, by the back button or the back key. That exit also finishes with result code 1 and
 * an intent carrying the same strings.
 */
package com.valnorix.flydoudelicious;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.itcast.service.PreferencesService;

import com.valnorix.flydouview.PickerView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The settings screen, opened from the home menu, shows, changes and saves the speech settings. */
public class SettingActivityTest extends SiteTest {

	/**
	 * Set by open() and read again at the end of the first test, where the result is returned to
	 * this same MainActivity instance with the original request intent.
	 */
	private MainActivity main;
	private IntentForResult request;

	/** Home menu → 设置, as the user opens it; the screen is set up and laid out. */
	private SettingActivity open() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tv_activity_main_menu_wsq).performClick();
		// Captures the intent together with the request code that MainActivity used; the code must
		// be 1.
		request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(SettingActivity.class.getName(), request.intent.getComponent().getClassName());
		assertEquals(1, request.requestCode);
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, request.intent).setup().get();
		// A positive height proves layout ran. drag() derives every coordinate from getHeight(),
		// so an unlaid picker would receive a zero-length gesture and never move.
		assertTrue("pickers laid out", picker(setting, R.id.choose_activity_setting_before).getHeight() > 0);
		return setting;
	}

	private static PickerView picker(Activity a, int id) {
		return (PickerView) a.findViewById(id);
	}

	/** The item the picker shows in its middle. */
	private static String shown(PickerView p) throws Exception {
		// Depends on PickerView's private field names; renaming either field makes
		// getDeclaredField throw NoSuchFieldException and fails every check that calls shown().
		Field data = PickerView.class.getDeclaredField("mDataList");
		Field current = PickerView.class.getDeclaredField("mCurrentSelected");
		data.setAccessible(true);
		current.setAccessible(true);
		return (String) ((List<?>) data.get(p)).get(current.getInt(p));
	}

	/** A finger drag through the window: down on the picker's middle, a few moves, up; one item per third of its height. */
	private static void drag(Activity a, PickerView p, int items) {
		int[] at = new int[2];
		p.getLocationInWindow(at);
		// Centre of the picker in window coordinates, because the events go to the activity's
		// dispatchTouchEvent, which routes by window position rather than view-local position.
		float x = at[0] + p.getWidth() / 2f, y = at[1] + p.getHeight() / 2f;
		// Worked example: a height of 300 and items = 1 give dy = -100, a drag upwards; items = -1
		// gives +100, a drag downwards that moves to the previous item.
		float dy = -items * p.getHeight() / 3f; // upwards brings the next item
		// Every event of the gesture shares this down time, so the view treats them as one drag.
		long down = SystemClock.uptimeMillis();
		touch(a, down, MotionEvent.ACTION_DOWN, x, y);
		// Four equal steps of a quarter each, so dy = -100 moves to y-25, y-50, y-75 and y-100
		// before the UP event lands at the final point.
		for (int i = 1; i <= 4; i++) {
			touch(a, down, MotionEvent.ACTION_MOVE, x, y + dy * i / 4);
		}
		touch(a, down, MotionEvent.ACTION_UP, x, y + dy);
	}

	private static void touch(Activity a, long down, int action, float x, float y) {
		// Metadata state 0; the event is recycled back to the pool once dispatch has returned.
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		a.dispatchTouchEvent(e);
		e.recycle();
	}

	private static boolean showsPicture(View v, int drawable) {
		// Drawables inflated from the same resource share one ConstantState, so identity here
		// shows that the background came from that resource.
		return v.getBackground().getConstantState() == v.getContext().getDrawable(drawable).getConstantState();
	}

	private static Map<String, String> stored() {
		// Reads back whatever the activity has written, using a fresh service each time so nothing
		// is cached between reads.
		return new PreferencesService(RuntimeEnvironment.getApplication()).getPreferences();
	}

	@Test
	public void showsStoredValuesPickingChangesThemBackSavesAndReturns() throws Exception {
		// Seeds before = 3000 and back = 2000, shown as pickers "3" and "2", plus en_us (英语) and
		// show = false, which gives the image_close picture.
		new PreferencesService(RuntimeEnvironment.getApplication()).save("", "3000", "2000", "en_us", "false", "3");
		SettingActivity setting = open();
		PickerView before = picker(setting, R.id.choose_activity_setting_before);
		PickerView back = picker(setting, R.id.choose_activity_setting_back);
		PickerView language = picker(setting, R.id.choose_activity_setting_language);
		View show = setting.findViewById(R.id.btn_activity_setting_show);
		assertEquals("3", shown(before));
		assertEquals("2", shown(back));
		assertEquals("英语", shown(language));
		assertTrue(showsPicture(show, R.drawable.image_close));

		// One item forward on before (3 to 4), and one item back on both back (2 to 1) and
		// language (英语 to 河南话); the click on show toggles the picture from closed to open.
		drag(setting, before, 1);
		drag(setting, back, -1);
		drag(setting, language, -1);
		show.performClick();
		assertEquals("4", shown(before));
		assertEquals("1", shown(back));
		assertEquals("河南话", shown(language));
		assertTrue(showsPicture(show, R.drawable.image_open));
		// The store still holds the seeded 3000, proving picker moves alone write nothing.
		assertEquals("nothing saved before leaving", "3000", stored().get("before"));

		// Leaving saves each picker value times 1000 ("4" to "4000"), 河南话 as "henanese" with
		// ilanguage "2", and the toggled show as "true".
		setting.findViewById(R.id.btn_activity_setting_back).performClick();
		Map<String, String> saved = stored();
		assertEquals("4000", saved.get("before"));
		assertEquals("1000", saved.get("back"));
		assertEquals("henanese", saved.get("language"));
		assertEquals("2", saved.get("ilanguage"));
		assertEquals("true", saved.get("show"));
		assertTrue(setting.isFinishing());
		assertEquals(1, shadowOf(setting).getResultCode());
		Intent result = shadowOf(setting).getResultIntent();
		assertEquals("4000", result.getStringExtra("before"));
		assertEquals("1000", result.getStringExtra("back"));
		assertEquals("henanese", result.getStringExtra("language"));
		assertEquals("true", result.getStringExtra("show"));

		// Returns the result to MainActivity as the system would; main must stay open after
		// handling it.
		shadowOf(main).receiveResult(request.intent, shadowOf(setting).getResultCode(), result);
		assertFalse(main.isFinishing());
	}

	@Test
	public void defaultsWhenNothingStoredAndBackKeySavesThem() throws Exception {
		// Nothing is seeded here, so the screen shows its defaults: 4, 1, 普通话 and the open
		// picture.
		SettingActivity setting = open();
		assertEquals("4", shown(picker(setting, R.id.choose_activity_setting_before)));
		assertEquals("1", shown(picker(setting, R.id.choose_activity_setting_back)));
		assertEquals("普通话", shown(picker(setting, R.id.choose_activity_setting_language)));
		assertTrue(showsPicture(setting.findViewById(R.id.btn_activity_setting_show), R.drawable.image_open));

		// Dragging past the ends stays on the first / last item.
		drag(setting, picker(setting, R.id.choose_activity_setting_back), -3);
		// The back picker starts on its first item, so dragging three items back leaves it on "1".
		// Nine items forward on language ends on its last item, 英语.
		drag(setting, picker(setting, R.id.choose_activity_setting_language), 9);
		assertEquals("1", shown(picker(setting, R.id.choose_activity_setting_back)));
		assertEquals("英语", shown(picker(setting, R.id.choose_activity_setting_language)));

		// A full down/up pair for the back key; it saves and finishes exactly like the on-screen
		// back button.
		setting.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		setting.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Map<String, String> saved = stored();
		assertEquals("4000", saved.get("before"));
		assertEquals("1000", saved.get("back"));
		// 英语 is stored as en_us with ilanguage "3", the same pair the first test seeded.
		assertEquals("en_us", saved.get("language"));
		assertEquals("3", saved.get("ilanguage"));
		assertEquals("true", saved.get("show"));
		assertTrue(setting.isFinishing());
		assertEquals(1, shadowOf(setting).getResultCode());
		assertEquals("en_us", shadowOf(setting).getResultIntent().getStringExtra("language"));
	}
}
