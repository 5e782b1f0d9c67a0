/*
 * Opens the system permission settings for the app from a fragment when invoked.
 */
package app.community.nav;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.util2.PermissionIntents;

public final class OpenAppSettingsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // getContext is null once the fragment is detached, and the action then does nothing
        // instead of throwing.
        Context context = this.fragment.getContext();
        if (context != null) {
            PermissionIntents.openPermissionSettings(context);
        }
        return kotlin.Unit.INSTANCE;
    }

    public OpenAppSettingsAction(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
