// Stand-in for CameraX (androidx.camera, not on Maven Central), for the members the QR scan calls:
// this machine has no camera, so binding finds none and no frame ever reaches an analyzer.
package androidx.camera.core;

/** A point of the frame, in the factory's normalised coordinates. */
public final class MeteringPoint {
    private final float x;
    private final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
