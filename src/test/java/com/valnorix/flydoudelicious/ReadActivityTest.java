/*
 * Opens the reading screen from the home menu and checks that its mixed list routes each row by
 * its kind of link. An album link opens the album screen, a recipe link opens the detail screen,
 * and a group topic link opens the article screen, each with the row's link as href. 更多 on the
 * tenth row appends page two, taking ten rows to twelve. The screen reuses the kitchen layout's
 * ids for its list and its loading picture.
 */
package com.valnorix.flydoudelicious;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/** Reading (menu 阅读): a mixed list whose rows open an album, a recipe or an article by their link. */
public class ReadActivityTest extends ListScreenTest {

	@Test
	public void eachKindOfLinkOpensItsScreen() {
		ReadActivity read = fromMenu(R.id.tv_activity_main_menu_read, ReadActivity.class);
		loaded(read, R.id.image_activity_kitchen_wait);
		ListView lv = read.findViewById(R.id.lv_activity_kitchen);
		assertEquals(10, lv.getCount());
		View first = row(lv, 0);
		assertEquals("鸡蛋的花样吃法", text(first, R.id.tv_activity_search_fill_title));
		assertEquals("一颗鸡蛋的多种吃法，早餐晚餐都用得上。", text(first, R.id.tv_activity_search_fill_content));

		// Row 0 is the album. Its screen shows the title and eight recipes once its own loading
		// picture is hidden.
		first.findViewById(R.id.rl_activity_search_fill).performClick();
		AlbumActivity album = follow(read, AlbumActivity.class);
		assertEquals("http://m.haodou.com/album/1", album.getIntent().getStringExtra("href"));
		loaded(album, R.id.image_activity_album_wait);
		assertEquals("鸡蛋的花样吃法", ((TextView) album.findViewById(R.id.tv_activity_album_title)).getText());
		assertEquals(8, ((ListView) album.findViewById(R.id.lv_activity_album)).getCount());

		// Row 1 opens the detail screen, and only its href is checked, so nothing there is
		// awaited.
		row(lv, 1).findViewById(R.id.rl_activity_search_fill).performClick();
		assertEquals("http://m.haodou.com/recipe/117",
				follow(read, InfoActivity.class).getIntent().getStringExtra("href"));

		row(lv, 2).findViewById(R.id.rl_activity_search_fill).performClick();
		WomanActivity article = follow(read, WomanActivity.class);
		assertEquals("http://group.haodou.com/topic-277419.html", article.getIntent().getStringExtra("href"));
		loaded(article, R.id.image_activity_woman_wait);
		assertEquals("孕期饮食宜忌", ((TextView) article.findViewById(R.id.tv_activity_woman_title)).getText());
	}

	@Test
	public void moreAppendsPageTwo() {
		ReadActivity read = fromMenu(R.id.tv_activity_main_menu_read, ReadActivity.class);
		loaded(read, R.id.image_activity_kitchen_wait);
		ListView lv = read.findViewById(R.id.lv_activity_kitchen);
		// 更多 is on row 9, the last of page one. The two added topics make twelve, and the last new
		// one is at index 11.
		row(lv, 9).findViewById(R.id.tv_activity_search_fill_more).performClick();
		loaded(read, R.id.image_activity_kitchen_wait);
		assertEquals(12, lv.getCount());
		assertEquals("豆腐配什么更补钙", text(row(lv, 11), R.id.tv_activity_search_fill_title));
	}
}
