package app.startup2;

/**
 * Hooks that the Application drives: on attach (initStartup), create and exit.
 */
public interface StartupCallback {
	void initStartup();

	void onCreate();

	void onExit();
}
