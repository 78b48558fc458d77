// Part of the backend stand-in: /battlenet/jianghu/activity/* (activities and their sign-ups).
package com.alvivia.battlenet.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ActivityModule {
    final BattleServer s;

    ActivityModule(BattleServer server) {
        s = server;
        s.route("jianghu/activity/get_activity_info_by_invite_code", this::byInviteCode);
        s.route("jianghu/activity/get_detailed_activity_info_by_invite_code", this::byInviteCode);
        s.route("jianghu/activity/get_activity_info", this::getActivityInfo);
        s.route("jianghu/activity/guest_join_activity", this::guestJoin);
    }

    Map<String, Object> find(String activityId) {
        Map<String, Object> a = activityId == null ? null : s.activities.get(activityId);
        if (a == null) throw new ApiError(ApiError.NOT_FOUND, "活动不存在");
        return a;
    }

    Map<String, Object> findByCode(String code) {
        Map<String, Object> a = BattleServer.findBy(s.activities, "invite_code", code.toUpperCase());
        if (a == null) throw new ApiError(ApiError.NOT_FOUND, "邀请码不存在");
        return a;
    }

    /** The activity as acti/vo/ActiDetailInfo reads it, seen by viewerId (may be null). */
    Map<String, Object> activityJson(Map<String, Object> a, String viewerId) {
        Map<String, Object> j = new LinkedHashMap<>(a);
        String id = (String) a.get("activity_id");
        String organizer = (String) a.get("organizer_id");
        Set<String> members = s.activityMembers.get(id);
        List<Map<String, Object>> admins = new ArrayList<>();
        if (s.users.containsKey(organizer)) {
            Map<String, Object> m = s.member(organizer);
            Map<String, Object> admin = new LinkedHashMap<>();
            admin.put("id", organizer);
            admin.put("name", m.get("nickname"));
            admin.put("image_url", m.get("image_url"));
            admin.put("local_pic_name", m.get("local_pic_name"));
            admin.put("jianghu_level", m.get("jianghu_level"));
            admins.add(admin);
            j.put("organizer_name", m.get("nickname"));
        }
        j.put("admin_list", admins);
        j.put("sign_up_count", members.size());
        j.put("signed_up", viewerId != null && members.contains(viewerId));
        j.put("is_admin", organizer != null && organizer.equals(viewerId));
        Map<String, Object> circle = s.circles.get(a.get("circle_id"));
        if (circle != null) {
            j.put("circle_name", circle.get("circle_name"));
            j.put("circle_info", CircleModule.circleJson(s, circle, viewerId));
            j.put("i_am_circle_member", viewerId != null && s.circleMembers.get(circle.get("circle_id")).contains(viewerId) ? 1 : 0);
        }
        return j;
    }

    Object byInviteCode(Req r) {
        return activityJson(findByCode(r.need("invite_code")), r.userIdOrNull());
    }

    Object getActivityInfo(Req r) {
        return activityJson(find(r.need("activity_id")), r.userIdOrNull());
    }

    /**
     * A guest joins by invite code: invite_code, nickname, gender, local_pic_name -> a guest user
     * (type 2) signed up to the activity, with user_id, session_token and activity_id.
     */
    Object guestJoin(Req r) {
        Map<String, Object> a = findByCode(r.need("invite_code"));
        Map<String, Object> u = s.createUser(null, null, r.need("nickname"));
        u.put("gender", r.param("gender", "1"));
        u.put("local_pic_name", r.param("local_pic_name", "sys_user_icon_100"));
        u.put("type", 2);
        u.put("is_guest", true);
        String id = (String) u.get("user_id");
        s.activityMembers.get(a.get("activity_id")).add(id);
        Map<String, Object> result = new LinkedHashMap<>(u);
        result.put("session_token", s.newToken(id));
        result.put("activity_id", a.get("activity_id"));
        return result;
    }
}
