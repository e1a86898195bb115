/*
 * Keeps the current User in memory, mirrors it into an encrypted store and keeps its token fresh.
 * initialize loads the stored user while a flag makes loadUser wait for it to finish. loadUser
 * then returns the user, refreshes an expired one or logs in anonymously, with a one-permit
 * semaphore so only one such call runs at a time. setUserAndNotify persists changes, notifies the
 * listener and, for non-anonymous users, schedules a delayed job that refreshes at the user's
 * refresh date; each successful refresh schedules the next one.
 */
package app.core

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miririx.api.accounts.exceptions.NullUserIdException
import com.miririx.api.contributor.models.UserDetails
import com.miririx.common.models.User
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class UserSessionManager(
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val userHolder: EncryptedUserStore,
    private val loginAnonymousUseCase: LoginAnonymousUseCase,
    private val apiConfiguration: ApiConfiguration,
    private val userDetailsStorage: UserStorage
) :
    BaseUserManager,
    CoroutineScope {
    companion object {
        private val TAG = UserSessionManager::class.java.simpleName
    }

    private var eventListener: UserEventListener? = null
    /**
     * In-memory copy of the session user; null means no session.
     */
    private var user: User? = null
    /**
     * Pending timed refresh launched by scheduleRefresh; replaced or cancelled whenever a new date
     * is scheduled.
     */
    private var refreshJob: Job? = null
    /**
     * One permit, so refreshes and anonymous logins started from loadUser or the scheduled job
     * never run concurrently.
     */
    private val refreshSemaphore = Semaphore(1)
    /**
     * True only while initialize runs; loadUser polls it every 10 ms before reading user.
     */
    private val refreshing = AtomicBoolean(false)

    interface UserEventListener {
        fun onUserUpdated(user: User)
        fun onUserLoggedOut(oldUser: User?, userIntentional: Boolean)
        fun onUserLoaded(user: User)
    }

    // A new context with a fresh job is built on every access
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    override suspend fun logout() {
        setUserAndNotify(null, userIntentional = false)
    }

    override suspend fun setUser(user: User) {
        setUserAndNotify(user, userIntentional = false)
    }

    override fun isLoggedIn(): Boolean {
        return user?.isLoggedIn() == true
    }

    override fun getUser(): User? {
        return user
    }

    /**
     * With expired false the user is returned as is. For example, two callers both see the same
     * expired user: the first takes the permit and refreshes, replacing user, and the second then
     * finds user !== expiredUser and returns the new user without a second refresh.
     */
    override suspend fun loadUser(expired: Boolean): User? {
        // Wait for the initial user load to finish
        while (refreshing.get()) {
            delay(10)
        }

        val expiredUser = user
        return if (!expired) {
            user
        } else if (expiredUser != null && expiredUser.isExpired()) {
            // User is expired but refresh has not kicked in, kickstart it ourselves
            // Ensure only one coroutine can refresh user session at a time
            refreshSemaphore.withPermit {
                if (user !== expiredUser) {
                    // Another call refreshed (or ended) the session while this one waited
                    user
                } else if (expiredUser.isAnonymous()) {
                    // no need to "refresh" the anonymous user -> just login
                    Logger.log(Log.INFO, TAG, "Found expired token for anonymous user in getUser(), refreshing...")
                    loginAnonymously()
                } else {
                    Logger.log(Log.INFO, TAG, "Found expired token for logged in user in getUser(), refreshing...")
                    // The pending timed refresh is cancelled and awaited first, so it cannot run
                    // again right after this refresh.
                    refreshJob?.cancelAndJoin()
                    refreshJob = null
                    refreshUserSession(expiredUser)
                }
            }
        } else if (apiConfiguration.getApplicationType().contains("consumer") && user == null) {
            // Consumer configuration without any user: create an anonymous one
            refreshSemaphore.withPermit {
                // On success the anonymous user is stored via setUser; on failure null is
                // returned.
                loginAnonymously()
            }
        } else user
    }

    override fun setUserEventListener(onUserEventListener: UserEventListener) {
        this.eventListener = onUserEventListener
    }

    override suspend fun initialize() {
        // Set is refreshing to true, so we delay (see loadUser function) until this is done
        refreshing.set(true)
        try {
            // Retrieve the stored user or null
            user = userHolder.loadUser()
            val loadedUser = user
            // Only an expired anonymous user is dropped; an expired logged-in user is kept and
            // refreshed later by loadUser.
            loadedUser?.let { cachedUser ->
                // Check if user is anonymous and expired, if that is the case, force generating a new anonymous token.
                // We do not need the login return, this is done in loadUser()
                if (cachedUser.isAnonymous() && cachedUser.isExpired()) {
                    user = null
                }
            }
            // Uses loadedUser, so onUserLoaded still fires for an anonymous user that was just
            // cleared from memory.
            loadedUser?.let { activeUser ->
                eventListener?.onUserLoaded(activeUser)
            }
        } finally {
            // Cleared in finally so loadUser callers are not left polling if loading throws.
            refreshing.set(false)
        }
    }

    override fun getUserBlocking(): User? {
        // Blocks the calling thread until loadUser returns, which may include a network refresh or
        // anonymous login.
        return runBlocking {
            loadUser(true)
        }
    }

    override fun getUserId(): Long {
        // Throws NullUserIdException both when there is no user and when its userId is 0.
        if (this.getUser() != null && this.getUser()?.userId != 0L) return this.getUser()?.userId!!
        else throw NullUserIdException()
    }

    override fun getUserDetails(): UserDetails? = userDetailsStorage.loadUserDetails()

    override fun setUserDetails(details: UserDetails?) = userDetailsStorage.saveUserDetails(details)

    /**
     * Any exception is logged and turned into null instead of propagating.
     */
    suspend fun loginAnonymously(): User? {
        return try {
            val user = loginAnonymousUseCase.execute()
            setUser(user)
            user
        } catch (e: Exception) {
            Logger.log(Log.ERROR, TAG, "Failed to retrieve anonymous user!")
            null
        }
    }

    /**
     * Replaces user and the stored copy directly, without listener callbacks or scheduling;
     * exceptions from the use case propagate to the caller.
     */
    suspend fun refreshToken(user: User): User {
        val refreshedUser = refreshTokenUseCase.execute(user)
        userHolder.saveUser(refreshedUser)
        this@UserSessionManager.user = refreshedUser
        return refreshedUser
    }

    suspend fun refreshUserSession(user: User): User? {
        return try {
            val u = refreshToken(user)

            // The next refresh is scheduled from the date on the refreshed user returned by
            // refreshToken.
            val refreshDate = u.getRefreshDate()
            scheduleRefresh(refreshDate)
            u
        } catch (tr: Throwable) {
            // Ignorable errors return null while keeping the current user, and no next refresh is
            // scheduled.
            if (ErrorClassifier.isIgnorable(tr)) {
                return null
            }

            val message = "${AnalyticsEvent.EVENT_ACTION_TOKEN_ERROR.value} message: ${tr.message}, tr: $tr"
            if (CrashlyticsConfig.isEnabled) {
                FirebaseCrashlytics.getInstance().recordException(RecordedException(message, tr))
            }
            ErrorLogger.tag(TAG).log("log out with $message")

            // Any other failure ends the session, passing userIntentional true to the listener.
            setUserAndNotify(null, userIntentional = true)
            null
        }
    }

    suspend fun scheduleRefresh(refreshDate: Date?) {
        val currentJob = refreshJob
        // The job is not cancelled when this call runs inside it, as happens when the scheduled
        // job's own refresh reschedules; cancelling there would cancel the refresh itself.
        if (currentJob != null && currentJob != kotlin.coroutines.coroutineContext[Job]) {
            currentJob.cancelAndJoin()
        }
        refreshDate?.let {
            refreshJob = launch {
                // A date 60 000 ms ahead gives a 60 s wait; a date already passed gives a negative
                // value, and delay then returns at once.
                val refreshIn = it.time - System.currentTimeMillis()
                delay(refreshIn)
                refreshSemaphore.withPermit {
                    user?.let { u ->
                        refreshUserSession(u)
                    }
                }
            }
        }
    }

    suspend fun setUserAndNotify(newUser: User?, userIntentional: Boolean) {
        Logger.log(Log.INFO, TAG, "Setting user to $newUser")
        if (newUser == null) {
            // The listener receives the old user before it is cleared from memory and storage.
            eventListener?.onUserLoggedOut(user, userIntentional)
            user = null

            userHolder.removeUser()
            setUserDetails(null)

            // A null date only cancels the pending refresh.
            scheduleRefresh(null)
            return
        } else {
            user = newUser
            userHolder.saveUser(newUser)
        }

        // Anonymous users get no timed refresh and no onUserUpdated; once expired they are
        // replaced by a new anonymous login in loadUser.
        if (newUser.isAnonymous()) {
            return
        }

        scheduleRefresh(newUser.getRefreshDate())

        eventListener?.onUserUpdated(newUser)
    }
}
