package app.ui.click2;

import app.analytics.Pandora;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.game.share.ShareResult;

import app.event.EventBuilder;
import app.event.EventDescriptor;

import go.l_2;

import java.util.Map;

import mn.f_2;

import nn.w_2;

import app.analytics2.EventNames;

import yn.i_2;

public final class ShareAnalytics {
    /**
     * Success and any other subtype yield "success". Only Failed and Canceled report their own
     * message.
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
     * Canceled counts as a failure here, because only Success maps to result 1.
     */
    public static final void trackLongImageShare(long gameId, int type, ShareResult result, String shareId) {
        i_2.f(shareId, "shareId");

        Map<String, Object> params;

        // result: 1 = success, 2 = failure
        params = w_2.B(
                new f_2<>("gameid", gameId),
                new f_2<>("type", type),
                new f_2<>("shareid2", shareId),
                new f_2<>("result", result instanceof ShareResult.Success ? 1 : 2),
                new f_2<>("reason", describeResult(result))
        );
        EventDescriptor event = EventNames.eventShareResultBitmap;
        i_2.f(event, "event");
        EventBuilder builder = Pandora.instance.newEvent(event);
        builder.putParams(params);
        // The event is sent before it is logged.
        builder.send();
        xp.a.b("Detail-Share-Analytics").a("长图分享结果回调 " + params);
    }


    /**
     * The reason and the result code follow the same rules as the long-image share.
     */
    public static final void trackFriendShare(long gameId, ShareResult result, String shareId, String uuid) {
        i_2.f(shareId, "shareId");
        i_2.f(uuid, "uuid");
        Map<String, Object> params = w_2.B(new f_2<>("gameid", gameId), new f_2<>("shareid2", shareId), new f_2<>("result", result instanceof ShareResult.Success ? 1 : 2), new f_2<>("reason", describeResult(result)), new f_2<>("share_uuid", uuid));
        EventDescriptor event = EventNames.eventShareResultFriend;
        i_2.f(event, "event");
        EventBuilder builder = Pandora.instance.newEvent(event);
        builder.putParams(params);
        builder.send();
        xp.a.b("Detail-Share-Analytics").a("私信好友分享结果回调 " + params);
    }



    /**
     * Unlike the share callbacks, this method logs before it sends.
     */
    public static final void trackPlatformClick(long gameId, int type, DataResult result) {

        // reason: 0 = success, 1 = connection problem, 2 = other failure
        int reason;
        if (result.isSuccess()) {
            reason = 0;
        } else {
            String msg = result.getMessage();
            // A null message always falls into reason 2.
            reason = msg != null && l_2.x0(msg, "connection", true) ? 1 : 2;
        }

        Map<String, Object> params = w_2.B(
                new f_2<>("gameid", gameId),
                new f_2<>("type", type),
                new f_2<>("result", result.isSuccess() ? 1 : 2),
                new f_2<>("reason", reason)
        );
        xp.a.b("Detail-Share-Analytics").a("分享平台点击 " + params);
        EventDescriptor event = EventNames.eventShareTypeClick;
        i_2.f(event, "event");
        EventBuilder builder = Pandora.instance.newEvent(event);
        builder.putParams(params);
        builder.send();
    }
}
