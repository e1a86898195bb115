/*
 * Routes the final AnalyticsTracker calls to overridable hooks that do nothing by default.
 * identify goes to login, updateUser to onUserSet and then setUser, alias to clearUser, and reset
 * to logout. Subclasses override only the hooks they need.
 */
package app.core;

import com.miririx.common.models.User;

public abstract class BaseTracker extends AnalyticsTracker {

    public void login(User user) {
    }

    public void setUser(User user) {
    }

    public void onUserSet(User user) {
        setUser(user);
    }

    public void clearUser(User user) {
    }

    public void logout() {
    }

    @Override
    public final void identify(User user) {
        login(user);
    }

    @Override
    public final void updateUser(User user) {
        onUserSet(user);
    }

    @Override
    public final void alias(User user) {
        clearUser(user);
    }

    @Override
    public final void reset() {
        logout();
    }
}
