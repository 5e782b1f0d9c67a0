/*
 * A resolver for CallbackToFutureAdapter. When the adapter builds its future, it calls
 * attachCompleter, and this class forwards the completer and the stored target to
 * ProcessingImageReader (kind 0) or CameraX (any other kind). The returned object becomes the
 * adapter's debug tag for that future.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterAttacher implements CallbackToFutureAdapter.Resolver {

    public final int kind;

    public final Object target;

    public CompleterAttacher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return ProcessingImageReader.a((ProcessingImageReader) obj, completer);
            default:
                return CameraX.k((CameraX) obj, completer);
        }
    }
}
