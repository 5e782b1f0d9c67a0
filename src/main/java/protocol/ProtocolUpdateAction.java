/*
 * A stateless singleton that stores update-protocol agreement without sending any event, unlike
 * ProtocolCloseAction, which also logs the accept click.
 */
package protocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProtocolUpdateAction extends Lambda<Unit> implements Function0<Unit> {

  public static final ProtocolUpdateAction instance = new ProtocolUpdateAction();

  public ProtocolUpdateAction() {
    super(0);
  }

  public Unit invoke() {
    ProtocolHelper.instance.getService().getSettingsStore().setUpdateProtocolAgreed();
    return Unit.INSTANCE;
  }
}
