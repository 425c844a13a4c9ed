/*
 * Opens SortActivity from the home screen and waits for background loading to install a
 * PagerAdapter of six pages. Each page's ListView is reached through the fragment that the
 * ViewPager added for that position. Rows are rendered with the adapter's getView and flattened
 * into a "rank title count" string. A menu entry swaps in a new adapter instance, which pagesAfter
 * detects by identity. When the site is unreachable, the activity starts TipsActivity instead, and
 * whatever adapter it had, or none, stays in place.
 */
package com.valnorix.flydoudelicious;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorix.flydoutips.TipsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The top lists, six pages of ten rows, switched by the action bar's menu. */
public class SortActivityTest extends SiteTest {

	/** Home's 排行榜 opens the top lists. */
	private static SortActivity open(boolean siteDown) {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.tv_activity_main_sorting).performClick();
		// The proxy is switched after the click but before follow() builds SortActivity, so the
		// fetch started during its setup is the one that fails.
		if (siteDown) {
			siteDown();
		}
		return follow(home, SortActivity.class);
	}

	private static PagerAdapter pagesAfter(ViewPager pager, PagerAdapter before) {
		// Waits for an adapter different from the given one, because a menu switch keeps the old
		// adapter until the new lists arrive; passing null waits for the first adapter.
		waitFor(() -> pager.getAdapter() != null && pager.getAdapter() != before);
		assertEquals(6, pager.getAdapter().getCount());
		return pager.getAdapter();
	}

	/** The list of page i, shown first. */
	private static ListView page(SortActivity sort, ViewPager pager, int i) {
		// Idling the main looper lets the pager create and attach the fragment for page i before
		// it is looked up.
		pager.setCurrentItem(i);
		shadowOf(Looper.getMainLooper()).idle();
		// The tag has the form FragmentPagerAdapter gives its fragments: "android:switcher:"
		// followed by the pager id and the position.
		return sort.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i)
				.getView().findViewById(R.id.listview_activity_page_fragment);
	}

	/** Rank, title and count that row i shows. */
	private static String row(ListView list, int i) {
		// A null convertView makes the adapter build a fresh row on each call, so no text from an
		// earlier row carries over.
		View row = list.getAdapter().getView(i, null, list);
		String rank = ((TextView) row.findViewById(R.id.textview_sort_fill_num)).getText().toString();
		// An empty rank, title and count leave just two spaces, which trim() turns into "", the
		// value expected for a blank row.
		return (rank + " " + ((TextView) row.findViewById(R.id.textview_sort_fill_title)).getText() + " "
				+ ((TextView) row.findViewById(R.id.textview_sort_fill_count)).getText()).trim();
	}

	@Test
	public void sixPagesOfTenRowsAndARowOpensItsRecipe() {
		SortActivity sort = open(false);
		ViewPager pager = sort.findViewById(R.id.activity_sort_pager);
		PagerAdapter pages = pagesAfter(pager, null);
		assertEquals("早餐", pages.getPageTitle(0));
		assertEquals("儿童", pages.getPageTitle(5));

		ListView breakfast = page(sort, pager, 0);
		assertEquals(10, breakfast.getCount());
		assertEquals("1 皮蛋瘦肉粥 9870", row(breakfast, 0));
		assertEquals("10 紫薯馒头 3300", row(breakfast, 9));

		// 下午茶 has five recipes: the other five rows are blank and open nothing
		ListView tea = page(sort, pager, 2);
		assertEquals(10, tea.getCount());
		assertEquals("1 葡式蛋挞 11300", row(tea, 0));
		assertEquals("5 玉米饼 2500", row(tea, 4));
		assertEquals("", row(tea, 5));
		// Clicking blank row 5 must not start any activity.
		tea.performItemClick(null, 5, 0);
		assertNull(shadowOf(sort).peekNextStartedActivity());

		// The second row opens its recipe; opensRecipe then follows InfoActivity and waits for its
		// pages.
		tea.performItemClick(null, 1, 0);
		TypeActivityTest.opensRecipe(sort, "http://www.haodou.com/recipe/127/");
	}

	@Test
	public void aMenuEntrySwitchesTheListsAndPageTitles() {
		SortActivity sort = open(false);
		ViewPager pager = sort.findViewById(R.id.activity_sort_pager);
		PagerAdapter before = pagesAfter(pager, null);
		page(sort, pager, 0);

		// The action bar title changes at once, while the pages are replaced only when the new
		// lists arrive.
		shadowOf(sort).clickMenuItem(R.id.sort_big_cx);
		assertEquals("菜系", sort.getActionBar().getTitle());
		PagerAdapter pages = pagesAfter(pager, before);
		assertEquals("川菜", pages.getPageTitle(0));
		assertEquals("西餐", pages.getPageTitle(5));
		ListView sichuan = page(sort, pager, 0);
		assertEquals("1 麻婆豆腐 14100", row(sichuan, 0));
		assertEquals("3 鱼香肉丝 11800", row(sichuan, 2));
		assertEquals("", row(sichuan, 3));
		assertEquals("1 葡式蛋挞 11300", row(page(sort, pager, 5), 0));

		// the search entry opens the search screen and leaves the lists as they are
		shadowOf(sort).clickMenuItem(R.id.menu_main_search);
		follow(sort, SearchActivity.class);
		// The search entry leaves the pager holding the very same adapter instance.
		assertEquals(pages, pager.getAdapter());

		// a list the site can't send opens the tips, and the pages shown keep their rows
		siteDown();
		// With the proxy on a dead port this list fails, so TipsActivity starts and the pages
		// already shown keep their rows.
		shadowOf(sort).clickMenuItem(R.id.sort_big_gx);
		waitFor(() -> shadowOf(sort).peekNextStartedActivity() != null);
		follow(sort, TipsActivity.class);
		assertEquals("1 麻婆豆腐 14100", row(page(sort, pager, 0), 0));
	}

	@Test
	public void topListsTheSiteCannotAnswerOpenTips() {
		SortActivity sort = open(true);
		waitFor(() -> shadowOf(sort).peekNextStartedActivity() != null);
		follow(sort, TipsActivity.class);
		// No list ever arrived, so the pager never received an adapter.
		assertNull(((ViewPager) sort.findViewById(R.id.activity_sort_pager)).getAdapter());
	}
}
