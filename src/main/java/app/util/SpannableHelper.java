package app.util;

/** Small text pieces for spannable labels. */
public final class SpannableHelper {
    private SpannableHelper() {
    }

    /** The text followed by one suffix character: ("8.5", '折') gives "8.5折". */
    public static CharSequence withSuffix(CharSequence text, char suffix) {
        return new StringBuilder(text).append(suffix);
    }
}
