/*
 * Ties a view to a saveable-state registry under a key taken from its parent. Restored bundle data
 * seeds a SaveableHolder, and the holder is registered as a provider that writes its map back into
 * a Bundle. The returned registration unregisters that provider on dispose. isSaveableValue
 * decides which values the holder accepts, and mapToBundle and bundleToMap convert between a map
 * of lists and a Bundle of parcelable array lists.
 */
package app.core

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.View
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.structuralEqualityPolicy
import java.io.Serializable

internal object SaveableStateUtils {
    private val SUPPORTED_TYPES =
        arrayOf(
            Serializable::class.java,
            Parcelable::class.java,
            String::class.java,
            SparseArray::class.java,
            Binder::class.java,
            Size::class.java,
            SizeF::class.java
        )

    fun createForView(view: View, registry: SaveableStateRegistry): SaveableRegistration {
        // The parent must be a View; a null parent or a parent of another type makes this cast
        // throw.
        val parent = view.parent as View
        // A string tag on the parent takes precedence over its numeric id. For example, a parent
        // with id 42 and no tag gives the key "42".
        val id = (parent.getTag(R.id.compose_view_saveable_id_tag) as? String) ?: parent.id.toString()
        return createForKey(id, registry)
    }

    private fun createForKey(key: String, registry: SaveableStateRegistry): SaveableRegistration {
        // The holder's simple class name is used as a prefix to build the key under which state is
        // restored and saved.
        val registryKey = "${SaveableHolder::class.java.simpleName}:$key"
        val store = registry.store
        val restored = store.consumeRestored(registryKey)?.let(::bundleToMap)
        val holder = SaveableHolderFactory.create(restored) { isSaveableValue(it) }

        var registered = false
        // If registerProvider throws IllegalArgumentException, registered stays false and the
        // holder is still returned.
        try {
            store.registerProvider(registryKey) { holder.toBundle() }
            registered = true
        } catch (_: IllegalArgumentException) {
            // The provider stays unregistered, so nothing is unregistered on dispose
        }

        // This val copy is what the dispose lambda captures, so dispose only unregisters a
        // provider that this call registered.
        val wasRegistered = registered

        return SaveableRegistration(holder) {
            if (wasRegistered) {
                store.unregisterProvider(registryKey)
            }
        }
    }

    private fun isSaveableValue(value: Any?): Boolean {
        // A snapshot state is saveable only with one of the three built-in policies, and then only
        // if its value is null or is itself saveable.
        if (value is SnapshotMutableState<*>) {
            return if (
                value.policy === structuralEqualityPolicy<Any?>() ||
                value.policy === referentialEqualityPolicy<Any?>() ||
                value.policy === neverEqualPolicy<Any?>()
            ) {
                value.value?.let { isSaveableValue(it) } ?: true
            } else {
                false
            }
        }
        // Serializable lambdas are rejected here even though they would otherwise match
        // Serializable in the loop below.
        if (value is Function<*> && value is Serializable) {
            return false
        }

        for (supportedType in SUPPORTED_TYPES) {
            if (supportedType.isInstance(value)) {
                return true
            }
        }

        return false
    }

    fun mapToBundle(map: Map<String, List<Any?>>): Bundle {
        val bundle = Bundle()

        for ((key, value) in map) {
            @Suppress("UNCHECKED_CAST")
            val savedState = (value as? ArrayList<Any?> ?: ArrayList(value)) as ArrayList<Parcelable>
            bundle.putParcelableArrayList(key, savedState)
        }
        return bundle
    }

    fun bundleToMap(bundle: Bundle): Map<String, List<Any?>> {
        val map = mutableMapOf<String, List<Any?>>()
        // Every key is read back as a parcelable array list, which reverses what mapToBundle
        // wrote.
        for (key in bundle.keySet()) {
            @Suppress("UNCHECKED_CAST")
            val list = bundle.getParcelableArrayList<Parcelable>(key) as ArrayList<Any?>
            map[key] = list
        }
        return map
    }

    private fun SaveableHolder.toBundle(): Bundle {
        return mapToBundle(map)
    }
}
