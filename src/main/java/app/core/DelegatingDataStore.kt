/*
 * Wraps a preferences DataStore. Reads pass straight through, and each update freezes the
 * preferences the transform returns before handing them to the delegate; the suppression makes the
 * internal freeze callable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

@PublishedApi
internal class DelegatingDataStore(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {
    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData {
            transform(it).apply { (this as MutablePreferences).freeze() }
        }
    }
}
