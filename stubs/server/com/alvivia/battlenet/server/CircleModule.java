// Part of the backend stand-in: /battlenet/jianghu/circle/* (circles and their members).
package com.alvivia.battlenet.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

class CircleModule {
    final BattleServer s;

    CircleModule(BattleServer server) {
        s = server;
        s.route("jianghu/circle/get_detailed_circle_info_by_invite_code", this::byInviteCode);
    }

    /** The circle as circle/vo/CircleInfo reads it, seen by viewerId (may be null). */
    static Map<String, Object> circleJson(BattleServer s, Map<String, Object> c, String viewerId) {
        Map<String, Object> j = new LinkedHashMap<>(c);
        Set<String> members = s.circleMembers.get(c.get("circle_id"));
        String adminId = (String) c.get("admin_id");
        if (s.users.containsKey(adminId)) {
            j.put("admin_name", s.users.get(adminId).get("nickname"));
            j.put("admin_image_url", s.users.get(adminId).get("pic_url"));
        }
        j.put("member_count", members.size());
        j.put("member_list", s.members(members));
        j.put("in_this_circle", viewerId != null && members.contains(viewerId) ? 1 : 0);
        return j;
    }

    Object byInviteCode(Req r) {
        Map<String, Object> c = BattleServer.findBy(s.circles, "invite_code", r.need("invite_code"));
        if (c == null) throw new ApiError(ApiError.NOT_FOUND, "邀请码不存在");
        return circleJson(s, c, r.userIdOrNull());
    }
}
