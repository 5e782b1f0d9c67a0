package app.startup2;

import android.os.Environment;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.util2.FileUtils;
import app.util2.StorageSpaceUtil;

import java.io.File;
import java.util.ArrayList;

import kotlin.Pair;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.app.StartupProjectKt$trackMainProcessStart$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class MainProcessStartTracker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ app.startup.StartupProject $context;

    public MainProcessStartTracker(app.startup.StartupProject $outer) {
        this($outer, null);
    }


    public MainProcessStartTracker(app.startup.StartupProject $outer, kotlin.coroutines.Continuation<? super app.startup2.MainProcessStartTracker> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$context = $outer;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new app.startup2.MainProcessStartTracker(this.$context, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return ((app.startup2.MainProcessStartTracker) (kotlin.coroutines.Continuation) create(p0, (kotlin.coroutines.Continuation<?>) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);

        final EventDescriptor eventStartupTracer = EventNames.mainProcessStart;

        Pair[] parr = new Pair[3];
        StorageSpaceUtil spaceStatus = StorageSpaceUtil.INSTANCE;
        long total = StorageSpaceUtil.getTotalBytes();
        parr[0] = new Pair<>("sd_space", total);
        long available = StorageSpaceUtil.getAvailableBytes();
        parr[1] = new Pair<>("sd_free_space", available);

        android.app.Application context = this.$context.getApplication();

        // -1 when external storage is not mounted
        long XblockSizeTotal;
        if (!android.os.Environment.MEDIA_MOUNTED.equals(
                android.os.Environment.getExternalStorageState())) {
            XblockSizeTotal = -1L;
        } else {
            ArrayList<File> xreparentlines = new ArrayList<>();
            xreparentlines.add(new File(context.getPackageResourcePath()));
            xreparentlines.add(new File(context.getApplicationInfo().dataDir));
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                xreparentlines.add(externalCacheDir.getParentFile());
            }
            xreparentlines.add(new File(Environment.getExternalStorageDirectory(), "Acme"));

            XblockSizeTotal = 0L;
            for (File xnode : xreparentlines) {
                if (!xnode.exists()) {
                    continue;
                }
                long XblockSizeResult;
                if (xnode.isDirectory()) {
                    FileUtils fileUtils = FileUtils.INSTANCE;
                    XblockSizeResult = FileUtils.folderSize(xnode);
                } else {
                    FileUtils fileUtils = FileUtils.INSTANCE;
                    XblockSizeResult = FileUtils.fileSize(xnode);
                }
                XblockSizeTotal += XblockSizeResult;
            }
        }
        parr[2] = new Pair<>("meta_use_space", XblockSizeTotal);

        EventBuilder eventBuilder = Pandora.instance.newEvent(eventStartupTracer);
        if (!(parr.length == 0)) {
            for (int i = 0; i < parr.length; i++) {
                Pair pair = parr[i];
                eventBuilder.putParam((String) pair.getFirst(), pair.getSecond());
            }
        }
        eventBuilder.send();

        return kotlin.Unit.INSTANCE;
    }
}
