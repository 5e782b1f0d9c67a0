/*
 * Returns the user to the main screen by starting MainActivity with a null game package extra. It
 * then clears the real-name dialog manager's last game, dismisses its pending dialogs and launches
 * an OnGame2AppCoroutine on the global coroutine scope.
 */
package com.meta.router.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meta.box.ui.main.MainActivity;
import com.meta.router.interfaces.business.home.IHomeModule;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;

import app.dalraria.OnGame2AppCoroutine;

import app.realname.RealNameDialogManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * 首页模块实现类
 */
public final class HomeModuleImpl implements IHomeModule {

    @Override
    public void goHome(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity; NEW_TASK is added only
        // for a non-Activity context, which cannot start an activity without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_GAME_PACKAGE_NAME", (String) null);
        context.startActivity(intent);
        // Real-name dialog state is reset only after the start request has been issued.
        RealNameDialogManager.instance.clearLastGame();
        RealNameDialogManager.instance.dismissPendingDialogs();
        // 在全局协程作用域中启动协程
        BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnGame2AppCoroutine(null));
    }

}
