/*
 * Walks the album screens end to end and asserts on the exact titles, counts and texts of the
 * fixed site data. Each test opens the album list from the main menu and taps through to an album,
 * and from there to a recipe or to the comments. Each test waits for a screen's load before it
 * reads that screen's ListView. follow is given the screen that made the tap.
 */
package com.valnorix.flydoudelicious;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Hot albums (menu 专辑), an album's page and its comments. */
public class AlbumTest extends ListScreenTest {

	@Test
	public void albumShowsHeaderRecipesAndComments() {
		HotAlbumActivity albums = fromMenu(R.id.tv_activity_main_menu_zj, HotAlbumActivity.class);
		loaded(albums, R.id.image_activity_hotalbum_wait);
		ListView lv = albums.findViewById(R.id.lv_activity_hotalbum);
		// The first page holds ten albums, so row 9 is the last row and carries the "more" control
		// used in the third test.
		assertEquals(10, lv.getCount());
		View first = row(lv, 0);
		assertEquals("鸡蛋的花样吃法", text(first, R.id.tv_activity_search_fill_title));
		assertEquals("小厨娘 8道菜 12条评论", text(first, R.id.tv_activity_search_fill_record));
		// The tap goes to the row's container view, which is the view that opens the album.
		first.findViewById(R.id.rl_activity_search_fill).performClick();

		AlbumActivity album = follow(albums, AlbumActivity.class);
		loaded(album, R.id.image_activity_album_wait);
		assertEquals("鸡蛋的花样吃法", ((TextView) album.findViewById(R.id.tv_activity_album_title)).getText());
		TextView num = album.findViewById(R.id.tv_activity_album_num);
		// The count is visible when comments exist and matches the 12 shown in the list row's
		// record line.
		assertEquals(View.VISIBLE, num.getVisibility());
		assertEquals("12", num.getText().toString());
		assertEquals("一颗鸡蛋的多种吃法，早餐晚餐都用得上。",
				((TextView) album.findViewById(R.id.tv_activity_album_describe)).getText().toString());
		ImageView picture = album.findViewById(R.id.iv_activity_album_describe);
		// The description picture arrives asynchronously, so the test waits until the view holds a
		// bitmap drawable.
		waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
		ListView recipes = album.findViewById(R.id.lv_activity_album);
		assertEquals(8, recipes.getCount());
		View recipe = row(recipes, 0);
		assertEquals("西红柿炒鸡蛋", text(recipe, R.id.tv_activity_album_fill_title));
		assertEquals("小厨娘", text(recipe, R.id.tv_activity_album_fill_author));
		assertEquals("980", text(recipe, R.id.tv_activity_album_fill_like));
		assertEquals(View.VISIBLE, recipe.findViewById(R.id.iv_activity_album_fill_video).getVisibility());
		recipe.findViewById(R.id.rl_activity_album_fill).performClick();
		// The recipe row passes its recipe URL to InfoActivity as the "href" extra.
		assertEquals("http://m.haodou.com/recipe/101",
				follow(album, InfoActivity.class).getIntent().getStringExtra("href"));

		album.findViewById(R.id.btn_activity_album_comment).performClick();
		CommentActivity comments = follow(album, CommentActivity.class);
		loaded(comments, R.id.image_activity_comment_wait);
		assertEquals("评论(12)", ((TextView) comments.findViewById(R.id.tv_activity_comment_title)).getText());
		ListView clv = comments.findViewById(R.id.lv_activity_comment);
		assertEquals(10, clv.getCount());
		View comment = row(clv, 0);
		assertEquals("豆豆妈", text(comment, R.id.tv_comment_fill_author));
		assertEquals("2024-05-02", text(comment, R.id.tv_comment_fill_time));
		assertEquals("收藏了，周末试试蛋挞。", text(comment, R.id.tv_comment_fill_content));
		// a second tap before page 2 arrives adds it only once
		View more = row(clv, 9).findViewById(R.id.tv_activity_comment_fill_more);
		more.performClick();
		more.performClick();
		loaded(comments, R.id.image_activity_comment_wait);
		// Page two adds two comments; a total of 12 and not 14 shows that the second tap did not
		// add the page again.
		assertEquals(12, clv.getCount());
		assertEquals("已经做了三道了。", text(row(clv, 11), R.id.tv_comment_fill_content));
	}

	@Test
	public void albumWithoutCommentsSaysSo() {
		HotAlbumActivity albums = fromMenu(R.id.tv_activity_main_menu_zj, HotAlbumActivity.class);
		loaded(albums, R.id.image_activity_hotalbum_wait);
		// Row 2 is an album with five recipes and no comments, so its count view is hidden.
		row(albums.findViewById(R.id.lv_activity_hotalbum), 2).findViewById(R.id.rl_activity_search_fill).performClick();
		AlbumActivity album = follow(albums, AlbumActivity.class);
		loaded(album, R.id.image_activity_album_wait);
		assertEquals("下饭川湘菜", ((TextView) album.findViewById(R.id.tv_activity_album_title)).getText());
		assertEquals(5, ((ListView) album.findViewById(R.id.lv_activity_album)).getCount());
		assertEquals(View.GONE, album.findViewById(R.id.tv_activity_album_num).getVisibility());
		album.findViewById(R.id.btn_activity_album_comment).performClick();
		// With no comments the button only shows a toast and starts no screen.
		assertEquals("暂无评论!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(album).getNextStartedActivity());
	}

	@Test
	public void albumListAndAlbumAppendPageTwo() {
		HotAlbumActivity albums = fromMenu(R.id.tv_activity_main_menu_zj, HotAlbumActivity.class);
		loaded(albums, R.id.image_activity_hotalbum_wait);
		ListView lv = albums.findViewById(R.id.lv_activity_hotalbum);
		// Page two of the album list adds a single album, going from 10 to 11, and that album is
		// opened next.
		row(lv, 9).findViewById(R.id.tv_activity_search_fill_more).performClick();
		loaded(albums, R.id.image_activity_hotalbum_wait);
		assertEquals(11, lv.getCount());
		row(lv, 10).findViewById(R.id.rl_activity_search_fill).performClick();

		AlbumActivity album = follow(albums, AlbumActivity.class);
		loaded(album, R.id.image_activity_album_wait);
		assertEquals("一周晚餐不重样", ((TextView) album.findViewById(R.id.tv_activity_album_title)).getText());
		ListView recipes = album.findViewById(R.id.lv_activity_album);
		assertEquals(10, recipes.getCount());
		row(recipes, 9).findViewById(R.id.tv_activity_album_fill_more).performClick();
		loaded(album, R.id.image_activity_album_wait);
		// Inside that album, page two adds two recipes (10 to 12); this album's comment count
		// reads 3.
		assertEquals(12, recipes.getCount());
		assertEquals("白切鸡", text(row(recipes, 11), R.id.tv_activity_album_fill_title));
		assertEquals("3", ((TextView) album.findViewById(R.id.tv_activity_album_num)).getText().toString());
	}
}
