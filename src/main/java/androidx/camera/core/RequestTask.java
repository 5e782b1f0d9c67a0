/*
 * A Runnable that delivers one value to its owner later. Kind 0 gives an ImageProxy to an
 * ImageCaptureRequest helper, and any other kind gives a save callback to a VideoCapture helper.
 */
package androidx.camera.core;

public final class RequestTask implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public RequestTask(Object obj, Object obj2, int kind) {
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
                ImageCapture.ImageCaptureRequest.b((ImageCapture.ImageCaptureRequest) obj2, (ImageProxy) obj);
                return;
            default:
                VideoCapture.b((VideoCapture) obj2, (VideoCapture.OnVideoSavedCallback) obj);
                return;
        }
    }
}
