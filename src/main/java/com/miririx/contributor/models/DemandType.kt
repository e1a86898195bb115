/*
 * Two demand levels as an enum: rising and high.
 */
package com.miririx.contributor.models

enum class DemandType {
    RISING, HIGH
}
