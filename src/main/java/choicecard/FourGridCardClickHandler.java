/*
 * Turns an inner adapter's item click, given as adapter, view and position, into a call to the
 * owning FourGridCardItemProvider's itemClickListener, together with the card captured at
 * construction. Unlike the other click handlers here, it reads a field named itemClickListener.
 * The field is read at click time, so a reassignment takes effect at once, and a null value drops
 * the click.
 */
package choicecard;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.ui.editorschoice.choice.adapter.FourGridCardItemProvider;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class FourGridCardClickHandler extends kotlin.jvm.internal.Lambda implements Function3 {
    public final FourGridCardItemProvider owner;
    public final ChoiceCardInfo cardInfo;

    public FourGridCardClickHandler(FourGridCardItemProvider fourGridCardItemProvider, ChoiceCardInfo choiceCardInfo) {
        super(3);
        this.owner = fourGridCardItemProvider;
        this.cardInfo = choiceCardInfo;
    }

    // Forwards an item click to the card click listener
    @Override
    public Object invoke(Object adapterArg, Object viewArg, Object positionArg) {
        BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapterArg;
        View view = (View) viewArg;
        int i = ((Number) positionArg).intValue();
        // The adapter argument is only null-checked and otherwise ignored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        Function3 cardClickListener = this.owner.itemClickListener;
        if (cardClickListener != null) {
            cardClickListener.invoke(view, this.cardInfo, Integer.valueOf(i));
        }
        // Unit is returned only to satisfy the Kotlin function type.
        return Unit.INSTANCE;
    }
}
