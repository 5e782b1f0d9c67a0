/*
 * Opens the login flow by starting MainActivity with a jump action and login extras; a null
 * context makes the call do nothing.
 */
package com.meta.router.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meta.box.data.model.LoginSource;
import com.meta.box.ui.main.MainActivity;
import com.meta.router.interfaces.business.login.ILoginModule;

import kotlin.jvm.internal.Intrinsics;

/**
 * 登录模块实现类
 */
public final class LoginModuleImpl implements ILoginModule {

    @Override
    public void gotoLogin(Context context, String fromGamePackageName) {
        if (context != null) {
            // Game id is fixed at 0 and the source at OTHER; only the package name comes from the
            // caller, and it may be null.
            Long fromGameId = 0L;
            LoginSource loginSource = LoginSource.OTHER;
            Intrinsics.checkNotNullParameter(loginSource, "source");
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Starting from a non-Activity context requires a new task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Passes the integer 2 as the jump action, followed by the login source, originating
            // package, game id and a false TS flag.
            intent.putExtra("KEY_JUMP_ACTION", 2);
            intent.putExtra("KEY_LOGIN_SOURCE", loginSource);
            intent.putExtra("KEY_FROM_GAME_PACKAGE_NAME", fromGamePackageName);
            intent.putExtra("KEY_FROM_GAME_ID", fromGameId);
            intent.putExtra("KEY_IS_TS", false);
            context.startActivity(intent);
        }
    }

}
