package com.meta.android.bobtail.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.meta.android.bobtail.BobtailSdkParam;
import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;

import java.util.UUID;

/**
 * The device ids the Bobtail SDK signs its reports with: the system's Android id, the OAID the host
 * hands over, and an id of this installation made once and kept in the SDK's preferences.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Settings.Secure.ANDROID_ID; "" without a context.
     */
    @SuppressLint("HardwareIds")
    public static String getPrimaryDeviceId() {
        Context context = AdSdkConfigHolder.getInstance().getContext();
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return StringUtils.safeString(id);
    }

    /**
     * The OAID (advertising id) the host gave the SDK (BobtailSdkParam); "" before it is known.
     */
    public static String getSecondaryDeviceId() {
        return StringUtils.safeString(BobtailSdkParam.oaid);
    }

    /**
     * A random id made on first use and kept, so it stays the same for this installation.
     */
    public static synchronized String getTertiaryDeviceId() {
        Context context = AdSdkConfigHolder.getInstance().getContext();
        String id = SharedPrefUtil.getString(context, "bobtail_device", "install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            SharedPrefUtil.putString(context, "bobtail_device", "install_id", id);
        }
        return id;
    }
}
