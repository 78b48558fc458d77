// Part of the backend stand-in: /battlenet/jianghu/user/* (accounts and sessions).
package com.alvivia.battlenet.server;

import java.util.LinkedHashMap;
import java.util.Map;

class UserModule {
    final BattleServer s;

    UserModule(BattleServer server) {
        s = server;
        s.route("jianghu/user/is_phone_number_available", this::isPhoneNumberAvailable);
        s.route("jianghu/user/register", this::register);
        s.route("jianghu/user/login", this::login);
        s.route("jianghu/user/logout", this::logout);
        s.route("jianghu/user/renew_session_token", this::renewSessionToken);
        s.route("jianghu/user/get_user_info", this::getUserInfo);
        s.route("jianghu/user/upload_device_param", this::uploadDeviceParam);
        s.route("jianghu/user/upgrade_to_registered_user", this::upgrade);
        s.route("jianghu/user/modify_user_info", this::modifyUserInfo);
        s.route("jianghu/user/modify_password", this::modifyPassword);
    }

    /** The user's record as the app reads it, with a session token when one is given and the coach circle administered. */
    Map<String, Object> userJson(String userId, String token) {
        Map<String, Object> u = new LinkedHashMap<>(s.users.get(userId));
        if (token != null) u.put("session_token", token);
        for (Map<String, Object> c : s.circles.values()) {
            if (userId.equals(c.get("admin_id")) && "3".equals(String.valueOf(c.get("circle_type")))) {
                u.put("coach_circle_id", c.get("circle_id"));
                break;
            }
        }
        return u;
    }

    Map<String, Object> registered(String phone) {
        Map<String, Object> u = BattleServer.findBy(s.users, "phone_number", phone);
        return u == null || Boolean.TRUE.equals(u.get("is_guest")) ? null : u;
    }

    /** A mobile number (11 digits from 1) that no registered user holds; another number is refused. */
    Object isPhoneNumberAvailable(Req r) {
        if (!r.need("phone_number").matches("1[0-9]{10}")) throw new ApiError(ApiError.BAD_PARAM, "手机号码无效");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("is_available", String.valueOf(registered(r.need("phone_number")) == null));
        return result;
    }

    /**
     * phone_number, password (as the app sends it), nickname, gender, local_pic_name, city_code, jianghu_level.
     * A phone that an upgraded guest holds without a password yet completes that guest's profile.
     */
    Object register(Req r) {
        String phone = r.need("phone_number");
        Map<String, Object> u = registered(phone);
        if (u != null && s.passwords.containsKey(u.get("user_id"))) throw new ApiError(ApiError.PHONE_TAKEN, "手机号码已存在");
        if (u == null) {
            u = s.createUser(phone, null, phone);
        }
        if (r.param("password") != null) s.passwords.put((String) u.get("user_id"), r.param("password")); // base/AddOhterMemberAct registers a friend by phone + nickname only
        u.put("nickname", r.param("nickname", phone));
        u.put("gender", r.param("gender", "1"));
        u.put("local_pic_name", r.param("local_pic_name", "sys_user_icon_100"));
        u.put("city_code", r.param("city_code", "257"));
        u.put("jianghu_level", Integer.valueOf(r.param("jianghu_level", "1")));
        String id = (String) u.get("user_id");
        return userJson(id, s.newToken(id));
    }

    /** phone_number + password -> the user with a new session_token. */
    Object login(Req r) {
        Map<String, Object> u = registered(r.need("phone_number"));
        if (u == null) throw new ApiError(ApiError.NO_SUCH_PHONE, "该手机号码尚未注册");
        String id = (String) u.get("user_id");
        if (!r.need("password").equals(s.passwords.get(id))) throw new ApiError(ApiError.WRONG_PASSWORD, "密码错误");
        return userJson(id, s.newToken(id));
    }

    Object logout(Req r) {
        r.userId();
        s.sessions.remove(r.param("session_token"));
        return null;
    }

    /** user_id + a valid session_token -> a new session_token (the old one ends). */
    Object renewSessionToken(Req r) {
        // The old token stays valid: the launcher binds the device with it while the renewal runs.
        String id = r.userId();
        return userJson(id, s.newToken(id));
    }

    Object getUserInfo(Req r) {
        return userJson(r.userId(), null);
    }

    /** A guest (user_id + session_token) takes a free phone number and becomes a registered user. */
    Object upgrade(Req r) {
        String id = r.userId();
        String phone = r.need("phone_number");
        Map<String, Object> u = s.users.get(id);
        if (!Boolean.TRUE.equals(u.get("is_guest"))) throw new ApiError(ApiError.BAD_PARAM, "已是正式用户");
        if (registered(phone) != null) throw new ApiError(ApiError.PHONE_TAKEN, "手机号码已存在");
        u.put("phone_number", phone);
        u.put("is_guest", false);
        u.put("type", 1);
        return userJson(id, s.newToken(id));
    }

    /** city_code, gender, nickname, email_addr; local_pic_name and jianghu_level when sent. */
    Object modifyUserInfo(Req r) {
        Map<String, Object> u = s.users.get(r.userId());
        u.put("city_code", r.param("city_code", String.valueOf(u.get("city_code"))));
        u.put("gender", r.param("gender", String.valueOf(u.get("gender"))));
        u.put("nickname", r.param("nickname", String.valueOf(u.get("nickname"))));
        u.put("email", r.param("email_addr", ""));
        if (r.param("local_pic_name") != null) u.put("local_pic_name", r.param("local_pic_name"));
        if (r.param("local_pic_name", null) != null) u.put("pic_url", ""); // a built-in picture replaces the photo
        if (r.param("jianghu_level") != null) u.put("jianghu_level", Integer.valueOf(r.param("jianghu_level")));
        return null;
    }

    /** old_password must be the current one; both as the app sends them. */
    Object modifyPassword(Req r) {
        String id = r.userId();
        if (!r.need("old_password").equals(s.passwords.get(id))) throw new ApiError(ApiError.WRONG_PASSWORD, "原密码错误");
        s.passwords.put(id, r.need("new_password"));
        return null;
    }

    /** Binds the push client_id to the signed-in user. */
    Object uploadDeviceParam(Req r) {
        s.users.get(r.userId()).put("client_id", r.need("client_id"));
        return null;
    }
}
