package com.alvivia.battlenet.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * View holder for adapter rows: the child views found in a row are kept in a SparseArray in the
 * row's tag, so a recycled row is not searched again.
 */
public class ViewUtils {

	@SuppressWarnings("unchecked")
	public static View findView(View view, int id) {
		SparseArray<View> holder = (SparseArray<View>) view.getTag();
		if (holder == null) {
			holder = new SparseArray<View>();
			view.setTag(holder);
		}
		View child = holder.get(id);
		if (child == null) {
			child = view.findViewById(id);
			holder.put(id, child);
		}
		return child;
	}

	public static View get(View view, int id) {
		return findView(view, id);
	}
}
