/*
 * Notice screen for network failures. onCreate inflates the layout, then initViews finds the
 * title, message and two buttons and fills in fixed text. initEvents then attaches one shared
 * listener that dispatches on view id. One button opens the system wireless settings and leaves
 * this screen underneath; the other closes this screen and starts MainActivity. onResume and
 * onPause report the screen to Umeng analytics.
 */
package com.valnorix.flydoutips;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valnorix.flydoudelicious.MainActivity;
import com.valnorix.flydoudelicious.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 网络提示框：网络不可用或网页获取失败时打开，可去设置网络或重新进入应用
 */
public class TipsActivity extends Activity {

	private TextView text_webdialog_title = null;
	private TextView textview_webdialog_content = null;
	private Button button_dialog_set = null;
	private Button button_dialog_restart = null;

	private Context mContext = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tips);
		mContext = this;
		// initViews must run after setContentView, because findViewById searches the inflated
		// layout.
		initViews();
	}

	private void initViews() {
		text_webdialog_title = (TextView) findViewById(R.id.text_webdialog_title);
		textview_webdialog_content = (TextView) findViewById(R.id.textview_webdialog_content);
		button_dialog_set = (Button) findViewById(R.id.button_dialog_set);
		button_dialog_restart = (Button) findViewById(R.id.button_dialog_restart);

		text_webdialog_title.setText("网络提示");
		textview_webdialog_content.setText("网络连接失败，请检查网络设置后重试");

		// Listeners are attached only after the buttons have been found; before that the fields
		// are still null.
		initEvents();
	}

	private void initEvents() {
		ButtonOnClickListener listener = new ButtonOnClickListener();
		button_dialog_set.setOnClickListener(listener);
		button_dialog_restart.setOnClickListener(listener);
	}

	private class ButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.button_dialog_set:
				// 打开系统的网络设置
				Intent intentSet = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
				// This screen is not finished here, so leaving the settings returns to it.
				startActivity(intentSet);
				break;
			case R.id.button_dialog_restart:
				// 关闭提示框，重新打开首页
				finish();
				Intent intentRestart = new Intent(mContext, MainActivity.class);
				// CLEAR_TOP removes any activities above an existing MainActivity in the task, so
				// the user lands on that instance and not on a new copy stacked on top.
				intentRestart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intentRestart);
				break;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
