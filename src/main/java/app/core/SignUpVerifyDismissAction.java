package app.core;

/**
 * Log-out click handler. It logs out through the view model first, then runs the finish action,
 * and ignores the click offset.
 */
public final class SignUpVerifyDismissAction implements Function1 {
    public final Function0 dismissAction;
    public final SignUpVerifyViewModel viewModel;

    public SignUpVerifyDismissAction(SignUpVerifyViewModel viewModel, Function0 dismissAction) {
        this.viewModel = viewModel;
        this.dismissAction = dismissAction;
    }

    @Override
    public Object invoke(Object it) {
        dismiss(((Number) it).intValue());
        return Unit.INSTANCE;
    }

    public final void dismiss(int it) {
        this.viewModel.logOut();
        this.dismissAction.invoke();
    }
}
