package app.core

/** The aggregate_earnings table's DAO as the database hands it out (EarningsDao). */
interface ContributorDao
