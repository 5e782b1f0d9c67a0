package app.util2;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.analytics.resid.ResIdUtils;
import com.meta.box.party.R;

import java.math.BigDecimal;
import java.util.HashMap;

import animation2.GameDetailNavigation;
import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.community.nav.WebNavigator;
import app.deeplink.MetaDeepLink;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.navigation.DeepLinkFallback;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class FormatUtil {
    /**
     * Sends a click event, then acts on the content type. Type 1 opens game details, and type 2
     * follows the router as a web page or a deep link. Any other type sends an unsupported event
     * and shows the low-version toast.
     */
    public static final void openChoiceGame(Fragment fragment, ChoiceCardInfo info, ChoiceGameInfo subInfo, String source, int area, int position) {
        String gameId = String.valueOf(subInfo.getId());
        ResIdBean bean = new ResIdBean();
        bean.gameId = gameId;
        bean.categoryId = 5700;
        // Analytics position is sent as position + 1, so index 0 is reported as 1.
        bean.position = position + 1;
        Pair[] extraPairs = new Pair[2];
        extraPairs[0] = new Pair<>("source", source);
        extraPairs[1] = new Pair<>("area", Integer.valueOf(area));
        HashMap extras = MapsKt.hashMapOf(extraPairs);
        String beanGameId = bean.gameId;
        if (beanGameId == null || beanGameId.length() == 0) {
            bean.gameId = String.valueOf(subInfo.getId());
        }
        ResIdUtils resIdUtils = ResIdUtils.INSTANCE;
        HashMap clickParams = resIdUtils.getAnalyticsParams(bean, false);
        clickParams.put("packageName", subInfo.getPackageName());
        clickParams.put("content_type", subInfo.getType());
        clickParams.put("content_id", subInfo.getId());
        clickParams.put("card_id", info.getCardId());
        clickParams.put("card_name", info.getCardName());
        clickParams.put("content_style", info.getCardType());
        if (!extras.isEmpty()) {
            clickParams.putAll(extras);
        }
        EventDescriptor clickEvent = EventNames.CHOICE_GAME_CLICK;
        Pandora pandora = Pandora.INSTANCE;
        EventBuilder clickBuilder = pandora.buildEvent(clickEvent);
        clickBuilder.addParams(clickParams);
        clickBuilder.send();
        int type = subInfo.getType();
        if (type == 1) {
            GameDetailNavigation.openGameDetail(GameDetailNavigation.INSTANCE, fragment, subInfo.getId(), bean,
                    subInfo.getPackageName(), null, null, null, extras, false, false, false, false, false, 8048);
        } else if (type == 2) {
            Context context = fragment.requireContext();
            String router = subInfo.getRouter();
            Unit opened;
            if (router != null) {
                String title = subInfo.getTitle();
                // Case-insensitive prefix check. Routers without an http prefix are handled as
                // deep links with DeepLinkFallback.
                if (StringsKt.startsWith(router, "http://", true) | StringsKt.startsWith(router, "https", true)) {
                    WebNavigator.openWeb(WebNavigator.INSTANCE, fragment, title, router, false, null, null, false, false, null, 504);
                } else {
                    MetaDeepLink deepLink = MetaDeepLink.INSTANCE;
                    FragmentActivity activity = fragment.requireActivity();
                    deepLink.handle(activity, fragment, Uri.parse(router), new DeepLinkFallback(router, fragment));
                }
                opened = Unit.INSTANCE;
            } else {
                opened = null;
            }
            // Only a null router reaches this toast. A router that is present never shows it.
            if (opened == null) {
                ToastUtils.showShortToast(context, context.getString(R.string.link_not_found));
            }
        } else {
            // Content types this version cannot open
            Pair[] unsupportedPairs = new Pair[1];
            unsupportedPairs[0] = new Pair<>("packageName", subInfo.getPackageName());
            HashMap unsupportedParams = MapsKt.hashMapOf(unsupportedPairs);
            String displayName = subInfo.getDisplayName();
            unsupportedParams.put("displayName", displayName == null ? "" : displayName);
            unsupportedParams.put("content_type", subInfo.getType());
            unsupportedParams.put("content_id", subInfo.getId());
            unsupportedParams.put("card_id", info.getCardId());
            unsupportedParams.put("card_name", info.getCardName());
            unsupportedParams.put("content_style", info.getCardType());
            unsupportedParams.putAll(resIdUtils.getAnalyticsParams(bean, false));
            EventDescriptor unsupportedEvent = EventNames.CHOICE_GAME_UNSUPPORTED;
            EventBuilder unsupportedBuilder = pandora.buildEvent(unsupportedEvent);
            unsupportedBuilder.addParams(unsupportedParams);
            unsupportedBuilder.send();
            Context context = fragment.requireContext();
            ToastUtils.showShortToast(context, fragment.requireContext().getString(R.string.low_app_version_tips));
        }
    }

    public static final String formatCountChinese(long count) {
        double d = count;
        // Thresholds are strict, so exactly 10000 is not shortened. For example, 12345 gives
        // "1.2万" and 150000000 gives "1.5亿", with %.1f rounding the float quotient.
        if (d > 1.0E8d) {
            return androidx.camera.core.impl.utils.a.c(new Object[]{Float.valueOf(((float) count) / 1.0E8f)}, 1, "%.1f亿", "format(format, *args)");
        }
        return d > 10000.0d ? androidx.camera.core.impl.utils.a.c(new Object[]{Float.valueOf(((float) count) / 10000.0f)}, 1, "%.1f万", "format(format, *args)") : com.kwad.components.core.m.q.a(count, "");
    }

    public static final String formatCount(long count) {
        // Thresholds are inclusive and formatDecimal truncates, so 1000 gives "1.0K", 12345 gives
        // "1.2W", and 1999999 gives "1.9M".
        return count >= 1000000000 ? formatDecimal((double) count / 1000000000L, 1) + "B" : count >= 1000000 ? formatDecimal((double) count / 1000000L, 1) + "M" : count >= 10000 ? formatDecimal((double) count / 10000L, 1) + "W" : count >= 1000 ? formatDecimal((double) count / 1000L, 1) + "K" : String.valueOf(count);
    }

    /** Truncates (does not round) the value to the given number of decimal places. */
    public static final String formatDecimal(double d, int scale) {
        // The long cast drops the fraction toward zero, so 2.789 at scale 2 becomes 278 and then
        // "2.78". Binary doubles can land just below the value: 0.29 at scale 2 gives "0.28".
        double scaled = d * Math.pow(10.0d, scale);
        return new BigDecimal(String.valueOf(((long) scaled) / Math.pow(10.0d, scale))).toPlainString();
    }

    public static final String formatFileSize(long size) {
        // Sizes of 1 byte or less give an empty string. Units are powers of 1024, so 1536 gives
        // "1.5 K" and 1048576 gives "1.0 M". Sizes below 1024 still use K, so 512 gives "0.5 K".
        return size <= 1 ? "" : size >= 1073741824 ? formatDecimal((double) size / 1073741824, 2) + " G" : size >= 1048576 ? formatDecimal((double) size / 1048576, 2) + " M" : formatDecimal((double) size / 1024, 2) + " K";
    }

    public static final String formatSizeM(long size) {
        // Always in units of 1048576 bytes with one decimal, so 524288 gives "0.5 M" and anything
        // under 104858 bytes gives "0.0 M".
        if (size <= 1) {
            return "";
        }
        return formatDecimal((double) size / 1048576, 1) + " M";
    }

    public static final String formatSizeMB(long size) {
        // Same result as formatSizeM, but with an "MB" suffix.
        if (size <= 1) {
            return "";
        }
        return formatDecimal((double) size / 1048576, 1) + " MB";
    }
}
