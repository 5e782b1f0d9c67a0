/*
 * The interface of the SDK manager. It reports availability, name and version, and forwards
 * optional requests keyed by a string with a string callback. It also takes listeners for actions,
 * activity events, init, login and messages, plus one handler that answers requests with a string.
 */
package app.bridge;

import java.util.Map;

public interface MetaVerseSdk {
    boolean available();

    void requestOptional(String str, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> function1);

    void setActionListener(kotlin.jvm.functions.Function4<? super String, ? super String, ? super String, ? super String, kotlin.Unit> listener);

    void setEventListener(kotlin.jvm.functions.Function1<? super ActivityEventListeners, kotlin.Unit> function1);

    void setInitListener(kotlin.jvm.functions.Function1<? super ValueListeners, kotlin.Unit> function1);

    void setLoginListener(kotlin.jvm.functions.Function1<? super ConfigDefaults, kotlin.Unit> function1);

    void setMessageListener(kotlin.jvm.functions.Function3<? super String, ? super String, ? super Map<String, ? extends Object>, kotlin.Unit> function3);

    void setRequestHandler(kotlin.jvm.functions.Function2<? super String, ? super Map<String, ? extends Object>, String> function2);

    String sdkName();

    String version();
}
