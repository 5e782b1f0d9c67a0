package app.cleanup;

import app.bridge.UnusedAppCleaner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.meta.box.app.initialize.AutoCleanUnusedFile",
        f = "AutoCleanUnusedFile.kt",
        l = {44, 48},
        m = "deleteInstallSystemApk"
)
public final class DeleteInstallSystemApkContinuation extends ContinuationImpl {
    // These fields hold the state of deleteUnusedFiles across its suspension points.
    public Object context;
    public Object apkFiles;
    public Object apkFile;
    public Object fileNameMap;
    public Object unusedFileMap;
    public Object result;
    public int label;
    public final UnusedAppCleaner owner;

    public DeleteInstallSystemApkContinuation(UnusedAppCleaner owner, Continuation<? super DeleteInstallSystemApkContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells deleteUnusedFiles that it is being resumed with
        // this continuation rather than called afresh.
        label |= 0x80000000;
        return owner.deleteUnusedFiles(null, null, null, this);
    }
}
