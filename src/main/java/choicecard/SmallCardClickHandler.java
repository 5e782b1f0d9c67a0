/*
 * Turns an inner game adapter's item click, given as adapter, view and position, into a call to
 * the owning SmallCardItemProvider's cardClickListener, together with the card captured at
 * construction. The listener is read from the provider at click time, so reassigning the field
 * takes effect at once, and a null value drops the click.
 */
package choicecard;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.choice.ChoiceCardInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class SmallCardClickHandler extends kotlin.jvm.internal.Lambda implements Function3 {
    public final SmallCardItemProvider owner;
    public final ChoiceCardInfo cardInfo;

    public SmallCardClickHandler(SmallCardItemProvider smallCardItemProvider, ChoiceCardInfo choiceCardInfo) {
        super(3);
        this.owner = smallCardItemProvider;
        this.cardInfo = choiceCardInfo;
    }

    // Forwards an item click to the card click listener
    @Override
    public Object invoke(Object adapterArg, Object viewArg, Object positionArg) {
        BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapterArg;
        View view = (View) viewArg;
        int i = ((Number) positionArg).intValue();
        // The adapter argument is only null-checked and otherwise unused.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        Function3 cardClickListener = this.owner.cardClickListener;
        if (cardClickListener != null) {
            cardClickListener.invoke(view, this.cardInfo, Integer.valueOf(i));
        }
        return Unit.INSTANCE;
    }
}
