package com.valnorix.flydoudelicious;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the list-screen tests share: open a screen from the home menu, wait for a fetch, read a row, pick in a chooser. */
public abstract class ListScreenTest extends SiteTest {

	/** Launches the home screen, taps a menu entry and starts the screen it asks for. */
	protected static <T extends Activity> T fromMenu(int entry, Class<T> type) {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(entry).performClick();
		return follow(home, type);
	}

	/** Waits until the screen's handler has hidden its loading picture, i.e. the fetch's result arrived. */
	protected static void loaded(Activity screen, int waitId) {
		View wait = screen.findViewById(waitId);
		waitFor(() -> wait.getVisibility() == View.GONE);
	}

	/** Row i as the screen's adapter builds it. */
	protected static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Taps the chooser button and picks entry i of the popup list it shows. */
	protected static void choose(View button, int i) {
		button.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView choices = popup.getContentView().findViewById(R.id.lv_activity_choose);
		choices.performItemClick(null, i, i);
	}
}
