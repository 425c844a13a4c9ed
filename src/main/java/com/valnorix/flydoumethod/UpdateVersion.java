/*
 * Hands the context and listener unchanged to the iFlytek auto-update singleton's autoUpdate,
 * which performs the version check.
 */
package com.valnorix.flydoumethod;

import android.content.Context;

import com.iflytek.autoupdate.IFlytekUpdate;
import com.iflytek.autoupdate.IFlytekUpdateListener;

/**
 * 讯飞自动更新：向更新服务询问有无新版本，有新版本时由服务自己提示
 */
public class UpdateVersion {

	public static void updateIFlytekVersion(Context context,
			IFlytekUpdateListener listener) {
		IFlytekUpdate updManager = IFlytekUpdate.getInstance(context);
		updManager.autoUpdate(context, listener);
	}
}
