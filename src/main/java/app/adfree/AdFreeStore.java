/*
 * Keeps per-user ad-free state in MMKV: an A/B flag read at construction, the daily ad-free
 * allowance, today's used count, the removed-ad list, an ad-privilege expiry and two day-based
 * checks. The uuid is read from commonMmkv and appended to most metaAppMmkv keys, so several users
 * on one device keep separate counts; every other value lives in metaAppMmkv. Day checks cut the
 * current time down to local midnight by formatting it as yyyy-MM-dd and parsing the string back.
 */
package app.adfree;

import app.analytics.Pandora;

import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class AdFreeStore {
    /**
     * Read once from the A/B service under control_ad_remove with a default of 2, and not
     * refreshed later.
     */
    public int adRemoveControl;

    public final MMKV commonMmkv;

    public final MMKV metaAppMmkv;

    public AdFreeStore(MMKV commonMmkv, MMKV metaAppMmkv) {
        Intrinsics.checkNotNullParameter(commonMmkv, "commonMmkv");
        Intrinsics.checkNotNullParameter(metaAppMmkv, "metaAppMmkv");
        this.commonMmkv = commonMmkv;
        this.metaAppMmkv = metaAppMmkv;
        Pandora pandora = Pandora.instance;
        this.adRemoveControl = ((Number) pandora.getAbValue("control_ad_remove", 2)).intValue();
    }

    public final int getAdFreeCountOneDay() {
        return metaAppMmkv.getInt("ad_free_count_one_day", 20);
    }

    /**
     * Reading can write: when the last ad-free time lies before today's midnight, the stored count
     * is reset to 0. The last-use time itself is not written here.
     */
    public final int getAdFreeCountToday() {
        long current;
        long current2 = 0;
        String lastTimeKey = "game_last_ad_free_time" + getUuid();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            // Formatting then parsing drops the time of day: at 15:30 this gives 00:00 of the same
            // day in the default time zone; on a ParseException it stays 0.
            current = simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime())).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
            current = current2;
        }
        // With no stored time the default is today's midnight, so a first read counts as the same
        // day and returns the stored count, 0 unless one was set.
        long lastTime = metaAppMmkv.getLong(lastTimeKey, current);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar2 = Calendar.getInstance();
        try {
            current2 = simpleDateFormat2.parse(simpleDateFormat2.format(calendar2.getTime())).getTime();

        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        // The stored count is only valid for the day of the last ad-free use; a new day resets it.
        if (current2 <= lastTime) {
            String str2 = "game_ad_free_count" + getUuid();
            return metaAppMmkv.getInt(str2, 0);

        }
        String str3 = "game_ad_free_count" + getUuid();
        // Example: a last use stored at yesterday's midnight is 86 400 000 ms below current2, so
        // the count is overwritten with 0.
        metaAppMmkv.putInt(str3, 0);

        return 0;
    }

    public final Set<String> getRemoveAdList() {
        return metaAppMmkv.getStringSet("remove_ad_list" + getUuid(), null);
    }

    public final long getAdPrivilegeTime() {
        String str = "key_user_ad_privilege_all_time:" + getUuid();

        return metaAppMmkv.getLong(str, 0);
    }

    public final String getUuid() {
        return commonMmkv.getString("uuid", "");
    }

    /** What the per-user keys end with: the uuid, so each uuid keeps its own counts. */
    public final String getKeySuffix() {
        return getUuid();
    }

    public final boolean isAdPrivilege() {
        // The comparison is in epoch seconds, so the stored time must be in seconds too; the
        // default 0 reads as expired.
        long current = System.currentTimeMillis() / 1000;
        boolean expired = getAdPrivilegeTime() < current;
        Object[] objArr = {Boolean.valueOf(!expired)};

        timber.log.Timber.Forest.d("ad_free_isAdPrivilege %s", objArr);
        return !expired;
    }

    public final boolean isLockGameInternalEntrance() {
        return metaAppMmkv.getBoolean("is_lock_game_internal_entrance", false);
    }

    public final boolean shouldShowBrandVideo() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        long time = 0;
        long dayStr = 0;
        try {
            dayStr = simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime())).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar2 = Calendar.getInstance();
        try {
            time = simpleDateFormat2.parse(simpleDateFormat2.format(calendar2.getTime())).getTime();
        } catch (ParseException e2) {
            e2.printStackTrace();

        }
        // With nothing stored the default is one millisecond before today's midnight, so the
        // result is false; it is true only when the stored day is today's midnight or later.
        long lastShowBrandVideoDay = metaAppMmkv.getLong("last_show_brand_video_day", time - 1);
        return dayStr <= lastShowBrandVideoDay;
    }
}
