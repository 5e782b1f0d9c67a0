/*
 * Exposes session readiness, token and user id, plus a reset operation.
 */
package app.session;

public interface SessionInfo {
    boolean isReady();

    String getToken();

    String getUserId();

    void reset();
}
