/*
 * Each getSession call stores the given data under the fixed key in the one shared session, then
 * returns that same session.
 */
package app.core;

public final class SessionProvider implements SessionFactory {
    public final String key;
    public final Session session;

    public SessionProvider(Session session, String key) {
        this.session = session;
        this.key = key;
    }

    @Override
    public final Session getSession(SessionData data) {
        this.session.put(this.key, data);
        return this.session;
    }
}
