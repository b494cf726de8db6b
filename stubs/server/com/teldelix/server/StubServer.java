/*
 * Replacement of the app's own server (https://api.example in ApiClient), which cannot be had here.
 * It runs on this machine's loopback, serves the endpoints that the app calls with the paths,
 * parameters and envelopes that ApiService and the models declare, and does the work on state it
 * keeps in memory: accounts and passwords, tokens, SMS codes (printed, standing in for the phone),
 * follows, likes, favourites, comments, works, charts, matches, enrolments, resumes, coupons and
 * points. It starts from stubs/server/data.json. Run alone: StubServer.main([port]).
 */
package com.teldelix.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class StubServer {

    public static final int OK = 20000;
    public static final int FAILED = 20001;
    /** Keys that a caller may leave out of its sign (they are added after signing). */
    private static final String[] UNSIGNED = {"registrationID", "nickName", "notes", "reportInfo", "content", "intro"};

    private final Gson gson = new Gson();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private HttpServer http;
    private String signSuffix;
    private final Random random = new Random();

    // state
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> works = new LinkedHashMap<>();
    final Map<String, JsonObject> subjects = new LinkedHashMap<>();
    final Map<String, JsonObject> charts = new LinkedHashMap<>();
    final List<JsonObject> classify = new ArrayList<>();
    final List<String> hotWords = new ArrayList<>();
    final List<JsonObject> ticketClasses = new ArrayList<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, Set<String>> follows = new HashMap<>();      // member -> members followed
    final Map<String, Set<String>> likes = new HashMap<>();        // member -> works liked
    final Map<String, Set<String>> favorites = new HashMap<>();    // member -> works collected
    final Map<String, Set<String>> notInterested = new HashMap<>();
    final Map<String, List<String>> history = new HashMap<>();     // member -> works played, newest first
    final Map<String, Set<String>> ballots = new HashMap<>();      // member -> works voted
    final List<JsonObject> comments = new ArrayList<>();
    final Set<String> commentLikes = new LinkedHashSet<>();         // member + "/" + commentID
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> enrolments = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();           // type, to, from, work, text, time
    final List<JsonObject> coupons = new ArrayList<>();
    final List<JsonObject> pointHistory = new ArrayList<>();
    final List<JsonObject> resumes = new ArrayList<>();            // uploaded resume documents
    final List<JsonObject> videoResumes = new ArrayList<>();
    final List<JsonObject> backgrounds = new ArrayList<>();
    final Map<String, JsonObject> videos = new LinkedHashMap<>();  // VOD uploads: videoId -> member, title, fileName, auth, size
    final Map<String, byte[]> videoFiles = new HashMap<>();        // VOD uploads: videoId -> the file as it was uploaded
    final Map<String, byte[]> uploads = new HashMap<>();           // images uploaded: path served -> the file's bytes
    private int sequence = 1;
    JsonObject data = new JsonObject(); // the data the state started from

    public StubServer(String dataFile) throws IOException {
        load(new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject());
        routes();
    }

    /** The sign key suffix, as the app builds it (AppUtils.getSignSuffix()). Until it is set no sign is accepted. */
    public void setSignSuffix(String suffix) {
        this.signSuffix = suffix;
    }

    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The last SMS code sent to a phone: what the phone would show. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public JsonObject user(String memberCode) {
        return users.get(memberCode);
    }

    public JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) if (mobile.equals(str(u, "mobile"))) return u;
        return null;
    }

    public JsonObject work(String code) {
        return works.get(code);
    }

    public boolean follows(String member, String other) {
        return set(follows, member).contains(other);
    }

    public boolean likes(String member, String work) {
        return set(likes, member).contains(work);
    }

    public boolean collects(String member, String work) {
        return set(favorites, member).contains(work);
    }

    public boolean votedFor(String member, String work) {
        return set(ballots, member).contains(work);
    }

    public List<JsonObject> comments() {
        return comments;
    }

    public List<JsonObject> enrolments() {
        return enrolments;
    }

    public List<JsonObject> coupons() {
        return coupons;
    }

    public List<JsonObject> resumes() {
        return resumes;
    }

    public List<JsonObject> videoResumes() {
        return videoResumes;
    }

    public List<JsonObject> reports() {
        return reports;
    }

    /** A VOD upload that getUploadInfo began (member, title, fileName, uploadAuth, size once uploaded). */
    public JsonObject video(String videoId) {
        return videos.get(videoId);
    }

    /** The file handed to a VOD upload address, as it arrived; null until it has. */
    public byte[] videoFile(String videoId) {
        return videoFiles.get(videoId);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("server replacement at " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- data

    void load(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("password", digest(str(u, "password")));
            users.put(str(u, "memberCode"), u);
        }
        for (JsonElement e : data.getAsJsonArray("works")) works.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("subjects")) subjects.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("charts")) charts.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("classify")) classify.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("hotWords")) hotWords.add(e.getAsString());
        for (JsonElement e : data.getAsJsonArray("ticketClasses")) ticketClasses.add(e.getAsJsonObject());
    }

    /** The app's CryptoUtils digest: lowercase hex MD5 of the UTF-8 bytes. */
    static String digest(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- http

    static class Req {
        String path;
        Map<String, String> params = new LinkedHashMap<>();
        JsonObject json;
        byte[] body;
        JsonObject me;
    }

    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    void handle(HttpExchange ex) throws IOException {
        Object response;
        String path = ex.getRequestURI().getPath();
        try {
            Req req = parse(ex);
            Function<Req, Object> route = routes.get(path);
            if (route == null && path.startsWith("/my/")) route = routes.get("/my/{requestName}");
            if (route == null) route = routes.get(path.substring(0, path.lastIndexOf('/') + 1) + "*");
            if (route == null) {
                send(ex, 404, "{\"code\":404,\"flag\":false,\"message\":\"no such path\"}");
                return;
            }
            synchronized (this) {
                // Every call that carries a sign is checked, and so is the token of every call that carries one.
                // (the devices service at /api/ signs with its own key, not the app's)
                if (req.params.containsKey("sign") && !path.startsWith("/api/")) checkSign(req);
                if (req.params.containsKey("token")) member(req);
                response = route.apply(req);
            }
        } catch (Failure f) {
            response = envelope(f.code, false, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            response = envelope(FAILED, false, String.valueOf(e), null);
        }
        if (response instanceof byte[]) {
            send(ex, 200, (byte[]) response, java.net.URLConnection.guessContentTypeFromName(path));
            return;
        }
        send(ex, 200, response instanceof String ? (String) response : gson.toJson(response));
    }

    void send(HttpExchange ex, int status, String text) throws IOException {
        send(ex, status, text.getBytes(StandardCharsets.UTF_8), (text.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
    }

    void send(HttpExchange ex, int status, byte[] out, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.path = ex.getRequestURI().getPath();
        form(ex.getRequestURI().getRawQuery(), req.params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        req.body = buf.toByteArray();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(req.body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(text, req.params);
        } else if (type.startsWith("application/json") && !text.isEmpty()) {
            req.json = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : req.json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) req.params.put(e.getKey(), e.getValue().getAsString());
            }
        } else if (type.startsWith("multipart/form-data")) {
            multipart(text, req.params);
        }
        return req;
    }

    static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Reads the text parts of a multipart body, and the file name of a file part. */
    static void multipart(String text, Map<String, String> into) {
        for (String part : text.split("\r\n--")) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value = file.find() ? file.group(1) : part.substring(head + 4).replaceAll("\r\n$", "");
            into.put(name.group(1), value);
        }
    }

    // ---------------------------------------------------------------- checks

    /** The sign the app sends: the sorted values, then "appKey" and the key suffix, digested. */
    void checkSign(Req req) {
        String sign = req.params.get("sign");
        if (sign == null) throw new Failure(FAILED, "sign missing");
        if (signSuffix == null) throw new Failure(FAILED, "sign refused");
        // A JSON body signed with AppUtils.signObjectParams: its values in body order, as Java prints them.
        if (req.json != null && sign.equals(digest(javaText(req.json, true) + "appKey" + signSuffix))) return;
        List<String> optional = new ArrayList<>();
        for (String k : UNSIGNED) if (req.params.containsKey(k)) optional.add(k);
        for (int mask = 0; mask < (1 << optional.size()); mask++) {
            List<String> values = new ArrayList<>();
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                int at = optional.indexOf(e.getKey());
                if (e.getKey().equals("sign") || (at >= 0 && (mask & (1 << at)) != 0)) continue;
                values.add(e.getValue());
            }
            Collections.sort(values);
            if (sign.equals(digest(String.join("", values) + "appKey" + signSuffix))) return;
        }
        throw new Failure(FAILED, "sign mismatch");
    }

    /** How Java's toString prints the maps and lists that Gson sent as this JSON (values only at the top). */
    static String javaText(JsonElement e, boolean top) {
        if (e.isJsonNull()) return "null";
        if (e.isJsonPrimitive()) return e.getAsString();
        List<String> parts = new ArrayList<>();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) parts.add(javaText(x, false));
            return "[" + String.join(", ", parts) + "]";
        }
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (top && x.getKey().equals("sign")) continue;
            parts.add(top ? javaText(x.getValue(), false) : x.getKey() + "=" + javaText(x.getValue(), false));
        }
        return top ? String.join("", parts) : "{" + String.join(", ", parts) + "}";
    }

    /** A signed call of a signed-in member: memberCode and token must match (a call without memberCode: its token names the member). */
    JsonObject member(Req req) {
        checkSign(req);
        JsonObject u = users.get(req.params.get("memberCode"));
        if (!req.params.containsKey("memberCode")) for (JsonObject o : users.values()) if (str(o, "token").equals(req.params.get("token"))) u = o;
        if (u == null || !u.has("token") || !str(u, "token").equals(req.params.get("token"))) {
            throw new Failure(FAILED, "please sign in again");
        }
        req.me = u;
        return u;
    }

    // ---------------------------------------------------------------- envelopes

    static Map<String, Object> envelope(int code, boolean flag, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("flag", flag);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return envelope(OK, true, "success", data);
    }

    static Map<String, Object> others(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("message", "success");
        m.put("data", data);
        return m;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int num(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    String need(Req req, String key) {
        String v = req.params.get(key);
        if (v == null || v.isEmpty()) throw new Failure(FAILED, key + " missing");
        return v;
    }

    static <T> Set<T> set(Map<String, Set<T>> m, String k) {
        return m.computeIfAbsent(k, x -> new LinkedHashSet<>());
    }

    static boolean on(String flag) {
        return "1".equals(flag) || "true".equalsIgnoreCase(flag);
    }

    String code(String prefix) {
        return prefix + (9000 + sequence++);
    }

    <T> List<T> page(Req req, List<T> all) {
        int no = Math.max(1, parseInt(req.params.get("pageNo"), 1));
        int size = Math.max(1, parseInt(req.params.get("pageSize"), 10));
        int from = Math.min(all.size(), (no - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    // ---------------------------------------------------------------- views of the state

    Map<String, Object> authorOf(String memberCode) {
        JsonObject u = users.get(memberCode);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("memberCode", memberCode);
        a.put("nickName", u == null ? "" : str(u, "nickName"));
        a.put("photoUrl", u == null ? "" : str(u, "photo"));
        a.put("fansCount", fans(memberCode).size());
        a.put("attentionCount", set(follows, memberCode).size());
        return a;
    }

    List<String> fans(String memberCode) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : follows.entrySet()) if (e.getValue().contains(memberCode)) out.add(e.getKey());
        return out;
    }

    int count(Map<String, Set<String>> m, String work) {
        int n = 0;
        for (Set<String> s : m.values()) if (s.contains(work)) n++;
        return n;
    }

    int commentCount(String work) {
        int n = 0;
        for (JsonObject c : comments) if (str(c, "compositionCode").equals(work)) n++;
        return n;
    }

    /** A work as CompositionBean, seen by a viewer (liked = deleted, following = cancel, collected = disable). */
    Map<String, Object> composition(JsonObject w, String viewer) {
        String code = str(w, "code");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("compositionCode", code);
        c.put("parentCompositionCode", w.has("parent") ? str(w, "parent") : "0"); // "0": not cut from another work
        c.put("title", str(w, "title"));
        c.put("coverURL", "http://127.0.0.1/cover/" + code + ".png");
        c.put("playURL", url() + "/video/" + code + ".mp4");
        c.put("duration", str(w, "duration"));
        c.put("creationTime", w.get("time").getAsLong());
        c.put("classCode", str(w, "classCode"));
        c.put("mid", str(w, "subjectCode"));
        c.put("authors", authorOf(str(w, "author")));
        c.put("thumbUpCount", count(likes, code));
        c.put("favoriteCount", count(favorites, code));
        c.put("commentCount", commentCount(code));
        c.put("playCount", num(w, "plays"));
        c.put("shareCount", num(w, "shares"));
        c.put("ballotCount", count(ballots, code));
        c.put("isPublic", w.has("private") && w.get("private").getAsBoolean() ? 0 : 1);
        c.put("deleted", viewer != null && likes(viewer, code));
        c.put("cancel", viewer != null && follows(viewer, str(w, "author")));
        c.put("disable", viewer != null && collects(viewer, code));
        c.put("ballot", viewer != null && set(ballots, viewer).contains(code));
        List<Map<String, Object>> q = new ArrayList<>();
        Map<String, Object> fd = new LinkedHashMap<>();
        fd.put("definition", "FD");
        fd.put("playURL", c.get("playURL"));
        q.add(fd);
        Map<String, Object> ld = new LinkedHashMap<>();
        ld.put("definition", "LD");
        ld.put("playURL", "http://127.0.0.1/video/" + code + "-ld.mp4");
        q.add(ld);
        c.put("playInfoList", q);
        return c;
    }

    List<Object> compositions(List<JsonObject> list, String viewer) {
        List<Object> out = new ArrayList<>();
        for (JsonObject w : list) out.add(composition(w, viewer));
        return out;
    }

    List<JsonObject> visibleWorks(String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : works.values()) {
            if (w.has("removed")) continue;
            if (viewer != null && set(notInterested, viewer).contains(str(w, "code"))) continue;
            out.add(w);
        }
        return out;
    }

    /** A member as UserInfoBean. */
    Map<String, Object> userInfo(JsonObject u, String viewer) {
        String code = str(u, "memberCode");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("x001Membercode", code);
        m.put("x001Nickname", str(u, "nickName"));
        m.put("x001Photo", str(u, "photo"));
        m.put("x001Mobile", str(u, "mobile"));
        m.put("x001Signature", str(u, "signature"));
        m.put("x005Gendercode", str(u, "sex"));
        m.put("x005Address", str(u, "area"));
        m.put("x005Birthdate", u.has("birthDate") ? u.get("birthDate").getAsLong() : 0L);
        m.put("x005Age", u.has("birthDate") ? String.valueOf(SettingRoutes.age(u.get("birthDate").getAsLong())) : "");
        m.put("x001Isbindmobile", str(u, "mobile").isEmpty() ? 0 : 1);
        m.put("x001Followercount", fans(code).size());
        m.put("x001Attentioncount", set(follows, code).size());
        m.put("x001Compositioncount", listed(code, null)); // counted as myWorks lists them
        m.put("x001Favoritecount", listed(code, favorites));
        m.put("x001ThumbUpCount", String.valueOf(listed(code, likes)));
        m.put("browseCount", history.getOrDefault(code, Collections.emptyList()).size()); // the works in the member's history
        m.put("isMe", code.equals(viewer));
        // 0: the viewer does not follow this member, 1: the viewer follows, 2: they follow each other
        // (OtherHome reads non-zero as followed; the fans and follows lists show all three; the search lists: searchList)
        m.put("ishxgz", viewer == null || !follows(viewer, code) ? 0 : follows(code, viewer) ? 2 : 1);
        m.put("gztime", "");
        return m;
    }

    // ---------------------------------------------------------------- routes

    void route(String path, Function<Req, Object> handler) {
        routes.put(path, handler);
    }

    void routes() {
        // ---- sign-in
        route("/login/loginByPhone", req -> {
            checkSign(req);
            JsonObject u = userByMobile(need(req, "phone"));
            if (u == null || !str(u, "password").equals(req.params.get("password"))) {
                return envelope(FAILED, false, "wrong phone number or password", null);
            }
            return ok(signIn(u, req));
        });
        route("/login/appLogin", req -> {
            checkSign(req);
            String unionid = need(req, "unionid");
            JsonObject found = null;
            for (JsonObject u : users.values()) if (unionid.equals(str(u, "unionid"))) found = u;
            if (found == null) {
                found = new JsonObject();
                found.addProperty("memberCode", code("M"));
                found.addProperty("unionid", unionid);
                found.addProperty("nickName", req.params.getOrDefault("nickName", ""));
                found.addProperty("photo", req.params.getOrDefault("photoUrl", ""));
                users.put(str(found, "memberCode"), found);
            }
            Map<String, Object> data = signIn(found, req);
            data.put("isBinding", !str(found, "mobile").isEmpty());
            return ok(data);
        });
        // The SMS calls send the number as "mobile". VerifyActivity closes on a refusal whose message
        // says 已注册 (registered) or 已绑定 (bound), so those refusals say so.
        route("/sendSms/registerCode", req -> {
            checkSign(req);
            String phone = need(req, "mobile");
            if (userByMobile(phone) != null) return envelope(FAILED, false, "该手机号已注册 (this phone number is registered)", null);
            return sms(phone);
        });
        route("/sendSms/resetPasswordCode", req -> {
            checkSign(req);
            String phone = need(req, "mobile");
            if (userByMobile(phone) == null) return envelope(FAILED, false, "this phone number is not registered", null);
            return sms(phone);
        });
        route("/sendSms/bindingCode", req -> {
            checkSign(req);
            String mobile = need(req, "mobile");
            if (userByMobile(mobile) != null) return envelope(FAILED, false, "该手机号已绑定 (this phone number is bound to an account)", null);
            return sms(mobile);
        });
        route("/login/registerByPhone", req -> {
            checkSign(req);
            String phone = need(req, "phone");
            checkCode(phone, req.params.get("code"));
            if (userByMobile(phone) != null) return envelope(FAILED, false, "该手机号已注册 (this phone number is registered)", null);
            JsonObject u = new JsonObject();
            u.addProperty("memberCode", code("M"));
            u.addProperty("mobile", phone);
            u.addProperty("password", need(req, "password"));
            u.addProperty("nickName", "User" + phone.substring(Math.max(0, phone.length() - 4)));
            users.put(str(u, "memberCode"), u);
            Map<String, Object> data = signIn(u, req);
            data.put("isBinding", true);
            return ok(data);
        });
        route("/login/resetPassword", req -> {
            checkSign(req);
            String phone = need(req, "phone");
            checkCode(phone, req.params.get("code"));
            JsonObject u = userByMobile(phone);
            if (u == null) return envelope(FAILED, false, "this phone number is not registered", null);
            u.addProperty("password", need(req, "password"));
            return ok("password changed");
        });
        route("/member/mobileBinding", req -> {
            JsonObject me = member(req);
            String mobile = need(req, "mobile");
            checkCode(mobile, req.params.get("code"));
            JsonObject other = userByMobile(mobile);
            if (other != null && other != me) return envelope(FAILED, false, "this phone number is bound to another account", null);
            me.addProperty("mobile", mobile);
            return ok("bound");
        });

        // ---- works and feeds
        route("/composition/getAppHomepageVideo", req -> ok(compositions(page(req, visibleWorks(viewer(req))), viewer(req))));
        route("/composition/getHotRecommend", req -> {
            List<JsonObject> list = visibleWorks(viewer(req));
            list.sort((a, b) -> num(b, "plays") - num(a, "plays"));
            String classify = req.params.get("classifyCode"); // "HotRecommend" asks for the hot list of all classes
            return ok(compositions(page(req, "HotRecommend".equals(classify) ? list : filterClass(list, classify)), viewer(req)));
        });
        route("/composition/guessYouLike", req -> {
            List<JsonObject> list = visibleWorks(viewer(req));
            Collections.reverse(list);
            return ok(compositions(page(req, list), viewer(req)));
        });
        route("/composition/getByWhatCount", req -> ok(compositions(page(req,
                filterClass(visibleWorks(viewer(req)), firstOf(req, "classifyCode", "classCode", "columnCode"))), viewer(req))));
        // subjectClass is a match's type (MatchBean.x042SubjectTypeCode): the works entered in matches of that type
        route("/composition/getCompositionOrShortBySubjectClass", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : visibleWorks(viewer(req))) {
                JsonObject s = subjects.get(str(w, "subjectCode"));
                if (s != null && str(s, "type").equals(req.params.get("subjectClass"))) list.add(w);
            }
            return ok(compositions(page(req, list), viewer(req)));
        });
        route("/composition/getCompositionOrShortByTitleAndClassAndSubject", req -> {
            List<JsonObject> list = new ArrayList<>();
            String subject = req.params.get("subjectCode");
            for (JsonObject w : search(visibleWorks(viewer(req)), req.params.get("title"))) {
                if (subject == null || subject.isEmpty() || subject.equals(str(w, "subjectCode"))) list.add(w);
            }
            return ok(compositions(page(req, list), viewer(req)));
        });
        route("/composition/getCompositionOrShortByTitleAndClassAPP", req -> {
            List<JsonObject> list = filterClass(search(visibleWorks(viewer(req)), req.params.get("title")), req.params.get("classCode"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("videoCount", list.size());
            data.put("videoList", compositions(page(req, list), viewer(req)));
            return ok(data);
        });
        route("/composition/getCompositionByID", req -> {
            JsonObject w = works.get(need(req, "compositionCode"));
            if (w == null || w.has("removed")) return envelope(FAILED, false, "this work was removed", null);
            return ok(composition(w, viewer(req)));
        });
        route("/composition/recordComposition", req -> {
            JsonObject w = works.get(need(req, "compositionCode"));
            if (w == null) return envelope(FAILED, false, "no such work", null);
            w.addProperty("plays", num(w, "plays") + 1);
            String v = viewer(req);
            if (v != null) {
                List<String> h = history.computeIfAbsent(v, k -> new ArrayList<>());
                h.remove(str(w, "code"));
                h.add(0, str(w, "code"));
            }
            return ok(null);
        });
        route("/composition/logicallyDelete", req -> {
            JsonObject me = member(req);
            JsonObject w = ownWork(me, req);
            w.addProperty("removed", true);
            return ok(null);
        });
        route("/getclassify/columnClassifyName", req -> ok(classify));

        // ---- member actions on works and members (1 does, 0 undoes)
        route("/member/thumbup", req -> toggle(likes, req, "compositionCode", "isDeleted", "dz_01", "点赞成功", "取消点赞"));
        route("/member/favorite", req -> toggle(favorites, req, "compositionCode", "isDisable", null, "收藏成功", "取消收藏"));
        route("/member/attention", req -> {
            JsonObject me = member(req);
            String other = need(req, "toWho");
            if (!users.containsKey(other)) return envelope(FAILED, false, "no such member", null);
            if (other.equals(str(me, "memberCode"))) return envelope(FAILED, false, "you cannot follow yourself", null);
            if (on(req.params.get("isCancel"))) {
                if (set(follows, str(me, "memberCode")).add(other)) message("gz_01", other, str(me, "memberCode"), null, null);
                // The fans and follows lists mark a row as mutual when the message is R.string.hxzy.
                if (follows(other, str(me, "memberCode"))) return envelope(OK, true, "Mutual follow", null);
                return envelope(OK, true, "已关注", null);
            }
            set(follows, str(me, "memberCode")).remove(other);
            return envelope(OK, true, "取消关注", null);
        });
        route("/member/notInterest", req -> {
            JsonObject me = member(req);
            set(notInterested, str(me, "memberCode")).add(need(req, "compositionCode"));
            return ok(null);
        });
        route("/member/report", req -> {
            JsonObject me = member(req);
            JsonObject r = new JsonObject();
            r.addProperty("memberCode", str(me, "memberCode"));
            r.addProperty("compositionCode", req.params.getOrDefault("compositionCode", ""));
            r.addProperty("reportCode", need(req, "reportCode"));
            r.addProperty("reportInfo", req.params.getOrDefault("reportInfo", ""));
            reports.add(r);
            return ok(null);
        });
        route("/member/retransmit", req -> {
            member(req);
            JsonObject w = works.get(need(req, "compositionCode"));
            if (w == null) return envelope(FAILED, false, "no such work", null);
            w.addProperty("shares", num(w, "shares") + 1);
            return envelope(OK, true, "转发成功", null);
        });
        route("/member/public", req -> {
            JsonObject me = member(req);
            // The code names a work or one of its short clips; isCancel 1 makes it public, 0 private.
            JsonObject clip = PlayRoutes.ownClip(this, me, req.params.get("compositionCode"));
            if (clip != null) {
                clip.addProperty("x066Ispublic", on(req.params.get("isCancel")) ? 1 : 0);
                return ok(null);
            }
            JsonObject w = ownWork(me, req);
            w.addProperty("private", !on(req.params.get("isCancel")));
            return ok(null);
        });
        route("/member/ballot", req -> {
            JsonObject me = member(req);
            String work = need(req, "compositionCode");
            if (!works.containsKey(work)) return envelope(FAILED, false, "no such work", null);
            Set<String> mine = set(ballots, str(me, "memberCode"));
            // As with likes, isDeleted 1 casts the vote and 0 takes it back.
            if (!on(req.params.get("isDeleted"))) {
                mine.remove(work);
            } else if (!mine.add(work)) {
                return envelope(FAILED, false, "you voted for this work already", null);
            }
            return ok(compositions(Collections.singletonList(works.get(work)), str(me, "memberCode")));
        });

        // ---- members
        route("/my/myAndToWho", req -> {
            String viewer = viewer(req);
            JsonObject u = users.get(req.params.getOrDefault("toWho", viewer));
            if (u == null) u = users.get(viewer);
            if (u == null) return envelope(FAILED, false, "no such member", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Member", userInfo(u, viewer));
            return ok(data);
        });
        route("/my/isSystemPublic", req -> {
            // the works that setPrivacy would make private, the first one's cover shown
            List<JsonObject> published = MineRoutes.systemPublished(this, member(req));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("size", published.size());
            data.put("coverPicture", published.isEmpty() ? "" : "http://127.0.0.1/cover/" + str(published.get(0), "code") + ".png");
            return ok(data);
        });
        route("/my/{requestName}", req -> {
            JsonObject me = member(req);
            String name = req.path.substring("/my/".length());
            if (name.equals("alterNickName")) me.addProperty("nickName", need(req, firstKey(req, "nickName", "nickname", "value")));
            else if (name.equals("alterSignature")) me.addProperty("signature", req.params.getOrDefault(firstKey(req, "signature", "value"), ""));
            else return envelope(FAILED, false, "unknown action", null);
            return ok(null);
        });
        route("/my/composition", req -> myWorks(req, str(users.getOrDefault(req.params.getOrDefault("toWho", ""), member(req)), "memberCode"), null));
        route("/my/favorite", req -> myWorks(req, null, favorites));
        route("/my/thumbup", req -> myWorks(req, null, likes));
        route("/my/fs", req -> ok(page(req, userList(fans(who(req)), viewer(req)))));
        route("/my/gz", req -> ok(page(req, userList(new ArrayList<>(set(follows, who(req))), viewer(req)))));
        route("/my/gzAndFs", req -> {
            Set<String> both = new LinkedHashSet<>(set(follows, who(req)));
            both.retainAll(fans(who(req)));
            return ok(page(req, userList(new ArrayList<>(both), viewer(req))));
        });
        route("/my/watchTheHistory", req -> {
            JsonObject me = member(req);
            List<Object> out = new ArrayList<>();
            for (String code : history.getOrDefault(str(me, "memberCode"), new ArrayList<>())) {
                JsonObject w = works.get(code);
                Map<String, Object> h = new LinkedHashMap<>();
                h.put("compositionCode", code);
                h.put("compositionTitle", str(w, "title"));
                h.put("compositionCover", "http://127.0.0.1/cover/" + code + ".png");
                h.put("nickName", str(users.get(str(w, "author")), "nickName"));
                h.put("photo", str(users.get(str(w, "author")), "photo"));
                h.put("playCount", num(w, "plays"));
                out.add(h);
            }
            return ok(page(req, out));
        });
        route("/searchmember/search", req -> {
            String word = req.params.getOrDefault("word", "").toLowerCase();
            List<String> found = new ArrayList<>();
            for (JsonObject u : users.values()) if (!word.isEmpty() && str(u, "nickName").toLowerCase().contains(word)) found.add(str(u, "memberCode"));
            return ok(page(req, searchList(found, viewer(req))));
        });
        // The people screen (FoundFriendsActivity) sends its keyword as "word": the top members it names.
        route("/searchmember/topMember", req -> {
            String word = req.params.getOrDefault("word", "").toLowerCase();
            List<String> all = new ArrayList<>();
            for (JsonObject u : users.values()) if (str(u, "nickName").toLowerCase().contains(word)) all.add(str(u, "memberCode"));
            all.sort((a, b) -> fans(b).size() - fans(a).size());
            return ok(page(req, searchList(all, viewer(req))));
        });
        route("/searchword/hottop", req -> stringArray(hotWords.subList(0, Math.min(hotWords.size(), parseInt(req.params.get("top"), 10)))));
        route("/searchword/getHotTopPrestrain", req -> {
            List<String> out = new ArrayList<>();
            String t = req.params.getOrDefault("title", "").toLowerCase();
            for (String w : hotWords) if (w.startsWith(t)) out.add(w);
            for (JsonObject w : works.values()) if (!t.isEmpty() && str(w, "title").toLowerCase().contains(t)) out.add(str(w, "title"));
            return stringArray(out.subList(0, Math.min(out.size(), parseInt(req.params.get("top"), 10))));
        });

        // ---- comments
        route("/comment/getcount", req -> envelope(OK, true, "success", commentCount(need(req, "compositionCode"))));
        route("/comment/getcommentpage", req -> {
            String work = need(req, "compositionCode");
            String viewer = viewer(req);
            List<Object> out = new ArrayList<>();
            for (JsonObject c : comments) {
                if (!str(c, "compositionCode").equals(work) || !str(c, "parent").isEmpty()) continue;
                Map<String, Object> bean = comment(c, viewer);
                List<Object> childs = new ArrayList<>();
                for (JsonObject r : comments) if (str(r, "top").equals(str(c, "id")) && !str(r, "parent").isEmpty()) childs.add(comment(r, viewer));
                bean.put("Childs", childs);
                out.add(bean);
            }
            return ok(page(req, out));
        });
        route("/comment/publishcomment", req -> {
            JsonObject me = member(req);
            String work = need(req, "compositionCode");
            JsonObject w = works.get(work);
            if (w == null) return envelope(FAILED, false, "no such work", null);
            String content = need(req, "content");
            JsonObject c = new JsonObject();
            c.addProperty("id", code("CM"));
            c.addProperty("compositionCode", work);
            c.addProperty("author", str(me, "memberCode"));
            c.addProperty("content", content);
            c.addProperty("time", System.currentTimeMillis());
            String parent = req.params.getOrDefault("parentCommentID", "");
            JsonObject p = null;
            for (JsonObject o : comments) if (str(o, "id").equals(parent)) p = o;
            c.addProperty("parent", p == null ? "" : parent);
            c.addProperty("top", p == null ? str(c, "id") : str(p, "top"));
            c.addProperty("toWho", p == null ? str(w, "author") : str(p, "author"));
            comments.add(c);
            message(p == null ? "pl_01" : "pl_02", str(c, "toWho"), str(me, "memberCode"), work, content);
            return envelope(OK, true, "评论成功", null);
        });
        route("/comment/thumbup", req -> {
            JsonObject me = member(req);
            String id = need(req, "commentID");
            String key = str(me, "memberCode") + "/" + id;
            if (commentLikes.remove(key)) return envelope(OK, true, "取消评论点赞成功", null);
            commentLikes.add(key);
            return envelope(OK, true, "评论点赞成功", null);
        });

        // ---- charts and matches
        route("/chart/GetChartSlide", req -> ok(page(req, chartList(req))));
        route("/chart/getChartAllInfo", req -> ok(page(req, chartList(req))));
        route("/chart/getCompositionChartCrunchies", req -> {
            JsonObject chart = charts.get(need(req, "chartCode"));
            if (chart == null) return envelope(FAILED, false, "no such chart", null);
            return ok(page(req, ranking(str(chart, "subjectCode"), viewer(req))));
        });
        route("/composition/getCompositionSubjectCrunchies", req -> ok(page(req, ranking(req.params.get("subjectCode"), viewer(req)))));
        route("/composition/getShortCompositionSubjectCrunchies", req -> ok(page(req, ranking(req.params.get("subjectCode"), viewer(req)))));
        route("/subject/GetAllSubjectList", req -> ok(page(req, subjectList())));
        route("/subject/GetSubjectListApplet", req -> ok(page(req, subjectList())));
        route("/subject/GetSubjectById", req -> {
            JsonObject s = subjects.get(need(req, "subjectCode"));
            return s == null ? envelope(FAILED, false, "no such match", null) : ok(subject(s));
        });
        route("/subject/getNewestApply", req -> {
            // The match's entrants, newest first, as ChartItemBean.
            String subject = need(req, "subjectCode");
            List<Object> list = new ArrayList<>();
            for (JsonObject e : enrolments) {
                if (!str(e, "subjectCode").equals(subject)) continue;
                JsonObject u = users.get(str(e, "memberCode"));
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("author", str(e, "memberCode"));
                b.put("nickName", str(u, "nickName"));
                b.put("realName", str(e, "name"));
                b.put("photo", str(e, "photo")); // the photo uploaded with the enrolment
                b.put("subjectCode", subject);
                list.add(0, b);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("newestApplyCount", list.size());
            data.put("infoLists", list);
            return ok(data);
        });
        route("/subject/GetArea", req -> {
            JsonObject s = subjects.get(need(req, "subjectCode"));
            List<Object> out = new ArrayList<>();
            if (s != null) for (JsonElement a : s.getAsJsonArray("areas")) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("x081SubjectAreaCode", str(s, "code") + "-" + a.getAsString());
                p.put("x081AreaName", a.getAsString());
                p.put("x081City", a.getAsString());
                out.add(p);
            }
            return ok(out);
        });
        route("/subject/GetGroup", req -> {
            JsonObject s = subjects.get(need(req, "subjectCode"));
            List<Object> out = new ArrayList<>();
            if (s != null) for (JsonElement g : s.getAsJsonArray("groups")) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("x082Subjectcode", str(s, "code"));
                p.put("x082Subjectgroupcode", str(s, "code") + "-" + g.getAsString());
                p.put("x082Subjectgroupname", g.getAsString());
                out.add(p);
            }
            return ok(out);
        });
        route("/subject/enlist", req -> {
            JsonObject me = member(req);
            JsonObject s = subjects.get(need(req, "subjectCode"));
            if (s == null) return envelope(FAILED, false, "no such match", null);
            for (JsonObject e : enrolments) {
                if (str(e, "memberCode").equals(str(me, "memberCode")) && str(e, "subjectCode").equals(str(s, "code"))) {
                    return envelope(FAILED, false, "you have entered this match already", null);
                }
            }
            JsonObject e = new JsonObject();
            e.addProperty("memberCode", str(me, "memberCode"));
            for (String k : new String[]{"subjectCode", "name", "mobile", "paperNo", "photo", "areaCode", "groupCode", "intro"}) {
                e.addProperty(k, req.params.getOrDefault(k, ""));
            }
            need(req, "name");
            need(req, "mobile");
            enrolments.add(e);
            return ok(null);
        });
        route("/my/alreadySubjec", req -> {
            JsonObject me = member(req);
            List<Object> out = new ArrayList<>();
            for (JsonObject e : enrolments) if (str(e, "memberCode").equals(str(me, "memberCode"))) out.add(subject(subjects.get(str(e, "subjectCode"))));
            return ok(page(req, out));
        });

        // ---- uploads
        // Uploaded images are kept and served at the url answered. Neither upload carries a token:
        // the avatar's memberCode must name a signed-in member.
        route("/fileLoad/uploadImg", req -> stringArray(Collections.singletonList(keepUpload(req, "IMG"))));
        route("/fileLoad/uploadPhoto", req -> {
            JsonObject u = users.get(need(req, "memberCode"));
            if (u == null) return envelope(FAILED, false, "no such member", null);
            if (!u.has("token")) return envelope(FAILED, false, "please sign in again", null);
            String url = keepUpload(req, "PH");
            u.addProperty("photo", url);
            // EditInfoActivity reads the url from the data object's "{key=url}" form
            return ok(Collections.singletonMap("photoUrl", url));
        });
        route("/fileLoad/getUploadInfo", req -> {
            JsonObject me = member(req);
            JsonObject v = new JsonObject();
            v.addProperty("videoId", code("V"));
            v.addProperty("memberCode", str(me, "memberCode"));
            v.addProperty("title", req.params.getOrDefault("title", ""));
            v.addProperty("fileName", need(req, "fileName"));
            v.addProperty("compositionClassCode", req.params.getOrDefault("compositionClassCode", ""));
            videos.put(str(v, "videoId"), v);
            return ok(PlayRoutes.uploadInfo(this, v));
        });
        route("/fileLoad/refreshUploadInfo", req -> {
            JsonObject me = member(req);
            JsonObject v = videos.get(need(req, "videoID"));
            if (v == null || !str(v, "memberCode").equals(str(me, "memberCode"))) return envelope(FAILED, false, "no such upload", null);
            return ok(PlayRoutes.uploadInfo(this, v));
        });
        route("/upload/*", req -> uploads.containsKey(req.path) ? uploads.get(req.path) : envelope(FAILED, false, "no such file", null));
        AccountRoutes.register(this);
        PlayRoutes.register(this);
        SettingRoutes.register(this);
        ResumeRoutes.register(this);
        OffersRoutes.register(this);
        MessageRoutes.register(this);
        MineRoutes.register(this);
        HomeRoutes.register(this);
        FoundRoutes.register(this);
    }

    /** Keeps the bytes of the upload's "file" part; answers the url that serves them. */
    String keepUpload(Req req, String prefix) {
        byte[] file = filePart(req.body);
        if (file.length == 0) throw new Failure(FAILED, "empty file");
        String path = "/upload/" + code(prefix) + "-" + need(req, "file").replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, file);
        return url() + path;
    }

    /** The bytes of the multipart part named "file" (up to the body's boundary, its first line). */
    static byte[] filePart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("name=\"file\"");
        if (at < 0) return new byte[0];
        int start = text.indexOf("\r\n\r\n", at);
        if (start < 0) return new byte[0];
        start += 4;
        int end = text.indexOf("\r\n" + text.substring(0, Math.max(0, text.indexOf("\r\n"))), start);
        if (end < 0) end = text.length();
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    String viewer(Req req) {
        String m = req.params.get("memberCode");
        JsonObject u = m == null ? null : users.get(m);
        return u != null && u.has("token") && str(u, "token").equals(req.params.get("token")) ? m : null;
    }

    String who(Req req) {
        String to = req.params.get("toWho");
        return to != null && users.containsKey(to) ? to : str(member(req), "memberCode");
    }

    static String firstKey(Req req, String... keys) {
        for (String k : keys) if (req.params.containsKey(k)) return k;
        return keys[0];
    }

    static String firstOf(Req req, String... keys) {
        for (String k : keys) if (req.params.get(k) != null && !req.params.get(k).isEmpty()) return req.params.get(k);
        return null;
    }

    Map<String, Object> signIn(JsonObject u, Req req) {
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        if (req.params.containsKey("registrationID")) u.addProperty("registrationID", req.params.get("registrationID"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("memberCode", str(u, "memberCode"));
        data.put("token", str(u, "token"));
        data.put("nickName", str(u, "nickName"));
        data.put("photoUrl", str(u, "photo"));
        data.put("unionid", str(u, "unionid"));
        return data;
    }

    Object sms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": your code is " + code);
        return ok(null);
    }

    void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Failure(FAILED, "wrong verification code");
        smsCodes.remove(phone);
    }

    /** Does (flag 1) or undoes (0) a member's mark on a work; the message tells which, as the app reads it. */
    Object toggle(Map<String, Set<String>> m, Req req, String key, String flag, String messageType, String done, String undone) {
        JsonObject me = member(req);
        String work = need(req, key);
        JsonObject w = works.get(work);
        if (w == null) return envelope(FAILED, false, "no such work", null);
        if (on(req.params.get(flag))) {
            if (set(m, str(me, "memberCode")).add(work) && messageType != null) message(messageType, str(w, "author"), str(me, "memberCode"), work, null);
            return envelope(OK, true, done, null);
        }
        set(m, str(me, "memberCode")).remove(work);
        return envelope(OK, true, undone, null);
    }

    JsonObject ownWork(JsonObject me, Req req) {
        JsonObject w = works.get(need(req, "compositionCode"));
        if (w == null || !str(w, "author").equals(str(me, "memberCode"))) throw new Failure(FAILED, "not your work");
        return w;
    }

    void message(String type, String to, String from, String work, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("id", code("MSG"));
        m.addProperty("type", type);
        m.addProperty("to", to);
        m.addProperty("from", from);
        m.addProperty("work", work == null ? "" : work);
        m.addProperty("text", text == null ? "" : text);
        m.addProperty("time", System.currentTimeMillis());
        m.addProperty("read", false);
        messages.add(m);
    }

    List<JsonObject> filterClass(List<JsonObject> list, String classCode) {
        if (classCode == null || classCode.isEmpty()) return list;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : list) {
            JsonObject type = null;
            for (JsonObject c : classify) if (classCode.equals(str(c, "columnCode"))) type = c;
            if (classCode.equals(str(w, "classCode")) || (type != null && str(type, "classCode").equals(str(w, "classCode")))) out.add(w);
        }
        return out;
    }

    List<JsonObject> search(List<JsonObject> list, String title) {
        if (title == null || title.isEmpty()) return list;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : list) if (str(w, "title").toLowerCase().contains(title.toLowerCase())) out.add(w);
        return out;
    }

    Object myWorks(Req req, String author, Map<String, Set<String>> marked) {
        String member = author != null ? author : who(req);
        List<Object> out = new ArrayList<>();
        for (JsonObject w : works.values()) {
            if (!listed(w, member, marked)) continue;
            if (marked == null && w.has("private") && w.get("private").getAsBoolean() && !member.equals(viewer(req))) continue;
            Map<String, Object> bean = MineRoutes.myWork(this, w, viewer(req)); // the lists read MyWorksBean
            bean.put("isNoMe", !member.equals(viewer(req)));
            bean.put("allList", PlayRoutes.clips(w, member.equals(viewer(req))));
            out.add(bean);
        }
        return ok(page(req, out));
    }

    /** Whether a work that is not removed is the member's own (marked null) or one the member marked. */
    boolean listed(JsonObject w, String member, Map<String, Set<String>> marked) {
        if (w.has("removed")) return false;
        return marked == null ? str(w, "author").equals(member) : set(marked, member).contains(str(w, "code"));
    }

    /** How many works myWorks lists for the member, private ones included. */
    int listed(String member, Map<String, Set<String>> marked) {
        int n = 0;
        for (JsonObject w : works.values()) if (listed(w, member, marked)) n++;
        return n;
    }

    List<Object> userList(List<String> codes, String viewer) {
        List<Object> out = new ArrayList<>();
        for (String c : codes) if (users.containsKey(c)) out.add(userInfo(users.get(c), viewer));
        return out;
    }

    /** Members as the search lists read them (UserRecyclerViewAdapter): ishxgz 1 when the viewer follows, else 0. */
    @SuppressWarnings("unchecked")
    List<Object> searchList(List<String> codes, String viewer) {
        List<Object> out = userList(codes, viewer);
        for (Object o : out) {
            Map<String, Object> m = (Map<String, Object>) o;
            m.put("ishxgz", viewer != null && follows(viewer, (String) m.get("x001Membercode")) ? 1 : 0);
        }
        return out;
    }

    Map<String, Object> stringArray(List<String> values) {
        return envelope(OK, true, "success", new ArrayList<>(values));
    }

    Map<String, Object> comment(JsonObject c, String viewer) {
        Map<String, Object> b = new LinkedHashMap<>();
        JsonObject a = users.get(str(c, "author"));
        b.put("dataid", str(c, "id"));
        b.put("content", str(c, "content"));
        b.put("commentor", str(c, "author"));
        b.put("commentorname", str(a, "nickName"));
        b.put("commentorphoto", str(a, "photo"));
        b.put("commenttime", c.get("time").getAsLong());
        b.put("parentdataid", str(c, "parent"));
        b.put("topdataid", str(c, "top"));
        b.put("towho", str(c, "toWho"));
        b.put("towhoname", users.containsKey(str(c, "toWho")) ? str(users.get(str(c, "toWho")), "nickName") : "");
        int n = 0;
        for (String k : commentLikes) if (k.endsWith("/" + str(c, "id"))) n++;
        b.put("thumbupcount", n);
        b.put("isThumbUp", viewer != null && commentLikes.contains(viewer + "/" + str(c, "id")) ? 1 : 0);
        b.put("deep", str(c, "parent").isEmpty() ? 0 : 1);
        return b;
    }

    List<Object> chartList(Req req) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : charts.values()) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("x129Chartcode", str(c, "code"));
            b.put("x129Chartname", str(c, "name"));
            b.put("x129Subjectcode", str(c, "subjectCode"));
            b.put("x129Chartclasscode", str(c, "classCode"));
            b.put("x129Pic", "http://127.0.0.1/chart/" + str(c, "code") + ".png");
            b.put("x129Pic2", "http://127.0.0.1/chart/" + str(c, "code") + "-cover.png");
            b.put("x129SlidePic", "http://127.0.0.1/chart/" + str(c, "code") + "-slide.png");
            b.put("monthChartcode", c.has("monthCode") ? str(c, "monthCode") : str(c, "code"));
            b.put("infoList", ranking(str(c, "subjectCode"), viewer(req)));
            out.add(b);
        }
        return out;
    }

    /** The works of a match, ranked by votes, then likes, then plays. */
    List<Map<String, Object>> ranking(String subjectCode, String viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : visibleWorks(null)) if (subjectCode == null || subjectCode.isEmpty() || subjectCode.equals(str(w, "subjectCode"))) list.add(w);
        list.sort((a, b) -> {
            int d = count(ballots, str(b, "code")) - count(ballots, str(a, "code"));
            if (d == 0) d = count(likes, str(b, "code")) - count(likes, str(a, "code"));
            return d != 0 ? d : num(b, "plays") - num(a, "plays");
        });
        List<Map<String, Object>> out = new ArrayList<>();
        int top = 1;
        for (JsonObject w : list) {
            JsonObject a = users.get(str(w, "author"));
            String code = str(w, "code");
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("compositionCode", code);
            b.put("compositionTitle", str(w, "title"));
            b.put("compositionCover", "http://127.0.0.1/cover/" + code + ".png");
            b.put("author", str(w, "author"));
            b.put("nickName", str(a, "nickName"));
            b.put("photo", str(a, "photo"));
            b.put("ballotCount", count(ballots, code));
            b.put("thumbUpCount", count(likes, code));
            b.put("favoriteCount", count(favorites, code));
            b.put("playCount", num(w, "plays"));
            b.put("commentCount", commentCount(code));
            b.put("isThumbup", viewer != null && likes(viewer, code) ? 1 : 0);
            b.put("isAttention", viewer != null && follows(viewer, str(w, "author")) ? 1 : 0);
            b.put("isFavorite", viewer != null && collects(viewer, code) ? 1 : 0);
            b.put("subjectCode", str(w, "subjectCode"));
            b.put("top", top++);
            out.add(b);
        }
        return out;
    }

    List<Object> subjectList() {
        List<Object> out = new ArrayList<>();
        for (JsonObject s : subjects.values()) out.add(subject(s));
        return out;
    }

    Map<String, Object> subject(JsonObject s) {
        Map<String, Object> b = new LinkedHashMap<>();
        String code = str(s, "code");
        b.put("x042Subjectcode", code);
        b.put("x042Subjecttitle", str(s, "title"));
        b.put("x042SubjectTypeCode", str(s, "type"));
        b.put("x042Intro", str(s, "intro"));
        b.put("x042Fee", num(s, "fee"));
        b.put("x042Isneedfees", num(s, "fee") > 0 ? 1 : 0);
        b.put("x042Begintime", s.get("begin").getAsLong());
        b.put("x042Endtime", s.get("end").getAsLong());
        b.put("x042Pic", "http://127.0.0.1/match/" + code + ".png");
        b.put("x042Pic2", "http://127.0.0.1/match/" + code + "-2.png");
        b.put("x042Remark", "http://127.0.0.1/match/" + code + ".html");
        b.put("x042Isopen", 1);
        int n = 0;
        for (JsonObject w : works.values()) if (code.equals(str(w, "subjectCode"))) n++;
        b.put("compositionCount", n);
        int entered = 0;
        for (JsonObject e : enrolments) if (code.equals(str(e, "subjectCode"))) entered++;
        b.put("x042Count", entered);
        b.put("approveCount", entered);
        return b;
    }
}
