package com.miririx.api.accounts.models

import java.util.Calendar
import java.util.Date

data class Visitor(
    var visitorId: String? = null,
    var visitId: String? = null,
    var expirationDate: Date? = null

) {

    /**
     * The expiration date runs from when the object is built, unless one is given; copies made
     * with copy() keep the original date.
     */
    init {
        if (expirationDate == null) updateExpirationDate()
    }

    private fun updateExpirationDate() {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Visitor info expires 1800 seconds, that is 30 minutes, after creation.
        calendar.add(Calendar.SECOND, 1800)
        expirationDate = calendar.time
    }

    /**
     * True if this visitor info is complete and not expired
     */
    val isValid: Boolean
        get() {
            val now = Date()
            // The visitor is valid only when both ids and the expiry are set and the expiry lies
            // strictly in the future.
            return visitId != null && visitorId != null && expirationDate != null && now.time < expirationDate!!.time
        }

    /**
     * Returns the visitor and visit ids as cookie values,
     * or null if this visitor info is not valid
     */
    fun toCookieValues(): Map<String, String>? =
        if (isValid) {
            val map = HashMap<String, String>()
            // The ids are non-null here because isValid checked them just above.
            map["visitor_id"] = visitorId!!
            map["visit_id"] = visitId!!
            map
        } else {
            null
        }
}
