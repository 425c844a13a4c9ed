/*
 * Opens WomanActivity from the home menu using helpers inherited from ListScreenTest, waiting each
 * time on the screen's wait image. The first test checks the article list: its paragraph count,
 * heading and plain text size and colour, picture width, and which rows start InfoActivity and
 * with what href. The second test uses the chooser button to switch to another article of five
 * paragraphs and follows a link from it.
 */
package com.valnorix.flydoudelicious;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/** Articles (menu 孕期饮食): title, paragraphs styled and sized, a paragraph's recipe link, the chooser. */
public class WomanActivityTest extends ListScreenTest {

	@Test
	public void articleShowsStyledParagraphsAndOpensLinkedRecipe() {
		WomanActivity woman = fromMenu(R.id.tv_activity_main_menu_yq_type, WomanActivity.class);
		loaded(woman, R.id.image_activity_woman_wait);
		assertEquals("孕期饮食宜忌", ((TextView) woman.findViewById(R.id.tv_activity_woman_title)).getText());
		ListView lv = woman.findViewById(R.id.lv_activity_woman);
		assertEquals(6, lv.getCount());

		// Text sizes are compared in pixels, so the expected sp values are scaled; at
		// scaledDensity 1.5 a heading is 30 px and plain text is 27 px.
		float density = woman.getResources().getDisplayMetrics().scaledDensity;
		View heading = row(lv, 0), linked = row(lv, 1), plain = row(lv, 5);
		TextView headingText = heading.findViewById(R.id.tv_woman_fill);
		TextView plainText = plain.findViewById(R.id.tv_woman_fill);
		assertEquals("孕早期：少量多餐", headingText.getText().toString());
		// a <strong> paragraph is a heading: larger and black (its fake-bold paint is not kept by the legacy graphics)
		assertEquals(20f * density, headingText.getTextSize(), 0.01f);
		assertEquals(woman.getResources().getColor(R.color.c_black), headingText.getCurrentTextColor());
		assertEquals(18f * density, plainText.getTextSize(), 0.01f);
		assertEquals(woman.getResources().getColor(R.color.c_info_c), plainText.getCurrentTextColor());
		assertEquals("孕吐明显时，清淡好消化的食物更容易入口，比如：鸡蛋羹", text(linked, R.id.tv_woman_fill));
		// a paragraph with a picture shows it across the screen; one without gives it no room
		int screenWidth = woman.getWindowManager().getDefaultDisplay().getWidth();
		// The picture row's image is as wide as the display, while a row without a picture gets
		// width 0.
		assertEquals(screenWidth, linked.findViewById(R.id.iv_woman_fill).getLayoutParams().width);
		assertEquals(0, plain.findViewById(R.id.iv_woman_fill).getLayoutParams().width);

		// A heading paragraph has no link, so clicking it starts nothing.
		lv.performItemClick(heading, 0, 0);
		assertNull(shadowOf(woman).peekNextStartedActivity());
		// The linked paragraph starts InfoActivity, and that screen's href extra is the recipe
		// address checked below.
		lv.performItemClick(linked, 1, 1);
		assertEquals("http://www.haodou.com/recipe/107/",
				follow(woman, InfoActivity.class).getIntent().getStringExtra("href"));
	}

	@Test
	public void chooserSwitchesArticles() {
		WomanActivity woman = fromMenu(R.id.tv_activity_main_menu_yq_type, WomanActivity.class);
		loaded(woman, R.id.image_activity_woman_wait);
		View chooser = woman.findViewById(R.id.btn_activity_woman_choose);
		assertEquals(View.VISIBLE, chooser.getVisibility());
		// After choosing, the wait image is awaited again, because the new article loads just as
		// the first one did.
		choose(chooser, 3);
		loaded(woman, R.id.image_activity_woman_wait);
		assertEquals("轻断食一周计划", ((TextView) woman.findViewById(R.id.tv_activity_woman_title)).getText());
		ListView lv = woman.findViewById(R.id.lv_activity_woman);
		assertEquals(5, lv.getCount());
		assertEquals("什么是5+2轻断食", text(row(lv, 0), R.id.tv_woman_fill));
		// a full link keeps its own host
		lv.performItemClick(row(lv, 3), 3, 3);
		assertEquals("http://m.haodou.com/recipe/124/",
				follow(woman, InfoActivity.class).getIntent().getStringExtra("href"));
	}
}
