/*
 * Gives each thread its own lazily created SimpleDateFormat for the yyyy-MM-dd pattern.
 */
package com.teldelix.app.util;

import java.text.SimpleDateFormat;

final class DateFormatHolder extends ThreadLocal<SimpleDateFormat> {
    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
