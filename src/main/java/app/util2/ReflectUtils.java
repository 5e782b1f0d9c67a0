package app.util2;

import java.lang.reflect.Method;

/**
 * Reflective handles on hidden framework classes: the VM runtime and its hidden-API exemption
 * method (both null where the runtime does not have them), the ActivityThread class, and a call of
 * a static no-argument method by class and method name.
 */
public final class ReflectUtils {
    public static final Object vmRuntime;
    public static final Method hiddenApiExemptionsMethod;

    static {
        Object runtime = null;
        Method exemptions = null;
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null);
            exemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "setHiddenApiExemptions", new Class[]{String[].class});
            runtime = getRuntime.invoke(null);
        } catch (Throwable e) {
            timber.log.Timber.Forest.w(e, "VMRuntime not reachable", new Object[0]);
        }
        vmRuntime = runtime;
        hiddenApiExemptionsMethod = exemptions;
    }

    private ReflectUtils() {
    }

    public static Class<?> getActivityThreadClass() throws ClassNotFoundException {
        return Class.forName("android.app.ActivityThread");
    }

    /** Null when the class or the method is missing or the call fails. */
    public static Object invokeStaticMethod(String className, String methodName) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName);
            method.setAccessible(true);
            return method.invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
