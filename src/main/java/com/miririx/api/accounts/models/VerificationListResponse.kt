/*
 * A list of Verification results, built empty or from an existing list.
 */
package com.miririx.api.accounts.models

class VerificationListResponse : ArrayList<Verification> {
	constructor() : super()
	constructor(list: List<Verification>) : super(list)
}
