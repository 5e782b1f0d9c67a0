/*
 * Routes each LiveData change to a target picked by an integer type code, casting the target and
 * the value to the types that code expects.
 */
package app.interactor;

import androidx.lifecycle.Observer;

import com.meta.box.biz.friend.internal.model.FriendStatus;
import com.meta.box.data.model.controller.ControllerConfigResult;
import com.meta.box.ui.detail.base.BaseGameDetailFragment;
import com.meta.box.ui.friend.conversation.ConversationFragment;

import kotlin.Pair;

public final class ObserverDispatcher2 implements Observer {
    public ObserverDispatcher2(Object target, int type) {
        mType = type;
        mTarget = target;
    }

    public final int mType;
    public final Object mTarget;

    @Override
    public final void onChanged(Object t) {
        // Codes 0, 5 and 9 go to YouthLimitManager, a game detail fragment and a conversation
        // fragment. Any other code is ignored, and a wrong target or value type throws
        // ClassCastException.
        switch (mType) {
            case 0:
                ((YouthLimitManager) mTarget).onControllerConfig((ControllerConfigResult) t);
                break;
            case 5:
                BaseGameDetailFragment.onGameDetailChanged((BaseGameDetailFragment) mTarget, (Pair) t);
                break;
            case 9:
                ConversationFragment.onFriendStatusChanged((ConversationFragment) mTarget, (FriendStatus) t);
                break;
        }
    }
}
