/*
 * Steps through an int progression one value at a time, finishing when the current value equals
 * the end.
 */
package util.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int end;
    public final int step;
    public boolean hasNext;
    public int next;

    /**
     * Stepping must reach last exactly in whole steps, because iteration stops only on an exact
     * match. For example, 1, 5 with step 2 yields 1, 3, 5.
     */
    public IntRangeIterator(int first, int last, int st) {
        this.step = st;
        this.end = last;
        boolean beyondEnd;
        if (this.step > 0) {
            beyondEnd = first > last;
        } else {
            beyondEnd = first < last;
        }
        // For an empty progression, next is set to end, so nextInt sees the end value together
        // with hasNext false and throws.
        this.hasNext = !beyondEnd;
        this.next = this.hasNext ? first : this.end;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Reaching end returns it once and clears hasNext. Any later call throws.
        if (value == this.end) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }

            this.hasNext = false;
        } else {
            this.next += this.step;
        }

        return value;
    }
}
