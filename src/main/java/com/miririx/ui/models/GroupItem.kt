/*
 * Holds one title string as an immutable value with data-class equality.
 */
package com.miririx.ui.models

data class GroupItem(val title: String)
