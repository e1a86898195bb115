/*
 * Draws one recently reviewed media item as a clickable Jetpack Compose card: a preview fills an
 * outer box, and an overlay row on top shows either a warning with correction text or the approval
 * status, then the updated date and a media-type icon, plus a make-changes button for modifiable
 * items. The media icon, preview URL, modify flag and date are remembered per item, and the two
 * click lambdas per item and callback. Tapping the card passes the item to itemClick, and the
 * button passes it to makeChanges. recompose lets the composer rerun the function with the same
 * arguments.
 */
package app.core;

import com.miririx.contributor.models.RecentlyReviewedItem;
import com.miririx.ui.enums.MediaTypeEnum;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class RecentlyReviewedMediaComponentKt {

    public static final void RecentlyReviewedMediaComponent(final RecentlyReviewedItem mediaItem, final Function1 itemClick, final Function1 makeChanges, e21 parentComposer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        Intrinsics.checkNotNullParameter(makeChanges, "makeChanges");

        // The key 149080711 is the same one reported to ComposerKt.Y below.
        e21 composer = parentComposer.q(149080711);
        // Each parameter owns a bit pair in changed: mediaItem mask 6 (values 2 or 4), itemClick
        // mask 48 (16 or 32), makeChanges mask 384 (128 or 256). When the caller leaves a pair at
        // 0, the pair is filled from composer.l on that argument: 4, 32 or 256 when it returns
        // true, otherwise 2, 16 or 128.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.l(mediaItem) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.l(itemClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.l(makeChanges) ? 256 : 128;
        }
        // Mask 147 is bit 0 plus the low bit of each pair. The body is skipped only when the
        // result is 146, that is dirty holds 2, 16 and 128 with bit 0 clear, and composer.t() also
        // returns true. Any dirty with bit 0 set gives an odd value here, never 146, so the body
        // runs.
        if ((dirty & 147) == 146 && composer.t()) {
            composer.A();
        } else {
            if (ComposerKt.P()) {
                ComposerKt.Y(149080711, dirty, -1, "com.miririx.contributor.ui.recently_reviewed.components.RecentlyReviewedMediaComponent (RecentlyReviewedMediaComponent.kt:48)");
            }
            // Each of the next four values is built when mediaItem differs or the slot still holds
            // the companion.a() sentinel, then stored with composer.N; every composer.X here is
            // closed by the following composer.L.
            composer.X(1328795298);
            boolean iconItemChanged = composer.l(mediaItem);
            Object iconState = composer.f();
            e21.a companion = e21.a_4;
            if (iconItemChanged || iconState == companion.a()) {
                // Any media type other than IMAGE, not only video, gets the video icon. The chosen
                // id is read back through getIconRes both for the preview placeholder and for the
                // 38 dp icon in the row.
                iconState = v48.a(mediaItem.getMediaType() == MediaTypeEnum.IMAGE ? DrawableIds.ic_photo_svg : DrawableIds.ic_video_svg);
                composer.N(iconState);
            }
            qp5 mediaIcon = (qp5) iconState;
            composer.L();
            composer.X(1328802130);
            boolean previewItemChanged = composer.l(mediaItem);
            Object previewState = composer.f();
            if (previewItemChanged || previewState == companion.a()) {
                // Seeds a MutableState with the preview URL. The modify flag and the date below
                // follow the same pattern, and each is read back through its getter helper.
                previewState = SnapshotStateKt.j(mediaItem.getPreviewUrl(), null, 2, null);
                composer.N(previewState);
            }
            MutableState previewUrl = (MutableState) previewState;
            composer.L();
            composer.X(1328804433);
            boolean canModifyItemChanged = composer.l(mediaItem);
            Object canModifyState = composer.f();
            if (canModifyItemChanged || canModifyState == companion.a()) {
                canModifyState = SnapshotStateKt.j(mediaItem.getCanModify(), null, 2, null);
                composer.N(canModifyState);
            }
            MutableState canModify = (MutableState) canModifyState;
            composer.L();
            composer.X(1328806684);
            boolean updatedDateItemChanged = composer.l(mediaItem);
            Object updatedDateState = composer.f();
            if (updatedDateItemChanged || updatedDateState == companion.a()) {
                updatedDateState = SnapshotStateKt.j(mediaItem.getUpdatedDateString(), null, 2, null);
                composer.N(updatedDateState);
            }
            MutableState updatedDate = (MutableState) updatedDateState;
            composer.L();
            String statusText;
            // statusText is shown only in the branch where the item cannot be modified.
            if (mediaItem.isApproved()) {
                composer.X(-1756557998);
                statusText = di8.c(StringResources2.common_approved, composer, 0);
                composer.L();
            } else {
                composer.X(-1756505298);
                statusText = di8.c(StringResources2.common_not_approved, composer, 0);
                composer.L();
            }
            String correctionText;
            // correctionText appears only beside the warning icon, when canModify is true. As with
            // the icon, any non-IMAGE type gets the video wording.
            if (mediaItem.getMediaType() == MediaTypeEnum.IMAGE) {
                composer.X(-1756370324);
                correctionText = di8.c(StringResources2.image_need_correction, composer, 0);
                composer.L();
            } else {
                composer.X(-1756311796);
                correctionText = di8.c(StringResources2.video_need_correction, composer, 0);
                composer.L();
            }
            // Two colors from the ts0 companion form the list used by the overlay brush.
            ts0[] colors = new ts0[2];
            ts0.a colorCompanion = ts0.b;
            colors[0] = ts0.g(colorCompanion.a());
            colors[1] = ts0.g(colorCompanion.d());
            List gradientColors = CollectionsKt.n(colors);
            // The 125 dp value, passed through the current Density, becomes the brush's end
            // position; its start is 0.
            float gradientEnd = ((Density) composer.J(d41.e())).X0(Dp.i(125));
            androidx.compose.ui.e.a modifier = androidx.compose.ui.e.a_4;
            androidx.compose.ui.e aspectModifier = androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.f.h(modifier, 0.0f, 1, null), 1.777f, false, 2, null);
            // spacing is 8, always wrapped in Dp.i, and is the one value used by every padding
            // call in this card.
            float spacing = 8;
            androidx.compose.ui.e paddedModifier = androidx.compose.foundation.layout.e.l(aspectModifier, 0.0f, 0.0f, 0.0f, Dp.i(spacing), 7, null);
            composer.X(1328827175);
            // (dirty & 112) == 32 holds only when itemClick's pair is 32 and bit 64 is clear. The
            // single | still evaluates composer.l(mediaItem) when that test is already true, and
            // the lambda is rebuilt when either side holds.
            boolean itemClickChanged = (dirty & 112) == 32 | composer.l(mediaItem);
            Object clickState = composer.f();
            if (itemClickChanged || clickState == companion.a()) {
                clickState = (Function0) () -> onItemClick(itemClick, mediaItem);
                composer.N(clickState);
            }
            Function0 onClick = (Function0) clickState;
            composer.L();
            // onClick goes into this modifier, which becomes the outer box's modifier, so a tap on
            // the card calls itemClick with mediaItem.
            androidx.compose.ui.e clickableModifier = androidx.compose.foundation.b.d(paddedModifier, false, null, null, onClick, 7, null);
            fb.a alignment = fb.a_4;

            // Outer box holding the preview and the overlay
            y45 boxPolicy = BoxKt.h(alignment.n(), false);
            // Node emission sequence: the key hash, locals and the modifier from
            // androidx.compose.ui.c.e are gathered before the node starts. The updater then writes
            // the policy, the locals, the key hash and the modifier, in that order. The row,
            // column, warning row and button box below repeat this sequence with their own policy
            // and modifier.
            int boxKeyHash = d11.a(composer, 0);
            b41 boxLocals = composer.G();
            androidx.compose.ui.e boxModifier = androidx.compose.ui.c.e(composer, clickableModifier);
            b21.a node = b21.l;
            Function0 boxFactory = node.a();
            if (composer.v() == null) {
                d11.d();
            }
            composer.s();
            if (composer.m()) {
                composer.E(boxFactory);
            } else {
                composer.K();
            }
            e21 boxUpdater = Updater.b(composer);
            Updater.g(boxUpdater, boxPolicy, node.e());
            Updater.g(boxUpdater, boxLocals, node.g());
            Function2 boxSetKeyHash = node.b();
            // The key hash is written only when boxUpdater.m() holds or the stored value differs
            // from boxKeyHash.
            if (boxUpdater.m() || !Intrinsics.areEqual(boxUpdater.f(), boxKeyHash)) {
                boxUpdater.N(boxKeyHash);
                boxUpdater.V(boxKeyHash, boxSetKeyHash);
            }
            Updater.g(boxUpdater, boxModifier, node.f());
            androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
            // The preview takes the remembered URL state, with the type icon's resource as its
            // placeholderRes argument.
            String previewUrlText = getPreviewUrl(previewUrl);
            int placeholderRes = getIconRes(mediaIcon);
            oy7.b(previewUrlText, androidx.compose.foundation.layout.f.d(androidx.compose.foundation.layout.f.h(modifier, 0.0f, 1, null), 0.0f, 1, null), 0, placeholderRes, composer, 48, 4);

            // Overlay with a vertical gradient behind the info row
            androidx.compose.ui.e overlayModifier = androidx.compose.foundation.layout.e.h(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.f.d(androidx.compose.foundation.layout.f.h(modifier, 0.0f, 1, null), 0.0f, 1, null), sb0.a.d(sb0.b, gradientColors, 0.0f, gradientEnd, 0, 10, null), null, 0.0f, 6, null), Dp.i(spacing));
            dt arrangement = dt.a;
            y45 rowPolicy = xj7.b(arrangement.d(), alignment.k(), composer, 6);
            int rowKeyHash = d11.a(composer, 0);
            b41 rowLocals = composer.G();
            androidx.compose.ui.e rowModifier = androidx.compose.ui.c.e(composer, overlayModifier);
            Function0 rowFactory = node.a();
            if (composer.v() == null) {
                d11.d();
            }
            composer.s();
            if (composer.m()) {
                composer.E(rowFactory);
            } else {
                composer.K();
            }
            e21 rowUpdater = Updater.b(composer);
            Updater.g(rowUpdater, rowPolicy, node.e());
            Updater.g(rowUpdater, rowLocals, node.g());
            Function2 rowSetKeyHash = node.b();
            if (rowUpdater.m() || !Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
                rowUpdater.N(rowKeyHash);
                rowUpdater.V(rowKeyHash, rowSetKeyHash);
            }
            Updater.g(rowUpdater, rowModifier, node.f());
            ak7 rowScope = ak7.a;
            // The column inside the row stacks either the warning row or the status text above the
            // updated date, using the plain modifier.
            y45 columnPolicy = yv0.a(arrangement.f(), alignment.j(), composer, 0);
            int columnKeyHash = d11.a(composer, 0);
            b41 columnLocals = composer.G();
            androidx.compose.ui.e columnModifier = androidx.compose.ui.c.e(composer, modifier);
            Function0 columnFactory = node.a();
            if (composer.v() == null) {
                d11.d();
            }
            composer.s();
            if (composer.m()) {
                composer.E(columnFactory);
            } else {
                composer.K();
            }
            e21 columnUpdater = Updater.b(composer);
            Updater.g(columnUpdater, columnPolicy, node.e());
            Updater.g(columnUpdater, columnLocals, node.g());
            Function2 columnSetKeyHash = node.b();
            if (columnUpdater.m() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                columnUpdater.N(columnKeyHash);
                columnUpdater.V(columnKeyHash, columnSetKeyHash);
            }
            Updater.g(columnUpdater, columnModifier, node.f());
            bw0 columnScope = bw0.a;
            // canModify decides the whole variant. True shows the warning icon with correctionText
            // and, further down, the make-changes button; false shows only statusText. Each branch
            // uses its own X key and closes it with L.
            if (getCanModify(canModify)) {
                composer.X(1545132);
                y45 warningPolicy = xj7.b(arrangement.e(), alignment.k(), composer, 0);
                int warningKeyHash = d11.a(composer, 0);
                b41 warningLocals = composer.G();
                androidx.compose.ui.e warningModifier = androidx.compose.ui.c.e(composer, modifier);
                Function0 warningFactory = node.a();
                if (composer.v() == null) {
                    d11.d();
                }
                composer.s();
                if (composer.m()) {
                    composer.E(warningFactory);
                } else {
                    composer.K();
                }
                e21 warningUpdater = Updater.b(composer);
                Updater.g(warningUpdater, warningPolicy, node.e());
                Updater.g(warningUpdater, warningLocals, node.g());
                Function2 warningSetKeyHash = node.b();
                if (warningUpdater.m() || !Intrinsics.areEqual(warningUpdater.f(), warningKeyHash)) {
                    warningUpdater.N(warningKeyHash);
                    warningUpdater.V(warningKeyHash, warningSetKeyHash);
                }
                Updater.g(warningUpdater, warningModifier, node.f());
                // The warning icon gets an empty content description and an 8 dp padding from e.l
                // before the text.
                ur3.a(c96.c(iy6.ic_warning_triangle, composer, 0), "", androidx.compose.foundation.layout.e.l(modifier, 0.0f, 0.0f, Dp.i(spacing), 0.0f, 11, null), null, null, 0.0f, null, composer, 432, 120);
                sv8.b(correctionText, null, ly7.a.n(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                // Pairs with the warning row's composer.s(), before the branch's group is closed.
                composer.T();
                composer.L();
            } else {
                composer.X(1791551);
                sv8.b(statusText, null, ly7.a.n(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                composer.L();
            }
            String updatedDateText = getUpdatedDate(updatedDate);
            ly7 theme = ly7.a;
            sv8.b(updatedDateText, modifier, theme.n(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064);
            // Same icon id as the preview placeholder, sized 38 dp, with a us0 filter built from
            // theme.n(), the value also given to every text here.
            ur3.a(c96.c(getIconRes(mediaIcon), composer, 0), "", androidx.compose.foundation.layout.f.o(modifier, Dp.i(38)), null, null, 0.0f, us0.a.b(us0.b, theme.n(), 0, 2, null), composer, 432, 56);
            // Pairs with the column's composer.s(), so the button box that follows is a sibling of
            // the column inside the row.
            composer.T();
            // This group opens and closes whether or not the button is drawn, so the X and L calls
            // stay balanced on both paths.
            composer.X(810590543);
            if (getCanModify(canModify)) {
                fb buttonAlignment = alignment.b();
                androidx.compose.ui.e buttonBoxModifier = androidx.compose.foundation.layout.e.l(androidx.compose.foundation.layout.f.d(modifier, 0.0f, 1, null), 0.0f, 0.0f, Dp.i(spacing), 0.0f, 11, null);
                y45 buttonBoxPolicy = BoxKt.h(buttonAlignment, false);
                int buttonKeyHash = d11.a(composer, 0);
                b41 buttonLocals = composer.G();
                androidx.compose.ui.e buttonModifier = androidx.compose.ui.c.e(composer, buttonBoxModifier);
                Function0 buttonFactory = node.a();
                if (composer.v() == null) {
                    d11.d();
                }
                composer.s();
                if (composer.m()) {
                    composer.E(buttonFactory);
                } else {
                    composer.K();
                }
                e21 buttonUpdater = Updater.b(composer);
                Updater.g(buttonUpdater, buttonBoxPolicy, node.e());
                Updater.g(buttonUpdater, buttonLocals, node.g());
                Function2 buttonSetKeyHash = node.b();
                if (buttonUpdater.m() || !Intrinsics.areEqual(buttonUpdater.f(), buttonKeyHash)) {
                    buttonUpdater.N(buttonKeyHash);
                    buttonUpdater.V(buttonKeyHash, buttonSetKeyHash);
                }
                Updater.g(buttonUpdater, buttonModifier, node.f());
                rd0 buttonColors = a21.a(iy7.a.a(composer, iy7.b), composer, 0);
                l86 buttonPadding = androidx.compose.foundation.layout.e.a(Dp.i(spacing));
                composer.X(-969752306);
                // (dirty & 896) == 256 holds only when makeChanges' pair is 256 and bit 512 is
                // clear. The item check is evaluated as well, through the non-short-circuit |.
                boolean makeChangesChanged = (dirty & 896) == 256;
                boolean shouldUpdate = composer.l(mediaItem) | makeChangesChanged;
                Object makeChangesState = composer.f();
                if (shouldUpdate || makeChangesState == companion.a()) {
                    makeChangesState = (Function0) () -> onMakeChanges(makeChanges, mediaItem);
                    composer.N(makeChangesState);
                }
                Function0 onMakeChangesClick = (Function0) makeChangesState;
                composer.L();
                // The button runs onMakeChangesClick, which passes mediaItem to makeChanges;
                // buttonColors and the 8 dp content padding are built just above.
                xd0.a(onMakeChangesClick, null, false, null, null, null, null, buttonColors, buttonPadding, uz0.a_4.a(), composer, 905969664, 126);
                composer.T();
            }
            composer.L();
            // These two close the row and then the outer box, matching their composer.s() calls in
            // reverse order.
            composer.T();
            composer.T();
            if (ComposerKt.P()) {
                ComposerKt.X();
            }
        }
        // When composer.x() yields a scope, the scope receives a lambda that reruns this function
        // with the original three arguments and changed through recompose, using the composer the
        // lambda is given.
        bq7 scope = composer.x();
        if (scope != null) {
            scope.a((nextComposer, force) -> recompose(mediaItem, itemClick, makeChanges, changed, (e21) nextComposer, (Integer) force));
        }
    }

    /**
     * Reads the drawable id back from the remembered icon value through e().
     */
    public static final int getIconRes(qp5 mediaIcon) {
        return mediaIcon.e();
    }

    /**
     * Adapts the one-argument itemClick to a no-argument lambda bound to mediaItem, returning
     * Unit.a as Function0 expects.
     */
    public static final Unit onItemClick(Function1 itemClick, RecentlyReviewedItem mediaItem) {
        itemClick.invoke(mediaItem);
        return Unit.a;
    }

    public static final Unit onMakeChanges(Function1 makeChanges, RecentlyReviewedItem mediaItem) {
        makeChanges.invoke(mediaItem);
        return Unit.a;
    }

    /**
     * force is ignored. changed is passed with bit 0 set through r47.a, and the lambda's composer
     * replaces the original one.
     */
    public static final Unit recompose(RecentlyReviewedItem mediaItem, Function1 itemClick, Function1 makeChanges, int changed, e21 composer, int force) {
        RecentlyReviewedMediaComponent(mediaItem, itemClick, makeChanges, composer, r47.a(changed | 1));
        return Unit.a;
    }

    public static final String getPreviewUrl(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * Unboxes the stored Boolean, so a null value in the state throws NullPointerException.
     */
    public static final boolean getCanModify(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final String getUpdatedDate(MutableState state) {
        return (String) state.getValue();
    }
}
