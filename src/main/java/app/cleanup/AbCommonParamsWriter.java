/*
 * Acts as a bound function reference to the receiver's addABCommonParams, so analytics code can
 * pass it where a one-argument function is expected. Each invoke casts the argument to
 * Pandora.Params and looks up one DeviceInfo2 through the receiver's getConfigService. It then
 * writes device, app-version, session, account, network and engine-version fields into that map,
 * plus the edge-rec library version. It returns Unit and holds no state beyond the receiver kept
 * by FunctionReferenceImpl.
 */
package app.cleanup;

import app.analytics.Pandora;
import app.di.DeviceInfo2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AbCommonParamsWriter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public AbCommonParamsWriter(Object receiver) {
        // Arity 1 and the signature string describe the referenced Kotlin method; the receiver is
        // stored as Object and is only cast to ServiceRegistry in invoke, so a receiver of another
        // type fails there with ClassCastException.
        super(1, receiver, ServiceRegistry.class, "addABCommonParams", "addABCommonParams(Lcom/meta/analytics/Pandora$CommonParams;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument of another type throws ClassCastException here; a null passes the cast and
        // is rejected by the Kotlin parameter check on the next line.
        Pandora.Params params = (Pandora.Params) obj;
        Intrinsics.checkNotNullParameter(params, "p0");
        ServiceRegistry commonParamsWriter2 = (ServiceRegistry) this.receiver;
        ServiceRegistry instance = ServiceRegistry.INSTANCE;
        // Every device field below is read from this single DeviceInfo2 lookup.
        DeviceInfo2 deviceInfo = commonParamsWriter2.getConfigService();
        params.put("imei", deviceInfo.getImei());
        params.put("superGameId", deviceInfo.getSuperGameId());
        // superGamePackage is written as an empty string on every call, whatever the device state.
        params.put("superGamePackage", "");
        params.put("android_id", deviceInfo.getAndroidId());
        params.put("onlyId", deviceInfo.getOnlyId());
        params.put("oaId", deviceInfo.getOaid());
        // This reads the edge-rec version through ServiceRegistry.INSTANCE rather than the
        // bound receiver.
        params.put("recEdgeSOVersionCode", ServiceRegistry.INSTANCE.getEdgeRecService().readDlpVersion());
        params.put("installationId", deviceInfo.getInstallationId());
        params.put("appVersionName", deviceInfo.getVersionName());
        params.put("appVersionCode", deviceInfo.getVersionCode());
        String realApkVersionName = deviceInfo.getRealVersionName();
        // Each of these Kotlin checks throws when its getter returns null, which stops the write
        // partway and leaves the keys already put in the map.
        Intrinsics.checkNotNullExpressionValue(realApkVersionName, "it.realApkVersionName");
        params.put("realApkVersionName", realApkVersionName);
        params.put("realApkVersionCode", deviceInfo.getRealVersionCode());
        params.put("deviceName", deviceInfo.getDeviceName());
        params.put("channelId", deviceInfo.getChannelId());
        params.put("systemVersion", deviceInfo.getOsRelease());
        params.put("systemVersionCode", deviceInfo.getSdkInt());
        String deviceBrand = deviceInfo.getBrand();
        Intrinsics.checkNotNullExpressionValue(deviceBrand, "it.deviceBrand");
        params.put("deviceBrand", deviceBrand);
        String deviceManufacturer = deviceInfo.getManufacturer();
        Intrinsics.checkNotNullExpressionValue(deviceManufacturer, "it.deviceManufacturer");
        params.put("deviceManufacturer", deviceManufacturer);
        String deviceModel = deviceInfo.getModel();
        Intrinsics.checkNotNullExpressionValue(deviceModel, "it.deviceModel");
        params.put("deviceModel", deviceModel);
        params.put("deviceTime", deviceInfo.getDeviceTime());
        params.put("smid", deviceInfo.getSmid());
        String selfPackageName = deviceInfo.getPackageName();
        Intrinsics.checkNotNullExpressionValue(selfPackageName, "it.selfPackageName");
        params.put("selfPackageName", selfPackageName);
        // refactor_version is the constant 1 on every call.
        params.put("refactor_version", 1);
        String sessionKey = deviceInfo.getSessionKey();
        // Unlike the checked strings above, a null session key does not abort; it is sent as an
        // empty uuid so the key is always present.
        if (sessionKey == null) {
            sessionKey = "";
        }
        params.put("uuid", sessionKey);
        params.put("userStatus", deviceInfo.getAccountId());
        params.put("apkChannelId", deviceInfo.getApkChannelId());
        params.put("network_type", deviceInfo.getNetworkType());
        params.put("isLockLocation", deviceInfo.getMinorMode());
        params.put("kernel_version", deviceInfo.getMetaVersion());
        params.put("metaverse_version", deviceInfo.getMetaSdkVersion());
        params.put("metaverse_engine_version", deviceInfo.getChannelVersion());
        params.put("kernel_version", deviceInfo.getMetaVersion());
        params.put("linuxKernelVersion", deviceInfo.getKernelVersion());
        params.put("tracking", deviceInfo.getTracking());
        return Unit.INSTANCE;
    }
}
