/*
 * Supplier that returns the package name of the activity AppState currently holds. It serves as
 * the initializer of FloatingBallController's packageName lazy value.
 */
package app.floatingball;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Lambda;

import app.state.AppState;

public final class PackageNameProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final PackageNameProvider instance = new PackageNameProvider();

    public PackageNameProvider() {
        super(0);
    }

    @Override
    public String invoke() {
        String name;
        AppState appState = AppState.INSTANCE;
        WeakReference<Activity> weakReference = AppState.currentActivity;
        Activity activity = weakReference != null ? weakReference.get() : null;
        // Returns the empty string when there is no activity reference, when the activity has been
        // collected, or when getPackageName returned null.
        return (activity == null || (name = activity.getPackageName()) == null) ? "" : name;
    }
}
