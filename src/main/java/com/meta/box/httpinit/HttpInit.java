/*
 * Builds the common parameter map sent with HTTP calls. It holds device, app-version, channel and
 * network fields read from the DeviceInfo2 in Koin's root scope, plus Pandora experiment group ids
 * and the auth token. Both getCommonParams overloads end in Companion.buildCommonParams, which
 * creates a new HashMap on every call, so changing one result does not affect later calls. Koin
 * must already be started, or the build throws IllegalStateException.
 */
package com.meta.box.httpinit;

import androidx.annotation.Keep;

import app.analytics.Pandora;

import app.di.DeviceInfo2;

import org.koin.core.Koin;

import org.koin.core.context.GlobalContext;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

@Keep
public final class HttpInit {
    public static final Companion Companion;

    /**
     * Delegates straight to the companion builder, so every call reads the device info afresh.
     */
    public static final Map<String, Object> getCommonParams(boolean j2h) {
        return Companion.buildCommonParams();
    }

    /** The same map as getCommonParams(false). */
    public static final Map<String, Object> getCommonParams() {
        return getCommonParams(false);
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Apart from uuid, Authorization and superGamePackage, values are stored exactly as the
         * DeviceInfo2 getters return them, null included, since HashMap accepts null values.
         */
        public final Map buildCommonParams() {
            Map map = new HashMap();
            Koin koin = GlobalContext.INSTANCE.getOrNull();
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            } else {
                // Looked up on each call rather than cached, so the map reflects the current
                // device state such as network type and token.
                DeviceInfo2 deviceInfo = (DeviceInfo2) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null);
                map.put("imei", deviceInfo.getImei());
                map.put("superGameId", deviceInfo.getSuperGameId());
                // Always an empty string, whatever the device info holds.
                map.put("superGamePackage", "");
                map.put("android_id", deviceInfo.getAndroidId());
                map.put("onlyId", deviceInfo.getOnlyId());
                map.put("oaId", deviceInfo.getOaid());
                map.put("installationId", deviceInfo.getInstallationId());
                map.put("appVersionName", deviceInfo.getVersionName());
                map.put("appVersionCode", deviceInfo.getVersionCode());
                String realApkVersionName = deviceInfo.getRealVersionName();
                map.put("realApkVersionName", realApkVersionName);
                map.put("realApkVersionCode", deviceInfo.getRealVersionCode());
                map.put("deviceName", deviceInfo.getDeviceName());
                map.put("channelId", deviceInfo.getChannelId());
                map.put("systemVersion", deviceInfo.getOsRelease());
                map.put("systemVersionCode", deviceInfo.getSdkInt());
                String deviceBrand = deviceInfo.getBrand();
                map.put("deviceBrand", deviceBrand);
                String deviceManufacturer = deviceInfo.getManufacturer();
                map.put("deviceManufacturer", deviceManufacturer);
                String deviceModel = deviceInfo.getModel();
                map.put("deviceModel", deviceModel);
                map.put("deviceTime", deviceInfo.getDeviceTime());
                map.put("smid", deviceInfo.getSmid());
                map.put("iosAndroid", deviceInfo.getChannel());
                String selfPackageName = deviceInfo.getPackageName();
                map.put("selfPackageName", selfPackageName);
                String uuid = deviceInfo.getUuid();
                // A missing uuid is sent as an empty string so the key always carries a string
                // value.
                if (uuid == null) {
                    uuid = "";
                }

                map.put("uuid", uuid);
                map.put("userStatus", deviceInfo.getUserStatus());
                map.put("apkChannelId", deviceInfo.getApkChannelId());
                map.put("network_type", deviceInfo.getNetworkType());
                map.put("isLockLocation", deviceInfo.isLockLocation());
                // The same kernel version is sent under two keys.
                map.put("kernel_version", deviceInfo.getKernelVersion());
                map.put("linuxKernelVersion", deviceInfo.getKernelVersion());
                // Four Pandora experiment entries: all group ids, feature-join ids, today's
                // feature-join ids and today's group ids.
                map.put("pandora_ab_group", Pandora.INSTANCE.getAllGroupVids());
                map.put("pandora_switch_ab_group", Pandora.INSTANCE.getFeatureJoinVids());
                map.put("pandora_switch_new_ab_group", Pandora.INSTANCE.getTodayFeatureJoinVids());
                map.put("pandora_new_ab_group", Pandora.INSTANCE.getAllTodayGroupVids());
                String authorization = deviceInfo.getToken();
                // A null token becomes an empty string, so the Authorization key is always present
                // with a string value.
                map.put("Authorization", authorization != null ? authorization : "");
                return map;
            }
        }
    }
}
