package com.teldelix.app.model.response;

/**
 * Reply of the server's action calls (like, follow, report, save ...), whose data is a short text (shown or logged by the callers).
 * Success is flag true with code 20000, as for {@link HttpResult}.
 */
public class GeneralResponse extends HttpResult<String> {
}
