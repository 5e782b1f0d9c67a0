// Stand-in for the IM kit's entry point (com.ly123.tes.mgs.quavonia.MetaIM), which cannot be had
// here: init keeps the application for the kit and tells the callback the set-up went through
// (the kit's messaging itself is QuavoNia's, over the IM SDK stand-in).
package com.ly123.tes.mgs.quavonia;

import android.app.Application;

public final class MetaIM {
    /** Told once, after init, whether the kit was set up. */
    public interface InitCallback {
        void onInitResult(boolean success, String message);
    }

    private static Application application;

    public static void init(Application application, InitCallback callback) {
        MetaIM.application = application;
        callback.onInitResult(true, "");
    }

    public static Application getApplication() {
        return application;
    }
}
