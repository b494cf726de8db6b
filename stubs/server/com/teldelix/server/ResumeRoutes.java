/*
 * Server replacement, resume area: the members' resume documents (uploaded files, the WordBean
 * list of ResumeListActivity), the resumes made of a work and a document (ResumeBean, MyResumeBean),
 * their labels, and the interview invitations and views that enterprises leave on them
 * (InterviewBean, LookBean). Invitations and views come from the enterprise side, which the app
 * does not have: they start from the "videoResumes" of the data. Each document is served back
 * under its own path, /fileLoad/file/<recordCode>/<name>, which PreViewActivity downloads.
 * Documents are kept and served as UTF-8 text (the server writes text answers).
 */
package com.teldelix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ResumeRoutes {

    private ResumeRoutes() {
    }

    static void register(StubServer s) {
        seed(s);

        s.route("/fileLoad/uploadFile", req -> {
            String member = s.need(req, "memberCode");
            if (!s.users.containsKey(member)) return StubServer.envelope(StubServer.FAILED, false, "no such member", null);
            String name = s.need(req, "file");
            String lower = name.toLowerCase();
            if (!lower.contains(".doc") && !lower.contains(".pdf")) return StubServer.envelope(StubServer.FAILED, false, "only Word or PDF files", null);
            if (documents(s, member).size() >= 3) return StubServer.envelope(StubServer.FAILED, false, "three documents at most", null);
            JsonObject d = new JsonObject();
            d.addProperty("recordCode", s.code("F"));
            d.addProperty("memberCode", member);
            d.addProperty("fileName", name);
            d.addProperty("content", filePart(req.body));
            d.addProperty("time", System.currentTimeMillis());
            addDocument(s, d);
            return StubServer.ok(document(s, d));
        });
        s.route("/resume/managementResume", req -> {
            JsonObject me = s.member(req);
            List<Object> out = new ArrayList<>();
            for (JsonObject d : documents(s, StubServer.str(me, "memberCode"))) out.add(document(s, d));
            return StubServer.ok(out);
        });
        s.route("/resume/DeleteResume", req -> {
            JsonObject d = myDocument(s, s.member(req), s.need(req, "recordCode"));
            s.resumes.remove(d);
            return StubServer.ok("deleted");
        });
        s.route("/resume/rechristen", req -> {
            JsonObject d = myDocument(s, s.member(req), s.need(req, "recordCode"));
            String name = s.need(req, "rechristenName").trim();
            int dot = name.lastIndexOf('.');
            if ((dot < 0 ? name : name.substring(0, dot)).trim().isEmpty()) {
                return StubServer.envelope(StubServer.FAILED, false, "the name is empty", null);
            }
            d.addProperty("fileName", name);
            return StubServer.ok("renamed");
        });

        s.route("/resume/save", req -> {
            JsonObject me = s.member(req);
            String member = StubServer.str(me, "memberCode");
            JsonObject w = s.works.get(s.need(req, "compositionCode"));
            if (w == null || w.has("removed") || !StubServer.str(w, "author").equals(member)) {
                return StubServer.envelope(StubServer.FAILED, false, "not your work", null);
            }
            String path = s.need(req, "filePath");
            JsonObject doc = null;
            for (JsonObject d : documents(s, member)) if (path.endsWith(filePath(d))) doc = d;
            if (doc == null) return StubServer.envelope(StubServer.FAILED, false, "no such document", null);
            String label = s.need(req, "label");
            JsonObject r = new JsonObject();
            r.addProperty("resumeCode", s.code("R"));
            r.addProperty("memberCode", member);
            r.addProperty("compositionCode", StubServer.str(w, "code"));
            r.addProperty("recordCode", StubServer.str(doc, "recordCode"));
            r.addProperty("fileName", req.params.getOrDefault("fileName", StubServer.str(doc, "fileName")));
            r.addProperty("label", label);
            r.addProperty("time", System.currentTimeMillis());
            r.add("invites", new JsonArray());
            r.add("views", new JsonArray());
            s.videoResumes.add(r);
            return StubServer.ok("saved");
        });
        s.route("/resume/myResume", req -> {
            JsonObject me = s.member(req);
            List<JsonObject> mine = myResumes(s, StubServer.str(me, "memberCode"));
            int invites = 0;
            List<Object> beans = new ArrayList<>();
            for (JsonObject r : mine) {
                invites += r.getAsJsonArray("invites").size();
                beans.add(resume(s, r));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("inviteListCount", invites);
            data.put("ResumeList", s.page(req, beans));
            data.put("resumesCount", mine.size());
            return StubServer.ok(data);
        });
        s.route("/resume/DeleteVideoResume", req -> {
            s.videoResumes.remove(myResume(s, s.member(req), s.need(req, "resumeCode")));
            return StubServer.ok("deleted");
        });
        s.route("/resume/alterLabel", req -> {
            JsonObject r = myResume(s, s.member(req), s.need(req, "resumeCode"));
            r.addProperty("label", req.params.getOrDefault("labelName", ""));
            return StubServer.ok("label changed");
        });
        // an empty resumeCode asks for the invitations of all the member's resumes
        s.route("/resume/interviewInvite", req -> {
            JsonObject me = s.member(req);
            String code = req.params.getOrDefault("resumeCode", "");
            List<JsonObject> from = code.isEmpty() ? myResumes(s, StubServer.str(me, "memberCode"))
                    : java.util.Collections.singletonList(myResume(s, me, code));
            List<Object> out = new ArrayList<>();
            for (JsonObject r : from) {
                for (JsonElement e : r.getAsJsonArray("invites")) {
                    JsonObject i = e.getAsJsonObject();
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("x116Dataid", StubServer.str(i, "code"));
                    b.put("x116Begintime", i.get("begin").getAsLong());
                    b.put("x116Endtime", i.get("end").getAsLong());
                    b.put("x116Fee", i.get("fee").getAsDouble());
                    b.put("x116Invitecode", StubServer.str(i, "inviteCode"));
                    b.put("x116Membercode", StubServer.str(r, "memberCode"));
                    b.put("x116Partnercode", StubServer.str(i, "partner"));
                    b.put("x116Remark", StubServer.str(i, "remark"));
                    b.put("x116Resumecode", StubServer.str(r, "resumeCode"));
                    b.put("x116Studiocode", StubServer.str(i, "studio"));
                    out.add(b);
                }
            }
            return StubServer.ok(s.page(req, out));
        });
        s.route("/resume/browseResume", req -> {
            JsonObject r = myResume(s, s.member(req), s.need(req, "resumeCode"));
            List<Object> out = new ArrayList<>();
            for (JsonElement e : r.getAsJsonArray("views")) {
                JsonObject v = e.getAsJsonObject();
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("x113Dataid", StubServer.str(v, "code"));
                b.put("x113Enterprisemembercode", StubServer.str(v, "enterprise"));
                b.put("x113Remark", StubServer.str(v, "remark"));
                b.put("x113Resumecode", StubServer.str(r, "resumeCode"));
                b.put("x113Time", v.get("time").getAsLong());
                out.add(b);
            }
            return StubServer.ok(out);
        });
    }

    /** The data's documents ("resumeDocuments") and resumes ("videoResumes"). */
    static void seed(StubServer s) {
        if (s.data.has("resumeDocuments")) {
            for (JsonElement e : s.data.getAsJsonArray("resumeDocuments")) addDocument(s, e.getAsJsonObject().deepCopy());
        }
        if (s.data.has("videoResumes")) {
            for (JsonElement e : s.data.getAsJsonArray("videoResumes")) s.videoResumes.add(e.getAsJsonObject().deepCopy());
        }
    }

    static void addDocument(StubServer s, JsonObject d) {
        d.addProperty("path", "/fileLoad/file/" + StubServer.str(d, "recordCode") + "/"
                + StubServer.str(d, "fileName").replaceAll("[^A-Za-z0-9._-]", "_"));
        s.resumes.add(d);
        s.route(filePath(d), req -> {
            if (!s.resumes.contains(d)) return StubServer.envelope(StubServer.FAILED, false, "no such file", null);
            return StubServer.str(d, "content");
        });
    }

    /** Where a document is served; it keeps the name it was uploaded with. */
    static String filePath(JsonObject d) {
        return StubServer.str(d, "path");
    }

    static List<JsonObject> documents(StubServer s, String member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.resumes) if (StubServer.str(d, "memberCode").equals(member)) out.add(d);
        return out;
    }

    static JsonObject myDocument(StubServer s, JsonObject me, String recordCode) {
        for (JsonObject d : documents(s, StubServer.str(me, "memberCode"))) if (StubServer.str(d, "recordCode").equals(recordCode)) return d;
        throw new StubServer.Failure(StubServer.FAILED, "no such document");
    }

    static List<JsonObject> myResumes(StubServer s, String member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.videoResumes) if (StubServer.str(r, "memberCode").equals(member)) out.add(r);
        return out;
    }

    static JsonObject myResume(StubServer s, JsonObject me, String resumeCode) {
        for (JsonObject r : myResumes(s, StubServer.str(me, "memberCode"))) if (StubServer.str(r, "resumeCode").equals(resumeCode)) return r;
        throw new StubServer.Failure(StubServer.FAILED, "no such resume");
    }

    /** A document as WordBean; its path is where this server serves it. */
    static Map<String, Object> document(StubServer s, JsonObject d) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("x119Recordcode", StubServer.str(d, "recordCode"));
        b.put("x119Membercode", StubServer.str(d, "memberCode"));
        b.put("x119Filename", StubServer.str(d, "fileName"));
        b.put("x119Filepath", s.url() + filePath(d));
        b.put("x119Uploadtime", d.get("time").getAsLong());
        b.put("x119Isdelete", 0);
        return b;
    }

    /** A resume as ResumeBean. */
    static Map<String, Object> resume(StubServer s, JsonObject r) {
        JsonObject u = s.users.get(StubServer.str(r, "memberCode"));
        JsonObject doc = null;
        for (JsonObject d : s.resumes) if (StubServer.str(d, "recordCode").equals(StubServer.str(r, "recordCode"))) doc = d;
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("x108Resumecode", StubServer.str(r, "resumeCode"));
        b.put("x108Membercode", StubServer.str(r, "memberCode"));
        b.put("x108Name", StubServer.str(u, "nickName"));
        b.put("x108Mobile", StubServer.str(u, "mobile"));
        b.put("x108Browsecount", r.getAsJsonArray("views").size());
        b.put("interviewCount", r.getAsJsonArray("invites").size());
        b.put("x108Compositioncode", StubServer.str(r, "compositionCode"));
        b.put("x108Cvshowfilename", StubServer.str(r, "fileName"));
        b.put("x108Cvfilename", doc == null ? StubServer.str(r, "fileName") : StubServer.str(doc, "fileName"));
        b.put("x108Cvfilepath", doc == null ? "" : s.url() + filePath(doc));
        b.put("x108Jointime", r.get("time").getAsLong());
        b.put("x108Remark", StubServer.str(r, "label"));
        b.put("coverPicture", "http://127.0.0.1/cover/" + StubServer.str(r, "compositionCode") + ".png");
        b.put("photo", StubServer.str(u, "photo"));
        return b;
    }

    /** The content of the multipart part named "file", as UTF-8 text. */
    static String filePart(byte[] body) {
        return new String(StubServer.filePart(body), StandardCharsets.UTF_8);
    }
}
