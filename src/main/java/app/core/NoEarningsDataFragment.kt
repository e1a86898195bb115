package app.core

import androidx.fragment.app.Fragment

/** The calendar's day pane when the chosen day has no earnings. */
class NoEarningsDataFragment : Fragment(R.layout.fragment_no_earnings_data)
