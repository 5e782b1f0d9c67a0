/*
 * Holds one shared manager with a session environment and an animator tracker. getInstance()
 * builds it on first use from new instances of both and returns that same object on every later
 * call.
 */
package app.omid;

import app.volume.AnimatorHolder;
import app.volume.SessionEnvironment;
import app.volume.SessionListener;
import app.volume.VolumeObserver;

public class AdSessionManager implements SessionListener, OmidEvents.OmidEventListener {

    public final SessionEnvironment environment;
    public final AnimatorHolder tracker;
    public VolumeObserver session;
    public SessionRegistry registry;

    /**
     * Stays 0 until a volume is stored.
     */
    public float mediaVolume = 0;

    public static AdSessionManager instance;

    public static AdSessionManager getInstance() {
        if (instance == null) {
            AnimatorHolder tracker = new AnimatorHolder();
            SessionEnvironment environment = new SessionEnvironment();

            instance = new AdSessionManager(environment, tracker);
        }

        return instance;
    }

    public AdSessionManager(SessionEnvironment environment, AnimatorHolder tracker) {
        this.environment = environment;
        this.tracker = tracker;
    }
}
