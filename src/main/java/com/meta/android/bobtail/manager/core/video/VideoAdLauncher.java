package com.meta.android.bobtail.manager.core.video;

import android.app.Activity;
import android.content.Intent;

import com.meta.android.bobtail.ads.api.param.AdVideoPlayParam;

import java.util.HashMap;

/**
 * Opens a video ad's player screen for the ad kept under positionId, with the play parameters'
 * extra info (such as "is_mute").
 */
public final class VideoAdLauncher {

    private VideoAdLauncher() {
    }

    public static void launch(Activity activity, String positionId, AdVideoPlayParam param, Class<? extends Activity> screen) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra("load_id", positionId);
        if (param != null && param.getExtraInfo() != null) {
            intent.putExtra("extraInfo", new HashMap<>(param.getExtraInfo()));
        }
        activity.startActivity(intent);
    }
}
