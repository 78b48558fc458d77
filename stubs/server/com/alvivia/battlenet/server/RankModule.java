// Part of the backend stand-in: /battlenet/jianghu/ranklist/* and the rank show-off pages (show_off/add_*),
// computed from the matches played (BattleServer.matches).
package com.alvivia.battlenet.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class RankModule {
    final BattleServer s;
    /** show id -> the page of the rank row shown off. */
    final Map<String, BattleServer.Page> shows = new LinkedHashMap<>();

    RankModule(BattleServer server) {
        s = server;
        s.route("jianghu/ranklist/get_activity_comprehensive_ranklist", r -> CourtModule.page(activityRows(r, 0), r, 100));
        s.route("jianghu/ranklist/get_activity_ranklist", r -> CourtModule.page(activityRows(r, type(r)), r, 100));
        s.route("jianghu/ranklist/get_circle_monthly_comprehensive_ranklist", r -> monthly(r, 0));
        s.route("jianghu/ranklist/get_circle_monthly_ranklist", r -> monthly(r, type(r)));
        for (String kind : new String[]{"comprehensive", "double_comprehensive", "single_comprehensive"}) {
            s.route("show_off/add_" + kind + "/", r -> showOff(r, kind, false));
            s.route("show_off/add_act_" + kind + "/", r -> showOff(r, kind, true));
        }
        s.route("show_off/show/", r -> shows.get(r.need("_rest")));
    }

    static int type(Req r) {
        int type = Integer.parseInt(r.need("type"));
        if (type != 1 && type != 2) throw new ApiError(ApiError.BAD_PARAM, "type 只能是 1 或 2");
        return type;
    }

    /** The user ids of one side of a match (ids, or maps holding user_id / id). */
    static List<String> side(Object players) {
        List<String> ids = new ArrayList<>();
        if (players instanceof Collection) {
            for (Object p : (Collection<?>) players) {
                Object id = p instanceof Map ? (((Map<?, ?>) p).containsKey("user_id") ? ((Map<?, ?>) p).get("user_id") : ((Map<?, ?>) p).get("id")) : p;
                if (id != null) ids.add(String.valueOf(id));
            }
        }
        return ids;
    }

    /** {player1's games, player2's games}, or null while the match has no result. */
    static int[] score(Map<String, Object> m) {
        String[] parts = String.valueOf(m.get("score")).split(":");
        try {
            int[] score = {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
            return score[0] == score[1] ? null : score;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static int matchType(Map<String, Object> m) {
        return Integer.parseInt(String.valueOf(m.get("type")));
    }

    /** Wins of the members' side in an activity's played matches: {ours, theirs}; null when none was played. */
    static int[] circleScore(BattleServer s, String activityId, Set<String> members) {
        int[] total = null;
        for (Map<String, Object> m : s.matches.values()) {
            int[] score = activityId.equals(String.valueOf(m.get("activity_id"))) ? score(m) : null;
            if (score == null) continue;
            if (total == null) total = new int[2];
            boolean oursFirst = !java.util.Collections.disjoint(side(m.get("player1")), members);
            total[(score[0] > score[1]) == oursFirst ? 0 : 1]++;
        }
        return total;
    }

    /**
     * Rank rows of the played matches: type 0 every player over all matches, 1 players of singles, 2 pairs of
     * doubles. Only players in members (if given) are ranked. Ordered by wins, then win ratio.
     */
    List<Map<String, String>> rank(List<Map<String, Object>> played, int type, Set<String> members) {
        Map<String, int[]> tally = new LinkedHashMap<>();
        for (Map<String, Object> m : played) {
            if (type != 0 && matchType(m) != type) continue;
            int[] score = score(m);
            for (int side = 0; side < 2; side++) {
                List<String> ids = side(m.get(side == 0 ? "player1" : "player2"));
                boolean won = (score[0] > score[1]) == (side == 0);
                List<String> keys = new ArrayList<>();
                if (type == 2) keys.add(String.join(",", new TreeSet<>(ids)));
                else keys.addAll(ids);
                for (String key : keys) {
                    if (members != null && !members.containsAll(java.util.Arrays.asList(key.split(",")))) continue;
                    int[] t = tally.computeIfAbsent(key, k -> new int[2]);
                    t[0] += won ? 1 : 0;
                    t[1]++;
                }
            }
        }
        List<Map.Entry<String, int[]>> entries = new ArrayList<>(tally.entrySet());
        entries.sort((a, b) -> a.getValue()[0] != b.getValue()[0] ? b.getValue()[0] - a.getValue()[0]
                : Double.compare((double) b.getValue()[0] / b.getValue()[1], (double) a.getValue()[0] / a.getValue()[1]));
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : entries) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("rank", String.valueOf(rows.size() + 1));
            row.put("win_count", String.valueOf(e.getValue()[0]));
            row.put("win_ratio", String.valueOf((double) e.getValue()[0] / e.getValue()[1]));
            String[] ids = e.getKey().split(",");
            if (type == 2) {
                for (int i = 0; i < 2 && i < ids.length; i++) {
                    Map<String, Object> u = s.users.get(ids[i]);
                    row.put("player" + (i + 1) + "_id", ids[i]);
                    row.put("player" + (i + 1) + "_name", u == null ? "" : String.valueOf(u.get("nickname")));
                    row.put("player" + (i + 1) + "_image_url", u == null ? "" : String.valueOf(u.get("pic_url")));
                    row.put("player" + (i + 1) + "_local_pic_name", u == null ? "" : String.valueOf(u.get("local_pic_name")));
                }
            } else {
                Map<String, Object> u = s.member(ids[0]);
                row.put("user_id", ids[0]);
                row.put("player_name", String.valueOf(u.get("nickname")));
                row.put("nickname", String.valueOf(u.get("nickname")));
                row.put("image_url", String.valueOf(u.get("image_url")));
                row.put("local_pic_name", String.valueOf(u.get("local_pic_name")));
                row.put("jianghu_level", String.valueOf(u.get("jianghu_level")));
            }
            rows.add(row);
        }
        return rows;
    }

    List<Map<String, String>> activityRows(Req r, int type) {
        String id = r.need("activity_id");
        if (!s.activities.containsKey(id)) throw new ApiError(ApiError.NOT_FOUND, "活动不存在");
        List<Map<String, Object>> played = new ArrayList<>();
        for (Map<String, Object> m : s.matches.values()) {
            if (id.equals(String.valueOf(m.get("activity_id"))) && score(m) != null) played.add(m);
        }
        return rank(played, type, null);
    }

    /** This month's played matches of the circle's activities, ranked among its members. */
    Map<String, Object> monthly(Req r, int type) {
        Map<String, Object> c = s.circles.get(r.need("circle_id"));
        if (c == null) throw new ApiError(ApiError.NOT_FOUND, "该球会不存在");
        String month = new SimpleDateFormat("yyyyMM").format(new Date());
        List<Map<String, Object>> played = new ArrayList<>();
        for (Map<String, Object> m : s.matches.values()) {
            Map<String, Object> a = s.activities.get(String.valueOf(m.get("activity_id")));
            if (a == null || score(m) == null) continue;
            if (!c.get("circle_id").equals(a.get("circle_id")) && !c.get("circle_id").equals(a.get("opposite_circle_id"))) continue;
            long seconds = m.get("finish_time") == null ? 0 : ((Number) m.get("finish_time")).longValue();
            if (seconds <= 0) seconds = ((Number) a.get("start_time")).longValue();
            if (month.equals(new SimpleDateFormat("yyyyMM").format(new Date(seconds * 1000)))) played.add(m);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("title", c.get("circle_name") + " " + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月排名");
        result.put("month", month);
        result.put("result", CourtModule.page(rank(played, type, s.circleMembers.get(c.get("circle_id"))), r, 100));
        return result;
    }

    /** _rest: {circle_id}/{yyyyMM}/{user_id} or {activity_id}/{user_id}; the user's row becomes a show page. */
    Object showOff(Req r, String kind, boolean activity) {
        String[] path = r.need("_rest").split("/");
        if (path.length != (activity ? 2 : 3)) throw new ApiError(ApiError.BAD_PARAM, "路径错误");
        String userId = path[path.length - 1];
        int type = kind.startsWith("double") ? 2 : kind.startsWith("single") ? 1 : 0;
        Map<String, String> params = new LinkedHashMap<>();
        params.put(activity ? "activity_id" : "circle_id", path[0]);
        Req sub = new Req(s, "GET", params);
        List<?> rows = activity ? activityRows(sub, type) : (List<?>) monthly(sub, type).get("result");
        Map<String, Object> mine = null;
        for (Object row : rows) {
            Map<String, String> m = (Map<String, String>) row;
            if (userId.equals(m.get("user_id")) || userId.equals(m.get("player1_id")) || userId.equals(m.get("player2_id"))) {
                mine = new LinkedHashMap<>(m);
                break;
            }
        }
        if (mine == null) throw new ApiError(ApiError.NOT_FOUND, "还没有你的战绩");
        String id = s.newId();
        Object name = mine.containsKey("player_name") ? mine.get("player_name") : mine.get("player1_name") + "和" + mine.get("player2_name");
        shows.put(id, new BattleServer.Page(name + (type == 2 ? "的双打排名" : type == 1 ? "的单打排名" : "的综合排名"), "名次：" + mine.get("rank"),
                "胜场：" + mine.get("win_count"), "胜率：" + (int) (Double.parseDouble((String) mine.get("win_ratio")) * 100) + "%").shared());
        Map<String, String> result = new LinkedHashMap<>();
        result.put("show_url", "http://share.example/battlenet/show_off/show/" + id);
        result.put("preview_url", "http://share.example/battlenet/show_off/show/" + id + "?preview=1");
        return result;
    }
}
