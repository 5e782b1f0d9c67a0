package app.callbacks;

import android.net.Uri;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadZipTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildComplete;

import java.io.File;
import java.util.Map;

/**
 * One class serves several callback interfaces. `type` matters only in invoke; the other methods
 * behave the same for every instance.
 */
public final class ReportCallbacks
        implements v5.q.a,
        com.google.android.exoplayer2.extractor.ExtractorsFactory,
        x6.g_2,
        IDownloadProgress,
        IDownloadZipRebuildComplete {
    public static final ReportCallbacks PROGRESS_INSTANCE = new ReportCallbacks(0);
    public static final ReportCallbacks FINISH_INSTANCE = new ReportCallbacks(1);
    public static final ReportCallbacks FILE_INSTANCE = new ReportCallbacks(3);
    public static final ReportCallbacks SEEK_INSTANCE = new ReportCallbacks(5);
    public static final ReportCallbacks ERROR_INSTANCE = new ReportCallbacks(6);
    public final int type;

    public ReportCallbacks(int i) {
        this.type = i;
    }

    @Override
    public boolean apply(Object span) {
        // Accepts only absolute and relative size spans; anything else, including null, is
        // rejected.
        return span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan;
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] b(Uri uri, Map map) {
        return getInterceptors();
    }

    public com.google.android.exoplayer2.extractor.Extractor[] getInterceptors() {
        // Builds a new array and interceptor on every call.
        return new com.google.android.exoplayer2.extractor.Extractor[]{new u4.a()};
    }

    @Override
    public void invoke(Object obj) {
        // Only type 0 takes the seek branch. Every other type, including 1, 3, 5 and 6, reports an
        // error and builds a new error object on each call.
        switch (this.type) {
            case 0:
                ((j1_2.c_2) obj).onSeekProcessed();
                return;
            default:
                ((j1_2.c_2) obj).onPlayerError(r_2.b(new m0_2(1), 1003));
                return;
        }
    }

    @Override
    public void on(long max, long min) {
        DownloadTaskBuilder.notifyProgress(max, min);
    }

    @Override
    public void on(File file) {
        DownloadZipTaskBuilder.onRebuildDone(file);
    }
}
