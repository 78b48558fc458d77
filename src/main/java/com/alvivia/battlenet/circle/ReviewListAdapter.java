/*
 * Shows the review screen's reviews as rows with an avatar, name, stars, time and remark, reading
 * straight from ReviewListAct.reviews. Whoever changes that list must call notifyDataSetChanged
 * afterwards. A row is inflated once and then recycled.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.battlenet.R;
import com.alvivia.battlenet.circle.vo.ReviewInfo;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.ViewUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

class ReviewListAdapter extends BaseAdapter {

    final ReviewListAct activity;

    ReviewListAdapter(ReviewListAct activity) {
        this.activity = activity;
    }

    public ReviewInfo getReviewInfo(int index) {
        return activity.reviews.get(index);
    }

    @Override
    public int getCount() {
        return activity.reviews.size();
    }

    @Override
    public Object getItem(int position) {
        return getReviewInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ReviewInfo review = getReviewInfo(position);

        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_review_list, null);
        }

        UserImageWithLevelView avatar = (UserImageWithLevelView) ViewUtils.findView(convertView, R.id.review_photo);
        TextView reviewerName = (TextView) ViewUtils.findView(convertView, R.id.review_name);
        LinearLayout starLayout = (LinearLayout) ViewUtils.findView(convertView, R.id.review_star_layout);
        TextView dateTime = (TextView) ViewUtils.findView(convertView, R.id.review_time);
        TextView remark = (TextView) ViewUtils.findView(convertView, R.id.review_remark);
        // index carries over from the first loop into the second, so the stars below the rating
        // are shown and all the rest are hidden.
        int index = 0;
        // The grade is rounded to whole stars: 3.5 gives 4 and 3.4 gives 3. The rating must not
        // exceed the star layout's child count, or getChildAt returns null and the call throws. A
        // zero or negative rating hides every star.
        int rating = Math.round(review.getGrade());
        for (; index < rating; index ++) {
            starLayout.getChildAt(index).setVisibility(View.VISIBLE);
        }
        for (; index < starLayout.getChildCount(); index ++) {
            starLayout.getChildAt(index).setVisibility(View.GONE);
        }
        avatar.setUserImage(review.getImage_url(), review.getLocal_pic_name(), R.drawable.user_pic_default, review.getJianghu_level());
        reviewerName.setText(review.getReviewer_name());
        remark.setText(review.getRemark());
        // date_time is multiplied by 1000 before formatting, treating it as seconds; the long
        // literal keeps the product in long, so 3,000,000 gives 3,000,000,000 without wrapping.
        dateTime.setText(DateUtils.formatTime(review.getDate_time() * 1000L, "MM/dd HH:mm"));
        return convertView;
    }
}
