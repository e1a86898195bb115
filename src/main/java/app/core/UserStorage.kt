package app.core

import android.content.Context
import com.google.gson.Gson
import com.miririx.api.contributor.models.UserDetails
import com.miririx.common.models.User

/** Keeps the signed-in user, tokens included, and its last user details in the app's private preferences. */
class UserStorage(context: Context) {
    private val preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun loadUser(): User? = preferences.getString(KEY_USER, null)?.let { gson.fromJson(it, User::class.java) }

    fun saveUser(user: User) {
        preferences.edit().putString(KEY_USER, gson.toJson(user)).commit()
    }

    fun loadUserDetails(): UserDetails? = preferences.getString(KEY_USER_DETAILS, null)?.let { gson.fromJson(it, UserDetails::class.java) }

    fun saveUserDetails(details: UserDetails?) {
        preferences.edit().putString(KEY_USER_DETAILS, gson.toJson(details)).commit()
    }

    fun clearUser() {
        preferences.edit().remove(KEY_USER).remove(KEY_USER_DETAILS).commit()
    }

    companion object {
        private const val KEY_USER = "user"
        private const val KEY_USER_DETAILS = "user_details"
    }
}
