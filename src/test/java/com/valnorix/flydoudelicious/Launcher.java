package com.valnorix.flydoudelicious;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: the site stand-in on this machine, the app's HTTP pointed at it through the
 * JVM's proxy setting, MainActivity launched; prints the screen's texts and writes
 * target/home.png. Not part of the normal test run: mvn test -Dtest=Launcher
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends SiteTest {

	@Test
	public void start() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView rows = home.findViewById(R.id.lv_activity_main);
		waitFor(() -> rows.getCount() > 0);
		View screen = home.getWindow().getDecorView();
		print(screen);
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		File png = new File("target/home.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getAbsolutePath());
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
