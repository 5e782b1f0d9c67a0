package app.callbacks;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadZipTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPriority;

/**
 * The zip download builder's default priority getter (KIND_6, the only constant the app builds;
 * the player's extractor and serializer roles run through their own classes).
 */
public final class DownloadKind implements IDownloadZipPriority {

    public static final DownloadKind KIND_6 = new DownloadKind(6);
    public final int kind;

    public DownloadKind(int kind) {
        this.kind = kind;
    }

    @Override
    public int get(String id) {
        return DownloadZipTaskBuilder.getPriority(id);
    }
}
