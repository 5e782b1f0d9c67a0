/*
 * Returns the current display width in pixels from the layout's context resources, as a
 * no-argument Kotlin function. The metrics are read on every call, not cached, so the value
 * follows whatever the resources report at that moment.
 */
package ui.flexible;

import android.content.Context;
import android.util.DisplayMetrics;

import com.meta.box.ui.view.flexible.FlexibleLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WidthPixelsProvider extends Lambda<Integer> implements Function0<Integer> {
    public final FlexibleLayout layout;

    public WidthPixelsProvider(FlexibleLayout flexibleLayout) {
        super(0);
        this.layout = flexibleLayout;
    }

    @Override
    public final Integer invoke() {
        Context context = this.layout.getContext();
        // Kotlin null checks; a null context or null metrics fails here, before any field is read.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        return Integer.valueOf(displayMetrics.widthPixels);
    }
}
