/*
 * Pairs whether payee forms exist with the payees' current status.
 */
package com.miririx.contributor.models

data class CurrentPayees(val hasForms: Boolean, val status: PayeesStatus)
