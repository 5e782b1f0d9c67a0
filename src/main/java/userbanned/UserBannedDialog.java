/*
 * Floating window that tells the user they are banned and offers one button to leave the game.
 * createView inflates the layout and stores the binding, which onBindView needs, so createView
 * must run first. onBindView sets the dialog width to 90% of the screen's shorter side and shows
 * the message. It also wires the quit button, which brings MainActivity to the front, clears the
 * real-name dialog manager's last game and pending dialogs, and launches the game-to-app
 * coroutine.
 */
package userbanned;

import com.meta.box.ui.main.MainActivity;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meta.box.databinding.ViewGameUserBannedBinding;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import app.dalraria.LockController;
import app.dalraria.OnGame2AppCoroutineKt;

import app.realname.FloatingWindow;
import app.realname.RealNameDialogManager;

import logging.Logger2;

import app.ui.handlers.CommonUtils;

public final class UserBannedDialog extends FloatingWindow {

    /**
     * Application context used for the screen metrics and for starting MainActivity.
     */
    public final Application app;
    public final String message;
    public ViewGameUserBannedBinding binding;

    public UserBannedDialog(Application metaApp, String message) {
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        Intrinsics.checkNotNullParameter(message, "message");
        this.app = metaApp;
        this.message = message;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewGameUserBannedBinding inflate = ViewGameUserBannedBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        this.binding = inflate;
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onBindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        Context context = this.app;

        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        int width = displayMetrics.widthPixels;    Context context2 = this.app;

        Intrinsics.checkNotNullParameter(context2, "context");
        DisplayMetrics displayMetrics2 = context2.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics2, "context.resources.displayMetrics");
        int height = displayMetrics2.heightPixels;

        // The shorter side is used so the dialog fits in both portrait and landscape. For example,
        // 1080 by 2340 gives dlgWidth 1080 and a dialog 972 px wide.
        int dlgWidth = width > height ? height : width;

        Logger2.appLog.log("width=%d, height = %d, dlgWidth=%d", width, height, dlgWidth);

        ViewGameUserBannedBinding binding = this.binding;
        if (binding != null) {
            // The width is written into the existing layout params. The int cast drops the
            // fraction, so a dlgWidth of 1079 gives 971.
            binding.llDlgMain.getLayoutParams().width = (int) ((double) dlgWidth * 0.9);
        } else {
            // binding is set only by createView, so reaching this branch means onBindView ran
            // first, and it fails with an uninitialized-property exception.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ViewGameUserBannedBinding binding2 = this.binding;
        if (binding2 != null) {
            TextView btnQuitGame = binding2.btnQuitGame;
            Intrinsics.checkNotNullExpressionValue(btnQuitGame, "binding.btnQuitGame");
            CommonUtils.setClickListenerDefault(btnQuitGame, 0, (clickView) -> {
                Intrinsics.checkNotNullParameter(clickView, "it");
                Context ctx = this.app;
                Intrinsics.checkNotNullParameter(ctx, "context");
                // CLEAR_TOP returns to an existing MainActivity by closing the activities above
                // it. An Application is never an Activity, so NEW_TASK is always added, which
                // starting an activity from a non-Activity context requires.
                Intent intent = new Intent(ctx, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (!(ctx instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra("KEY_GAME_PACKAGE_NAME", (String) null);
                ctx.startActivity(intent);

                // The game's real-name dialog state is cleared after the start request, so any
                // dialog still pending for the game is dismissed rather than left open.
                RealNameDialogManager manager = RealNameDialogManager.instance;
                manager.clearLastGame();
                manager.dismissPendingDialogs();
                LockController lockController = LockController.instance;
                // onGame2App runs in GlobalScope, so it is not cancelled when this window closes
                // and keeps running after the click handler returns.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> OnGame2AppCoroutineKt.onGame2App(continuation));

                return Unit.INSTANCE;
            }, 1);

            // The message is set once binding is known to be non-null, after the button is wired.
            binding2.tvContent.setText(this.message);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }


}
