package callbacks;

import android.content.Context;
import app.crash.CrashReporter;
import kotlin.jvm.internal.Intrinsics;
import xcrash.ICrashCallback;

/**
 * xCrash's Java crash callback (the only role the app builds; the other callbacks run through their
 * own lambdas): target is the Context, and the crash at logPath is reported as a Java crash.
 */
public final class BridgeCallback2 implements ICrashCallback {

  public final Object target;

  public BridgeCallback2(Object target) {
    this.target = target;
  }

  @Override
  public void onCrash(String s, String s1, Throwable p) {
    // Here target must be a Context. The crash at logPath s is reported with the flag set to
    // false.
    Context context = (Context) this.target;
    String tag = "$context";
    Intrinsics.checkNotNullParameter(context, tag);
    Intrinsics.checkNotNullExpressionValue(s, "logPath");
    CrashReporter.reportCrash(context, s, p, false);
  }
}
