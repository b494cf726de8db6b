/*
 * Converts any list into a Gson JsonArray by serializing it to a JSON string with a new Gson and
 * parsing that string back.
 */
package com.teldelix.app.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.List;

public class GsonUtils {

    public static JsonArray toJsonArray(List<?> list) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(list);
        JsonParser parser = new JsonParser();
        return parser.parse(jsonStr).getAsJsonArray();
    }

}
