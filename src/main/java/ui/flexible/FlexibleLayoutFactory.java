/*
 * Each invoke builds a new inner Callback bound to the stored layout; as a no-argument function it
 * defers creation until a caller asks for one.
 */
package ui.flexible;

import com.meta.box.ui.view.flexible.FlexibleLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlexibleLayoutFactory extends Lambda<FlexibleLayout.Callback> implements Function0<FlexibleLayout.Callback> {
    public final FlexibleLayout layout;

    public FlexibleLayoutFactory(FlexibleLayout flexibleLayout) {
        super(0);
        this.layout = flexibleLayout;
    }

    @Override
    public final FlexibleLayout.Callback invoke() {
        return this.layout.new Callback();
    }
}
