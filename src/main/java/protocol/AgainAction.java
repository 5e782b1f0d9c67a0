/*
 * A no-argument Kotlin function object run from the second protocol prompt. It logs a refusal
 * event and opens the third prompt with three choices: agree, quit, or view the protocol again.
 */
package protocol;

import androidx.fragment.app.FragmentActivity;

import app.analytics.Pandora;
import app.analytics2.EventNames;

import com.meta.box.ui.protocol.ProtocolAgainDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 *  拒绝进一步询问弹窗
 */
public final class AgainAction extends Lambda<Unit> implements Function0<Unit> {

  public final FragmentActivity activity;
  public final Function0<Unit> callback;

  public AgainAction(FragmentActivity activity, Function0<Unit> callback) {
    super(0);
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public Unit invoke() {
    // The activity and callback go into both the agree and the reopen actions, so the caller's
    // callback survives whichever branch follows. FinishAction needs only the activity. The
    // trailing flag is true here but false on the second prompt.
    Pandora.INSTANCE.kind(EventNames.disagreeYhsxyClickTwo).send();
    // 显示三次弹框
    ProtocolAgainDialogFragment.Companion
        .show(
            activity.getSupportFragmentManager(),
            new AgainAgreeAction(activity, callback),
            new FinishAction(activity),
            new AgainNopeAction(activity, callback),
            true
        );
    return Unit.INSTANCE;
  }
}
