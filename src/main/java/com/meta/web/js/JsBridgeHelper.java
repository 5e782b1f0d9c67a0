/*
 * Supplies the methods that a web page's JavaScript bridge calls: app identity, user id, clipboard
 * read and write, opening URLs externally and closing the page. Page-bound actions go through the
 * optional fragment's activity, and when the fragment or its activity is missing they do nothing
 * or return false or an empty string. The key-value store is resolved from Koin once, in the
 * constructor, while the channel is resolved from Koin on every call.
 */
package com.meta.web.js;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Keep;

import app.kv.DataStores;

import app.util2.ToastUtils;

import com.meta.box.BuildConfig;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.ui.base.BaseFragment;
import app.interactor.DeviceInfo2;

import org.koin.core.Koin;

import org.koin.core.context.GlobalContext;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * javascript交互工具类，在该类里面扩展js接口
 */
@Keep
public final class JsBridgeHelper {
    private final DataStores metaKV;
    /**
     * Host fragment; it may be null or swapped through setFragment, so each page action checks it
     * again.
     */
    @Nullable
    private BaseFragment fragment;

    /**
     * Requires Koin to be started: with no global instance this throws IllegalStateException, so
     * the helper cannot be built before dependency injection is set up.
     */
    public JsBridgeHelper(@Nullable BaseFragment baseFragment) {
        this.fragment = baseFragment;
        // 从 Koin 中获取 DataStores 实例
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        // Resolves DataStores from the root scope with no qualifier and no parameters.
        this.metaKV = (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }

    /**
     * 获取app 包名
     */
    @NotNull
    public final String getAppPackageName() {
        // This and the version getters return compile-time BuildConfig constants, fixed for a
        // given build.
        return BuildConfig.APPLICATION_ID;
    }

    /**
     * 获取app 版本名
     */
    @NotNull
    public final String getAppVersionName() {
        return BuildConfig.META_VERSION_NAME;
    }

    /**
     * 获取app 版本号
     */
    public final int getAppVersionCode() {
        return BuildConfig.META_VERSION_CODE;
    }

    /**
     * 获取app channel
     */
    @NotNull
    public final String getAppChannelName() {
        // Unlike the constructor, this uses GlobalContext.get(), which throws if Koin is not
        // started, and it resolves DeviceInfo2 on each call instead of caching it.
        return ((DeviceInfo2) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null)).getChannel();
    }

    /**
     * 关闭页面
     */
    public final void close() {
        Activity activity;
        BaseFragment baseFragment = this.fragment;
        // Closing the page means finishing the host activity; with no fragment, or a fragment that
        // is not attached, nothing happens.
        if (baseFragment != null && (activity = baseFragment.getActivity()) != null) {
            activity.finish();
        }
    }

    /**
     * 复制到粘贴板
     */
    public final void copyToClipboard(@Nullable String text) {
        Activity activity;
        // Null, empty or whitespace-only text is ignored, so a value like "  " never replaces the
        // clipboard contents.
        if (text == null || StringsKt.isBlank(text)) {
            return;
        }
        BaseFragment baseFragment = this.fragment;
        if (baseFragment != null && (activity = baseFragment.getActivity()) != null) {
            // The confirmation toast appears only when the clipboard service exists and the clip
            // has been set.
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
            // CampaignWebLabel is the clip's user-visible description; the text itself is the
            // content.
            ClipData newPlainText = ClipData.newPlainText("CampaignWebLabel", text);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(newPlainText);
                ToastUtils.showShortToast(activity, "内容已复制");
            }
        }
    }

    /**
     * 获取用户信息
     */
    @Nullable
    public final MetaUserInfo getUserInfo() {
        return null;
    }

    /**
     * 播放广告视频
     */
    public final boolean playADVideo(@NotNull String position, boolean flag, boolean extraFlag) {
        Intrinsics.checkNotNullParameter(position, "position");
        return false;
    }

    /**
     * 申请授权
     */
    public final boolean requestPermission(@NotNull String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        return true;
    }

    /**
     * 分享
     */
    public final void share(@NotNull String shareFromWebBean) {
        Intrinsics.checkNotNullParameter(shareFromWebBean, "shareFromWebBean");
    }

    /**
     * 获取用户id
     */
    @NotNull
    public final String getUserUUID() {
        // A null uuid from the account cache becomes an empty string, so the bridge always
        // receives a non-null value.
        String uuid = this.metaKV.getAccountCache().getUuid();
        return uuid != null ? uuid : "";
    }

    /**
     * 外部app 打开跳转
     */
    public final boolean openOuterAppByUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        BaseFragment baseFragment = this.fragment;
        // Returns false instead of throwing when there is no fragment or no attached activity.
        if (baseFragment == null) {
            return false;
        }
        Activity activity = baseFragment.getActivity();
        if (activity == null) {
            return false;
        }
        // Any exception, such as ActivityNotFoundException when no installed app handles the url,
        // is printed and reported as false; true only means the start request went out.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 外部浏览器打开
     */
    public final boolean openOuterBrowser(@NotNull String url) {
        // Builds the same plain VIEW intent as openOuterAppByUrl, so the system's resolution for
        // the url's scheme decides which app opens it.
        Intrinsics.checkNotNullParameter(url, "url");
        BaseFragment baseFragment = this.fragment;
        if (baseFragment == null) {
            return false;
        }
        Activity activity = baseFragment.getActivity();
        if (activity == null) {
            return false;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 获取粘贴板内容
     */
    @NotNull
    public final String getClipboardContent() {
        ClipData.Item itemAt;
        CharSequence text;
        BaseFragment baseFragment = this.fragment;
        // The empty string is the fallback at each step: no fragment, activity, clipboard service,
        // primary clip, item or text.
        String str = "";
        if (baseFragment == null) {
            return str;
        }
        Activity activity = baseFragment.getActivity();
        if (activity == null) {
            return str;
        }
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
        if (clipboardManager == null) {
            return str;
        }
        if (clipboardManager.hasPrimaryClip()) {
            int itemCount = 0;
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null) {
                itemCount = primaryClip.getItemCount();
            }
            // Only the first item's text is read; an item that has no text, such as one holding
            // only a URI, also gives an empty string.
            if (!(itemCount <= 0 || primaryClip == null || (itemAt = primaryClip.getItemAt(0)) == null || (text = itemAt.getText()) == null)) {
                String charSequence = text.toString();
                if (charSequence != null) {
                    str = charSequence;
                }
            }
        }
        return str;
    }
    
    /**
     * Lets the owner attach or detach the host; passing null turns every page action into a no-op.
     */
    public final void setFragment(@Nullable BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    /**
     * Current host fragment, possibly null.
     */
    @Nullable
    public final BaseFragment getFragment() {
        return this.fragment;
    }
}
