/*
 * A Runnable that defers one call with two arguments. Kind 0 gives a Uri to an ImageSaver helper,
 * and any other kind gives a Consumer and a Surface to a SurfaceRequest helper. Both values are
 * fixed at construction and read only when run() executes.
 */
package androidx.camera.core;

import android.net.Uri;
import android.view.Surface;

import androidx.core.util.Consumer;

public final class ConsumerTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public ConsumerTask(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.kind) {
            case 0:
                ImageSaver.a((ImageSaver) obj, (Uri) obj2);
                return;
            default:
                SurfaceRequest.b((Consumer) obj, (Surface) obj2);
                return;
        }
    }
}
