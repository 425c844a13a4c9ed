/*
 * Seeds speech settings, opens SearchActivity from the home search box and taps its voice button.
 * Before each tap the system property "iflytek.heard" is set or cleared, and quiet() clears it
 * again after every test. The recognizer's parameters are read back from the private mIat field by
 * reflection. This checks that the stored language, accent and pause lengths reached it. The last
 * test calls PrintResult.printResult directly with hand-built JSON results, threading one map
 * through successive calls.
 */
package com.valnorix.flydoudelicious;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cn.itcast.service.PreferencesService;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.valnorix.flydoumethod.PrintResult;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Voice search on the search screen; the stand-in microphone is the property "iflytek.heard". */
public class VoiceSearchTest extends SiteTest {

	/**
	 * The toast text expected whenever nothing is heard, both with and without the dialog.
	 */
	private static final String NOTHING_HEARD = "您好像没有说话哦(错误码:10118)";

	@After
	public void quiet() {
		// Cleared after each test so that later tests do not start with words already heard.
		System.clearProperty("iflytek.heard");
	}

	/** Stores the settings, then home → search box → SearchActivity. */
	private SearchActivity openSearch(String before, String back, String language, String show) {
		// The saved arguments are before, back, language and show, preceded by "" and followed by
		// "0".
		new PreferencesService(RuntimeEnvironment.getApplication()).save("", before, back, language, show, "0");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.edt_activity_main_search).performClick();
		return follow(main, SearchActivity.class);
	}

	/** The user says {@code heard} (null: nothing) and taps the voice button. */
	private static EditText speak(SearchActivity search, String heard) {
		if (heard == null) {
			System.clearProperty("iflytek.heard");
		} else {
			System.setProperty("iflytek.heard", heard);
		}
		search.findViewById(R.id.btn_activity_search_voice).performClick();
		// Idling delivers the posted recognizer callbacks, so the text and toasts exist before the
		// box is read.
		shadowOf(Looper.getMainLooper()).idle();
		return search.findViewById(R.id.edt_activity_search);
	}

	private static SpeechRecognizer recognizer(SearchActivity search) throws Exception {
		Field f = SearchActivity.class.getDeclaredField("mIat");
		f.setAccessible(true);
		return (SpeechRecognizer) f.get(search);
	}

	private static void assertRecognizer(SearchActivity search, String language, String accent, String bos, String eos)
			throws Exception {
		SpeechRecognizer iat = recognizer(search);
		// With cantonese stored, LANGUAGE is zh_cn and ACCENT is cantonese; with en_us stored,
		// LANGUAGE is en_us and ACCENT stays null. VAD_BOS and VAD_EOS receive the before and back
		// values.
		assertEquals(language, iat.getParameter(SpeechConstant.LANGUAGE));
		assertEquals(accent, iat.getParameter(SpeechConstant.ACCENT));
		assertEquals(bos, iat.getParameter(SpeechConstant.VAD_BOS));
		assertEquals(eos, iat.getParameter(SpeechConstant.VAD_EOS));
	}

	@Test
	public void withDialogHeardWordsFillTheSearchBox() throws Exception {
		SearchActivity search = openSearch("5000", "2000", "cantonese", "true");
		EditText box = speak(search, "红烧 鸡蛋 面");
		assertRecognizer(search, "zh_cn", "cantonese", "5000", "2000");
		// Spaces between heard words are dropped ("红烧 鸡蛋 面" becomes "红烧鸡蛋面"), and the cursor ends
		// after the last character.
		assertEquals("红烧鸡蛋面", box.getText().toString());
		assertEquals(box.length(), box.getSelectionEnd());
		assertEquals("the dialog's listener shows no speech toasts", search.getString(R.string.text_begin),
				ShadowToast.getTextOfLatestToast());

		// Nothing heard: the box is emptied and the error shows.
		box = speak(search, null);
		assertEquals("", box.getText().toString());
		assertEquals(NOTHING_HEARD, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutDialogListensInEnglishAndShowsWhenNothingHeard() throws Exception {
		SearchActivity search = openSearch("3000", "1000", "en_us", "false");
		EditText box = speak(search, "tomato egg");
		assertRecognizer(search, "en_us", null, "3000", "1000");
		assertEquals("tomatoegg", box.getText().toString());
		// Without the dialog, the no-dialog listener's own toasts show, the latest being 结束说话.
		assertEquals("结束说话", ShadowToast.getTextOfLatestToast());

		box = speak(search, null);
		assertEquals("", box.getText().toString());
		assertEquals(NOTHING_HEARD, ShadowToast.getTextOfLatestToast());
	}

	private static RecognizerResult part(int sn, String... words) {
		StringBuilder ws = new StringBuilder();
		for (String w : words) {
			// Each word becomes a cw list with the word first and 错 as a second candidate, so any
			// 错 in the box would mean the wrong candidate was taken.
			ws.append(ws.length() == 0 ? "" : ",").append("{\"cw\":[{\"w\":\"").append(w).append("\"},{\"w\":\"错\"}]}");
		}
		// For example, part(2, "鸡", "蛋") yields
		// {"sn":2,"ls":false,"ws":[{"cw":[{"w":"鸡"},{"w":"错"}]},{"cw":[{"w":"蛋"},{"w":"错"}]}]}.
		return new RecognizerResult("{\"sn\":" + sn + ",\"ls\":false,\"ws\":[" + ws + "]}");
	}

	@Test
	public void printResultJoinsPartsInSnOrderAndIgnoresMalformedJson() {
		EditText box = new EditText(RuntimeEnvironment.getApplication());
		// The LinkedHashMap keeps arrival order 10, 2, 1, so a correct result can only come from
		// ordering by sn value.
		HashMap<String, String> parts = new LinkedHashMap<String, String>();
		// Parts arrive out of order; sn 10 sorts after 2 (numbers, not strings). Each word takes its first candidate.
		parts = PrintResult.printResult(part(10, "。"), box, parts);
		parts = PrintResult.printResult(part(2, "鸡", "蛋"), box, parts);
		parts = PrintResult.printResult(part(1, "红烧"), box, parts);
		// Ordered 1, 2, 10, the parts read 红烧 + 鸡蛋 + 。.
		assertEquals("红烧鸡蛋。", box.getText().toString());
		assertEquals(box.length(), box.getSelectionStart());
		assertEquals(box.length(), box.getSelectionEnd());

		// The truncated JSON fails to parse. The same map comes back without a "3" entry, and the
		// box text is left unchanged.
		HashMap<String, String> after = PrintResult.printResult(new RecognizerResult("{\"sn\":3,\"ws\":[{\"cw\""), box, parts);
		assertSame(parts, after);
		assertEquals(3, parts.size());
		assertNull(parts.get("3"));
		assertEquals("红烧鸡蛋。", box.getText().toString());
	}
}
