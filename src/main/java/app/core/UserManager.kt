/*
 * A thin wrapper over BaseUserManager. Every member forwards to the session manager and keeps no
 * state of its own, so each call reads the session afresh.
 */
package app.core

import com.miririx.api.contributor.models.UserDetails
import com.miririx.common.models.User

/** The app's access to the user session that BaseUserManager keeps. */
class UserManager(private val userSessionManager: BaseUserManager) {

    val userId: Long get() = userSessionManager.getUserId()

    fun setUserEventListener(listener: UserSessionManager.UserEventListener) =
        userSessionManager.setUserEventListener(listener)

    /** Loads the stored user; the listener hears of it through onUserLoaded. */
    suspend fun loadUser() = userSessionManager.initialize()

    /**
     * Returns the same value as getUser; both read the session's user.
     */
    fun getCurrentUser(): User? = userSessionManager.getUser()

    fun getUser(): User? = userSessionManager.getUser()

    /**
     * Asked of the session manager on every call, so it reflects a sign-out at once.
     */
    fun isLoggedIn(): Boolean = userSessionManager.isLoggedIn()

    /** The user's details as last fetched (its pending sign-up step), or null. */
    fun getUserDetails(): UserDetails? = userSessionManager.getUserDetails()

    suspend fun signOut() = userSessionManager.logout()
}
