package com.alvivia.battlenet.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A request to the API. Every reply has one envelope:
 * <pre>
 *   {"rc": 0, "rc_msg": "", "result": &lt;payload&gt;, "total": &lt;list size, list replies only&gt;}
 * </pre>
 * rc 0 is success; any other rc is an error told by rc_msg (SimpleResult: getErrcode/isSuccess/
 * getResult; SimpleListResult adds getTotal). The body is parsed with the TypeToken given to
 * setResultType. Without one, the listener's declared type is used (wrapped in SimpleResult unless
 * it is an envelope), and SimpleResultTypeToken where that type cannot be read.
 * A SimpleListResult goes to the listener whole, as does every envelope to a listener typed on
 * SimpleResult (it reads rc itself). Other listeners get the result. An error envelope is toasted
 * (unless setShowError(false)) and then goes to the error listener. The loading dialog is closed
 * before either listener runs.
 */
public class ApiRequest<T> extends Request<T> {
    static final Gson gson = new Gson();

    Response.Listener<T> listener;
    Response.ErrorListener errorListener;
    TypeToken resultType;
    boolean showError = true;

    public ApiRequest(int method, String url, Response.Listener<T> listener) {
        super(method, url, null);
        this.listener = listener;
    }

    public ApiRequest(int method, String url) {
        this(method, url, null);
    }

    public void setListener(Response.Listener<T> listener) {
        this.listener = listener;
    }

    public void setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setResultType(TypeToken resultType) {
        this.resultType = resultType;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public void setRequestTag(String tag) {
        setTag(tag);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            Type listened = listenedType();
            boolean readsStatus = listened != null && TypeToken.get(listened).getRawType() == SimpleResult.class;
            Type type;
            if (resultType != null) {
                type = resultType.getType();
            } else if (listened != null && SimpleResult.class.isAssignableFrom(TypeToken.get(listened).getRawType())) {
                type = listened;
            } else if (listened != null) {
                type = TypeToken.getParameterized(SimpleResult.class, listened).getType();
            } else {
                type = new SimpleResultTypeToken(this).getType();
            }
            SimpleResult<?> envelope = gson.fromJson(json, type);
            if (envelope == null) {
                return Response.error(new ParseError(response));
            }
            if (!envelope.isSuccess() && !readsStatus) {
                return Response.error(new ResultError(envelope.errmsg));
            }
            Object delivered = envelope instanceof SimpleListResult || readsStatus ? envelope : envelope.getResult();
            return Response.success((T) delivered, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * The type argument of the listener's Response.Listener; null for a raw or generic listener.
     */
    Type listenedType() {
        if (listener == null) {
            return null;
        }
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Response.Listener.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : null;
                }
            }
        }
        return null;
    }

    @Override
    protected void deliverResponse(T response) {
        DialogUtils.dismissLoading();
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        DialogUtils.dismissLoading();
        if (error instanceof ResultError && showError) {
            DialogUtils.showToast(error.getMessage());
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    /** An envelope with rc other than 0; the message is its rc_msg. */
    static class ResultError extends VolleyError {
        ResultError(String message) {
            super(message);
        }
    }
}
