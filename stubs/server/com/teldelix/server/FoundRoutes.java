/*
 * Routes of the Found area on the server replacement: the cities the city picker lists
 * (/member/getAllCity) and the devices service (the host that the setting "teldelix.devices.url"
 * points at: /api/Index/entry, method mkapi.machineListByCity), which answers in the
 * OthersResult shape (code 0, message a string array, data {list}) with the devices of the city
 * code given, one page of 10 at a time. Cities and devices come from the "cities" and "devices"
 * keys of the data file.
 */
package com.teldelix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FoundRoutes {

    static final String DATA = "stubs/server/data.json";
    static final int DEVICES_PAGE = 10;

    static void register(StubServer s) {
        JsonObject data;
        try {
            data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<JsonObject> cities = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("cities")) cities.add(e.getAsJsonObject());
        List<JsonObject> devices = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("devices")) devices.add(e.getAsJsonObject());

        s.route("/member/getAllCity", req -> {
            s.member(req);
            List<Object> out = new ArrayList<>();
            for (JsonObject c : cities) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("x087_AreaCode", StubServer.str(c, "code"));
                b.put("x087_AreaName", StubServer.str(c, "name"));
                b.put("x087_Class", "2");
                b.put("x087_ParentAreaCode", StubServer.str(c, "province"));
                out.add(b);
            }
            return StubServer.ok(out);
        });

        s.route("/api/Index/entry", req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            if (!"mkapi.machineListByCity".equals(req.params.get("method"))) {
                m.put("code", 1);
                m.put("message", new String[]{"unknown method"});
                m.put("data", null);
                return m;
            }
            String city = req.params.getOrDefault("code", "");
            int page = Math.max(1, StubServer.parseInt(req.params.get("page"), 1));
            List<Object> inCity = new ArrayList<>();
            for (JsonObject d : devices) {
                if (!city.equals(StubServer.str(d, "cityCode"))) continue;
                Map<String, Object> b = new LinkedHashMap<>();
                for (String k : new String[]{"address", "address_detail", "address_type", "worktime"}) b.put(k, StubServer.str(d, k));
                b.put("latitude", d.get("latitude").getAsDouble());
                b.put("longitude", d.get("longitude").getAsDouble());
                inCity.add(b);
            }
            int from = Math.min(inCity.size(), (page - 1) * DEVICES_PAGE);
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("list", new ArrayList<>(inCity.subList(from, Math.min(inCity.size(), from + DEVICES_PAGE))));
            m.put("code", 0);
            m.put("message", new String[]{"success"});
            m.put("data", list);
            return m;
        });
    }
}
