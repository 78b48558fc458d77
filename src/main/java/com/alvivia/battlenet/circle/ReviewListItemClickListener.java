/*
 * Item click handler for the review list that passes the tapped row's position to
 * returnSelectedReview on the review list screen.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.widget.AdapterView;

class ReviewListItemClickListener implements AdapterView.OnItemClickListener {

    final ReviewListAct_ activity;

    ReviewListItemClickListener(ReviewListAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.returnSelectedReview(position);
    }
}
