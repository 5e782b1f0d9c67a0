/*
 * Finds a field or method by name on an object's runtime class, or else on the nearest superclass
 * that declares it, and makes it accessible before returning it. The search stops at the first
 * match, so a member in a subclass hides one of the same name further up.
 */
package app.util2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

public class ReflectUtil {
    public static Field findFieldUpwards(Object object, String fieldName) throws NoSuchFieldException {
        Class<?> clazz = object.getClass();
        // getDeclaredField sees private members but only of one class, so the loop climbs
        // superclasses by hand; interfaces are not searched.
        do {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                if (!field.isAccessible()) {
                    field.setAccessible(true);  // 必须设为可访问
                }
                return field;
            } catch (NoSuchFieldException e) {
                // 继续向上查找父类
                clazz = clazz.getSuperclass();
            }
        } while (clazz != null);
        // Reached only after Object itself has been checked; the message names the runtime class
        // where the search began.
        throw new NoSuchFieldException(
                "Field " + fieldName + " not found in " + object.getClass()
        );
    }
    public static Method findMethodUpwards(Object object, String methodName, Class<?>... paramTypes)
            throws NoSuchMethodException {
        Class<?> clazz = object.getClass();
        do {
            try {
                // paramTypes must match the declared parameter types exactly, since
                // getDeclaredMethod does not match subtypes.
                Method method = clazz.getDeclaredMethod(methodName, paramTypes);
                if (!method.isAccessible()) {
                    method.setAccessible(true);  // 必须设为可访问
                }
                return method;
            } catch (NoSuchMethodException e) {
                // 继续向上查找父类
                clazz = clazz.getSuperclass();
            }
        } while (clazz != null);

        throw new NoSuchMethodException(
                "Method " + methodName + " with parameters " + Arrays.asList(paramTypes)
                        + " not found in " + object.getClass()
        );
    }
}
