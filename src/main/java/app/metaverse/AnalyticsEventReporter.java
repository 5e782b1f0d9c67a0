/*
 * Sends an analytics event built from an event name, a description and caller parameters. It adds
 * the current game's id, package, shown category, first-play flag and a fixed game type. Both
 * stored-state lookups use the package name from the MVCore provider.
 */
package app.metaverse;

import app.analytics.Pandora;
import app.bridge.MVCore;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import com.meta.box.function.analytics.resid.ResIdBean;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsEventReporter extends Lambda implements kotlin.jvm.functions.Function3 {
    public static final AnalyticsEventReporter instance = new AnalyticsEventReporter();

    public AnalyticsEventReporter() {
        super(3);
    }

    @Override
    public Object invoke(Object eventArg, Object descArg, Object paramsArg) {
        String event = (String) eventArg;
        String desc = (String) descArg;
        Map<String, String> params = (Map<String, String>) paramsArg;
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(params, "params");
        // The caller's map is copied first, so the fixed keys can be added without touching it.
        // Because those keys are put after the copy, they replace any caller values with the same
        // keys: a caller "gameid" of "x" becomes the provider's game id.
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.putAll(params);
        MetaVerseState metaVerseState = MetaVerseState.INSTANCE;
        MVCore mvCore = MVCore.instance;
        String packageName = mvCore.getProvider().getPackageName();
        ResIdBean resIdBean = metaVerseState.getDataStores().getAnalyticKV().getShownResIdBean(packageName);
        // With no stored bean, a fresh one supplies the category id.
        ResIdBean resIdBean2 = resIdBean == null ? new ResIdBean() : resIdBean;
        boolean firstPlay = metaVerseState.getDataStores().getAnalyticKV().isFirstLaunch(packageName);
        paramMap.put("gameid", mvCore.getProvider().getGameId());
        paramMap.put("packagename", packageName);
        paramMap.put("show_categoryid", String.valueOf(resIdBean2.categoryId));
        paramMap.put("isfirstplay", firstPlay ? "yes" : "no");
        paramMap.put("game_type", "ts");
        EventBuilder newEventWithTime = Pandora.instance.newEvent(new EventDescriptor(event, desc));
        newEventWithTime.putParams(paramMap);
        newEventWithTime.send();
        return Unit.INSTANCE;
    }
}
