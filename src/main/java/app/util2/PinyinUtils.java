/*
 * Builds sort keys for names that mix Latin letters and Chinese characters: one index letter for
 * grouping, and an uppercased pinyin string for ordering. Chinese characters are converted through
 * ConnectStatusDispatcher.toPinyin, and each character is classified with two anchored regular
 * expressions. toPinyin2 prefixes "~" to a name whose index letter is "#", and returns "~" alone
 * on failure.
 */
package app.util2;

import android.text.TextUtils;

import app.im.ConnectStatusDispatcher;

import java.util.Locale;
import java.util.regex.Pattern;

public final class PinyinUtils {
    public static final PinyinUtils INSTANCE = null;
    /**
     * Whole-string match of ASCII letters only, so accented Latin letters do not match.
     */
    public static final Pattern ALPHA_PATTERN = Pattern.compile("^[a-zA-Z]+$");
    /**
     * Whole-string match of characters from U+4E00 to U+9FA5, the basic CJK unified ideograph
     * block. Characters outside the basic plane are two chars and never match one at a time.
     */
    public static final Pattern HAN_PATTERN = Pattern.compile("^[一-龥]+$");

    /**
     * Returns "#" for a null or empty name, and for a first character that is neither an ASCII
     * letter nor a matched Chinese character. A letter is uppercased. For a Chinese character, the
     * first character of its toPinyin result is taken and uppercased. Only charAt(0) is examined,
     * so a leading space gives "#".
     */
    public static final String getIndexLetter(String name) {
        String c;
        String key = "#";
        if (!TextUtils.isEmpty(name)) {
            String first = String.valueOf(name.charAt(0));
            if (isEnglishLetter(first)) {
                Locale locale = Locale.ROOT;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                return first.toUpperCase(locale);
            } else if (isChinese(first)) {
                char charAt = first.charAt(0);
                c = String.valueOf(ConnectStatusDispatcher.toPinyin(charAt).charAt(0));
            } else {
                c = "#";
            }
            Locale locale2 = Locale.ROOT;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");
            return c.toUpperCase(locale2);
        }
        return key;
    }

    /**
     * After trimming, each Chinese character becomes its uppercased pinyin with no separator, each
     * ASCII letter is uppercased, and anything else is kept as is. For example "ab 1" becomes "AB
     * 1".
     */
    public static final String toPinyin2(String name) {
        StringBuilder sb = new StringBuilder();
        try {
            if (!TextUtils.isEmpty(name)) {
                // Trim characters up to and including the space from both ends
                int m = 0;
                int n = name.length() - 1;
                boolean startTrimmed = false;
                while (m <= n) {
                    // Any char at or below code 32, meaning space or a control character, counts
                    // as blank.
                    boolean blank = kotlin.jvm.internal.Intrinsics.compare((int) name.charAt(!startTrimmed ? m : n), 32) <= 0;
                    if (!startTrimmed) {
                        if (!blank) {
                            startTrimmed = true;
                        } else {
                            m++;
                        }
                    } else if (!blank) {
                        break;
                    } else {
                        n--;
                    }
                }
                String substring = name.subSequence(m, n + 1).toString();
                char[] charArray = substring.toCharArray();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
                for (char item : charArray) {
                    String charText = String.valueOf(item);
                    if (isChinese(charText)) {
                        String pinyin = ConnectStatusDispatcher.toPinyin(item);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pinyin, "toPinyin(item)");
                        Locale locale = Locale.ROOT;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        String upperCase = pinyin.toUpperCase(locale);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                        sb.append(upperCase);
                    } else if (isEnglishLetter(charText)) {
                        String valueOf = String.valueOf(item);
                        Locale locale2 = Locale.ROOT;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");
                        String upperCase2 = valueOf.toUpperCase(locale2);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(locale)");
                        sb.append(upperCase2);
                    } else {
                        sb.append(item);
                    }
                }
            }
            // The index letter comes from the untrimmed name. "~" sorts after every uppercase
            // letter in plain string comparison, which places such keys after the A–Z ones. A null
            // or empty name ends up as just "~".
            if (kotlin.jvm.internal.Intrinsics.areEqual("#", getIndexLetter(name))) {
                sb.insert(0, "~");
            }
            String sb2 = sb.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb2, "resultSb.toString()");
            return sb2;
        } catch (Exception e) {
            // Any exception, such as one from toPinyin, is logged, and the key collapses to "~".
            timber.log.Timber.Forest.e(e, "comm_friend getPinyin", new Object[0]);
            return "~";
        }
    }

    public static final boolean isChinese(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // Null and empty give false; otherwise every character must fall in the HAN_PATTERN range.
        return HAN_PATTERN.matcher(text).matches();
    }

    public static final boolean isEnglishLetter(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // Null and empty give false; otherwise every character must be an ASCII letter.
        return ALPHA_PATTERN.matcher(text).matches();
    }
}
