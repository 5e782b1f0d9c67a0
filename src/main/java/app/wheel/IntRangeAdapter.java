/*
 * Wheel adapter over the inclusive integer range from start to end.
 */
package app.wheel;

/**
 * @description: 对于启始和结束的接口的实现
 */
public class IntRangeAdapter  implements WheelAdapter {
    public int start;
    public int end;

    /**
     *
     * @param start    数据开始的int
     * @param end  数据结束的int 没有给默认值
     */
    public IntRangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getCount() {
        // Inclusive: start 1 and end 12 give 12 items, with getItem(0)=1 and getItem(11)=12.
        // Indices outside that range return 0.
        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getCount()) {
            return start + index;
        }
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        // No range check: with start 1, indexOf(20) gives 19, and a non-Integer throws.
        return (Integer) o - start;
    }
}
