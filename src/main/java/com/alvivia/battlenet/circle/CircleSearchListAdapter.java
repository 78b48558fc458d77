/*
 * Feeds the circle search screen's list, taking each row's circle by position from the screen's
 * filtered list and showing its logo, its name with member count, and its admin. After every data
 * change it also adds or removes the empty-result placeholder on the screen's result panel.
 * Callers must therefore fill filteredCircles before they call notifyDataSetChanged.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

/**
 * List adapter over searchList.filteredCircles; the row count and items always come from that list.
 */
class CircleSearchListAdapter extends BaseAdapter {

    final CircleSearchList searchList;

    CircleSearchListAdapter(CircleSearchList circlesearchlist) {
        searchList = circlesearchlist;
    }

    /**
     * The index must be within filteredCircles, or the list's get throws.
     */
    public CircleInfo getCircle(int i)
    {
        return searchList.filteredCircles.get(i);
    }

    @Override
    public int getCount() {
        return searchList.filteredCircles.size();
    }

    @Override
    public Object getItem(int i) {
        return getCircle(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so a given circle's id changes whenever the filtered
        // list is rebuilt.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        CircleInfo circleinfo = getCircle(i);
        View view1;
        RoundNetworkImageView roundnetworkimageview;
        TextView textview;
        TextView textview1;
        // A recycled row is reused as it is, and for a non-null circle each of its three views is
        // rewritten below.
        if(view == null)
            view1 = searchList.getLayoutInflater().inflate(R.layout.circle_nearlist_item, null);
        else
            view1 = view;
        roundnetworkimageview = (RoundNetworkImageView)ViewUtils.findView(view1, R.id.image_url);
        textview = (TextView)ViewUtils.findView(view1, R.id.circle_name);
        textview1 = (TextView)ViewUtils.findView(view1, R.id.admin_id);
        if(circleinfo != null) {
            // Passes the logo URL, the local picture name and the default circle logo resource
            // together, and the image view picks what to display.
            roundnetworkimageview.displayUrlOrRes(circleinfo.getLogo_url(), circleinfo.getLocal_pic_name(), R.drawable.default_circle_logo);
            // Both texts come from format string resources, and the member count goes through
            // String.valueOf before it fills the second placeholder.
            textview.setText(String.format(searchList.getString(R.string.circle_name_count_format), new Object[] {
                        circleinfo.getName(), String.valueOf(circleinfo.getMemberCount())
                    }));
            textview1.setText(String.format(searchList.getString(R.string.circle_admin_format), new Object[] {
                        circleinfo.getAdmin_name()
                    }));
        }
        return view1;
    }

    @Override
    public void notifyDataSetChanged()
    {
        // The superclass call runs first so the list redraws before the placeholder is toggled.
        super.notifyDataSetChanged();
        // Show a placeholder when the search found nothing
        if(searchList.filteredCircles.size() == 0)
            DialogUtils.addNoneView(searchList.searchResultPanel, searchList);
        else
            DialogUtils.removeNoneView(searchList.searchResultPanel, searchList);
    }

}
