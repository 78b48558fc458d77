package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pictures to pick from. The caller fills getImgList (drawable ids) and getTagList (one
 * tag per picture, same order), then calls refreshView.
 */
public class ImagePickView extends LinearLayout {

	GridView gridView;

	List<Integer> resIds = new ArrayList<Integer>();

	List<String> tags = new ArrayList<String>();

	ImagePickViewAdapter adapter;

	public ImagePickView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void showGallery() {
		adapter = new ImagePickViewAdapter(this);
		gridView.setAdapter(adapter);
	}

	public List<Integer> getImgList() {
		return resIds;
	}

	public List<String> getTagList() {
		return tags;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		gridView.setOnItemClickListener(listener);
	}

	public void refreshView() {
		adapter.notifyDataSetChanged();
	}
}
