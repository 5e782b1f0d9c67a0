package callbacks;

import android.location.Location;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.meta.android.bobtail.core.http.HttpCallback;
import com.meta.android.bobtail.core.http.HttpResponse;
import com.meta.android.bobtail.network.http.HttpClientImpl;

import decoder.RequestState;

import download.DownloadTask2;

import events.EventReceiver;

import app.hotfix2.ApiRegistry;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import app.adconfig.Constants;

/**
 * Runnable whose kind chooses the action. first and second must have the types that case casts
 * them to, or run throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {

  public final Object first;
  public final Object second;

  public final int kind;

  public TaskRunnable(Object first, Object second, int kind) {
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  @Override
  public final void run() {

    Object obj = this.first;
    int kind = this.kind;
    // Kinds 0 to 5 are listed. Any other value, negative ones included, runs the ApiRegistry
    // branch.
    switch (kind) {
      case 0: {
        Camera2CameraControl impl = (Camera2CameraControl) obj;
        CallbackToFutureAdapter.Completer impl2 = (CallbackToFutureAdapter.Completer) this.second;
        Camera2CameraControl.b(impl, impl2);
        break;
      }
      case 1: {
        Consumer c = (Consumer) obj;
        Location l = (Location) this.second;
        LocationManagerCompat.a(c, l);
        break;
      }
      case 2: {
        FragmentStrictMode.Policy policy = (FragmentStrictMode.Policy) obj;
        Violation violation = (Violation) this.second;
        FragmentStrictMode.a(policy, violation);
        break;
      }
      case 3: {
        DownloadTask2.DownloadTaskState state = (DownloadTask2.DownloadTaskState) obj;
        RequestState requestState = (RequestState) this.second;
        // The update goes to the task held by the state, with the request state from second.
        DownloadTask2 task = state.task;
        int kind2 = Constants.value;
        task.update(requestState);
        break;
      }
      case 4: {
        EventReceiver.AdLoadListener2 al = (EventReceiver.AdLoadListener2) obj;
        EventReceiver receiver = (EventReceiver) this.second;
        // Dispatches using the index and id stored on the listener in first.
        receiver.dispatch(al.index, al.id);
        break;
      }
      case 5: {
        HttpCallback cb = (HttpCallback) obj;
        HttpResponse resp = (HttpResponse) this.second;
        HttpClientImpl.dispatchFailure(cb, resp);
        break;
      }
      default: {
        ApiRegistry reg = (ApiRegistry) obj;
        Method m = (Method) this.second;
        Intrinsics.checkNotNullParameter(reg, "this$0");
        Intrinsics.checkNotNullExpressionValue(m, "m");
        ApiRegistry.invokeMethod(reg, m);
        break;
      }
    }
  }
}
