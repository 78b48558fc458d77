// Part of the backend stand-in: /battlenet/jianghu/guess_game/* — the guessing game on a match (its id is the
// match's): who plays, how many guessed for each side (MatchModule.guesses, "a:b" with player1's games first),
// its page (show_off/guess_game, opened in the app's web screen) and the data the page is shared with.
package com.alvivia.battlenet.server;

import java.util.List;
import java.util.Map;

class GuessGameModule {
    final BattleServer s;

    GuessGameModule(BattleServer server) {
        s = server;
        s.route("jianghu/guess_game/get_guess_game_shared_data", this::sharedData);
        s.route("show_off/guess_game", this::page);
        s.route("show_off/guess_game/", this::page); // the address its share data gives: show_off/guess_game/{game id}
    }

    /** The user plays in the match or guessed on it; cancelled matches have no game. */
    static boolean takesPart(BattleServer s, Map<String, Object> m, String userId) {
        Map<String, String> guesses = s.match.guesses.get(m.get("match_id"));
        return !Integer.valueOf(MatchModule.CANCELLED).equals(m.get("status"))
                && (((List<?>) m.get("player1")).contains(userId) || ((List<?>) m.get("player2")).contains(userId)
                || guesses != null && guesses.containsKey(userId));
    }

    /** The game as the calendar reads it: status 0 open, 1 playing, 2 result out; the supporters of each side. */
    static Map<String, Object> game(BattleServer s, Map<String, Object> m) {
        Map<String, Object> g = s.match.matchJson(m, null);
        Map<String, Object> a = s.activities.get(m.get("activity_id"));
        g.put("name", (a == null ? "" : a.get("activity_name")) + " 第" + m.get("match_no") + "场");
        int status = ((Number) m.get("status")).intValue();
        g.put("status", status == MatchModule.FINISHED ? 2 : status == MatchModule.ONGOING ? 1 : 0);
        int[] support = new int[2];
        Map<String, String> guesses = s.match.guesses.get(m.get("match_id"));
        if (guesses != null) {
            for (String score : guesses.values()) {
                String[] games = score.split(":");
                if (games.length == 2 && !games[0].trim().equals(games[1].trim())) {
                    support[Integer.parseInt(games[0].trim()) > Integer.parseInt(games[1].trim()) ? 0 : 1]++;
                }
            }
        }
        g.put("num_of_supporting_player1", support[0]);
        g.put("num_of_supporting_player2", support[1]);
        g.put("url", "http://show.example/battlenet/show_off/guess_game?");
        return g;
    }

    /** game_id -> {title, content, url, image_url}. */
    @SuppressWarnings("unchecked")
    Object sharedData(Req r) {
        Map<String, Object> m = s.match.matches.get(r.need("game_id"));
        if (m == null) throw new ApiError(ApiError.NOT_FOUND, "竞猜不存在");
        Map<String, Object> g = game(s, m);
        Map<String, Object> p1 = ((List<Map<String, Object>>) g.get("player1")).get(0);
        Map<String, Object> p2 = ((List<Map<String, Object>>) g.get("player2")).get(0);
        int guessed = (Integer) g.get("num_of_supporting_player1") + (Integer) g.get("num_of_supporting_player2");
        Map<String, Object> share = new java.util.LinkedHashMap<>();
        share.put("title", g.get("name"));
        share.put("content", p1.get("name") + " VS " + p2.get("name") + "，已有" + guessed + "人猜分，快来猜比分！");
        share.put("url", "http://show.example/battlenet/show_off/guess_game/" + m.get("match_id"));
        share.put("image_url", p1.get("image_url"));
        return share;
    }

    /** user_id, game_id (or _rest) -> the game's page: who plays, how many back each side, the user's guess; score and winner once scored. */
    Object page(Req r) {
        Map<String, Object> m = s.match.matches.get(r.param("game_id", r.param("_rest")));
        if (m == null) throw new ApiError(ApiError.NOT_FOUND, "竞猜不存在");
        Map<String, Object> g = game(s, m);
        Map<String, String> guesses = s.match.guesses.get(m.get("match_id"));
        String mine = guesses == null ? null : guesses.get(r.param("user_id"));
        String p1 = s.match.names(m.get("player1")), p2 = s.match.names(m.get("player2"));
        int[] score = RankModule.score(m);
        return new BattleServer.Page(g.get("name"), p1 + " VS " + p2, p1 + "：" + g.get("num_of_supporting_player1") + "人支持",
                p2 + "：" + g.get("num_of_supporting_player2") + "人支持", "我的竞猜：" + (mine == null ? "未猜" : mine),
                score == null ? null : "比分：" + m.get("score"), score == null ? null : "胜者：" + (score[0] > score[1] ? p1 : p2)).shared();
    }
}
