/*
 * Navigation argument holder; fromBundle reads the "date" long, which Bundle.getLong gives as 0
 * when the key is absent.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/** The daily screen's argument: the day, as epoch milliseconds ("date"). */
data class DailyEarningsArgs(val dateTimestamp: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DailyEarningsArgs = DailyEarningsArgs(bundle.getLong("date"))
    }
}
