/*
 * The refusal handler for the updated-protocol dialog. It logs the refusal event and finishes the
 * activity hosting the fragment.
 */
package protocol;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.analytics.Pandora;
import app.analytics2.EventNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseFragmentAction extends Lambda<Unit> implements Function0<Unit> {

  public final Fragment fragment;

  public CloseFragmentAction(Fragment fragment){
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Unit invoke() {
    Pandora.INSTANCE.kind(EventNames.disagreeUpdateYhxyClickTwo).send();
    Activity activity = fragment.getActivity();
    // getActivity() returns null once the fragment is detached, and then only the event is sent.
    if (activity != null) {
      activity.finish();
    }
    return Unit.INSTANCE;
  }
}
