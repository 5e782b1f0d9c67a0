// Part of the virtual game container stand-in (see MetaCore): the plain activity standing for a
// launched game's launch activity (the game's package in Intent.EXTRA_PACKAGE_NAME); each step of
// its life goes to the host's component delegates, and when the game ends it goes through the rest
// of its life.
package core.client;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;

public final class GameActivity extends Activity {
    private boolean started, resumed;

    /** The game's package, as a game's activity tells it in the container. */
    @Override
    public String getPackageName() {
        String game = getIntent() == null ? null : getIntent().getStringExtra(Intent.EXTRA_PACKAGE_NAME);
        return game != null ? game : super.getPackageName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MetaCore.get().onActivity(this, 3, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        MetaCore.get().onActivity(this, 4, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        MetaCore.get().onActivity(this, 6, null);
    }

    @Override
    protected void onPause() {
        resumed = false;
        MetaCore.get().onActivity(this, 7, null);
        super.onPause();
    }

    @Override
    protected void onStop() {
        started = false;
        MetaCore.get().onActivity(this, 5, null);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MetaCore.get().onActivity(this, 9, outState);
    }

    @Override
    protected void onDestroy() {
        MetaCore.get().onActivity(this, 8, null);
        super.onDestroy();
    }

    /** The game's process ends: the activity finishes and goes through the rest of its life. */
    void end() {
        finish();
        Instrumentation steps = new Instrumentation();
        if (resumed) steps.callActivityOnPause(this);
        if (started) steps.callActivityOnStop(this);
        if (!isDestroyed()) steps.callActivityOnDestroy(this);
    }
}
