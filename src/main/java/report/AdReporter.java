package report;

import java.util.Map;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.event.EventDescriptor;

/**
 * Sends one ad show event (call, success, fail, click, close, skip, reward) with the position,
 * the game, the placement or launch type, the error and the ad kind; values left null are not
 * sent. defaultMask is the caller's mark of the arguments it left at their defaults (the nulls).
 */
public final class AdReporter {

    private AdReporter() {
    }

    public static void report(EventDescriptor event, int pos, String gamePkg, String placement, String launchType,
                              Integer errorCode, String errorMsg, String adType, Map<String, String> extras, int defaultMask) {
        EventBuilder builder = Pandora.instance.newEvent(event);
        builder.putParam("pos", pos);
        putIfPresent(builder, "game_pkg", gamePkg);
        putIfPresent(builder, "placement", placement);
        putIfPresent(builder, "launch_type", launchType);
        putIfPresent(builder, "error_code", errorCode);
        putIfPresent(builder, "error_msg", errorMsg);
        putIfPresent(builder, "ad_type", adType);
        if (extras != null) {
            builder.putParams(extras);
        }
        builder.send();
    }

    /**
     * Sends one feed item event (show, click) with the given parameters.
     */
    @SafeVarargs
    public static void reportFeedItemEvent(EventDescriptor event, kotlin.Pair<String, ?>... params) {
        EventBuilder builder = Pandora.instance.newEvent(event);
        for (kotlin.Pair<String, ?> param : params) {
            builder.putParam(param.getFirst(), param.getSecond());
        }
        builder.send();
    }

    private static void putIfPresent(EventBuilder builder, String key, Object value) {
        if (value != null) {
            builder.putParam(key, value);
        }
    }
}
