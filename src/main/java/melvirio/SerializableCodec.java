/*
 * Codec for values that are Serializable all the way down: accepts walks arrays, collections and
 * maps recursively, then write and read use Parcel's writeSerializable and readSerializable.
 */
package melvirio;

import android.os.Parcel;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class SerializableCodec implements MelviRio {

    public static boolean isDeepSerializable(Object obj) {
        // Null counts as serializable at any depth, e.g. a null array element or map value.
        if (obj == null) {
            return true;
        }
        Class<?> clz = obj.getClass();
        // Arrays pass this check because every array class implements Serializable; their elements
        // are checked below.
        if (!clz.isPrimitive()
                && !Serializable.class.isAssignableFrom(clz)
        ) {
            return false;
        }
        // e.g. Object[]{1, new Object()} fails on its second element, while an int[] boxes each
        // element through Array.get into a Serializable Integer.
        if (clz.isArray()) {
            int len = Array.getLength(obj);
            for (int i = 0; i < len; i++) {
                Object item = Array.get(obj, i);
                if (!isDeepSerializable(item)) {
                    return false;
                }
            }
            return true;
        }
        // Only collections and maps that are themselves Serializable reach here, e.g. ArrayList;
        // their contents are then checked.
        if (obj instanceof Collection) {
            for (Object item : (Collection<?>) obj) {
                if (!isDeepSerializable(item)) {
                    return false;
                }
            }
            return true;
        }
        if (obj instanceof Map) {
            for (Map.Entry<?, ?> item : ((Map<?, ?>) obj).entrySet()) {
                if (!isDeepSerializable(item.getKey()) || !isDeepSerializable(item.getValue())) {
                    return false;
                }
            }
            return true;
        }
        // Any other Serializable object is accepted without its fields being inspected.
        return true;
    }

    @Override
    public Object read(Parcel src) throws Exception {
        return src.readSerializable();
    }

    @Override
    public boolean accepts(Object obj) {
        return isDeepSerializable(obj);
    }

    @Override
    public void write(Parcel dst, Object obj) {
        dst.writeSerializable((Serializable) obj);
    }
}
