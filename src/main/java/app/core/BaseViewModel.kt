/*
 * Declares nothing beyond BaseUserViewModel and serves only as a shared base type.
 */
package app.core

abstract class BaseViewModel : BaseUserViewModel()
