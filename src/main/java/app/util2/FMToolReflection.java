/*
 * Resolves two public methods of a tool class by reflection once, when this class is initialised,
 * and keeps them in static fields for callers to invoke.
 */
package app.util2;

import java.lang.reflect.Method;

// Reflective handles to the tool class; null when it is not available
public class FMToolReflection
{
    public static final Method makeHMethod;
    public static final Method callHOMMethod;

    static {
        // The lookup must match this exact ten-parameter signature; any difference leaves
        // makeHMethod null.
        Class[] makeHParameterTypes = { ClassLoader.class, String.class, String.class, Class[].class, String.class,
                Class.class, String.class, Class[].class, String.class, Boolean.TYPE };
        Method callHOM = null;
        Method makeH = null;
        try {
            // A missing class or method, or any other throwable, is swallowed here, so callers
            // must check for null.
            makeH = Class.forName("core.meta.metaapp.hqyH.FMTool").getMethod("makeH", makeHParameterTypes);
        }
        catch (Throwable t) {
        }
        makeHMethod = makeH;
        Class[] callHOMParameterTypes = { Method.class, Object.class, Object[].class };
        try {
            callHOM = Class.forName("core.meta.metaapp.hqyH.FMTool").getMethod("callHOM", callHOMParameterTypes);
        }
        catch (Throwable t) {
        }
        callHOMMethod = callHOM;
    }
}
