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
        // Arity 1 and the name and signature string describe the bound method, so they must keep
        // matching addEventCommonParams.
        super(1, receiver, ServiceRegistry.class, "addEventCommonParams", "addEventCommonParams(Lcom/meta/analytics/Pandora$CommonParams;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        Pandora.Params params = (Pandora.Params) obj;
        // A null params map throws before any key is written.
        Intrinsics.checkNotNullParameter(params, "p0");
        ServiceRegistry commonParamsWriter2 = (ServiceRegistry) this.receiver;
        ServiceRegistry instance = ServiceRegistry.INSTANCE;
        DeviceInfo2 deviceInfo = commonParamsWriter2.getConfigService();
        params.put("imei", deviceInfo.getSerialNumber());
        params.put("superGameId", deviceInfo.installTime);
        // superGamePackage is always sent as an empty string.
        params.put("superGamePackage", "");
        params.put("android_id", deviceInfo.getDeviceId());
        params.put("onlyId", deviceInfo.getNetworkType());
        params.put("oaId", deviceInfo.getImsi());
        params.put("installationId", deviceInfo.getOaid());
        params.put("appVersionName", deviceInfo.versionName);
        params.put("appVersionCode", deviceInfo.versionCode);
        String realApkVersionName = deviceInfo.realApkVersionName;
        // Each of these string checks throws on null, which leaves the keys written so far in
        // params and the later ones missing.
        Intrinsics.checkNotNullExpressionValue(realApkVersionName, "it.realApkVersionName");
        params.put("realApkVersionName", realApkVersionName);
        params.put("realApkVersionCode", deviceInfo.realApkVersionCode);
        params.put("deviceName", deviceInfo.deviceName);
        params.put("channelId", deviceInfo.getMacAddress());
        params.put("systemVersion", deviceInfo.getOsVersion());
        params.put("systemVersionCode", deviceInfo.systemVersionCode);
        String deviceBrand = deviceInfo.deviceBrand;
        Intrinsics.checkNotNullExpressionValue(deviceBrand, "it.deviceBrand");
        params.put("deviceBrand", deviceBrand);
        String deviceManufacturer = deviceInfo.deviceManufacturer;
        Intrinsics.checkNotNullExpressionValue(deviceManufacturer, "it.deviceManufacturer");
        params.put("deviceManufacturer", deviceManufacturer);
        String deviceModel = deviceInfo.deviceModel;
        Intrinsics.checkNotNullExpressionValue(deviceModel, "it.deviceModel");
        params.put("deviceModel", deviceModel);
        params.put("deviceTime", deviceInfo.deviceTime);
        params.put("smid", deviceInfo.getUserAgent());
        params.put("iosAndroid", deviceInfo.channel);
        String selfPackageName = deviceInfo.selfPackageName;
        Intrinsics.checkNotNullExpressionValue(selfPackageName, "it.selfPackageName");
        params.put("selfPackageName", selfPackageName);
        // refactor_version is the constant 1 on every call.
        params.put("refactor_version", 1);
        params.put("tracking", deviceInfo.tracking);
        // realNameStatus is 1 when an ID card is bound and 0 otherwise. It is read from appService
        // on every call.
        params.put("realNameStatus", ((AccountInteractor) ServiceRegistry.appService.getValue()).isIdCardBound() ? 1 : 0);
        return Unit.INSTANCE;
    }
}
