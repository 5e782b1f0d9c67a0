package app.callbacks;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadZipTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildFilter;

import java.io.File;

/**
 * The zip download builder's default rebuild filter (ZIP_INSTANCE, the only instance the app
 * builds; the player's, ad dialog's and fake-interrupt roles run through their own classes).
 */
public final class DownloadCallbacks
        implements IDownloadZipRebuildFilter {
    public static final DownloadCallbacks ZIP_INSTANCE = new DownloadCallbacks();

    @Override
    public File saveTo(String zipUrl) {
        return DownloadZipTaskBuilder.filterRebuild(zipUrl);
    }
}
