/*
 * Provides int helpers: a fixed-size List view over a slice of a shared int array, range-checked
 * and clamping long-to-int casts, and conversion of a Number collection to an int array.
 * toIntArray recognises the view and copies its slice directly. subList returns a new view over
 * the same array, so writes through any view show in the others.
 */
package app.util.primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import com.google.common.base.Preconditions;

public final class Ints {
    /** Fixed-size list view over the range [start, end) of an int array. */
    public static class IntArrayView extends AbstractList implements RandomAccess, Serializable {
        /**
         * The backing array is shared with the caller and with subList views; start is inclusive,
         * end exclusive, and size is end minus start.
         */
        public final int[] array;
        public final int end;
        public final int start;

        public IntArrayView(int[] array, int start, int end) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public boolean contains(Object obj) {
            if (obj instanceof Integer) {
                int value = (Integer) obj;
                // Scans only the slice, comparing unboxed values, so non-Integer arguments such as
                // a Long are never found.
                for (int index = this.start; index < this.end; index++) {
                    if (this.array[index] == value) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public boolean equals(@NullableDecl Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof IntArrayView)) {
                return super.equals(obj);
            }
            IntArrayView intArrayView = (IntArrayView) obj;
            int size = size();
            if (intArrayView.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                // Each side is indexed from its own start, so views over different arrays or
                // offsets compare equal when their values match.
                if (this.array[this.start + i] != intArrayView.array[intArrayView.start + i]) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public Object get(int i) {
            Preconditions.checkElementIndex(i, size());
            return Integer.valueOf(this.array[this.start + i]);
        }

        @Override
        public int hashCode() {
            int hash = 1;
            // Uses the same formula as List.hashCode, so a view hashes like any list of the same
            // Integers; for [1, 2] it gives (31 * 1 + 1) * 31 + 2 = 994.
            for (int index = this.start; index < this.end; index++) {
                hash = (hash * 31) + Integer.valueOf(this.array[index]).hashCode();
            }
            return hash;
        }

        @Override
        public int indexOf(Object obj) {
            if (!(obj instanceof Integer)) {
                return -1;
            }
            int value = (Integer) obj;
            for (int index = this.start; index < this.end; index++) {
                if (this.array[index] == value) {
                    // Returned indexes are relative to the view: for array {5, 7, 9} with start 1,
                    // finding 9 at array index 2 returns 1.
                    return index - this.start;
                }
            }
            return -1;
        }

        @Override
        public boolean isEmpty() {
            // Views are expected never to be empty; subList returns an empty list instead of
            // building an empty view.
            return false;
        }

        @Override
        public int lastIndexOf(Object obj) {
            if (!(obj instanceof Integer)) {
                return -1;
            }
            int value = (Integer) obj;
            for (int index = this.end - 1; index >= this.start; index--) {
                if (this.array[index] == value) {
                    return index - this.start;
                }
            }
            return -1;
        }

        @Override
        public Object set(int i, Object obj) {
            Integer num = (Integer) obj;
            Preconditions.checkElementIndex(i, size());
            // The old value is read before the write so it can be returned, and an out-of-range
            // index fails before the null check.
            int playbackState = this.array[this.start + i];
            Objects.requireNonNull(num);
            this.array[this.start + i] = num.intValue();
            return Integer.valueOf(playbackState);
        }

        @Override
        public int size() {
            return this.end - this.start;
        }

        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            // fromIndex and toIndex are relative to this view and are shifted by start, so nested
            // views still address the original array.
            Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            int[] values = this.array;
            int startIndex = this.start;
            return new IntArrayView(values, fromIndex + startIndex, startIndex + toIndex);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(size() * 5);
            sb.append('[');
            // The first element is appended without a bounds check, which needs the view to be
            // non-empty.
            sb.append(this.array[this.start]);
            for (int i = this.start + 1; i < this.end; i++) {
                sb.append(", ");
                sb.append(this.array[i]);
            }
            sb.append(']');
            return sb.toString();
        }

    }

    public static int checkedCast(long value) {
        // The cast keeps the low 32 bits and widening back detects loss: 2147483648L becomes
        // -2147483648 and throws IllegalArgumentException with Out of range: 2147483648.
        int i = (int) value;
        Preconditions.checkArgument(((long) i) == value, "Out of range: %s", value);
        return i;
    }

    public static int[] toIntArray(Collection<? extends Number> collection) {
        if (collection instanceof IntArrayView) {
            IntArrayView intArrayView = (IntArrayView) collection;
            // The copy detaches the result from the view's array.
            return Arrays.copyOfRange(intArrayView.array, intArrayView.start, intArrayView.end);
        }
        Object[] values = collection.toArray();
        int length = values.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            // A null element throws NullPointerException, and intValue narrows other Number types,
            // so 2.9 becomes 2.
            Objects.requireNonNull(values[i]);
            result[i] = ((Number) values[i]).intValue();
        }
        return result;
    }

    public static int saturatedCast(long value) {
        // Clamps instead of failing, so 3000000000L returns Integer.MAX_VALUE.
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
