package logging;

import timber.log.Timber;

/**
 * Tagged debug log of the ad code: a tag and any number of values, written as one line through
 * Timber.
 */
public final class Logger2 {

    private Logger2() {
    }

    /** The app's general log; callers reach it as Logger2.appLog or, from Kotlin, as AppLog. */
    public static final AppLog appLog = new AppLog();

    /** The same log as reached from decompiled callers (Logger2.INSTANCE.log(format, args)). */
    public static final AppLog INSTANCE = appLog;

    /** Takes each finished log line (app.interactor.LogcatSink writes them to logcat). */
    public interface Sink {
        void call(String line);
    }

    /** Format-string log lines (String.format arguments) through Timber, one method a level. */
    public static final class AppLog {
        public static void log(String format, Object... args) {
            Timber.Forest.d(format, args);
        }

        public static void debug(String format, Object... args) {
            Timber.Forest.d(format, args);
        }

        public static void info(String format, Object... args) {
            Timber.Forest.i(format, args);
        }

        public static void warn(String format, Object... args) {
            Timber.Forest.w(format, args);
        }

        public static void error(String format, Object... args) {
            Timber.Forest.e(format, args);
        }

        public static void error(Throwable t) {
            Timber.Forest.e(t);
        }

        public static void d(Throwable t) {
            Timber.Forest.d(t);
        }

        public static void verbose(String format, Object... args) {
            Timber.Forest.v(format, args);
        }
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

    /** A log tree as the WeChat entry screens hold it: format-string lines through Timber. */
    public static final class Tree {
        public void log(String format, Object... args) {
            AppLog.log(format, args);
        }
    }

    /** The tree the WeChat entry screens log to (Logger2.DEFAULT). */
    public static final Tree DEFAULT = new Tree();

    /** The MGS and home feed code's log (Logger2.getInstance(), from Kotlin Logger2.instance): lines go through Timber. */
    public static final Logger2 instance = new Logger2();

    public static Logger2 getInstance() {
        return instance;
    }

    public void log(Object... values) {
        Timber.Forest.d(join(values), new Object[0]);
    }

    public void logInfo(Object... values) {
        Timber.Forest.i(join(values), new Object[0]);
    }

    public void logError(Throwable t) {
        Timber.Forest.e(t);
    }
}
