// Part of the backend stand-in: /battlenet/jianghu/match/*, guess/guess, the fight show-off pages and the match list page
// (matches of an activity, their scores and the guesses on them). The matches are BattleServer.matches; the
// guesses and shown fights are read through BattleServer.match.
package com.alvivia.battlenet.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MatchModule {
    public static final int ONGOING = 1, PENDING = 2, FINISHED = 3, CANCELLED = 5;

    /**
     * BattleServer.matches: match_id -> match: id and match_id, activity_id, match_no (1.. in its activity),
     * type (1 singles, 2 doubles), status (ONGOING, PENDING, FINISHED, CANCELLED), num_of_sets, player1 /
     * player2 (List of user_ids), score ("6:3", player1's games first; null before it is recorded),
     * winner (0 none, 1 or 2), scorekeeper_id, creator_id, start_time, finish_time (epoch s; finish_time once the score is in).
     */
    public final Map<String, Map<String, Object>> matches;
    /** match id -> (user_id -> guessed score). */
    public final Map<String, Map<String, String>> guesses = new HashMap<>();
    /** Fights shown off: show id -> {match_id, user_id}. */
    public final Map<String, Map<String, String>> fights = new LinkedHashMap<>();

    final BattleServer s;

    MatchModule(BattleServer server) {
        s = server;
        matches = s.matches;
        s.route("jianghu/match/get_activity_match_list", this::activityMatches);
        s.route("jianghu/match/get_match_info", this::matchInfo);
        s.route("jianghu/match/create_match", this::createMatch);
        s.route("jianghu/match/set_score", this::setScore);
        s.route("jianghu/guess/guess", this::guess);
        s.route("show_off/add_single_fight/", r -> showFight(r, 1));
        s.route("show_off/add_double_fight/", r -> showFight(r, 2));
        s.route("show_off/fight/", this::fightPage);
        s.route("show_off/match_list/", this::matchListPage);
    }

    Map<String, Object> activity(String id) {
        Map<String, Object> a = id == null ? null : s.activities.get(id);
        if (a == null) throw new ApiError(ApiError.NOT_FOUND, "活动不存在");
        return a;
    }

    Map<String, Object> find(String matchId) {
        Map<String, Object> m = matchId == null ? null : matches.get(matchId);
        if (m == null) throw new ApiError(ApiError.NOT_FOUND, "比赛不存在");
        return m;
    }

    /** The matches of an activity, in the order they were made. */
    public List<Map<String, Object>> matchesOf(String activityId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : matches.values()) {
            if (activityId.equals(m.get("activity_id"))) list.add(m);
        }
        return list;
    }

    /** A match as acti/vo/PKItemInfo and PKDetailInfo read it, seen by viewerId (may be null). */
    Map<String, Object> matchJson(Map<String, Object> m, String viewerId) {
        Map<String, Object> j = new LinkedHashMap<>(m);
        Object id = m.containsKey("id") ? m.get("id") : m.get("match_id");
        j.put("id", id);
        j.put("match_id", id);
        j.put("player1", players(m.get("player1")));
        j.put("player2", players(m.get("player2")));
        Map<String, Object> set = new LinkedHashMap<>();
        set.put("set_number", 1);
        set.put("score", m.get("score") == null ? "" : m.get("score"));
        j.put("set_score_list", new ArrayList<>(Arrays.asList(set)));
        Map<String, String> g = guesses.get(id);
        j.put("i_guessed", g != null && g.containsKey(viewerId));
        return j;
    }

    List<Map<String, Object>> players(Object ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object id : (List<?>) ids) {
            Map<String, Object> p = s.member((String) id);
            p.put("user_id", id);
            p.put("name", p.get("nickname"));
            list.add(p);
        }
        return list;
    }

    /** The nicknames of a side (user ids), joined. */
    String names(Object ids) {
        List<String> names = new ArrayList<>();
        for (Object id : (List<?>) ids) names.add(String.valueOf(s.users.get(id).get("nickname")));
        return String.join("、", names);
    }

    Object activityMatches(Req r) {
        Map<String, Object> a = activity(r.need("activity_id"));
        String viewer = r.userIdOrNull();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : matchesOf((String) a.get("activity_id"))) list.add(matchJson(m, viewer));
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("title", a.get("activity_name") + " 对战表");
        share.put("content", "共" + list.size() + "场比赛，快来围观！");
        share.put("url", "http://show.example/battlenet/show_off/match_list/" + a.get("activity_id"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("match_list", list);
        result.put("match_list_share_info", share);
        return result;
    }

    Object matchInfo(Req r) {
        return matchJson(find(r.need("match_id")), r.userIdOrNull());
    }

    /**
     * activity_id, type 1 (player1, player2) or 2 (+ player1A, player2A), num_of_sets: a new match of
     * registered players, each once; ongoing when the activity has started, else pending.
     */
    Object createMatch(Req r) {
        String creator = r.userId();
        Map<String, Object> a = activity(r.need("activity_id"));
        String type = r.need("type");
        List<String> side1 = new ArrayList<>(), side2 = new ArrayList<>();
        side1.add(r.need("player1"));
        side2.add(r.need("player2"));
        if ("2".equals(type)) {
            side1.add(r.need("player1A"));
            side2.add(r.need("player2A"));
        } else if (!"1".equals(type)) {
            throw new ApiError(ApiError.BAD_PARAM, "比赛类型错误");
        }
        Set<String> all = new LinkedHashSet<>(side1);
        all.addAll(side2);
        if (all.size() != side1.size() * 2) throw new ApiError(ApiError.BAD_PARAM, "比赛队员选择错误");
        if (!s.users.keySet().containsAll(all)) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
        String id = s.newId();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("match_id", id);
        m.put("activity_id", a.get("activity_id"));
        m.put("match_no", matchesOf((String) a.get("activity_id")).size() + 1);
        m.put("type", Integer.parseInt(type));
        m.put("status", ((Number) a.get("status")).intValue() >= 2 ? ONGOING : PENDING);
        m.put("num_of_sets", Integer.parseInt(r.param("num_of_sets", "1")));
        m.put("player1", side1);
        m.put("player2", side2);
        m.put("score", null);
        m.put("winner", 0);
        m.put("scorekeeper_id", "");
        m.put("creator_id", creator);
        m.put("start_time", System.currentTimeMillis() / 1000);
        matches.put(id, m);
        tellPlayers(m, creator, 2, "你有一场新比赛：");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("match_id", id);
        return result;
    }

    /** match_id, set_number, score "a:b" (player1's games first): the match is finished with that score. */
    Object setScore(Req r) {
        String keeper = r.userId();
        Map<String, Object> m = find(r.need("match_id"));
        if (((Number) m.get("status")).intValue() == CANCELLED) throw new ApiError(ApiError.BAD_PARAM, "比赛已取消");
        int[] games = games(r.need("score"));
        m.put("score", games[0] + ":" + games[1]);
        m.put("winner", games[0] > games[1] ? 1 : 2);
        m.put("status", FINISHED);
        m.put("scorekeeper_id", keeper);
        m.put("finish_time", System.currentTimeMillis() / 1000);
        tellPlayers(m, keeper, 7, "比赛结果 " + m.get("score") + "：");
        return null;
    }

    /** Pushes a match message (3/subtype: 2 made, 7 scored) to its players but the one who made the request. */
    @SuppressWarnings("unchecked")
    void tellPlayers(Map<String, Object> m, String causedBy, int subtype, String news) {
        List<String> players = new ArrayList<>((List<String>) m.get("player1"));
        players.addAll((List<String>) m.get("player2"));
        s.push.sendAll(players, causedBy, PushModule.message(3, subtype, "比赛消息",
                news + activity((String) m.get("activity_id")).get("activity_name") + " 第" + m.get("match_no") + "场",
                "mid", m.get("id"), "aid", m.get("activity_id")));
    }

    /** A set's score "a:b" with a winner; anything else is refused. */
    static int[] games(String score) {
        String[] parts = score.split(":");
        try {
            int[] g = {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
            if (parts.length == 2 && g[0] != g[1] && g[0] >= 0 && g[1] >= 0) return g;
        } catch (RuntimeException e) {
            // refused below
        }
        throw new ApiError(ApiError.BAD_PARAM, "比分不正确");
    }

    /** match_id, guess_score: the user's guess on a match not yet finished. */
    Object guess(Req r) {
        String user = r.userId();
        Map<String, Object> m = find(r.need("match_id"));
        if (((Number) m.get("status")).intValue() >= FINISHED) throw new ApiError(ApiError.BAD_PARAM, "比赛已结束，不能再竞猜");
        games(r.need("guess_score"));
        guesses.computeIfAbsent(r.param("match_id"), k -> new LinkedHashMap<>()).put(user, r.need("guess_score"));
        return null;
    }

    /** {match_id}/{user_id}: the user's show-off page of a fight of that kind -> show_url, preview_url. */
    Object showFight(Req r, int type) {
        String[] rest = r.need("_rest").split("/");
        Map<String, Object> m = find(rest[0]);
        if (!String.valueOf(type).equals(String.valueOf(m.get("type")))) throw new ApiError(ApiError.BAD_PARAM, "比赛类型错误");
        if (rest.length < 2 || !s.users.containsKey(rest[1])) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
        String id = s.newId();
        Map<String, String> fight = new LinkedHashMap<>();
        fight.put("match_id", rest[0]);
        fight.put("user_id", rest[1]);
        fights.put(id, fight);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("show_url", "http://show.example/battlenet/show_off/fight/" + id);
        result.put("preview_url", "http://show.example/battlenet/show_off/fight/" + id + "?preview=1");
        return result;
    }

    /** {activity id} -> the page of the activity's matches (match_list_share_info's url): each with its sides and score. */
    Object matchListPage(Req r) {
        Map<String, Object> a = activity(r.need("_rest"));
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> m : matchesOf((String) a.get("activity_id"))) {
            lines.add("第" + m.get("match_no") + "场 " + names(m.get("player1")) + " VS " + names(m.get("player2"))
                    + " 比分：" + (m.get("score") == null ? "未赛" : m.get("score")));
        }
        return new BattleServer.Page(a.get("activity_name") + " 对战表", lines.toArray());
    }

    /** {show id} -> the page of a fight shown off: whose it is, its activity and match, the two sides and the score. */
    Object fightPage(Req r) {
        Map<String, String> fight = fights.get(r.need("_rest"));
        if (fight == null) throw new ApiError(ApiError.NOT_FOUND, "页面不存在");
        Map<String, Object> m = find(fight.get("match_id"));
        return new BattleServer.Page(s.users.get(fight.get("user_id")).get("nickname") + "的对战",
                activity((String) m.get("activity_id")).get("activity_name") + " 第" + m.get("match_no") + "场",
                names(m.get("player1")) + " VS " + names(m.get("player2")), "比分：" + (m.get("score") == null ? "未赛" : m.get("score"))).shared();
    }
}
