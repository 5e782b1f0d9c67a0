/*
 * Static helpers that turn timestamps and Dates into display strings and a few numbers, reading
 * the device clock and default time zone at call time. formatTimeAgo and formatSmartDate pick a
 * relative phrase from Android string resources by sorting the gap between now and the given time
 * into buckets. formatSmartDate relies on formatDate for clock times and calendar dates. Each call
 * builds its own SimpleDateFormat or Calendar, so no formatter state is shared between calls.
 * formatDate and formatMillis turn formatting failures into an empty string instead of an
 * exception.
 */
package app.util2;

import android.content.Context;

import com.meta.box.party.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateTimeUtils {
    public static final DateTimeUtils INSTANCE = null;

    static {
        new ThreadLocal<SimpleDateFormat>().set(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US));
    }

    /**
     * Returns today's position in the year, from 1 on the first of January up to 365 or 366, in
     * the default time zone. The locale and first-day-of-week settings affect only week fields,
     * not DAY_OF_YEAR.
     */
    public static final int getDayOfYear() {
        Calendar calendar = GregorianCalendar.getInstance(Locale.CHINESE);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Splits a duration into total minutes and leftover seconds, each zero-padded to at least two
     * digits. Minutes do not wrap at an hour, so 3,725,000 ms gives 62 minutes and 5 seconds,
     * "62:05". Any sub-second remainder is dropped.
     */
    public static final String formatMinutesSeconds(long timeMillis) {
        String minutes = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(timeMillis / 60000)}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(minutes, "format(this, *args)");
        String seconds = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf((timeMillis % 60000) / 1000)}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(seconds, "format(this, *args)");
        return minutes + ':' + seconds;
    }

    /**
     * Picks a relative-time phrase by testing the gap between now and timeMillis against rising
     * limits. Under a minute gives the moment phrase. Under an hour gives whole minutes, under a
     * day hours, under 7 days days. Under 30 days gives days / 7 as weeks, under 365 days days /
     * 30 as months, and anything longer days / 365 as years. A gap of 45 days skips the week
     * bucket and yields 45 / 30 = 1 month. A future timestamp gives a negative gap and so the
     * moment phrase.
     */
    public static final String formatTimeAgo(Context context, long timeMillis) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        long diffTime = System.currentTimeMillis() - timeMillis;
        if (diffTime < TimeUnit.MINUTES.toMillis(1)) {
            String string = context.getString(R.string.fuzzing_time_moment);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "{\n                contex…ime_moment)\n            }");
            return string;
        } else if (diffTime < TimeUnit.HOURS.toMillis(1)) {
            String string2 = context.getString(R.string.fuzzing_time_minutes_before_formatted);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…minutes_before_formatted)");
            return String.format(string2, Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(diffTime))}, 1));
        } else if (diffTime < TimeUnit.DAYS.toMillis(1)) {
            String string3 = context.getString(R.string.fuzzing_time_hours_before_formatted);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri…e_hours_before_formatted)");
            return String.format(string3, Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(diffTime))}, 1));
        } else if (diffTime < TimeUnit.DAYS.toMillis(7)) {
            String string4 = context.getString(R.string.fuzzing_time_days_before_formatted);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.stri…me_days_before_formatted)");
            return String.format(string4, Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toDays(diffTime))}, 1));
        } else if (diffTime < TimeUnit.DAYS.toMillis(30)) {
            String string5 = context.getString(R.string.fuzzing_time_week_before_formatted);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.stri…me_week_before_formatted)");
            return String.format(string5, Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toDays(diffTime) / 7)}, 1));
        } else if (diffTime < TimeUnit.DAYS.toMillis(365)) {
            String string6 = context.getString(R.string.fuzzing_time_month_before_formatted);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.stri…e_month_before_formatted)");
            return String.format(string6, Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toDays(diffTime) / 30)}, 1));
        } else {
            String string7 = context.getString(R.string.fuzzing_time_year_before_formatted);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.stri…me_year_before_formatted)");
            return String.format(string7, Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toDays(diffTime) / 365)}, 1));
        }
    }

    /**
     * Builds a chat-style date label. withTime appends a space and the HH:mm time, but only to the
     * yesterday, day-before-yesterday and dated forms; same-day results ignore it. Dates in
     * another year get a full year-month-day pattern. Other dates in this year are checked against
     * yesterday and the day before by month and day, and otherwise shown as month and day.
     */
    public static final String formatSmartDate(Context context, Date date, boolean withTime) {
        String str;
        String str2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        GregorianCalendar nowDate = new GregorianCalendar();
        nowDate.setTime(new Date());
        int nowYear = nowDate.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1 on both sides; these values are only compared
        // for equality.
        int nowMonth = nowDate.get(Calendar.MONTH) + 1;
        int nowDay = nowDate.get(Calendar.DAY_OF_MONTH);
        GregorianCalendar msgDate = new GregorianCalendar();
        msgDate.setTime(date);
        int msgYear = msgDate.get(Calendar.YEAR);
        int msgMonth = msgDate.get(Calendar.MONTH) + 1;
        int msgDay = msgDate.get(Calendar.DAY_OF_MONTH);
        if (withTime) {
            StringBuilder a2 = new StringBuilder().append(' ');
            a2.append(formatDate(date, "HH:mm"));
            str = a2.toString();
        } else {
            str = "";
        }
        if (nowYear == msgYear) {
            // Gap in milliseconds from the message to now; a message time later today makes it
            // negative.
            long diff = nowDate.getTimeInMillis() - msgDate.getTimeInMillis();
            if (nowMonth == msgMonth && nowDay == msgDay) {
                // Gaps under 60,000 ms, negative ones included, read as the moment phrase.
                if ((diff > 60000 ? 1 : (diff == 60000 ? 0 : -1)) < 0) {
                    String string = context.getString(R.string.fuzzing_time_moment);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.fuzzing_time_moment)");
                    return string;
                } else if (((60000 > diff ? 1 : (60000 == diff ? 0 : -1)) <= 0 && (diff > 3600001 ? 1 : (diff == 3600001 ? 0 : -1)) < 0)) {
                    String formatDate = String.format("%02d", Long.valueOf((diff / 60000) % 60));
                    String str3 = formatDate + context.getString(R.string.comm_minute_ago);
                    if (kotlin.text.StringsKt.startsWith(str3, "0", false)) {
                        String substring = str3.substring(1, str3.length());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                        return substring;
                    }
                    return str3;
                } else if (((3600000 > diff ? 1 : (3600000 == diff ? 0 : -1)) <= 0 && (diff > 86400001 ? 1 : (diff == 86400001 ? 0 : -1)) < 0)) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("HH");
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                        String hhmm = sdf.format(Long.valueOf(diff)) + context.getString(R.string.comm_hour_ago);
                        if (kotlin.text.StringsKt.startsWith(hhmm, "0", false)) {
                            String substring2 = hhmm.substring(1, hhmm.length());
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                            return substring2;
                        }
                        return hhmm;
                    } catch (Exception ignored) {
                        // A formatting failure gives an empty label instead of propagating.
                        return "";
                    }
                } else {
                    // A same-day gap above 86,400,000 ms falls back to the plain clock time.
                    return formatDate(date, "HH:mm");
                }
            } else {
                // Calendars for one and two days before now. add on DAY_OF_MONTH rolls over month
                // ends, so on 1 March yesterday reads as month 2, day 28 or 29.
                GregorianCalendar yesterday = new GregorianCalendar();
                yesterday.add(Calendar.DAY_OF_MONTH, -1);
                GregorianCalendar dayBeforeYesterday = new GregorianCalendar();
                dayBeforeYesterday.add(Calendar.DAY_OF_MONTH, -2);
                // Only month and day are compared, because the year already matched above.
                if (msgMonth == yesterday.get(Calendar.MONTH) + 1 && msgDay == yesterday.get(Calendar.DAY_OF_MONTH)) {
                    Object[] objArr = new Object[2];
                    objArr[0] = context.getString(R.string.comm_yesterday);
                    objArr[1] = str;
                    String format = String.format("%s%s", Arrays.copyOf(objArr, 2));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                    return format;
                } else if (msgMonth == dayBeforeYesterday.get(Calendar.MONTH) + 1 && msgDay == dayBeforeYesterday.get(Calendar.DAY_OF_MONTH)) {
                    Object[] objArr2 = new Object[2];
                    objArr2[0] = context.getString(R.string.comm_day_before_yesterday);
                    objArr2[1] = str;
                    String format2 = String.format("%s%s", Arrays.copyOf(objArr2, 2));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
                    return format2;
                } else {
                    Object[] objArr3 = new Object[2];
                    objArr3[0] = formatDate(date, "MM月dd日");
                    objArr3[1] = str;
                    String format3 = String.format("%s%s", Arrays.copyOf(objArr3, 2));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format3, "format(this, *args)");
                    return format3;
                }
            }
        } else {
            // Dates in any other year show year, month and day, and withTime still appends the
            // time.
            str2 = formatDate(date, "yyyy年MM月dd日");
            Object[] objArr4 = new Object[2];
            objArr4[0] = str2;
            objArr4[1] = str;
            String format4 = String.format("%s%s", Arrays.copyOf(objArr4, 2));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format4, "format(this, *args)");
            return format4;
        }
    }

    /**
     * Formats millis as a Date in the default locale and time zone. The SimpleDateFormat is built
     * before the try, so only a failure inside format becomes an empty string; an invalid pattern
     * throws to the caller.
     */
    public static final String formatMillis(long millis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Object result;
        try {
            result = sdf.format(new Date(millis));
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        return (String) (result instanceof kotlin.Result.Failure ? "" : result);
    }

    /**
     * Classifies the local hour of timeMillis: 1 for 00–11, 2 for 12–17 and 3 for 18–23. For
     * example 14:30 gives 2 and 18:00 gives 3.
     */
    public static final int getDayPeriod(long timeMillis) {
        Date date = new Date(timeMillis);
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        int i = cd.get(Calendar.HOUR_OF_DAY);
        if (i < 12) {
            return 1;
        }
        return i < 18 ? 2 : 3;
    }

    /**
     * Unlike formatMillis, the pattern is compiled inside the try, so any throwable from building
     * the formatter or from formatting yields an empty string.
     */
    public static final String formatDate(Date date, String pattern) {
        Object result;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            sdf.setTimeZone(TimeZone.getDefault());
            result = sdf.format(date);
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        if (!(result instanceof kotlin.Result.Failure)) {
            return (String) result;
        }
        return "";
    }

    /**
     * Gets local midnight of today by formatting now as a date-only string and parsing it back
     * with the same formatter, which drops the time of day. A ParseException is printed and gives
     * 0.
     */
    public static final long getTodayMillis() {
        long time;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        try {
            String nowStr = format.format(instance.getTime());
            time = format.parse(nowStr).getTime();
            return time;
        } catch (ParseException parseException) {
            parseException.printStackTrace();
            return 0;
        }
    }

    public static final String getTodayString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = dateFormat.format(new Date());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(Date())");
        return format;
    }

    public static final String getCurrentYear() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String format = dateFormat.format(new Date());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(Date())");
        return format;
    }

    /**
     * Breaks a duration into whole days, the hours left within the day and the minutes left within
     * the hour, each followed by its Chinese unit. For example 90,061,000 ms is 90,061 s, giving 1
     * day, then 3,661 / 3,600 = 1 hour and 61 / 60 = 1 minute. Leftover seconds are dropped.
     */
    public static final String formatDaysHoursMinutes(long milliseconds) {
        long totalSeconds = milliseconds / 1000;
        return (totalSeconds / 3600) / 24 + "天" + ((totalSeconds % 86400) / 3600) + "小时" + ((totalSeconds % 3600) / 60) + "分";
    }
}
