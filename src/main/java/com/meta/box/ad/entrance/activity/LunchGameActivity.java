/*
 * Passes a game launch request to the virtual core and then closes itself. onCreate and
 * onNewIntent both post runLunchGame on the handler 150 ms later. It reads the package from
 * "mpg_cm_pkg", starts it, and finishes with no transition animation whether the launch succeeds
 * or throws. The back button is ignored.
 */
package com.meta.box.ad.entrance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.ResultKt;

import timber.log.Timber;

import app.lifecycle.VirtualCore;

public final class LunchGameActivity extends AppCompatActivity {
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Timber.Forest.d("game lunch-onCreate", new Object[0]);
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        this.lunchGame(this.getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.lunchGame(intent);
    }

    @Override
    public void onBackPressed() {
    }


    private final void lunchGame(final Intent intent) {
        // Each call posts its own task, so two intents close together cause two launches and two
        // finish calls.
        this.handler.postDelayed(() -> runLunchGame(intent, LunchGameActivity.this), 150L);
    }

    /**
     * A null intent or a missing extra passes a null package to startActivity. Any Throwable is
     * logged and the activity still finishes without animation.
     */
    public static void runLunchGame(Intent intent, LunchGameActivity activity) {
        try {
            String pkg;
            if (intent != null) {
                pkg = intent.getStringExtra("mpg_cm_pkg");
            } else {
                pkg = null;
            }
            Timber.Forest.d("LunchGameActivity-- " + pkg, new Object[0]);
            VirtualCore.INSTANCE.startActivity(pkg, 0);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        } catch (Throwable error) {
            ResultKt.createFailure(error);
            Timber.Forest.e(error, "LunchGameActivity-- launch failed", new Object[0]);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
