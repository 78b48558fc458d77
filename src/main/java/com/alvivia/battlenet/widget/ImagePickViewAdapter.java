/*
 * Adapts an ImagePickView's lists to a list or grid by position. resIds gives each cell's drawable
 * resource and tags gives each cell's tag. The adapter keeps no data of its own, so each redraw
 * reflects whatever the two lists hold at that moment.
 */
package com.alvivia.battlenet.widget;

import com.alvivia.battlenet.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvivia.battlenet.utils.BitmapUtils2;

class ImagePickViewAdapter extends BaseAdapter {
    final ImagePickView pickView;

    ImagePickViewAdapter(ImagePickView pickView){
        super();
        this.pickView = pickView;
    }

    public Integer getItemValue(int position) {
        return pickView.resIds.get(position);
    }

    public int getCount() {
        return pickView.resIds.size();
    }

    public Object getItem(int position) {
        return getItemValue(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new RoundNetworkImageView is made on every call and convertView is not read. Each cell
        // is sized to the dp_50 by dp_70 dimensions and shows its resource scaled to fit inside.
        View view = new RoundNetworkImageView(pickView.getContext());
        int w = pickView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_50);
        int h = pickView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_70);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(w, h);
        view.setLayoutParams(params);
        ((RoundNetworkImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ((RoundNetworkImageView) view).setImageBitmap(BitmapUtils2.loadBitmap(
                        pickView.getContext(), getItemValue(position)));
        // tags is read at the same position as resIds, so it needs an entry for every index below
        // resIds' size.
        view.setTag(pickView.tags.get(position));
        return view;
    }
}
