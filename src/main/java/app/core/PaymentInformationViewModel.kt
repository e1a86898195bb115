/*
 * A view model with no members beyond those of BaseUserViewModel.
 */
package app.core

class PaymentInformationViewModel : BaseUserViewModel()
