// Part of the backend stand-in: one request's parameters (query and form) and its logged-in user.
package com.alvivia.battlenet.server;

import java.util.Map;

public class Req {
    public final BattleServer server;
    public final String method;
    public final Map<String, String> params;

    Req(BattleServer server, String method, Map<String, String> params) {
        this.server = server;
        this.method = method;
        this.params = params;
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    /** A parameter that must be there. */
    public String need(String name) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "缺少参数 " + name);
        return v;
    }

    /** The user of user_id + session_token, or null when they are absent or the session is not valid. */
    public String userIdOrNull() {
        String id = params.get("user_id");
        String token = params.get("session_token");
        return id != null && token != null && id.equals(server.sessions.get(token)) ? id : null;
    }

    /** The logged-in user's id; an error reply without a valid session. */
    public String userId() {
        String id = userIdOrNull();
        if (id == null) throw new ApiError(ApiError.NO_SESSION, "登录已过期，请重新登录");
        return id;
    }
}
