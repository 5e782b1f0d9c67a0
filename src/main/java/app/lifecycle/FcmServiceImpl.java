package app.lifecycle;

import android.content.Context;

import core.export.direct.FCM;

/**
 * Forwards each call straight to FCM, without going through blockWaitInit.
 */
public final class FcmServiceImpl implements FcmService {
    @Override
    public void supplement(Context context) {
        FCM.supplement(context);
    }

    @Override
    public void initialize(Context context) {
        FCM.initialize(context);
    }
}
