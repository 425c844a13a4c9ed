/*
 * Fetches a recipe ranking page on a background thread, parses each listed entry into three
 * parallel string lists, and shows them as six pager tabs of fragments. init_data starts a worker
 * that builds fresh rows with Jsoup and then posts back to the main thread. There the rows are
 * swapped into the shared lists, and handleMessage either opens TipsActivity on failure or shows
 * an interstitial ad and rebuilds the pager. The options menu picks another ranking address and
 * tab-title array and calls init_data again. Only the most recently started worker may publish its
 * rows.
 */
package com.valnorix.flydoudelicious;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.baidu.mobads.InterstitialAd;
import com.valnorix.flydoumethod.MyAdView;
import com.valnorix.flydoutips.TipsActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

@SuppressLint("HandlerLeak")
public class SortActivity extends FragmentActivity
{

	/**
	 * Outcome of the latest load: the worker sets it before posting back, and the posted runnable
	 * and handleMessage read it.
	 */
	private boolean						bl_webconnect;
	/**
	 * Worker of the most recent init_data call; a finished worker compares itself with this field
	 * to tell whether a newer load has replaced it.
	 */
	private Thread						thread					= null;
	private Handler						handler					= null;

	/**
	 * Parallel lists where index i in all three describes the same row; each page's arguments are
	 * built from them under the keys "sort_title", "sort_href" and "sort_count".
	 */
	private List<String>				list_sort_title			= null;
	private List<String>				list_sort_href			= null;
	private List<String>				list_sort_count			= null;

	/**
	 * Tab titles for the pager; getPageTitle indexes it up to position 5, so it must hold at least
	 * six entries.
	 */
	private String[]					array_sort				= null;

	private ViewPager					activity_sort_pager		= null;
	private ActionBar					actionbar				= null;

	private String						str_href_choose			= "";
	private String						str_title_choose		= "";
	private int							i_page					= 0;

	private Context						mContext				= null;
	private InterstitialAd				interAd					= null;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or the framework throws; this
		// one lets the title bar show the loading spinner that init_data toggles.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.activity_sort);

		mContext = this;

		actionbar = getActionBar();
		// 应用程序图标右侧返回箭头
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setHomeButtonEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);

		str_href_choose = "http://www.haodou.com/recipe/top";

		// 初始化变量
		list_sort_title = new ArrayList<String>();
		list_sort_href = new ArrayList<String>();
		list_sort_count = new ArrayList<String>();

		array_sort = getResources().getStringArray(R.array.sort_small_hot);

		// 初始化数据
		init_data(str_href_choose);

		// baidu interstitialad
		if (interAd == null)
		{
			interAd = new InterstitialAd(mContext, MyAdView.strBAIDUInterstitialID);
		}
		MyAdView.initBAIDUInterstitialAd(interAd);

		System.gc();
	}

	// 初始化fragment
	private void init_fragment()
	{
		activity_sort_pager = (ViewPager) findViewById(R.id.activity_sort_pager);

		// A new adapter is set after every successful load; each page gets the three row lists
		// plus its own position under "page".
		FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager())
		{
			@Override
			public Fragment getItem(int position)
			{
				Fragment fragment = new DummyFragment();

				Bundle bun = new Bundle();
				bun.putStringArrayList("sort_title", (ArrayList<String>) list_sort_title);
				bun.putStringArrayList("sort_href", (ArrayList<String>) list_sort_href);
				bun.putStringArrayList("sort_count", (ArrayList<String>) list_sort_count);
				bun.putInt("page", position);

				fragment.setArguments(bun);

				return fragment;
			}

			@Override
			public int getCount()
			{
				// Fixed at six tabs however many rows were parsed, which is why array_sort needs
				// six titles.
				return 6;
			}

			@Override
			public CharSequence getPageTitle(int position)
			{
				return array_sort[position];
			}
		};

		activity_sort_pager.setAdapter(pagerAdapter);
	}

	private void init_data(final String str)
	{
		// A new handler is made on each call; handleMessage runs on the main thread only after the
		// rows are swapped in, so the ad and the pager see complete data.
		handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				if (!bl_webconnect)
				{
					Intent intent = new Intent(mContext, TipsActivity.class);
					startActivity(intent);
				}
				else
				{
					MyAdView.showBAIDUInterstitialAD(mContext, interAd);
					init_fragment();
				}

				setProgressBarIndeterminateVisibility(false);

				super.handleMessage(msg);
			}
		};

		Runnable runnable = new Runnable()
		{
			@Override
			public void run()
			{
				Document doc = null;
				// 本次加载的行，在主线程换入三个列表
				final List<String> titles = new ArrayList<String>();
				final List<String> hrefs = new ArrayList<String>();
				final List<String> counts = new ArrayList<String>();
				try
				{
					// A network failure raises IOException and leaves doc null, which the check
					// below treats as a failed load; the request gives up after 9000 ms.
					doc = Jsoup.connect(str).userAgent("Mozilla").timeout(9000).get();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				// A page without an "imit_td" element counts as a failed load. Each dd needs an
				// "a" tag, or get(0) throws on the worker thread and no message is ever sent.
				if (doc != null && doc.getElementsByClass("imit_td").size() > 0)
				{
					Elements elems = doc.getElementsByClass("imit_td");

					Elements elems_dl = elems.get(0).getElementsByTag("dl");

					for (int i = 0; i < elems_dl.size(); i++)
					{
						Elements elems_dd = elems_dl.get(i).getElementsByTag("dd");

						// Number of dd entries in the current dl block, overwritten for each
						// block.
						i_page = elems_dd.size();

						for (int j = 0; j < i_page; j++)
						{
							String str_sort_title = elems_dd.get(j).getElementsByTag("a").get(0).text();
							String str_sort_href = elems_dd.get(j).getElementsByTag("a").get(0).attr("href");
							String str_sort_count = elems_dd.get(j).getElementsByTag("span").text();

							titles.add(str_sort_title);
							hrefs.add(str_sort_href);
							counts.add(str_sort_count);

							// 排行榜数量不足10行时补足空行，否则无法初始化
							if (i_page < 10)
							{
								if (j == i_page - 1)
								{
									// Each non-empty dl block yields at least ten rows. With 7 dd
									// entries, after row j = 6 this loop appends three empty rows
									// (k = 7, 8, 9), filling indexes 0 to 9. A block with 12
									// entries adds 12 rows and no padding, and a block with no dd
									// adds nothing.
									for (int k = i_page; k < 10; k++)
									{
										titles.add("");
										hrefs.add("");
										counts.add("");
									}
								}
							}
						}
					}

					str_href_choose = "";
					bl_webconnect = true;
				}
				else
					bl_webconnect = false;

				// Captured so the posted runnable can compare this worker with the latest thread
				// field on the main thread.
				final Thread worker = Thread.currentThread();
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						if (worker != thread)
							return;// 之后又开始了新的加载，这一次的结果作废
						// 列表只在主线程变化，碎片读到的总是整套新行
						if (bl_webconnect)
						{
							list_sort_title.clear();
							list_sort_href.clear();
							list_sort_count.clear();
							list_sort_title.addAll(titles);
							list_sort_href.addAll(hrefs);
							list_sort_count.addAll(counts);
						}
						// dispatchMessage calls handleMessage directly inside this posted
						// runnable, so no second message is queued and the swap and the pager
						// rebuild happen in one main-thread turn. A failed load leaves the lists
						// as they were.
						handler.dispatchMessage(handler.obtainMessage(0, ""));
					}
				});
			}
		};
		// The spinner stays on until handleMessage turns it off, after success and failure alike.
		setProgressBarIndeterminateVisibility(true);

		thread = new Thread(runnable);
		thread.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem mi)
	{
		if (mi.isCheckable())
		{
			mi.setCheckable(true);
		}

		// Ranking items set both the address to load and the tab-title array; array_sort changes
		// at once, before the new rows arrive.
		switch (mi.getItemId())
		{
			case android.R.id.home:
				str_href_choose = "";
				str_title_choose = "返回";
				finish();
				break;

			case R.id.sort_big_rmbd:
				str_href_choose = "http://www.haodou.com/recipe/top";
				str_title_choose = "热门榜单";
				array_sort = getResources().getStringArray(R.array.sort_small_hot);
				break;
			case R.id.sort_big_cscp:
				str_href_choose = "http://www.haodou.com/recipe/top?f=10000&t=10100";
				str_title_choose = "菜式菜品";
				array_sort = getResources().getStringArray(R.array.sort_small_type);
				break;
			case R.id.sort_big_cx:
				str_href_choose = "http://www.haodou.com/recipe/top?f=10000&t=10200";
				str_title_choose = "菜系";
				array_sort = getResources().getStringArray(R.array.sort_small_series);
				break;
			case R.id.sort_big_gx:
				str_href_choose = "http://www.haodou.com/recipe/top?f=10000&t=10300";
				str_title_choose = "功效";
				array_sort = getResources().getStringArray(R.array.sort_small_function);
				break;
			case R.id.sort_big_prgj:
				str_href_choose = "http://www.haodou.com/recipe/top?f=10000&t=10400";
				str_title_choose = "烹饪工具";
				array_sort = getResources().getStringArray(R.array.sort_small_tool);
				break;
			case R.id.sort_big_sc:
				str_href_choose = "http://www.haodou.com/recipe/top?f=10000&t=10600";
				str_title_choose = "食材";
				array_sort = getResources().getStringArray(R.array.sort_small_food);
				break;

			case R.id.menu_main_search:
				str_href_choose = "";
				str_title_choose = "搜索";
				Intent intentSearch = new Intent(mContext, SearchActivity.class);
				startActivity(intentSearch);
				break;

		}
		// The title is set even for home after finish has been called; an unmatched item reuses
		// the previous title.
		actionbar.setTitle(str_title_choose);

		// An empty href means no reload, which covers home, search and unmatched items. The lists
		// keep their rows until the new ones arrive, since the fragments shown read them.
		if (!str_href_choose.equals(""))
		{
			init_data(str_href_choose);
		}

		System.gc();
		return true;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Paired with the onPause call below for the analytics library's session tracking.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
