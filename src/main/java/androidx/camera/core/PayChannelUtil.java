package androidx.camera.core;

import android.app.Application;

import com.meta.box.data.model.pay.PayChannelInfo;

public final class PayChannelUtil {
    /**
     * Joins prefix, value in decimal, and suffix: ("id=", 42, ";") gives "id=42;". The builder is
     * returned so callers can keep appending.
     */
    public static StringBuilder buildLabel(String prefix, long value, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static void applyPayChannel(Application application, int nameRes, PayChannelInfo payChannelInfo, int iconRes, boolean installed) {
        payChannelInfo.setWayName(application.getString(nameRes));
        payChannelInfo.setWayIcon(iconRes);
        payChannelInfo.setInstall(installed);
    }
}
