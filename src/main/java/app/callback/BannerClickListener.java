package app.callback;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.ui.pswd.AccountPasswordSetFragment;
import com.meta.ipc.event.RemoteEventObserverRemoteProxy;
import com.youth.banner.listener.OnBannerListener;

import app.adconfig.CallbackSupport;
import choicecard.BannerCardItemProvider;
import app.functions.ItemClickHandler;
import app.player.MediaSourceLoadData;
import app.player.MediaSourceSegment;
import ipc.Work;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves four roles, and each reads first, second and third as different types: banner click,
 * repository notification, remote event dispatch and password-screen fragment result. Call only
 * the method for the role it was built with; the others throw on their casts.
 */
public final class BannerClickListener implements CallbackSupport.ResultCallback, OnBannerListener, FragmentResultListener, Work {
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
            ItemClickHandler clickHandler = provider.clickHandler;
            if (clickHandler != null) {
                View itemView = helper.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "helper.itemView");
                // The card item and adapter position pass through unchanged. The click data is
                // only checked for null.
                clickHandler.onItemClick(itemView, item, position);
            }
        }
        return;
    }

    @Override
    public void invoke(Object listener) {
        ((CommunityRepository) listener).onLoadDataSegmentChanged(((CommunityRepository.Callback) this.first), ((MediaSourceLoadData) this.second), ((MediaSourceSegment) this.third));
        return;
    }

    @Override
    public Object execute() {
        // third is passed without a cast, so the event payload can be any object.
        return RemoteEventObserverRemoteProxy.dispatchEvent(((RemoteEventObserverRemoteProxy) this.first), ((String) this.second), this.third);
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        AccountPasswordSetFragment.handleFragmentResult(((String) this.first), ((FragmentActivity) this.second), ((AccountPasswordSetFragment) this.third), requestKey, result);
        return;
    }
}
