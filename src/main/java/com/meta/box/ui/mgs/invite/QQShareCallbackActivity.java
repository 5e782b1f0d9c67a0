/*
 * Starts a share as soon as it is created, using a title, link, subtitle, icon and local path read
 * from intent extras. onCreate picks a friend share through ShareHelper or a zone share through
 * ShareUtil based on IS_SHARE_FRIEND. The activity closes itself when either of two request codes
 * comes back in onActivityResult. finish() cleans up per game before closing: it resets room info
 * when the extras mark an MW game with a non-blank id, and otherwise cleans up the package when a
 * package name was given. Both interactors come from Koin through lazies, so each is resolved only
 * when finish first reads it.
 */
package com.meta.box.ui.mgs.invite;

import android.content.Intent;
import android.os.Bundle;

import app.interactor.LaunchGameInteractor;
import app.metaverse.MetaVerseLaunchGameInteractor;
import app.util2.PackageUtils;

import com.meta.box.databinding.ActivityQqCallbackBinding;
import com.meta.box.ui.base.BaseActivity;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

import java.util.Objects;

import kotlin.Lazy;

import share3.ShareUtil;
import share2.ShareHelper;

import timber.log.Timber;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class QQShareCallbackActivity extends BaseActivity {
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;
    /**
     * Intent extra keys that onCreate reads; callers must use exactly these names. A missing
     * IS_SHARE_FRIEND means a friend share, and a missing IS_MW_GAME means a non-MW game.
     */
    public static final String IS_MW_GAME = "is_mw_game";
    public static final String IS_SHARE_FRIEND = "is_share_friend";
    public static final String SHARE_GAME_ID = "share_game_id";
    public static final String SHARE_GAME_PACKAGE_NAME = "share_game_package_name";
    public static final String SHARE_ICON = "share_icon";
    public static final String SHARE_JUMP_URL = "share_jump_url";
    public static final String SHARE_LOCAL_PATH = "share_local_path";
    public static final String SHARE_SUBTITLE = "share_subtitle";
    public static final String SHARE_TITLE = "share_title";
    /**
     * Starts true, so a friend share is the default even before onCreate reads IS_SHARE_FRIEND.
     */
    private boolean isFriend = true;
    private boolean isMwGame;
    private final Lazy launchGameInteractorLazy;
    private final Lazy metaVerseLaunchGameInteractorLazy;
    private String shareSubtitle;
    private String shareTitle;
    private String localPath;
    private String pkgName;
    private String shareJumpUrl;
    private String shareIcon;
    private String gameId;
    /**
     * The binding is built by BindingInflater the first time getBinding reads it, keyed by the
     * property reference in $$delegatedProperties.
     */
    private final LifecycleViewBindingProperty bindingProperty = new LifecycleViewBindingProperty(new BindingInflater(this));

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(QQShareCallbackActivity.class, "binding", "getBinding()Lcom/meta/box/databinding/ActivityQqCallbackBinding;", 0);
        properties[0] = reference;
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public QQShareCallbackActivity() {
        Lazy metaVerseLazy;
        Lazy launchLazy;
        metaVerseLazy = PackageUtils.createLazyWithMode(1, new MetaVerseLaunchGameInteractorProvider(this, null, null));
        this.metaVerseLaunchGameInteractorLazy = metaVerseLazy;
        launchLazy = PackageUtils.createLazyWithMode(1, new LaunchGameInteractorProvider(this, null, null));
        this.launchGameInteractorLazy = launchLazy;
    }

    private final LaunchGameInteractor getLaunchGameInteractor() {
        return (LaunchGameInteractor) this.launchGameInteractorLazy.getValue();
    }

    private final MetaVerseLaunchGameInteractor getMetaVerseLaunchGameInteractor() {
        return (MetaVerseLaunchGameInteractor) this.metaVerseLaunchGameInteractorLazy.getValue();
    }

    private final void shareQQ() {
        if (this.isFriend) {
            // A null local path is passed as an empty string. The friend share takes the jump URL
            // right after the title, while the zone share takes it after the icon and also gets
            // the package name.
            ShareHelper.INSTANCE.share(this, this.shareTitle, this.shareJumpUrl, this.shareSubtitle, this.shareIcon, null, this.localPath == null ? "" : this.localPath, null, null);
        } else {
            ShareUtil.shareQqZone(this, this.shareTitle, this.shareSubtitle, this.shareIcon, this.shareJumpUrl, this.pkgName);
        }
    }

    @Override
    public void finish() {
        // The room reset runs only when isMwGame is true and gameId has a non-whitespace
        // character. For example, isMwGame true with gameId "  " falls through to the package
        // branch. Either way, super.finish() runs once per call.
        if (!this.isMwGame || this.gameId == null || StringsKt.isBlank(this.gameId)) {
            if (!(this.pkgName == null || StringsKt.isBlank(this.pkgName))) {
                getLaunchGameInteractor().cleanupPackage(this.pkgName);
            }
            super.finish();
            return;
        }
        getMetaVerseLaunchGameInteractor().resetRoomInfo(this.gameId);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Timber.Forest.d("onActivityResult " + requestCode + "  " + resultCode + "  " + intent, new Object[0]);
        // Any other request code only reaches super. For these two, the activity finishes first,
        // and super still runs afterwards.
        if (requestCode == 10103 || requestCode == 10104) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.localPath = getIntent().getStringExtra(SHARE_LOCAL_PATH);
        this.shareTitle = getIntent().getStringExtra(SHARE_TITLE);
        this.shareJumpUrl = getIntent().getStringExtra(SHARE_JUMP_URL);
        this.shareSubtitle = getIntent().getStringExtra(SHARE_SUBTITLE);
        this.shareIcon = getIntent().getStringExtra(SHARE_ICON);
        // An empty or missing title stops here, before the package name and game id are read. The
        // finish() call then sees both as null and skips both cleanups.
        if (this.shareTitle == null || this.shareTitle.length() == 0) {
            finish();
            return;
        }
        this.pkgName = getIntent().getStringExtra(SHARE_GAME_PACKAGE_NAME);
        this.isFriend = getIntent().getBooleanExtra(IS_SHARE_FRIEND, true);
        this.gameId = getIntent().getStringExtra(SHARE_GAME_ID);
        this.isMwGame = getIntent().getBooleanExtra(IS_MW_GAME, false);
        shareQQ();
    }

    @Override
    public ActivityQqCallbackBinding getBinding() {
        return (ActivityQqCallbackBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
