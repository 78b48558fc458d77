// Part of the backend stand-in: /battlenet/jianghu/circle/* (circles and their members) and the charter page (circle/charter).
package com.alvivia.battlenet.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CircleModule {
    /** The caller may not do this (not the admin, approval needed). */
    static final int NOT_ALLOWED = 1006;
    final BattleServer s;

    CircleModule(BattleServer server) {
        s = server;
        s.route("jianghu/circle/get_detailed_circle_info_by_invite_code", this::byInviteCode);
        s.route("jianghu/circle/get_my_circle_detail_list", this::myCircles);
        s.route("jianghu/circle/get_near_circle_list", this::nearCircles);
        s.route("jianghu/circle/get_circle_invite_code", r -> circle(r).get("invite_code"));
        s.route("jianghu/circle/create_circle", this::create);
        s.route("jianghu/circle/modify_circle_info", this::modify);
        s.route("jianghu/circle/follow_circle", this::follow);
        s.route("jianghu/circle/quit_circle", this::quit);
        s.route("jianghu/circle/kickout", this::kickout);
        s.route("jianghu/circle/change_admin", this::changeAdmin);
        s.route("jianghu/circle/join_circle", this::join);
        s.route("jianghu/circle/apply_for_joining_circle", this::apply);
        s.route("jianghu/circle/invite_to_join_circle", this::invite);
        s.route("jianghu/aggregate/get_aggregate_circle_info", this::aggregate);
        s.route("jianghu/activity/sign_in_for_other", this::signInForOther);
        s.route("jianghu/activity/invite_to_join_activity", this::inviteToActivity);
        s.route("jianghu/user/get_user_info_by_phone_number", this::userByPhone);
        s.route("circle/charter", this::charter);
    }

    /** The circle as circle/vo/CircleInfo reads it, seen by viewerId (may be null). */
    static Map<String, Object> circleJson(BattleServer s, Map<String, Object> c, String viewerId) {
        Map<String, Object> j = new LinkedHashMap<>(c);
        j.remove("follower_ids");
        j.remove("join_requests");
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

    Map<String, Object> circle(Req r) {
        Map<String, Object> c = s.circles.get(r.need("circle_id"));
        if (c == null) throw new ApiError(ApiError.NOT_FOUND, "该球会不存在");
        return c;
    }

    /** The circle of the request, when the caller administers it. */
    Map<String, Object> adminCircle(Req r) {
        Map<String, Object> c = circle(r);
        if (!r.userId().equals(c.get("admin_id"))) throw new ApiError(NOT_ALLOWED, "只有管理员才能操作");
        return c;
    }

    static Set<String> ids(Map<String, Object> c, String key) {
        Set<String> set = (Set<String>) c.get(key);
        if (set == null) c.put(key, set = new LinkedHashSet<>());
        return set;
    }

    static List<String> split(String list) {
        List<String> ids = new ArrayList<>();
        if (list != null) for (String id : list.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    Object myCircles(Req r) {
        String me = r.userId();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.circles.values()) {
            if (s.circleMembers.get(c.get("circle_id")).contains(me)) list.add(circleJson(s, c, me));
        }
        return list;
    }

    /** Circles whose home court lies within max_distance km of latitude/longitude, nearest first. */
    Object nearCircles(Req r) {
        double lat = Double.parseDouble(r.need("latitude")), lng = Double.parseDouble(r.need("longitude"));
        double max = Double.parseDouble(r.param("max_distance", "50"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.circles.values()) {
            Map<String, Object> court = s.courts.get(c.get("home_id"));
            if (court == null) continue;
            double d = CourtModule.distance(court, lat, lng);
            if (d > max) continue;
            Map<String, Object> j = circleJson(s, c, r.userIdOrNull());
            j.put("distance", d);
            list.add(j);
        }
        list.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
        return CourtModule.page(list, r, 100);
    }

    /** Sets home_id (+ home_name from the court), name, introduction, permission_rule and the logo. */
    void fill(Map<String, Object> c, Req r) {
        if (r.param("name") != null) c.put("circle_name", r.need("name"));
        if (r.param("introduction") != null) c.put("introduction", r.param("introduction"));
        if (r.param("permission_rule") != null) c.put("permission_rule", Integer.valueOf(r.param("permission_rule")));
        if (r.param("home_id") != null) {
            Map<String, Object> court = s.courts.get(r.param("home_id"));
            c.put("home_id", r.param("home_id"));
            c.put("home_name", court != null ? court.get("name") : r.param("home_name", ""));
        }
        if (r.param("local_pic_name") != null) {
            c.put("local_pic_name", r.param("local_pic_name"));
            c.put("image_url", "");
        }
        if (r.param("image_obj_name") != null) {
            if (!s.files.containsKey(r.param("image_obj_name"))) throw new ApiError(ApiError.NOT_FOUND, "图片不存在");
            c.put("image_url", "http://app.example/battlenet/" + r.param("image_obj_name"));
            c.put("local_pic_name", "");
        }
    }

    Object create(Req r) {
        String me = r.userId();
        Map<String, Object> c = s.createCircle(r.need("name"), me, null);
        c.put("circle_type", Integer.valueOf(r.param("type", "1")));
        c.put("home_name", "");
        fill(c, r);
        c.put("fee", r.param("fee", ""));
        c.put("required_level", new ArrayList<>(split(r.param("required_level"))));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("new_circle_id", c.get("circle_id"));
        return result;
    }

    Object modify(Req r) {
        fill(adminCircle(r), r);
        return null;
    }

    Object follow(Req r) {
        String me = r.userId();
        Map<String, Object> c = circle(r);
        if (s.circleMembers.get(c.get("circle_id")).contains(me)) throw new ApiError(ApiError.BAD_PARAM, "你已经是球会成员");
        ids(c, "follower_ids").add(me);
        return null;
    }

    Object quit(Req r) {
        String me = r.userId();
        Map<String, Object> c = circle(r);
        if (me.equals(c.get("admin_id"))) throw new ApiError(NOT_ALLOWED, "管理员不能退出球会，请先转让管理员");
        if (!s.circleMembers.get(c.get("circle_id")).remove(me)) throw new ApiError(ApiError.BAD_PARAM, "你不是球会成员");
        s.push.send((String) c.get("admin_id"), news(c, 4, s.users.get(me).get("nickname") + "退出了" + c.get("circle_name")));
        return null;
    }

    Object kickout(Req r) {
        Map<String, Object> c = adminCircle(r);
        String kicked = r.need("kicked_user_id");
        if (kicked.equals(c.get("admin_id")) || !s.circleMembers.get(c.get("circle_id")).remove(kicked)) {
            throw new ApiError(ApiError.BAD_PARAM, "不能移除该成员");
        }
        s.push.send(kicked, news(c, 4, "你已被移出" + c.get("circle_name")));
        return null;
    }

    Object changeAdmin(Req r) {
        Map<String, Object> c = adminCircle(r);
        String next = r.need("new_admin_id");
        if (!s.circleMembers.get(c.get("circle_id")).contains(next)) throw new ApiError(ApiError.BAD_PARAM, "新管理员必须是球会成员");
        c.put("admin_id", next);
        return null;
    }

    /** Open circles (permission_rule 0) take anyone at once; the others want an application. */
    Object join(Req r) {
        String me = r.userId();
        Map<String, Object> c = circle(r);
        if (!Integer.valueOf(0).equals(c.get("permission_rule"))) throw new ApiError(NOT_ALLOWED, "该球会需要管理员审核");
        s.circleMembers.get(c.get("circle_id")).add(me);
        ids(c, "follower_ids").remove(me);
        s.push.send((String) c.get("admin_id"), news(c, 3, s.users.get(me).get("nickname") + "加入了" + c.get("circle_name")));
        return null;
    }

    Object apply(Req r) {
        String me = r.userId();
        Map<String, Object> c = circle(r);
        if (s.circleMembers.get(c.get("circle_id")).contains(me)) throw new ApiError(ApiError.BAD_PARAM, "你已经是球会成员");
        List<Map<String, Object>> requests = (List<Map<String, Object>>) c.get("join_requests");
        if (requests == null) c.put("join_requests", requests = new ArrayList<>());
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("request_id", s.newId());
        req.put("user_id", me);
        req.put("message", r.param("message", ""));
        requests.add(req);
        String text = s.users.get(me).get("nickname") + "申请加入" + c.get("circle_name")
                + (r.param("message", "").isEmpty() ? "" : "：" + r.param("message"));
        s.push.send((String) c.get("admin_id"),
                news(c, 1, text, "request_id", req.get("request_id"), "applicant_name", s.users.get(me).get("nickname")));
        return null;
    }

    /**
     * Members of the circle invite others (invitee_list: comma user ids), each pushed the invitation (1/6): the admin's
     * invitees are members at once (the admin's add screens reload the members), another member's join from the circle's page.
     */
    Object invite(Req r) {
        String me = r.userId();
        Map<String, Object> c = circle(r);
        Set<String> members = s.circleMembers.get(c.get("circle_id"));
        if (!members.contains(me)) throw new ApiError(NOT_ALLOWED, "只有球会成员才能邀请");
        boolean admin = me.equals(c.get("admin_id"));
        for (String id : split(r.need("invitee_list"))) {
            if (!s.users.containsKey(id)) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
            if (members.contains(id)) continue;
            if (admin) {
                members.add(id);
                ids(c, "follower_ids").remove(id);
            }
            String inviter = (String) s.users.get(me).get("nickname");
            s.push.send(id, news(c, 6, inviter + "邀请你加入" + c.get("circle_name"), "invite_code", c.get("invite_code"),
                    "inviter_id", Integer.valueOf(me), "inviter_name", inviter));
        }
        return null;
    }

    /** A circle message (1/subtype) about the circle: its id and name, then the other ids. */
    static Map<String, Object> news(Map<String, Object> c, int subtype, String text, Object... ids) {
        Map<String, Object> m = PushModule.message(1, subtype, "球会消息", text, ids);
        m.put("cid", c.get("circle_id"));
        m.put("circle_name", c.get("circle_name"));
        return m;
    }

    Object aggregate(Req r) {
        String me = r.userIdOrNull();
        Map<String, Object> c = circle(r);
        String id = (String) c.get("circle_id");
        Map<String, Object> info = circleJson(s, c, me);
        Map<String, Object> admin = s.users.get(c.get("admin_id"));
        if (admin != null) info.put("admin_real_name", s.coach.realName((String) c.get("admin_id")));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("circle_info", info);
        d.put("member_count", info.get("member_count"));
        d.put("member_list", CourtModule.page(s.members(s.circleMembers.get(id)), r, "circle_member_page", "circle_member_rows"));
        d.put("follower_list", s.members(ids(c, "follower_ids")));
        d.put("follower_count", ids(c, "follower_ids").size());
        List<Map<String, Object>> actis = new ArrayList<>();
        List<Map<String, Object>> competitions = new ArrayList<>();
        for (Map<String, Object> a : s.activities.values()) {
            boolean ours = id.equals(a.get("circle_id")), theirs = id.equals(a.get("opposite_circle_id"));
            if (!ours && !theirs) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", a.get("activity_id"));
            row.put("name", a.get("activity_name"));
            row.put("location", a.get("location"));
            row.put("start_time", a.get("start_time"));
            row.put("status", a.get("status"));
            actis.add(row);
            Map<String, Object> opponent = s.circles.get(a.get(ours ? "opposite_circle_id" : "circle_id"));
            int[] score = opponent == null ? null : RankModule.circleScore(s, (String) a.get("activity_id"), s.circleMembers.get(id));
            if (score != null) {
                Map<String, Object> rec = new LinkedHashMap<>();
                rec.put("score", score[0] + ":" + score[1]);
                rec.put("activity_id", a.get("activity_id"));
                rec.put("opponent_circle_info", circleJson(s, opponent, me));
                competitions.add(rec);
            }
        }
        d.put("activity_count", actis.size());
        d.put("activity_list", CourtModule.page(actis, r, "activity_page", "activity_rows"));
        d.put("competition_record", competitions);
        d.put("lesson_list", s.lessons.circleLessons(id));
        d.put("announcement_url", "http://app.example/battlenet/circle/charter?circle_id=" + id);
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("title", c.get("circle_name"));
        share.put("content", "加入球会请输入邀请码 " + c.get("invite_code"));
        share.put("url", "http://share.example/battlenet/show_off/show_invite_code/" + c.get("invite_code"));
        share.put("image_url", c.get("image_url"));
        d.put("share_info", share);
        return d;
    }

    /** The circle's charter page (球会章程, its announcement_url): its admin, home, how one joins, fee and introduction. */
    Object charter(Req r) {
        Map<String, Object> c = circle(r);
        return new BattleServer.Page(c.get("circle_name") + "章程", "会长：" + s.users.get(c.get("admin_id")).get("nickname"),
                "主场：" + c.get("home_name"), "入会：" + (Integer.valueOf(0).equals(c.get("permission_rule")) ? "自由加入" : "需会长审核"),
                "".equals(c.get("fee")) ? null : "会费：" + c.get("fee"), "成员：" + s.circleMembers.get(c.get("circle_id")).size() + "人", "简介：" + c.get("introduction"));
    }

    /** activity_id + user_list sign those users in; circle_id + invitee_list also invite them to the circle. */
    Object signInForOther(Req r) {
        r.userId();
        if (r.param("activity_id") != null) {
            ActivityModule.signIn(s, r.param("activity_id"), split(r.need("user_list")));
        }
        if (r.param("circle_id") != null) invite(r);
        return null;
    }

    /** Keeps the invitees on the activity (invitee_ids) and pushes each the invitation (2/3). */
    Object inviteToActivity(Req r) {
        String me = r.userId();
        Map<String, Object> a = s.activities.get(r.need("activity_id"));
        if (a == null) throw new ApiError(ApiError.NOT_FOUND, "活动不存在");
        List<String> invited = (List<String>) a.get("invitee_ids");
        if (invited == null) a.put("invitee_ids", invited = new ArrayList<>());
        String inviter = (String) s.users.get(me).get("nickname");
        for (String id : split(r.need("invitee_list"))) {
            if (invited.contains(id)) continue;
            invited.add(id);
            s.push.send(id, PushModule.message(2, 3, "活动邀请", inviter + "邀请你参加" + a.get("activity_name"),
                    "aid", a.get("activity_id"), "activity_name", a.get("activity_name"), "invite_code", a.get("invite_code"),
                    "inviter_id", Integer.valueOf(me), "inviter_name", inviter, "start_time", a.get("start_time")));
        }
        return null;
    }

    Object userByPhone(Req r) {
        Map<String, Object> u = BattleServer.findBy(s.users, "phone_number", r.need("phone_number"));
        if (u == null) throw new ApiError(ApiError.NO_SUCH_PHONE, "该手机号码尚未注册");
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("id", u.get("user_id"));
        j.put("user_id", u.get("user_id"));
        j.put("nickname", u.get("nickname"));
        return j;
    }
}
