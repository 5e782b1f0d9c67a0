/*
 * The view-protocol handler on the second prompt. It logs its event and reopens the first protocol
 * dialog with the same activity and callback, restarting the sequence. It differs from
 * AgainNopeAction only in the event it sends.
 */
package protocol;

import androidx.fragment.app.FragmentActivity;

import app.analytics.Pandora;
import app.analytics2.EventNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NopeRetryAction extends Lambda<Unit> implements Function0<Unit> {

  public final FragmentActivity activity;
  public final Function0<Unit> callback;

  public NopeRetryAction(FragmentActivity activity, Function0<Unit> callback) {
    super(0);
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public Unit invoke() {
    Pandora.INSTANCE.kind(EventNames.ckxyOne).send();
    // 再次显示协议弹框
    ProtocolHelper.instance.showProtocolDialog(activity, callback);
    return Unit.INSTANCE;
  }
}
