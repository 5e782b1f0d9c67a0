package animation2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.lock.LockManager2;

import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.data.model.game.GameDetailArg;
import com.meta.box.data.model.game.GameInfo;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.analytics.resid.ResIdUtils;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.party.R;
import com.meta.box.ui.detail.card.CardGameDetailFragmentArgs;
import com.meta.box.ui.detail.inout.GameDetailInOutFragmentArgs;
import com.meta.box.ui.detail.origin.GameDetailFragmentArgs;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailNavigation {
    public static final GameDetailNavigation INSTANCE;

    /**
     * Each set bit in defaultsMask replaces an argument with its default. Bits 16, 32, 64 and 128
     * null cdnUrl, iconUrl, displayName and extraParams. Bit 256 makes checkToggles true. Bits 512
     * to 4096 make the four trailing flags false. Lower bits are never read, so gameId, resIdBean
     * and packageName are always used as given.
     */
    public static void navigateToDetail$default(GameDetailNavigation gameDetailNavigation, Fragment fragment, long gameId, ResIdBean resIdBean, String packageName, String cdnUrl, String iconUrl, String displayName, HashMap extraParams, boolean checkToggles, boolean preDownload, boolean fromHomeRecommendList, boolean fromSearchAd, boolean autoDownload, int defaultsMask) {
        boolean resolvedAutoDownload;
        String resolvedCdnUrl = (defaultsMask & 16) != 0 ? null : cdnUrl;
        String resolvedIconUrl = (defaultsMask & 32) != 0 ? null : iconUrl;
        String resolvedDisplayName = (defaultsMask & 64) != 0 ? null : displayName;
        HashMap resolvedParams = (defaultsMask & 128) != 0 ? null : extraParams;
        boolean hasParams = true;
        boolean resolvedCheckToggles = (defaultsMask & 256) != 0 ? true : checkToggles;
        boolean resolvedPreDownload = (defaultsMask & 512) != 0 ? false : preDownload;
        boolean resolvedFromHomeRecommendList = (defaultsMask & 1024) != 0 ? false : fromHomeRecommendList;
        boolean resolvedFromSearchAd = (defaultsMask & 2048) != 0 ? false : fromSearchAd;
        if ((defaultsMask & 4096) != 0) {
            resolvedAutoDownload = false;
        } else {
            resolvedAutoDownload = autoDownload;
        }

        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(resIdBean, "resIdBean");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // This writes into the caller's resIdBean, so a blank gameId stays filled after this call
        // returns.
        if (resIdBean.gameId == null || resIdBean.gameId.length() == 0) {
            resIdBean.gameId = String.valueOf(gameId);
        }
        HashMap<String, Object> analyticsMap = ResIdUtils.INSTANCE.getAnalyticsMap(resIdBean, false);
        analyticsMap.put("packageName", packageName);
        // extraParams go in after packageName, so a "packageName" entry in them overwrites it.
        if (resolvedParams == null || resolvedParams.isEmpty()) {
            hasParams = false;
        }
        if (hasParams) {
            analyticsMap.putAll(resolvedParams);
        }
        // The click event is sent before navigating, whichever screen is chosen.
        Pandora.INSTANCE.newEvent(EventNames.itemClick).putParams(analyticsMap).send();
        // The card layout, when its toggle is on and the lock manager reports unlocked, comes before
        // the in-and-out one (as MainActivity's jump from a game picks it).
        boolean card = PandoraToggle.INSTANCE.isUseCardGameDetail() && resolvedCheckToggles && !LockManager2.INSTANCE.isLocked();
        // Otherwise any one of these opens the plain detail screen: toggle off, checkToggles false,
        // category type 3401, or the lock manager reporting locked. Only when all of them fail does
        // it open the in-and-out screen.
        if (!card && (!PandoraToggle.INSTANCE.isInAndOutToggle() || !resolvedCheckToggles || resIdBean.categoryId == 3401 || LockManager2.INSTANCE.isLocked())) {
            Bundle bundle = new GameDetailFragmentArgs(gameId, resIdBean, resolvedCdnUrl, packageName, resolvedIconUrl, resolvedDisplayName).toBundle();
            // Both branches add these four flags under the same keys. Keep them in step when
            // adding one.
            bundle.putBoolean("isFromSearchAd", resolvedFromSearchAd);
            bundle.putBoolean("preDownloadGame", resolvedPreDownload);
            bundle.putBoolean("fromHomeFragmentRecommendList", resolvedFromHomeRecommendList);
            bundle.putBoolean("autoDownloadGame", resolvedAutoDownload);
            FragmentKt.findNavController(fragment).navigate(R.id.gameDetail, bundle, null);
            return;
        }
        GameDetailArg gameDetailArg2 = new GameDetailArg();
        gameDetailArg2.setId(gameId);
        gameDetailArg2.setResid(resIdBean);
        gameDetailArg2.setCdnUrl(resolvedCdnUrl);
        gameDetailArg2.setPackageName(packageName);
        gameDetailArg2.setIconUrl(resolvedIconUrl);
        gameDetailArg2.setDisplayName(resolvedDisplayName);
        Bundle bundle2 = card ? new CardGameDetailFragmentArgs(gameDetailArg2).toBundle() : new GameDetailInOutFragmentArgs(gameDetailArg2).toBundle();
        bundle2.putBoolean("isFromSearchAd", resolvedFromSearchAd);
        bundle2.putBoolean("preDownloadGame", resolvedPreDownload);
        bundle2.putBoolean("fromHomeFragmentRecommendList", resolvedFromHomeRecommendList);
        bundle2.putBoolean("autoDownloadGame", resolvedAutoDownload);
        FragmentKt.findNavController(fragment).navigate(card ? R.id.card_game_detail : R.id.gameDetailInOut, bundle2, null);
    }

    /** Opens a game's detail page with toggles checked, marking a pre-downloaded game and a click from the home feed. */
    public static void navigate(Fragment fragment, long gameId, ResIdBean resIdBean, String packageName, String cdnUrl, String iconUrl, String displayName, boolean preDownload, boolean fromHomeRecommendList) {
        navigateToDetail$default(INSTANCE, fragment, gameId, resIdBean, packageName, cdnUrl, iconUrl, displayName, null, true, preDownload, fromHomeRecommendList, false, false, 0);
    }

    /** Opens a game's detail page from outside a list (no extra params), its download started there when autoDownload is set. */
    public static void navigateToDetail(Fragment fragment, long gameId, ResIdBean resIdBean, String packageName, String cdnUrl, String iconUrl, String displayName, boolean autoDownload) {
        navigateToDetail$default(INSTANCE, fragment, gameId, resIdBean, packageName, cdnUrl, iconUrl, displayName, null, true, false, false, false, autoDownload, 0);
    }

    /** Opens a game's detail page; the pre-download, recommend-list, search-ad and auto-download flags stay off. */
    public final void navigateToDetail(Fragment fragment, long gameId, ResIdBean resIdBean, String packageName, String cdnUrl, String iconUrl, String displayName, HashMap extraParams, boolean checkToggles) {
        navigateToDetail$default(this, fragment, gameId, resIdBean, packageName, cdnUrl, iconUrl, displayName, extraParams, checkToggles, false, false, false, false, 0);
    }

    /**
     * Opens the detail page of a game listed in a card. The card's id, name and type and the page
     * name go to the click event; source and the 1-based position go to the game's ResIdBean.
     */
    public static void navigateToGameDetail(Fragment fragment, ChoiceCardInfo card, GameInfo game, String pageName, int source, int position) {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("card_id", card.getCardId());
        extras.put("card_name", card.getCardName());
        extras.put("card_type", card.getCardType());
        extras.put("show_page", pageName);
        ResIdBean resIdBean = new ResIdBean().setGameId(String.valueOf(game.getId())).setParam1(position + 1);
        resIdBean.source = source;
        String packageName = game.getPackageName() == null ? "" : game.getPackageName();
        INSTANCE.navigateToDetail(fragment, game.getId(), resIdBean, packageName, game.getCdnUrl(), game.getIconUrl(), game.getDisplayName(), extras, true);
    }

    static {
        // Only instance; there are no per-call fields.
        GameDetailNavigation gameDetailNavigation = new GameDetailNavigation();
        INSTANCE = gameDetailNavigation;
    }
}
