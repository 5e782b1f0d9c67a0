/*
 * Counts real-name dialog displays per day under keys built from the current year and day of year,
 * and writes two entries directly. Incrementing never prunes anything; stale counters are removed
 * only when the count is read.
 */
package app.kv;

import app.util2.DateTimeUtils;
import com.tencent.mmkv.MMKV;

public final class RealNameStore {
    public final MMKV mmkv;

    public RealNameStore(MMKV mmkv) {
        this.mmkv = mmkv;
    }

    public final void incrementDialogShownCount() {
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        int dayOfYear = DateTimeUtils.getDayOfYear();
        String currentYear = DateTimeUtils.getCurrentYear();
        // For day 45 the key ends in "_<year>_45". A missing key reads as 0, so the first call of
        // the day stores 1.
        String key = "key_real_name_flexible_dialog_shown_count_" + currentYear + "_" + dayOfYear;
        mmkv.putInt(key, mmkv.getInt(key, 0) + 1);
    }

    public final int getDialogShownCount() {
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        int dayOfYear = DateTimeUtils.getDayOfYear();
        String currentYear = DateTimeUtils.getCurrentYear();
        String keyPrefix = "key_real_name_flexible_dialog_shown_count_" + currentYear + "_";
        // Drop the counters of all earlier days before reading today's
        String todayKey = keyPrefix + dayOfYear;
        String[] allKeys = mmkv.allKeys();
        if (allKeys != null) {
            for (String k : allKeys) {
                // The test uses the base prefix, not keyPrefix, so counters from earlier years are
                // removed as well as those from earlier days of this year.
                if (k.startsWith("key_real_name_flexible_dialog_shown_count_") && !k.equals(todayKey)) {
                    mmkv.remove(k);
                }
            }
        }
        return mmkv.getInt(keyPrefix + dayOfYear, 0);
    }

    public final void markMustUpdateRealName() {
        timber.log.Timber.tag("update_real_name_info").d("mustUpdateRealName");
        mmkv.putBoolean("update_real_name_info", true);
    }

    public final void saveIdCardInfo(String str) {
        timber.log.Timber.Forest.d("updateIDCardInfo", new Object[0]);
        mmkv.putString("real_name_id_card_info", str);
    }
}
