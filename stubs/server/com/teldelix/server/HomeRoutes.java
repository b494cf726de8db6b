/*
 * Routes of the Home tab that StubServer does not hold: the two kinds of scanned QR code
 * (HomeFragment posts a WeChat scan event to the host of "teldelix.wxthirdscan.url", and a
 * vendor's QR URL, whose host is checked against "teldelix.wxscan.domain", is posted to itself)
 * and the video files the feed downloads (playURL, fetched raw by ApiClient.downloadFile).
 */
package com.teldelix.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class HomeRoutes {

    /** The scan events each server received, in order. */
    private static final Map<StubServer, List<JsonObject>> SCANS = Collections.synchronizedMap(new WeakHashMap<>());

    public static List<JsonObject> scans(StubServer s) {
        return SCANS.computeIfAbsent(s, k -> new ArrayList<>());
    }

    /** Whether a member liked a comment. */
    public static boolean likesComment(StubServer s, String member, String commentId) {
        return s.commentLikes.contains(member + "/" + commentId);
    }

    static void register(StubServer s) {
        // WeChat's third-party scan callback: a JSON event; the answer is WeChat's {errcode, errmsg}.
        s.route("/thirdapi/wxthirdscan", req -> {
            String unionid = req.params.get("unionid");
            String key = req.params.get("eventKey");
            if (unionid == null || unionid.isEmpty() || key == null || key.isEmpty() || !"event".equals(req.params.get("msgType"))) {
                return "{\"errcode\":40003,\"errmsg\":\"invalid scan event\"}";
            }
            scans(s).add(scan(req));
            return "{\"errcode\":0,\"errmsg\":\"ok\"}";
        });
        // A vendor's QR code: the scanned URL itself takes the event, answering an OthersResult.
        s.route("/wxscan", req -> {
            if (!s.users.containsKey(req.params.getOrDefault("memberCode", ""))) {
                Map<String, Object> m = StubServer.others(null);
                m.put("code", 1);
                m.put("message", "no such member");
                return m;
            }
            JsonObject scan = scan(req);
            scan.addProperty("memberCode", req.params.get("memberCode"));
            scans(s).add(scan);
            Map<String, Object> m = StubServer.others(scan);
            m.put("message", "scan of " + req.params.getOrDefault("scene", "") + " received");
            return m;
        });
        // The video of a work, as the feed's download saves it.
        s.route("/video/*", req -> {
            String name = req.path.substring(req.path.lastIndexOf('/') + 1);
            JsonObject w = s.works.get(name.replace(".mp4", ""));
            if (w == null || w.has("removed")) throw new StubServer.Failure(StubServer.FAILED, "no such video");
            return video(s, StubServer.str(w, "code"));
        });
    }

    /** A work's video file: a few hundred KB, as a short dance clip is, of its code and title. */
    public static String video(StubServer s, String code) {
        // The body is repeated text, not MP4 data. The download sees a clip-sized file of some
        // hundreds of KB, but a player given it could not decode it.
        return ("video " + code + ": " + StubServer.str(s.works.get(code), "title") + "\n").repeat(10000);
    }

    static JsonObject scan(StubServer.Req req) {
        JsonObject scan = new JsonObject();
        for (String k : new String[]{"unionid", "nickName", "eventKey", "event", "scene"}) {
            if (req.params.containsKey(k)) scan.addProperty(k, req.params.get(k));
        }
        return scan;
    }
}
