/*
 * The agree handler for the third protocol prompt. It stores protocol agreement, logs the agree
 * event and then opens the permission dialog with the caller's callback.
 */
package protocol;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.analytics.Pandora;
import app.analytics2.EventNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AgainAgreeAction extends Lambda<Unit> implements Function0<Unit> {

  public final FragmentActivity activity;
  public final Function0<Unit> callback;

  public AgainAgreeAction(FragmentActivity activity, Function0<Unit> callback){
    super(0);
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public Unit invoke() {
    // 标记用户协议已阅读
    ProtocolHelper.instance.getService().getSettingsStore().setProtocolAgreed();
    Pandora.INSTANCE.kind(EventNames.agreeYhxyClickThree).send();
    // 走权限预授 流程
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    // Agreement is already stored before this dialog opens. The callback is not invoked here; it
    // is handed to the permission dialog.
    ProtocolHelper.showPermissionDialog(ProtocolHelper.instance, fragmentManager, callback);
    return Unit.INSTANCE;
  }
}
