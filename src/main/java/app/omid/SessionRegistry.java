/*
 * Keeps two lists of ad sessions, active and pending, behind one shared static instance.
 */
package app.omid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import app.omid.session.AdSession;

public class SessionRegistry {

    public static SessionRegistry instance = new SessionRegistry();

    public final ArrayList<AdSession> activeSessions;
    public final ArrayList<AdSession> pendingSessions;

    public SessionRegistry() {
        this.activeSessions = new ArrayList<>();
        this.pendingSessions = new ArrayList<>();
    }

    /**
     * Returns a read-only view, so callers see later changes to the list but cannot modify it.
     */
    public Collection<AdSession> getActiveSessions() {
        return Collections.unmodifiableCollection(activeSessions);
    }

    public Collection<AdSession> getPendingSessions() {
        return Collections.unmodifiableCollection(pendingSessions);
    }

    public boolean hasPendingSessions() {
        return this.pendingSessions.size() > 0;
    }
}
