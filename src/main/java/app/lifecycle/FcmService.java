package app.lifecycle;

import android.content.Context;

/**
 * Two FCM setup entry points. FcmServiceImpl forwards each one unchanged.
 */
public interface FcmService {
    void initialize(Context context);

    void supplement(Context context);
}
