/*
 * Another LiveData observer keyed by kind. Kind 0 launches an AutoRefundJob in the global scope,
 * kind 1 starts resource pre-download for a newly seen user, and kinds 9, 15 and 18 forward the
 * value to a fragment or a callback. Kind 1 works with SwitchObserver's kind 1 through the
 * interactor's running flag, uuid and scope: a stop there sets running, and a later user change
 * here clears it again.
 */
package app.interactor;

import androidx.lifecycle.Observer;

import com.meta.biz.mgs.data.model.MgsRoomInfo;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.ui.editor.local.EditorLocalFragment;
import com.meta.box.ui.im.FriendTabFragment;

public final class UiObserver implements Observer {
    public final int kind;
    public final Object target;

    public UiObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // The id given at construction picks the handler. target must have the type that case casts
        // to. Any other id is ignored.
        switch (this.kind) {
            case 0: {
                SessionManager autoRefundInteractor = (SessionManager) this.target;
                MetaUserInfo info = (MetaUserInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoRefundInteractor, "this$0");
                // The user info is not read; every emission launches another job, with no check
                // for one already in progress.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launchScope, continuation) -> new AutoRefundJob(autoRefundInteractor).run(continuation));
                break;
            }
            case 1: {
                MwResourcePreDownloadInteractor interactor = (MwResourcePreDownloadInteractor) this.target;
                MetaUserInfo info = (MetaUserInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactor, "this$0");
                // a stop request only holds for the user it was made for
                if (interactor.running.get() && !kotlin.jvm.internal.Intrinsics.areEqual(interactor.uuid, info.getUuid())) {
                    // Clearing the flag lets the check below start a download for the new user in
                    // this same call.
                    interactor.running.set(false);
                    String message = "MWResourcePreDownload MW \u5df2\u8bf7\u6c42\u505c\u6b62\u4e0b\u8f7d\u4f46\u662f\u7528\u6237\u5df2\u53d1\u751f\u53d8\u5316,\u91cd\u7f6eMWStop\u6807\u5fd7\u4f4d\u72b6\u6001\u4e3aFalse isMwStopRequested:"
                            + interactor.running.get() + " lastUUID:" + interactor.uuid + " uuid:" + info.getUuid();
                    timber.log.Timber.Forest.d(message, new Object[0]);
                }
                // A download starts only when no stop is in force and the uuid differs from the
                // last one. For example, the same uuid emitted twice downloads once, while a stop
                // followed by a change of user downloads for the new user.
                if (!interactor.running.get() && !kotlin.jvm.internal.Intrinsics.areEqual(interactor.uuid, info.getUuid())) {
                    // The uuid is recorded before launching, so a repeat emission for this user
                    // takes the else branch.
                    interactor.uuid = info.getUuid();
                    if (interactor.scope == null) {
                        timber.log.Timber.Forest.d("MWResourcePreDownload \u521b\u5efa\u65b0\u7684\u534f\u7a0b\u57df", new Object[0]);
                        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        // SupervisorJob keeps one failed child from cancelling the rest of the
                        // scope. The scope is only made when none exists, such as after a stop has
                        // cleared it.
                        interactor.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(defaultDispatcher.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
                    }
                    kotlinx.coroutines.CoroutineScope scope = interactor.scope;
                    if (scope != null) {
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launchScope, continuation) -> new MwResourcePreDownloadJob(interactor).execute(continuation));
                    }
                } else {
                    String message = "MWResourcePreDownload MW \u5df2\u8bf7\u6c42\u505c\u6b62\u4e0b\u8f7d\u6216\u6b64\u7528\u6237ID\u5df2\u4e0b\u8f7d\u8d44\u6e90 isMwStopRequested:"
                            + interactor.running.get() + " lastUUID:" + interactor.uuid + " uuid:" + info.getUuid();
                    timber.log.Timber.Forest.d(message, new Object[0]);
                }
                break;
            }
            case 9:
                // The emitted value must be a kotlin Pair, which is passed on to the fragment as
                // is.
                EditorLocalFragment.forwardGamesLoaded((EditorLocalFragment) this.target, (kotlin.Pair) obj);
                break;
            case 15:
                // The emitted value must be an Integer, which is passed to the fragment as the
                // unread count.
                FriendTabFragment.bridgeChatUnreadCount((FriendTabFragment) this.target, (Integer) obj);
                break;
            case 18: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
                MgsRoomInfo roomInfo = (MgsRoomInfo) obj;
                // Here target is a one-argument function, and it receives the room info unchanged.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(roomInfo);
                break;
            }
        }
    }
}
