/*
 * Holds three mutable Boolean permission flags and three read-only Long timestamps, all defaulting
 * to false or zero.
 */
package com.miririx.ui.models

data class ContributorAccountPermissions(
    var shutterstockPhoto: Boolean = false,
    var shutterstockVideo: Boolean = false,
    var contributorFund: Boolean = false,
    val videoOptOutTs: Long = 0L,
    val photoOptOutTs: Long = 0L,
    val contributorFundOptOutTs: Long = 0L
)
