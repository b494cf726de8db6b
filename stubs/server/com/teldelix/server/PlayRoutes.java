/*
 * The players' part of the server replacement: the VOD upload address that getUploadInfo hands
 * out (the upload stand-in puts the file there and the server keeps it), and the short clips that
 * addShortComposition makes of an uploaded video under one of the member's works.
 */
package com.teldelix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class PlayRoutes {

    static final String UPLOAD_PATH = "/vod/upload";

    static void register(StubServer s) {
        // The upload stand-in puts the file here, with the address and auth that getUploadInfo gave.
        s.route(UPLOAD_PATH, req -> {
            JsonObject v = s.videos.get(s.need(req, "videoId"));
            if (v == null) return StubServer.envelope(StubServer.FAILED, false, "no such upload", null);
            if (!StubServer.str(v, "uploadAuth").equals(req.params.get("uploadAuth"))) {
                return StubServer.envelope(StubServer.FAILED, false, "upload auth expired", null);
            }
            if (req.body == null || req.body.length == 0) return StubServer.envelope(StubServer.FAILED, false, "empty file", null);
            s.videoFiles.put(StubServer.str(v, "videoId"), req.body);
            v.addProperty("size", req.body.length);
            return StubServer.ok(null);
        });
        // An uploaded video, as the clip's download link names it.
        s.route("/vod/*", req -> {
            byte[] file = s.videoFiles.get(req.path.substring(req.path.lastIndexOf('/') + 1).replace(".mp4", ""));
            return file != null ? file : StubServer.envelope(StubServer.FAILED, false, "no such video", null);
        });
        // A short clip of an uploaded video, kept under the member's work it was cut from.
        s.route("/composition/addShortComposition", req -> {
            JsonObject me = s.member(req);
            JsonObject w = s.ownWork(me, req);
            JsonObject v = s.videos.get(s.need(req, "videoID"));
            if (v == null || !StubServer.str(v, "memberCode").equals(StubServer.str(me, "memberCode"))
                    || !s.videoFiles.containsKey(StubServer.str(v, "videoId"))) {
                return StubServer.envelope(StubServer.FAILED, false, "the video was not uploaded", null);
            }
            if (!w.has("shorts")) w.add("shorts", new JsonArray());
            JsonObject clip = new JsonObject();
            clip.addProperty("x066Dataid", s.code("SC"));
            clip.addProperty("x066Compositioncode", StubServer.str(w, "code"));
            clip.addProperty("videoId", StubServer.str(v, "videoId"));
            clip.addProperty("x066Coverpicture", req.params.getOrDefault("coverpicture", ""));
            clip.addProperty("x066DownloadLink", s.url() + "/vod/" + StubServer.str(v, "videoId") + ".mp4");
            clip.addProperty("x066Durationsecond", StubServer.parseInt(req.params.get("durationSecond"), 0));
            clip.addProperty("x066Size", s.videoFiles.get(StubServer.str(v, "videoId")).length);
            clip.addProperty("x066Ispublic", 1);
            clip.addProperty("x066Createtime", System.currentTimeMillis());
            w.getAsJsonArray("shorts").add(clip);
            return StubServer.ok(null);
        });
    }

    /** Upload info for a video: a fresh auth (the one before it no longer counts) and its address here. */
    static Map<String, Object> uploadInfo(StubServer s, JsonObject v) {
        v.addProperty("uploadAuth", UUID.randomUUID().toString().replace("-", ""));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("videoId", StubServer.str(v, "videoId"));
        info.put("requestId", UUID.randomUUID().toString());
        info.put("uploadAddress", s.url() + UPLOAD_PATH + "?videoId=" + StubServer.str(v, "videoId"));
        info.put("uploadAuth", StubServer.str(v, "uploadAuth"));
        return info;
    }

    /** The short clip with this data id under one of the member's works, or null. */
    static JsonObject ownClip(StubServer s, JsonObject me, String dataId) {
        for (JsonObject w : s.works.values()) {
            if (!w.has("shorts") || !StubServer.str(w, "author").equals(StubServer.str(me, "memberCode"))) continue;
            for (JsonElement e : w.getAsJsonArray("shorts")) {
                if (StubServer.str(e.getAsJsonObject(), "x066Dataid").equals(dataId)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A work's short clips as ShortVideoBean; others see only the public ones. */
    static List<Object> clips(JsonObject w, boolean own) {
        List<Object> out = new ArrayList<>();
        if (!w.has("shorts")) return out;
        for (JsonElement e : w.getAsJsonArray("shorts")) {
            JsonObject c = e.getAsJsonObject();
            if (own || StubServer.num(c, "x066Ispublic") == 1) out.add(c);
        }
        return out;
    }
}
