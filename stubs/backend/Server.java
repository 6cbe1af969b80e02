// Stand-in for the app's HTTP backend: the /app/ endpoints, the user agreement page and the OSS uploads; data in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Server {
    static final double LON = 114.30, LAT = 30.60;
    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // releaseId, sendtype, typeName
    static final String[][] RELEASE_TYPES = {{"r11", "1", "长帖"}, {"r21", "2", "台钓技巧"}, {"r22", "2", "野钓技巧"},
            {"r23", "2", "饵料技巧"}, {"r31", "3", "日常"}, {"r41", "4", "台钓"}, {"r42", "4", "野钓"}, {"r43", "4", "路亚"},
            {"r51", "5", "饵料问答"}, {"r52", "5", "装备问答"}, {"r61", "6", "鲫鱼"}, {"r62", "6", "鲤鱼"},
            {"r71", "7", "路亚帖子"}, {"r81", "8", "路亚技巧"}, {"r121", "12", "赛事"}};
    static final String LURE_VIDEO_TYPE = "r43";
    static final String[][] FISH = {{"f1", "鲫鱼"}, {"f2", "鲤鱼"}, {"f3", "草鱼"}, {"f4", "鲢鳙"}, {"f5", "黑鱼"}, {"f6", "翘嘴"}, {"f7", "鳜鱼"}};
    static final String[][] SITE_TYPES = {{"t1", "黑坑"}, {"t2", "斤塘"}, {"t3", "农家乐"}, {"t4", "湖库"}, {"t5", "江河"}, {"t6", "野塘"}, {"t7", "路亚"}};
    // key, explanation, gold, points
    static final Object[][] RULES = {{"sign", "每日签到", 10, 5}, {"supplement", "补签（本月内）", 2, 2}, {"post", "发布帖子", 5, 10},
            {"comment", "发表评论", 1, 2}, {"site", "添加钓场或渔具店", 10, 20}};
    // city, now type, icon state, temperature, notice; then the forecast pattern
    static final String[][] WEATHER = {{"武汉", "晴", "1", "26", "天气晴好，适合出钓"}, {"北京", "多云", "3", "18", "云量较多，注意防风"},
            {"上海", "小雨", "8", "21", "有小雨，出钓请带雨具"}, {"广州", "阴", "4", "28", "闷热阴天，鱼口较好"}};
    static final String[][] CAST = {{"晴", "1"}, {"多云", "3"}, {"阴", "4"}, {"小雨", "8"}, {"中雨", "9"}};
    static final String[][] ADS = {{"4", "http://media.example/ad/spring.jpg"}, {"4", "http://media.example/ad/match.jpg"},
            {"4", "http://media.example/ad/lure.jpg"}, {"1", "http://media.example/ad/start.jpg"}};

    static class User {
        String id, account, pwd, nickName, headImg = "http://media.example/head/default.png", birthday = "", qqNum = "0", wxid, qqid, city = "武汉市";
        int gender, gold, integral;
        boolean official;
        double lon = LON, lat = LAT;
        long locationtime;
        final Set<String> follows = new LinkedHashSet<>();
        final Map<LocalDate, Integer> signs = new TreeMap<>();
    }

    static class Info {
        String id, userId, title, illustrate = "", city;
        int sendtype, auditstate;
        boolean selected, video;
        long createtime, replytime;
        final List<String[]> body = new ArrayList<>();
        List<String> releaseIds = new ArrayList<>();
        final Set<String> praises = new LinkedHashSet<>(), collectors = new LinkedHashSet<>();
    }

    static class Cmt {
        String id, target, parent, userId, body, city;
        long time;
        int level, views;
        final Set<String> praises = new LinkedHashSet<>();
        List<String> img = new ArrayList<>();
    }

    static class Site {
        String id, userId, name, address = "", county = "", typeId = "", tel = "", intro = "", price = "";
        double lon, lat;
        int datatype, auditstate, level;
        long time;
        List<String> img = new ArrayList<>();
        final List<String> fish = new ArrayList<>();
        final Set<String> followers = new LinkedHashSet<>();
    }

    static class Msg {
        String to, from, kind, asiid, body, name;
        int commenttype;
        long time;
        boolean read;
        Cmt cmt, parent;
    }

    static class Fail extends RuntimeException {
        final int state;

        Fail(int state, String message) {
            super(message);
            this.state = state;
        }
    }

    interface Handler {
        Map<String, Object> run(Req r);
    }

    class Req {
        final JsonObject p;
        final String token;

        Req(JsonObject p, String token) {
            this.p = p;
            this.token = token;
        }

        User viewer() {
            String id = token == null ? null : tokens.get(token);
            return id == null ? null : users.get(id);
        }

        User user() {
            User u = viewer();
            if (u == null) throw new Fail(200, "登录已失效，请重新登录");
            return u;
        }

        boolean has(String k) {
            return s(k) != null;
        }

        String s(String k) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null ? def : v.trim();
        }

        int i(String k, int def) {
            try {
                String v = s(k);
                return v == null || v.trim().isEmpty() ? def : (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> list(String k) {
            JsonElement e = p.get(k);
            List<String> out = new ArrayList<>();
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            } else if (e != null && e.isJsonPrimitive()) {
                out.addAll(Arrays.asList(e.getAsString().split("[\\[\\]\",\\s]+")));
            }
            out.removeIf(String::isEmpty);
            return out;
        }
    }

    private final Map<String, Object[]> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Info> infos = new LinkedHashMap<>();
    private final Map<String, Cmt> cmts = new LinkedHashMap<>();
    private final Map<String, Site> sites = new LinkedHashMap<>();
    private final List<Msg> msgs = new ArrayList<>();
    private final Map<String, Map<String, Object>> addresses = new LinkedHashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>(), grades = new ArrayList<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;
    private HttpServer http;

    public static Server start(int port) {
        Server s = new Server();
        s.seed();
        s.routes();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind port " + port, e);
        }
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public static String lastCode(String phone) {
        return LAST_CODES.get(phone);
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println(s.url());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            byte[] in = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/staticFile/")) {
                send(ex, 200, "text/html;charset=utf-8", AGREEMENT.getBytes(StandardCharsets.UTF_8));
            } else if (!path.startsWith("/app/") && method.equals("PUT")) {
                // Any PUT outside /app/ is stored under its request path as sent, with no check of
                // the Authorization signature, security token or expiry, and without keeping the
                // upload's Content-Type. Alibaba Cloud OSS instead answers a request whose
                // signature does not verify with 403 SignatureDoesNotMatch, and it stores the
                // Content-Type with the object.
                objects.put(path, in);
                etag(ex, in);
                ex.getResponseHeaders().add("x-oss-request-id", uuid());
                ex.sendResponseHeaders(200, -1);
            } else if (!path.startsWith("/app/")) {
                byte[] b = objects.get(path);
                if (b == null) {
                    // A missing object gets a 404 whose body is the bare text NoSuchKey, sent as
                    // text/plain. OSS instead answers with 404 and an XML error document whose
                    // Code element is NoSuchKey.
                    send(ex, 404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
                } else {
                    etag(ex, b);
                    // The content type depends only on the path's ending: video/mp4 for .mp4 and
                    // image/jpeg for every other key. OSS instead returns the Content-Type that
                    // was stored with the object at upload.
                    send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", b);
                }
            } else {
                Object[] route = routes.get(path.replaceAll("/+", "/"));
                Map<String, Object> reply;
                int code = 200;
                if (route == null) {
                    code = 404;
                    reply = m("state", 0, "message", "接口不存在");
                } else {
                    reply = call(route, ex, in);
                }
                json(ex, code, reply);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, m("state", 0, "message", "服务器错误"));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> call(Object[] route, HttpExchange ex, byte[] in) {
        char kind = (Character) route[0];
        JsonObject p = new JsonObject();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(in, StandardCharsets.UTF_8).trim();
        try {
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
            } else {
                form(body, p);
            }
            synchronized (this) {
                return ((Handler) route[1]).run(new Req(p, ex.getRequestHeaders().getFirst("token")));
            }
        } catch (Fail f) {
            return failure(kind, f.state, f.getMessage());
        } catch (com.google.gson.JsonParseException | IllegalStateException e) {
            return failure(kind, 0, "请求数据格式错误");
        }
    }

    private static Map<String, Object> failure(char kind, int state, String message) {
        return kind == 'L' ? m("state", state, "message", message, "count", 0, "data", new ArrayList<>())
                : kind == 'I' ? m("state", state, "message", message, "data", 0) : m("state", state, "message", message);
    }

    private static void form(String q, JsonObject p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static void json(HttpExchange ex, int code, Map<String, Object> reply) throws IOException {
        send(ex, code, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void etag(HttpExchange ex, byte[] b) {
        ex.getResponseHeaders().add("ETag", "\"" + md5(b).toUpperCase() + "\"");
    }

    private void on(String path, char kind, Handler h) {
        routes.put(path, new Object[]{kind, h});
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> r = m("state", 1, "message", message);
        if (data != null) r.put("data", data);
        return r;
    }

    static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    /** 换一换: a request with no page asks for a random batch, so the list comes shuffled. */
    <T> List<T> batch(Req r, List<T> all) {
        if (!r.has("page")) Collections.shuffle(all = new ArrayList<>(all), random);
        return all;
    }

    static <T> Map<String, Object> page(Req r, List<T> all, Function<T, Object> f) {
        int size = r.has("size") ? Math.max(1, r.i("size", 10)) : r.has("page") ? 10 : Math.max(1, all.size());
        int from = Math.min(all.size(), (Math.max(1, r.i("page", 1)) - 1) * size), to = Math.min(all.size(), from + size);
        Map<String, Object> reply = ok(all.subList(from, to).stream().map(f).collect(Collectors.toList()));
        reply.put("count", all.size());
        return reply;
    }

    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static double[] gps(String s) {
        try {
            String[] a = s.split(",");
            return new double[]{Double.parseDouble(a[0].trim()), Double.parseDouble(a[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static int distance(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    static String distanceText(int d) {
        return d < 1000 ? d + "m" : String.format(Locale.ROOT, "%.1fkm", d / 1000.0);
    }

    static String name(String[][] table, String id) {
        for (String[] row : table) if (row[0].equals(id)) return row[1];
        return null;
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String nonEmpty(String v, String message) {
        if (v == null || v.trim().isEmpty()) throw new Fail(0, message);
        return v.trim();
    }

    private static LocalDate date(Req r, String key, String message) {
        try {
            return LocalDate.parse(r.s(key, ""));
        } catch (RuntimeException e) {
            throw new Fail(0, message);
        }
    }

    private static boolean passwordIs(User u, String pwd) {
        return u != null && u.pwd != null && u.pwd.equalsIgnoreCase(pwd);
    }

    /** Puts the id in the set or takes it out of it; returns in. */
    private static boolean mark(Set<String> set, String id, boolean in) {
        if (in) set.add(id);
        else set.remove(id);
        return in;
    }

    private Info info(String id) {
        Info i = id == null ? null : infos.get(id);
        if (i == null) throw new Fail(0, "内容不存在");
        return i;
    }

    private Site site(String id) {
        Site s = id == null ? null : sites.get(id);
        if (s == null) throw new Fail(0, "钓场或渔具店不存在");
        return s;
    }

    private List<User> fans(User u) {
        return users.values().stream().filter(x -> x.follows.contains(u.id)).collect(Collectors.toList());
    }

    private long notes(User u) {
        return infos.values().stream().filter(i -> i.userId.equals(u.id) && i.auditstate != 2).count();
    }

    private List<Cmt> replies(String id) {
        return cmts.values().stream().filter(c -> id.equals(c.parent)).collect(Collectors.toList());
    }

    private long commentCount(String target) {
        return cmts.values().stream().filter(c -> target.equals(c.target)).count();
    }

    static int level(User u) {
        return Math.min(10, 1 + u.integral / 100);
    }

    private void reward(User u, String rule) {
        for (Object[] r : RULES) {
            if (r[0].equals(rule)) {
                u.gold += (Integer) r[2];
                u.integral += (Integer) r[3];
            }
        }
    }

    private void message(String to, User from, String kind, String asiid, String body, String name, int commenttype, Cmt cmt, Cmt parent) {
        if (from != null && from.id.equals(to)) return;
        Msg g = new Msg();
        g.to = to;
        g.from = from == null ? null : from.id;
        g.kind = kind;
        g.asiid = asiid;
        g.body = body;
        g.name = name;
        g.commenttype = commenttype;
        g.cmt = cmt;
        g.parent = parent;
        g.time = now();
        msgs.add(g);
    }

    private void system(User to, String name, String body) {
        message(to.id, null, "system", null, body, name, 0, null, null);
    }

    private List<Info> visible(Predicate<Info> filter) {
        return infos.values().stream().filter(i -> i.auditstate != 2).filter(filter).collect(Collectors.toList());
    }

    private boolean official(Info i) {
        return users.get(i.userId).official;
    }

    private List<Info> hotOfficialVideos() {
        return hot(visible(i -> i.video && official(i)));
    }

    private List<Info> newestVideos(Predicate<Info> filter) {
        return sorted(visible(i -> i.video && filter.test(i)), newest());
    }

    private static boolean lure(Info i) {
        return i.sendtype == 9 || i.releaseIds.contains(LURE_VIDEO_TYPE);
    }

    static String videoUrl(Info i) {
        for (String[] b : i.body) if (b[0].equals("2")) return b[1];
        return "";
    }

    static Comparator<Info> newest() {
        return Comparator.comparingLong((Info i) -> i.createtime).reversed();
    }

    private double[] where(Req r) {
        double[] g = gps(r.s("gps", ""));
        User v = r.viewer();
        if (g != null && v != null) {
            v.lon = g[0];
            v.lat = g[1];
            v.locationtime = now();
        }
        return g != null ? g : v != null ? new double[]{v.lon, v.lat} : new double[]{LON, LAT};
    }

    // ---------------------------------------------------------------- JSON shapes

    Map<String, Object> brief(User u) {
        return m("userId", u.id, "nickName", u.nickName, "headImg", u.headImg, "accountlevel", level(u));
    }

    Map<String, Object> userJson(User u, User viewer) {
        return m("userId", u.id, "account", u.account, "nickName", u.nickName, "headImg", u.headImg, "birthday", u.birthday,
                "qqNum", u.qqNum, "gender", u.gender, "accountlevel", level(u), "followtype", viewer != null && viewer.follows.contains(u.id) ? 1 : 0,
                "followNum", u.follows.size(), "followerNum", fans(u).size(), "noteNum", notes(u));
    }

    Map<String, Object> followJson(User x, User me) {
        return m("userid", x.id, "headimg", x.headImg, "nickname", x.nickName, "followtype", me.follows.contains(x.id) ? 1 : 0,
                "follownum", x.follows.size(), "followernum", fans(x).size(), "notenum", notes(x));
    }

    Map<String, Object> infoJson(Info i) {
        List<String> img = new ArrayList<>();
        for (String[] b : i.body) if (b[0].equals(i.video ? "2" : "1")) img.add(b[1]);
        return m("informationid", i.id, "isvideo", i.video ? 1 : 0, "title", i.title, "illustrate", i.illustrate, "auditstate", i.auditstate,
                "sendtype", i.sendtype, "img", img, "user", brief(users.get(i.userId)), "createtime", i.createtime, "sendcity", i.city,
                "commentnum", commentCount(i.id), "sharenum", 0, "praisenum", i.praises.size());
    }

    Map<String, Object> videoJson(Info i) {
        return m("informationid", i.id, "videoimage", videoUrl(i), "title", i.title, "illustrate", i.illustrate, "commenttime", commentCount(i.id));
    }

    Map<String, Object> cmtJson(Cmt c, User viewer) {
        User u = users.get(c.userId);
        return m("commentid", c.id, "informationId", c.target, "userid", c.userId, "commentbody", c.body, "createtime", c.time,
                "sendcity", c.city, "likenum", c.praises.size(), "replynum", replies(c.id).size(),
                "liketype", viewer != null && c.praises.contains(viewer.id) ? 1 : 0, "isRead", 1, "state", 1,
                "myMyCommentsId", c.parent == null ? "" : c.parent, "headImg", u.headImg, "nickname", u.nickName, "user", brief(u));
    }

    Map<String, Object> siteCmtJson(Cmt c) {
        User u = users.get(c.userId);
        return m("commentid", c.id, "commentbody", c.body, "nickname", u.nickName, "headimg", u.headImg, "sendcity", c.city,
                "createtime", c.time, "browsingvolume", c.views, "replynum", replies(c.id).size(), "likenum", c.praises.size(),
                "accountlevel", c.level, "commentimg", c.img);
    }

    int rating(Site s) {
        List<Cmt> rated = cmts.values().stream().filter(c -> s.id.equals(c.target) && c.parent == null && c.level > 0).collect(Collectors.toList());
        return rated.isEmpty() ? s.level : (int) Math.round(rated.stream().mapToInt(c -> c.level).average().orElse(0));
    }

    Map<String, Object> siteJson(Site s, double lon, double lat) {
        int d = distance(lon, lat, s.lon, s.lat);
        return m("anglingsiteid", s.id, "anglingsitename", s.name, "address", s.address, "county", s.county,
                "type_name", s.datatype == 2 ? "渔具店" : name(SITE_TYPES, s.typeId), "imgpath", s.img.isEmpty() ? "" : s.img.get(0),
                "referenceprice", s.price, "gpslat", String.valueOf(s.lat), "gpslon", String.valueOf(s.lon), "distance", d,
                "distancetostring", distanceText(d), "anglingsitelevel", rating(s), "auditstate", s.auditstate);
    }

    /** The release types of one sendtype, or all of them for 0. */
    static Stream<String[]> types(int sendtype) {
        return Arrays.stream(RELEASE_TYPES).filter(t -> sendtype == 0 || t[1].equals(String.valueOf(sendtype)));
    }

    static Map<String, Object> typeJson(String[] t) {
        return m("releaseId", t[0], "typeName", t[2], "releaseimg", "http://media.example/type/" + t[0] + ".jpg", "title", t[2], "sendtype", Integer.parseInt(t[1]));
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // account
        on("/app/user/sendcode", 'N', r -> sendCode(r, false, "您的注册验证码"));
        on("/app/user/resetpasswordsendcode", 'N', r -> sendCode(r, true, "您的找回密码验证码"));
        on("/app/user/updatetelgetcode", 'N', r -> {
            r.user();
            return sendCode(r, false, "您的更换手机号验证码");
        });
        on("/app/user/adduser", 'N', r -> {
            String account = checkCode(r);
            if (findAccount(account) != null) throw new Fail(0, "该手机号已注册");
            User u = newUser(account, "钓友" + account.substring(account.length() - 4));
            u.pwd = nonEmpty(r.s("password"), "请输入密码");
            return ok("注册成功", null);
        });
        on("/app/user/resetpassword", 'N', r -> {
            String account = checkCode(r);
            User u = findAccount(account);
            if (u == null) throw new Fail(0, "该手机号未注册");
            u.pwd = nonEmpty(r.s("password"), "请输入密码");
            return ok("密码重置成功", null);
        });
        on("/app/login", 'O', r -> {
            User u = findAccount(r.s("account", ""));
            if (!passwordIs(u, r.s("password", ""))) throw new Fail(0, "账号或密码错误");
            return login(u, "登录成功");
        });
        on("/app/user/wxlogin", 'O', r -> thirdLogin(r, nonEmpty(r.s("wxid"), "微信授权失败"), false));
        on("/app/user/qqlogin", 'O', r -> thirdLogin(r, nonEmpty(r.s("qqid", r.s("openid", r.s("qqNum"))), "QQ授权失败"), true));
        on("/app/user/updatepassword", 'N', r -> {
            User u = r.user();
            if (!passwordIs(u, r.s("oldpassword", ""))) throw new Fail(0, "原密码错误");
            u.pwd = nonEmpty(r.s("newpassword"), "请输入新密码");
            return ok("密码修改成功", null);
        });
        on("/app/user/updatetelsumbit", 'N', r -> {
            User u = r.user();
            String account = checkCode(r);
            if (findAccount(account) != null) throw new Fail(0, "该手机号已被使用");
            u.account = account;
            return ok("手机号修改成功", null);
        });
        on("/app/user/getpersonaldata", 'O', r -> ok(userJson(r.user(), r.user())));
        on("/app/user/updatepersonaldata", 'N', r -> {
            User u = r.user();
            if (r.has("birthday")) date(r, "birthday", "生日格式错误");
            int gender = r.i("gender", u.gender);
            if (gender < 0 || gender > 2) throw new Fail(0, "性别错误");
            if (r.has("nickname")) u.nickName = nonEmpty(r.s("nickname"), "昵称不能为空");
            if (r.has("headimg")) u.headImg = nonEmpty(r.s("headimg"), "头像地址为空");
            if (r.has("birthday")) u.birthday = r.s("birthday", "");
            u.gender = gender;
            return ok("资料修改成功", null);
        });
        on("/app/user/getnearbyfriendlist", 'L', r -> {
            User me = r.user();
            List<User> near = users.values().stream().filter(x -> x != me)
                    .sorted(Comparator.comparingInt(x -> distance(me.lon, me.lat, x.lon, x.lat))).collect(Collectors.toList());
            return page(r, near, x -> m("userid", x.id, "headimg", x.headImg, "nickname", x.nickName, "followtype", me.follows.contains(x.id) ? 1 : 0,
                    "locationtime", x.locationtime, "distancetostring", distanceText(distance(me.lon, me.lat, x.lon, x.lat))));
        });

        // posts and videos
        on("/app/information/save", 'N', this::save);
        on("/app/information/getlist", 'L', this::getList);
        on("/app/information/lure", 'L', r -> typed(r, 7));
        on("/app/information/skill", 'L', r -> typed(r, 2));
        on("/app/information/fishery", 'L', r -> typed(r, 6));
        on("/app/information/problem", 'L', r -> typed(r, 5));
        on("/app/information/gethotbody", 'L', r -> page(r, hot(visible(i -> true)), this::infoJson));
        on("/app/information/getdetails", 'O', r -> {
            Info i = info(r.s("informationId", r.s("informationid")));
            User v = r.viewer();
            List<Object> files = i.body.stream().map(b -> m("fileType", Integer.parseInt(b[0]), "fileAddress", b[1])).collect(Collectors.toList());
            return ok(m("user", userJson(users.get(i.userId), v), "myInformation", m("informationId", i.id, "title", i.title, "illustrate", i.illustrate,
                    "collectiontype", v != null && i.collectors.contains(v.id) ? 1 : 0, "auditState", i.auditstate, "createTime", i.createtime,
                    "sendCity", i.city, "praiseNum", i.praises.size(), "sendtype", i.sendtype), "list", files));
        });
        on("/app/information/getreleasetype", 'L', r -> ok(types(r.i("sendtype", 0)).map(Server::typeJson).collect(Collectors.toList())));
        on("/app/information/getskilltype", 'L', r -> ok(types(2).map(Server::typeJson).collect(Collectors.toList())));
        on("/app/information/gethotprogramlist", 'L', r -> page(r, batch(r, hotOfficialVideos()), this::videoJson));
        on("/app/information/getmorehotprogramlist", 'L', r -> page(r, hotOfficialVideos(), this::videoJson));
        on("/app/information/getmorelvyaprogramlist", 'L', r -> page(r, batch(r, newestVideos(Server::lure)), this::videoJson));
        on("/app/information/getfriendvideolist", 'L', r -> {
            String text = r.s("text", "");
            return page(r, batch(r, newestVideos(i -> text.isEmpty() ? !official(i) : i.title.contains(text) || i.illustrate.contains(text))), this::videoJson);
        });
        on("/app/information/getvideobyrid", 'L', r -> {
            if (r.has("releaseid")) {
                String rid = r.s("releaseid", "");
                return page(r, newestVideos(i -> i.releaseIds.contains(rid)), this::videoJson);
            }
            Info base = info(r.s("informationId", r.s("informationid")));
            return page(r, newestVideos(i -> i != base && i.releaseIds.stream().anyMatch(base.releaseIds::contains)), this::videoJson);
        });
        on("/app/information/videoview", 'O', r -> {
            List<Object> top = hotOfficialVideos().stream().limit(3).map(this::videoJson).collect(Collectors.toList());
            List<String[]> types = types(4).collect(Collectors.toList());
            List<Object> hot = types.stream().sorted(Comparator.comparingInt((String[] t) -> visible(i -> i.video && i.releaseIds.contains(t[0])).size()).reversed())
                    .limit(4).map(Server::typeJson).collect(Collectors.toList());
            return ok(m("topvideo", top, "hot", hot, "classify", types.stream().map(Server::typeJson).collect(Collectors.toList())));
        });
        on("/app/information/getcommentininformation", 'L', r -> {
            String target = r.s("informationId", r.s("informationid", ""));
            Comparator<Cmt> order = r.i("sort", 1) == 2 ? Comparator.comparingInt((Cmt c) -> c.praises.size()).reversed()
                    : Comparator.comparingLong((Cmt c) -> c.time).reversed();
            User v = r.viewer();
            return page(r, cmts.values().stream().filter(c -> target.equals(c.target) && c.parent == null).sorted(order).collect(Collectors.toList()), c -> cmtJson(c, v));
        });
        on("/app/information/getcommentincomment", 'L', r -> {
            Cmt root = cmts.get(r.s("mycommentsid", ""));
            if (root == null) throw new Fail(0, "评论不存在");
            if (r.i("page", 1) == 1) root.views++;
            User v = r.viewer();
            return page(r, replies(root.id), c -> cmtJson(c, v));
        });
        on("/app/information/addcomment", 'N', this::addComment);
        on("/app/information/addordeletepraise", 'I', r -> {
            User u = r.user();
            String id = r.s("praiseid", "");
            Info i = infos.get(id);
            Cmt c = cmts.get(id);
            if (i == null && c == null) throw new Fail(0, "内容不存在");
            Set<String> set = i != null ? i.praises : c.praises;
            boolean added = mark(set, u.id, !set.contains(u.id));
            if (!added) {
                msgs.removeIf(g -> g.kind.equals("praise") && id.equals(g.asiid) && u.id.equals(g.from));
            } else if (i != null) {
                message(i.userId, u, "praise", i.id, null, i.video ? "赞了你的视频" : "赞了你的帖子", 0, null, null);
            } else {
                message(c.userId, u, "praise", c.id, null, "赞了你的评论", 0, null, null);
            }
            return ok(added ? "点赞成功" : "已取消点赞", added ? 1 : 0);
        });
        on("/app/information/addordeletecollection", 'I', r -> {
            User u = r.user();
            Info i = info(r.s("informationid", r.s("informationId")));
            boolean added = mark(i.collectors, u.id, !i.collectors.contains(u.id));
            return ok(added ? "收藏成功" : "已取消收藏", added ? 1 : 0);
        });
        on("/app/information/addfollow", 'I', r -> {
            User u = r.user();
            User t = users.get(r.s("followuserid", ""));
            if (t == null) throw new Fail(0, "用户不存在");
            if (t == u) throw new Fail(0, "不能关注自己");
            boolean follow = mark(u.follows, t.id, r.i("state", -1) == 1 || !u.follows.contains(t.id));
            return ok(follow ? "关注成功" : "已取消关注", follow ? 1 : 0);
        });
        on("/app/information/getmyfollowlist", 'L', r -> {
            User u = r.user();
            return page(r, u.follows.stream().map(users::get).collect(Collectors.toList()), x -> followJson(x, u));
        });
        on("/app/information/getmyfanlist", 'L', r -> {
            User u = r.user();
            return page(r, fans(u), x -> followJson(x, u));
        });
        on("/app/information/getmyinformation", 'L', r -> {
            User u = r.user();
            int state = r.i("auditstate", -1);
            return page(r, infos.values().stream().filter(i -> i.userId.equals(u.id) && (state < 0 || i.auditstate == state)).sorted(newest())
                    .collect(Collectors.toList()), this::infoJson);
        });
        on("/app/information/getmycollectionlist", 'L', r -> {
            User u = r.user();
            boolean skills = r.i("informationType", 1) == 2;
            return page(r, sorted(visible(i -> i.collectors.contains(u.id) && !i.video && (i.sendtype == 2 || i.sendtype == 8) == skills), newest()), this::infoJson);
        });
        on("/app/information/getmycollectionvideo", 'L', r -> {
            User u = r.user();
            return page(r, newestVideos(i -> i.collectors.contains(u.id)), this::videoJson);
        });

        // fishing spots and shops
        on("/app/anglingsiteandshop/getnearbyanglingsite", 'L', r -> {
            double[] at = where(r);
            int type = r.i("datatype", 1), max = r.i("distance", 0), sort = r.i("sort", 1);
            String text = r.s("text", ""), typeid = r.s("typeid", "");
            Comparator<Site> near = Comparator.comparingInt(s -> distance(at[0], at[1], s.lon, s.lat));
            Comparator<Site> order = sort == 2 ? Comparator.comparingInt((Site s) -> rating(s)).reversed().thenComparing(near)
                    : sort == 3 ? Comparator.comparingLong((Site s) -> s.time).reversed()
                    : sort == 4 ? Comparator.comparingLong((Site s) -> s.followers.size() + commentCount(s.id)).reversed().thenComparing(near) : near;
            List<Site> list = sites.values().stream().filter(s -> s.datatype == type && s.auditstate != 2
                    && (text.isEmpty() || s.name.contains(text) || s.address.contains(text)) && (typeid.isEmpty() || typeid.equals(s.typeId))
                    && (max <= 0 || distance(at[0], at[1], s.lon, s.lat) <= max)).sorted(order).collect(Collectors.toList());
            return page(r, list, s -> siteJson(s, at[0], at[1]));
        });
        on("/app/anglingsiteandshop/getanglingsitenearbyanglingsite", 'L', r -> {
            Site base = site(r.s("anglingsiteid"));
            return page(r, nearby(base), s -> siteJson(s, base.lon, base.lat));
        });
        on("/app/anglingsiteandshop/getdetails", 'O', r -> {
            Site s = site(r.s("anglingsiteid"));
            User v = r.viewer();
            List<Object> list = nearby(s).stream().limit(5).map(x -> siteJson(x, s.lon, s.lat)).collect(Collectors.toList());
            return ok(m("anglingsiteid", s.id, "anglingsitename", s.name, "address", s.address, "anglingsiteintroduce", s.intro,
                    "fish", String.join("、", s.fish), "referenceprice", s.price, "anglingsitetel", s.tel, "anglingsitelevel", String.valueOf(rating(s)),
                    "auditstate", s.auditstate, "itsfollow", v != null && s.followers.contains(v.id) ? 1 : 0, "datatype", s.datatype,
                    "gpslat", s.lat, "gpslon", s.lon, "img", s.img, "list", list));
        });
        on("/app/anglingsiteandshop/getcommentbyid", 'L', r -> {
            Site s = site(r.s("anglingsiteid"));
            return page(r, cmts.values().stream().filter(c -> s.id.equals(c.target) && c.parent == null)
                    .sorted(Comparator.comparingLong((Cmt c) -> c.time).reversed()).collect(Collectors.toList()), this::siteCmtJson);
        });
        on("/app/anglingsiteandshop/addcomment", 'N', r -> {
            User u = r.user();
            Site s = site(r.s("anglingsiteid"));
            String body = nonEmpty(r.s("commentbody"), "请输入评价内容");
            int level = r.i("accountlevel", r.i("level", 0));
            if (level < 1 || level > 5) throw new Fail(0, "请选择评分");
            Cmt c = comment(u, s.id, null, body, level, 0);
            c.img = r.list("commentimg");
            message(s.userId, u, "comment", s.id, body, null, s.datatype == 2 ? 12 : 11, c, null);
            reward(u, "comment");
            return ok("评价成功", null);
        });
        on("/app/anglingsiteandshop/addordeletefollow", 'N', r -> {
            User u = r.user();
            Site s = site(r.s("anglingsiteid"));
            boolean follow = mark(s.followers, u.id, r.i("type", 0) == 0);
            return ok(follow ? "关注成功" : "已取消关注", null);
        });
        on("/app/anglingsiteandshop/adderror", 'N', r -> {
            Site s = site(r.s("anglingsiteid"));
            User u = r.viewer();
            reports.add(m("anglingsiteid", s.id, "errorbody", nonEmpty(r.s("errorbody"), "请输入报错内容"), "userid", u == null ? "" : u.id, "createtime", now()));
            return ok("提交成功，感谢您的纠错", null);
        });
        on("/app/anglingsiteandshop/add", 'N', r -> addSite(r, 1));
        on("/app/anglingsiteandshop/addshop", 'N', r -> addSite(r, 2));
        on("/app/anglingsiteandshop/getfishtypelist", 'L', r -> ok(Arrays.stream(FISH)
                .map(f -> m("fishTypeId", f[0], "fishName", f[1], "imgPath", "http://media.example/fish/" + f[0] + ".jpg")).collect(Collectors.toList())));
        on("/app/anglingsiteandshop/getmyaddanglingsiteandshop", 'L', r -> mySites(r, (s, u) -> s.userId.equals(u.id)));
        on("/app/anglingsiteandshop/getmyfollowanglingsiteandshop", 'L', r -> mySites(r, (s, u) -> s.followers.contains(u.id)));
        on("/app/anglingsiteandshop/getmycommentanglingsiteandshop", 'L', r -> mySites(r, (s, u) ->
                cmts.values().stream().anyMatch(c -> s.id.equals(c.target) && c.parent == null && c.userId.equals(u.id))));

        // messages
        on("/app/msg/getmsgnum", 'O', r -> {
            User u = r.user();
            return ok(m("commentnum", unread(u, "comment"), "replynum", unread(u, "reply"), "praisenum", unread(u, "praise"), "sessionnum", unread(u, "system")));
        });
        on("/app/msg/getcomment", 'L', r -> messages(r, "comment", g -> m("commenttype", g.commenttype, "asiid", g.asiid, "createtime", g.time,
                "commentbody", g.body, "user", brief(users.get(g.from)))));
        on("/app/msg/getpraise", 'L', r -> messages(r, "praise", g -> m("createtime", g.time, "typetostring", g.name, "user", brief(users.get(g.from)))));
        on("/app/msg/getreply", 'L', r -> messages(r, "reply", g -> m("commentid", g.parent.id, "commentbody", g.cmt.body, "createtime", g.time,
                "likenum", g.parent.praises.size(), "replynum", replies(g.parent.id).size(), "commentimg", g.parent.img, "user", brief(users.get(g.from)),
                "replyuser", brief(users.get(g.parent.userId)), "replybody", g.parent.body, "replytime", g.parent.time, "replycommentid", g.cmt.id,
                "replybodyuserid", g.parent.userId, "userid", g.from, "sendcity", g.cmt.city, "accountlevel", g.parent.level, "isread", g.read ? 1 : 0, "liketype", 0)));
        on("/app/msg/getsessionmsgbody", 'L', r -> messages(r, "system", g -> m("createtime", g.time, "msgname", g.name, "msgbody", g.body)));
        on("/app/msg/addgivegrade", 'N', r -> {
            User u = r.viewer();
            String content = nonEmpty(r.s("gradecontent"), "请输入评价内容");
            int level = r.i("gradelevel", 0);
            if (level < 0 || level > 5) throw new Fail(0, "评分应在0到5之间");
            grades.add(m("gradecontent", content, "gradelevel", level, "userid", u == null ? "" : u.id, "createtime", now()));
            return ok("感谢您的评分", null);
        });

        // sign-in, gold, score, level
        on("/app/task/getaccountinformation", 'O', r -> {
            User u = r.user();
            return ok(m("exp", level(u) >= 10 ? 10 : u.integral % 100 / 10, "accountLevel", level(u), "goldCoinNum", u.gold, "integral", u.integral));
        });
        on("/app/task/getintegralrule", 'L', r -> {
            List<Object> list = new ArrayList<>();
            for (int n = 0; n < RULES.length; n++) {
                list.add(m("integralRuleId", n + 1, "integralRule", RULES[n][0], "ruleExplain", RULES[n][1], "rewardGoldCoin", RULES[n][2],
                        "rewardsPoints", RULES[n][3], "createTime", START, "state", 1));
            }
            return ok(list);
        });
        on("/app/task/getlevelrule", 'L', r -> {
            List<Object> list = new ArrayList<>();
            for (int n = 1; n <= 10; n++) list.add(m("levelRuleExplain", "LV" + n + "：累计积分达到" + (n - 1) * 100));
            return ok(list);
        });
        on("/app/task/gethistorysign", 'L', r -> ok(r.user().signs.entrySet().stream()
                .map(e -> m("signday", e.getKey().atStartOfDay(ZONE).toInstant().toEpochMilli(), "supplement", e.getValue())).collect(Collectors.toList())));
        on("/app/task/supplement", 'N', r -> {
            User u = r.user();
            LocalDate today = LocalDate.now(ZONE), day = date(r, "date", "日期格式错误");
            if (day.isAfter(today)) throw new Fail(0, "不能为未来的日期签到");
            if (u.signs.containsKey(day)) throw new Fail(0, "这一天已经签到过了");
            boolean makeUp = day.isBefore(today);
            if (makeUp && !day.withDayOfMonth(1).equals(today.withDayOfMonth(1))) throw new Fail(0, "只能补签本月的日期");
            u.signs.put(day, makeUp ? 1 : 0);
            reward(u, makeUp ? "supplement" : "sign");
            return ok(makeUp ? "补签成功" : "签到成功", null);
        });

        // shipping addresses
        on("/app/address/getmyaddress", 'L', r -> {
            User u = r.user();
            return ok(addresses.values().stream().filter(a -> a.get("userid").equals(u.id)).map(a -> {
                Map<String, Object> copy = new LinkedHashMap<>(a);
                copy.remove("userid");
                return copy;
            }).collect(Collectors.toList()));
        });
        on("/app/address/commonly", 'N', r -> {
            User u = r.user();
            Map<String, Object> a = m("addressAdministrationId", id(), "userid", u.id);
            address(r, a);
            addresses.put((String) a.get("addressAdministrationId"), a);
            return ok("地址添加成功", null);
        });
        on("/app/address/updatemyaddress", 'N', r -> {
            address(r, myAddress(r));
            return ok("地址修改成功", null);
        });
        on("/app/address/delectmyaddress", 'N', r -> {
            addresses.remove(myAddress(r).get("addressAdministrationId"));
            return ok("地址删除成功", null);
        });

        // tables
        on("/app/advertisement/getbytype", 'L', r -> {
            String type = r.s("advertisementType", "4");
            List<Object> list = new ArrayList<>();
            for (int n = 0; n < ADS.length; n++) {
                if (ADS[n][0].equals(type)) list.add(m("advertisementId", "a" + (n + 1), "advertisementType", type, "filePath", ADS[n][1]));
            }
            return ok(list);
        });
        on("/app/weather", 'O', r -> weather(nonEmpty(r.s("city"), "请输入城市")));
        // a host name, not an IP: the OSS SDK then PUTs /key to it as to a custom domain
        on("/app/getaliossbulid", 'O', r -> ok(m("endpoint", "http://localhost:" + port(), "accessKeyId", "STS." + uuid().substring(0, 16),
                "accessKeySecret", uuid(), "securityToken", uuid(),
                "bucketName", "yxsh", "expiration", now() + 3600_000L)));
    }

    // ---------------------------------------------------------------- endpoint bodies

    private User findAccount(String account) {
        for (User u : users.values()) if (account.equals(u.account)) return u;
        return null;
    }

    private Map<String, Object> sendCode(Req r, boolean mustExist, String what) {
        String account = r.s("account", "");
        if (!account.matches("1\\d{10}")) throw new Fail(0, "请输入正确的手机号");
        if ((findAccount(account) != null) != mustExist) throw new Fail(0, mustExist ? "该手机号未注册" : "该手机号已注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, new String[]{code, String.valueOf(now())});
        LAST_CODES.put(account, code);
        System.out.println("code for " + account + ": " + code);
        return ok(what + "已发送", null);
    }

    private String checkCode(Req r) {
        String account = r.s("account", "");
        String[] c = codes.get(account);
        if (c == null || !c[0].equals(r.s("code", "")) || now() - Long.parseLong(c[1]) > 10 * 60_000L) throw new Fail(0, "验证码错误或已过期");
        codes.remove(account);
        return account;
    }

    private User newUser(String account, String nick) {
        User u = new User();
        u.id = id();
        u.account = account;
        u.nickName = nick;
        users.put(u.id, u);
        system(u, "欢迎加入渔乐生活", "欢迎来到渔乐生活！每日签到可领取金币和积分。");
        return u;
    }

    private Map<String, Object> login(User u, String message) {
        tokens.values().removeIf(u.id::equals);
        String token = uuid();
        tokens.put(token, u.id);
        Map<String, Object> data = userJson(u, u);
        data.put("token", token);
        return ok(message, data);
    }

    private Map<String, Object> thirdLogin(Req r, String openId, boolean qq) {
        User u = null;
        for (User x : users.values()) if (openId.equals(qq ? x.qqid : x.wxid)) u = x;
        if (u == null) {
            u = newUser(null, r.s("nickname", qq ? "QQ钓友" : "微信钓友"));
            if (qq) {
                u.qqid = openId;
                u.qqNum = openId;
                u.gender = "男".equals(r.s("gender", "")) ? 1 : "女".equals(r.s("gender", "")) ? 2 : 0;
            } else {
                u.wxid = openId;
            }
            if (r.has("headimg")) u.headImg = r.s("headimg", u.headImg);
        }
        return login(u, "登录成功");
    }

    private Map<String, Object> save(Req r) {
        User u = r.user();
        int sendtype = r.i("sendtype", 0);
        if (sendtype < 1 || sendtype > 12) throw new Fail(0, "请选择发布类型");
        String title = nonEmpty(r.s("title"), "请输入标题");
        JsonElement b = r.p.get("body");
        if (b != null && b.isJsonPrimitive()) b = new JsonParser().parse(b.getAsString());
        Info i = new Info();
        if (b != null && b.isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String type = o.has("filetype") ? o.get("filetype").getAsString() : "3", address = o.has("fileaddress") ? o.get("fileaddress").getAsString() : "";
                if (!address.isEmpty()) i.body.add(new String[]{type, address});
            }
        }
        if (i.body.isEmpty()) throw new Fail(0, "请添加内容");
        i.id = id();
        i.userId = u.id;
        i.title = title;
        i.sendtype = sendtype;
        i.video = i.body.stream().anyMatch(x -> x[0].equals("2"));
        i.illustrate = r.s("illustrate", i.body.stream().filter(x -> x[0].equals("3")).map(x -> x[1]).findFirst().orElse(""));
        i.releaseIds = r.list("releaseid");
        i.city = u.city;
        i.createtime = i.replytime = now();
        infos.put(i.id, i);
        reward(u, "post");
        system(u, "发布提醒", "您发布的「" + title + "」已提交，正在审核。");
        return ok("发布成功，请等待审核", null);
    }

    private Map<String, Object> getList(Req r) {
        int type = r.i("informationType", 0);
        boolean selected = r.i("selected", 0) == 1;
        String text = r.s("text", "");
        List<String> skills = r.list("skillid");
        List<Info> list = visible(i -> (type == 0 || i.sendtype == type) && (!selected || i.selected)
                && (text.isEmpty() || i.title.contains(text) || i.illustrate.contains(text)) && (skills.isEmpty() || i.releaseIds.stream().anyMatch(skills::contains)));
        return page(r, sorted(list, r.i("sort", 1) == 2 ? Comparator.comparingLong((Info i) -> i.replytime).reversed() : newest()), this::infoJson);
    }

    private Map<String, Object> typed(Req r, int type) {
        r.p.addProperty("informationType", type);
        return getList(r);
    }

    private List<Info> hot(List<Info> list) {
        return sorted(list, Comparator.comparingLong((Info i) -> i.praises.size() * 2L + commentCount(i.id) * 3).reversed().thenComparing(newest()));
    }

    private static <T> List<T> sorted(List<T> list, Comparator<T> order) {
        list.sort(order);
        return list;
    }

    private Map<String, Object> addComment(Req r) {
        User u = r.user();
        String body = nonEmpty(r.s("commentbody"), "请输入评论内容");
        String pid = r.s("mycommentsid", "");
        if (!pid.isEmpty()) {
            Cmt p = cmts.get(pid);
            if (p == null) throw new Fail(0, "评论不存在");
            Cmt c = comment(u, p.target, p.id, body, 0, 0);
            if (infos.containsKey(p.target)) infos.get(p.target).replytime = c.time;
            message(p.userId, u, "reply", p.target, body, null, 0, c, p);
        } else {
            Info i = info(r.s("informationid", r.s("informationId")));
            Cmt c = comment(u, i.id, null, body, 0, 0);
            i.replytime = c.time;
            message(i.userId, u, "comment", i.id, body, null, i.video ? 4 : 1, c, null);
        }
        reward(u, "comment");
        return ok("评论成功", null);
    }

    private Cmt comment(User u, String target, String parent, String body, int level, long age) {
        Cmt c = new Cmt();
        c.id = id();
        c.userId = u.id;
        c.target = target;
        c.parent = parent;
        c.body = body;
        c.level = level;
        c.city = u.city;
        c.time = now() - age;
        cmts.put(c.id, c);
        return c;
    }

    private List<Site> nearby(Site base) {
        return sites.values().stream().filter(s -> s != base && s.datatype == base.datatype && s.auditstate != 2)
                .sorted(Comparator.comparingInt(s -> distance(base.lon, base.lat, s.lon, s.lat))).collect(Collectors.toList());
    }

    private Map<String, Object> mySites(Req r, java.util.function.BiPredicate<Site, User> which) {
        User u = r.user();
        int type = r.i("shoptype", 1);
        return page(r, sites.values().stream().filter(s -> s.datatype == type && which.test(s, u))
                .sorted(Comparator.comparingLong((Site s) -> s.time).reversed()).collect(Collectors.toList()), s -> siteJson(s, u.lon, u.lat));
    }

    private Map<String, Object> addSite(Req r, int datatype) {
        User u = r.user();
        String name = nonEmpty(r.s("anglingsiteName"), datatype == 1 ? "请输入钓场名称" : "请输入店名");
        double[] g = gps(r.s("gps", ""));
        if (g == null) throw new Fail(0, "请选择位置");
        Site s = new Site();
        if (datatype == 1) {
            s.typeId = r.s("typeId", "");
            if (name(SITE_TYPES, s.typeId) == null) throw new Fail(0, "请选择钓场类型");
            String[] charge = r.s("chargeType", "0,0").split(",");
            String amount = charge.length > 1 ? charge[1].replaceAll("[^0-9.]", "") : "";
            s.price = charge[0].equals("1") ? amount + "元/斤" : charge[0].equals("2") ? amount + "元/天" : "免费";
            for (String f : r.list("fishType")) {
                String fish = name(FISH, f);
                if (fish != null) s.fish.add(fish);
            }
        }
        s.id = id();
        s.userId = u.id;
        s.datatype = datatype;
        s.name = name;
        s.lon = g[0];
        s.lat = g[1];
        s.address = r.s("anglingsiteAddress", "");
        s.county = r.s("county", "");
        s.tel = r.s("anglingsiteTel", "");
        s.intro = r.s("anglingSiteIntroduce", "");
        s.img = r.list("img");
        s.time = now();
        sites.put(s.id, s);
        reward(u, "site");
        system(u, "提交提醒", "您添加的「" + name + "」已提交，正在审核。");
        return ok("提交成功，请等待审核", null);
    }

    private long unread(User u, String kind) {
        return msgs.stream().filter(g -> g.to.equals(u.id) && g.kind.equals(kind) && !g.read).count();
    }

    private Map<String, Object> messages(Req r, String kind, Function<Msg, Object> f) {
        User u = r.user();
        List<Msg> list = msgs.stream().filter(g -> g.to.equals(u.id) && g.kind.equals(kind))
                .sorted(Comparator.comparingLong((Msg g) -> g.time).reversed()).collect(Collectors.toList());
        Map<String, Object> reply = page(r, list, f);
        list.forEach(g -> g.read = true);
        return reply;
    }

    private Map<String, Object> myAddress(Req r) {
        User u = r.user();
        Map<String, Object> a = addresses.get(r.s("addressid", ""));
        if (a == null || !a.get("userid").equals(u.id)) throw new Fail(0, "地址不存在");
        return a;
    }

    private static void address(Req r, Map<String, Object> a) {
        String name = nonEmpty(r.s("contactsName"), "请输入收货人");
        String tel = nonEmpty(r.s("tel"), "请输入联系电话");
        if (!tel.matches("[0-9-]{7,13}")) throw new Fail(0, "请输入正确的联系电话");
        a.put("contactsName", name);
        a.put("tel", tel);
        a.put("province", r.s("province", ""));
        a.put("cityLevel", r.s("cityLevel", ""));
        a.put("county", r.s("county", ""));
    }

    private static Map<String, Object> weather(String city) {
        for (int n = 0; n < WEATHER.length; n++) {
            String[] w = WEATHER[n];
            if (!city.contains(w[0])) continue;
            List<Object> cast = new ArrayList<>();
            LocalDate day = LocalDate.now(ZONE);
            int t = Integer.parseInt(w[3]);
            for (int k = 0; k < 4; k++) {
                String[] c = CAST[(n + k) % CAST.length];
                cast.add(m("date", day.plusDays(k).format(DateTimeFormatter.ofPattern("MM-dd EEE", Locale.CHINA)), "type", c[0],
                        "maxwendu", (t + 3 - k % 2) + "℃", "mixwendu", (t - 6 + k % 3) + "℃", "state", Integer.parseInt(c[1])));
            }
            return ok(m("cityname", w[0] + "市", "type", w[1], "notice", w[4], "wendu", w[3] + "℃", "state", Integer.parseInt(w[2]), "cast", cast));
        }
        throw new Fail(0, "暂无该城市的天气");
    }

    // ---------------------------------------------------------------- seed

    static final long START = System.currentTimeMillis();
    static final String AGREEMENT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body>"
            + "<h1>渔乐生活用户协议</h1><p>欢迎使用渔乐生活。注册即表示您同意遵守本协议：文明发帖，尊重他人，不发布违法违规内容；"
            + "您发布的帖子、视频与钓点信息经审核后公开展示。</p></body></html>";

    private User seedUser(String account, String nick, boolean official, double lon, double lat) {
        User u = newUser(account, nick);
        u.pwd = md5("123456".getBytes(StandardCharsets.UTF_8));
        u.official = official;
        u.lon = lon;
        u.lat = lat;
        u.locationtime = START - 3600_000L;
        u.integral = official ? 500 : 120;
        u.gold = 50;
        return u;
    }

    private Info seedInfo(User u, int sendtype, String title, String text, String file, boolean selected, int audit, int hoursAgo, String... types) {
        Info i = new Info();
        i.id = id();
        i.userId = u.id;
        i.sendtype = sendtype;
        i.title = title;
        i.illustrate = text;
        i.video = sendtype == 4;
        i.body.add(new String[]{"3", text});
        i.body.add(new String[]{i.video ? "2" : "1", file});
        i.selected = selected;
        i.auditstate = audit;
        i.releaseIds = new ArrayList<>(Arrays.asList(types));
        i.city = u.city;
        i.createtime = i.replytime = START - hoursAgo * 3600_000L;
        infos.put(i.id, i);
        return i;
    }

    private Site seedSite(User u, int datatype, String name, String type, double lon, double lat, String price, String intro, int level, String... fish) {
        Site s = new Site();
        s.id = id();
        s.userId = u.id;
        s.datatype = datatype;
        s.name = name;
        s.typeId = type;
        s.lon = lon;
        s.lat = lat;
        s.price = price;
        s.intro = intro;
        s.level = level;
        s.auditstate = 1;
        s.county = lon > 114.3 ? "武昌区" : "汉阳区";
        s.address = "武汉市" + s.county;
        s.tel = "027-8" + s.id;
        s.img.add("http://media.example/site/" + s.id + ".jpg");
        s.time = START - (10 - sites.size()) * 3600_000L;
        s.fish.addAll(Arrays.asList(fish));
        sites.put(s.id, s);
        return s;
    }

    private void seed() {
        User official = seedUser("13800000000", "渔乐官方", true, 114.33, 30.58);
        User a = seedUser("13800000001", "钓鱼达人", false, 114.31, 30.59);
        User b = seedUser("13800000002", "江边老王", false, 114.28, 30.62);
        a.follows.add(official.id);
        b.follows.add(a.id);
        String img = "http://media.example/post/";
        Info longPost = seedInfo(a, 1, "汉江边的一次夜钓", "夜里十点下竿，凌晨两点连上三条鲤鱼。", img + "night.jpg", true, 1, 30, "r11");
        seedInfo(official, 2, "台钓调漂入门", "调四钓二是最常用的调漂方法。", img + "float.jpg", true, 1, 50, "r21");
        seedInfo(b, 2, "野钓选点三要素", "看水色、找结构、观察鱼星。", img + "spot.jpg", false, 1, 20, "r22");
        seedInfo(b, 3, "今天风大，空军了", "风太大，浮漂都看不清。", img + "wind.jpg", true, 1, 5, "r31");
        seedInfo(a, 5, "冬天钓鲫鱼用什么饵？", "气温低，腥饵还是素饵好？", img + "bait.jpg", true, 1, 12, "r51");
        Info fish = seedInfo(b, 6, "东湖三斤大鲫鱼", "东湖边上中了一条三斤的鲫鱼。", img + "crucian.jpg", true, 1, 8, "r61");
        seedInfo(a, 7, "翘嘴路亚实战", "米诺快收，翘嘴追得很凶。", img + "lure.jpg", true, 1, 16, "r71");
        seedInfo(official, 8, "路亚抛投技巧", "抛投时食指压线，出线更顺。", img + "cast.jpg", true, 1, 40, "r81");
        Info match = seedInfo(official, 12, "东湖钓鱼大赛报名开始", "本月底在东湖举行钓鱼比赛，欢迎报名。", img + "match.jpg", true, 1, 3, "r121");
        seedInfo(a, 3, "新买的鱼竿", "刚到手的4.5米台钓竿。", img + "rod.jpg", false, 0, 1, "r31");
        seedInfo(a, 3, "出售二手渔具", "加微信详聊。", img + "sale.jpg", false, 2, 2, "r31");
        String video = "http://media.example/video/";
        Info lesson = seedInfo(official, 4, "台钓基础教学", "从选竿到调漂，一次讲清台钓基础。", video + "taidiao.mp4", true, 1, 60, "r41");
        seedInfo(official, 4, "路亚入门：抛投与收线", "路亚新手必看。", video + "lure.mp4", true, 1, 45, "r43");
        seedInfo(b, 4, "周末野钓vlog", "周末去水库野钓的一天。", video + "vlog.mp4", false, 1, 10, "r42");
        seedInfo(a, 4, "雷强搜索黑鱼", "荷叶间的黑鱼炸水。", video + "snakehead.mp4", false, 1, 6, "r43");
        longPost.praises.add(b.id);
        lesson.praises.add(a.id);
        lesson.praises.add(b.id);
        Cmt c = comment(b, longPost.id, null, "夜钓注意安全！", 0, 3600_000L);
        message(a.id, b, "comment", longPost.id, c.body, null, 1, c, null);
        Cmt reply = comment(a, longPost.id, c.id, "谢谢提醒，带了头灯。", 0, 1800_000L);
        message(b.id, a, "reply", longPost.id, reply.body, null, 0, reply, c);
        comment(a, lesson.id, null, "讲得很清楚，收藏了。", 0, 7200_000L);
        comment(a, fish.id, null, "好大的鲫鱼！", 0, 600_000L);
        Site lake = seedSite(official, 1, "东湖钓场", "t4", 114.37, 30.56, "100元/天", "水面开阔，鲫鲤草鲢都有。", 4, "鲫鱼", "鲤鱼", "草鱼");
        seedSite(b, 1, "汉江野钓点", "t5", 114.26, 30.58, "免费", "江边野钓，适合手竿和海竿。", 3, "鲤鱼", "鲢鳙");
        seedSite(official, 1, "后湖黑坑", "t1", 114.30, 30.65, "80元/天", "定期放鱼，鱼情稳定。", 4, "鲤鱼", "草鱼");
        seedSite(official, 1, "南湖路亚基地", "t7", 114.35, 30.50, "60元/天", "翘嘴、鳜鱼、黑鱼。", 5, "翘嘴", "鳜鱼", "黑鱼");
        seedSite(b, 2, "老王渔具店", "", 114.29, 30.60, "", "鱼竿、鱼线、饵料一应俱全。", 4);
        seedSite(official, 2, "江城钓具", "", 114.32, 30.62, "", "路亚装备专营。", 5);
        Cmt review = comment(a, lake.id, null, "环境好，鱼口不错。", 5, 5400_000L);
        lake.followers.add(a.id);
        message(official.id, a, "comment", lake.id, review.body, null, 11, review, null);
        // enough matches and match comments for a second page
        for (int n = 1; n <= 10; n++) seedInfo(official, 12, "往届赛事回顾" + n, "第" + n + "届东湖杯赛况。", img + "match.jpg", false, 1, 100 + n, "r121");
        for (int n = 1; n <= 22; n++) comment(b, match.id, null, "已报名，期待比赛" + n, 0, 3600_000L + n * 60_000L);
    }
}
