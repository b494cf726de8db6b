package com.teldelix.app.message;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.CryptoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Another member acting on the server from their own phone: signed calls as the app makes them. */
class OtherMember {

    private final String server;
    final String memberCode;
    private final String token;

    OtherMember(String server, String phone, String password) throws IOException {
        this.server = server;
        Map<String, String> p = new HashMap<>();
        p.put("phone", phone);
        // The password is sent encoded, as the app sends it.
        p.put("password", CryptoUtils.encode(password));
        JsonObject data = post("/login/loginByPhone", p).getAsJsonObject("data");
        memberCode = data.get("memberCode").getAsString();
        token = data.get("token").getAsString();
    }

    /** A signed call of this member: key, value, key, value ... */
    JsonObject call(String path, String... kv) throws IOException {
        Map<String, String> p = new HashMap<>();
        p.put("memberCode", memberCode);
        p.put("token", token);
        // Arguments go in key, value pairs; an odd count throws, and a repeated memberCode or
        // token key overwrites the member's own.
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        JsonObject r = post(path, p);
        // Any other code is a refusal, raised with the whole reply.
        if (r.get("code").getAsInt() != 20000) throw new IOException(path + ": " + r);
        return r;
    }

    private JsonObject post(String path, Map<String, String> params) throws IOException {
        // The sign covers all the other parameters and is not part of what it signs.
        StringBuilder body = new StringBuilder("sign=" + AppUtils.signStringParams(params));
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Only values are URL-encoded; keys are sent as they are.
            body.append('&').append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException here for an error status.
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
