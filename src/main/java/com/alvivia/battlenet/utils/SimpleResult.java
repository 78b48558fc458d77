package com.alvivia.battlenet.utils;

import com.google.gson.annotations.SerializedName;

/**
 * The reply envelope of the API (see ApiRequest): rc 0 is success, result holds the payload.
 */
public class SimpleResult<T> {
    @SerializedName("rc")
    int errcode;
    @SerializedName("rc_msg")
    String errmsg;
    T result;

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        return errcode == 0;
    }

    public int getErrcode() {
        return errcode;
    }
}
