/*
 * Volley error listener that closes the loading dialog and toasts its stored string resource,
 * ignoring the error details.
 */
package com.alvivia.battlenet.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorToastListener implements Response.ErrorListener{
    final int messageResId; 
    ErrorToastListener(int msgId){
        this.messageResId=msgId;
    }
	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtils.dismissLoading();
		DialogUtils.showToastRes(messageResId);
	}

}
