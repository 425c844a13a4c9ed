package com.valnorix.flydoudelicious;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorix.flydoutips.TipsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Hot recipes (menu 推荐), and a list screen whose page can't be fetched. */
public class HotActivityTest extends ListScreenTest {

	@Test
	public void firstHotListShowsAuthorLikesPageTwoAndOpensRecipes() {
		HotActivity hot = fromMenu(R.id.tv_activity_main_menu_tj_type, HotActivity.class);
		ListView lv = hot.findViewById(R.id.lv_activity_hot);
		loaded(hot, R.id.image_activity_hot_wait);
		assertEquals("热门菜谱", ((TextView) hot.findViewById(R.id.tv_activity_hot_title)).getText());
		assertEquals(10, lv.getCount());
		View first = row(lv, 0);
		assertEquals("红烧肉", text(first, R.id.tv_activity_album_fill_title));
		assertEquals("胖子大厨", text(first, R.id.tv_activity_album_fill_author));
		assertEquals("950", text(first, R.id.tv_activity_album_fill_like));
		assertEquals(View.GONE, first.findViewById(R.id.tv_activity_album_fill_more).getVisibility());

		View more = row(lv, 9).findViewById(R.id.tv_activity_album_fill_more);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		loaded(hot, R.id.image_activity_hot_wait);
		assertEquals(12, lv.getCount());
		assertEquals("地三鲜", text(row(lv, 11), R.id.tv_activity_album_fill_title));

		row(lv, 11).findViewById(R.id.rl_activity_album_fill).performClick();
		InfoActivity info = follow(hot, InfoActivity.class);
		assertEquals("http://m.haodou.com/recipe/121", info.getIntent().getStringExtra("href"));
	}

	@Test
	public void chooserSwitchesToAnotherHotList() throws InterruptedException {
		HotActivity hot = fromMenu(R.id.tv_activity_main_menu_tj_type, HotActivity.class);
		ListView lv = hot.findViewById(R.id.lv_activity_hot);
		loaded(hot, R.id.image_activity_hot_wait);
		// picked while page 2 of the first list is still loading: that page is not added, and the
		// emptied list scrolls
		row(lv, 9).findViewById(R.id.tv_activity_album_fill_more).performClick();
		Thread.sleep(1000);
		choose(hot.findViewById(R.id.btn_activity_hot_choose), 4);
		lv.scrollListBy(lv.getHeight());
		loaded(hot, R.id.image_activity_hot_wait);
		assertEquals("最新菜谱", ((TextView) hot.findViewById(R.id.tv_activity_hot_title)).getText());
		assertEquals(7, lv.getCount());
		assertEquals("烤鸡翅", text(row(lv, 0), R.id.tv_activity_album_fill_title));
		assertEquals("红枣银耳羹", text(row(lv, 3), R.id.tv_activity_album_fill_title));
	}

	// A frame measured before a page's worker ends and laid out after it (the page loading while the user
	// scrolls or a picture arrives) must find the rows the ListView was told of.
	@Test
	public void rowsOfALoadingPageWaitForTheMainThread() throws InterruptedException {
		HotActivity hot = fromMenu(R.id.tv_activity_main_menu_tj_type, HotActivity.class);
		ListView lv = hot.findViewById(R.id.lv_activity_hot);
		loaded(hot, R.id.image_activity_hot_wait);
		row(lv, 9).findViewById(R.id.tv_activity_album_fill_more).performClick();
		lv.requestLayout();
		lv.measure(MeasureSpec.makeMeasureSpec(lv.getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(lv.getHeight(), MeasureSpec.EXACTLY));
		for (long end = System.currentTimeMillis() + 1500; lv.getAdapter().getCount() == 10
				&& System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom());
		loaded(hot, R.id.image_activity_hot_wait);
		assertEquals(12, lv.getCount());
	}

	// The list screens share one error path: a fetch that fails opens the tips screen.
	@Test
	public void pageThatCannotBeFetchedOpensTips() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView rows = home.findViewById(R.id.lv_activity_main);
		waitFor(() -> rows.getCount() > 0);
		siteDown();
		home.findViewById(R.id.tv_activity_main_menu_tj_type).performClick();
		HotActivity hot = follow(home, HotActivity.class);
		loaded(hot, R.id.image_activity_hot_wait);
		follow(hot, TipsActivity.class);
		assertEquals(0, ((ListView) hot.findViewById(R.id.lv_activity_hot)).getCount());
	}
}
