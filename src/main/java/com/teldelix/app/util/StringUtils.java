package com.teldelix.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text checks (empty, mobile number, password, ID card) and number formatting for counts.
 */
public class StringUtils {

    /** Mainland China mobile number: 11 digits, starting 13x-19x. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Password: 6 to 16 letters or digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    /** Resident ID card: 15 digits (old form) or 17 digits and a check character. */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isMobile(String mobile) {
        // The number is trimmed before matching, so surrounding spaces are accepted.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isMobileNumber(String mobile) {
        return isMobile(mobile);
    }

    public static boolean isValidMobile(String mobile) {
        return isMobile(mobile);
    }

    public static boolean isValidPassword(String password) {
        // The password is not trimmed, so a leading or trailing space makes it invalid.
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * Checks the form of a resident ID card number; an 18-character number must also carry the
     * right check character.
     */
    public static boolean isIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim();
        if (!ID_CARD.matcher(id).matches()) {
            return false;
        }
        // The 15-digit form has no check character, so matching the pattern is enough.
        if (id.length() == 15) {
            return true;
        }
        // This is a weighted sum of the first 17 digits. sum % 11 indexes ID_CHECK_CODES; e.g. a
        // remainder of 2 requires 'X' or 'x' as the 18th character.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * A count for display: as it is below 10000, otherwise in units of ten thousand with at most
     * one decimal, rounded down ("w"): 9999 -> "9999", 10000 -> "1w", 12345 -> "1.2w".
     */
    public static String formatCount(long count) {
        // Negative counts always take this branch and are printed as they are.
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal tenThousands = BigDecimal.valueOf(count)
                .divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN)
                .stripTrailingZeros();
        return tenThousands.toPlainString() + "w";
    }

    /** Same display form as {@link #formatCount(long)}. */
    public static String formatNumber(long number) {
        return formatCount(number);
    }

    /** value with exactly the given number of decimals, e.g. formatFloat(1, 2.345f) -> "2.3". */
    public static String formatFloat(int decimals, float value) {
        // Locale.US keeps '.' as the decimal separator whatever the device locale. Negative
        // decimals act as 0, e.g. -1 and 3.7f give "4".
        return String.format(Locale.US, "%." + Math.max(0, decimals) + "f", value);
    }
}
