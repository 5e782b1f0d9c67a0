// Stand-in for Android-PickerView (not on Maven Central): picks an item in each of up to two
// linked columns (the wheels options1 and options2 of its layout; the second lists the items of
// the first's pick).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<List<T>> options2Items = Collections.emptyList();

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        wheel1 = contentView.findViewById(R.id.options1);
        wheel2 = contentView.findViewById(R.id.options2);
        View wheel3 = contentView.findViewById(R.id.options3);
        if (wheel3 != null) wheel3.setVisibility(View.GONE);
    }

    private static void fill(WheelView wheel, List<?> items) {
        if (wheel == null) return;
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    private void fillSecond() {
        int first = wheel1 != null ? wheel1.getValue() : 0;
        fill(wheel2, first < options2Items.size() ? options2Items.get(first) : null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items != null ? options2Items : Collections.<List<T>>emptyList();
        fill(wheel1, options1Items);
        if (wheel1 != null) wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond());
        if (wheel2 != null) wheel2.setVisibility(options2Items != null ? View.VISIBLE : View.GONE);
        fillSecond();
    }

    /** Tells the listener the positions on the wheels. */
    public void returnData() {
        if (listener == null) return;
        listener.onOptionsSelect(wheel1 != null ? wheel1.getValue() : 0, wheel2 != null ? wheel2.getValue() : 0, 0, null);
    }
}
