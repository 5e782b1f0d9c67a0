/*
 * A ContextWrapper with no overrides, so every call reaches the wrapped base context.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.ContextWrapper;

public class WrappedContext extends ContextWrapper {

    public WrappedContext(Context base) {
        super(base);
    }

}
