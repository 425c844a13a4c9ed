/*
 * Walks from home to TypeActivity, then through one small type to ContentActivity. It checks the
 * category counts, the highlight colour of the chosen big type, and the paged recipe list, whose
 * last row carries a 更多 control that appends the next page. opensRecipe is shared with
 * SortActivityTest. It checks the href extra and that InfoActivity's pager receives four pages.
 * The site-down variant switches the proxy just before the click that starts ContentActivity, so
 * that screen's fetch fails and TipsActivity starts.
 */
package com.valnorix.flydoudelicious;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorix.flydoutips.TipsActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The categories screen, a category's recipe list and its 更多. */
public class TypeActivityTest extends SiteTest {

	private static View row(ListView list, int i) {
		// Builds a fresh row on every call, so each check sees the adapter's current state, such
		// as the colours after a selection.
		return list.getAdapter().getView(i, null, list);
	}

	private static String title(ListView list, int i) {
		return ((TextView) row(list, i).findViewById(R.id.tv_activity_search_fill_title)).getText().toString();
	}

	/** Home's 分类 → the big type 场景节日 → its small type 早餐 → the category's recipes. */
	private static ContentActivity openBreakfast(boolean siteDown) {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.tv_activity_main_cp_type).performClick();
		TypeActivity type = follow(home, TypeActivity.class);
		ListView big = type.findViewById(R.id.lv_activity_type);
		GridView small = type.findViewById(R.id.gv_activity_type);
		assertEquals(13, big.getCount());
		assertEquals(119, small.getCount()); // 功效 until another is chosen

		TextView scene = (TextView) row(big, 10);
		assertEquals("场景节日", scene.getText().toString());
		scene.performClick();
		// The row is rendered again because the clicked view is detached; the chosen big type now
		// shows green and the others stay black.
		assertEquals(Color.rgb(77, 177, 72), ((TextView) row(big, 10)).getCurrentTextColor());
		assertEquals(Color.rgb(0, 0, 0), ((TextView) row(big, 0)).getCurrentTextColor());
		// Choosing 场景节日 switches the grid from the 119 entries of 功效 to 38.
		assertEquals(38, small.getCount());
		assertEquals("早餐", ((Map<?, ?>) small.getAdapter().getItem(0)).get("title"));
		if (siteDown) {
			siteDown();
		}
		// A null view is enough here; position 0 is 早餐, whose recipes ContentActivity then lists.
		small.performItemClick(null, 0, 0);
		return follow(type, ContentActivity.class);
	}

	@Test
	public void aSmallTypeListsItsRecipesAndMoreAppendsPageTwo() {
		ContentActivity content = openBreakfast(false);
		assertEquals("早餐", ((TextView) content.findViewById(R.id.tv_activity_content_title)).getText().toString());
		ListView list = content.findViewById(R.id.lv_activity_content);
		waitFor(() -> list.getCount() > 0);
		// tag 286 has twelve recipes: ten on page 1
		assertEquals(10, list.getCount());
		assertEquals("鸡蛋灌饼", title(list, 0));
		// Only the last row of a page shows 更多: row 8 hides it and row 9 shows it.
		assertEquals(View.GONE, row(list, 8).findViewById(R.id.tv_activity_search_fill_more).getVisibility());
		View more = row(list, 9).findViewById(R.id.tv_activity_search_fill_more);
		assertEquals(View.VISIBLE, more.getVisibility());

		more.performClick();
		// Page two appends rather than replaces: 10 + 2 = 12 rows, and row 0 is still the first
		// recipe.
		waitFor(() -> list.getCount() > 10);
		assertEquals(12, list.getCount());
		assertEquals("鸡蛋灌饼", title(list, 0));
		assertEquals("玉米饼", title(list, 11));

		// The click goes to the row's own layout, which starts the recipe screen for that row.
		row(list, 11).findViewById(R.id.rl_activity_search_fill).performClick();
		opensRecipe(content, "http://m.haodou.com/recipe/113");
	}

	/** The screen asked for the recipe page of href, which loads its four pages. */
	static void opensRecipe(Activity from, String href) {
		// peek, not get, because follow() consumes the same started intent immediately afterwards.
		assertEquals(href, shadowOf(from).peekNextStartedActivity().getStringExtra("href"));
		ViewPager pages = follow(from, InfoActivity.class).findViewById(R.id.vp_activity_info);
		waitFor(() -> pages.getAdapter() != null);
		assertEquals(4, pages.getAdapter().getCount());
	}

	@Test
	public void aCategoryListTheSiteCannotAnswerOpensTips() {
		ContentActivity content = openBreakfast(true);
		waitFor(() -> shadowOf(content).peekNextStartedActivity() != null);
		follow(content, TipsActivity.class);
		// The failed fetch leaves the list without an adapter.
		assertNull(((ListView) content.findViewById(R.id.lv_activity_content)).getAdapter());
	}
}
