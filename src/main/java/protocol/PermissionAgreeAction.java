/*
 * The agree handler for the second protocol prompt. It stores protocol agreement, logs its event
 * and opens the permission dialog, passing along the caller's callback.
 */
package protocol;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.analytics.Pandora;
import app.analytics2.EventNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionAgreeAction extends Lambda<Unit> implements Function0<Unit> {

  public final FragmentActivity activity;
  public final Function0<Unit> callback;

  public PermissionAgreeAction(FragmentActivity activity, Function0<Unit> callback){
    super(0);
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public Unit invoke() {
    // 标记协议已阅读
    ProtocolHelper.instance.getService().getSettingsStore().setProtocolAgreed();
    Pandora.INSTANCE.kind(EventNames.agreeYhxyClickTwo).send();
    // 权限预授
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    // Storing agreement comes first, so consent is already saved when the permission dialog
    // appears; the callback travels to that dialog instead of running here.
    ProtocolHelper.showPermissionDialog(ProtocolHelper.instance, fragmentManager, callback);
    return Unit.INSTANCE;
  }
}
