package app.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.youth.banner.listener.OnBannerListener;

import choicecard.BannerCardItemProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The choice banner card's banner click (the only role the app builds; the repository, remote
 * event and password-screen callbacks run through their own lambdas): first is the provider,
 * second the card's view holder, third the card.
 */
public final class BannerClickListener implements OnBannerListener {
    public final Object first;
    public final Object second;
    public final Object third;

    public BannerClickListener(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
        return;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        BannerCardItemProvider provider = ((BannerCardItemProvider) this.first);
        RecyclerView.ViewHolder helper = ((BaseViewHolder) this.second);
        var item = ((ChoiceCardInfo) this.third);
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(helper, "$helper");
        Intrinsics.checkNotNullParameter(item, "$item");
        // A click with null data is ignored, and so is any click while the provider has no click
        // handler.
        if (data != null) {
            Function3<? super View, ? super ChoiceCardInfo, ? super Integer, Unit> clickHandler = provider.cardClickListener;
            if (clickHandler != null) {
                View itemView = helper.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "helper.itemView");
                // The card item and adapter position pass through unchanged. The click data is
                // only checked for null.
                clickHandler.invoke(itemView, item, position);
            }
        }
        return;
    }
}
