/*
 * Bound reference to the receiver's addEventParams that adds session, account, network and
 * engine-version fields to a single EventData, along with the current Pandora A/B group ids. The
 * config service is read once per event, so each event carries the values present at the time it
 * is processed.
 */
package app.cleanup;

import app.analytics.Pandora;
import app.di.DeviceInfo2;
import app.event.EventData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventParamsWriter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public EventParamsWriter(Object receiver) {
        super(1, receiver, ServiceRegistry.class, "addEventParams", "addEventParams(Lcom/meta/analytics/event/EventData;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        EventData eventData = (EventData) obj;
        Intrinsics.checkNotNullParameter(eventData, "p0");
        ServiceRegistry commonParamsWriter2 = (ServiceRegistry) this.receiver;
        ServiceRegistry instance = ServiceRegistry.INSTANCE;
        DeviceInfo2 configService = commonParamsWriter2.getConfigService();
        String sessionKey = configService.getSessionKey();
        // A missing session key is sent as an empty uuid, so the key is present on every event.
        if (sessionKey == null) {
            sessionKey = "";
        }
        eventData.putParam("uuid", sessionKey);
        eventData.putParam("userStatus", configService.getAccountId());
        eventData.putParam("apkChannelId", configService.getApkChannelId());
        eventData.putParam("network_type", configService.getNetworkType());
        eventData.putParam("isLockLocation", configService.getMinorMode());
        eventData.putParam("kernel_version", configService.getMetaVersion());
        eventData.putParam("metaverse_version", configService.getMetaSdkVersion());
        eventData.putParam("metaverse_engine_version", configService.getChannelVersion());
        eventData.putParam("linuxKernelVersion", configService.getKernelVersion());
        // All four group lists are read from the Pandora singleton on each call: all groups,
        // feature-joined groups, and today's versions of both.
        eventData.putParam("pandora_ab_group", Pandora.INSTANCE.getAllGroupVids());
        eventData.putParam("pandora_switch_ab_group", Pandora.INSTANCE.getFeatureJoinVids());
        eventData.putParam("pandora_switch_new_ab_group", Pandora.INSTANCE.getTodayFeatureJoinVids());
        eventData.putParam("pandora_new_ab_group", Pandora.INSTANCE.getAllTodayGroupVids());
        return Unit.INSTANCE;
    }
}
