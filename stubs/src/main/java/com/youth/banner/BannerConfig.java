/* Stand-in for Banner 1.4.x (com.youth.banner:banner, not served in the 1.x API): style and gravity constants. */
package com.youth.banner;

/**
 * Holds only two of the library's constants; styles such as CIRCLE_INDICATOR are absent.
 */
public class BannerConfig {
    /** Banner style: no indicator (the only style this stand-in draws). */
    public static final int NOT_INDICATOR = 0;
    /** Indicator gravity. */
    public static final int CENTER = 6;
}
