/*
 * Success listener for deleting an activity: announces a refresh on the event bus, then closes the
 * detail screen.
 */
package com.alvivia.battlenet.acti;

import java.util.HashMap;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.EventBus;

class DeleteActivitySuccessListener implements Response.Listener<HashMap<String, String>> {
    final DeleteActivityClickListener owner;

    DeleteActivitySuccessListener(DeleteActivityClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(HashMap<String, String> response) {
        // The MAIN_NEED_REFRESH event is posted with no payload, before the screen finishes.
        EventBus.post("MAIN_NEED_REFRESH", null);
        owner.activity.finish();
    }
}
