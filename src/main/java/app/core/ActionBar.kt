/*
 * Lets code in this package refer to the AndroidX action bar type as ActionBar.
 */
package app.core

typealias ActionBar = androidx.appcompat.app.ActionBar
