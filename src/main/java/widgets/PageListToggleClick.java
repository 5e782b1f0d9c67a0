/*
 * Click callback that passes the inverse of the clicked view's selected state to
 * PageListView.applyMute, along with the stored page list view.
 */
package widgets;

import android.view.View;

import com.meta.box.ui.view.PageListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageListToggleClick extends Lambda implements Function1 {
    public final PageListView pageListView;

    public PageListToggleClick(PageListView pageListView) {
        super(1);
        this.pageListView = pageListView;
    }

    @Override
    public Object invoke(Object object) {
        View view = (View) object;
        Intrinsics.checkNotNullParameter(view, "it");
        // XOR with true negates: a selected view gives false and an unselected one gives true.
        PageListView.applyMute(this.pageListView, view.isSelected() ^ true);
        return Unit.INSTANCE;
    }
}
