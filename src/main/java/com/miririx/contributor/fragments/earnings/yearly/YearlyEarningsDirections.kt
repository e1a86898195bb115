/*
 * Navigation action from the yearly earnings screen to the monthly one, carrying a DateRange under
 * the key "date_range". The private constructor leaves the companion create as the only way in.
 * The arguments getter picks Parcelable or Serializable at runtime, depending on what DateRange
 * implements.
 */
package com.miririx.contributor.fragments.earnings.yearly

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miririx.contributor.R
import com.miririx.contributor.models.DateRange
import java.io.Serializable

class YearlyEarningsDirections private constructor() {
  data class ToMonthlyEarningsFragment(val dateRange: DateRange) : NavDirections {
    override val actionId: Int = R.id.to_monthlyEarningsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a DateRange that implements both interfaces is stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DateRange::class.java)) {
          result.putParcelable("date_range", this.dateRange as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DateRange::class.java)) {
          result.putSerializable("date_range", this.dateRange as Serializable)
        } else {
          // This fails when arguments is read during navigation, not when the directions object is
          // created.
          throw UnsupportedOperationException(DateRange::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun create(dateRange: DateRange): NavDirections = ToMonthlyEarningsFragment(dateRange)
  }
}
