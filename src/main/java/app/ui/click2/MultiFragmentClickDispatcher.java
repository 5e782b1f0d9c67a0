/*
 * Routes an adapter item click to one of three screen handlers, choosing by the type given at
 * construction and casting the stored receiver to the class that handler needs.
 */
package app.ui.click2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.detail.sharev2.GameDetailShareCircleSearchDefaultFragment;
import com.meta.box.ui.feedback.FeedbackFragment;
import com.meta.box.ui.home.HomeFragmentHeaderViews;

import n3.d_2;

public final class MultiFragmentClickDispatcher implements d_2 {
    public final int type;
    public final Object receiver;

    public MultiFragmentClickDispatcher(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final void a(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Type 0 goes to the share-circle search fragment and 1 to the feedback fragment; any
        // other value goes to the home header views. A receiver of the wrong class throws
        // ClassCastException at click time.
        switch (type) {
            case 0:
                GameDetailShareCircleSearchDefaultFragment.handleItemClick((GameDetailShareCircleSearchDefaultFragment) receiver, adapter, view, position);
                break;
            case 1:
                FeedbackFragment.onTypeItemClicked((FeedbackFragment) receiver, adapter, view, position);
                break;
            default:
                HomeFragmentHeaderViews.onHeaderItemClick((HomeFragmentHeaderViews) receiver, adapter, view, position);
                break;
        }
    }
}
