/*
 * The quit handler on the third protocol prompt. It logs the quit event and finishes the activity,
 * without storing agreement or invoking any callback.
 */
package protocol;

import androidx.fragment.app.FragmentActivity;

import app.analytics.Pandora;
import app.analytics2.EventNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAction extends Lambda<Unit> implements Function0<Unit> {

  public final FragmentActivity activity;

  public FinishAction(FragmentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Unit invoke() {
    Pandora.INSTANCE.kind(EventNames.yhxyQuitAppClick).send();
    activity.finish();
    return Unit.INSTANCE;
  }
}
