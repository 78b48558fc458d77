/*
 * Builds an ApiRequest from the given HTTP method, target string and listener, and sends a circle
 * id and an optional message as form parameters along with whatever UrlHelper adds.
 */
package com.alvivia.battlenet.circle;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class JoinDetailRequest extends ApiRequest<Object>
{

    final String circleId;
    final String message;

    JoinDetailRequest(JoinDetailAct activity, int method, String s ,
            Response.Listener listener, String s1, String s2)   
    {
        // The first three arguments go to ApiRequest unchanged; s1 becomes the circle id and s2
        // the message.
        super(method, s, listener);
        joinDetail = activity;
        circleId = s1;
        message = s2;
    }
        
    // Request parameters: circle id and the optional join message
    @Override
    protected  Map<String,String> getParams()
    {
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("circle_id", circleId);
        // A null or empty message is left out of the map entirely rather than sent blank.
        if(!TextUtils.isEmpty(message))
            params.put("message", message);
        // The map returned by UrlHelper.addUserParams is what gets sent, so every request carries
        // the fields it adds.
        return UrlHelper.addUserParams(params);
    }

    final JoinDetailAct joinDetail;
}
