/*
 * Adapts one LiveData Observer class to several unrelated receivers, chosen by an integer kind
 * fixed with the receiver at construction. Kind 0 forwards a pre-download resource list to MVCore
 * when a launch command arrives. Kind 1 hands the second element of a Pair to a stored function.
 * The remaining kinds cast the receiver and pass the value to a static handler.
 */
package app.interactor;

import androidx.lifecycle.Observer;

import app.bridge.MVCore;
import com.ly123.tes.mgs.quavonia.model.Message;
import com.meta.box.function.metaverse.bean.DownloadResourcesMessage;
import com.meta.box.ui.community.fans.UserFansTabFragment;
import com.meta.box.ui.detail.base.BaseGameDetailFragment;
import com.meta.box.ui.detail.inout.GameDetailInOutFragment;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Shared LiveData observer; kind selects which target handles the new value.
public final class ResultObserver implements Observer {
    /**
     * Handled kinds are 0, 1, 5, 7, 8 and 12. Each one expects its own receiver and value types
     * and throws ClassCastException on a mismatch.
     */
    public final int kind;

    public final Object target;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Any other kind is ignored.
        switch (this.kind) {
            case 0: {
                MwResourcePreDownloadInteractor interactor = (MwResourcePreDownloadInteractor) this.target;
                String command = (String) value;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                StringBuilder sb = new StringBuilder();
                sb.append("MWResourcePreDownload 接到启动游戏命令 发送下载资源列表 ");
                // This first read only feeds the log line and prints "null" when no record exists.
                MwResourcePreDownloadInteractor.DownloadRecord downloadRecord = interactor.downloadRecord;
                sb.append(downloadRecord != null ? downloadRecord.getDownloadInfoResponse() : null);
                timber.log.Timber.Tree logger = timber.log.Timber.Forest;
                logger.d(sb.toString(), new Object[0]);
                // The record is read again, and no message is sent while downloadRecord is null.
                MwResourcePreDownloadInteractor.DownloadRecord record = interactor.downloadRecord;
                if (record != null) {
                    MVCore mvCore = MVCore.instance;
                    // When the delegate reports it is not available, the message is not sent and
                    // this emission leaves nothing pending.
                    if (mvCore.getDelegate().available()) {
                        // The JSON combines the record's CDN URI and resource list into one
                        // DownloadResourcesMessage.
                        String json = new DownloadResourcesMessage(record.getDownloadInfoResponse().getCdnUri(), record.getDownloadInfoResponse().getResources()).toJson();
                        logger.d("MWResourcePreDownload 接到启动游戏命令 发送下载资源列表 " + json);
                        mvCore.getProvider().callUe(json);
                    }
                }
                return;
            }
            case 1: {
                Function1 callback = (Function1) this.target;
                Pair pair = (Pair) value;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // Only the Pair's second element reaches the callback, and its first element is
                // dropped.
                callback.invoke(pair.getSecond());
                return;
            }
            case 5:
                UserFansTabFragment.onPairChanged((UserFansTabFragment) this.target, (Pair) value);
                return;
            case 7:
                BaseGameDetailFragment.onPairChanged((BaseGameDetailFragment) this.target, (Pair) value);
                return;
            case 8:
                GameDetailInOutFragment.onPairChanged((GameDetailInOutFragment) this.target, (Pair) value);
                return;
            case 12:
                // Here the value is a Message, not a Pair.
                ConversationFragment.onMessageChanged((ConversationFragment) this.target, (Message) value);
                return;
        }
    }
}
