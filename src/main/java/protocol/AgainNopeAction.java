/*
 * The view-protocol handler on the third prompt. It logs its event and reopens the first protocol
 * dialog with the same activity and callback, so the whole agree or refuse sequence starts over
 * from the beginning.
 */
package protocol;

import androidx.fragment.app.FragmentActivity;

import app.analytics.Pandora;
import app.analytics2.EventNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AgainNopeAction extends Lambda<Unit> implements Function0<Unit> {

  public final FragmentActivity activity;
  public final Function0<Unit> callback;

  public AgainNopeAction(FragmentActivity activity, Function0<Unit> callback) {
    super(0);
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public Unit invoke() {
    Pandora.INSTANCE.kind(EventNames.ckxyTwo).send();
    // 显示协议弹框
    ProtocolHelper.instance.showProtocolDialog(activity, callback);
    return Unit.INSTANCE;
  }

}
