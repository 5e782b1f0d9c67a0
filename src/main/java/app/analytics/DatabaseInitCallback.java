/*
 * Init callback for Pandora: when init succeeds it has the AB manager, if one is set, load its
 * config, and whatever the outcome it then marks Pandora as initialized.
 */
package app.analytics;

import app.pelrimex.PelriMexCache;
import com.meta.dblegacy.LegacyDatabase;

public final class DatabaseInitCallback implements Pandora.InitCallback {
    /** The old database, opened once by MergeOldDatabaseJob and reused by its later runs. */
    public static LegacyDatabase db;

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

        // Reached on a failed init too, so initialized only means init has finished.
        if (!Pandora.initialized) {
            Pandora.initialized = true;
        }
    }
}
