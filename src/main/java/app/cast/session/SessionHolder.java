/*
 * Keeps one SessionContext, fixed at construction and never reassigned.
 */
package app.cast.session;

public class SessionHolder {
    private final SessionContext session;

    public SessionHolder(SessionContext session) {
        this.session = session;
    }
}
