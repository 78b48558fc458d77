package com.alvivia.battlenet;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.Logger;

/**
 * Stores true in hasBindDevice when binding succeeds. The response body is ignored.
 */
class PushBindListener implements Response.Listener<Object> {

    final BNApplication application;

    PushBindListener(BNApplication application) {
        this.application = application;
    }

    @Override
    public void onResponse(Object response) {
        Logger.debug("-----绑定成功--------");
        BNApplication.appComponent.hasBindDevice().put(true);
    }
}
