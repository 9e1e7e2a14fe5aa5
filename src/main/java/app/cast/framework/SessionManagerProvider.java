package app.cast.framework;

/** Hands out the current cast session, or null when none is running. */
public class SessionManagerProvider {
    private SessionManager sessionManager;

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}
