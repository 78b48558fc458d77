/*
 * Supplies the rows of the user's circle list: logo, name with member count, admin, home location,
 * an optional section title and an optional message tag. It relies on the circles being sorted by
 * ascending type, which MyCircleResponseListener does before it notifies. A title appears only on
 * the first row and where the type changes from below 3 to exactly 3. The message tag shows when
 * UserSession flags the circle id as true, and taps on any tag go to one shared
 * ReplyClickListener.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.battlenet.UserSession;
import com.alvivia.battlenet.base.ImageConfig;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

class MyCircleAdapter extends BaseAdapter {

    final MyCircleAct myCircle;

    MyCircleAdapter(MyCircleAct mycircleact) {
        myCircle = mycircleact;
        // One listener is created here and reused for every row's tag; the circle id travels on
        // the view's tag instead.
        itemClickListener = new ReplyClickListener(this);
    }

    public CircleInfo getCircle(int i)
    {
        return myCircle.circles.get(i);
    }

    @Override
    public int getCount() {
        return myCircle.circles.size();
    }

    @Override
    public Object getItem(int i) {
        return getCircle(i);
    }

    @Override
    public long getItemId(int i) {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        CircleInfo circleinfo = getCircle(i);
        TextView textview;
        View view1;
        RoundNetworkImageView roundnetworkimageview;
        TextView textview1;
        TextView textview2;
        TextView textview3;
        ImageView imageview;
        boolean flag;
        if(view == null)
            view1 = myCircle.getLayoutInflater().inflate(R.layout.circle_my_circle_detail_list_item, null);
        else
            view1 = view;
        roundnetworkimageview = (RoundNetworkImageView)ViewUtils.findView(view1, R.id.circle_detail_icon);
        textview1 = (TextView)ViewUtils.findView(view1, R.id.circle_detail_name);
        textview2 = (TextView)ViewUtils.findView(view1, R.id.circle_detail_location);
        textview = (TextView)ViewUtils.findView(view1, R.id.circle_detail_admin_id);
        imageview = (ImageView)ViewUtils.findView(view1, R.id.circle_detail_comment_tag);
        textview3 = (TextView)ViewUtils.findView(view1, R.id.circle_detail_group_title);
        // Section header before the first circle and before the first coach circle (type 3)
        if(i == 0)
        {
            // Row 0 always gets a title, even when its circle is type 3. For example, types 1, 2,
            // 3, 3 give titles on rows 0 and 2 only.
            textview3.setVisibility(View.VISIBLE);
            textview3.setText("\u6211\u52A0\u5165\u7684\u7403\u4F1A");
        } else
        if(getCircle(i - 1).getType() < 3 && circleinfo.getType() == 3)
        {
            textview3.setVisibility(View.VISIBLE);
            textview3.setText("\u6559\u7EC3\u7403\u4F1A");
        } else
        {
            // The title is hidden explicitly because a recycled row may still show one from an
            // earlier position.
            textview3.setVisibility(View.GONE);
        }
        if(circleinfo != null)
        {
            // Passes the logo URL, the local picture name, the default logo resource and the row
            // image options, and the view picks what to display.
            roundnetworkimageview.displayUrlOrResWithListener(circleinfo.getLogo_url(), circleinfo.getLocal_pic_name(), R.drawable.default_circle_logo, ImageConfig.rowImageOptions);
            // A null name, or a null admin name, falls back to fixed default text instead of
            // appending null.
            if(circleinfo.getName() != null)
                textview1.setText((new StringBuilder()).append(circleinfo.getName()).append("\uFF08").append(circleinfo.getMemberCount()).append("\u4EBA\uFF09").toString());
            else
                textview1.setText("\u9ED8\u8BA4\u7403\u4F1A\u540D");
            if(circleinfo.getAdmin_name() != null)
                textview.setText((new StringBuilder()).append("\u53EC\u96C6\u4EBA\uFF1A").append(circleinfo.getAdmin_name()).toString());
            else
                textview.setText("\u9ED8\u8BA4\u7BA1\u7406\u5458\u7684\u540D\u5B57");
            textview2.setText(circleinfo.getHome());
            // A circle that is missing from the flag map is treated as unflagged, so its tag stays
            // hidden.
            if(UserSession.getCircleMessageFlags().containsKey(circleinfo.getCircle_id()))
                flag = UserSession.getCircleMessageFlags().get(circleinfo.getCircle_id()).booleanValue();
            else
                flag = false;
            if(flag)
            {
                imageview.setVisibility(View.VISIBLE);
                // The circle id is stored on the tag view under a fixed key, because the shared
                // click listener receives only the clicked view.
                imageview.setTag(0x7f0a015e, circleinfo.getCircle_id());
                imageview.setOnClickListener(itemClickListener);
            } else
            {
                // Hiding the tag here also clears a tag left visible on a recycled row.
                imageview.setVisibility(View.GONE);
            }
        }
        return view1;
    }

    
    /**
     * Built once in the constructor and shared by every row's message tag.
     */
    View.OnClickListener itemClickListener;
}
