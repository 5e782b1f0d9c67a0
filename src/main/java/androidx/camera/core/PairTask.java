/*
 * A Runnable that holds a receiver and one argument. Kind 0 hands a completer to a CameraX helper.
 * Any other kind sends transformation info to a TransformationInfoListener through a
 * SurfaceRequest helper. The locals are swapped, so first is always passed as the first argument.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class PairTask implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public PairTask(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0:
                CameraX.j((CameraX) obj2, (CallbackToFutureAdapter.Completer) obj);
                return;
            default:
                SurfaceRequest.d((SurfaceRequest.TransformationInfoListener) obj2, (SurfaceRequest.TransformationInfo) obj);
                return;
        }
    }
}
