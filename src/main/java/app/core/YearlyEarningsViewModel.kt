package app.core

import android.content.res.Resources

/** The earnings tab's months, a page of months at a time, kept by the activity. */
class YearlyEarningsViewModel(
    earningsSummaryUseCase: EarningsSummaryUseCase,
    resources: Resources,
    earningsRepository: EarningsRepository,
    connectionManager: ConnectionManager
) : EarningsPagerViewModel(earningsSummaryUseCase, resources, earningsRepository, connectionManager)
