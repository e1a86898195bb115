/*
 * Treats only SUBMITTED as valid, and JvmName fixes the Java facade class name.
 */
@file:JvmName("TaxFromStateKt")

package com.miririx.contributor.models

fun TaxFromState.isValid(): Boolean = this == TaxFromState.SUBMITTED
