/*
 * Success listener on ActiSearchAct that opens the detail screen with the loaded activity details.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

class OpenDetailSuccessListener implements Response.Listener<ActiDetailInfo> {
    final ActiSearchAct searchAct;

    OpenDetailSuccessListener(ActiSearchAct activity) {
        this.searchAct = activity;
    }

    @Override
    public void onResponse(ActiDetailInfo response) {
        Intent intent = new Intent(searchAct, ActiDetailAct2_.class);
        // The whole ActiDetailInfo goes in under the ACTI_DETAIL key, and the detail screen is
        // started from the search screen's context.
        intent.putExtra("ACTI_DETAIL", response);
        searchAct.startActivity(intent);
    }
}
