/*
 * Two shared, stateless mapping functions. Kind 0 passes a Boolean to an ImageCapture helper, and
 * any other kind passes a CameraX instance to ProcessCameraProvider.a and returns its result.
 */
package androidx.camera.core;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;

public final class CameraFunction implements Function {
    public static final CameraFunction BOOLEAN_MAPPER = new CameraFunction(0);
    public static final CameraFunction PROVIDER_MAPPER = new CameraFunction(1);
    public final int kind;

    public CameraFunction(int kind) {
        this.kind = kind;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ImageCapture.k((Boolean) obj);
            default:
                return ProcessCameraProvider.a((CameraX) obj);
        }
    }
}
