/*
 * Turns counts and byte sizes into short display strings with unit suffixes. Most helpers cut
 * decimals through formatDecimal, which truncates; formatCountChinese instead rounds with %.1f.
 */
package app.util2;

import java.math.BigDecimal;

public final class FormatUtil {
    public static final String formatCountChinese(long count) {
        double d = count;
        // Thresholds here are strict: 10000 prints as 10000, while 15000 becomes 1.5万.
        if (d > 1.0E8d) {
            return String.format("%.1f亿", new Object[]{Float.valueOf(((float) count) / 1.0E8f)});
        }
        return d > 10000.0d ? String.format("%.1f万", new Object[]{Float.valueOf(((float) count) / 10000.0f)}) : String.valueOf(count);
    }

    public static final String formatCount(long count) {
        // Thresholds are inclusive and digits are truncated: 15999 gives 1.5999, cut to 1.5W, and
        // 1000 gives 1.0K.
        return count >= 1000000000 ? formatDecimal((double) count / 1000000000L, 1) + "B" : count >= 1000000 ? formatDecimal((double) count / 1000000L, 1) + "M" : count >= 10000 ? formatDecimal((double) count / 10000L, 1) + "W" : count >= 1000 ? formatDecimal((double) count / 1000L, 1) + "K" : String.valueOf(count);
    }

    /** Truncates (does not round) the value to the given number of decimal places. */
    public static final String formatDecimal(double d, int scale) {
        double scaled = d * Math.pow(10.0d, scale);
        // The long cast drops extra digits, e.g. 2.567 at scale 2 becomes 256 and then 2.56;
        // toPlainString turns an exponent form such as 1.0E7 into plain digits.
        return new BigDecimal(String.valueOf(((long) scaled) / Math.pow(10.0d, scale))).toPlainString();
    }

    public static final String formatFileSize(long size) {
        // Sizes of 1 or less give an empty string; below 1 MB the K branch applies, so 512 gives
        // 0.5 K.
        return size <= 1 ? "" : size >= 1073741824 ? formatDecimal((double) size / 1073741824, 2) + " G" : size >= 1048576 ? formatDecimal((double) size / 1048576, 2) + " M" : formatDecimal((double) size / 1024, 2) + " K";
    }

    public static final String formatSizeM(long size) {
        if (size <= 1) {
            return "";
        }
        return formatDecimal((double) size / 1048576, 1) + " M";
    }

    public static final String formatSizeMB(long size) {
        if (size <= 1) {
            return "";
        }
        return formatDecimal((double) size / 1048576, 1) + " MB";
    }
}
