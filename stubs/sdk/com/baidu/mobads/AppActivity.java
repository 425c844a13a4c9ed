// Stand-in for the Baidu ad SDK's ad landing-page activity: this machine has no ad service, so no
// landing page is ever opened; only the colour theme setting is kept.
package com.baidu.mobads;

public class AppActivity {
	public enum ActionBarColorTheme {
		ACTION_BAR_BLUE_THEME
	}

	private static ActionBarColorTheme theme = ActionBarColorTheme.ACTION_BAR_BLUE_THEME;

	public static void setActionBarColorTheme(ActionBarColorTheme colorTheme) {
		theme = colorTheme;
	}
}
