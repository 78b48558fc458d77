// Part of the backend stand-in: /battlenet/jianghu/activity/* (activities and their sign-ups) and the page a shared
// invite code opens (show_off/show_invite_code/{code}, an activity's or a circle's).
package com.alvivia.battlenet.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Registers activity and invite-code handlers on BattleServer; each reads Req parameters, changes
 * the server's shared maps of activities, sign-ups, circles, courts and users, throws ApiError on
 * unknown ids or forbidden steps and pushes news through s.push. Sign-ups live in activityMembers,
 * attendance in the record's signed_in_ids set, which activityJson replaces with counts and viewer
 * flags. A challenge (type 1) starts at status 8; the rival admin's reply sets 10 or 9, and
 * setOrder sets 1 once every game has players on both sides. start and stop need status 3 or
 * lower; query and near return one page of public rows.
 */
class ActivityModule {
    static final int NOT_ALLOWED = 1006;
    final BattleServer s;

    ActivityModule(BattleServer server) {
        s = server;
        s.route("jianghu/activity/get_activity_info_by_invite_code", this::byInviteCode);
        s.route("jianghu/activity/get_detailed_activity_info_by_invite_code", this::byInviteCode);
        s.route("jianghu/activity/get_activity_info", this::getActivityInfo);
        s.route("jianghu/activity/guest_join_activity", this::guestJoin);
        s.route("jianghu/activity/create_activity", this::create);
        s.route("jianghu/activity/modify_activity", this::modify);
        s.route("jianghu/activity/delete_activity", this::delete);
        s.route("jianghu/activity/get_activity_invite_code", r -> find(r.need("activity_id")).get("invite_code"));
        s.route("jianghu/activity/get_activity_participant_list", this::participants);
        s.route("jianghu/activity/sign_up", this::signUp);
        s.route("jianghu/activity/cancel_sign_up", this::cancelSignUp);
        s.route("jianghu/activity/start_activity", r -> tellMembers(r, setStatus(own(r), 3, 3, "进行中"), 1, "开始了"));
        s.route("jianghu/activity/stop_activity", r -> tellMembers(r, setStatus(own(r), 3, 4, "已结束"), 5, "已结束"));
        s.route("jianghu/activity/reply_to_challenge", this::replyToChallenge);
        s.route("jianghu/activity/set_competition_order", this::setOrder);
        s.route("jianghu/activity/query_activity_list", this::query);
        s.route("jianghu/activity/get_near_activity_list", this::near);
        s.route("show_off/show_invite_code/", this::inviteCodePage);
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

    /** _rest = an activity's code (either case) or a circle's -> the page a shared invitation opens: what the code is for, and the code; 404 for an unknown code. */
    Object inviteCodePage(Req r) {
        String code = r.need("_rest");
        Map<String, Object> a = BattleServer.findBy(s.activities, "invite_code", code.toUpperCase());
        if (a != null) return new BattleServer.Page(a.get("activity_name"), "报名活动请输入邀请码：" + a.get("invite_code"));
        Map<String, Object> c = BattleServer.findBy(s.circles, "invite_code", code);
        if (c == null) throw new ApiError(ApiError.NO_PAGE, "邀请码不存在");
        return new BattleServer.Page(c.get("circle_name"), "加入球会请输入邀请码：" + c.get("invite_code"));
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
        j.remove("signed_in_ids");
        j.put("signed_in", viewerId != null && signedIn(a).contains(viewerId));
        j.put("sign_in_count", signedIn(a).size());
        j.put("court_info", courtInfo(a));
        j.put("activity_type", a.get("activity_type"));
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("title", a.get("activity_name"));
        share.put("content", "活动邀请码：" + a.get("invite_code"));
        share.put("url", "http://show.example/battlenet/show_off/show_invite_code/" + a.get("invite_code"));
        j.put("share_info", share);
        Map<String, Object> opposite = s.circles.get(a.get("opposite_circle_id"));
        if (opposite != null) j.put("opposite_circle_info", CircleModule.circleJson(s, opposite, viewerId));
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
     * (type 2) signed up to the activity (the organizer is told, 2/2), with user_id, session_token and activity_id.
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
        tellSignUp(a, id);
        Map<String, Object> result = new LinkedHashMap<>(u);
        result.put("session_token", s.newToken(id));
        result.put("activity_id", a.get("activity_id"));
        return result;
    }

    /** The users signed in to the activity (present), kept in its record. */
    @SuppressWarnings("unchecked")
    static Set<String> signedIn(Map<String, Object> a) {
        Set<String> set = (Set<String>) a.get("signed_in_ids");
        if (set == null) a.put("signed_in_ids", set = new LinkedHashSet<>());
        return set;
    }

    /**
     * sign_in_for_other (served by CircleModule, which also takes circle_id): the users, called in by the
     * roll call or added on the spot, are signed up and present.
     */
    static void signIn(BattleServer s, String activityId, List<String> userIds) {
        Map<String, Object> a = s.activities.get(activityId);
        if (a == null) throw new ApiError(ApiError.NOT_FOUND, "活动不存在");
        for (String uid : userIds) {
            if (!s.users.containsKey(uid)) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
        }
        s.activityMembers.get(activityId).addAll(userIds);
        signedIn(a).addAll(userIds);
    }

    /** The activity's court {id, name, addressX, addressY}; coordinates are numbers (0 when the court is unknown). */
    Map<String, Object> courtInfo(Map<String, Object> a) {
        Map<String, Object> court = s.courts.get(a.get("location_id"));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", a.get("location_id"));
        c.put("name", a.get("location"));
        c.put("addressX", court == null ? 0.0 : Double.valueOf(String.valueOf(court.get("addressX"))));
        c.put("addressY", court == null ? 0.0 : Double.valueOf(String.valueOf(court.get("addressY"))));
        return c;
    }

    /** The activity of activity_id, which the logged-in user organises. */
    Map<String, Object> own(Req r) {
        Map<String, Object> a = find(r.need("activity_id"));
        if (!r.userId().equals(a.get("organizer_id"))) throw new ApiError(NOT_ALLOWED, "只有组织者才能操作");
        return a;
    }

    Map<String, Object> setStatus(Map<String, Object> a, int maxFrom, int status, String name) {
        if (((Number) a.get("status")).intValue() > maxFrom) throw new ApiError(NOT_ALLOWED, "活动状态不允许此操作");
        a.put("status", status);
        a.put("status_name", name);
        return a;
    }

    /** Pushes the activity's news (2/subtype: 1 started, 5 stopped) to its members but the organizer. */
    Object tellMembers(Req r, Map<String, Object> a, int subtype, String news) {
        s.push.sendAll(s.activityMembers.get(a.get("activity_id")), r.userId(),
                message(a, subtype, a.get("activity_name") + news));
        return null;
    }

    /** An activity message (2/subtype) about the activity: its id, name and start. */
    static Map<String, Object> message(Map<String, Object> a, int subtype, String text, Object... ids) {
        Map<String, Object> m = PushModule.message(2, subtype, "活动消息", text, ids);
        m.put("aid", a.get("activity_id"));
        m.put("activity_name", a.get("activity_name"));
        m.put("start_time", a.get("start_time"));
        return m;
    }

    static long parseTime(String time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            return f.parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw new ApiError(ApiError.BAD_PARAM, "时间格式有误 " + time);
        }
    }

    /** Writes the given fields of create_activity / modify_activity into the activity. */
    void apply(Map<String, Object> a, Req r) {
        if (r.param("name") != null) a.put("activity_name", r.param("name"));
        if (r.param("start_time") != null) {
            long start = parseTime(r.param("start_time"));
            a.put("start_time", start);
            a.put("end_time", start + 2 * 3600);
        }
        if (r.param("location_id") != null) {
            Map<String, Object> court = s.courts.get(r.param("location_id"));
            if (court == null) throw new ApiError(ApiError.NOT_FOUND, "球场不存在");
            a.put("location_id", r.param("location_id"));
            a.put("location", court.get("name"));
        }
        if (r.param("introduction") != null) a.put("introduction", r.param("introduction"));
        if (r.param("private") != null) a.put("private", Integer.parseInt(r.param("private")));
        if (r.param("circle_id") != null) {
            Map<String, Object> c = s.circles.get(r.param("circle_id"));
            if (c == null) throw new ApiError(ApiError.NOT_FOUND, "球会不存在");
            a.put("circle_id", c.get("circle_id"));
        }
        if (r.param("min_level") != null) a.put("min_level", Integer.parseInt(r.param("min_level")));
        if (r.param("total_cost") != null) {
            Map<String, String> detail = new LinkedHashMap<>();
            for (String item : r.param("cost_detail", "").split(",")) {
                String[] kv = item.split(":");
                if (kv.length == 2) detail.put(kv[0], kv[1]);
            }
            a.put("total_cost", Float.parseFloat(r.param("total_cost")));
            a.put("cost_detail", detail);
        }
    }

    /** name, start_time, location_id, ... -> {new_activity_id}; type 1 challenges opposite_circle_id with rule "11,21,23". */
    Object create(Req r) {
        String me = r.userId();
        r.need("name");
        r.need("start_time");
        r.need("location_id");
        Map<String, Object> a = s.createActivity(r.param("name"), me, null);
        a.remove("location_id");
        try {
            apply(a, r);
            if ("1".equals(r.param("type"))) {
                Map<String, Object> own = s.circles.get(r.need("circle_id"));
                Map<String, Object> opposite = s.circles.get(r.need("opposite_circle_id"));
                if (opposite == null || opposite == own) throw new ApiError(ApiError.NOT_FOUND, "对手球会不存在");
                if (!me.equals(own.get("admin_id"))) throw new ApiError(NOT_ALLOWED, "只有会长才能发起约战");
                List<Map<String, Object>> games = new ArrayList<>();
                for (String type : r.need("rule").split(",")) {
                    Map<String, Object> game = new LinkedHashMap<>();
                    game.put("type", Integer.parseInt(type));
                    game.put("player1", new ArrayList<>());
                    game.put("player2", new ArrayList<>());
                    games.add(game);
                }
                a.put("activity_type", 1);
                a.put("opposite_circle_id", opposite.get("circle_id"));
                a.put("rule", r.param("rule"));
                a.put("match_list", games);
                a.put("status", 8);
                a.put("status_name", "待应战");
            }
        } catch (RuntimeException e) {
            s.activities.remove(a.get("activity_id"));
            throw e;
        }
        Map<String, Object> circle = s.circles.get(a.get("circle_id"));
        if (circle != null) {
            String text = circle.get("circle_name") + "发起了活动" + a.get("activity_name");
            s.push.sendAll(s.circleMembers.get(circle.get("circle_id")), me,
                    CircleModule.news(circle, 5, text, "aid", a.get("activity_id"), "start_time", a.get("start_time")));
        }
        Map<String, Object> opposite = s.circles.get(a.get("opposite_circle_id"));
        if (opposite != null) { // the challenged circle learns of it too: its admin answers from the activity
            String text = circle.get("circle_name") + "向" + opposite.get("circle_name") + "发起了约战：" + a.get("activity_name");
            s.push.sendAll(s.circleMembers.get(opposite.get("circle_id")), me,
                    CircleModule.news(circle, 5, text, "aid", a.get("activity_id"), "start_time", a.get("start_time")));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("new_activity_id", a.get("activity_id"));
        return result;
    }

    Object modify(Req r) {
        apply(own(r), r);
        return null;
    }

    Object delete(Req r) {
        Map<String, Object> a = own(r);
        s.activities.remove(a.get("activity_id"));
        s.activityMembers.remove(a.get("activity_id"));
        return null;
    }

    /** Sign-ups and roll call as maps of strings: member_id, nickname, ..., signed_up, signed_in, is_spectator. */
    Object participants(Req r) {
        Map<String, Object> a = find(r.need("activity_id"));
        Set<String> ids = s.activityMembers.get(a.get("activity_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String uid : ids) {
            Map<String, Object> m = s.member(uid);
            m.put("signed_up", "1");
            m.put("signed_in", signedIn(a).contains(uid) ? "1" : "0");
            m.put("is_spectator", "0");
            list.add(m);
        }
        return list;
    }

    Object signUp(Req r) {
        String me = r.userId();
        Map<String, Object> a = find(r.need("activity_id"));
        if (((Number) a.get("status")).intValue() >= 3) throw new ApiError(NOT_ALLOWED, "活动已开始，不能报名");
        if (!s.activityMembers.get(a.get("activity_id")).add(me)) throw new ApiError(NOT_ALLOWED, "已经报过名了");
        tellSignUp(a, me);
        return new LinkedHashMap<>();
    }

    /** Pushes the new sign-up (2/2) to the organizer. */
    void tellSignUp(Map<String, Object> a, String userId) {
        String text = a.get("activity_name") + "有新人报名：" + s.users.get(userId).get("nickname");
        s.push.send((String) a.get("organizer_id"), message(a, 2, text, "uid", userId));
    }

    Object cancelSignUp(Req r) {
        String me = r.userId();
        Map<String, Object> a = find(r.need("activity_id"));
        r.need("reason");
        if (!s.activityMembers.get(a.get("activity_id")).remove(me)) throw new ApiError(NOT_ALLOWED, "还没有报名");
        return new LinkedHashMap<>();
    }

    /** The opposite circle's admin answers a challenge: reply_code 1 accepts, 0 rejects. */
    Object replyToChallenge(Req r) {
        String me = r.userId();
        Map<String, Object> a = find(r.need("activity_id"));
        Map<String, Object> opposite = s.circles.get(a.get("opposite_circle_id"));
        if (opposite == null || !me.equals(opposite.get("admin_id"))) throw new ApiError(NOT_ALLOWED, "只有对手球会会长才能应战");
        if (((Number) a.get("status")).intValue() != 8) throw new ApiError(NOT_ALLOWED, "约战已答复");
        boolean accept = "1".equals(r.need("reply_code"));
        a.put("status", accept ? 10 : 9);
        a.put("status_name", accept ? "已应战" : "已拒绝");
        String text = opposite.get("circle_name") + (accept ? "接受了" : "拒绝了") + "约战：" + a.get("activity_name");
        s.push.send((String) a.get("organizer_id"), message(a, 7, text, "cid", opposite.get("circle_id"), "reply", accept ? 1 : 0));
        return new LinkedHashMap<>();
    }

    /** circle_id: the poster's side; order: the players of each game by ";", doubles partners by ",". */
    @SuppressWarnings("unchecked")
    Object setOrder(Req r) {
        String me = r.userId();
        Map<String, Object> a = find(r.need("activity_id"));
        Map<String, Object> c = s.circles.get(r.need("circle_id"));
        boolean home = c != null && c.get("circle_id").equals(a.get("circle_id"));
        if (c == null || !me.equals(c.get("admin_id")) || !home && !c.get("circle_id").equals(a.get("opposite_circle_id"))) {
            throw new ApiError(NOT_ALLOWED, "只有双方会长才能排阵");
        }
        if (((Number) a.get("status")).intValue() != 10) throw new ApiError(NOT_ALLOWED, "约战尚未应战");
        List<Map<String, Object>> games = (List<Map<String, Object>>) a.get("match_list");
        String[] order = r.need("order").split(";");
        if (order.length != games.size()) throw new ApiError(ApiError.BAD_PARAM, "出场名单与对局数不符");
        for (int i = 0; i < order.length; i++) {
            List<Map<String, Object>> players = new ArrayList<>();
            for (String uid : order[i].split(",")) {
                if (!s.circleMembers.get(c.get("circle_id")).contains(uid)) throw new ApiError(NOT_ALLOWED, "出场队员不是本会成员");
                Map<String, Object> player = s.member(uid);
                player.put("player_id", uid);
                players.add(player);
            }
            games.get(i).put(home ? "player1" : "player2", players);
        }
        boolean ready = true;
        for (Map<String, Object> g : games) {
            ready &= !((List<?>) g.get("player1")).isEmpty() && !((List<?>) g.get("player2")).isEmpty();
        }
        if (ready) {
            a.put("status", 1);
            a.put("status_name", "待开始");
        }
        return new LinkedHashMap<>();
    }

    /** Public activities whose status is listed, as acti/vo/ActiInfo rows, page by page. */
    List<Map<String, Object>> rows(Req r, Map<String, Object> a, List<Map<String, Object>> into) {
        List<String> statuses = Arrays.asList(r.param("status", "1,2,3").split(","));
        if (Integer.valueOf(1).equals(a.get("private")) || !statuses.contains(String.valueOf(a.get("status")))) return into;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", a.get("activity_id"));
        row.put("name", a.get("activity_name"));
        row.put("location", a.get("location"));
        row.put("start_time", a.get("start_time"));
        row.put("status", a.get("status"));
        into.add(row);
        return into;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> list, Req r) {
        int rows = Integer.parseInt(r.param("rows", "20"));
        int from = Math.min(list.size(), (Integer.parseInt(r.param("page", "1")) - 1) * rows);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + rows)));
    }

    /** Activities starting between start_time and end_time (when given), by keyword and organizer_id. */
    Object query(Req r) {
        long from = r.param("start_time", null) == null ? Long.MIN_VALUE : parseTime(r.param("start_time"));
        long to = r.param("end_time", null) == null ? Long.MAX_VALUE : parseTime(r.param("end_time"));
        String organizer = r.param("organizer_id", null);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : s.activities.values()) {
            long start = ((Number) a.get("start_time")).longValue();
            if (start < from || start > to) continue;
            if (!String.valueOf(a.get("activity_name")).contains(r.param("keyword", ""))) continue;
            if (organizer != null && !organizer.equals(a.get("organizer_id"))) continue;
            rows(r, a, list);
        }
        return page(list, r);
    }

    /** Activities at courts within max_distance km of latitude/longitude. */
    Object near(Req r) {
        double lat = Double.parseDouble(r.need("latitude")), lng = Double.parseDouble(r.need("longitude"));
        double max = Double.parseDouble(r.param("max_distance", "50")) * 1000;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : s.activities.values()) {
            Map<String, Object> c = courtInfo(a);
            if (s.courts.get(a.get("location_id")) == null) continue;
            double dLat = Math.toRadians((Double) c.get("addressX") - lat), dLng = Math.toRadians((Double) c.get("addressY") - lng);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians((Double) c.get("addressX"))) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            if (2 * 6371000 * Math.asin(Math.sqrt(h)) <= max) rows(r, a, list);
        }
        return page(list, r);
    }
}
