/*
 * Formats timestamps for display and places dates relative to today. formatTime uses formatDate
 * with a 24-hour pattern, or builds a 12-hour time with a day-period label from string resources.
 * getDateCategory compares a date against the local midnights of yesterday, today and tomorrow.
 */
package app.util4;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;

import com.ly123.tes.mgs.im.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化工具类
 *
 */

public class TimeFormatter {

    /**
     * 格式化日期
     */
    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat on each call avoids sharing one, since it is not thread-safe; the
        // default locale and time zone apply.
        DateFormat df = new SimpleDateFormat(pattern);
        return df.format(date);
    }

    /**
     * 格式化时间
     */
    public static String formatTime(long time, Context context) {
        // Zero or negative times yield an empty result.
        if (time <= 0) {
            return "";
        }
        String time_format = "";
        Date date = new Date(time);//封装制定时间
        String strTimeFormat = android.provider.Settings.System.getString(context.getContentResolver(), android.provider.Settings.System.TIME_12_24);
        // Only the system value "24" selects the 24-hour path; a null or any other value uses the
        // 12-hour form.
        boolean is24HourDay = strTimeFormat != null && strTimeFormat.equals("24");
        if (is24HourDay) {
            time_format = formatDate(date, "HH:mm");
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            // Calendar.HOUR runs from 0 to 11, so midnight and noon both read 0, and both are
            // shown as 12 below.
            int hour = calendar.get(Calendar.HOUR);
            int w = calendar.get(Calendar.AM_PM);
            if (w == Calendar.AM) {

                // AM hours 0 to 5 take the daybreak label, and 6 to 11 the morning label.
                if (hour < 6) {
                    if (hour == 0)
                        hour = 12;

                    time_format = context.getResources().getString(R.string.rc_daybreak_format);
                } else {
                    time_format = context.getResources().getString(R.string.rc_morning_format);
                }

            } else if (w == Calendar.PM) {
                // PM hour 0 is noon, 1 to 5 afternoon and 6 to 11 night; for example, 14:05 gives
                // hour 2, the afternoon label and "2:05".
                if (hour == 0) {
                    time_format = context.getResources().getString(R.string.rc_noon_format);
                    hour = 12;
                } else if (hour <= 5) {
                    time_format = context.getResources().getString(R.string.rc_afternoon_format);
                } else {
                    time_format = context.getResources().getString(R.string.rc_night_format);
                }
            }

            int minute = calendar.get(Calendar.MINUTE);
            String s = Integer.toString(minute);
            // Minutes below ten get a leading zero, so 5 becomes "05".
            String strMinute = minute < 10 ? "0" + s : s;

            String strTime = hour + ":" + strMinute;

            Configuration config = context.getResources().getConfiguration();
            String country = config.locale.getCountry();
            // Without a locale country the label comes before the time; otherwise the time comes
            // first, then a space and the label.
            if (country.equals("")) {
                time_format += strTime;
            } else {

                time_format = strTime + " " + time_format;
            }
        }
        return time_format;
    }

    /**
     * 获取时间类别码（昨天、今天、明天）
     * @param date 时间
     * */
    public static int getDateCategory(Date date){
        //获取今天凌晨开始时间戳
        Calendar todayStart = Calendar.getInstance();
        // Each boundary is set to local midnight on a separate calendar that starts from the
        // current time.
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        //获取昨天凌晨开始
        Calendar yesterdayStart = Calendar.getInstance();
        yesterdayStart.add(Calendar.DAY_OF_MONTH, -1);
        yesterdayStart.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayStart.set(Calendar.MINUTE, 0);
        yesterdayStart.set(Calendar.SECOND, 0);
        yesterdayStart.set(Calendar.MILLISECOND, 0);
        //获取明天凌晨开始
        Calendar tomorrowStart = Calendar.getInstance();
        tomorrowStart.add(Calendar.DAY_OF_MONTH, +1);
        tomorrowStart.set(Calendar.HOUR_OF_DAY, 0);
        tomorrowStart.set(Calendar.MINUTE, 0);
        tomorrowStart.set(Calendar.SECOND, 0);
        tomorrowStart.set(Calendar.MILLISECOND, 0);

        Calendar checkCal = Calendar.getInstance();
        checkCal.setTime(date);
        // Before yesterday's midnight, or at or after tomorrow's, the result is 2014; yesterday
        // gives 15 and today 6. For example, 23:00 on the previous day is before today's midnight
        // but not yesterday's, so it gives 15.
        if (checkCal.before(yesterdayStart)) {
            return 2014;
        }else if (checkCal.before(todayStart)) {
            return 15;
        }else {
            if (checkCal.before(tomorrowStart)) {
               return 6;
            }
            return 2014;
        }
    }
}
