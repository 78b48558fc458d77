// Stand-in for the app's backend: a small working replacement on the JDK's HTTP server, with its state
// in memory. It serves /battlenet/<module>/<action> on any host name; each module class registers its
// actions here. Tests seed state with the plain calls below (createUser, createActivity, createCircle).
package com.alvivia.battlenet.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class BattleServer {
    /** An action of a module: reads the request, changes the state, returns the result of the envelope (bytes: an image; a Page). */
    public interface Action {
        Object handle(Req req);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // State. Records are maps keyed by the JSON names the app reads.
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    public final Map<String, String> passwords = new HashMap<>();
    /** session token -> user_id */
    public final Map<String, String> sessions = new HashMap<>();
    public final Map<String, Map<String, Object>> activities = new LinkedHashMap<>();
    /** activity_id -> user_ids signed up */
    public final Map<String, Set<String>> activityMembers = new HashMap<>();
    public final Map<String, Map<String, Object>> circles = new LinkedHashMap<>();
    /** circle_id -> member user_ids */
    public final Map<String, Set<String>> circleMembers = new HashMap<>();
    /** court_id -> court {id, name, addressStr, addressX (lat), addressY (lng), logo_url, city_code} */
    public final Map<String, Map<String, Object>> courts = new LinkedHashMap<>();
    /**
     * match_id -> match {id, activity_id, type 1 singles | 2 doubles, player1/player2: lists of user ids,
     * score "a:b" (player1's side first; set once played), finish_time (s)}; ranklists read it.
     */
    public final Map<String, Map<String, Object>> matches = new LinkedHashMap<>();

    /** Uploaded files: object name -> bytes. */
    public final Map<String, byte[]> files = new HashMap<>();

    private final Map<String, Action> routes = new HashMap<>();
    private final Random random = new Random();
    private int seq = 10000;
    private HttpServer http;
    /** Pushes messages to a user's device. */
    public final PushModule push = new PushModule(this);

    // Coach profiles and timetables, lessons, reviews: each registers its routes here and the others read its state.
    public final CoachModule coach = new CoachModule(this);
    public final LessonModule lessons = new LessonModule(this);
    public final ReviewModule reviews = new ReviewModule(this);
    public final MatchModule match = new MatchModule(this);
    /** The operator's news, published at start. */
    public final NewsModule news = new NewsModule(this);

    public BattleServer() {
        new CalendarModule(this); new GuessGameModule(this); // the main screen's calendar, guessing games
        new UserModule(this);
        new ActivityModule(this);
        new VirtualUserModule(this);
        new CircleModule(this);
        new RankModule(this);
        new CourtModule(this);
        new UploadModule(this);
        new HistoryModule(this);
        new CommentModule(this);
    }

    /** A result sent as it is, without the envelope (the upload replies). */
    public static class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    /** A plain HTML page built from the state (the pages the app opens in its web screen): a title, a paragraph a line (null: none). */
    public static class Page {
        String html;

        public Page(Object title, Object... lines) {
            StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>").append(text(title))
                    .append("</title></head><body><h1>").append(text(title)).append("</h1>");
            for (Object line : lines) if (line != null) b.append("<p>").append(text(line)).append("</p>");
            html = b.append("</body></html>").toString();
        }

        /** A show-off page: its 分享 link, which the app's web screen follows to share it (WebPageClient). */
        Page shared() {
            html = html.replace("</body>", "<p><a href=\"battlenet://share\">分享</a></p></body>");
            return this;
        }

        static String text(Object o) {
            return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;");
        }
    }

    /**
     * Serves path /battlenet/{path}, e.g. route("jianghu/user/login", ...). A path ending in "/" serves
     * every path below it; the rest of the path is the parameter "_rest" (show_off/preview_my_data/{uid}).
     */
    public void route(String path, Action action) {
        routes.put(path, action);
    }

    /** Starts on a free loopback port and returns the port. */
    public int start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "battle-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String sub = path.startsWith("/battlenet/") ? path.substring("/battlenet/".length()) : null;
        Action action = sub == null ? null : routes.get(sub);
        String rest = null;
        for (int cut = sub == null ? -1 : sub.lastIndexOf('/'); action == null && cut > 0; cut = sub.lastIndexOf('/', cut - 1)) {
            action = routes.get(sub.substring(0, cut + 1));
            rest = sub.substring(cut + 1);
        }
        int status = 200;
        String body = null, contentType = "application/json; charset=UTF-8";
        byte[] bytes = null;
        if (action == null) {
            System.err.println("BattleServer: no route for " + path);
            status = 404;
            body = envelope(404, "no such path: " + path, null);
        } else {
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if (rest != null) params.put("_rest", rest);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(readAll(ex.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), params);
            } else if ("POST".equals(ex.getRequestMethod())) {
                parseForm(new String(readAll(ex.getRequestBody()), "UTF-8"), params);
            }
            try {
                synchronized (this) {
                    Object result = action.handle(new Req(this, ex.getRequestMethod(), params));
                    if (result instanceof byte[]) {
                        bytes = (byte[]) result;
                        contentType = "image/jpeg";
                    } else if (result instanceof Page) {
                        body = ((Page) result).html;
                        contentType = "text/html; charset=UTF-8";
                    } else {
                        body = result instanceof Raw ? GSON.toJson(((Raw) result).body) : envelope(0, "", result);
                    }
                }
            } catch (ApiError e) {
                if (e.rc == ApiError.NO_PAGE) status = 404;
                body = envelope(e.rc, e.getMessage(), null);
            }
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        if (bytes == null) bytes = body.getBytes("UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The envelope the app reads; a List result also gives total. */
    static String envelope(int rc, String msg, Object result) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("rc", rc);
        env.put("rc_msg", msg);
        env.put("result", result);
        if (result instanceof List) {
            env.put("total", ((List<?>) result).size());
        }
        return GSON.toJson(env);
    }

    static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts become parameters; a file part is stored in files, its object name the parameter's value. */
    void parseMultipart(byte[] body, String boundary, Map<String, String> into) throws IOException {
        String text = new String(body, "ISO-8859-1");
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String data = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            int at = headers.indexOf("name=\"");
            if (at < 0) continue;
            String name = headers.substring(at + 6, headers.indexOf('"', at + 6));
            if (headers.contains("filename=")) {
                String objName = "upload/" + UUID.randomUUID().toString().replace("-", "") + ".jpg"; // unique, as a store names it
                files.put(objName, data.getBytes("ISO-8859-1"));
                into.put(name, objName);
            } else {
                into.put(name, new String(data.getBytes("ISO-8859-1"), "UTF-8"));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    synchronized String newId() {
        return String.valueOf(++seq);
    }

    synchronized String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    /** A free 4-letter activity code. */
    synchronized String newActivityCode() {
        String code;
        do {
            char[] c = new char[4];
            for (int i = 0; i < 4; i++) c[i] = (char) ('A' + random.nextInt(26));
            code = new String(c);
        } while (findBy(activities, "invite_code", code) != null);
        return code;
    }

    /** A free 5-digit circle code. */
    synchronized String newCircleCode() {
        String code;
        do {
            code = String.valueOf(10000 + random.nextInt(90000));
        } while (findBy(circles, "invite_code", code) != null);
        return code;
    }

    static Map<String, Object> findBy(Map<String, Map<String, Object>> table, String key, String value) {
        for (Map<String, Object> row : table.values()) {
            if (value != null && value.equals(row.get(key))) return row;
        }
        return null;
    }

    /** A user as the app's member lists show one. */
    Map<String, Object> member(String userId) {
        Map<String, Object> u = users.get(userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("member_id", userId);
        m.put("nickname", u.get("nickname"));
        m.put("image_url", u.get("pic_url"));
        m.put("local_pic_name", u.get("local_pic_name"));
        m.put("jianghu_level", u.get("jianghu_level"));
        return m;
    }

    List<Map<String, Object>> members(Set<String> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (ids != null) for (String id : ids) list.add(member(id));
        return list;
    }

    // ---- seeding (plain calls for tests) ----

    /** A registered user who can log in with phone and password (the password as the app sends it). */
    public synchronized Map<String, Object> createUser(String phone, String password, String nickname) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", newId());
        u.put("phone_number", phone);
        u.put("nickname", nickname);
        u.put("gender", "1");
        u.put("local_pic_name", "sys_user_icon_100");
        u.put("pic_url", "");
        u.put("jianghu_level", 1);
        u.put("city_code", "257");
        u.put("email", "");
        u.put("type", 1);
        u.put("is_guest", false);
        users.put((String) u.get("user_id"), u);
        if (password != null) passwords.put((String) u.get("user_id"), password);
        return u;
    }

    /** A new session token for the user, as a login gives one. */
    public String login(String userId) {
        return newToken(userId);
    }

    /** An activity organised by the user, starting in a day; inviteCode null picks a free one. */
    public synchronized Map<String, Object> createActivity(String name, String organizerId, String inviteCode) {
        Map<String, Object> a = new LinkedHashMap<>();
        String id = newId();
        long start = System.currentTimeMillis() / 1000 + 24 * 3600;
        a.put("activity_id", id);
        a.put("activity_name", name);
        a.put("activity_type", 2);
        a.put("status", 1);
        a.put("status_name", "报名中");
        a.put("start_time", start);
        a.put("end_time", start + 2 * 3600);
        a.put("location", "越秀网球场");
        a.put("location_id", "");
        a.put("organizer_id", organizerId);
        a.put("introduction", "");
        a.put("min_level", -1);
        a.put("cost_type", 2);
        a.put("total_cost", -1);
        a.put("private", 0);
        a.put("invite_code", inviteCode == null ? newActivityCode() : inviteCode.toUpperCase());
        activities.put(id, a);
        activityMembers.put(id, new LinkedHashSet<>(java.util.Collections.singleton(organizerId)));
        return a;
    }

    /** A team circle administered by the user; inviteCode null picks a free one. */
    public synchronized Map<String, Object> createCircle(String name, String adminId, String inviteCode) {
        Map<String, Object> c = new LinkedHashMap<>();
        String id = newId();
        c.put("circle_id", id);
        c.put("circle_name", name);
        c.put("circle_type", 1);
        c.put("permission_rule", 0);
        c.put("admin_id", adminId);
        c.put("image_url", "");
        c.put("local_pic_name", "");
        c.put("home_id", "");
        c.put("home_name", "越秀网球场");
        c.put("introduction", "");
        c.put("fee", "");
        c.put("required_level", new ArrayList<String>());
        c.put("invite_code", inviteCode == null ? newCircleCode() : inviteCode);
        circles.put(id, c);
        circleMembers.put(id, new LinkedHashSet<>(java.util.Collections.singleton(adminId)));
        return c;
    }
}
