/*
 * Mixes suspend members, which must be called from a coroutine, with plain ones callable anywhere.
 * getUserBlocking is the way to read the user without suspending.
 */
package app.core

import com.miririx.api.contributor.models.UserDetails
import com.miririx.common.models.User

/** Holds the signed-in user and its last details, loads them from storage, keeps its tokens fresh and signs it out. */
interface BaseUserManager {
    suspend fun logout()
    suspend fun setUser(user: User)
    fun isLoggedIn(): Boolean
    fun getUser(): User?
    suspend fun loadUser(expired: Boolean): User?
    fun setUserEventListener(onUserEventListener: UserSessionManager.UserEventListener)
    suspend fun initialize()
    fun getUserBlocking(): User?
    fun getUserId(): Long
    fun getUserDetails(): UserDetails?
    fun setUserDetails(details: UserDetails?)
}
