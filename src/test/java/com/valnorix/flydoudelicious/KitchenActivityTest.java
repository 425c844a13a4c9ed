/*
 * Opens the kitchen screen from the home menu and checks the rows its adapter builds, waiting for
 * each fetch until the loading picture is hidden. The first page holds ten topics, and 更多 grows
 * the list to twelve. A tag picked in the chooser retitles the screen and narrows the list to
 * three topics. A topic row opens the article screen with its link.
 */
package com.valnorix.flydoudelicious;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/** Kitchen wiki (menu 厨房): topics, the tagid chooser, a topic's article. */
public class KitchenActivityTest extends ListScreenTest {

	@Test
	public void topicsListWithPageTwo() {
		KitchenActivity kitchen = fromMenu(R.id.tv_activity_main_menu_cf, KitchenActivity.class);
		// Counts and titles are read only after loaded returns, because the fetch result reaches
		// the list asynchronously.
		loaded(kitchen, R.id.image_activity_kitchen_wait);
		assertEquals("全部", ((TextView) kitchen.findViewById(R.id.tv_activity_kitchen_title)).getText());
		ListView lv = kitchen.findViewById(R.id.lv_activity_kitchen);
		assertEquals(10, lv.getCount());
		View first = row(lv, 0);
		assertEquals("虾线怎么去", text(first, R.id.tv_activity_search_fill_title));
		assertEquals("老王下厨 1200浏览", text(first, R.id.tv_activity_search_fill_record));
		assertEquals("在虾背第二节插入牙签，轻轻一挑就出来了。", text(first, R.id.tv_activity_search_fill_content));
		// 更多 sits on the last row of page one (index 9). Clicking it fetches page two, whose two
		// topics are appended, so 10 becomes 12 and the last new one is at index 11.
		row(lv, 9).findViewById(R.id.tv_activity_search_fill_more).performClick();
		loaded(kitchen, R.id.image_activity_kitchen_wait);
		assertEquals(12, lv.getCount());
		assertEquals("粗细粮怎么搭", text(row(lv, 11), R.id.tv_activity_search_fill_title));
	}

	@Test
	public void chooserFiltersByTagAndTopicOpensItsArticle() {
		KitchenActivity kitchen = fromMenu(R.id.tv_activity_main_menu_cf, KitchenActivity.class);
		loaded(kitchen, R.id.image_activity_kitchen_wait);
		// Entry 2 of the chooser popup is the tag whose name becomes the title (厨具保养), and it
		// limits the list to three topics.
		choose(kitchen.findViewById(R.id.btn_activity_kitchen_choose), 2);
		loaded(kitchen, R.id.image_activity_kitchen_wait);
		assertEquals("厨具保养", ((TextView) kitchen.findViewById(R.id.tv_activity_kitchen_title)).getText());
		ListView lv = kitchen.findViewById(R.id.lv_activity_kitchen);
		assertEquals(3, lv.getCount());
		assertEquals("铁锅开锅与保养", text(row(lv, 0), R.id.tv_activity_search_fill_title));
		assertEquals("冰箱冷藏分区", text(row(lv, 2), R.id.tv_activity_search_fill_title));
		// 更多 asks for this tag's page 2, which is empty
		row(lv, 2).findViewById(R.id.tv_activity_search_fill_more).performClick();
		loaded(kitchen, R.id.image_activity_kitchen_wait);
		// An empty page two leaves the three rows in place rather than clearing them.
		assertEquals(3, lv.getCount());

		// A tap on the row body, not on its 更多 label, opens the topic. The topic's link travels as
		// the href extra, and the article is shown once the article screen's own loading picture
		// is hidden.
		row(lv, 1).findViewById(R.id.rl_activity_search_fill).performClick();
		WomanActivity article = follow(kitchen, WomanActivity.class);
		assertEquals("http://group.haodou.com/topic-300302.html", article.getIntent().getStringExtra("href"));
		loaded(article, R.id.image_activity_woman_wait);
		assertEquals("菜刀怎么磨", ((TextView) article.findViewById(R.id.tv_activity_woman_title)).getText());
		ListView paragraphs = article.findViewById(R.id.lv_activity_woman);
		assertEquals(3, paragraphs.getCount());
		assertEquals("刀与石面约15度，来回推拉。", text(row(paragraphs, 1), R.id.tv_woman_fill));
		// opened for one topic, the article screen offers no chooser
		assertEquals(View.GONE, article.findViewById(R.id.btn_activity_woman_choose).getVisibility());
	}
}
