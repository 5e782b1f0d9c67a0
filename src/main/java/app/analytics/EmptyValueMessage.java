/*
 * Log text for Pandora.Params.put naming a common-param key whose value is empty and so is not
 * reported; the string is built only when invoke runs.
 */
package app.analytics;

import kotlin.jvm.internal.Lambda;

public final class EmptyValueMessage extends Lambda implements kotlin.jvm.functions.Function0 {
    public final String key;

    @Override public Object invoke() {
        return new StringBuilder("公共参数:").append(this.key).append(" --> value.isEmpty()=true，不会被上报").toString();
    }

    public EmptyValueMessage(String key) {
        super(0);
        this.key = key;
    }
}
