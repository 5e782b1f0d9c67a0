package com.meta.android.bobtail.service.record;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers the ads the user has already sent reward feedback on, so the reward feedback dialog
 * opens at most once an ad.
 */
public final class RewardRecordManager {

    private static final String FILE = "bobtailRewardRecord";
    private static final String KEY = "feedbackAdIds";

    private RewardRecordManager() {
    }

    public static boolean isFeedbackAllowed(Context context, String adId) {
        return !records(context).contains(adId);
    }

    public static void recordFeedback(Context context, String adId) {
        Set<String> ids = new HashSet<>(records(context));
        ids.add(adId);
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putStringSet(KEY, ids).apply();
    }

    private static Set<String> records(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getStringSet(KEY, new HashSet<>());
    }
}
