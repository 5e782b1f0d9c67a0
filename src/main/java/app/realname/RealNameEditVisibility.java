/*
 * Observer for the real-name configuration that shows or hides the dialog's edit text view
 * according to the config's edit flag, using the animated visibility helper.
 */
package app.realname;

import androidx.appcompat.widget.AppCompatTextView;

import com.meta.box.data.model.realname.RealNameConfig;
import com.meta.box.databinding.DialogRealNameGameBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.handlers.CommonUtils;

public final class RealNameEditVisibility extends Lambda<Unit> implements Function1<RealNameConfig, Unit> {
    public final DialogRealNameGameBinding binding;

    public RealNameEditVisibility(DialogRealNameGameBinding dialogRealNameGameBinding) {
        super(1);
        this.binding = dialogRealNameGameBinding;
    }

    @Override // xn.Function1
    public Unit invoke(RealNameConfig realNameConfig) {
        AppCompatTextView appCompatTextView = this.binding.tvEdit;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvEdit");
        // A null config and a null edit flag both count as false, so the edit view stays hidden
        // until a config arrives with edit set to true.
        Boolean edit = realNameConfig == null ? null : realNameConfig.getEdit();
        CommonUtils.setVisibleAnimatedDefault$default(appCompatTextView, edit == null ? false : edit.booleanValue(), false, 2);
        return Unit.INSTANCE;
    }
}
