/*
 * Holds text and lock helpers. One builds a string whose appended part carries colour spans and a
 * LinkSpan for clicks. The other reports a lock state from the parental-mode setting and
 * LockController parameters.
 */
package app.realname;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.meta.box.party.R;

import app.kv.DataStores;
import app.dalraria.LockController;
import app.util2.PackageUtils;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.text.Spanned;

public final class SpanUtils {
    public static final SpanUtils instance = new SpanUtils();
    /**
     * Kotlin Lazy built from SettingsProvider; isLocked takes DataStores from its getValue.
     */
    public static final Lazy settingsLazy = PackageUtils.createLazy(SettingsProvider.instance);

    // Mask bit 8: use the default colour; mask bit 16: no click listener
    public static SpannableStringBuilder buildClickableText$default(SpanUtils spanUtil, String str, String str2, String str3, int i, Function1 function1, int i2) {
        if ((i2 & 8) != 0) {
            i = R.color.color_0083FA;
        }
        int i3 = i;
        if ((i2 & 16) != 0) {
            function1 = null;
        }
        // Every span below covers only the appended str2, from str.length() to the builder's end.
        // Example: str "Agree to " (9 chars) plus str2 "terms" (5 chars) gives the range 9 to 14.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        SpannableStringBuilder append = spannableStringBuilder.append(str2);
        append.setSpan(new ForegroundColorSpan(i3), str.length(), append.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        append.setSpan(new ForegroundColorSpan(Color.parseColor("#004F96")), str.length(), append.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clicks on that range reach function1 through LinkSpan; a null function1 leaves the text
        // inert.
        append.setSpan(new LinkSpan(function1), str.length(), append.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return append;
    }

    /**
     * Returns true only when parental mode is off, the l_c_btn_configure key is not locked and its
     * action parameter equals "2". A null action compares unequal and gives false.
     */
    public final boolean isLocked() {
        DataStores dataStores = (DataStores) settingsLazy.getValue();
        if (dataStores.getParentalModelPrefs().isParentalModelOpen()) {
            timber.log.Timber.Forest.d("parentalModelKv: true", new Object[0]);
            return false;
        }

        LockController lockController = LockController.instance;
        if (LockController.isLock("l_c_btn_configure")) {
            timber.log.Timber.Forest.d("isLock: true", new Object[0]);
            return false;
        }
        String action = LockController.getLockParam("l_c_btn_configure", "action");
        timber.log.Timber.Forest.d("action: " + action, new Object[0]);
        return Intrinsics.areEqual(action, "2");
    }
}
