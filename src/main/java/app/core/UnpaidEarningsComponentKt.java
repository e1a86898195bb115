/*
 * Draws the unpaid earnings row with Jetpack Compose. The row is full width, 56 dp tall, padded 16
 * dp at the end and centered vertically. It holds a title string, then a nested row containing a
 * download icon, the download count and the total amount from the given EarningsDetails. The
 * function either emits the whole row or skips it according to the change flags. Afterwards, when
 * a scope exists, it gives that scope a lambda that runs it again through
 * UnPaidEarningsComponentUpdate with the same details.
 */
package app.core;

import com.miririx.contributor.models.EarningsDetails;
import kotlin.jvm.internal.Intrinsics;

public abstract class UnpaidEarningsComponentKt {
    public static final void UnpaidEarningsComponent(EarningsDetails earningsDetails, Composer composer, int changed) {
        int changedFlags;
        Composer restartComposer = composer.q(311851595);
        // Record whether the details changed unless the caller already reported it.
        if ((changed & 6) == 0) {
            // For example, changed 0 becomes 4 when W returns true and 2 when it returns false;
            // any changed value with bit 2 or 4 already set is kept as is.
            changedFlags = (restartComposer.W(earningsDetails) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        // Compose the row unless nothing changed and skipping is allowed.
        if ((changedFlags & 3) != 2 || !restartComposer.t()) {
            // With changedFlags 2, (2 & 3) is 2, so the body runs only when t() returns false;
            // with 4, (4 & 3) is 0 and the body always runs.
            if (ComposerKt.P()) {
                ComposerKt.Y(311851595, changedFlags, -1, "com.miririx.contributor.ui.home.components.UnpaidEarningsComponent (UnPaidEarningsComponent.kt:25)");
            }
            androidx.compose.ui.e.a modifierCompanion = androidx.compose.ui.e.a_4;
            androidx.compose.ui.e fullWidth = androidx.compose.foundation.layout.f.h(modifierCompanion, 0.0f, 1, null);
            // The same 16 dp sets the row's end padding and the title's start padding, so changing
            // it moves both.
            float padding = 16;
            // Mask 11 sets bits 1, 2 and 8 but not 4, which matches the single non-zero float
            // passed here, the 16 dp end value.
            androidx.compose.ui.e endPadded = androidx.compose.foundation.layout.e.l(fullWidth, 0.0f, 0.0f, Dp.i(padding), 0.0f, 11, null);
            Composer outerComposer = restartComposer;
            androidx.compose.ui.e rowModifier = androidx.compose.foundation.layout.f.i(endPadded, Dp.i(56));
            PopupAlignment.AlignmentCompanion alignmentCompanion = PopupAlignment.COMPANION;
            MeasurePolicy rowPolicy = RowKt.b(Arrangement.a.d(), alignmentCompanion.centerVertically(), outerComposer, 54);
            int keyHash = CompositionUtils.currentKeyHash(outerComposer, 0);
            Density density = outerComposer.G();
            androidx.compose.ui.e materialized = androidx.compose.ui.c.e(outerComposer, rowModifier);
            NodeUpdateListener.Companion companion = NodeUpdateListener.Default;
            Function0 defaultFactory = companion.getDefaultFactory();
            // This opening sequence appears once for each of the three rows, and three T() calls
            // follow the children, innermost row first; openings and T() calls must stay balanced
            // when children are added or removed.
            if (outerComposer.v() == null) {
                CompositionUtils.reportInvalidApplier();
            }
            outerComposer.s();
            if (outerComposer.m()) {
                outerComposer.E(defaultFactory);
            } else {
                outerComposer.K();
            }
            Composer updater = Updater.b(outerComposer);
            Updater.g(updater, rowPolicy, companion.getMeasurePolicyAction());
            Updater.g(updater, density, companion.getDensityAction());
            Function2 intAction = companion.getIntAction();
            // The key hash is written again only when m() is true or the stored value differs from
            // keyHash, so an unchanged hash skips the write.
            if (updater.m() || !Intrinsics.areEqual(updater.f(), Integer.valueOf(keyHash))) {
                updater.N(Integer.valueOf(keyHash));
                updater.V(Integer.valueOf(keyHash), intAction);
            }
            Updater.g(updater, materialized, companion.getModifierAction());
            WeightModifier weightModifier = WeightModifier.INSTANCE;
            String title = StringResourceKt.stringResource(StringResources2.earnings_unpaid_title, outerComposer, 0);
            FontWeight titleWeight = FontWeight.d.b();
            long titleSize = TextUnits.sp(16);
            // Mask 14 leaves only bit 1 clear, matching the 16 dp start value that is the one
            // non-zero float supplied.
            androidx.compose.ui.e titleModifier = androidx.compose.foundation.layout.e.l(modifierCompanion, Dp.i(padding), 0.0f, 0.0f, 0.0f, 14, null);
            MaterialTheme materialTheme = MaterialTheme.a;
            int themeFlags = MaterialTheme.b;
            long titleColor = materialTheme.b(outerComposer, themeFlags).l();
            Composer innerComposer = outerComposer;
            TextKt.b(title, titleModifier, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, outerComposer, 199728, 0, 131024);
            // The nested row lays out the download count group first and then the total amount,
            // both with Arrangement.a.e() and top alignment.
            MeasurePolicy amountRowPolicy = RowKt.b(Arrangement.a.e(), alignmentCompanion.top(), innerComposer, 0);
            int amountKeyHash = CompositionUtils.currentKeyHash(innerComposer, 0);
            Density amountDensity = innerComposer.G();
            androidx.compose.ui.e amountModifier = androidx.compose.ui.c.e(innerComposer, modifierCompanion);
            Function0 amountFactory = companion.getDefaultFactory();
            if (innerComposer.v() == null) {
                CompositionUtils.reportInvalidApplier();
            }
            innerComposer.s();
            if (innerComposer.m()) {
                innerComposer.E(amountFactory);
            } else {
                innerComposer.K();
            }
            Composer amountUpdater = Updater.b(innerComposer);
            Updater.g(amountUpdater, amountRowPolicy, companion.getMeasurePolicyAction());
            Updater.g(amountUpdater, amountDensity, companion.getDensityAction());
            Function2 amountIntAction = companion.getIntAction();
            if (amountUpdater.m() || !Intrinsics.areEqual(amountUpdater.f(), Integer.valueOf(amountKeyHash))) {
                amountUpdater.N(Integer.valueOf(amountKeyHash));
                amountUpdater.V(Integer.valueOf(amountKeyHash), amountIntAction);
            }
            Updater.g(amountUpdater, amountModifier, companion.getModifierAction());
            MeasurePolicy countRowPolicy = RowKt.b(Arrangement.a.e(), alignmentCompanion.top(), innerComposer, 0);
            int countKeyHash = CompositionUtils.currentKeyHash(innerComposer, 0);
            Density countDensity = innerComposer.G();
            androidx.compose.ui.e countModifier = androidx.compose.ui.c.e(innerComposer, modifierCompanion);
            Function0 countFactory = companion.getDefaultFactory();
            if (innerComposer.v() == null) {
                CompositionUtils.reportInvalidApplier();
            }
            innerComposer.s();
            if (innerComposer.m()) {
                innerComposer.E(countFactory);
            } else {
                innerComposer.K();
            }
            Composer countUpdater = Updater.b(innerComposer);
            Updater.g(countUpdater, countRowPolicy, companion.getMeasurePolicyAction());
            Updater.g(countUpdater, countDensity, companion.getDensityAction());
            Function2 countIntAction = companion.getIntAction();
            if (countUpdater.m() || !Intrinsics.areEqual(countUpdater.f(), Integer.valueOf(countKeyHash))) {
                countUpdater.N(Integer.valueOf(countKeyHash));
                countUpdater.V(Integer.valueOf(countKeyHash), countIntAction);
            }
            Updater.g(countUpdater, countModifier, companion.getModifierAction());
            Painter downloadIcon = PainterResourceKt.painterResource(DrawableIds.ic_download, innerComposer, 0);
            androidx.compose.ui.e iconSize = androidx.compose.foundation.layout.f.o(modifierCompanion, Dp.i(18));
            // The icon is 18 dp square, has an empty content description and is tinted with the
            // same theme color as the texts. Mask 9 leaves bits 2 and 4 clear, matching the 4 dp
            // and 2 dp values supplied.
            ImageKt.a(downloadIcon, "", androidx.compose.foundation.layout.e.l(iconSize, 0.0f, Dp.i(4), Dp.i(2), 0.0f, 9, null), null, null, 0.0f, ((ColorFilter.a) null).b(ColorFilter.b, materialTheme.b(innerComposer, themeFlags).l(), 0, 2, null), innerComposer, 48, 56);
            // The count string is shown exactly as getDownloadCount returns it; no formatting
            // happens here.
            String downloadCount = earningsDetails.getDownloadCount();
            // The 32 dp end padding separates the count from the total amount, which follows once
            // the count row is closed.
            androidx.compose.ui.e countTextModifier = androidx.compose.foundation.layout.e.l(modifierCompanion, 0.0f, 0.0f, Dp.i(32), 0.0f, 11, null);
            long countSize = TextUnits.sp(16);
            long countColor = materialTheme.b(innerComposer, themeFlags).l();
            TextKt.b(downloadCount, countTextModifier, countColor, countSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, 3120, 0, 131056);
            innerComposer.T();
            // The total amount is placed in the amount row after the count row, with no modifier
            // of its own.
            String totalAmount = earningsDetails.getTotalAmount();
            long amountSize = TextUnits.sp(16);
            long amountColor = materialTheme.b(innerComposer, themeFlags).l();
            TextKt.b(totalAmount, null, amountColor, amountSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, 3072, 0, 131058);
            innerComposer.T();
            innerComposer.T();
            if (ComposerKt.P()) {
                ComposerKt.X();
            }
        } else {
            // When skipping, A() is called in place of the body and no child content is emitted in
            // this pass.
            restartComposer.A();
        }
        // The registered lambda captures the same earningsDetails and the original changed value,
        // so each later call enters through UnPaidEarningsComponentUpdate.
        RecomposeScope scope = restartComposer.x();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    return UnpaidEarningsComponentKt.UnPaidEarningsComponentUpdate(earningsDetails, changed, (Composer) nextComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    public static final Unit UnPaidEarningsComponentUpdate(EarningsDetails earningsDetails, int changed, Composer composer, int force) {
        // ORs 1 into changed and passes the result through BitInterleaver.interleaveBits before
        // calling the component again.
        UnpaidEarningsComponent(earningsDetails, composer, BitInterleaver.interleaveBits(changed | 1));
        return Unit.a;
    }
}
