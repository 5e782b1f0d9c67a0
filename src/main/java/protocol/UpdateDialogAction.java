/*
 * Shows the second updated-protocol dialog from a fragment. It logs the show event, then builds a
 * SimpleDialogFragment with a tip image, formatted content, an empty title and two white-text
 * buttons. The left button finishes the host activity through CloseFragmentAction. The right
 * button stores update agreement through ProtocolCloseAction.
 */
package protocol;

import androidx.fragment.app.Fragment;

import app.analytics.Pandora;
import app.analytics2.EventNames;

import com.meta.box.party.R;
import com.meta.box.ui.dialog.SimpleDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateDialogAction extends Lambda<Unit> implements Function0<Unit> {

  public final Fragment fragment;

  public UpdateDialogAction(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Unit invoke() {
    Fragment fragment = this.fragment;
    Pandora.INSTANCE.kind(EventNames.showUpdateYhxyDialogTwo).send();
    SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(fragment);
    builder.stateImgRes = R.drawable.icon_real_account_logout_tips;
    String format = fragment.getString(R.string.update_protocol_title_second);
    // The title string is a format pattern, and its placeholder is filled with the app name before
    // it becomes the content.
    builder.setContent(String.format(format, fragment.getString(com.meta.box.party.R.string.app_name)), true);
    builder.setTitle("", false);
    builder.setLeftBtn("不同意", true, false, android.graphics.Color.WHITE);
    // A new CloseFragmentAction is bound to this fragment, so finishing targets the fragment's own
    // activity.
    builder.setOnLeftClick(new CloseFragmentAction(fragment));
    builder.setRightBtn("同意并继续", true, true, android.graphics.Color.WHITE);
    builder.setOnRightClick(ProtocolCloseAction.instance);
    builder.navigate2(null);
    return Unit.INSTANCE;
  }
}
