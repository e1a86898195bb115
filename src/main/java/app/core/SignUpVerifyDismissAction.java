/*
 * Click callback for the log-out text; the Number argument is unboxed and then ignored.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SignUpVerifyDismissAction implements Function1<Object, Unit> {
    public final Function0 dismissAction;
    public final SignUpVerifyEmailViewModel viewModel;

    public SignUpVerifyDismissAction(SignUpVerifyEmailViewModel viewModel, Function0 dismissAction) {
        this.viewModel = viewModel;
        this.dismissAction = dismissAction;
    }

    @Override
    public Unit invoke(Object it) {
        dismiss(((Number) it).intValue());
        return Unit.INSTANCE;
    }

    /**
     * logOut on the view model runs before dismissAction. A non-Number argument already fails in
     * invoke with ClassCastException.
     */
    public final void dismiss(int it) {
        this.viewModel.logOut();
        this.dismissAction.invoke();
    }
}
