package androidx.camera.core;

import android.app.Application;

import com.meta.box.data.model.pay.PayChannelInfo;

public final class PayChannelUtil {
    /**
     * Joins str, value in decimal, and str2: ("id=", 42, ";") gives "id=42;". The builder is
     * returned so callers can keep appending.
     */
    public static StringBuilder buildLabel(String str, long value, String str2) {
        StringBuilder builder = new StringBuilder();
        builder.append(str);
        builder.append(value);
        builder.append(str2);
        return builder;
    }

    public static void applyPayChannel(Application application, int nameRes, PayChannelInfo payChannelInfo, int iconRes, boolean installed) {
        payChannelInfo.setWayName(application.getString(nameRes));
        payChannelInfo.setWayIcon(iconRes);
        payChannelInfo.setInstall(installed);
    }
}
