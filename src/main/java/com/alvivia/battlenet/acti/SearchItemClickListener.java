/*
 * Click listener for a search list item: it stores the item's ActiInfo on ActiSearchAct, then
 * opens its detail.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.acti.vo.ActiInfo;

class SearchItemClickListener implements View.OnClickListener {
    final ActiSearchAct searchAct;

    SearchItemClickListener(ActiSearchAct activity) {
        this.searchAct = activity;
    }

    @Override
    public void onClick(View view) {
        // The view's tag must hold an ActiInfo, or the cast fails, and openDetail reads it.
        searchAct.activityInfo = (ActiInfo) view.getTag();
        searchAct.openDetail();
    }
}
