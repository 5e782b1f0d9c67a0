/*
 * Receives a device id through a listener callback and passes the first id that is not all zeros
 * to a Kotlin callback. It then cancels the given coroutine scope.
 */
package app.util2;

import cn.shuzilm.core.Listener;

import java.util.regex.Pattern;

public final class SmidListener implements Listener {
    public final kotlin.jvm.functions.Function1 callback;
    public final kotlinx.coroutines.CoroutineScope scope;

    public SmidListener(kotlin.jvm.functions.Function1 callback, kotlinx.coroutines.CoroutineScope scope) {
        this.callback = callback;
        this.scope = scope;
    }

    @Override
    // cn.shuzilm.core.Listener
    public void handler(String smid) {
        kotlin.jvm.functions.Function1 callback = this.callback;
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        Pattern compile = Pattern.compile("^0+$");
        // An all-zero id is treated as not yet available
        if (!compile.matcher(smid).matches()) {
            callback.invoke(smid);
            timber.log.Timber.tag("tomas_smid").d(smid);
            kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
        }
    }
}
