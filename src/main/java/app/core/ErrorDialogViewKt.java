/*
 * Compose UI for an error dialog. ErrorDialogView shows a dialog only while its first flag is true
 * and fills it with ErrorDialogUI. ErrorDialogUI lays out a card with an optional details icon, an
 * optional title, the description and one button that calls onDismiss. ErrorDialogUI copies the
 * title, description and flag into remembered MutableState objects and hands them to the card body
 * lambda$5, which reads them through getTitle, getDescription and isDismissable. Both composables
 * take a changed-flags int and a defaults mask, skip work when nothing changed, and register a
 * restart lambda that calls them again with the same arguments.
 */
package app.core;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorDialogViewKt {
    /**
     * Default-mask bits are 1 for the modifier, 2 for onDismiss, 4 for the title, 8 for the
     * description and 16 for the flag. Only the modifier default changes a value, to
     * Modifier.Companion; the other default bits only mark their slot as settled.
     */
    public static final void ErrorDialogUI(final Modifier modifier, Function0 function0, String str, String str2, boolean z, Composer jVar, final int i, final int i2) {
        Modifier eVar;
        final String str3;
        final boolean z2;
        final String str4;
        // i3 starts from the caller's flags and gains three bits per parameter: slot k holds 2, 4
        // or 6 shifted left by 3k, so slot 0 uses 2/4/6, slot 1 uses 16/32/48, and slot 4 uses
        // 8192/16384/24576.
        int i3 = i;
        Intrinsics.checkNotNullParameter(function0, "onDismiss");
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "description");
        Composer jVarQ = jVar.q(-2028735584);
        // A defaulted parameter gets the full 6. If the caller left the slot at zero, the W check
        // fills it with 4 or 2; otherwise the caller's bits stay. Example: i = 0 and i2 = 1 give
        // slot 0 the value 6 without any check.
        if ((i2 & 1) != 0) {
            eVar = modifier;
            i3 |= 6;
        } else if ((i & 6) == 0) {
            eVar = modifier;
            i3 |= jVarQ.W(eVar) ? 4 : 2;
        } else {
            eVar = modifier;
        }
        if ((i2 & 2) != 0) {
            str3 = str;
            i3 |= 48;
        } else if ((i & 48) == 0) {
            str3 = str;
            i3 |= jVarQ.l(function0) ? 32 : 16;
        } else {
            str3 = str;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
            str4 = str2;
        } else if ((i & 384) == 0) {
            str4 = str2;
            i3 |= jVarQ.W(str3) ? 256 : 128;
        } else {
            str4 = str2;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= jVarQ.W(str4) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
            z2 = z;
        } else if ((i & 24576) == 0) {
            z2 = z;
            i3 |= jVarQ.c(z2) ? 16384 : 8192;
        } else {
            z2 = z;
        }
        // 9363 is 1 + 2 + 16 + 128 + 1024 + 8192, which is bit 0 plus the 2-bit of each of the
        // five slots. Equality with 9362 needs every slot's 2-bit set and bit 0 clear; for
        // example, all slots at 2 sum to exactly 9362. Even then, skipping also requires jVarQ.t()
        // to be true.
        if ((i3 & 9363) == 9362 && jVarQ.t()) {
            jVarQ.A();
        } else {
            // The default modifier is applied only on the drawing path; the restart lambda passes
            // i2 unchanged, so a later pass applies it again.
            if ((i2 & 1) != 0) {
                eVar = Modifier.Companion;
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(-2028735584, i3, -1, "com.miririx.ui.compose.views.ErrorDialogUI (ErrorDialogView.kt:57)");
            }
            // Title, description and dismissable flag are remembered again whenever their argument
            // changes.
            jVarQ.e(-141231032);
            boolean titleChanged = jVarQ.W(str3);
            Object objF = jVarQ.f();
            Composer.Companion aVar = Composer.Companion;
            if (titleChanged || objF == aVar.a()) {
                objF = SnapshotStateKt.j(str3, null, 2, null);
                jVarQ.N(objF);
            }
            final MutableState mutableState = (MutableState) objF;
            jVarQ.S();
            jVarQ.e(-141229074);
            boolean descriptionChanged = jVarQ.W(str4);
            Object objF2 = jVarQ.f();
            if (descriptionChanged || objF2 == aVar.a()) {
                objF2 = SnapshotStateKt.j(str4, null, 2, null);
                jVarQ.N(objF2);
            }
            final MutableState mutableState2 = (MutableState) objF2;
            jVarQ.S();
            jVarQ.e(-141227025);
            boolean dismissableChanged = jVarQ.c(z2);
            Object objF3 = jVarQ.f();
            if (dismissableChanged || objF3 == aVar.a()) {
                objF3 = SnapshotStateKt.j(Boolean.valueOf(z2), null, 2, null);
                jVarQ.N(objF3);
            }
            final MutableState mutableState3 = (MutableState) objF3;
            jVarQ.S();
            RoundedCornerShape cVarC = RoundedCornerShapeKt.c(Dp.i(10));
            Modifier eVarK = PaddingKt.k(Modifier.Companion, Dp.i(10), Dp.i(5), Dp.i(10), Dp.i(10));
            CardDefaults qj0Var = CardDefaults.INSTANCE;
            int i4 = CardDefaults.$stable;
            CardElevation rjVarB = qj0Var.b(Dp.i(8), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, jVarQ, (i4 << 18) | 6, 62);
            // eVar is reassigned above, so the anonymous class captures this final copy.
            final Modifier eVar2 = eVar;
            CardKt.a(eVarK, cVarC, null, rjVarB, null, ComposableLambdaKt.b(jVarQ, -1269369326, true, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    // The states go in as dismissable, title, description, so inside lambda$5
                    // mutableState is the flag, mutableState2 the title and mutableState3 the
                    // description; keep this order in step with the reads there.
                    return ErrorDialogViewKt.ErrorDialogUI$lambda$5(eVar2, mutableState3, mutableState, mutableState2, function0, (ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                }
            }), jVarQ, 196614, 20);
            if (ComposerKt.P()) {
                ComposerKt.X();
            }
        }
        // These copies are taken after the skip branch, so on a skipped pass eVar is still the
        // caller's value, which may be null when defaulted.
        final Modifier eVar3 = eVar;
        final Function0 function02 = function0;
        final String str5 = str3;
        final boolean z3 = z2;
        // When jVarQ.x() is non-null, the lambda passed to its a() runs this call again through
        // lambda$6 with the original arguments, i and i2.
        ScopeUpdateScope nX = jVarQ.x();
        if (nX != null) {
            nX.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ErrorDialogViewKt.ErrorDialogUI$lambda$6(eVar3, function02, str5, str4, z3, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Unchecked cast of the state's value; a non-String value would throw ClassCastException here.
     */
    public static final String getTitle(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    /**
     * Mask bits 4, 8 and 16 default the title and description to "" and the flag to false; bits 1
     * and 2 only mark the show flag and onDismiss as settled, and their passed values are used.
     */
    public static final void ErrorDialogView(final boolean z, final Function0 function0, String str, String str2, boolean z2, Composer jVar, final int i, final int i2) {
        String str3;
        String str5;
        int i3 = i;
        Intrinsics.checkNotNullParameter(function0, "onDismiss");
        Composer jVarQ = jVar.q(-843877630);
        if ((i2 & 1) != 0) {
            i3 |= 6;
        } else if ((i & 6) == 0) {
            i3 |= jVarQ.c(z) ? 4 : 2;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= jVarQ.l(function0) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
            str3 = str;
        } else if ((i & 384) == 0) {
            str3 = str;
            i3 |= jVarQ.W(str3) ? 256 : 128;
        } else {
            str3 = str;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
            str5 = str2;
        } else if ((i & 3072) == 0) {
            str5 = str2;
            i3 |= jVarQ.W(str5) ? 2048 : 1024;
        } else {
            str5 = str2;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= jVarQ.c(z2) ? 16384 : 8192;
        }
        if ((i3 & 9363) == 9362 && jVarQ.t()) {
            jVarQ.A();
        } else {
            // Defaults replace the arguments only when the body runs, before the values are
            // captured for the dialog content and for the restart lambda.
            if ((i2 & 4) != 0) {
                str3 = "";
            }
            if ((i2 & 8) != 0) {
                str5 = "";
            }
            if ((i2 & 16) != 0) {
                z2 = false;
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(-843877630, i3, -1, "com.miririx.ui.compose.views.ErrorDialogView (ErrorDialogView.kt:42)");
            }
            // With z false nothing is composed here, so the dialog exists only while the caller
            // keeps z true. onDismiss goes both to AndroidDialog_androidKt.a and, through
            // lambda$0, to the card's button.
            if (z) {
                final String str6 = str3;
                final String str8 = str5;
                final boolean z4 = z2;
                AndroidDialog_androidKt.a(function0, null, ComposableLambdaKt.b(jVarQ, -1000260080, true, new Function2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        return ErrorDialogViewKt.ErrorDialogView$lambda$0(z4, function0, str6, str8, (Composer) obj, ((Number) obj2).intValue());
                    }
                }), jVarQ, ((i3 >> 3) & 14) | 384, 2);
            }
            if (ComposerKt.P()) {
                ComposerKt.X();
            }
        }
        // These may hold the defaults now, and i2 still carries the default bits, so a restart
        // applies the same defaults again.
        final String str7 = str3;
        final String str4 = str5;
        final boolean z3 = z2;
        ScopeUpdateScope nX = jVarQ.x();
        if (nX != null) {
            nX.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ErrorDialogViewKt.ErrorDialogView$lambda$3(z, function0, str7, str4, z3, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Runs onDismiss and returns Unit so the cached click wrapper fits Function0.
     */
    public static final Unit ErrorDialogUI$lambda$4(Function0 function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Card body. The caller's modifier eVar, with the theme background added, styles this inner
     * column, while the card itself uses the fixed padded modifier built in ErrorDialogUI.
     */
    public static final Unit ErrorDialogUI$lambda$5(Modifier eVar, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, final Function0 function0, ColumnScope columnScope, Composer jVar, int i) {
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        // Work is skipped only when the value 16 is set in i, bit 0 is clear and jVar.t() is true.
        if ((i & 17) == 16 && jVar.t()) {
            jVar.A();
        } else {
            if (ComposerKt.P()) {
                ComposerKt.Y(-1269369326, i, -1, "com.miririx.ui.compose.views.ErrorDialogUI.<anonymous> (ErrorDialogView.kt:67)");
            }
            AppTheme appTheme = AppTheme.INSTANCE;
            // The background is added on top of eVar, so the default Modifier.Companion yields a
            // modifier that carries only the background.
            Modifier eVarD = BackgroundKt.d(eVar, appTheme.getColors(jVar, 6).getBackground(), null, 2, null);
            // Each jVar.e call in this lambda is matched later by a jVar.S call, and each jVar.s
            // call by a jVar.T call, in mirrored order; keep them paired when editing.
            jVar.e(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.m mVarF = arrangement.f();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy yVarA = ColumnKt.a(mVarF, alignment.j(), jVar, 0);
            jVar.e(-1323940314);
            int iA = ComposablesKt.a(jVar, 0);
            CompositionLocalMap b41VarG = jVar.G();
            ComposeUiNode.Companion aVar = ComposeUiNode.Companion;
            Function0 function0A = aVar.a();
            Function3 function3D = LayoutKt.d(eVarD);
            if (jVar.v() == null) {
                ComposablesKt.d();
            }
            jVar.s();
            if (jVar.m()) {
                jVar.E(function0A);
            } else {
                jVar.K();
            }
            Composer jVarA2 = Updater.b(jVar);
            Updater.g(jVarA2, yVarA, aVar.e());
            Updater.g(jVarA2, b41VarG, aVar.g());
            Function2 function2B = aVar.b();
            if (jVarA2.m() || !Intrinsics.areEqual(jVarA2.f(), Integer.valueOf(iA))) {
                jVarA2.N(Integer.valueOf(iA));
                jVarA2.V(Integer.valueOf(iA), function2B);
            }
            function3D.invoke(SkippableUpdater.a(SkippableUpdater.b(jVar)), jVar, 0);
            jVar.e(2058660585);
            ColumnScopeInstance bw0Var = ColumnScopeInstance.INSTANCE;
            jVar.e(-648545214);
            // The details icon is emitted only while the flag state is true; with
            // ErrorDialogView's default of false it is left out.
            if (isDismissable(mutableState)) {
                Painter a96VarC = PainterResources_androidKt.c(Drawables.ic_details, jVar, 0);
                ContentScale l91VarE = ContentScale.Companion.e();
                ColorFilter us0VarB = ColorFilter.Companion.b(ColorFilter.Companion, AppColors.INSTANCE.getIconTint(), 0, 2, null);
                ImageKt.a(a96VarC, null, SizeKt.h(SizeKt.i(PaddingKt.l(Modifier.Companion, 0.0f, Dp.i(35), 0.0f, 0.0f, 13, null), Dp.i(70)), 0.0f, 1, null), null, l91VarE, 0.0f, us0VarB, jVar, 1597872, 40);
            }
            jVar.S();
            Modifier.Companion aVar5 = Modifier.Companion;
            float f = 8;
            Modifier eVarK = PaddingKt.k(aVar5, Dp.i(f), Dp.i(18), Dp.i(f), Dp.i(18));
            jVar.e(-483455358);
            MeasurePolicy yVarA2 = ColumnKt.a(arrangement.f(), alignment.j(), jVar, 0);
            jVar.e(-1323940314);
            int iA2 = ComposablesKt.a(jVar, 0);
            CompositionLocalMap b41VarG2 = jVar.G();
            Function0 function0A2 = aVar.a();
            Function3 function3D2 = LayoutKt.d(eVarK);
            if (jVar.v() == null) {
                ComposablesKt.d();
            }
            jVar.s();
            if (jVar.m()) {
                jVar.E(function0A2);
            } else {
                jVar.K();
            }
            Composer jVarA3 = Updater.b(jVar);
            Updater.g(jVarA3, yVarA2, aVar.e());
            Updater.g(jVarA3, b41VarG2, aVar.g());
            Function2 function2B2 = aVar.b();
            if (jVarA3.m() || !Intrinsics.areEqual(jVarA3.f(), Integer.valueOf(iA2))) {
                jVarA3.N(Integer.valueOf(iA2));
                jVarA3.V(Integer.valueOf(iA2), function2B2);
            }
            function3D2.invoke(SkippableUpdater.a(SkippableUpdater.b(jVar)), jVar, 0);
            jVar.e(2058660585);
            jVar.e(-214263302);
            // The title is composed only when non-empty, so the "" default from ErrorDialogView
            // leaves it out entirely.
            if (getTitle(mutableState2).length() > 0) {
                String title = getTitle(mutableState2);
                int iCenter = TextAlign.Companion.a();
                Modifier eVarTitle = PaddingKt.l(SizeKt.h(aVar5, 0.0f, 1, null), Dp.i(28), Dp.i(5), Dp.i(28), 0.0f, 8, null);
                TextStyle textStyleJ = MaterialTheme.INSTANCE.c(jVar, MaterialTheme.$stable).j();
                long jF = TextUnitKt.f(18);
                long jL = appTheme.getColors(jVar, 6).getTitleText();
                int iOverflow = TextOverflow.Companion.b();
                TextKt.b(title, eVarTitle, jL, jF, null, null, null, 0L, null, TextAlign.h(iCenter), 0L, iOverflow, false, 3, 0, null, textStyleJ, jVar, 3072, 3120, 54768);
            }
            jVar.S();
            // The description has no emptiness check and is always composed, even when it is the
            // "" default.
            String description = getDescription(mutableState3);
            int iAlign = TextAlign.Companion.f();
            TextKt.b(description, SizeKt.h(PaddingKt.l(aVar5, Dp.i(12), Dp.i(10), Dp.i(12), 0.0f, 8, null), 0.0f, 1, null), appTheme.getColors(jVar, 6).getBodyText(), TextUnitKt.f(16), null, null, null, 0L, null, TextAlign.h(iAlign), 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.c(jVar, MaterialTheme.$stable).b(), jVar, 3072, 0, 65008);
            jVar.S();
            jVar.T();
            jVar.S();
            jVar.S();
            // The button row begins after the inner column's closing calls, so it belongs to the
            // outer column below the text.
            Modifier eVarL = PaddingKt.l(SizeKt.h(aVar5, 0.0f, 1, null), 0.0f, Dp.i(10), 0.0f, 0.0f, 13, null);
            Arrangement.e eVarC = arrangement.c();
            jVar.e(693286680);
            MeasurePolicy yVarA3 = RowKt.b(eVarC, alignment.k(), jVar, 6);
            jVar.e(-1323940314);
            int iA3 = ComposablesKt.a(jVar, 0);
            CompositionLocalMap b41VarG3 = jVar.G();
            Function0 function0A3 = aVar.a();
            Function3 function3D3 = LayoutKt.d(eVarL);
            if (jVar.v() == null) {
                ComposablesKt.d();
            }
            jVar.s();
            if (jVar.m()) {
                jVar.E(function0A3);
            } else {
                jVar.K();
            }
            Composer jVarA4 = Updater.b(jVar);
            Updater.g(jVarA4, yVarA3, aVar.e());
            Updater.g(jVarA4, b41VarG3, aVar.g());
            Function2 function2B3 = aVar.b();
            if (jVarA4.m() || !Intrinsics.areEqual(jVarA4.f(), Integer.valueOf(iA3))) {
                jVarA4.N(Integer.valueOf(iA3));
                jVarA4.V(Integer.valueOf(iA3), function2B3);
            }
            function3D3.invoke(SkippableUpdater.a(SkippableUpdater.b(jVar)), jVar, 0);
            jVar.e(2058660585);
            Modifier eVarD2 = BackgroundKt.d(RowScope.b(RowScopeInstance.INSTANCE, aVar5, 5.0f, false, 2, null), AppColors.INSTANCE.getButtonBackground(), null, 2, null);
            jVar.e(-214232572);
            // The click wrapper is cached like the three states: it is rebuilt when zW is true or
            // the slot holds the Composer.Companion.a() marker, and reused otherwise.
            boolean zW = jVar.W(function0);
            Object objF = jVar.f();
            if (zW || objF == Composer.Companion.a()) {
                objF = (Function0) new Function0() {
                    @Override
                    public final Object invoke() {
                        return ErrorDialogViewKt.ErrorDialogUI$lambda$4(function0);
                    }
                };
                jVar.N(objF);
            }
            jVar.S();
            ButtonKt.c((Function0) objF, eVarD2, false, null, null, null, null, null, null, ErrorDialogSingletons.INSTANCE.getButtonContent(), jVar, 805306368, 508);
            jVar.S();
            jVar.T();
            jVar.S();
            jVar.S();
            jVar.S();
            jVar.T();
            jVar.S();
            jVar.S();
            if (ComposerKt.P()) {
                ComposerKt.X();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for ErrorDialogUI: it sets bit 0 of i before handing it to
     * RecomposeScopeImplKt.a and passes i2 unchanged.
     */
    public static final Unit ErrorDialogUI$lambda$6(Modifier eVar, Function0 function0, String str, String str2, boolean z, int i, int i2, Composer jVar, int i3) {
        ErrorDialogUI(eVar, function0, str, str2, z, jVar, RecomposeScopeImplKt.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Calls ErrorDialogUI with a null modifier and default mask 1, so the modifier becomes
     * Modifier.Companion. The flags are 0, so every other slot is filled by its own check.
     */
    public static final Unit ErrorDialogView$lambda$0(boolean z, final Function0 function0, String str, String str2, Composer jVar, int i) {
        // The body runs unless the low two bits of i equal exactly 2 and jVar.t() is true.
        if ((i & 3) != 2 || !jVar.t()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(-1000260080, i, -1, "com.miririx.ui.compose.views.ErrorDialogView.<anonymous> (ErrorDialogView.kt:45)");
            }
            ErrorDialogUI(null, function0, str, str2, z, jVar, 0, 1);
            if (ComposerKt.P()) {
                ComposerKt.X();
            }
        } else {
            jVar.A();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for ErrorDialogView; i2 is kept, so any defaults apply again.
     */
    public static final Unit ErrorDialogView$lambda$3(boolean z, Function0 function0, String str, String str2, boolean z2, int i, int i2, Composer jVar, int i3) {
        ErrorDialogView(z, function0, str, str2, z2, jVar, RecomposeScopeImplKt.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Same unchecked String cast as getTitle, applied to the description state.
     */
    public static final String getDescription(MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    /**
     * Unboxes the state value; a null throws NullPointerException and a non-Boolean throws
     * ClassCastException.
     */
    public static final boolean isDismissable(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }
}
