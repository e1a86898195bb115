/*
 * Callback for a component that must react when the current user is set.
 */
package app.core;

import com.miririx.common.models.User;

public interface UserAwareTracker {
    void onUserSet(User user);
}
