package app.callbacks;

import android.app.AlertDialog;
import android.net.Uri;

import com.meta.android.bobtail.ad.interaction.BaseAdActivity;
import com.meta.android.bobtail.ui.view.PrivacyPolicyDialog;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadZipTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFakeInterrupt;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildFilter;

import java.io.File;
import java.util.Map;

/**
 * One stateless class serves several callback interfaces. The static instances differ only in
 * name, so each behaves the same in every method and any of them can stand in for another.
 */
public final class DownloadCallbacks
        implements com.google.android.exoplayer2.extractor.ExtractorsFactory, x6.g_2, PrivacyPolicyDialog.PrivacyPolicyListener,
        IDownloadFakeInterrupt,
        IDownloadZipRebuildFilter {
    public static final DownloadCallbacks APPLY_INSTANCE = new DownloadCallbacks();
    public static final DownloadCallbacks FIND_INSTANCE = new DownloadCallbacks();
    public static final DownloadCallbacks ALERT_INSTANCE = new DownloadCallbacks();
    public static final DownloadCallbacks ON_INSTANCE = new DownloadCallbacks();
    public static final DownloadCallbacks ZIP_INSTANCE = new DownloadCallbacks();

    @Override
    public boolean apply(Object span) {
        // Accepts every span except instances of l5.b_2; null is accepted too, since instanceof is
        // false for null.
        return !(span instanceof l5.b_2);
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] b(Uri uri, Map map) {
        return getInterceptors();
    }

    public com.google.android.exoplayer2.extractor.Extractor[] getInterceptors() {
        // Builds a new array and interceptor on every call, so callers never share them.
        return new com.google.android.exoplayer2.extractor.Extractor[]{new o4.b_2()};
    }

    @Override
    public void onClose(AlertDialog dialog) {
        BaseAdActivity.onDialogClosed(dialog);
    }

    @Override
    public void on(int reportRes) {
        DownloadTaskBuilder.notifyFakeInterrupt(reportRes);
    }

    @Override
    public File saveTo(String zipUrl) {
        return DownloadZipTaskBuilder.resolveRebuildFile(zipUrl);
    }
}
