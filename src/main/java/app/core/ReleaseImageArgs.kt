/*
 * Reads the releaseId navigation argument from a Bundle. fromBundle throws if that key is absent
 * or null.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/** The release whose image is shown ("releaseId"). */
class ReleaseImageArgs(val data: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReleaseImageArgs = ReleaseImageArgs(bundle.getString("releaseId")!!)
    }
}
