package com.alvivia.battlenet.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

/**
 * Shares a title, a text and a link through the system's share chooser.
 */
public class ShareHelper {

	/**
	 * shareInfo holds title, content, url and optionally image_url.
	 */
	public void share(Activity activity, HashMap<String, String> shareInfo) {
		share(activity, shareInfo.get("title"), shareInfo.get("content"), shareInfo.get("url"),
				shareInfo.get("image_url"));
	}

	public void share(Activity activity, String title, String content, String url) {
		share(activity, title, content, url, null);
	}

	/**
	 * A text share carries no picture, so imageUrl is not sent.
	 */
	public void share(Activity activity, String title, String content, String url, String imageUrl) {
		StringBuilder text = new StringBuilder(content == null ? "" : content);
		if (url != null) {
			text.append(" ").append(url);
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text.toString());
		activity.startActivity(Intent.createChooser(intent, title));
	}
}
