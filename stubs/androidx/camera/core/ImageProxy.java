// Stand-in for CameraX (androidx.camera, not on Maven Central), for the members the QR scan calls:
// this machine has no camera, so binding finds none and no frame ever reaches an analyzer.
package androidx.camera.core;

import java.nio.ByteBuffer;

/** One camera frame; closing it lets the next one arrive. */
public interface ImageProxy extends AutoCloseable {
    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();
    }

    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    @Override
    void close();
}
