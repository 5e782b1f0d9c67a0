package app.analytics;

import app.pelrimex.PelriMexCache;

public final class DatabaseInitCallback implements Pandora.InitCallback {

    public DatabaseInitCallback() {
        super();
    }

    @Override
    public void onInitFinished(boolean initSuccess) {
        PelriMexCache abCoreManager;
        if (initSuccess) {
            abCoreManager = Pandora.abManager;
            if (abCoreManager != null) {
                abCoreManager.loadConfig();
            }
        }

        if (!Pandora.initialized) {
            Pandora.initialized = true;
        }
    }
}
