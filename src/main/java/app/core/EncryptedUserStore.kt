/*
 * Keeps one User in a preferences DataStore as an encrypted string. saveUser turns the user into
 * JSON with Gson, encrypts it and writes it under userKey, and loadUser reverses these steps. Both
 * directions use AES/CBC/PKCS5Padding with a key that deriveKey builds from the secretKey and salt
 * fields. The stored value is Base64 of a 16-byte IV followed by the ciphertext.
 */
package app.core

import android.content.Context
import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.miririx.common.models.User
import com.miririx.common.utils.HexUtil
import java.io.ByteArrayOutputStream
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.first

/** The app's one preferences DataStore for the stored user (a file in the app's private files). */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user")

class EncryptedUserStore(private val context: Context) {
    // All three values are built once per instance through HexUtil.hex2str; the last two feed
    // deriveKey.
    private val userKey = stringPreferencesKey(HexUtil.hex2str("757365725F73746F7265"))
    private val secretKey = HexUtil.hex2str("623474C74C7C8C7990EF9ABA5CDC3BEF51FBA91EC8EE68B94D356A3F6D059EE66A3BDC9BCDCE1C4AFE65B004")
    private val salt = HexUtil.hex2str("53686F756C644D6967726132356575342F5138345352746A63356B773D")

    // Remove User from DataStore
    suspend fun removeUser() {
        context.dataStore.edit { preferences ->
            preferences.remove(userKey)
        }
    }

    // Input must decode to at least 16 bytes or copyOfRange throws; a wrong key or damaged
    // ciphertext makes doFinal throw.
    fun decrypt(encryptedBase64: String): String {
        val encryptedData = Base64.decode(encryptedBase64, Base64.DEFAULT)
        // The first 16 bytes hold the IV, the rest is the ciphertext
        val iv = encryptedData.copyOfRange(0, 16)
        val encryptedBytes = encryptedData.copyOfRange(16, encryptedData.size)
        val key = deriveKey(secretKey, salt)
        val ivSpec = IvParameterSpec(iv)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)
        return String(cipher.doFinal(encryptedBytes), Charsets.UTF_8)
    }

    fun encrypt(jsonObject: String): String {
        val key = deriveKey(secretKey, salt)

        // A fresh random IV on each call makes two saves of the same user give different strings;
        // decrypt reads it back from the front.
        val iv = ByteArray(16).apply { SecureRandom().nextBytes(this) }
        val ivSpec = IvParameterSpec(iv)

        val output = ByteArrayOutputStream()
        output.write(iv)

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)

        val encrypted = cipher.doFinal(jsonObject.toByteArray(Charsets.UTF_8))
        output.write(encrypted)

        return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT)
    }

    // Runs on every encrypt and decrypt call, so each one pays the full 65536 iterations; the
    // 256-bit output gives an AES-256 key.
    fun deriveKey(password: String, salt: String): SecretKey {
        val factory = getKeyFactory()
        val spec = PBEKeySpec(password.toCharArray(), salt.toByteArray(Charsets.UTF_8), 65536, 256)
        val secret = factory.generateSecret(spec)
        return SecretKeySpec(secret.encoded, "AES")
    }

    fun getKeyFactory(): SecretKeyFactory {
        // The SHA1 fallback derives a different key, so data written under one algorithm will not
        // decrypt under the other.
        return try {
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        } catch (e: NoSuchAlgorithmException) {
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        }
    }

    // Load User from DataStore
    suspend fun loadUser(): User? {
        val preferences = context.dataStore.data.first()
        // No stored value gives null; decrypt errors are not caught here and reach the caller.
        return preferences[userKey]?.let {
            val json = decrypt(it)
            if (json.isNotEmpty()) Gson().fromJson(json, User::class.java) else null
        }
    }

    // Save User to DataStore
    suspend fun saveUser(user: User) {
        // Encryption runs inside the edit transform, so the stored value is only replaced once it
        // has succeeded.
        context.dataStore.edit { preferences ->
            val json = encrypt(Gson().toJson(user))
            preferences[userKey] = json
        }
    }

    companion object
}
