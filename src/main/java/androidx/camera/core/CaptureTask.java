/*
 * A Runnable that passes its single target to a static helper: ProcessingSurface for kind 0 and
 * VideoCapture for any other kind. This lets either call be queued as a plain Runnable.
 */
package androidx.camera.core;

public final class CaptureTask implements Runnable {

    public final int kind;
    public final Object target;

    public CaptureTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ProcessingSurface.c((ProcessingSurface) obj);
                return;
            default:
                VideoCapture.d((VideoCapture) obj);
                return;
        }
    }
}
