package app.startup2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.app.StartupProjectKt$initIdScanner$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class IdScannerInit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.startup.StartupProject context;

    public IdScannerInit(app.startup.StartupProject $outer) {
        this($outer, null);
    }


    public IdScannerInit(app.startup.StartupProject $outer, kotlin.coroutines.Continuation<? super app.startup2.IdScannerInit> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.context = $outer;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new app.startup2.IdScannerInit(context, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return ((app.startup2.IdScannerInit) (kotlin.coroutines.Continuation) create(p0, (kotlin.coroutines.Continuation<?>) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        android.app.Application application = context.getApplication();

        java.io.File httpCacheDir =
                new java.io.File(app.download.DownloadPaths.instance.getFilesDownloadDir(),
                        "idcard");
        java.io.File engineFile = new java.io.File(httpCacheDir, "libexocrenginec.so");

        // load the OCR engine library once it is available locally
        if (com.shouzhong.idcard.IdCardUtils.checkFile(application,
                engineFile, "https://cdn.example/1654065171877_905.so")) {
            System.load(engineFile.getAbsolutePath());
        }

        com.shouzhong.idcard.IdCardUtils.initDict(context.getApplication());
        return kotlin.Unit.INSTANCE;
    }
}
