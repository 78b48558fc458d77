// Part of the backend stand-in: a player's record computed from the matches played (BattleServer.matches):
// /battlenet/jianghu/aggregate/* (stats), jianghu/history/* (matches, partners), show_off/* (share links and their pages),
// and the user's own photo (jianghu/user/upload_picture, which also becomes the user's picture).
package com.alvivia.battlenet.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HistoryModule {
    /** Matches counted by recent_win_ratio. */
    static final int RECENT = 10;

    final BattleServer s;

    HistoryModule(BattleServer server) {
        s = server;
        s.route("jianghu/aggregate/get_user_aggregate_data", this::userData);
        s.route("jianghu/aggregate/get_doubles_battle_data", this::doublesData);
        s.route("jianghu/history/get_user_match_list", this::matchList);
        s.route("jianghu/history/get_partner_list", this::partnerList);
        s.route("show_off/preview_my_data/", this::previewMyData);
        s.route("show_off/add_double_battle/", this::addDoubleBattle);
        s.route("show_off/my_data/", this::dataPage);
        s.route("show_off/double_battle/", this::dataPage);
        s.route("jianghu/user/upload_picture", this::uploadPicture);
    }

    static List<String> side(Map<String, Object> match, String key) {
        List<String> ids = new ArrayList<>();
        Object list = match.get(key);
        if (list instanceof List) for (Object id : (List<?>) list) ids.add(String.valueOf(id));
        return ids;
    }

    static long time(Map<String, Object> match) {
        Object t = match.get("finish_time") != null ? match.get("finish_time") : match.get("start_time");
        return t == null ? 0 : ((Number) t).longValue();
    }

    /** 1 when the side of the players won, -1 when it lost, 0 when the match has no result yet. */
    static int outcome(Map<String, Object> match, List<String> players) {
        Object score = match.get("score");
        if (score == null || !String.valueOf(score).contains(":")) return 0;
        String[] games = String.valueOf(score).split(":");
        int diff = Integer.parseInt(games[0].trim()) - Integer.parseInt(games[1].trim());
        if (side(match, "player2").containsAll(players)) diff = -diff;
        return Integer.signum(diff);
    }

    /** The matches in which all the players stood on one side, newest first. */
    List<Map<String, Object>> matchesOf(List<String> players) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : s.matches.values()) {
            if (side(m, "player1").containsAll(players) || side(m, "player2").containsAll(players)) found.add(m);
        }
        found.sort((a, b) -> Long.compare(time(b), time(a)));
        return found;
    }

    /** total_win_count, total_battle_count, winning_streak (the longest), recent_win_ratio of the played ones. */
    Map<String, Object> battleData(List<String> players) {
        List<Map<String, Object>> played = new ArrayList<>();
        for (Map<String, Object> m : matchesOf(players)) if (outcome(m, players) != 0) played.add(m);
        int wins = 0, run = 0, best = 0, recentWins = 0;
        for (int i = played.size() - 1; i >= 0; i--) {
            boolean won = outcome(played.get(i), players) > 0;
            wins += won ? 1 : 0;
            run = won ? run + 1 : 0;
            best = Math.max(best, run);
            if (won && i < RECENT) recentWins++;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total_win_count", String.valueOf(wins));
        d.put("total_battle_count", String.valueOf(played.size()));
        d.put("winning_streak", String.valueOf(best));
        d.put("recent_win_ratio", played.isEmpty() ? 0.0 : (double) recentWins / Math.min(RECENT, played.size()));
        return d;
    }

    /** A match as the app's match lists read it (PKItemInfo). */
    Map<String, Object> matchJson(Map<String, Object> m) {
        Map<String, Object> j = new LinkedHashMap<>(m);
        for (String key : new String[] {"player1", "player2"}) {
            List<Map<String, Object>> players = new ArrayList<>();
            for (String id : side(m, key)) {
                Map<String, Object> p = s.member(id);
                p.put("name", p.get("nickname"));
                players.add(p);
            }
            j.put(key, players);
        }
        j.putIfAbsent("start_time", time(m));
        if (m.get("score") != null) {
            Map<String, Object> set = new LinkedHashMap<>();
            set.put("set_number", 1);
            set.put("score", m.get("score"));
            j.put("set_score_list", Collections.singletonList(set));
        }
        return j;
    }

    List<Map<String, Object>> page(List<Map<String, Object>> matches, Req r, String prefix) {
        int rows = Integer.parseInt(r.param(prefix + "rows", "100"));
        int from = (Integer.parseInt(r.param(prefix + "page", "1")) - 1) * rows;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = Math.max(from, 0); i < matches.size() && i < from + rows; i++) list.add(matchJson(matches.get(i)));
        return list;
    }

    /** target_user_id (empty: the caller) -> the user's picture, level, nickname and battle data. */
    Object userData(Req r) {
        String me = r.userId();
        String id = r.param("target_user_id", me);
        Map<String, Object> u = s.users.get(id);
        if (u == null) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        for (String key : new String[] {"user_id", "pic_url", "local_pic_name", "jianghu_level", "nickname"}) d.put(key, u.get(key));
        d.putAll(battleData(Collections.singletonList(id)));
        return d;
    }

    /** player1_id + player2_id as partners -> battle_data of the pair and their match_list. */
    Object doublesData(Req r) {
        r.userId();
        List<String> pair = new ArrayList<>();
        pair.add(r.need("player1_id"));
        pair.add(r.need("player2_id"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("battle_data", battleData(pair));
        d.put("match_list", page(matchesOf(pair), r, "match_list_"));
        return d;
    }

    Object matchList(Req r) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("match_list", page(matchesOf(Collections.singletonList(r.userId())), r, ""));
        return d;
    }

    /** The players who stood on the caller's side in a doubles match, most recent first. */
    Object partnerList(Req r) {
        String me = r.userId();
        Map<String, Map<String, Object>> partners = new LinkedHashMap<>();
        for (Map<String, Object> m : matchesOf(Collections.singletonList(me))) {
            List<String> mine = side(m, "player1").contains(me) ? side(m, "player1") : side(m, "player2");
            for (String id : mine) {
                if (id.equals(me) || partners.containsKey(id) || !s.users.containsKey(id)) continue;
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("partner_id", id);
                p.put("partner_info", s.member(id));
                partners.put(id, p);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("partner_list", new ArrayList<>(partners.values()));
        return d;
    }

    /** The share page of a user's data: its title, text and address (url to share, preview_url to open). */
    Object previewMyData(Req r) {
        Map<String, Object> u = s.users.get(r.need("_rest"));
        if (u == null) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", u.get("nickname") + "的江湖战绩");
        d.put("content", "人在江湖漂，哪能不炫耀！来看看我的江湖战绩。");
        d.put("url", "http://app.example/battlenet/show_off/my_data/" + u.get("user_id"));
        d.put("preview_url", d.get("url"));
        return d;
    }

    /** {uid}/{partner id} -> the share page of the pair's doubles data. */
    Object addDoubleBattle(Req r) {
        String[] ids = r.need("_rest").split("/");
        if (ids.length != 2 || !s.users.containsKey(ids[0]) || !s.users.containsKey(ids[1])) {
            throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", s.users.get(ids[0]).get("nickname") + "和" + s.users.get(ids[1]).get("nickname") + "的双打战绩");
        d.put("content", "人在江湖漂，哪能不炫耀！来看看我们的双打战绩。");
        d.put("url", "http://app.example/battlenet/show_off/double_battle/" + ids[0] + "/" + ids[1]);
        d.put("preview_url", d.get("url"));
        return d;
    }

    /** {uid} or {uid}/{partner id} -> the page of the player's (the pair's) battle data, titled as its preview. */
    Object dataPage(Req r) {
        List<String> ids = Arrays.asList(r.need("_rest").split("/"));
        List<String> names = new ArrayList<>();
        for (String id : ids) {
            if (!s.users.containsKey(id)) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
            names.add(String.valueOf(s.users.get(id).get("nickname")));
        }
        Map<String, Object> d = battleData(ids);
        return new BattleServer.Page(String.join("和", names) + (ids.size() > 1 ? "的双打战绩" : "的江湖战绩"),
                "总场次：" + d.get("total_battle_count"), "胜场：" + d.get("total_win_count"), "最长连胜：" + d.get("winning_streak"),
                "近期胜率：" + (int) ((Double) d.get("recent_win_ratio") * 100) + "%").shared();
    }

    /** As UploadModule's upload, and the picture becomes the user's own (it replaces a built-in one). */
    Object uploadPicture(Req r) {
        String objName = r.need("file");
        Map<String, Object> u = s.users.get(r.userId());
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("obj_name", objName);
        reply.put("image_obj_name", objName);
        reply.put("image_url", "http://app.example/battlenet/" + objName);
        u.put("pic_url", reply.get("image_url"));
        u.put("local_pic_name", "");
        return new BattleServer.Raw(reply);
    }
}
