/*
 * Runs one deferred action chosen by kind, using first and second cast to the types that branch
 * needs. The actions are a camera-control step with a completer, swapping the surface texture of a
 * spherical GL view, a client call built from a user id string, and starting a download task on an
 * open file. Beyond its three final fields, it holds no state.
 */
package callbacks;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadTask;
import com.zxzl.edge.edgerec.a;

import app.interactor.EdgeRecManager;

import java.io.RandomAccessFile;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import source.SourceEvents;

public final class SwitchRunnable implements Runnable {

  public final Object first;
  public final Object second;

  /**
   * Values 0, 2 and 3 select their own cases; any value with no case, such as 4, runs the download
   * branch.
   */
  public final int kind;

  public SwitchRunnable(Object first, Object second, int kind) {
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  @Override
  public final void run() {

    Object obj = this.first;
    int kind = this.kind;
    switch (kind) {
      case 0: {
        Camera2CameraControl impl = (Camera2CameraControl) obj;
        CallbackToFutureAdapter.Completer impl2 = (CallbackToFutureAdapter.Completer) this.second;
        Camera2CameraControl.c(impl, impl2);
        break;
      }
      case 2: {
        SphericalGLSurfaceView impl = (SphericalGLSurfaceView) obj;
        SurfaceTexture tex = (SurfaceTexture) this.second;
        // The previous texture and surface are kept so they are released only after every listener
        // has been handed the new surface.
        SurfaceTexture oldTexture = impl.g;
        Surface oldSurface = impl.h;
        final Surface surface = new Surface(tex);
        impl.g = tex;
        impl.h = surface;
        Iterator<SphericalGLSurfaceView.b_2> it = impl.a_4.iterator();
        while (it.hasNext()) {
          SphericalGLSurfaceView.b_2 listener = it.next();
          listener.c(surface);
        }
        // Both are null when no texture was set before, so the first call has nothing to release.
        if (oldTexture != null) {
          oldTexture.release();
        }
        if (oldSurface != null) {
          oldSurface.release();
        }
        break;
      }
      case 1:
        Objects.requireNonNull((SourceEvents.Dispatcher) obj);
        // Always fails with a NullPointerException.
        throw null;
      case 3:
        EdgeRecManager impl = (EdgeRecManager) obj;
        String str = (String) this.second;
        String tag = "$userId";
        Intrinsics.f(impl, "this$0");
        Intrinsics.f(str, tag);
        a client = impl.getEdgeRecClient();
        client.a(new com.zxzl.edge.edgerec.e_2(str));
        break;
      default:
        DownloadTask task = (DownloadTask) obj;
        java.io.RandomAccessFile raf = (java.io.RandomAccessFile) this.second;
        // first is the task and second the RandomAccessFile it writes to.
        DownloadTask.runStart0(task, raf);
        break;
    }
  }
}
