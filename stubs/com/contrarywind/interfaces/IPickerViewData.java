// Stand-in for the Android-PickerView library's item interface (com.contrarywind, not on Maven
// Central): an item a picker wheel shows by its text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
