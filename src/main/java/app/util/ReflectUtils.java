/*
 * Looks up public methods by class, name and a signature string that ParameterTypeParser turns
 * into parameter types, and wraps each one in a MethodInvoker kept in a concurrent cache. Any
 * failure is logged under the tag "ReflectUtils" and reported as null.
 */
package app.util;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger2;
import reflection.MethodInvoker;
import reflection.ParameterTypeParser;

public class ReflectUtils {
    /**
     * Keys are the class string, method name and signature joined with "/", for example "class
     * java.lang.String/length/" followed by the signature.
     */
    public static Map<String, MethodInvoker> methodCache =
            new ConcurrentHashMap<>();

    static {
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }

    public static MethodInvoker findMethod(Class<?> param,
                                           String name,
                                           String signature) {
        try {
            String sb = param.toString() + "/" +
                    name +
                    "/" + signature;
            MethodInvoker i = methodCache.get(sb);
            if (i != null) {
                return i;
            } else {
                Method method = null;

                try {
                    // getMethod finds public methods only, including inherited ones.
                    method = param.getMethod(name
                            , ParameterTypeParser
                                    .parse(signature));

                    i = (new MethodInvoker(method));
                } catch (NoSuchMethodException
                        | ClassNotFoundException ex) {
                    // Both lookup failures are rethrown as one type for the outer catch to log.
                    // Failed lookups are never cached, so each later call tries the lookup again.
                    throw new NoSuchMethodException(ex.getMessage());
                }

                methodCache.put(sb, i);
                return i;
            }
        } catch (Throwable e) {
            Logger2.logException("Exception e: ", e, "ReflectUtils");
        }
        return null;
    }
}
