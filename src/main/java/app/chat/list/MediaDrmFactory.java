/*
 * Supplies ExoPlayer with a media DRM instance through a shared singleton and falls back when the
 * platform cannot build one. It also holds small static helpers for mode names and message
 * building. modeToken and modeLabel map the same three modes to lower-case and capitalized text
 * and differ only in how they treat unknown modes.
 */
package app.chat.list;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.util.UUID;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

/**
 * Never returns null. Failure to build a FrameworkMediaDrm for the UUID is logged and a new DummyExoMediaDrm is returned
 * instead.
 */
public final class MediaDrmFactory implements ExoMediaDrm.Provider {
    public static final MediaDrmFactory INSTANCE = new MediaDrmFactory();

    @Override // com.google.android.exoplayer2.drm.ExoMediaDrm.Provider
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        UnsupportedDrmException error;
        try {
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException drmException) {
            error = drmException;
        }
        String uuidString = String.valueOf(uuid);
        // The builder is presized to the UUID text plus 53, the length of the fixed prefix (52
        // characters) and the final period.
        Log.e("FrameworkMediaDrm", new StringBuilder(uuidString.length() + 53).append("Failed to instantiate a FrameworkMediaDrm for uuid: ").append(uuidString).append(".").toString());
        // Fall back to a placeholder DRM instance
        return new DummyExoMediaDrm();
    }

    public static String modeToken(int mode) {
        if (mode == 1) {
            return "online";
        }
        if (mode == 2) {
            return "cache";
        }
        if (mode == 3) {
            return "downgrade";
        }
        // Any other mode throws NullPointerException, because throwing null raises one; for
        // example modeToken(2) returns "cache" while modeToken(0) throws.
        throw null;
    }

    /**
     * Appends the resource string and then text to sb, and returns the resources of context, not
     * the ones passed in.
     */
    public static Resources appendResourceString(Resources resources, int resourceId, StringBuilder sb, String text, Context context) {
        sb.append(resources.getString(resourceId)).append(text);
        return context.getResources();
    }

    /**
     * Returns the whole builder contents, including anything appended before the exception text.
     */
    public static String appendException(Exception error, StringBuilder sb) {
        sb.append(error.toString());
        return sb.toString();
    }

    public static String modeLabel(int mode) {
        if (mode == 1) {
            return "Online";
        }
        if (mode == 2) {
            return "Cache";
        }
        if (mode == 3) {
            return "Downgrade";
        }
        // Unknown modes yield the four-letter text null instead of throwing, so modeLabel(0)
        // returns "null".
        return "null";
    }
}
