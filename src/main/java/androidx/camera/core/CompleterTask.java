/*
 * A resolver that holds four arguments. Once the adapter supplies a completer, it starts one
 * asynchronous step and returns the helper's result as the adapter's tag. Kind 0 passes an
 * analyzer, an executor, an image and a user analyzer to ImageAnalysisAbstractAnalyzer.b. Any
 * other kind passes an ImageCapture, a capture config builder, a list and a capture stage to
 * ImageCapture.j. The helper receives the completer, so it decides when and how the future
 * completes.
 */
package androidx.camera.core;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.CaptureStage;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;
import java.util.concurrent.Executor;

public final class CompleterTask implements CallbackToFutureAdapter.Resolver {

    public final int kind;

    public final Object first;

    public final Object second;
    public final Object third;

    public final Object fourth;

    public CompleterTask(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return ImageAnalysisAbstractAnalyzer.b((ImageAnalysisAbstractAnalyzer) this.first, (Executor) this.second,
                        (ImageProxy) this.third, (ImageAnalysis.Analyzer) this.fourth, completer);
            default:
                return ImageCapture.j((ImageCapture) this.first, (CaptureConfig.Builder) this.second, (List) this.third,
                        (CaptureStage) this.fourth, completer);
        }
    }
}
