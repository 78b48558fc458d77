/*
 * Builds API URLs and form parameters that carry the logged-in user's id and session token from
 * AppPrefs. buildUrl formats the pattern, appends credentials only when both values are non-empty,
 * and escapes spaces as %20.
 */
package com.alvivia.battlenet.base;

import android.text.TextUtils;

import com.alvivia.battlenet.BNApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlHelper {
    public static String encodeParam(String str) {
        try {
            str = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String buildUrl(String strFormat, boolean needLogin, Object... params) {
        if (needLogin) {
            if (TextUtils.isEmpty(BNApplication.appComponent.sessionToken().get())
                    || TextUtils.isEmpty(BNApplication.appComponent.userId().get())) {
                // With no token or no user id, the URL is formatted and returned without
                // credentials rather than failing.
                strFormat = String.format(strFormat, params);
            } else {
                // The separator depends on whether params were given. "...?hide_virtual_role=%s"
                // with 1 becomes "...?hide_virtual_role=1&user_id=...". A call with no params is
                // taken as a bare path and gets "?" before the credentials.
                if (params == null || params.length == 0) {
                    strFormat += "?";
                } else {
                    strFormat = String.format(strFormat, params) + "&";
                }
                strFormat += "user_id=" + BNApplication.appComponent.userId().get() +
                    "&session_token=" + BNApplication.appComponent.sessionToken().get();
            }
        } else {
            strFormat = String.format(strFormat, params);
        }
        strFormat = replaceSpaces(strFormat);
        return strFormat;
    }

    public static String buildUrl(String strFormat, Object... params) {
        return buildUrl(strFormat, true, params);
    }

    public static Map<String, String> addUserParams(Map<String, String> params) {
        params.put("user_id", BNApplication.appComponent.userId().get());
        params.put("session_token", BNApplication.appComponent.sessionToken().get());
        return params;
    }

    public static String replaceSpaces(String url) {
        return url.replace(" ", "%20");
    }
}
