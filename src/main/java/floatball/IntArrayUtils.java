package floatball;

public final class IntArrayUtils {
    /**
     * The values of a two-constant enum that R8 unboxed to ints: each ordinal + 1.
     */
    public static int[] values() {
        return new int[]{1, 2};
    }
}
