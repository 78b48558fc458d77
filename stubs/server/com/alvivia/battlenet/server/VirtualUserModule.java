// Part of the backend stand-in: /battlenet/jianghu/user/create_virtual_user (temporary players).
package com.alvivia.battlenet.server;

import java.util.LinkedHashMap;
import java.util.Map;

class VirtualUserModule {
    final BattleServer s;

    VirtualUserModule(BattleServer server) {
        s = server;
        s.route("jianghu/user/create_virtual_user", this::create);
    }

    /**
     * nickname, creator_id, local_pic_name[, activity_id] -> {user_id}: a player without a login (type 3),
     * signed up to the activity when one is given.
     */
    Object create(Req r) {
        String me = r.userId();
        if (!me.equals(r.need("creator_id"))) throw new ApiError(ApiError.BAD_PARAM, "创建者有误");
        Map<String, Object> a = r.param("activity_id") == null ? null : s.activities.get(r.param("activity_id"));
        if (r.param("activity_id") != null && a == null) throw new ApiError(ApiError.NOT_FOUND, "活动不存在");
        Map<String, Object> u = s.createUser(null, null, r.need("nickname"));
        u.put("local_pic_name", r.param("local_pic_name", "sys_user_virtual_default"));
        u.put("jianghu_level", -1);
        u.put("type", 3);
        u.put("creator_id", me);
        if (a != null) s.activityMembers.get(a.get("activity_id")).add((String) u.get("user_id"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("user_id", u.get("user_id"));
        return result;
    }
}
