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

/** Opens an editors'-choice card item: game detail, web page or deep link by its content type. */
public final class ChoiceGameOpener {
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
        bean.param1 = position + 1;
        Pair[] extraPairs = new Pair[2];
        extraPairs[0] = new Pair<>("source", source);
        extraPairs[1] = new Pair<>("area", Integer.valueOf(area));
        HashMap extras = MapsKt.hashMapOf(extraPairs);
        String beanGameId = bean.gameId;
        if (beanGameId == null || beanGameId.length() == 0) {
            bean.gameId = String.valueOf(subInfo.getId());
        }
        ResIdUtils resIdUtils = ResIdUtils.INSTANCE;
        HashMap clickParams = resIdUtils.getAnalyticsMap(bean, false);
        clickParams.put("packageName", subInfo.getPackageName());
        clickParams.put("content_type", subInfo.getType());
        clickParams.put("content_id", subInfo.getId());
        clickParams.put("card_id", info.getCardId());
        clickParams.put("card_name", info.getCardName());
        clickParams.put("content_style", info.getCardType());
        if (!extras.isEmpty()) {
            clickParams.putAll(extras);
        }
        EventDescriptor clickEvent = EventNames.eventEditorsChoiceItemClick;
        Pandora pandora = Pandora.INSTANCE;
        EventBuilder clickBuilder = pandora.buildEvent(clickEvent);
        clickBuilder.addParams(clickParams);
        clickBuilder.send();
        int type = subInfo.getType();
        if (type == 1) {
            GameDetailNavigation.navigateToDetail$default(GameDetailNavigation.INSTANCE, fragment, subInfo.getId(), bean,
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
                    WebNavigator.openWebPage(WebNavigator.instance, fragment, title, router, false, null, null, false, false, null, 504);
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
            unsupportedParams.putAll(resIdUtils.getAnalyticsMap(bean, false));
            EventDescriptor unsupportedEvent = EventNames.eventEditorsChoiceItemClickError;
            EventBuilder unsupportedBuilder = pandora.buildEvent(unsupportedEvent);
            unsupportedBuilder.addParams(unsupportedParams);
            unsupportedBuilder.send();
            Context context = fragment.requireContext();
            ToastUtils.showShortToast(context, fragment.requireContext().getString(R.string.low_app_version_tips));
        }
    }
}
