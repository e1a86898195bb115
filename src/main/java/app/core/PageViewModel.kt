/*
 * Declares no members; PendingReviewPresenter implements it as a type marker.
 */
package app.core

interface PageViewModel
