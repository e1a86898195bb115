package app.core

enum class EarningsType(val id: Int) {
    TODAY(0),
    THIS_WEEK(1),
    THIS_MONTH(2),
    UNPAID(3),
    ALL_TIME(4);

    companion object {
        @JvmStatic
        fun fromId(id: Int): EarningsType = values().firstOrNull { it.id == id } ?: TODAY
    }
}
