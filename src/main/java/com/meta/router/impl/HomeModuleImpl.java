package com.meta.router.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meta.box.ui.main.MainActivity;
import com.meta.router.interfaces.business.home.IHomeModule;

import ho.b1_2;
import ho.f_2;

import app.dalraria.OnGame2AppCoroutine;

import app.realname.RealNameDialogManager;

import yn.i_2;

/**
 * 首页模块实现类
 */
public final class HomeModuleImpl implements IHomeModule {

    @Override
    public void goHome(Context context) {
        i_2.f(context, "context");
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(67108864);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        intent.putExtra("KEY_GAME_PACKAGE_NAME", (String) null);
        context.startActivity(intent);
        RealNameDialogManager.instance.clearLastGame();
        RealNameDialogManager.instance.dismissPendingDialogs();
        // 在全局协程作用域中启动协程
        f_2.f(b1_2.a, null, 0, new OnGame2AppCoroutine(null), 3, null);
    }

}
