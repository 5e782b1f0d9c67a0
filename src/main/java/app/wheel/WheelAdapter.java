package app.wheel;

/**
 * 修饰符：<T> 适配器的泛型，不用泛型使用Object ，指定一个<T> 类型不然强转
 * 返回值：count 长度 int getCount();
 * get当前下标元素
 * indexOf元素位置下标
 */
public interface WheelAdapter<T> {
    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item
     */
    T getItem(int index);

    /**
     * For items in range, this is the reverse of getItem. Implementations differ when the item is
     * absent.
     */
    int indexOf(T t);
}
