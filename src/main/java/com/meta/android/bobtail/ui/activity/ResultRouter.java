/*
 * Forwards an AdActionHelper open result to a static reporter chosen by the constructor index: 0
 * goes to BobtailWebActivity.onOpenAppResult, and any other value goes to
 * LandingPageView.reportResult, each with the stored bean.
 */
package com.meta.android.bobtail.ui.activity;

import com.meta.android.bobtail.manager.bean.base.BaseAdBean;
import com.meta.android.bobtail.ui.view.LandingPageView;
import com.meta.android.bobtail.util.AdActionHelper;

public final class ResultRouter implements AdActionHelper.AdLoadListener2 {
public final int index;
public final BaseAdBean bean;

public ResultRouter(BaseAdBean bean, int i) {
super();
this.index = i;
this.bean = bean;
}

@Override
public final void onResult(boolean z, String s) {
switch (index) {
  case 0:
    BobtailWebActivity.onOpenAppResult(bean, z, s);
    break;
  default:
    LandingPageView.reportResult(bean, z, s);
    break;
}
}
}
