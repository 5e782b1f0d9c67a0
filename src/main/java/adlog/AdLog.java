package adlog;

import timber.log.Timber;

/**
 * The ad SDK's log. level says how much is written: 1 errors, 2 warnings, 3 info, 4 debug,
 * 5 verbose; log() writes a debug line, so it shows from level 4 on.
 */
public final class AdLog {
    public static volatile int level = 3;

    private AdLog() {
    }

    public static void log(String tag, String msg) {
        if (level >= 4) {
            Timber.Forest.tag(tag).d(msg, new Object[0]);
        }
    }
}
