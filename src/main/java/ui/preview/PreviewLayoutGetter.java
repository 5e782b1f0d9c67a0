/*
 * Zero-argument function that builds a new view from the stored preview layout each time it is
 * invoked.
 */
package ui.preview;

import com.meta.analytics.preivew.PreviewLayout;

import xn.Function0;

import yn.Lambda;

public final class PreviewLayoutGetter extends Lambda implements Function0 {
    public final PreviewLayout layout;

    public PreviewLayoutGetter(PreviewLayout layout) {
        super(0);
        this.layout = layout;
    }

    @Override
    public Object invoke() {
        return PreviewLayout.createView(this.layout);
    }
}
