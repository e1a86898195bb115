/*
 * Saves the details as Gson JSON under one key and reads them back; the result is null when
 * nothing was ever saved.
 */
package app.core

import android.content.Context
import com.google.gson.Gson
import com.miririx.api.contributor.models.UserDetails

/** Keeps the signed-in user's last user details in the app's private preferences (EncryptedUserStore keeps the user). */
class UserStorage(context: Context) {
    private val preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun loadUserDetails(): UserDetails? = preferences.getString(KEY_USER_DETAILS, null)?.let { gson.fromJson(it, UserDetails::class.java) }

    fun saveUserDetails(details: UserDetails?) {
        // commit writes before returning; null details are stored as the JSON text null and load
        // back as null.
        preferences.edit().putString(KEY_USER_DETAILS, gson.toJson(details)).commit()
    }

    companion object {
        private const val KEY_USER_DETAILS = "user_details"
    }
}
