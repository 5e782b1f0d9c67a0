package app.bridge;

import java.util.Map;

/**
 * SDK surface. Each set*Listener method takes a configuration lambda. The setRequestHandler
 * handler returns a String for each String and map it receives.
 */
public interface MetaVerseSdk {
    boolean available();

    void requestOptional(String str, xn.Function1<? super String, mn.Unit> function1);

    void setActionListener(xn.Function4<? super String, ? super String, ? super String, ? super String, mn.Unit> listener);

    void setEventListener(xn.Function1<? super ActivityEventListeners, mn.Unit> function1);

    void setInitListener(xn.Function1<? super ValueListeners, mn.Unit> function1);

    void setLoginListener(xn.Function1<? super ConfigDefaults, mn.Unit> function1);

    void setMessageListener(xn.Function3<? super String, ? super String, ? super Map<String, ? extends Object>, mn.Unit> function3);

    void setRequestHandler(xn.Function2<? super String, ? super Map<String, ? extends Object>, String> function2);

    String sdkName();

    String version();
}
