/*
 * A close callback for a forwarding image proxy. When an image is closed, the stored owner and
 * that image go to a static helper: the non-blocking analyzer's cached proxy for kind 0, or
 * SafeCloseImageReaderProxy for any other kind.
 */
package androidx.camera.core;

public final class ImageCloseListener implements ForwardingImageProxy.OnImageCloseListener {
    public final int kind;
    public final Object target;

    public ImageCloseListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.camera.core.ForwardingImageProxy.OnImageCloseListener
    public final void onImageClose(ImageProxy imageProxy) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy.a(
                        (ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy) obj, imageProxy);
                return;
            default:
                SafeCloseImageReaderProxy.b((SafeCloseImageReaderProxy) obj, imageProxy);
                return;
        }
    }
}
