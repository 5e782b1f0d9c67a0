/*
 * A Runnable that, when run, either calls safeClose() on an image reader proxy (kind 0) or hands a
 * ListenableFuture to an ImageCapture helper (any other kind). The action happens on whichever
 * thread executes it.
 */
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public final class CloseTask implements Runnable {
    public final int kind;
    public final Object target;

    public CloseTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((SafeCloseImageReaderProxy) obj).safeClose();
                return;
            default:
                ImageCapture.f((ListenableFuture) obj);
                return;
        }
    }
}
