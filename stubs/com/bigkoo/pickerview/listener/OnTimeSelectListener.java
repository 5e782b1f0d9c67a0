// Stand-in for Android-PickerView (not on Maven Central): told the date picked when the time
// picker returns its data.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
