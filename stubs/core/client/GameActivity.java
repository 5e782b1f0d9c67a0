// Part of the virtual game container stand-in (see MetaCore): the plain activity standing for a
// launched game's launch activity (the game's package in Intent.EXTRA_PACKAGE_NAME); each step of
// its life goes to the host's component delegates.
package core.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class GameActivity extends Activity {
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
        MetaCore.get().onActivity(this, 4, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MetaCore.get().onActivity(this, 6, null);
    }

    @Override
    protected void onPause() {
        MetaCore.get().onActivity(this, 7, null);
        super.onPause();
    }

    @Override
    protected void onStop() {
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
}
