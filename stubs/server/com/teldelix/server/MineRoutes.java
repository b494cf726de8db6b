/*
 * The Mine area of the server replacement: works that the system made public and the member's
 * choice about them, points and their history, coupons bought with
 * points, custom backgrounds, and the WeChat third-party scan of the brand site (MineFragment).
 *
 * Rules of points (kept simple): a member's balance is the "points" of data.json, plus 10 for
 * each short clip under the member's works (PlayRoutes keeps them, /composition/addShortComposition),
 * minus what exchanges spent. An exchange spends the points of the first ticket class of data.json
 * (100) and gives one coupon of that class. The history lists the clips and the exchanges.
 * Backgrounds: a saved background waits for review ("Wait"); a reviewer may set "Pass" or "Back".
 */
package com.teldelix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MineRoutes {

    static final int CLIP_POINTS = 10;

    private MineRoutes() {
    }

    static void register(StubServer s) {
        // ---- works that the system made public: keep them public, or make them private
        s.route("/my/setPrivacy", req -> {
            JsonObject me = s.member(req);
            int n = 0;
            for (JsonObject w : systemPublished(s, me)) {
                w.addProperty("private", true);
                w.remove("systemPublished");
                n++;
            }
            return StubServer.envelope(StubServer.OK, true, n + " works set private", n);
        });
        s.route("/my/continuePublic", req -> {
            JsonObject me = s.member(req);
            int n = 0;
            for (JsonObject w : systemPublished(s, me)) {
                w.remove("systemPublished");
                n++;
            }
            return StubServer.envelope(StubServer.OK, true, n + " works stay public", n);
        });

        // ---- points
        s.route("/purse/integral", req -> {
            JsonObject me = s.member(req);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("integral", String.format("%d.00", balance(s, me)));
            return StubServer.ok(data);
        });
        s.route("/purse/integralHistory", req -> {
            JsonObject me = s.member(req);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject p : s.pointHistory) if (StubServer.str(p, "p13Oper").equals(StubServer.str(me, "memberCode"))) mine.add(p);
            for (JsonObject w : s.works.values()) {
                if (!StubServer.str(w, "author").equals(StubServer.str(me, "memberCode"))) continue;
                for (Object o : PlayRoutes.clips(w, true)) {
                    JsonObject c = (JsonObject) o;
                    JsonObject p = new JsonObject();
                    p.addProperty("p13Dataid", StubServer.str(c, "x066Dataid"));
                    p.addProperty("p13Oper", StubServer.str(me, "memberCode"));
                    p.addProperty("p13Sum", CLIP_POINTS);
                    p.addProperty("p13Note", "clip added to " + StubServer.str(w, "title"));
                    p.addProperty("p13Time", c.has("x066Createtime") ? c.get("x066Createtime").getAsLong() : 0L);
                    mine.add(p);
                }
            }
            mine.sort((a, b) -> Long.compare(b.get("p13Time").getAsLong(), a.get("p13Time").getAsLong()));
            return StubServer.ok(s.page(req, mine));
        });
        s.route("/purse/pointToCoupon", req -> {
            JsonObject me = s.member(req);
            if (s.ticketClasses.isEmpty()) return StubServer.envelope(StubServer.FAILED, false, "no coupon to exchange for", null);
            JsonObject t = s.ticketClasses.get(0);
            int price = StubServer.num(t, "points");
            if (balance(s, me) < price) return StubServer.envelope(StubServer.FAILED, false, "not enough points", null);
            addPoints(s, me, -price, "exchanged for " + StubServer.str(t, "name"));
            long now = System.currentTimeMillis();
            JsonObject c = new JsonObject();
            c.addProperty("ticketNo", s.code("TK"));
            c.addProperty("owner", StubServer.str(me, "memberCode"));
            c.addProperty("ticketClassCode", StubServer.str(t, "code"));
            c.addProperty("ticketClassName", StubServer.str(t, "name"));
            c.addProperty("agio", StubServer.num(t, "price"));
            c.addProperty("publishTime", now);
            c.addProperty("beginTime", now);
            c.addProperty("endTime", now + 30L * 24 * 3600 * 1000);
            c.addProperty("ticketStatus", "00"); // not used, as the coupon routes keep it
            c.addProperty("source", "points");
            s.coupons.add(c);
            return StubServer.ok(null);
        });

        // ---- custom backgrounds
        s.route("/my/background", req -> {
            JsonObject me = s.member(req);
            List<Object> out = new ArrayList<>();
            for (JsonObject b : s.backgrounds) {
                if (!StubServer.str(b, "memberCode").equals(StubServer.str(me, "memberCode"))) continue;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("x139Dataid", StubServer.str(b, "id"));
                bean.put("x139Membercode", StubServer.str(b, "memberCode"));
                bean.put("x139Filename", StubServer.str(b, "fileName"));
                bean.put("x139Fileurl", StubServer.str(b, "fileUrl"));
                bean.put("coverURL", "http://127.0.0.1/background/" + StubServer.str(b, "fileUrl") + ".png");
                bean.put("x139Auditstatuscode", StubServer.str(b, "status"));
                bean.put("x139Auditinfo", StubServer.str(b, "reason"));
                bean.put("x139Uploadtime", b.get("time").getAsLong());
                out.add(bean);
            }
            return StubServer.ok(s.page(req, out));
        });
        s.route("/my/saveBackground", req -> {
            JsonObject me = s.member(req);
            JsonObject b = new JsonObject();
            b.addProperty("id", s.code("BG"));
            b.addProperty("memberCode", StubServer.str(me, "memberCode"));
            b.addProperty("fileName", req.params.getOrDefault("fileName", ""));
            b.addProperty("fileUrl", s.need(req, "fileUrl"));
            b.addProperty("status", "Wait");
            b.addProperty("time", System.currentTimeMillis());
            s.backgrounds.add(b);
            return StubServer.ok(null);
        });

        // ---- the video file of a work, as its download link names it (no real video here: a few bytes)
        s.route("/fileLoad/video", req -> "video " + s.need(req, "name"));

        // ---- the brand site's WeChat third-party scan (MineFragment, setting teldelix.brandsite.scan.url)
        s.route("/brandsite/thirdapi/wxthirdscan", req -> {
            String unionid = req.params.getOrDefault("unionid", "");
            JsonObject found = null;
            for (JsonObject u : s.users.values()) {
                if (unionid.equals(StubServer.str(u, "unionid")) || unionid.equals("appuser_" + StubServer.str(u, "mobile"))) found = u;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            if (found == null || !req.params.getOrDefault("eventKey", "").contains("weixin.qq.com")) {
                out.put("errcode", 40003);
                out.put("errmsg", "unknown user or code");
                return out;
            }
            JsonArray scans = found.has("scans") ? found.getAsJsonArray("scans") : new JsonArray();
            scans.add(req.params.get("eventKey"));
            found.add("scans", scans);
            out.put("errcode", 0);
            out.put("errmsg", "ok");
            return out;
        });
    }

    /** State set up by a test: one member follows another, as if done on another phone. */
    public static void follow(StubServer s, String member, String other) {
        StubServer.set(s.follows, member).add(other);
    }

    /** State set up by a test: a member likes a work, as if done on another screen. */
    public static void like(StubServer s, String member, String work) {
        StubServer.set(s.likes, member).add(work);
    }

    /** State set up by a test: a member collects a work, as if done on another screen. */
    public static void collect(StubServer s, String member, String work) {
        StubServer.set(s.favorites, member).add(work);
    }

    /** State set up by a test: a saved background of a member, reviewed or not ("Wait", "Pass", "Back"). */
    public static void background(StubServer s, String member, String fileUrl, String status, String reason) {
        JsonObject b = new JsonObject();
        b.addProperty("id", s.code("BG"));
        b.addProperty("memberCode", member);
        b.addProperty("fileName", fileUrl);
        b.addProperty("fileUrl", fileUrl);
        b.addProperty("status", status);
        b.addProperty("reason", reason);
        b.addProperty("time", System.currentTimeMillis());
        s.backgrounds.add(b);
    }

    /** The saved backgrounds of a member. */
    public static List<JsonObject> backgrounds(StubServer s, String member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : s.backgrounds) if (StubServer.str(b, "memberCode").equals(member)) out.add(b);
        return out;
    }

    static List<JsonObject> systemPublished(StubServer s, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : s.works.values()) {
            if (StubServer.str(w, "author").equals(StubServer.str(me, "memberCode")) && w.has("systemPublished") && !w.has("removed")) out.add(w);
        }
        return out;
    }

    /** The balance: the points kept on the member (seed minus spent) and 10 for each clip of theirs. */
    static int balance(StubServer s, JsonObject member) {
        int clips = 0;
        for (JsonObject w : s.works.values()) {
            if (StubServer.str(w, "author").equals(StubServer.str(member, "memberCode"))) clips += PlayRoutes.clips(w, true).size();
        }
        return StubServer.num(member, "points") + CLIP_POINTS * clips;
    }

    static void addPoints(StubServer s, JsonObject member, int sum, String note) {
        int before = balance(s, member);
        member.addProperty("points", StubServer.num(member, "points") + sum);
        JsonObject p = new JsonObject();
        p.addProperty("p13Dataid", s.code("PT"));
        p.addProperty("p13Oper", StubServer.str(member, "memberCode"));
        p.addProperty("p13Beforebalance", before);
        p.addProperty("p13Afterbalance", before + sum);
        p.addProperty("p13Sum", sum);
        p.addProperty("p13Note", note);
        p.addProperty("p13Time", System.currentTimeMillis());
        s.pointHistory.add(p);
    }

    /** A work as MyWorksBean (the lists of Mine: own works, liked, collected), with its clips. */
    static Map<String, Object> myWork(StubServer s, JsonObject w, String viewer) {
        String code = StubServer.str(w, "code");
        String author = StubServer.str(w, "author");
        JsonObject a = s.users.get(author);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("x010Compositioncode", code);
        b.put("x010Title", StubServer.str(w, "title"));
        b.put("x010Author", author);
        b.put("x010AuthorNickName", a == null ? "" : StubServer.str(a, "nickName"));
        b.put("x010Photo", a == null ? "" : StubServer.str(a, "photo"));
        b.put("x010Compositionclasscode", StubServer.str(w, "classCode"));
        b.put("x010Subjectcode", StubServer.str(w, "subjectCode"));
        b.put("x010Coverpicture", "http://127.0.0.1/cover/" + code + ".png");
        b.put("x010Fileurl", "http://127.0.0.1/video/" + code + ".mp4");
        b.put("x010downloadLink", s.url() + "/fileLoad/video?name=" + code + ".mp4");
        b.put("x010Createtime", w.get("time").getAsLong());
        b.put("x010Durationsecond", seconds(StubServer.str(w, "duration")));
        b.put("x010Playcount", StubServer.num(w, "plays"));
        b.put("x010Thumbupcount", s.count(s.likes, code));
        b.put("x010Commentcount", s.commentCount(code));
        b.put("x010Sharecount", String.valueOf(StubServer.num(w, "shares")));
        b.put("x010Ispublic", w.has("private") && w.get("private").getAsBoolean() ? 0 : 1);
        b.put("isdz", viewer != null && s.likes(viewer, code) ? 1 : 0);
        List<Object> clips = PlayRoutes.clips(w, author.equals(viewer)); // the clips that PlayRoutes keeps
        b.put("shortCompositionList", clips);
        b.put("allList", clips);
        return b;
    }

    static int seconds(String mmss) {
        String[] p = mmss.split(":");
        return p.length == 2 ? StubServer.parseInt(p[0], 0) * 60 + StubServer.parseInt(p[1], 0) : StubServer.parseInt(mmss, 0);
    }
}
