package com.alvivia.battlenet.utils;

import com.android.volley.Response;

/**
 * An ApiRequest for GET paths; the query string is part of the url.
 */
public class GetRequest<T> extends ApiRequest<T> {

    public GetRequest(int method, String url, Response.Listener<T> listener) {
        super(method, url, listener);
    }
}
