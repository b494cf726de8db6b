package com.teldelix.app.model.response;

import java.util.List;

/**
 * Reply whose data is an array of strings (hot search words, uploaded image URLs).
 * Success is flag true with code 20000, as for {@link HttpResult}.
 */
public class StringArrayResponse extends HttpResult<List<String>> {
}
