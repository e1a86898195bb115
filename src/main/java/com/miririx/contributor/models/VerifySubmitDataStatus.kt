/*
 * Status held by each VerifiedSubmitDataMedia; declaration order gives READY ordinal 0 and FAILED
 * ordinal 2.
 */
package com.miririx.contributor.models

enum class VerifySubmitDataStatus {
    READY,
    IN_COMPLETE,
    FAILED
}
