package com.alvivia.battlenet.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Uploads a picture as a multipart POST (form field "file"). The server answers with a flat JSON
 * object of strings, e.g. obj_name, image_obj_name and image_url.
 */
public class FileUploader {

	public interface FileUploadListener {
		void onUploadSuccess(String path);

		void onUploadFail(String errorMsg);
	}

	private static final String BOUNDARY = "----BattlenetFormBoundary";

	private static FileUploader instance;

	public static synchronized FileUploader getInstance() {
		if (instance == null) {
			instance = new FileUploader();
		}
		return instance;
	}

	/**
	 * Sends the file on a background thread; callback gets the answer on the main thread.
	 */
	public void upload(File file, String url, ResultCallback callback) {
		// FileJsonTask casts its arguments to String[], so they go in as one.
		new FileJsonTask(this, file, url, callback).execute(new String[0]);
	}

	/**
	 * Success hands over the uploaded picture's image_url.
	 */
	public void upload(File file, String url, final FileUploadListener listener) {
		upload(file, url, new ResultCallback() {
			@Override
			public void onResult(HashMap<String, String> result) {
				if (result != null && result.containsKey("image_url")) {
					listener.onUploadSuccess(result.get("image_url"));
				} else {
					listener.onUploadFail("");
				}
			}
		});
	}

	/**
	 * Blocking multipart POST of file to url; returns the response body, or null on failure.
	 */
	String getJson(File file, String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			OutputStream out = conn.getOutputStream();
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			try {
				copy(in, out);
			} finally {
				in.close();
			}
			out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream response = conn.getInputStream();
			copy(response, body);
			response.close();
			return body.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
	}

	/**
	 * File path behind a picked picture: a file: uri's own path, or the media store's DATA column.
	 */
	public String getPath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri,
				new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor == null) {
			return uri.getPath();
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
