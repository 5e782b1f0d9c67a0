/*
 * Forwards a load-more event to one of three fragments. The fragment and an integer tag are fixed
 * at construction, and each call to a() casts the stored fragment to the type that matches the tag
 * and calls that type's static load-more handler.
 */
package callback;

import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.community.homepage.recentplay.HomepageRecentPlayFragment;
import com.meta.box.ui.editor.published.EditorPublishedFragment;
import com.meta.box.ui.virtualspace.mygame.installed.VirtualMyGameListFragment;

import n3.f_2;

public final class FragmentCallback implements f_2 {
    /**
     * 0 means HomepageRecentPlayFragment, 1 means EditorPublishedFragment, and any other value
     * means VirtualMyGameListFragment.
     */
    public final int type;
    /**
     * The field is held as Object and is cast only in a(), so a tag that does not match the
     * fragment's real class fails with a ClassCastException at call time rather than at
     * construction.
     */
    public final Object fragment;

    public FragmentCallback(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        // The type selects which fragment this callback was created for
        switch (this.type) {
            case 0:
                HomepageRecentPlayFragment.onLoadMore((HomepageRecentPlayFragment) this.fragment);
                return;
            case 1:
                EditorPublishedFragment.onLoadMoreTriggered((EditorPublishedFragment) this.fragment);
                return;
            // Every tag other than 0 and 1 lands here, so a new or mistyped tag silently goes to
            // the installed-games list.
            default:
                VirtualMyGameListFragment.onLoadMoreRequested((VirtualMyGameListFragment) this.fragment);
                return;
        }
    }
}
