package app.callbacks;

import android.util.Log;

import app.adconfig.CallbackSupport;
import app.logging.Logger2;
import app.picker.SelectionListener;
import app.tasks.TaskRunner;
import cn.shuzilm.core.Listener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.luck.picture.lib.PictureSelectorActivity;
import com.meta.android.bobtail.ad.stats.event.report.StatisticsReporter;
import com.meta.android.bobtail.request.RequestSender;
import com.meta.box.ui.archived.ArchivedMyBuildFragment;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadTask;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCacheCleanup;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * One receiver serves every interface here, and each method casts it to its own type. Only the
 * method matching the object passed in may be called; any other throws ClassCastException.
 */
public final class CallbackBridge implements CallbackSupport.ResultCallback, SelectionListener, RequestSender.Condition, IDownloadProgress, TabLayoutMediator.TabConfigurationStrategy, Listener, TaskRunner.Handler, IDownloadCacheCleanup {
    public final Object receiver;

    public CallbackBridge(Object obj) {
        this.receiver = obj;
    }

    @Override // app.tasks.TaskRunner.Handler
    public final boolean run() {
        // The receiver must be a Map; the reporter's boolean result is returned unchanged.
        return StatisticsReporter.reportVideo((Map) this.receiver);
    }

    @Override // com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress
    public final void on(long j, long j2) {
        Function2 progressListener = (Function2) this.receiver;
        // Fails fast on a null receiver, so the listener is never invoked with one.
        Intrinsics.checkNotNullParameter(progressListener, "$progress");
        // Both counts are boxed to Long because Function2 takes objects.
        progressListener.invoke(Long.valueOf(j), Long.valueOf(j2));
    }

    @Override // app.adconfig.CallbackSupport.ResultCallback
    public final void invoke(Object obj) {
        PlaybackState playbackState = (PlaybackState) this.receiver;
        ((FeedVideoRepository.Listener) obj).onStaticMetadataChanged(playbackState.metadata);
    }

    @Override // app.picker.SelectionListener
    public final void onItemSelected(List list, int i, boolean z) {
        PictureSelectorActivity.m((PictureSelectorActivity) this.receiver, list, i, z);
    }

    @Override // com.meta.android.bobtail.request.RequestSender.Condition
    public final void call(String str) {
        Log.i((String) this.receiver, str);
    }

    @Override // cn.shuzilm.core.Listener
    public final void handler(String str) {
        Function1 callback = (Function1) this.receiver;
        // A null receiver throws here, before the callback or the log line runs.
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke(str);
        // Logged after the callback, so if the callback throws, nothing is logged.
        Logger2.withTag("jordan_oaid").log(str);
    }

    @Override // com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCacheCleanup
    public final void cleanup() {
        ((DownloadTask) this.receiver).cleanupTempFile();
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        ArchivedMyBuildFragment.configureTab((ArchivedMyBuildFragment) this.receiver, tab, i);
    }
}
