package com.teldelix.app.model.response;

/**
 * Reply whose data is a number (comment count, publish/privacy results).
 * Success is flag true with code 20000, as for {@link HttpResult}.
 */
public class IntResponse extends HttpResult<Integer> {
}
