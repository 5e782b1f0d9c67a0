/*
 * Fills the common parameter map handed in by analytics with the same device and app-version
 * fields that AbCommonParamsWriter writes, and adds iosAndroid and realNameStatus. It leaves out
 * the session, account, network and engine-version keys, which EventParamsWriter writes on each
 * event. Device data comes from the receiver's config service, while the account flag comes from
 * the lazily resolved ServiceRegistry.appService.
 */
package app.cleanup;

import app.analytics.Pandora;
import app.di.DeviceInfo2;
import app.interactor.AccountInteractor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound reference to addEventCommonParams on a ServiceRegistry receiver. Each invoke writes
 * device, app and account fields into one CommonParams map.
 */
public final class CommonParamsWriter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public CommonParamsWriter(Object receiver) {
        // The signature string names the Kotlin method this reference stands for; in invoke only
        // the stored receiver is used.
        super(1, receiver, ServiceRegistry.class, "addEventCommonParams", "addEventCommonParams(Lcom/meta/analytics/Pandora$CommonParams;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        Pandora.Params params = (Pandora.Params) obj;
        Intrinsics.checkNotNullParameter(params, "p0");
        ServiceRegistry commonParamsWriter2 = (ServiceRegistry) this.receiver;
        ServiceRegistry instance = ServiceRegistry.INSTANCE;
        // This single DeviceInfo2 lookup supplies every device field written below.
        DeviceInfo2 deviceInfo = commonParamsWriter2.getConfigService();
        params.put("imei", deviceInfo.getImei());
        params.put("superGameId", deviceInfo.getSuperGameId());
        params.put("superGamePackage", "");
        params.put("android_id", deviceInfo.getAndroidId());
        params.put("onlyId", deviceInfo.getOnlyId());
        params.put("oaId", deviceInfo.getOaid());
        params.put("installationId", deviceInfo.getInstallationId());
        params.put("appVersionName", deviceInfo.getVersionName());
        params.put("appVersionCode", deviceInfo.getVersionCode());
        String realApkVersionName = deviceInfo.getRealVersionName();
        // These checks throw on a null getter result, aborting the write with the earlier keys
        // already in the map.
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
        // iosAndroid carries the device's channel value rather than a fixed platform constant.
        params.put("iosAndroid", deviceInfo.getChannel());
        String selfPackageName = deviceInfo.getPackageName();
        Intrinsics.checkNotNullExpressionValue(selfPackageName, "it.selfPackageName");
        params.put("selfPackageName", selfPackageName);
        params.put("refactor_version", 1);
        params.put("tracking", deviceInfo.getTracking());
        // appService is a Lazy, so the first call resolves it; the flag is sent as 1 when an ID
        // card is bound and as 0 otherwise.
        params.put("realNameStatus", ((AccountInteractor) ServiceRegistry.appService.getValue()).isIdCardBound() ? 1 : 0);
        return Unit.INSTANCE;
    }
}
