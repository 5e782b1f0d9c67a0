package app.callbacks;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadZipTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildComplete;

import java.io.File;

/**
 * The zip download builder's default rebuild-complete callback (ERROR_INSTANCE, the only instance
 * the app builds; the player's span, extractor and progress roles run through their own classes).
 */
public final class ReportCallbacks
        implements IDownloadZipRebuildComplete {
    public static final ReportCallbacks ERROR_INSTANCE = new ReportCallbacks(6);
    public final int type;

    public ReportCallbacks(int i) {
        this.type = i;
    }

    @Override
    public void on(File file) {
        DownloadZipTaskBuilder.handleRebuildComplete(file);
    }
}
