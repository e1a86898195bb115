/*
 * Compose UI for the email verification step of sign-up. SignUpVerifyScreen reads the view model's
 * snackbar state, wraps SignUpVerifyContent in SnackBarLayout.withSnackBar, and passes a
 * remembered callback that dismisses the snackbar. SignUpVerifyContent draws a background image
 * inside a constraint layout. Unless the UI state is an error, it also builds a column with a
 * title, a message naming the email in a styled span, the sent-to address, a resend button and a
 * log-out link. Both composables register restart lambdas that call them again with the saved
 * flags plus bit 0.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.PainterModifierKt;

import com.miririx.contributor.models.SnackBarState;
import kotlin.jvm.internal.Intrinsics;

public abstract class SignUpVerifyScreen {
    /**
     * Each parameter has its own flag bits in $changed: bits 1–2 for viewModel and bits 4–5 for
     * finishActivityAction. When the caller leaves a pair at zero, W or l on the composer picks
     * the value: 4 or 2 for viewModel, 32 or 16 for the action.
     */
    public static final void SignUpVerifyContent(final SignUpVerifyViewModel viewModel, final Function0 finishActivityAction, Composer $composer, final int $changed) {
        int i;
        int i2;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(finishActivityAction, "finishActivityAction");
        Composer $composer2 = $composer.q(-613252927);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            if ($composer2.W(viewModel)) {
                i = 4;
            } else {
                i = 2;
            }
            $dirty |= i;
        }
        if (($changed & 48) == 0) {
            if ($composer2.l(finishActivityAction)) {
                i2 = 32;
            } else {
                i2 = 16;
            }
            $dirty |= i2;
        }
        // 19 is 16 + 2 + 1 and 18 is 16 + 2, so the body can be skipped only when the flags are
        // exactly 2 for viewModel and 16 for the action, bit 0 is clear, and t() returns true. For
        // example, $changed 0 with W and l both false gives 18, while W true gives 20, and 20 & 19
        // is 16, so the body runs.
        if (($dirty & 19) != 18 || !$composer2.t()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(-613252927, $dirty, -1, "com.miririx.contributor.fragments.sign_up.verify_email.SignUpVerifyEmail (SignUpVerifyScreen.kt:48)");
            }
            // finishActivityAction runs during composition on each pass that sees a verified
            // email, and the rest of the screen is still built on that pass.
            boolean isVerified = viewModel.isEmailVerified();
            if (isVerified) {
                finishActivityAction.invoke();
            }
            // The UiState cast from LiveDataAdapterKt.d's value for getUiState() decides below
            // between the error indicator and the full column.
            final UiState it = (UiState) LiveDataAdapterKt.d(viewModel.getUiState(), $composer2, 0).getValue();
            // Chains two SizeKt calls with PainterModifierKt.b and the verify_email_bg painter;
            // this modifier becomes the root of LayoutKt.a.
            Modifier contentModifier = PainterModifierKt.b(SizeKt.d(SizeKt.h(Modifier.Companion, 0.0f, 1, null), 0.0f, 1, null), PainterResources_androidKt.c(DrawableResources.verify_email_bg, $composer2, 0), false, null, ContentScale.Companion.a(), 0.0f, null, 54, null);
            $composer2.e(-270267587);
            $composer2.e(-3687241);
            // The Measurer, the ConstraintLayoutScope and a MutableState starting at FALSE are
            // each created only when f() returns Composer.Companion.a() and are then passed to
            // N(); on other passes the object that f() returns is reused.
            Object $composer12 = $composer2.f();
            Composer.Companion companion = Composer.Companion;
            if ($composer12 == companion.a()) {
                $composer12 = new Measurer();
                $composer2.N($composer12);
            }
            $composer2.S();
            final Measurer constraintSet = (Measurer) $composer12;
            $composer2.e(-3687241);
            Object $composer13 = $composer2.f();
            if ($composer13 == companion.a()) {
                $composer13 = new ConstraintLayoutScope();
                $composer2.N($composer13);
            }
            $composer2.S();
            final ConstraintLayoutScope scope = (ConstraintLayoutScope) $composer13;
            $composer2.e(-3687241);
            Object $composer14 = $composer2.f();
            if ($composer14 == companion.a()) {
                $composer14 = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                $composer2.N($composer14);
            }
            $composer2.S();
            final MutableState helpersHashCode$delegate = (MutableState) $composer14;
            // ConstraintLayoutKt.f takes the scope, state and measurer and returns a Pair: the
            // first item is the MeasurePolicy given to LayoutKt.a, and the second is a callback
            // used after the children.
            final Pair con$ui_release = ConstraintLayoutKt.f(257, scope, helpersHashCode$delegate, constraintSet, $composer2, 4544);
            final MeasurePolicy measurePolicy = (MeasurePolicy) con$ui_release.a();
            final Function0 onApplyChanges = (Function0) con$ui_release.b();
            // Semantics block that passes the Measurer to ToolingUtilsKt.a for each semantics
            // receiver.
            Modifier $this$constrainAs$iv = SemanticsModifierKt.d(contentModifier, false, new Function1() {
                @Override
                public Object invoke(Object obj) {
                    SemanticsPropertyReceiver $this$semantics = (SemanticsPropertyReceiver) obj;
                    Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                    ToolingUtilsKt.a($this$semantics, constraintSet);
                    return Unit.INSTANCE;
                }
            }, 1, null);
            LayoutKt.a($this$constrainAs$iv, ComposableLambdaKt.b($composer2, -819894182, true, new Function2() {

                public final void a(Composer composer, int i) {
                    // 11 is 8 + 2 + 1; the children are skipped only when these bits equal 2 and
                    // t() returns true.
                    if ((i & 11) == 2 && composer.t()) {
                        composer.A();
                        return;
                    }
                    // scope.b() is sampled before the children and again after them; a different
                    // reading triggers onApplyChanges.
                    int contentChanged$iv = scope.b();
                    scope.c();
                    composer.X(469159729);
                    // An error state composes only StatusIndicator.show, and every other state
                    // gets the full column.
                    if (it instanceof UiState.Error) {
                        composer.X(469103711);
                        StatusIndicator.show(null, composer, 0, 1);
                        composer.L();
                    } else {
                        composer.X(469238530);
                        Modifier.Companion $this$invoke_u24lambda_u241 = Modifier.Companion;
                        Modifier modifier = SizeKt.f($this$invoke_u24lambda_u241, 0.0f, 1, null);
                        MeasurePolicy columnPolicy = ColumnKt.a(Arrangement.INSTANCE.b(), Alignment.Companion.f(), composer, 54);
                        int compositeKeyHash$iv$iv2 = ComposablesKt.a(composer, 0);
                        CompositionLocalMap localMap = composer.G();
                        Modifier materialized = ComposedModifierKt.e(composer, modifier);
                        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                        Function0 companion3 = companion2.a();
                        // The column node is emitted here: E(companion3) runs when m() is true,
                        // otherwise K(), and the Updater calls that follow set the measure policy,
                        // locals, key hash and modifier.
                        if (composer.v() == null) {
                            ComposablesKt.d();
                        }
                        composer.s();
                        if (composer.m()) {
                            composer.E(companion3);
                        } else {
                            composer.K();
                        }
                        Composer $i$f$Updater = Updater.b(composer);
                        Updater.g($i$f$Updater, columnPolicy, companion2.e());
                        Updater.g($i$f$Updater, localMap, companion2.g());
                        Function2 it2 = companion2.b();
                        // The key hash is written only when m() is true or the stored value
                        // differs; for example, a reused node whose stored hash already equals
                        // compositeKeyHash$iv$iv2 skips N and V.
                        if ($i$f$Updater.m() || !Intrinsics.areEqual($i$f$Updater.f(), Integer.valueOf(compositeKeyHash$iv$iv2))) {
                            $i$f$Updater.N(Integer.valueOf(compositeKeyHash$iv$iv2));
                            $i$f$Updater.V(Integer.valueOf(compositeKeyHash$iv$iv2), it2);
                        }
                        Updater.g($i$f$Updater, materialized, companion2.f());
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        // The title is 24 sp and the message, sent-to label and address are 16 sp,
                        // all in global_white.
                        String stringResource = StringResources_androidKt.c(StringResources2.sign_up_verify_email_verify_email_title, composer, 0);
                        long color = ColorResources_androidKt.a(ColorResources.global_white, composer, 0);
                        FontWeight.Companion fontWeights = FontWeight.Companion;
                        FontWeight fontWeightBold = fontWeights.b();
                        TextKt.b(stringResource, null, color, TextUnitKt.f(24), null, fontWeightBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                        // The message uses getEmail(), while the address line below uses
                        // getSentToEmail(); the two come from separate getters.
                        AnnotatedString messageText = SignUpVerifyScreen.messageText(viewModel.getEmail(), composer, 0);
                        long color2 = ColorResources_androidKt.a(ColorResources.global_white, composer, 0);
                        int textAlign = TextAlign.Companion.a();
                        long fontSize = TextUnitKt.f(16);
                        Modifier modifier2 = SizeKt.h($this$invoke_u24lambda_u241, 0.0f, 1, null);
                        float horizontalPadding = 32;
                        float dp = Dp.i(horizontalPadding);
                        float dpEnd = Dp.i(horizontalPadding);
                        // Applies 32 dp start and end and 24 dp top; mask 8 leaves the fourth
                        // padding value at its default.
                        Modifier modifierPadding = PaddingKt.l(modifier2, dp, Dp.i(24), dpEnd, 0.0f, 8, null);
                        TextKt.c(messageText, modifierPadding, color2, fontSize, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, null, null, composer, 3072, 0, 261616);
                        String emailSentToString = StringResources_androidKt.c(StringResources2.sign_up_verify_email_email_sent_to, composer, 0);
                        long color3 = ColorResources_androidKt.a(ColorResources.global_white, composer, 0);
                        long textSize = TextUnitKt.f(16);
                        float largeSpacing = 48;
                        // Mask 13 (1 + 4 + 8) leaves every padding value except top at its
                        // default, so only a 48 dp top gap is applied.
                        TextKt.b(emailSentToString, PaddingKt.l($this$invoke_u24lambda_u241, 0.0f, Dp.i(largeSpacing), 0.0f, 0.0f, 13, null), color3, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                        String emailAddress = viewModel.getSentToEmail();
                        long textSize3 = TextUnitKt.f(16);
                        TextKt.b(emailAddress, null, ColorResources_androidKt.a(ColorResources.global_white, composer, 0), textSize3, null, fontWeights.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                        // resendEnabled is read from the view model on each pass and becomes the
                        // button's enabled argument.
                        boolean resendEnabled = ((Boolean) viewModel.getResendEnabled().getValue()).booleanValue();
                        // Button styling: a 30 dp corner radius, global_red colors, 32 dp start,
                        // top and end padding, and 48 dp passed through SizeKt.i.
                        RoundedCornerShape buttonShape = RoundedCornerShapeKt.c(Dp.i(30));
                        ButtonColors buttonColors = ButtonDefaults.INSTANCE.a(ColorResources_androidKt.a(ColorResources.global_red, composer, 0), 0L, 0L, 0L, composer, ButtonDefaults.l << 12, 14);
                        Modifier modifierPadding2 = SizeKt.h($this$invoke_u24lambda_u241, 0.0f, 1, null);
                        float dp3 = Dp.i(horizontalPadding);
                        float dp3End = Dp.i(horizontalPadding);
                        Modifier modifierPadding3 = PaddingKt.l(modifierPadding2, dp3, Dp.i(horizontalPadding), dp3End, 0.0f, 8, null);
                        Modifier modifierPadding4 = SizeKt.i(modifierPadding3, Dp.i(largeSpacing));
                        composer.X(-1093117247);
                        // The resend callback is rebuilt only when W(viewModel) is true or f()
                        // returns the Composer.Companion.a() marker; otherwise the stored
                        // SignUpVerifyResendAction is reused.
                        boolean changed = composer.W(viewModel);
                        Object it3 = composer.f();
                        if (changed || it3 == Composer.Companion.a()) {
                            it3 = new SignUpVerifyResendAction(viewModel);
                            composer.N(it3);
                        }
                        Function0 resendAction = (Function0) it3;
                        composer.L();
                        ButtonKt.a(resendAction, modifierPadding4, resendEnabled, null, null, buttonShape, null, buttonColors, null, SignUpVerifyScreenSingletons.INSTANCE.getButtonContent(), composer, 805306368, 344);
                        // Log-out link styling: global_blue at 14 sp, 4 dp through PaddingKt.h,
                        // then a 12 dp top padding with the same mask 13.
                        AnnotatedString logOutText = new AnnotatedString(StringResources_androidKt.c(StringResources.common_log_out, composer, 0), null, null, 6, null);
                        TextStyle richTextStyle = new TextStyle(ColorResources_androidKt.a(ColorResources.global_blue, composer, 0), TextUnitKt.f(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null);
                        Modifier modifierHeight2h = PaddingKt.h($this$invoke_u24lambda_u241, Dp.i(4));
                        Modifier modifierPadding5 = modifierHeight2h;
                        float dp4 = Dp.i(12);
                        Modifier modifierPadding6 = PaddingKt.l(modifierPadding5, 0.0f, dp4, 0.0f, 0.0f, 13, null);
                        composer.X(-1093076313);
                        // The bitwise | makes both W calls run on every pass; a short-circuit ||
                        // would skip W(finishActivityAction) whenever W(viewModel) was true.
                        boolean changed2 = composer.W(viewModel) | composer.W(finishActivityAction);
                        Object it4 = composer.f();
                        if (changed2 || it4 == Composer.Companion.a()) {
                            it4 = new SignUpVerifyDismissAction(viewModel, finishActivityAction);
                            composer.N(it4);
                        }
                        Function1 dismissAction = (Function1) it4;
                        composer.L();
                        // The click callback is SignUpVerifyDismissAction, which logs out and then
                        // runs finishActivityAction.
                        ClickableTextKt.a(logOutText, modifierPadding6, richTextStyle, false, 0, 0, null, dismissAction, composer, 48, 120);
                        composer.T();
                        composer.L();
                    }
                    composer.L();
                    if (scope.b() != contentChanged$iv) {
                        onApplyChanges.invoke();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    a((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }), measurePolicy, $composer2, 48, 0);
            $composer2.S();
            if (ComposerKt.P()) {
                ComposerKt.X();
            }
        } else {
            $composer2.A();
        }
        // The restart lambda captures the original $changed and passes it to contentWithFlags,
        // ignoring the Integer it receives.
        ScopeUpdateScope endRestartGroup = $composer2.x();
        if (endRestartGroup != null) {
            endRestartGroup.a((Function2) new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return contentWithFlags(viewModel, finishActivityAction, $changed, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Re-enters SignUpVerifyContent with bit 0 of the saved flags set before
     * RecomposeScopeImplKt.a, and i2 is unused. For example, saved flags of 0 become 1.
     */
    public static final Unit contentWithFlags(SignUpVerifyViewModel viewModel, Function0 function0, int i, Composer composer, int i2) {
        SignUpVerifyContent(viewModel, function0, composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Uses the same flag scheme as SignUpVerifyContent: 4 or 2 for viewModel, 32 or 16 for
     * finishActivityAction, and the same 19/18 skip test.
     */
    public static final void SignUpVerifyScreen(final SignUpVerifyViewModel viewModel, final Function0 finishActivityAction, Composer $composer, final int $changed) {
        int i;
        int i2;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(finishActivityAction, "finishActivityAction");
        Composer $composer2 = $composer.q(1890809485);
        if (($changed & 6) == 0) {
            if ($composer2.W(viewModel)) {
                i = 4;
            } else {
                i = 2;
            }
            i2 = i | $changed;
        } else {
            i2 = $changed;
        }
        if (($changed & 48) == 0) {
            if ($composer2.l(finishActivityAction)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        if ((i2 & 19) != 18 || !$composer2.t()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(1890809485, i2, -1, "com.miririx.contributor.fragments.sign_up.verify_email.SignUpVerifyEmailScreen (SignUpVerifyScreen.kt:35)");
            }
            // The snackbar state is read through getValue() on each pass; its text id and shown
            // flag feed withSnackBar.
            SnackBarState snackBarState = (SnackBarState) viewModel.getSnackBarState().getValue();
            $composer2.X(1717314973);
            // A text id of -1 means no message and gives the empty string; any other id is
            // resolved as a string resource.
            String snakeBarMessage = snackBarState.getTextResId() != -1 ? StringResources_androidKt.c(snackBarState.getTextResId(), $composer2, 0) : "";
            $composer2.L();
            Boolean isShown = snackBarState.isShown();
            $composer2.X(1717320389);
            // 14 covers the viewModel bits. For example, $changed 0 with W true leaves those bits
            // at 4, so the clear callback is rebuilt; with W false they are 2, and the stored
            // callback is reused unless f() returns the marker.
            int invalid$iv = (i2 & 14) == 4 ? 1 : 0;
            Object value$iv = $composer2.f();
            if ((invalid$iv != 0) || value$iv == Composer.Companion.a()) {
                value$iv = (Function0) () -> clearSnackBar(viewModel);

                $composer2.N(value$iv);
            }
            Function0 function04 = (Function0) value$iv;
            $composer2.L();
            // The content lambda passes flags 0 to SignUpVerifyContent, so that composable works
            // out its own flags through W and l.
            SnackBarLayout.withSnackBar(snakeBarMessage, isShown, function04, null, null, ComposableLambdaKt.e(-1637009428, true, new Function2() {

                public final void a(Composer $composer3, int $changed2) {
                    // Mask 3 covers bits 0 and 1; the lambda body is skipped only when they equal
                    // 2 and t() returns true.
                    if (($changed2 & 3) == 2 && $composer3.t()) {
                        $composer3.A();
                        return;
                    }
                    if (ComposerKt.P()) {
                        ComposerKt.Y(-1637009428, $changed2, -1, "com.miririx.contributor.fragments.sign_up.verify_email.SignUpVerifyEmailScreen.<anonymous> (SignUpVerifyScreen.kt:42)");
                    }
                    SignUpVerifyContent(viewModel, finishActivityAction, $composer3, 0);
                    if (ComposerKt.P()) {
                        ComposerKt.X();
                    }
                }

                @Override
                public Object invoke(Object composer, Object composer2) {
                    a((Composer) composer, ((Number) composer2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54), $composer2, 196608, 24);
            if (ComposerKt.P()) {
                ComposerKt.X();
            }
        } else {
            $composer2.A();
        }
        ScopeUpdateScope endRestartGroup = $composer2.x();
        if (endRestartGroup != null) {
            endRestartGroup.a((Function2) new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return SignUpVerifyScreen.screenWithFlags(viewModel, finishActivityAction, $changed, (Composer) obj, (Integer) obj2);
                }
            });
        }
    }

    /**
     * Snackbar dismiss callback, remembered in SignUpVerifyScreen; it only forwards to
     * dismissSnackBar.
     */
    public static final Unit clearSnackBar(SignUpVerifyViewModel viewModel) {
        viewModel.dismissSnackBar();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for SignUpVerifyScreen: it ORs bit 0 into the saved flags before
     * RecomposeScopeImplKt.a, and i2 is unused.
     */
    public static final Unit screenWithFlags(SignUpVerifyViewModel viewModel, Function0 function0, int i, Composer composer, int i2) {
        SignUpVerifyScreen(viewModel, function0, composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Forwards all its arguments unchanged to buildMessageText.
     */
    public static final AnnotatedString messageText(String email, Composer $composer, int $changed) {
        return buildMessageText(email, $composer, $changed);
    }

    /**
     * Splits the sign_up_verify_email_check_email string around its placeholder: the text before
     * it, then the email in a SpanStyle with FontWeight.Companion.b(), then the rest.
     */
    public static final AnnotatedString buildMessageText(String email, Composer $composer, int $changed) {
        $composer.X(500101446);
        if (ComposerKt.P()) {
            ComposerKt.Y(500101446, $changed, -1, "com.miririx.contributor.fragments.sign_up.verify_email.buildMessageText (SignUpVerifyScreen.kt:112)");
        }
        AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
        String stringResource = StringResources_androidKt.c(StringResources2.sign_up_verify_email_check_email, $composer, 0);

        // The email replaces the 4-character "%1$s" placeholder and is shown in bold.
        int placeholderIndex = StringsKt.a0(stringResource, "%1$s", 0, false, 6, null);
        // The resource must contain the placeholder, because a negative index makes substring
        // throw. For example, "Open %1$s now" gives index 5, prefix "Open " and the suffix " now"
        // starting at 9.
        String substring = stringResource.substring(0, placeholderIndex);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        builder.f(substring);
        builder.g(AnnotatedStringKt.b(email, new SpanStyle(0L, 0L, FontWeight.Companion.b(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null), null, 4, null));
        String substring2 = stringResource.substring(placeholderIndex + 4, stringResource.length());
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        builder.f(substring2);
        AnnotatedString annotatedString = builder.l();
        if (ComposerKt.P()) {
            ComposerKt.X();
        }
        $composer.L();
        return annotatedString;
    }
}
