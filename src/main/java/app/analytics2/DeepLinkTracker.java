/*
 * Sends launch analytics for an activity. One event describes the deep-link URI of the given
 * intent, with ggchannel and super_game_id pulled from it. A second event carries the launch
 * referrer when it comes from another app. Parsing failures go to CrashReporter and do not stop
 * either event.
 */
package app.analytics2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import app.analytics.Pandora;
import app.crash.CrashReporter;
import app.event.EventBuilder;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Objects;

public final class DeepLinkTracker {

    /**
     * restoreIntent controls whether the passed intent is used for reading the referrer; when it
     * is false or the intent is null, the referrer comes from the activity's current intent.
     */
    public static final void reportLaunch(DeepLinkTracker tracker, Activity activity, String className, Intent intent, boolean restoreIntent) {
        Objects.requireNonNull(tracker);
        String ggchannelValue = "";
        String ssGameIdValue = "";
        Uri intentData = intent != null ? intent.getData() : null;

        // A null Uri becomes an empty string here, so the first event is skipped for intents
        // without data.
        StringBuilder sb = new StringBuilder(intentData != null ? intentData.toString() : "");
        try {
            String path = intentData != null ? intentData.getPath() : null;
            // Only URIs whose path begins with /main/main get channel names shortened.
            if (StringsKt.startsWith(path, "/main/main", false)) {
                String query = intentData != null ? intentData.getQuery() : null;
                // Shorten known channel names in the scheme url
                if (query != null && StringsKt.contains(query, "baidu", false)) {
                    // The last occurrence in the whole URI is replaced, so "...?from=baidu"
                    // becomes "...?from=bdf".
                    int lastIndexOf = sb.lastIndexOf("baidu");
                    sb.replace(lastIndexOf, lastIndexOf + 5, "bdf");
                } else if (query != null && StringsKt.contains(query, "kuaishou", false)) {
                    int lastIndexOf = sb.lastIndexOf("kuaishou");
                    sb.replace(lastIndexOf, lastIndexOf + 8, "ks");
                }
            }
        } catch (Throwable th) {
            CrashReporter.createFailure(th);
        }
        String schemeUrl = sb.toString();
        Intrinsics.checkNotNullExpressionValue(schemeUrl, "schemeUrl.toString()");
        // An empty string here means no intent data, so no scheme event is sent.
        if (schemeUrl.length() > 0) {
            timber.log.Timber.Forest.d("uri:%s", schemeUrl);
            try {
                if (!StringsKt.contains(schemeUrl, "ggchannel", false)) {
                    ggchannelValue = "";
                } else {
                    ggchannelValue = "";

                    Iterator<String> iterator = StringsKt.split(schemeUrl, new String[]{"&"}, false, 0).iterator();
                    while (iterator.hasNext()) {
                        String part = iterator.next();

                        if (StringsKt.contains(part, "ggchannel", false)) {
                            ggchannelValue = part.substring(StringsKt.indexOf(part, "=", 0, false) + 1, part.length());
                            Intrinsics.checkNotNullExpressionValue(ggchannelValue, "this as java.lang.String…ing(startIndex, endIndex)");
                        }
                    }
                }
            } catch (Throwable th) {
                CrashReporter.createFailure(th);
            }
            try {
                // super_game_id is read only when ggchannel is present, using the same last-match
                // rule; otherwise it stays empty.
                if (StringsKt.contains(schemeUrl, "ggchannel", false)) {
                    for (String part : StringsKt.split(schemeUrl, new String[]{"&"}, false, 0)) {
                        if (StringsKt.contains(part, "super_game_id", false)) {
                            ssGameIdValue = part.substring(StringsKt.indexOf(part, "=", 0, false) + 1, part.length());
                            Intrinsics.checkNotNullExpressionValue(ssGameIdValue, "this as java.lang.String…ing(startIndex, endIndex)");
                        }
                    }
                }
            } catch (Throwable th) {
                CrashReporter.createFailure(th);
            }

            EventBuilder event = Pandora.instance.newEvent(EventNames.eventLaunchFromScheme);
            event.putParam("activityClassName", className);
            event.putParam("schemeUrl", schemeUrl);
            event.putParam("ggchannel", ggchannelValue);
            event.putParam("super_game_id", ssGameIdValue);
            event.send();
        }

        // Temporarily swap in the launch intent so the referrer is read from it
        Intent currentIntent = activity.getIntent();
        if (restoreIntent && intent != null) {
            activity.setIntent(intent);
        }
        Uri referrer = ActivityCompat.getReferrer(activity);
        if (restoreIntent && intent != null) {
            activity.setIntent(currentIntent);
        }
        String referrerUrl = referrer != null ? referrer.toString() : null;
        if ((referrerUrl == null || referrerUrl.length() == 0) || Intrinsics.areEqual(new StringBuilder("android-app://").append(activity.getPackageName()).toString(), referrerUrl)) {
            return;
        }
        timber.log.Timber.Forest.d("referrer:%s", referrerUrl);

        // Same event name as the scheme event; the launchReferrer parameter tells the two apart.
        EventBuilder event = Pandora.instance.newEvent(EventNames.eventLaunchFromScheme);
        event.putParam("activityClassName", className);
        event.putParam("launchReferrer", referrerUrl);
        event.send();
    }
}
