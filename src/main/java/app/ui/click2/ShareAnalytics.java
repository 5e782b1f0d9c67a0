/*
 * Builds share analytics events. Each track method puts its parameters into a map, creates an
 * event through Pandora, adds the map, sends the event and logs the map with Timber.
 * describeResult turns a ShareResult into the reason text used by the long-image and friend
 * trackers.
 */
package app.ui.click2;

import app.analytics.Pandora;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.game.share.ShareResult;

import app.event.EventBuilder;
import app.event.EventDescriptor;

import kotlin.text.StringsKt;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.analytics2.EventNames;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAnalytics {
    /**
     * Failed and Canceled supply their own message; any other result, including Success and null,
     * gives "success".
     */
    public static final String describeResult(ShareResult result) {
        String msg = "success";

        if (result instanceof ShareResult.Failed) {
            msg = ((ShareResult.Failed) result).getMessage();
        } else if (result instanceof ShareResult.Canceled) {
            msg = ((ShareResult.Canceled) result).getMessage();
        }
        return msg;
    }

    /**
     * shareId must be non-null. Any result other than Success counts as failure (2), and its
     * reason comes from describeResult.
     */
    public static final void trackLongImageShare(long gameId, int type, ShareResult result, String shareId) {
        Intrinsics.checkNotNullParameter(shareId, "shareId");

        Map<String, Object> params;

        // result: 1 = success, 2 = failure
        params = MapsKt.mapOf(
                new Pair<>("gameid", gameId),
                new Pair<>("type", type),
                new Pair<>("shareid2", shareId),
                new Pair<>("result", result instanceof ShareResult.Success ? 1 : 2),
                new Pair<>("reason", describeResult(result))
        );
        EventDescriptor event = EventNames.eventShareResultBitmap;
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = Pandora.instance.newEvent(event);
        builder.putParams(params);
        builder.send();
        timber.log.Timber.tag("Detail-Share-Analytics").d("长图分享结果回调 " + params);
    }


    /**
     * Same flow as trackLongImageShare, but without a type and with the share uuid added; shareId
     * and uuid must both be non-null.
     */
    public static final void trackFriendShare(long gameId, ShareResult result, String shareId, String uuid) {
        Intrinsics.checkNotNullParameter(shareId, "shareId");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Map<String, Object> params = MapsKt.mapOf(new Pair<>("gameid", gameId), new Pair<>("shareid2", shareId), new Pair<>("result", result instanceof ShareResult.Success ? 1 : 2), new Pair<>("reason", describeResult(result)), new Pair<>("share_uuid", uuid));
        EventDescriptor event = EventNames.eventShareResultFriend;
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = Pandora.instance.newEvent(event);
        builder.putParams(params);
        builder.send();
        timber.log.Timber.tag("Detail-Share-Analytics").d("私信好友分享结果回调 " + params);
    }



    /**
     * Here result is a DataResult and must be non-null, and reason is a numeric code rather than
     * text.
     */
    public static final void trackPlatformClick(long gameId, int type, DataResult result) {

        // reason: 0 = success, 1 = connection problem, 2 = other failure
        int reason;
        if (result.isSuccess()) {
            reason = 0;
        } else {
            String msg = result.getMessage();
            // The match ignores case, so a message "Connection reset" gives 1, while a null or
            // unrelated message gives 2.
            reason = msg != null && StringsKt.contains(msg, "connection", true) ? 1 : 2;
        }

        Map<String, Object> params = MapsKt.mapOf(
                new Pair<>("gameid", gameId),
                new Pair<>("type", type),
                new Pair<>("result", result.isSuccess() ? 1 : 2),
                new Pair<>("reason", reason)
        );
        // This method logs before it sends, the reverse of the other two trackers.
        timber.log.Timber.tag("Detail-Share-Analytics").d("分享平台点击 " + params);
        EventDescriptor event = EventNames.eventShareTypeClick;
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = Pandora.instance.newEvent(event);
        builder.putParams(params);
        builder.send();
    }
}
