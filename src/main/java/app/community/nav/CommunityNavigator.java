/*
 * Handles navigation between the community screens. Each method finds the NavController of the
 * given fragment and navigates to one destination, building that destination's args bundle from
 * its parameters. The $default helpers fill in default arguments from a bit mask before delegating
 * to the full methods. Publishing checks a stored post-rule flag first, the circle homepage is
 * gated by a feature toggle and the youth limit, and the article report flow registers a result
 * listener before opening its dialog.
 */
package app.community.nav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.party.R;
import com.meta.box.ui.community.CommunityRuleDialogFragmentArgs;
import com.meta.box.ui.community.article.ArticleDetailFragmentArgs;
import com.meta.box.ui.community.article.ArticleReportDialogFragmentArgs;
import com.meta.box.ui.community.fans.UserFansTabFragmentArgs;
import com.meta.box.ui.community.homepage.CircleHomepageFragmentArgs;
import com.meta.box.ui.community.main.GameCircleMainFragmentArgs;
import com.meta.box.ui.community.post.PublishPostFragmentArgs;
import com.meta.box.ui.view.richeditor.model.GameBean;

import app.util2.PackageUtils;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.interactor.YouthLimitManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.kv.DataStores;

public final class CommunityNavigator {
    public static final CommunityNavigator INSTANCE = new CommunityNavigator();
    /**
     * Holds the PostRuleServiceProvider supplier as a Lazy; the publish rule check reads
     * DataStores from it through getValue.
     */
    public static final Lazy dataStores = PackageUtils.createLazy(PostRuleServiceProvider.INSTANCE);

    /**
     * Each bit of i2 marks an argument to replace with its default: 4 sets gameId to 0, 8, 16 and
     * 32 set the three strings to null, and 64 sets the source to 4802. Example: the public
     * wrapper passes i=0 with mask 64, so only the source is replaced and becomes 4802.
     */
    public static void navigateToArticleDetailWithDefaults$default(CommunityNavigator navigator, Fragment fragment, String str, long j, String str2, String str3, String str4, int i, int i2) {
        navigator.navigateToArticleDetail(fragment, str, (i2 & 4) != 0 ? 0L : j, (i2 & 8) != 0 ? null : str2, (i2 & 16) != 0 ? null : str3, (i2 & 32) != 0 ? null : str4, (i2 & 64) != 0 ? 4802 : i);
    }

    /**
     * Bit 8 of i sets str2 to null and bit 256 sets gameBean to null. str3 to str6 are not
     * forwarded, and the publish screen gets null for topic, redirect service, clicked article and
     * category. With mask 0 from the public wrapper, the circle name passed as str2 is kept as the
     * default content.
     */
    public static void navigateToPublishPostWithRuleCheck$default(CommunityNavigator navigator, Fragment fragment, long gameId, String gameCircleId, String str2, String str3, String str4, String str5, String str6, GameBean gameBean, int i) {
        String defaultContent = (i & 8) != 0 ? null : str2;
        GameBean defaultGame = (i & 256) != 0 ? null : gameBean;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The post rule is shown first until the user has read it.
        if (((DataStores) dataStores.getValue()).communityKv().prefs.getBoolean("is_read_post_rule", false)) {
            navigator.navigateToPublishPost(fragment, gameId, gameCircleId, defaultContent, null, null, null, null, defaultGame);
        } else {
            // The rule destination receives the full publish arguments as its bundle, not an args
            // type of its own.
            Bundle bundle = new PublishPostFragmentArgs(gameId, gameCircleId, defaultContent, null, null, null, null, defaultGame).toBundle();
            FragmentKt.findNavController(fragment).navigate(R.id.postRule, bundle, null);
        }
    }

    /** Opens an article with the default source (4802). */
    public static void navigateToArticleDetailWithDefaults(Fragment fragment, String resId, long gameId, String modifyId, String commentId, String replyId) {
        navigateToArticleDetailWithDefaults$default(INSTANCE, fragment, resId, gameId, modifyId, commentId, replyId, 0, 64);
    }

    /** Opens the publish page of a circle, with the circle's name; the post rule comes first until it is read. */
    public static void navigateToPublishPostWithRuleCheck(Fragment fragment, long gameId, String gameCircleId, String gameCircleName) {
        navigateToPublishPostWithRuleCheck$default(INSTANCE, fragment, gameId, gameCircleId, gameCircleName, null, null, null, null, null, 0);
    }

    /**
     * From the wrapper's parameter names: j is the game id, str, str2 and str3 are the modify,
     * comment and reply ids, and i is the source value.
     */
    public final void navigateToArticleDetail(Fragment fragment, String resId, long j, String str, String str2, String str3, int i) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(resId, "resId");
        NavController findNavController = FragmentKt.findNavController(fragment);
        int destination = R.id.articleDetail;
        ArticleDetailFragmentArgs articleDetailFragmentArgs = new ArticleDetailFragmentArgs(resId, j, str, str2, str3, i);
        Bundle bundle = null;
        // 8 & 4 is 0, so this condition always holds and the args bundle is always passed.
        if ((8 & 4) == 0) {
            bundle = articleDetailFragmentArgs.toBundle();
        }
        findNavController.navigate(destination, bundle, null);
    }

    /**
     * The listener is registered before navigating, so a result the dialog sets under requestKey
     * reaches callback. Registering again with the same key replaces the earlier listener, and the
     * dialog gets the same key in its args.
     */
    public final void navigateToArticleReport(Fragment fragment, String requestKey, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        androidx.fragment.app.FragmentKt.setFragmentResultListener(fragment, requestKey, new ReportResultListener(callback));
        NavController findNavController = FragmentKt.findNavController(fragment);
        int destination = R.id.article_report;
        findNavController.navigate(destination, new ArticleReportDialogFragmentArgs(requestKey).toBundle(), null);
    }

    public final void navigateToCircleHomepage(Fragment fragment, String uuidOther) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(uuidOther, "uuidOther");
        // Unless the game circle toggle is on and the youth limit is off, the method returns
        // without navigating or raising an error. Koin is consulted only when the toggle is on,
        // and if Koin is not started an IllegalStateException is thrown.
        if (PandoraToggle.INSTANCE.isOpenGameCircle()) {
            org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            if (!((YouthLimitManager) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(YouthLimitManager.class), null, null)).isYouthLimitEnabled()) {
                NavController findNavController = FragmentKt.findNavController(fragment);
                int destination = R.id.circleHomepageFragment;
                CircleHomepageFragmentArgs circleHomepageFragmentArgs = new CircleHomepageFragmentArgs(uuidOther);
                Bundle bundle = null;
                // 4 & 8 is 0, so the bundle is always built.
                if ((4 & 8) == 0) {
                    bundle = circleHomepageFragmentArgs.toBundle();
                }
                findNavController.navigate(destination, bundle, null);
            }
        }
    }

    /**
     * The notice screen takes no arguments, so a null bundle is passed.
     */
    public final void navigateToCircleNotice(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentKt.findNavController(fragment).navigate(R.id.circleNoticeFragment, null, null);
    }

    /**
     * Here fragment is not null-checked, and gameId is the only argument of the rule dialog.
     */
    public final void navigateToCommunityRule(Fragment fragment, long gameId) {
        FragmentKt.findNavController(fragment).navigate(R.id.communityRuleDialogFragment, new CommunityRuleDialogFragmentArgs(gameId).toBundle(), null);
    }

    /**
     * circleId and publishService are not null-checked and go into the args as given.
     */
    public final void navigateToGameCircleMain(Fragment fragment, long gameId, String circleId, String publishService) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        NavController findNavController = FragmentKt.findNavController(fragment);
        int destination = R.id.gameCircleMainFragment;
        GameCircleMainFragmentArgs gameCircleMainFragmentArgs = new GameCircleMainFragmentArgs(gameId, circleId, publishService);
        Bundle bundle = null;
        if ((8 & 4) == 0) {
            bundle = gameCircleMainFragmentArgs.toBundle();
        }
        findNavController.navigate(destination, bundle, null);
    }

    /**
     * Only fragment and gameCircleId must be non-null; the other arguments may be null and are
     * passed into PublishPostFragmentArgs in the same order.
     */
    public final void navigateToPublishPost(Fragment fragment, long gameId, String gameCircleId, String defaultContent, String defaultTopicName, String redirectPublishService, String clickArticleId, String defaultCategory, GameBean defaultGame) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(gameCircleId, "gameCircleId");
        NavController findNavController = FragmentKt.findNavController(fragment);
        int destination = R.id.publishPost;
        PublishPostFragmentArgs publishPostFragmentArgs = new PublishPostFragmentArgs(gameId, gameCircleId, defaultContent, defaultTopicName, redirectPublishService, clickArticleId, defaultCategory, defaultGame);
        Bundle bundle = null;
        if ((8 & 4) == 0) {
            bundle = publishPostFragmentArgs.toBundle();
        }
        findNavController.navigate(destination, bundle, null);
    }

    public final void navigateToUserFansTab(Fragment fragment, boolean isFans, String title, String uuid, long likeNum, long focusNum) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        // The args constructor takes uuid, title, isFans, likeNum, focusNum, which is a different
        // order from this method's parameters; title is not null-checked.
        FragmentKt.findNavController(fragment).navigate(R.id.userFansTabFragment, new UserFansTabFragmentArgs(uuid, title, isFans, likeNum, focusNum).toBundle(), null);
    }
}
