/*
 * A future-chaining step: when the previous stage completes, it starts the next asynchronous stage
 * and returns that stage's future. Kind 0 passes an image capture request to an ImageCapture
 * helper, and any other kind passes the stored Context to a CameraX helper.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncStageFunction implements AsyncFunction {

    public final int kind;

    public final Object first;

    public final Object second;

    public AsyncStageFunction(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The incoming value is cast to Void, so the previous stage must complete with null.
     */
    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ImageCapture.d((ImageCapture) this.first, (ImageCapture.ImageCaptureRequest) this.second, (Void) obj);
            default:
                return CameraX.g((CameraX) this.first, (Context) this.second, (Void) obj);
        }
    }
}
