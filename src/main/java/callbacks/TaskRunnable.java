package callbacks;

import app.hotfix2.ApiRegistry;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable of the hotfix registry: runs the registry's method on the main thread (kind 6, the only
 * kind the app builds; the other classes post their own lambdas).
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
    ApiRegistry reg = (ApiRegistry) this.first;
    Method m = (Method) this.second;
    Intrinsics.checkNotNullParameter(reg, "this$0");
    Intrinsics.checkNotNullExpressionValue(m, "m");
    ApiRegistry.invokeMethod(reg, m);
  }
}
