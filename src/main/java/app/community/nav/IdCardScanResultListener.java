/*
 * Adapts a callback that takes the ID-card scan result to a two-argument listener receiving a key
 * and a bundle, and passes on the string stored under id_card_scan_result.
 */
package app.community.nav;

import android.os.Bundle;

public final class IdCardScanResultListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public final kotlin.jvm.functions.Function1<String, kotlin.Unit> callback;

  @Override
  public Object invoke(Object a, Object b) {
    String k = (String) a;
    Bundle bundle = (Bundle) b;

    String key = "<anonymous parameter 0>";
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(k, key);

    String bundleName = "bundle";
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, bundleName);

    kotlin.jvm.functions.Function1<String, kotlin.Unit> cb = this.callback;
    if (cb != null) {
      String events = "id_card_scan_result";
      String def = "";
      // A missing entry yields the empty-string default, so the callback always gets a non-null
      // value, possibly empty.
      String s = bundle.getString(events, def);

      String namedParameter0 = "getString(IDCardScanFrag\u2026_ID_CARD_SCAN_RESULT, \"\")";
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, namedParameter0);

      cb.invoke(s);
    }
    return kotlin.Unit.INSTANCE;
  }

  public IdCardScanResultListener(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
    super(2);
    this.callback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) callback;
  }
}
