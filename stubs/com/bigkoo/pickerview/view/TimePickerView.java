// Stand-in for Android-PickerView (not on Maven Central): a date and time picker over the wheels
// year, month, day, hour, min and second of its layout; the columns not in its type are hidden.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final WheelView[] wheels;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
                          Calendar date, boolean[] type, String[] labels) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        Calendar calendar = date != null ? date : Calendar.getInstance();
        int[] values = {calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
        wheels = new WheelView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            WheelView wheel = contentView.findViewById(ids[i]);
            wheels[i] = wheel;
            if (wheel == null) continue;
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setValue(values[i]);
            final String label = labels != null && i < labels.length && labels[i] != null ? labels[i] : "";
            wheel.setFormatter(value -> value + label);
            wheel.setVisibility(type == null || (i < type.length && type[i]) ? View.VISIBLE : View.GONE);
        }
        // The day column follows the length of the month picked.
        if (wheels[0] != null && wheels[1] != null && wheels[2] != null) {
            wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fitDays());
            wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fitDays());
            fitDays();
        }
    }

    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private int valueOf(int column, int fallback) {
        return wheels[column] != null ? wheels[column].getValue() : fallback;
    }

    /** Tells the listener the date and time on the wheels. */
    public void returnData() {
        if (listener == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(valueOf(0, 1970), valueOf(1, 1) - 1, valueOf(2, 1), valueOf(3, 0), valueOf(4, 0), valueOf(5, 0));
        listener.onTimeSelect(calendar.getTime(), null);
    }
}
