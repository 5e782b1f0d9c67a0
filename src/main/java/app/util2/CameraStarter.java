/*
 * Sets up a camera session for QR scanning when run. It waits for the camera provider, builds a
 * preview that draws to the given surface provider and an image analysis use case whose frames go
 * to a QRCodeAnalyzer on the given executor, then binds both to the back camera under the
 * lifecycle owner. Once bound, it asks for a single autofocus at the frame centre. Binding
 * failures are logged. Failures before binding, such as from the provider future, are rethrown
 * unchecked.
 */
package app.util2;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.meta.box.ui.qrcode.QRCodeAnalyzer;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class CameraStarter implements Runnable {
    public final com.google.common.util.concurrent.ListenableFuture cameraProviderFuture;
    public final Preview.SurfaceProvider surfaceProvider;
    public final Executor executor;
    /**
     * Receives decode results; it is only handed to the QRCodeAnalyzer and is not invoked here.
     */
    public final kotlin.jvm.functions.Function1 decodeResultCallback;
    public final LifecycleOwner lifecycleOwner;

    public CameraStarter(com.google.common.util.concurrent.ListenableFuture cameraProviderFuture,
                         Preview.SurfaceProvider surfaceProvider, Executor executor,
                         kotlin.jvm.functions.Function1 decodeResultCallback, LifecycleOwner lifecycleOwner) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.surfaceProvider = surfaceProvider;
        this.executor = executor;
        this.decodeResultCallback = decodeResultCallback;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void run() {
        try {
            com.google.common.util.concurrent.ListenableFuture cameraProviderFuture = this.cameraProviderFuture;
            Preview.SurfaceProvider surfaceProvider = this.surfaceProvider;
            Executor executor = this.executor;
            kotlin.jvm.functions.Function1 decodeResultCallback = this.decodeResultCallback;
            LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            // get() blocks until the provider future completes. It throws if the future failed or
            // the thread is interrupted, and those checked exceptions reach the outer catch.
            Object provider = cameraProviderFuture.get();
            ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) provider;
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(surfaceProvider);
            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().build();
            imageAnalysis.setAnalyzer(executor, new QRCodeAnalyzer(decodeResultCallback));
            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            try {
                // Clearing every use case this provider had bound means a repeated run replaces
                // the earlier session instead of adding to it.
                processCameraProvider.unbindAll();
                Camera camera = processCameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis);
                // With a 1 × 1 factory, (0.5, 0.5) is the frame centre. With
                // FocusMeteringAction.FLAG_AF only autofocus runs at that point, and it is
                // cancelled after 2 seconds.
                MeteringPoint createPoint = new SurfaceOrientedMeteringPointFactory(1.0f, 1.0f).createPoint(0.5f, 0.5f);
                FocusMeteringAction focusAction = new FocusMeteringAction.Builder(createPoint, FocusMeteringAction.FLAG_AF).setAutoCancelDuration(2L, TimeUnit.SECONDS).build();
                camera.getCameraControl().startFocusAndMetering(focusAction);
            } catch (Exception e) {
                // The failure is only logged, so the caller keeps running but gets no preview and
                // no analysis.
                timber.log.Timber.Forest.e(e, "Use case binding failed", new Object[0]);
            }
        } catch (Throwable throwable) {
            // Lets run() pass on checked throwables unchanged, even though Runnable.run declares
            // none; runtime exceptions and errors pass through the same way.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the future without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
