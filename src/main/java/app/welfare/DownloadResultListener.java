/*
 * Receives the result of the welfare download dialog that ShowDownloadDialogCoroutine opens. It
 * lifts the delegate's auto-launch block. When the join carries a goods value, it also reports the
 * join to the welfare callback and queues the enter-game dialog.
 */
package app.welfare;

import androidx.lifecycle.LifecycleOwnerKt;

import com.meta.box.data.model.welfare.WelfareInfo;
import com.meta.box.data.model.welfare.WelfareJoinInfo;
import com.meta.box.ui.detail.welfare.GameWelfareDelegate;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadResultListener extends Lambda<Unit> implements Function2<String, WelfareJoinInfo, Unit> {
    public final GameWelfareDelegate delegate;

    public final WelfareInfo info;

    public DownloadResultListener(GameWelfareDelegate gameWelfareDelegate, WelfareInfo welfareInfo) {
        super(2);
        this.delegate = gameWelfareDelegate;
        this.info = welfareInfo;
    }

    /**
     * Every result clears blockAutoLaunch. The join callback and the enter-game dialog follow only
     * when the join info and its goods value are both non-null.
     */
    public final Unit invoke(String str, WelfareJoinInfo welfareJoinInfo) {
        // The first argument is only checked for null.
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        // ShowDownloadDialogCoroutine sets this to true before the download dialog opens.
        this.delegate.blockAutoLaunch = false;
        if (welfareJoinInfo != null) {
            String goodsValue = welfareJoinInfo.getGoodsValue();
            if (goodsValue != null) {
                GameWelfareDelegate gameWelfareDelegate2 = this.delegate;
                WelfareInfo welfareInfo = this.info;
                gameWelfareDelegate2.welfareCallback.onWelfareJoined(welfareInfo, welfareJoinInfo);
                // The goods value found here is passed on, so ShowEnterGameDialogCoroutine does
                // not fall back to the welfare item's own value.
                LifecycleOwnerKt.getLifecycleScope(gameWelfareDelegate2.fragment).launchWhenResumed(new ShowEnterGameDialogCoroutine(gameWelfareDelegate2, goodsValue, welfareInfo, null));
            }
        }
        return Unit.INSTANCE;
    }
}
