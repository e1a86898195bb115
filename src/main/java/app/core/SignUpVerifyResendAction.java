/*
 * No-argument callback for the resend button; each invocation calls resendEmail on the captured
 * view model and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignUpVerifyResendAction implements Function0<Unit> {
    public final SignUpVerifyEmailViewModel viewModel;

    public SignUpVerifyResendAction(SignUpVerifyEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        resend();
        return Unit.INSTANCE;
    }

    public final void resend() {
        this.viewModel.resendEmail();
    }
}
