package app.startup2;

/**
 * Hooks that a startup step receives on create, start and stop.
 */
public interface StartupCallback {
	void onCreate();

	void onStart();

	void onStop();
}
