package floatball;

import enums.EnumValues;

public final class IntArrayUtils {
    /**
     * Delegates to EnumValues.ordinals with a fixed argument of 2.
     */
    public static int[] values() {
        return EnumValues.ordinals(2);
    }
}
