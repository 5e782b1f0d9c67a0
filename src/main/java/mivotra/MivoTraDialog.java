/*
 * A popup offered while paying that picks a portrait or landscape layout, logs a show event once
 * its view is ready, and wires two buttons. Cancel logs a close event, dismisses the popup and
 * then tells the PayPageCallback about a manual close. Continue logs its own event and only
 * dismisses, so the presenter hears nothing on that path.
 */
package mivotra;

import android.view.View;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.pay.PayPageCallback;
import app.popup.PopupPage;
import app.ui.handlers.CommonUtils;

import com.meta.box.party.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MivoTraDialog extends PopupPage {
  public final PayPageCallback presenter;

  public MivoTraDialog(PayPageCallback presenter) {
    this.presenter = presenter;
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_keep_pay;
  }

  @Override
  public int getLandscapeLayoutId() {
    return R.layout.view_keep_pay_land;
  }

  @Override
  public int getDisplayMode() {
    return -1;
  }

  @Override
  public void onViewReady() {
    Pandora.INSTANCE.kind(EventNames.eventPayKeepPageShow).send();
  }

  @Override
  public void onBindView(View view) {
    CommonUtils.setClickListenerDefault(view.findViewById(R.id.cancel_button), 0,
        new Function1<View, Unit>() {
          @Override
          public Unit invoke(View view) {
            Pandora.INSTANCE.kind(EventNames.eventPayKeepPageCloseClick).send();
            dismiss();
            // Runs after dismiss(), so the presenter is told only once the popup has already
            // closed.
            presenter.onManualClose();
            return Unit.INSTANCE;
          }
        }, 1);
    // 继续支付
    CommonUtils.setClickListenerDefault(view.findViewById(R.id.tv_keep_pay), 0,
        new Function1<View, Unit>() {
          @Override
          public Unit invoke(View view) {
            // Unlike the cancel button, this button does not call the presenter.
            Pandora.INSTANCE.kind(EventNames.eventPayKeepPageContinueClick).send();
            dismiss();
            return Unit.INSTANCE;
          }
        }, 1);
  }
}
