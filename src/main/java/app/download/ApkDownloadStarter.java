/*
 * Sets up and launches one APK download. It makes sure the target's parent directory exists and
 * configures a downloader task builder with the file, segment size, thread count, queue placement,
 * URL and resume progress. Progress and fake-interrupt events go straight to the caller's
 * functions, and completion is routed through ApkDownloadListener2. The caller may then adjust the
 * builder, after which the task is either started at once or added to the queue.
 */
package app.download;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloaderFactory;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTask;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ApkDownloadStarter {
    public final void startDownload(File apkFile, String apkUrl, long queueOrder, String onlyKey, float progressRatio,
                         int priority, IDownloadQueue queue, boolean startNow, long segSize, int threadCount,
                         Function0<Unit> fakeInterrupt, Function0<Unit> interrupt,
                         Function2<? super Long, ? super Long, Unit> progress,
                         Function1<? super File, Unit> onSucceed,
                         Function3<? super Long, ? super String, ? super String, Unit> onFailed,
                         Function1<? super IDownloadTaskBuilder, Unit> taskBuildBlock) {
        try {
            // getParentFile returns null for a file with no parent path, which makes the next line
            // throw; that exception leaves through the catch below unchanged.
            File parentDir = apkFile.getParentFile();
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
            // The queue receives the negated priority, so a priority of 5 is passed as -5. A
            // progressRatio of 0.25 becomes 2500 out of 10000.
            IDownloadTaskBuilder builder = DownloaderFactory.newDownloadZipTaskBuilder()
                    .saveFileZip(apkFile)
                    .segSizeZip(segSize)
                    .threadCountZip(threadCount)
                    .whenProgressZip((total, current) -> progress.invoke(total, current))
                    .whenFakeInterruptZip(count -> fakeInterrupt.invoke())
                    .whenCompleteZip(
                            new ApkDownloadListener2(
                                    interrupt, onSucceed, apkFile, onFailed))
                    .setQueueZip(queue, onlyKey, -priority, queueOrder)
                    .urlZip(apkUrl)
                    // Progress is passed in ten-thousandths.
                    .lastProgressZip((long)((float)10000L * progressRatio), 10000L);
            // The caller's block sees the builder after every standard setting is applied and
            // before build() is called.
            taskBuildBlock.invoke(builder);
            if (startNow) {
                IDownloadTask task = builder.build();
                task.startAsync();
                return;
            } else {
                IDownloadTask task = builder.build();
                task.addToQueue();
            }
            return;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown as it is rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
