package app.core;

/**
 * Remembered resend callback. Each invocation asks the view model to resend the verification
 * email.
 */
public final class SignUpVerifyResendAction implements Function0 {
    public final SignUpVerifyViewModel viewModel;

    public SignUpVerifyResendAction(SignUpVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        resend();
        return Unit.INSTANCE;
    }

    public final void resend() {
        this.viewModel.resendEmail();
    }
}
