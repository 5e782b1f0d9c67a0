/*
 * One InternalPurchaseListener class routed by an int type. 0 asks an ArchivedPublishedFragment
 * for more items, 1 reloads a BaseCircleFeedFragment, and any other value reloads an
 * EditorNoticeFragment.
 */
package uilisteners;

import com.meta.box.ui.archived.published.ArchivedPublishedFragment;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.community.feedbase.BaseCircleFeedFragment;
import com.meta.box.ui.editor.notice.EditorNoticeFragment;

import listener.InternalPurchaseListener;

/**
 * Forwards a callback to the fragment selected by type.
 */
public final class FragmentActionCallback implements InternalPurchaseListener {

    public final int type;
    public final Object target;

    /**
     * The fragment's class must agree with type, because onAction casts target without checking
     * it.
     */
    public FragmentActionCallback(BaseFragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onAction() {
        switch(type) {
            case 0:
                ArchivedPublishedFragment.onLoadMoreRequested((ArchivedPublishedFragment)target);
                break;
            case 1:
                BaseCircleFeedFragment.forwardReloadData((BaseCircleFeedFragment)target);
                break;
            default:
                EditorNoticeFragment.onReloadRequested((EditorNoticeFragment)target);
        }
    }
}
