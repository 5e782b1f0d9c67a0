/*
 * Wheel adapter backed by an ArrayList of items.
 */
package app.wheel;

import java.util.ArrayList;

/**
 * 接口实现类
 */
public class ListAdapter<T> implements WheelAdapter {

    // items
    public ArrayList<T> items;

    /**
     * Constructor
     * @param items  集合 没有给默认值
     */
    public ListAdapter(ArrayList<T> items) {
        this.items = items;
    }




    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        // Indices outside 0 to size-1 return an empty string rather than throwing.
        return "";
    }

    @Override
    public int indexOf(Object o) {
        // Matches with equals and returns -1 when the item is absent.
        return items.indexOf(o);

    }
}
