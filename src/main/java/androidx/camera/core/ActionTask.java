package androidx.camera.core;

import android.view.Surface;

import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import java.io.File;

public final class ActionTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionTask(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The locals swap names: obj2 holds first and is always passed as the first argument.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0:
                ImageCapture.r((YuvToJpegProcessor) obj2, (CaptureProcessorPipeline) obj);
                return;
            case 1:
                ImageSaver.b((ImageSaver) obj2, (File) obj);
                return;
            case 2:
                CameraX.h((CameraX) obj2, (CallbackToFutureAdapter.Completer) obj);
                return;
            default:
                SurfaceRequest.a((Consumer) obj2, (Surface) obj);
                return;
        }
    }
}
