/*
 * Reports the current selection after an item is checked or unchecked.
 */
package app.picker;

import java.util.List;

public interface SelectionListener<T> {
    void onItemSelected(List<T> selects, int position, boolean isChecked);
}
