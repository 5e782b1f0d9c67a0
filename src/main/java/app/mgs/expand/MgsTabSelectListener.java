/*
 * Switches the expand view's pager when a tab is chosen: the friends tab selects page 1 and every
 * other tab selects page 0.
 */
package app.mgs.expand;

import com.meta.box.data.model.mgs.MgsTabEnum;
import com.meta.box.ui.view.CommonViewPager;

import kotlin.jvm.internal.Intrinsics;
import mgs.callback.MgsTabListener;

public final class MgsTabSelectListener implements MgsTabListener {
    public final MgsExpandView host;

    public MgsTabSelectListener(MgsExpandView host) {
        this.host = host;
    }

    @Override
    public void onTabSelected(MgsTabEnum mgsTabEnum) {
        Intrinsics.checkNotNullParameter(mgsTabEnum, "mgsTabEnum");
        // Only MY_FRIEND_TAB maps to page 1; any other enum value falls to page 0.
        int tab = mgsTabEnum == MgsTabEnum.MY_FRIEND_TAB ? 1 : 0;
        CommonViewPager commonViewPager = host.viewPage;
        if (commonViewPager != null) {
            commonViewPager.setCurrentItem(tab);
        } else {
            // An unset viewPage raises Kotlin's uninitialized-property exception; the following
            // throw only satisfies Java's flow checks, since the call above always throws.
            Intrinsics.throwUninitializedPropertyAccessException("viewPage");
            throw null;
        }
    }
}
