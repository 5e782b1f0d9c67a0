package app.callbacks;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadZipTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipChunkComplete;

/**
 * The zip download builder's default chunk-complete callback (KIND_4, the only constant the app
 * builds; the player's extractor, file and serializer roles run through their own classes).
 */
public final class FileKind implements IDownloadZipChunkComplete {
    public static final FileKind KIND_4 = new FileKind();

    @Override
    public void on(String version, long value, long slotId) {
        DownloadZipTaskBuilder.handleChunkComplete(version, value, slotId);
    }
}
