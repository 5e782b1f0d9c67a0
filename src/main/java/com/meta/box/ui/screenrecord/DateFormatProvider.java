/*
 * Builds a fresh yyyy-MM-dd HH:mm SimpleDateFormat in the China locale on each invoke; its single
 * INSTANCE feeds the view model's lazy formatter.
 */
package com.meta.box.ui.screenrecord;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DateFormatProvider extends Lambda implements Function0 {

    public static final DateFormatProvider INSTANCE = new DateFormatProvider();

    public DateFormatProvider() {
        super(0);
    }

    @Override
    public SimpleDateFormat invoke() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    }
}
