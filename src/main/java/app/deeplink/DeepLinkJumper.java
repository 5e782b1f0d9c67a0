/*
 * Turns an incoming deep-link Uri into navigation by matching its exact path against a fixed set
 * of routes. Many routes, and most routes whose required parameter is missing or invalid, restart
 * MainActivity with CLEAR_TOP, jump action 1 and the HOME tab's item id. The rest parse query
 * parameters and navigate from the given fragment to a game detail, community, chat or web screen,
 * or show the share dialog. A null or unknown path goes to the caller's callback when one is
 * given, and otherwise to the same home restart. DataStores is reached through a lazy Koin-backed
 * delegate.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import animation2.GameDetailNavigation;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.community.nav.CommunityNavigator;
import app.community.nav.WebNavigator;
import app.crash.CrashReporter;
import app.event.EventBuilder;
import app.interactor.DallaVelInteractor;
import app.kv.DataStores;
import app.kv.InvitePrefs;
import app.lock.LockManager2;
import app.mainscene.MainBottomNavigationItem;
import app.util2.DateTimeUtils;
import app.util2.GsonHolder;
import app.util2.PackageUtils;
import app.util2.WebUtils;

import com.meta.box.data.kv.MgsKV;
import com.meta.box.data.model.DataRelayInfo;
import com.meta.box.data.model.event.DeepLinkNewIntentEvent;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.party.R;
import com.meta.box.ui.friend.conversation.ConversationFragmentArgs;
import com.meta.box.ui.main.MainActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class DeepLinkJumper {
    public static final DeepLinkJumper INSTANCE = new DeepLinkJumper();
    /**
     * Created at class initialisation but resolved on the first getConfigService call, which
     * throws IllegalStateException if Koin is not running.
     */
    public static final Lazy configService$delegate;

    static {
        configService$delegate = PackageUtils.createLazy(DeepLinkConfigProvider.INSTANCE);
    }

    public final DataStores getConfigService() {
        return (DataStores) configService$delegate.getValue();
    }

    /**
     * Routing depends on the exact, case-sensitive path only; scheme and host are not read, so the
     * same path under any host is routed alike. activity serves as the Context for every home
     * restart and must be non-null whenever one is reached. fragment may be null, in which case
     * fragment-based routes either fall back home or do nothing, depending on the route.
     */
    public final void jumpToUri(Activity activity, Fragment fragment, Uri uri, Function1<? super Uri, Unit> function1) {
        String queryParameter;
        Object obj2;
        long j;
        // Logs the full Uri and its path at debug level before any routing, including for paths
        // that end up unmatched.
        timber.log.Timber.Forest.d(new StringBuilder().append("Tester42_SchemeJumpUtil: parseUriAndJump - ").append(uri).append(", ").append("path:").append(uri.getPath()).toString(), new Object[0]);
        String path = uri.getPath();
        // A Uri without a path skips the switch entirely, because a string switch on null would
        // throw NullPointerException, and goes to the callback-or-home fallback at the end.
        if (path != null) {
            switch (path) {
                // Both the long and the short rank path land on the HOME tab; the intent carries
                // no rank-specific extra.
                case "/main/home/rank":
                case "/home/rank":
                    MainBottomNavigationItem.Companion companion = MainBottomNavigationItem.Companion;
                    Context context = activity;
                    int id = MainBottomNavigationItem.HOME.itemId;
                    // The same three settings, CLEAR_TOP, KEY_JUMP_ACTION 1 and the HOME item id,
                    // are repeated for every home restart in this method. A change to one copy
                    // must be made in each of them.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("KEY_JUMP_ACTION", 1);
                    intent.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id);
                    context.startActivity(intent);
                    return;
                // Performs the same HOME restart as the rank paths above.
                case "/main/rank":
                    MainBottomNavigationItem.Companion companion2 = MainBottomNavigationItem.Companion;
                    Context context3 = activity;
                    int id2 = MainBottomNavigationItem.HOME.itemId;
                    Intent intent2 = new Intent(context3, MainActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.putExtra("KEY_JUMP_ACTION", 1);
                    intent2.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id2);
                    context3.startActivity(intent2);
                    return;
                case "/community/game/main":
                    // key_game_id must be a non-empty run of digits; signs, spaces and decimal
                    // points fail isDigitsOnly and leave the id at 0.
                    String queryParameter12 = uri.getQueryParameter("key_game_id");
                    long communityGameId = 0;
                    if (!(queryParameter12 == null || queryParameter12.length() == 0)) {
                        if (TextUtils.isDigitsOnly(queryParameter12)) {
                            try {
                                // isDigitsOnly does not bound the length, so a value past
                                // Long.MAX_VALUE, such as "99999999999999999999", throws here and
                                // the id falls back to 0.
                                j = Long.parseLong(queryParameter12);
                                communityGameId = j;
                            } catch (NumberFormatException e) {
                                communityGameId = 0;
                            }
                        }
                    }
                    // An id of 0, whether parsed from "0" or left by a failed parse, is treated as
                    // missing and sends the user home.
                    if (communityGameId <= 0) {
                        MainBottomNavigationItem.Companion companion24 = MainBottomNavigationItem.Companion;
                        Context context25 = activity;
                        int id24 = MainBottomNavigationItem.HOME.itemId;
                        Intent intent24 = new Intent(context25, MainActivity.class);
                        intent24.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent24.putExtra("KEY_JUMP_ACTION", 1);
                        intent24.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id24);
                        context25.startActivity(intent24);
                        return;
                    }
                    // With a valid id but no fragment, this route does nothing, unlike
                    // /detail/game, which falls back home.
                    if (fragment != null) {
                        CommunityNavigator.INSTANCE.navigateToGameCircleMain(fragment, communityGameId, null, null);
                    }
                    return;
                // All three recommend paths run the invite check below before the standard HOME
                // restart.
                case "/main/home/recommend":
                case "/home/recommend":
                case "/main/recommend":
                    // The invite event is considered only while the invite feature toggle is on
                    // and LockManager2.isLockedForType() returns false.
                    if (PandoraToggle.INSTANCE.isInviteUserFunc() && !LockManager2.INSTANCE.isLockedForType()) {
                        InvitePrefs feedStore = getConfigService().getInvitePrefs();
                        // launchSuccessKey defaults to false when absent. The first qualifying
                        // launch therefore reports the event and sets the flag, and later launches
                        // skip it; either way the HOME restart follows.
                        if (!feedStore.mmkv.getBoolean(feedStore.launchSuccessKey, false)) {
                            EventNames eventNames2 = EventNames.instance;
                            EventBuilder eventWithDefaultParams2 = Pandora.INSTANCE.newEvent(EventNames.eventWebSharelandingpageOpenapp);
                            eventWithDefaultParams2.putParam("source", 3);
                            eventWithDefaultParams2.send();
                            InvitePrefs feedStore2 = getConfigService().getInvitePrefs();
                            // The flag is set after sending, so if send throws, the flag stays
                            // false and the event is attempted again on a later launch.
                            feedStore2.setInviteLaunchSuccess(true);
                        }
                    }
                    MainBottomNavigationItem.Companion companion3 = MainBottomNavigationItem.Companion;
                    Context context4 = activity;
                    int id3 = MainBottomNavigationItem.HOME.itemId;
                    Intent intent3 = new Intent(context4, MainActivity.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent3.putExtra("KEY_JUMP_ACTION", 1);
                    intent3.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id3);
                    context4.startActivity(intent3);
                    return;
                // /main/video, /main/novel, /main/find, /main/poker, the category paths,
                // /start/kefu/module, /main/newCommunity and /main/library all perform this
                // identical HOME restart and read no query parameters.
                case "/main/video":
                    MainBottomNavigationItem.Companion companion4 = MainBottomNavigationItem.Companion;
                    Context context5 = activity;
                    int id4 = MainBottomNavigationItem.HOME.itemId;
                    Intent intent4 = new Intent(context5, MainActivity.class);
                    intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent4.putExtra("KEY_JUMP_ACTION", 1);
                    intent4.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id4);
                    context5.startActivity(intent4);
                    return;
                case "/main/novel":
                    MainBottomNavigationItem.Companion companion5 = MainBottomNavigationItem.Companion;
                    Context context6 = activity;
                    int id5 = MainBottomNavigationItem.HOME.itemId;
                    Intent intent5 = new Intent(context6, MainActivity.class);
                    intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent5.putExtra("KEY_JUMP_ACTION", 1);
                    intent5.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id5);
                    context6.startActivity(intent5);
                    return;
                case "/main/main":
                    try {
                        // A missing super_game_id makes checkNotNull throw. The throwable is
                        // passed to CrashReporter.createFailure and the value becomes empty, so
                        // nothing is stored, but the event and the restart still happen.
                        queryParameter = uri.getQueryParameter("super_game_id");
                        Intrinsics.checkNotNull(queryParameter);
                    } catch (Throwable th) {
                        CrashReporter.createFailure(th);
                        queryParameter = "";
                    }
                    if (queryParameter.length() > 0) {
                        // A digits-only value is stored as the super game id; one too long for a
                        // long is dropped silently, leaving the stored id unchanged.
                        if (TextUtils.isDigitsOnly(queryParameter)) {
                            try {
                                getConfigService().getProfileStore().setDeepLinkSuperGameId(Long.parseLong(queryParameter));
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            // Any other value becomes a show flag through Boolean.parseBoolean:
                            // "true" in any letter case stores true, and anything else, such as
                            // "yes" or "on", stores false.
                            getConfigService().getProfileStore().setShowDeeplinkSuperGame(Boolean.parseBoolean(queryParameter));
                        }
                    }
                    // The event is posted after the profile-store writes above and before
                    // MainActivity is started, so those writes are already done when subscribers
                    // receive it.
                    DeepLinkNewIntentEvent deepLinkNewIntentEvent2 = new DeepLinkNewIntentEvent();
                    org.greenrobot.eventbus.EventBus.getDefault().post(deepLinkNewIntentEvent2);
                    MainBottomNavigationItem.Companion companion6 = MainBottomNavigationItem.Companion;
                    Context context7 = activity;
                    int id6 = MainBottomNavigationItem.HOME.itemId;
                    Intent intent6 = new Intent(context7, MainActivity.class);
                    intent6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent6.putExtra("KEY_JUMP_ACTION", 1);
                    intent6.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id6);
                    context7.startActivity(intent6);
                    return;
                case "/main/find":
                    MainBottomNavigationItem.Companion companion7 = MainBottomNavigationItem.Companion;
                    Context context8 = activity;
                    int id7 = MainBottomNavigationItem.HOME.itemId;
                    Intent intent7 = new Intent(context8, MainActivity.class);
                    intent7.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent7.putExtra("KEY_JUMP_ACTION", 1);
                    intent7.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id7);
                    context8.startActivity(intent7);
                    return;
                case "/main/poker":
                    MainBottomNavigationItem.Companion companion8 = MainBottomNavigationItem.Companion;
                    Context context9 = activity;
                    int id8 = MainBottomNavigationItem.HOME.itemId;
                    Intent intent8 = new Intent(context9, MainActivity.class);
                    intent8.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent8.putExtra("KEY_JUMP_ACTION", 1);
                    intent8.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id8);
                    context9.startActivity(intent8);
                    return;
                case "/main/home/category":
                case "/home/category":
                    MainBottomNavigationItem.Companion companion9 = MainBottomNavigationItem.Companion;
                    Context context10 = activity;
                    int id9 = MainBottomNavigationItem.HOME.itemId;
                    Intent intent9 = new Intent(context10, MainActivity.class);
                    intent9.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent9.putExtra("KEY_JUMP_ACTION", 1);
                    intent9.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id9);
                    context10.startActivity(intent9);
                    return;
                case "/detail/game":
                    // Parsed with the same rules as key_game_id on /community/game/main: empty,
                    // non-digit, overflowing or zero values all lead home.
                    String queryParameter2 = uri.getQueryParameter("key_game_id");
                    long detailGameId = 0;
                    if (!(queryParameter2 == null || queryParameter2.length() == 0)) {
                        if (TextUtils.isDigitsOnly(queryParameter2)) {
                            try {
                                j = Long.parseLong(queryParameter2);
                                detailGameId = j;
                            } catch (NumberFormatException e) {
                                detailGameId = 0;
                            }
                        }
                    }
                    // For example, "007" parses to 7 and proceeds, while "-7" fails isDigitsOnly
                    // and goes home.
                    if (detailGameId <= 0) {
                        MainBottomNavigationItem.Companion companion10 = MainBottomNavigationItem.Companion;
                        Context context11 = activity;
                        int id10 = MainBottomNavigationItem.HOME.itemId;
                        Intent intent10 = new Intent(context11, MainActivity.class);
                        intent10.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent10.putExtra("KEY_JUMP_ACTION", 1);
                        intent10.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id10);
                        context11.startActivity(intent10);
                        return;
                    }
                    if (fragment != null) {
                        GameDetailNavigation gameDetailNavigation = GameDetailNavigation.INSTANCE;
                        // This route reads only a game id, so pkgName is passed as an empty string
                        // and a fresh ResIdBean is used.
                        GameDetailNavigation.navigateToDetail$default(
                                /* this = */ gameDetailNavigation,
                                /* fragment = */ fragment,
                                /* gameId = */ detailGameId,
                                /* resId = */ new ResIdBean(),
                                /* pkgName = */ "",
                                /* shareUniqueId = */ null,
                                /* subGamePkgName = */ null,
                                /* bootCloud = */ null,
                                /* from = */ null,
                                /* relayGame = */ false,
                                /* enterTmp = */ false,
                                /* isServer = */ false,
                                /* downloading = */ false,
                                /* fullRef2 = */ false,
                                /* i2 = */ 8176
                        );
                    } else {
                        // With no fragment to navigate from, the HOME restart is used instead.
                        MainBottomNavigationItem.Companion companion11 = MainBottomNavigationItem.Companion;
                        Context context12 = activity;
                        int id11 = MainBottomNavigationItem.HOME.itemId;
                        Intent intent11 = new Intent(context12, MainActivity.class);
                        intent11.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent11.putExtra("KEY_JUMP_ACTION", 1);
                        intent11.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id11);
                        context12.startActivity(intent11);
                    }
                    return;
                case "/detail/compat":
                    // Behaves exactly like /detail/game: same parameter, same parsing, same detail
                    // navigation and the same home fallbacks.
                    queryParameter = uri.getQueryParameter("key_game_id");
                    long compatGameId = 0;
                    if (!(queryParameter == null || queryParameter.length() == 0)) {
                        if (TextUtils.isDigitsOnly(queryParameter)) {
                            try {
                                j = Long.parseLong(queryParameter);
                                compatGameId = j;
                            } catch (NumberFormatException e) {
                                compatGameId = 0;
                            }
                        }
                    }
                    if (compatGameId <= 0) {
                        MainBottomNavigationItem.Companion companion13 = MainBottomNavigationItem.Companion;
                        Context context14 = activity;
                        int id13 = MainBottomNavigationItem.HOME.itemId;
                        Intent intent13 = new Intent(context14, MainActivity.class);
                        intent13.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent13.putExtra("KEY_JUMP_ACTION", 1);
                        intent13.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id13);
                        context14.startActivity(intent13);
                        return;
                    }
                    // Uses the same empty package name and fresh ResIdBean as /detail/game.
                    if (fragment != null) {
                        GameDetailNavigation gameDetailNavigation2 = GameDetailNavigation.INSTANCE;
                        GameDetailNavigation.navigateToDetail$default(
                                /* this = */ gameDetailNavigation2,
                                /* fragment = */ fragment,
                                /* gameId = */ compatGameId,
                                /* resId = */ new ResIdBean(),
                                /* pkgName = */ "",
                                /* shareUniqueId = */ null,
                                /* subGamePkgName = */ null,
                                /* bootCloud = */ null,
                                /* from = */ null,
                                /* relayGame = */ false,
                                /* enterTmp = */ false,
                                /* isServer = */ false,
                                /* downloading = */ false,
                                /* fullRef2 = */ false,
                                /* i = */ 8176
                        );
                    } else {
                        MainBottomNavigationItem.Companion companion14 = MainBottomNavigationItem.Companion;
                        Context context15 = activity;
                        int id14 = MainBottomNavigationItem.HOME.itemId;
                        Intent intent14 = new Intent(context15, MainActivity.class);
                        intent14.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent14.putExtra("KEY_JUMP_ACTION", 1);
                        intent14.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id14);
                        context15.startActivity(intent14);
                    }
                    return;
                case "/opengame/game":
                    // info is expected to hold DataRelayInfo JSON; only its game id is used here,
                    // and its other fields are ignored.
                    String queryParameter3 = uri.getQueryParameter("info");
                    GsonHolder gsonHolder = GsonHolder.INSTANCE;
                    try {
                        // Gson returns null for a null string, so an absent info parameter and
                        // malformed JSON (logged below) both end as a null record.
                        obj2 = GsonHolder.GSON.fromJson(queryParameter3, DataRelayInfo.class);
                    } catch (Exception e2) {
                        timber.log.Timber.Forest.e(e2);
                        obj2 = null;
                    }
                    DataRelayInfo dataRelayInfo = (DataRelayInfo) obj2;
                    // A record that parsed but has no game id is treated like a missing record and
                    // sends the user home.
                    if ((dataRelayInfo != null ? dataRelayInfo.getGameId() : null) == null) {
                        MainBottomNavigationItem.Companion companion15 = MainBottomNavigationItem.Companion;
                        Context context16 = activity;
                        int id15 = MainBottomNavigationItem.HOME.itemId;
                        Intent intent15 = new Intent(context16, MainActivity.class);
                        intent15.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent15.putExtra("KEY_JUMP_ACTION", 1);
                        intent15.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id15);
                        context16.startActivity(intent15);
                        return;
                    }
                    // This is read only after the null check above, so the unboxing here cannot
                    // fail.
                    long longValue = dataRelayInfo.getGameId().longValue();
                    // The same fragment rule as /detail/game applies: navigate when a fragment is
                    // present, otherwise restart at HOME.
                    if (fragment != null) {
                        GameDetailNavigation gameDetailNavigation3 = GameDetailNavigation.INSTANCE;
                        GameDetailNavigation.navigateToDetail$default(
                                /* this = */ gameDetailNavigation3,
                                /* fragment = */ fragment,
                                /* gameId = */ longValue,
                                /* resId = */ new ResIdBean(),
                                /* pkgName = */ "",
                                /* shareUniqueId = */ null,
                                /* subGamePkgName = */ null,
                                /* bootCloud = */ null,
                                /* from = */ null,
                                /* relayGame = */ false,
                                /* enterTmp = */ false,
                                /* isServer = */ false,
                                /* downloading = */ false,
                                /* fullRef2 = */ false,
                                /* i2 = */ 8176
                        );
                    } else {
                        MainBottomNavigationItem.Companion companion23 = MainBottomNavigationItem.Companion;
                        Context context24 = activity;
                        int id23 = MainBottomNavigationItem.HOME.itemId;
                        Intent intent23 = new Intent(context24, MainActivity.class);
                        intent23.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent23.putExtra("KEY_JUMP_ACTION", 1);
                        intent23.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id23);
                        context24.startActivity(intent23);
                    }
                    return;
                case "/chat/conversation":
                    // targetId is required; name is optional and is passed through as null when
                    // absent.
                    String queryParameter4 = uri.getQueryParameter("targetId");
                    String queryParameter5 = uri.getQueryParameter("name");
                    // A missing targetId or fragment ends the call with no navigation and no home
                    // fallback.
                    if (!(queryParameter4 == null || queryParameter4.length() == 0) && fragment != null) {
                        // Navigates with the fragment's NavController, so
                        // R.id.conversation_fragment must be reachable from the fragment's
                        // navigation graph, or navigate throws.
                        FragmentKt.findNavController(fragment).navigate(R.id.conversation_fragment, new ConversationFragmentArgs(queryParameter4, queryParameter5).toBundle());
                    }
                    return;
                case "/start/kefu/module":
                    MainBottomNavigationItem.Companion companion16 = MainBottomNavigationItem.Companion;
                    Context context17 = activity;
                    int id16 = MainBottomNavigationItem.HOME.itemId;
                    Intent intent16 = new Intent(context17, MainActivity.class);
                    intent16.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent16.putExtra("KEY_JUMP_ACTION", 1);
                    intent16.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id16);
                    context17.startActivity(intent16);
                    return;
                case "/web/web":
                    // For a url value such as "p?a=1#top", parsing the raw string would end the
                    // query at '#' and return only "p?a=1". With the placeholder in place, the
                    // full value is read and then restored below.
                    String string = uri.toString();
                    // '#' is swapped for a placeholder so the fragment survives query parsing
                    Uri jumpTab2 = Uri.parse(StringsKt.replace(string, "#", "\u4e95\u53f7", false));
                    String queryParameter6 = jumpTab2.getQueryParameter("from");
                    String queryParameter7 = jumpTab2.getQueryParameter("key_game_pkg");
                    String queryParameter8 = jumpTab2.getQueryParameter("url");
                    if (queryParameter8 != null) {
                        // '#' is restored in url only, the value that is opened next.
                        queryParameter8 = StringsKt.replace(queryParameter8, "\u4e95\u53f7", "#", false);
                    }
                    // Requires a non-empty url and a non-null fragment; otherwise the route ends
                    // with nothing opened.
                    if (!(queryParameter8 == null || queryParameter8.length() == 0) && fragment != null) {
                        WebUtils webUtils2 = WebUtils.INSTANCE;
                        // An in-app deep link is routed again through this method with a null
                        // callback, so an unmatched nested path goes home rather than to the
                        // caller's function1.
                        if (WebUtils.isAppDeepLink(queryParameter8)) {
                            Uri jumpTab3 = Uri.parse(queryParameter8);
                            jumpToUri(activity, fragment, jumpTab3, null);
                        } else if (WebUtils.isAppWebUrl(queryParameter8)) {
                            // A url recognised as an app web page opens through WebNavigator with
                            // the from and key_game_pkg values. A url that is neither kind does
                            // nothing.
                            WebNavigator.openWebPage(
                                    /* this = */ WebNavigator.instance,
                                    /* fragment = */ fragment,
                                    /* pageTitle = */ null,
                                    /* pageUrl = */ queryParameter8,
                                    /* immersiveStatusBar1 = */ false,
                                    /* gamePackage = */ queryParameter7,
                                    /* extraQuery = */ null,
                                    /* disableWebTitle = */ false,
                                    /* immersiveStatusBar2 = */ false,
                                    /* fromWhere = */ queryParameter6,
                                    /* i = */ 234
                            );
                            return;
                        }
                    }
                    return;
                case "/community/forum/detail":
                    // resId is passed on as a string without any digit check, unlike the game id
                    // routes.
                    String queryParameter10 = uri.getQueryParameter("resId");
                    if (!(queryParameter10 == null || queryParameter10.length() == 0) && fragment != null) {
                        CommunityNavigator communityNavigator = CommunityNavigator.INSTANCE;
                        CommunityNavigator.navigateToArticleDetailWithDefaults$default(
                                /* this = */ communityNavigator,
                                /* fragment = */ fragment,
                                /* resId = */ queryParameter10,
                                /* feedId = */ 0L,
                                /* extraResId = */ null,
                                /* sourceResId = */ null,
                                /* categoryId = */ null,
                                /* videoSeconds = */ 0,
                                /* lengthAdjust2 = */ 124
                                );
                    } else {
                        MainBottomNavigationItem.Companion companion18 = MainBottomNavigationItem.Companion;
                        Context context19 = activity;
                        int id18 = MainBottomNavigationItem.HOME.itemId;
                        Intent intent18 = new Intent(context19, MainActivity.class);
                        intent18.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent18.putExtra("KEY_JUMP_ACTION", 1);
                        intent18.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id18);
                        context19.startActivity(intent18);
                    }
                    return;
                case "/main/newCommunity":
                    MainBottomNavigationItem.Companion companion19 = MainBottomNavigationItem.Companion;
                    Context context20 = activity;
                    int id19 = MainBottomNavigationItem.HOME.itemId;
                    Intent intent19 = new Intent(context20, MainActivity.class);
                    intent19.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent19.putExtra("KEY_JUMP_ACTION", 1);
                    intent19.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id19);
                    context20.startActivity(intent19);
                    return;
                case "/mgs/game/share":
                    String queryParameter11 = uri.getQueryParameter("share_id");
                    if ((queryParameter11 == null || queryParameter11.length() == 0) ? false : true) {
                        // Each of the three Koin lookups in this branch throws
                        // IllegalStateException if Koin has not been started. DataStores is
                        // fetched directly here rather than through getConfigService.
                        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                        if (koinApplication == null) {
                            throw new IllegalStateException("KoinApplication has not been started".toString());
                        }
                        DataStores dataStores = (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
                        MgsKV mgsKV = dataStores.getMgsKV();
                        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
                        // The same share-id-plus-today key that DataRelayHelper checks for relay
                        // type 7 is written here without being checked first. This link therefore
                        // always shows the dialog, and a later type 7 relay for the same share on
                        // the same day is skipped.
                        String stringBuilder = new StringBuilder().append(queryParameter11).append("_").append(DateTimeUtils.getTodayString()).toString();
                        mgsKV.shareIdProcessTime$delegate.setValue(mgsKV, MgsKV.delegatedProperties[0], stringBuilder);
                        org.koin.core.Koin koinApplication2 = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                        if (koinApplication2 == null) {
                            throw new IllegalStateException("KoinApplication has not been started".toString());
                        }
                        DallaVelInteractor dallaVelManager = (DallaVelInteractor) koinApplication2.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DallaVelInteractor.class), null, null);
                        org.koin.core.Koin koinApplication3 = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                        if (koinApplication3 == null) {
                            throw new IllegalStateException("KoinApplication has not been started".toString());
                        }
                        // activity and fragment are passed as given, with fragment possibly null,
                        // while the Context is the one registered in the Koin root scope.
                        dallaVelManager.showDallaVel(
                                /* context = */ (Context) koinApplication3.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                                /* activity = */ activity,
                                /* fragment = */ fragment,
                                /* shareId = */ queryParameter11
                        );
                    } else {
                        // An empty or absent share_id sends the user home without touching the
                        // stored key.
                        MainBottomNavigationItem.Companion companion20 = MainBottomNavigationItem.Companion;
                        Context context21 = activity;
                        int id20 = MainBottomNavigationItem.HOME.itemId;
                        Intent intent20 = new Intent(context21, MainActivity.class);
                        intent20.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent20.putExtra("KEY_JUMP_ACTION", 1);
                        intent20.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id20);
                        context21.startActivity(intent20);
                    }
                    return;
                // This is a standard HOME restart; like the other tab routes, it ignores any query
                // parameters.
                case "/main/library":
                    MainBottomNavigationItem.Companion companion21 = MainBottomNavigationItem.Companion;
                    Context context22 = activity;
                    int id21 = MainBottomNavigationItem.HOME.itemId;
                    Intent intent21 = new Intent(context22, MainActivity.class);
                    intent21.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent21.putExtra("KEY_JUMP_ACTION", 1);
                    intent21.putExtra("KEY_BOTTOM_TAB_ITEM_ID", id21);
                    context22.startActivity(intent21);
                    return;
            }
        }
        // Reached for a null path or any path not listed above; a given callback takes over and no
        // home restart happens.
        if (function1 != null) {
            function1.invoke(uri);
            return;
        }
        // Without a callback, the unknown link falls back to the HOME restart.
        MainBottomNavigationItem.Companion companion22 = MainBottomNavigationItem.Companion;
        Context contextJumpTab = activity;
        int iJumpTab = MainBottomNavigationItem.HOME.itemId;
        Intent intent22 = new Intent(contextJumpTab, MainActivity.class);
        intent22.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent22.putExtra("KEY_JUMP_ACTION", 1);
        intent22.putExtra("KEY_BOTTOM_TAB_ITEM_ID", iJumpTab);
        contextJumpTab.startActivity(intent22);
    }
}
