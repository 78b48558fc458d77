/*
 * Item-click listener for a list on CreatePKAct2_ that turns each row click into a pickPlayer
 * call.
 */
package com.alvivia.battlenet.acti;

import android.view.View;
import android.widget.AdapterView;

class CreatePKAct2ItemClickListener implements AdapterView.OnItemClickListener {
    final CreatePKAct2_ activity;

    CreatePKAct2ItemClickListener(CreatePKAct2_ activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The view and id are ignored, so pickPlayer gets the adapter position alone.
        activity.pickPlayer(position);
    }

}
