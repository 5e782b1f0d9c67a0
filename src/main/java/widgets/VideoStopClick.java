/*
 * Click callback that shows the control in the stored page list view's item binding. The argument
 * must be a non-null View, or the not-null check throws.
 */
package widgets;

import android.view.View;

import com.meta.box.databinding.ItemGameCircleVideoBinding;
import com.meta.box.ui.view.PageListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoStopClick extends Lambda implements Function1 {
    public final PageListView pageListView;

    public VideoStopClick(PageListView pageListView) {
        super(1);
        this.pageListView = pageListView;
    }

    @Override
    public Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((View) object, "it");
        ItemGameCircleVideoBinding itemGameCircleVideoBinding = this.pageListView.binding;
        // An unset binding throws an uninitialized property exception here, so the null assignment
        // below is never reached and show is never called on null.
        if (itemGameCircleVideoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemGameCircleVideoBinding = null;
        }
        itemGameCircleVideoBinding.control.show();
        return Unit.INSTANCE;
    }
}
