package com.alvivia.battlenet.utils;

import android.text.TextUtils;

import com.alvivia.battlenet.BNApplication;

public class ResourceUtils {

	/**
	 * Looks a drawable up by its name (e.g. a server's local_pic_name). 0 means not found.
	 */
	public static int getDrawableId(String name) {
		if (TextUtils.isEmpty(name)) {
			return 0;
		}
		BNApplication app = BNApplication.getInstance();
		return app.getResources().getIdentifier(name, "drawable", app.getPackageName());
	}
}
