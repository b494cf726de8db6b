/*
 * Server replacement, settings area: the profile fields that EditInfoActivity (through
 * SettingPresenter) changes besides nickname, signature and avatar (those are in StubServer):
 * sex, birthday and area of the signed-in member. MineFragment reads them back through
 * /my/myAndToWho (StubServer.userInfo). Also the APK file of an upgrade that About's check offers
 * (/apk/NAME, a placeholder named for its file: no app is built here).
 */
package com.teldelix.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

final class SettingRoutes {

    private SettingRoutes() {
    }

    static void register(StubServer s) {
        // the documents that the settings screen shows (setting teldelix.appdocs.url) are AccountRoutes' pages
        // the upgrade's APK (the Bugly stand-in's setting teldelix.upgrade.apkUrl), as the dialog's confirm downloads it
        s.route("/apk/*", req -> "APK " + req.path.substring(req.path.lastIndexOf('/') + 1));
        // sex: "1" men, "2" woman (the order of R.array.sex_options, sent as index + 1)
        s.route("/member/updateSex", req -> {
            JsonObject me = s.member(req);
            String sex = s.need(req, "sex");
            if (!sex.equals("1") && !sex.equals("2")) return StubServer.envelope(StubServer.FAILED, false, "unknown sex", null);
            me.addProperty("sex", sex);
            return StubServer.ok("sex changed");
        });
        // birthDate as the picker writes it, unpadded: "1990-5-3"; kept as the day's start in ms
        s.route("/member/updateBirthDate", req -> {
            JsonObject me = s.member(req);
            LocalDate day;
            try {
                day = LocalDate.parse(s.need(req, "birthDate"), DateTimeFormatter.ofPattern("y-M-d"));
            } catch (DateTimeParseException e) {
                return StubServer.envelope(StubServer.FAILED, false, "not a date", null);
            }
            if (day.isAfter(LocalDate.now())) return StubServer.envelope(StubServer.FAILED, false, "a birthday in the future", null);
            me.addProperty("birthDate", day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            return StubServer.ok("birthday changed");
        });
        // province and city are the picker's area ids; the names come from the "areas" table of
        // the data (the same ids as the app's city list), else the ids stand as the names; a city named
        // as its province begins (a municipality) is named once, as the area picker shows it
        s.route("/member/updateArea", req -> {
            JsonObject me = s.member(req);
            String province = s.need(req, "province");
            String city = s.need(req, "city");
            me.addProperty("provinceCode", province);
            me.addProperty("cityCode", city);
            String p = areaName(s, province);
            String c = areaName(s, city);
            me.addProperty("area", p.length() > 1 && p.substring(0, 2).equals(c) ? p : p + " " + c);
            return StubServer.ok("area changed");
        });
    }

    static String areaName(StubServer s, String id) {
        JsonObject areas = s.data.has("areas") ? s.data.getAsJsonObject("areas") : new JsonObject();
        return areas.has(id) ? areas.get(id).getAsString() : id;
    }

    /** Whole years from a birthday (ms) to today. */
    static int age(long birthDate) {
        LocalDate born = java.time.Instant.ofEpochMilli(birthDate).atZone(ZoneId.systemDefault()).toLocalDate();
        return java.time.Period.between(born, LocalDate.now()).getYears();
    }
}
