/*
 * Coroutine body that downloads one resource into the interactor's assets directory. The download
 * URL is built from the base url and the resource's OSS key. The data goes to a temp file named
 * after the guid, and a DownloadCompleteCallback receives the URL, temp file and final path. The
 * download is skipped if the assets directory cannot be created or the final file already matches
 * the expected SHA-1. Throwables, including checked ones, propagate unchanged through sneakyThrow.
 */
package app.interactor;

import com.meta.box.data.model.mw.Resource;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloaderFactory;

import java.io.File;
import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.meta.box.data.interactor.MwResourcePreDownloadInteractor$downloadResource$2", f = "MwResourcePreDownloadInteractor.kt", l = {}, m = "invokeSuspend")
public final class ResourceDownloadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final Resource resource;
    // Despite its name, this holds the interactor, which supplies assetsDir and downloadQueue.
    public final MwResourcePreDownloadInteractor destDir;

    public ResourceDownloadSuspend(final String url, final Resource resource, final MwResourcePreDownloadInteractor mwResourcePreDownloadInteractor, final Continuation<? super ResourceDownloadSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.url = url;
        this.resource = resource;
        this.destDir = mwResourcePreDownloadInteractor;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ResourceDownloadSuspend(this.url, this.resource, this.destDir, (Continuation)completion);
    }

    @Override
    public Object invoke(final Object coroutineScope, final Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body directly with
        // Unit as the prior result.
        return new ResourceDownloadSuspend(this.url, this.resource, this.destDir, (Continuation)continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            ResultKt.throwOnFailure(o);
            // For example, url "base" and OSS key "pack.zip" give "base/pack.zip".
            final String format = String.format("%s/%s", Arrays.copyOf(new Object[] { this.url, this.resource.getOssKey() }, 2));
            Intrinsics.checkNotNullExpressionValue((Object)format, "format(format, *args)");
            // With a guid of 42, the temp file is "42.233.tmp" and the destination is "42", both
            // directly under assetsDir.
            final File file = new File(this.destDir.assetsDir, this.resource.getGuid() + ".233.tmp");
            final File assetsDir = new File(this.destDir.assetsDir, String.valueOf(this.resource.getGuid()));
            if (!this.destDir.assetsDir.exists()) {
                // mkdirs is only tried when the directory is missing. If it fails, the method logs
                // and returns without downloading.
                if (!this.destDir.assetsDir.mkdirs()) {
                    timber.log.Timber.Forest.d("MWResourcePreDownload IOException,文件夹创建失败 " + this.destDir.assetsDir, new Object[0]);
                    return Unit.INSTANCE;
                }
            }
            // The hash comparison ignores case, so "ABC" matches "abc".
            if (assetsDir.exists() && kotlin.text.StringsKt.equals(HashUtil.SHA1.get(assetsDir), this.resource.getSha1(), true)) {
                timber.log.Timber.Forest.d("MWResourcePreDownload 文件已存在,跳过下载 dest:%s", new Object[] { assetsDir });
                return Unit.INSTANCE;
            }
            timber.log.Timber.Forest.d("MWResourcePreDownload 开始下载 url:%s tmp:%s dest:%s", new Object[] { format, file, assetsDir });
            // The queue key is the full URL. Because startSync is called here, invokeSuspend
            // returns only after that call returns.
            DownloaderFactory.newDownloadTaskBuilder().saveFile(file).whenComplete(new DownloadCompleteCallback(format, file, assetsDir))
                    .setQueue(this.destDir.downloadQueue, format, 0, 0L).url(format).threadCount(1).build().startSync();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions from hashing and downloading unchanged
            throw sneakyThrow(thrown);
        }
    }

    // At the call site T is inferred as an unchecked type, so any Throwable can be thrown without
    // being declared. The declared return type only lets callers write "throw".
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
