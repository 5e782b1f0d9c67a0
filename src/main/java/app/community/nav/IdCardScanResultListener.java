package app.community.nav;

import android.os.Bundle;

/**
 * Forwards the ID-card scan result to the callback. A missing key yields an empty string, so the
 * callback never receives null.
 */
public final class IdCardScanResultListener extends yn.j_2 implements xn.p_2 {
  public final xn.l_2<String, mn.n_2> callback;

  @Override
  public Object invoke(Object a, Object b) {
    String k = (String) a;
    Bundle bundle = (Bundle) b;

    String key = "<anonymous parameter 0>";
    yn.i_2.f(k, key);

    String bundleName = "bundle";
    yn.i_2.f(bundle, bundleName);

    xn.l_2<String, mn.n_2> cb = this.callback;
    // With no callback the bundle is not read at all.
    if (cb != null) {
      String events = "id_card_scan_result";
      String def = "";
      String s = bundle.getString(events, def);

      String namedParameter0 = "getString(IDCardScanFrag\u2026_ID_CARD_SCAN_RESULT, \"\")";
      yn.i_2.e(s, namedParameter0);

      cb.invoke(s);
    }
    return mn.n_2.a;
  }

  public IdCardScanResultListener(xn.l_2<? super String, mn.n_2> callback) {
    super(2);
    this.callback = (xn.l_2<String, mn.n_2>) callback;
  }
}
