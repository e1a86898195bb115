/*
 * Reads the monthly screen's argument from a navigation Bundle. The bundle's class loader is set
 * first so the parcelable range can be unmarshalled, and a missing key gives a null range.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import com.miririx.contributor.models.DateRange

/** The monthly screen's argument: the range it shows ("date_range"). */
data class MonthlyEarningsArgs(val dateRange: DateRange?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MonthlyEarningsArgs {
            bundle.classLoader = DateRange::class.java.classLoader
            @Suppress("DEPRECATION")
            return MonthlyEarningsArgs(bundle.getParcelable("date_range"))
        }
    }
}
