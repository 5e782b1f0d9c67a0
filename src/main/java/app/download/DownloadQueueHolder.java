/*
 * Creates one downloader queue when the class is loaded and keeps it in a static field for the
 * whole process.
 */
package app.download;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloaderFactory;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;

public final class DownloadQueueHolder
{
    public static final DownloadQueueHolder placeholder = null;

    public static final IDownloadQueue queue;

    static {
        IDownloadQueue newQueue = DownloaderFactory.newQueue();
        queue = newQueue;
    }
}
