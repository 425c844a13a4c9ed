/*
 * Drives the search screen opened from home's search box. A submitted keyword shows up to ten
 * recipe rows under an optional album header, stores the keyword with its search link in RecordDB,
 * and 更多 appends page two. Before a search the same list holds a CursorAdapter over the stored
 * keywords, and a result adapter replaces it, which is how waitForResults tells the two apart.
 * Other tests cover a keyword that matches only an album, a history pick, a keyword without hits,
 * a one-character keyword that is refused, and a site that cannot answer.
 */
package com.valnorix.flydoudelicious;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorix.flydoudata.RecordDB;
import com.valnorix.flydoutips.TipsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search: its album header, its history and 更多. */
public class SearchActivityTest extends SiteTest {

	/**
	 * The search link that must be stored together with the keyword 鸡蛋.
	 */
	private static final String EGG_URL = "http://m.haodou.com/recipe/search?keyword=%E9%B8%A1%E8%9B%8B";

	/** Home's search box opens the search screen. */
	private static SearchActivity open() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.edt_activity_main_search).performClick();
		return follow(home, SearchActivity.class);
	}

	/**
	 * Types the keyword and taps the search button. The returned list is the screen's single list,
	 * which shows history first and results later.
	 */
	private static ListView search(SearchActivity screen, String keyword) {
		((EditText) screen.findViewById(R.id.edt_activity_search)).setText(keyword);
		screen.findViewById(R.id.btn_activity_search_search).performClick();
		return screen.findViewById(R.id.lv_activity_search);
	}

	/** Waits for the result list (it replaces the history list). */
	private static void waitForResults(ListView list, int rows) {
		// Waits until the adapter is no longer the history CursorAdapter and holds at least the
		// expected rows. It then asserts the exact count, so any extra rows fail.
		waitFor(() -> !(list.getAdapter() instanceof CursorAdapter) && list.getCount() >= rows);
		assertEquals(rows, list.getCount());
	}

	private static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	private static String title(ListView list, int i) {
		return ((TextView) row(list, i).findViewById(R.id.tv_activity_search_fill_title)).getText().toString();
	}

	private static String text(SearchActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks 更多 on the last row and waits until the list has grown past its former count.
	 */
	private static void more(ListView list) {
		int n = list.getCount();
		row(list, n - 1).findViewById(R.id.tv_activity_search_fill_more).performClick();
		waitFor(() -> list.getCount() > n);
	}

	@Test
	public void aKeywordListsItsRecipesStoresItAndMoreAppendsPageTwo() {
		SearchActivity screen = open();
		ListView list = search(screen, "鸡蛋");
		// eleven hits plus album 1: the album is the header, not a row
		waitForResults(list, 10);
		assertEquals("西红柿炒鸡蛋", title(list, 0));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_activity_search_zj).getVisibility());
		assertEquals("鸡蛋的花样吃法", text(screen, R.id.tv_activity_search_zj_title));
		// The header shows the album's recipe count as text.
		assertEquals("8", text(screen, R.id.tv_activity_search_num));

		// A fresh RecordDB reads what the search stored: one row with the keyword as record_title
		// and the search link in its href column.
		Cursor stored = new RecordDB(RuntimeEnvironment.getApplication()).select();
		assertEquals(1, stored.getCount());
		stored.moveToFirst();
		assertEquals("鸡蛋", stored.getString(stored.getColumnIndexOrThrow("record_title")));
		assertEquals(EGG_URL, stored.getString(stored.getColumnIndexOrThrow(RecordDB.RECORD_href)));

		more(list);
		// Page two adds the one remaining hit, so 10 + 1 = 11 rows, and the new one is at index
		// 10.
		assertEquals(11, list.getCount());
		assertEquals("葡式蛋挞", title(list, 10));

		row(list, 10).findViewById(R.id.rl_activity_search_fill).performClick();
		// Opening a result row is checked with TypeActivityTest's helper against that recipe's
		// link.
		TypeActivityTest.opensRecipe(screen, "http://m.haodou.com/recipe/129");
	}

	@Test
	public void aKeywordMatchingOnlyAnAlbumShowsItsHeaderWhichOpensTheAlbum() {
		SearchActivity screen = open();
		ListView list = search(screen, "早餐");
		// No recipe rows ever arrive for this keyword, so the test waits for the header to become
		// visible instead.
		waitFor(() -> screen.findViewById(R.id.rl_activity_search_zj).getVisibility() == View.VISIBLE);
		assertEquals(0, list.getCount());
		assertEquals("暖胃早餐粥", text(screen, R.id.tv_activity_search_zj_title));

		screen.findViewById(R.id.rl_activity_search_zj).performClick();
		assertEquals("http://m.haodou.com/album/2",
				shadowOf(screen).peekNextStartedActivity().getStringExtra("href"));
		AlbumActivity album = follow(screen, AlbumActivity.class);
		assertEquals("暖胃早餐粥", ((TextView) album.findViewById(R.id.tv_activity_album_title)).getText().toString());
		ListView recipes = album.findViewById(R.id.lv_activity_album);
		waitFor(() -> recipes.getCount() > 0);
		assertEquals(3, recipes.getCount());
	}

	@Test
	public void aHistoryRowRunsItsSearchAgainAndMoreStillWorks() {
		search(open(), "鸡蛋");
		SearchActivity again = open();
		ListView list = again.findViewById(R.id.lv_activity_search);
		// before any search the list shows the stored keywords
		assertEquals(1, list.getCount());
		assertEquals("鸡蛋", ((TextView) row(list, 0).findViewById(R.id.tv_record_fill)).getText().toString());

		// Picking a history row fills the box with its keyword and runs that search again.
		list.performItemClick(row(list, 0), 0, 0);
		waitForResults(list, 10);
		assertEquals("鸡蛋", text(again, R.id.edt_activity_search));
		assertEquals("西红柿炒鸡蛋", title(list, 0));
		// 更多 after a history pick asks for the same search's page 2
		more(list);
		assertEquals("葡式蛋挞", title(list, 10));
	}

	@Test
	public void aKeywordWithoutHitsEmptiesTheFormerResults() {
		SearchActivity screen = open();
		ListView list = search(screen, "鸡蛋");
		waitForResults(list, 10);
		search(screen, "牛排");
		// The second search is awaited by its loading picture being hidden. The old rows and the
		// header must then be gone.
		waitFor(() -> screen.findViewById(R.id.image_activity_search_wait).getVisibility() == View.GONE);
		assertEquals(0, list.getCount());
		assertEquals(View.GONE, screen.findViewById(R.id.rl_activity_search_zj).getVisibility());
	}

	@Test
	public void aOneLetterKeywordIsRefusedAndFetchesNothing() {
		SearchActivity screen = open();
		// A one-character keyword gets the toast and no loading picture. The history adapter
		// stays, and nothing is stored.
		ListView list = search(screen, "蛋");
		assertEquals("抱歉！内容太短", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, screen.findViewById(R.id.image_activity_search_wait).getVisibility());
		assertTrue(list.getAdapter() instanceof CursorAdapter);
		assertEquals(0, new RecordDB(RuntimeEnvironment.getApplication()).select().getCount());
	}

	@Test
	public void aSearchTheSiteCannotAnswerOpensTips() {
		SearchActivity screen = open();
		// The site goes down only after the screen is open, so the search fetch is the one that
		// fails. The history adapter stays, and the header remains hidden.
		siteDown();
		ListView list = search(screen, "鸡蛋");
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		follow(screen, TipsActivity.class);
		assertTrue(list.getAdapter() instanceof CursorAdapter);
		assertEquals(View.GONE, screen.findViewById(R.id.rl_activity_search_zj).getVisibility());
	}
}
