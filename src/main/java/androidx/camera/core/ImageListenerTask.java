/*
 * A Runnable that pairs a receiver with the value to hand it. Kind 0 passes an image-available
 * listener to a MetadataImageReader helper. Any other kind delivers transformation info to a
 * TransformationInfoListener through a SurfaceRequest helper.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageListenerTask implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public ImageListenerTask(Object obj, Object obj2, int kind) {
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
                MetadataImageReader.b((MetadataImageReader) obj2, (ImageReaderProxy.OnImageAvailableListener) obj);
                return;
            default:
                SurfaceRequest.c((SurfaceRequest.TransformationInfoListener) obj2, (SurfaceRequest.TransformationInfo) obj);
                return;
        }
    }
}
