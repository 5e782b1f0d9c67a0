/*
 * A stateless singleton run when the user accepts the updated protocol. It logs the accept event
 * and stores update-protocol agreement, so one shared instance serves every dialog.
 */
package protocol;

import app.analytics.Pandora;
import app.analytics2.EventNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProtocolCloseAction extends Lambda<Unit> implements Function0<Unit> {

  public static final ProtocolCloseAction instance = new ProtocolCloseAction();

  public ProtocolCloseAction() {
    super(0);
  }

  public Unit invoke() {
    Pandora.INSTANCE.kind(EventNames.agreeUpdateYhxyClickTwo).send();
    ProtocolHelper.instance.getService().getSettingsStore().setUpdateProtocolAgreed();
    return Unit.INSTANCE;
  }
}
