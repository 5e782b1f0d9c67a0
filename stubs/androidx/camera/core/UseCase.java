// Stand-in for CameraX (androidx.camera, not on Maven Central), for the members the QR scan calls:
// this machine has no camera, so binding finds none and no frame ever reaches an analyzer.
package androidx.camera.core;

/** A use of the camera (preview, analysis) that is bound to a lifecycle. */
public abstract class UseCase {
}
