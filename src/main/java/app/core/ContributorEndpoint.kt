/*
 * Marks functions and can be read at run time through reflection.
 */
package app.core

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ContributorEndpoint
