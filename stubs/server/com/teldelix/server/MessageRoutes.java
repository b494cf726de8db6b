/*
 * Messages and contacts: the messages that other members' actions leave for a member
 * (StubServer.message: likes "dz_01", follows "gz_01", comments "pl_01" and replies "pl_02"), their
 * unread counts, the lists (a list that is fetched is read), the members among the phone's
 * contacts (/my/getAddressList) and following them all (/member/allAttention).
 */
package com.teldelix.server;

import static com.teldelix.server.StubServer.envelope;
import static com.teldelix.server.StubServer.ok;
import static com.teldelix.server.StubServer.set;
import static com.teldelix.server.StubServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public class MessageRoutes {

    static final List<String> COMMENTS = Arrays.asList("pl_01", "pl_02");
    static final List<String> LIKES = Arrays.asList("dz_01");
    static final List<String> FANS = Arrays.asList("gz_01");

    static void register(StubServer s) {
        s.route("/message/getClassifyCount", req -> {
            String me = str(s.member(req), "memberCode");
            Map<String, Object> data = new LinkedHashMap<>();
            int comments = unread(s, me, COMMENTS), likes = unread(s, me, LIKES), fans = unread(s, me, FANS);
            data.put("CommentMessages", comments);
            data.put("ThumbupMessages", likes);
            data.put("FansMessages", fans);
            data.put("SumCount", comments + likes + fans);
            return ok(data);
        });
        s.route("/message/getCommentMessages", req -> read(s, req, COMMENTS, "x096", (m, b) -> {
            b.put("x096Dataid", str(m, "id"));
            b.put("x096Commentid", str(m, "id"));
            b.put("x096Commentcontent", str(m, "text"));
            b.put("x096Compositioncode", str(m, "work"));
            b.put("x096Coverpicture", "http://127.0.0.1/cover/" + str(m, "work") + ".png");
            b.put("x096Membercode", str(m, "to"));
        }));
        s.route("/message/getThumbupMessages", req -> read(s, req, LIKES, "x095", (m, b) -> {
            b.put("x095Dataid", str(m, "id"));
            b.put("x095Compositioncode", str(m, "work"));
            b.put("x095Coverpicture", "http://127.0.0.1/cover/" + str(m, "work") + ".png");
            b.put("x095Membercode", str(m, "to"));
        }));
        s.route("/message/getFansMessages", req -> read(s, req, FANS, "x094", (m, b) -> {
            b.put("x094Messageid", str(m, "id"));
            b.put("x001Membercode", str(m, "to"));
            b.put("x094Ishxgz", s.follows(str(m, "to"), str(m, "from")) ? 1 : 0);
        }));

        s.route("/my/getAddressList", req -> {
            JsonObject me = s.member(req);
            List<Object> found = new ArrayList<>();
            if (req.json != null && req.json.has("addressList") && req.json.get("addressList").isJsonArray()) {
                for (JsonElement e : req.json.getAsJsonArray("addressList")) {
                    JsonObject entry = e.getAsJsonObject();
                    JsonObject u = s.userByMobile(str(entry, "phone"));
                    if (u == null || u == me) continue;
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("membercode", str(u, "memberCode"));
                    b.put("nickname", str(u, "nickName"));
                    b.put("photo", str(u, "photo"));
                    b.put("phoneName", str(entry, "name"));
                    b.put("ishxgz", s.follows(str(me, "memberCode"), str(u, "memberCode")) ? 1 : 0);
                    found.add(b);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("memberListCount", found.size());
            data.put("memberList", found);
            return ok(data);
        });
        s.route("/member/allAttention", req -> {
            JsonObject me = s.member(req);
            String code = str(me, "memberCode");
            if (req.json == null || !req.json.has("toWhoList") || !req.json.get("toWhoList").isJsonArray()) {
                return envelope(StubServer.FAILED, false, "toWhoList missing", null);
            }
            for (JsonElement e : req.json.getAsJsonArray("toWhoList")) {
                String other = e.getAsString();
                if (!s.users.containsKey(other) || other.equals(code)) continue;
                if (set(s.follows, code).add(other)) s.message("gz_01", other, code, null, null);
            }
            return ok(null);
        });
    }

    /** The messages the server holds: id, type, to, from, work, text, time, read. */
    public static List<JsonObject> messages(StubServer s) {
        return s.messages;
    }

    static int unread(StubServer s, String me, List<String> types) {
        int n = 0;
        for (JsonObject m : s.messages) if (str(m, "to").equals(me) && types.contains(str(m, "type")) && !m.get("read").getAsBoolean()) n++;
        return n;
    }

    /**
     * A page of my messages of these types, newest first, as they were; then they are read. Each
     * model names the sender, the time and the read flag under its own prefix; fields adds the rest.
     */
    static Object read(StubServer s, StubServer.Req req, List<String> types, String prefix, BiConsumer<JsonObject, Map<String, Object>> fields) {
        String me = str(s.member(req), "memberCode");
        List<JsonObject> mine = new ArrayList<>();
        for (int i = s.messages.size() - 1; i >= 0; i--) {
            JsonObject m = s.messages.get(i);
            if (str(m, "to").equals(me) && types.contains(str(m, "type"))) mine.add(m);
        }
        List<Object> out = new ArrayList<>();
        List<JsonObject> page = s.page(req, mine);
        for (JsonObject m : page) {
            JsonObject from = s.users.getOrDefault(str(m, "from"), new JsonObject());
            Map<String, Object> b = new LinkedHashMap<>();
            fields.accept(m, b);
            b.put(prefix + "Frommember", str(m, "from"));
            b.put(prefix + "Fromneme", str(from, "nickName"));
            b.put(prefix + "Fromphoto", str(from, "photo"));
            b.put(prefix + "Fromtime", m.get("time").getAsLong());
            b.put(prefix + "Isread", m.get("read").getAsBoolean() ? 1 : 0);
            b.put(prefix + "Issend", 1);
            out.add(b);
        }
        for (JsonObject m : page) m.addProperty("read", true);
        return ok(out);
    }
}
