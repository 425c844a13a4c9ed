/*
 * Tests the recipe screen, which is started with an "href" extra. Its four pages are inside a
 * ViewPager whose page decor views stop findViewById, so the find helpers walk the whole tree
 * depth-first from the window's decor view. recipe reads the expected values directly from the
 * site stub's JSON, so the first test compares the screen with the same record the site serves.
 * open and the first test both wait for the reminder text view before asserting, taking its
 * presence as the sign that the pages are built.
 */
package com.valnorix.flydoudelicious;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.valnorix.flydoutips.TipsActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The recipe page: its four pages, tabs, share and video, and a page that can't be fetched. */
public class InfoActivityTest extends SiteTest {

	/** Opens the recipe page for an href and waits for its pages. */
	static InfoActivity open(String href) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class).putExtra("href", href);
		InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
		// The reminder view lives on the fourth page, so finding it means the pages have been
		// added.
		waitFor(() -> find(info, R.id.tv_activity_reminder_content) != null);
		return info;
	}

	/** Finds a view also inside the pages: their decor views are root namespaces, where findViewById stops. */
	@SuppressWarnings("unchecked")
	static <T extends View> T find(View root, int id) {
		// Pre-order search: the root itself matches first, then children from left to right; the
		// first match is returned, or null if none matches.
		if (root.getId() == id)
			return (T) root;
		// For a view that is not a ViewGroup the instanceof check ends the loop at once.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), id);
			if (found != null)
				return (T) found;
		}
		return null;
	}

	static <T extends View> T find(Activity screen, int id) {
		return find(screen.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) find(root, id)).getText().toString();
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	private static JSONObject recipe(int id) throws Exception {
		// The "recipes" array is scanned in order for a matching "id"; try-with-resources closes
		// the stream on both return and throw.
		try (InputStream in = SiteTest.class.getResourceAsStream("/sitestub/site.json")) {
			JSONArray all = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("recipes");
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getInt("id") == id)
					return all.getJSONObject(i);
		}
		// A missing id fails the test instead of returning null.
		throw new AssertionError("no recipe " + id);
	}

	@Test
	public void recipeFromListShowsItsFourPages() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView rows = home.findViewById(R.id.lv_activity_main);
		waitFor(() -> rows.getCount() > 0);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.rl_activity_search_fill).performClick();
		InfoActivity info = follow(home, InfoActivity.class);
		String href = info.getIntent().getStringExtra("href");
		// Takes the digits after "/recipe/", allowing an optional trailing slash;
		// ".../recipe/114/" gives 114.
		JSONObject r = recipe(Integer.parseInt(href.replaceAll(".*/recipe/(\\d+)/?$", "$1")));
		waitFor(() -> find(info, R.id.tv_activity_reminder_content) != null);

		ViewPager pager = find(info, R.id.vp_activity_info);
		assertEquals(4, pager.getAdapter().getCount());
		// 介绍
		assertEquals(r.getString("t"), text(info, R.id.tv_activity_detail_title));
		assertEquals(r.getString("in"), text(info, R.id.tv_activity_detail_content));
		// The play icon shows only when vd is 1; optInt gives 0 for a missing vd, which means
		// GONE.
		assertEquals(r.optInt("vd") == 1 ? View.VISIBLE : View.GONE,
				find(info, R.id.iv_activity_detail_video).getVisibility());
		// 食材：概要和每行的名称、用量
		assertEquals(r.getString("sm"), text(info, R.id.tv_activity_ready_content));
		// Ingredients are one comma-separated string; each grid cell splits an entry into name and
		// amount, so the last entry must equal name + " " + amount.
		String[] items = r.getString("ig").split(",");
		GridView grid = find(info, R.id.gv_activity_ready);
		assertEquals(items.length, grid.getCount());
		// A null convertView makes the adapter build a fresh cell, independent of what is on
		// screen.
		View item = grid.getAdapter().getView(items.length - 1, null, grid);
		assertEquals(items[items.length - 1], text(item, R.id.tv_activity_ready_fill_title) + " "
				+ text(item, R.id.tv_activity_ready_fill_content));
		// 步骤
		JSONArray steps = r.getJSONArray("st");
		ListView stepList = find(info, R.id.lv_activity_step);
		assertEquals(steps.length(), stepList.getCount());
		assertEquals(steps.getString(1), text(stepList.getAdapter().getView(1, null, stepList),
				R.id.textview_activity_step_fill_content));
		// 小贴士
		assertEquals(r.getString("tp"), text(info, R.id.tv_activity_reminder_content));

		// 标签切换页面，翻页标记标签
		int mark = info.getResources().getColor(R.color.c_info_c);
		// The current tab is marked in c_info_c and every other tab is plain black.
		int plain = info.getResources().getColor(R.color.c_black);
		int[] tabs = { R.id.tv_activity_info_detail, R.id.tv_activity_info_ready, R.id.tv_activity_info_step,
				R.id.tv_activity_info_reminder };
		assertEquals(mark, ((TextView) find(info, tabs[0])).getCurrentTextColor());
		// A tab tap must move the pager; setCurrentItem(3) must then move the mark, so only tab 3
		// ends up marked.
		find(info, tabs[2]).performClick();
		assertEquals(2, pager.getCurrentItem());
		pager.setCurrentItem(3);
		for (int i = 0; i < tabs.length; i++)
			assertEquals("tab " + i, i == 3 ? mark : plain, ((TextView) find(info, tabs[i])).getCurrentTextColor());
	}

	@Test
	public void wwwHrefOpensTheRecipeWhoseShareAndVideoWork() {
		// 排行榜和文章发出的 www 地址，带结尾斜杠
		InfoActivity info = open("http://www.haodou.com/recipe/114/");
		assertEquals("麻婆豆腐", text(info, R.id.tv_activity_detail_title));
		ListView steps = find(info, R.id.lv_activity_step);
		assertEquals("豆腐切块焯水。", text(steps.getAdapter().getView(0, null, steps), R.id.textview_activity_step_fill_content));

		find(info, R.id.btn_activity_detail_share).performClick();
		// Share starts a chooser wrapping an ACTION_SEND whose text contains the title, the intro
		// and the recipe URL without its trailing slash.
		Intent chooser = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String shared = send.getStringExtra(Intent.EXTRA_TEXT);
		for (String part : new String[] { "麻婆豆腐", "麻辣鲜香烫，川菜经典。", "http://www.haodou.com/recipe/114" })
			assertTrue(part, shared.contains(part));

		View play = find(info, R.id.iv_activity_detail_video);
		assertEquals(View.VISIBLE, play.getVisibility());
		play.performClick();
		VideoView video = find(info, R.id.vv_activity_detail_video);
		assertEquals(View.VISIBLE, video.getVisibility());
		// Tapping play reveals the VideoView, set to that recipe's video URL.
		assertEquals("http://m.haodou.com/video/114.mp4", shadowOf(video).getVideoURIString());
	}

	@Test
	public void pageThatCannotBeFetchedOpensTips() {
		siteDown();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class)
				.putExtra("href", "http://m.haodou.com/recipe/101");
		InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
		// The wait image is hidden once the failed fetch ends; TipsActivity must then have been
		// started and the pager left with no adapter.
		waitFor(() -> find(info, R.id.image_activity_info_wait).getVisibility() == View.GONE);
		follow(info, TipsActivity.class);
		assertNull(((ViewPager) find(info, R.id.vp_activity_info)).getAdapter());
	}
}
