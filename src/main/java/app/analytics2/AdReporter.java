/*
 * Sends analytics events through Pandora and, when an event is attributed to an ad, also reports
 * it to an AdReportInteractor resolved from Koin. Attribution comes from the ResIdBean's extraJson
 * when a bean is given, and otherwise from the extras map. In both cases from_type must equal
 * "ad". The interactor is resolved lazily through AdServiceLazy on the first ad report, using the
 * global Koin context that getKoin returns.
 */
package app.analytics2;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.interactor.AdReportInteractor;
import app.util2.GsonHolder;
import app.util2.PackageUtils;
import com.meta.box.function.analytics.resid.ResIdBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AdReporter implements org.koin.core.component.KoinComponent {
    public static final AdReporter INSTANCE = new AdReporter();
    /**
     * The interactor is looked up only when the first ad report calls getValue, not when
     * AdReporter is loaded.
     */
    public static final kotlin.Lazy adService = PackageUtils.createLazyWithMode(
            1,
            new AdServiceLazy(INSTANCE, null, null)
    );

    /**
     * Entry point for defaulted arguments: bit 32 of defaultMask forces immediate to false, so
     * mask 48 (48 & 32 = 32) turns off immediate sending whatever was passed.
     */
    public static void reportEventWithDefaults(
            AdReporter reporter,
            EventDescriptor eventDescriptor,
            HashMap params,
            String packageName,
            ResIdBean resIdBean,
            HashMap extras,
            boolean immediate,
            int defaultMask
    ) {
        if ((defaultMask & 32) != 0) {
            immediate = false;
        }
        reporter.reportEvent(eventDescriptor, params, packageName, resIdBean, null, immediate);
    }

    public final void reportEvent(EventDescriptor eventDescriptor, HashMap<String, Object> params, String packageName, ResIdBean resIdBean, HashMap<String, Object> extras, boolean immediate) {
        Intrinsics.checkNotNullParameter(eventDescriptor, "event");
        // Both branches build and send the same event with the given params; only the immediate
        // branch sets eventData.immediate before send.
        if (immediate) {
            EventBuilder newEvent = Pandora.instance.newEvent(eventDescriptor);
            if (params != null) {
                newEvent.putParams(params);
            }
            newEvent.eventData.immediate = true;
            newEvent.send();
        } else {
            EventBuilder newEvent2 = Pandora.instance.newEvent(eventDescriptor);
            if (params != null) {
                newEvent2.putParams(params);
            }
            newEvent2.send();
        }
        // Without a ResIdBean, attribution is read from extras; a null extras map or any other
        // from_type sends only the Pandora event.
        if (resIdBean == null) {
            if (Intrinsics.areEqual(extras != null ? extras.get("from_type") : null, "ad")) {
                timber.log.Timber.Forest.d("调用广告api " + eventDescriptor.kind + '、' + eventDescriptor.desc + ": " + extras, new Object[0]);
                AdReportInteractor value = (AdReportInteractor) adService.getValue();
                Object servExtras = extras.get("serv_extras");
                String servExtrasText = servExtras != null ? servExtras.toString() : null;
                Object reqId = extras.get("reqId");
                String reqIdText = reqId != null ? reqId.toString() : null;
                Object gameId = extras.get("gameId");
                String gameIdText = gameId != null ? gameId.toString() : null;
                Object showParam = extras.get("show_param1");
                String showParamText;
                Long showParamValue;
                // show_param1 is converted through its string form: "42" gives 42L, while an
                // absent key or a non-numeric value gives null.
                if (showParam != null && (showParamText = showParam.toString()) != null) {
                    showParamValue = kotlin.text.StringsKt.toLongOrNull(showParamText);
                } else {
                    showParamValue = null;
                }
                value.reportAdAnalytic(eventDescriptor, packageName, servExtrasText, reqIdText, gameIdText, showParamValue);
                return;
            }
            return;
        }
        // A malformed extraJson is logged and treated as having no attribution, so no ad report
        // follows; the Pandora event has already been sent by then.
        Object parsed;
        try {
            parsed = GsonHolder.GSON.fromJson(resIdBean.extraJson, new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {}.getType());
        } catch (Exception e) {
            timber.log.Timber.Forest.e(e);
            parsed = null;
        }
        HashMap extraMap = (HashMap) parsed;
        Object fromType = extraMap != null ? extraMap.get("from_type") : null;
        Object servExtras = extraMap != null ? extraMap.get("serv_extras") : null;
        // Unlike the extras path, request id, game id and param1 come from the bean's own fields;
        // only serv_extras is taken from the parsed JSON.
        if (Intrinsics.areEqual(fromType, "ad")) {
            timber.log.Timber.Forest.d("调用广告api " + eventDescriptor.kind + '、' + eventDescriptor.desc + ": " + resIdBean, new Object[0]);
            ((AdReportInteractor) adService.getValue()).reportAdAnalytic(eventDescriptor, packageName, servExtras != null ? servExtras.toString() : null, resIdBean.reqId, resIdBean.gameId, resIdBean.param1);
        }
    }

    /**
     * Koin lookups made for this component, including the lazy interactor, go through the global
     * context.
     */
    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
