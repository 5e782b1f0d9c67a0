/*
 * Click callback that reactivates the stored page list view by calling onActive. The argument must
 * be a non-null View; any other type throws ClassCastException, and null fails the not-null check.
 */
package widgets;

import android.view.View;

import com.meta.box.ui.view.PageListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageListRetryClick extends Lambda implements Function1 {
    public final PageListView pageListView;

    public PageListRetryClick(PageListView pageListView) {
        super(1);
        this.pageListView = pageListView;
    }

    @Override
    public Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((View) object, "it");
        this.pageListView.onActive();
        return Unit.INSTANCE;
    }
}
