package logging;

import timber.log.Timber;

/**
 * Tagged debug log of the ad code: a tag and any number of values, written as one line through
 * Timber.
 */
public final class Logger2 {

    private Logger2() {
    }

    private static String join(Object... values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(value);
        }
        return sb.toString();
    }

    public static void log(String tag, Object... values) {
        Timber.Forest.tag(tag).d(join(values), new Object[0]);
    }

    public static void debug(String tag, Object... values) {
        Timber.Forest.tag(tag).d(join(values), new Object[0]);
    }

    public static void info(String tag, Object... values) {
        Timber.Forest.tag(tag).i(join(values), new Object[0]);
    }
}
