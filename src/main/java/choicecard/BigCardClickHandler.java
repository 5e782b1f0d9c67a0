package choicecard;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.choice.ChoiceCardInfo;

import mn.n_2;

import xn.q;

/**
 * Click adapter for one card's inner game list. It captures the card, so a click reports the whole
 * card plus the tapped position.
 */
public final class BigCardClickHandler extends yn.j_2 implements q {
    public final BigCardItemProvider owner;
    public final ChoiceCardInfo cardInfo;

    public BigCardClickHandler(BigCardItemProvider bigCardItemProvider, ChoiceCardInfo choiceCardInfo) {
        super(3);
        this.owner = bigCardItemProvider;
        this.cardInfo = choiceCardInfo;
    }

    // Forwards an item click to the card click listener
    @Override
    public Object m(Object adapterArg, Object viewArg, Object positionArg) {
        BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapterArg;
        View view = (View) viewArg;
        int i = ((Number) positionArg).intValue();
        yn.i_2.f(baseQuickAdapter, "<anonymous parameter 0>");
        yn.i_2.f(view, "view");
        q cardClickListener = this.owner.cardClickListener;
        if (cardClickListener != null) {
            cardClickListener.m(view, this.cardInfo, Integer.valueOf(i));
        }
        return n_2.a;
    }
}
