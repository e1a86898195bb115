/*
 * Emits a keywords card for a metadata view model. It first reads four observable values from the
 * model: the some-selected keyword list, the all-selected keyword list, a CompletionInfo, and a
 * Boolean show-selected flag. It then builds a bordered column holding a header row with title and
 * info text, an optional block for the selected lists, a flow of some-selected keyword chips, an
 * asterisk-prefixed error line when the info is not complete, and a button. Chip clicks call
 * onKeywordClick with the chip's own keyword, and the button calls onKeywordsButtonClick. The read
 * helpers at the end unwrap and cast each tracker's current value, and the main method finishes by
 * registering a lambda that calls it again with the same view model.
 */
package app.core;

import java.util.List;

import app.core.ak7;
import app.core.b21;
import app.core.b41;
import app.core.ba0;
import app.core.bq7;
import app.core.bw0;
import app.core.c53;
import app.core.d11;
import app.core.di8;
import app.core.dt;
import app.core.e21;
import app.core.ec3;
import app.core.fb;
import app.core.gc3;
import app.core.i04;
import app.core.iy7;
import app.core.jf9;
import app.core.l23;
import app.core.ly7;
import app.core.mh9;
import app.core.ob3;
import app.core.p21;
import app.core.pd0;
import app.core.q58;
import app.core.r47;
import app.core.rj7;
import app.core.s23;
import app.core.sd0;
import app.core.sd8;
import app.core.sx8;
import app.core.tv8;
import app.core.wd0;
import app.core.xj7;
import app.core.y45;
import app.core.yv0;
import app.core.z92;
import app.core.zy0;

/**
 * Has no instance state; every member is static, and each read helper pulls the current value out
 * of a tracker built inside KeywordsSection.
 */
public abstract class KeywordsSectionKt {

    public static final void KeywordsSection(BaseMetadataViewModel viewModel, e21 parentComposable, final int mask0) {
        int changedMask;
        i04.i(viewModel, "viewModel");
        e21 composableTracker = parentComposable.q(1524597767);
        // Trace: with mask0 = 0 the low bits are clear, so changedMask becomes 4 when W(viewModel)
        // returns true and 2 otherwise. With any bit of 6 already set, for example mask0 = 2,
        // changedMask is simply mask0.
        if ((mask0 & 6) == 0) {
            changedMask = 2;
            if (composableTracker.W(viewModel)) {
                changedMask = 4;
            }
            changedMask |= mask0;
        } else {
            changedMask = mask0;
        }
        // The body is skipped only when the low two bits equal 2 and t() agrees. changedMask = 2
        // gives 2 & 3 = 2 and can skip, while 4 gives 0 and always runs the body. The restart
        // registration after this if/else runs on both paths.
        if ((changedMask & 3) == 2 && composableTracker.t()) {
            composableTracker.A();
        } else {
            if (p21.P()) {
                p21.Y(1524597767, changedMask, -1, "com.example.contributor.ui.metadata.components.KeywordsSection (KeywordsSection.kt:39)");
            }

            // The four trackers map to the model like this: selectionTracker holds the
            // some-selected list, metadataTracker the CompletionInfo, allSelectionTracker the
            // all-selected list, and uiStateTracker the Boolean show flag.
            sd8 selectionTracker = q58.b(viewModel.getSomeSelectedKeywords(), null, composableTracker, 0, 1);
            sd8 metadataTracker = q58.b(viewModel.getKeywordsInfo(), null, composableTracker, 0, 1);
            sd8 allSelectionTracker = q58.b(viewModel.getAllSelectedKeywords(), null, composableTracker, 0, 1);
            sd8 uiStateTracker = q58.b(viewModel.getShowSelectedKeywords(), null, composableTracker, 0, 1);
            // isCompleted is read once and reused only for the info color and the error-line
            // check. The error text is read here even on passes where the error line is not shown.
            boolean isCompleted = KeywordsSectionKt.readMetadataState(metadataTracker).isCompleted();
            String error = KeywordsSectionKt.readMetadataState(metadataTracker).getErrorText();
            composableTracker.X(909461218);
            // While incomplete, the info text takes ly7.a.f(), the same color the error line uses;
            // once complete it takes theme color l(), the same as the title. The X/L pair around
            // this choice is entered on both branches.
            long secondaryColor = !isCompleted ? ly7.a.f() : iy7.a.b(composableTracker, iy7.b).l();
            composableTracker.L();
            androidx.compose.ui.e rootModifier = androidx.compose.foundation.layout.f.h(androidx.compose.ui.e.a_4, 0f, 1, null);
            float spacing8 = 8;
            float spacing16 = 16;
            // The 16, 8 and 16 values go through z92.i before use, and the same spacing8 and
            // spacing16 floats are reused for every later gap.
            androidx.compose.ui.e paddedModifier = androidx.compose.foundation.layout.e.l(rootModifier, z92.i(spacing16), z92.i(spacing8), z92.i(spacing16), 0f, 8, null);
            float borderWidth = z92.i(1);
            iy7 theme = iy7.a;
            // The one-unit border takes theme color b() and the rj7.c shape built from 4.
            androidx.compose.ui.e borderedModifier = ba0.f(paddedModifier, borderWidth, theme.b(composableTracker, iy7.b).b(), rj7.c(z92.i(4)));
            dt arrangement = dt.a;
            fb.a alignment = fb.a_4;
            // Container setup gathers the policy, key hash, locals and modifier first. d11.d()
            // runs when v() is null, then E(columnFactory) runs when m() is true and K()
            // otherwise. The header row and the selection column repeat this same sequence.
            y45 columnPolicy = yv0.a(arrangement.f(), alignment.j(), composableTracker, 0);
            int columnKeyHash = d11.a(composableTracker, 0);
            b41 columnLocals = composableTracker.G();
            androidx.compose.ui.e columnModifier = androidx.compose.ui.c.e(composableTracker, borderedModifier);
            ob3 columnFactory = b21.l.a();
            if (composableTracker.v() == null) {
                d11.d();
            }
            composableTracker.s();
            if (composableTracker.m()) {
                composableTracker.E(columnFactory);
            } else {
                composableTracker.K();
            }

            // The updater writes policy, locals, key hash and modifier in that order, each through
            // its own b21.l accessor.
            e21 columnUpdater = mh9.b(composableTracker);
            mh9.g(columnUpdater, columnPolicy, b21.l.e());
            mh9.g(columnUpdater, columnLocals, b21.l.g());
            ec3 setColumnKeyHash = b21.l.b();
            // N and V run only when m() is true or the stored f() value fails the i04.d check
            // against the new hash, so an unchanged hash skips both writes.
            if (columnUpdater.m() || !i04.d(columnUpdater.f(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.N(Integer.valueOf(columnKeyHash));
                columnUpdater.V(Integer.valueOf(columnKeyHash), setColumnKeyHash);
            }

            mh9.g(columnUpdater, columnModifier, b21.l.f());
            bw0 columnScope = bw0.a;
            androidx.compose.ui.e fullWidthModifier = androidx.compose.foundation.layout.f.h(androidx.compose.ui.e.a_4, 0f, 1, null);
            // Header row: full width, a height built from 48, and padding with only the third
            // value set to spacing8.
            androidx.compose.ui.e headerModifier = androidx.compose.foundation.layout.e.l(androidx.compose.foundation.layout.f.i(fullWidthModifier, z92.i(48)), 0f, 0f, z92.i(spacing8), 0f, 11, null);
            fb.c verticalAlignment = alignment.h();
            // The row uses arrangement.d() with the alignment from h(), where the column used the
            // f() and j() pair.
            y45 rowPolicy = xj7.b(arrangement.d(), verticalAlignment, composableTracker, 54);
            int rowKeyHash = d11.a(composableTracker, 0);
            b41 rowLocals = composableTracker.G();
            androidx.compose.ui.e rowModifier = androidx.compose.ui.c.e(composableTracker, headerModifier);
            ob3 rowFactory = b21.l.a();
            if (composableTracker.v() == null) {
                d11.d();
            }
            composableTracker.s();
            if (composableTracker.m()) {
                composableTracker.E(rowFactory);
            } else {
                composableTracker.K();
            }

            e21 rowUpdater = mh9.b(composableTracker);
            mh9.g(rowUpdater, rowPolicy, b21.l.e());
            mh9.g(rowUpdater, rowLocals, b21.l.g());
            ec3 setRowKeyHash = b21.l.b();
            if (rowUpdater.m() || !i04.d(rowUpdater.f(), Integer.valueOf(rowKeyHash))) {
                rowUpdater.N(Integer.valueOf(rowKeyHash));
                rowUpdater.V(Integer.valueOf(rowKeyHash), setRowKeyHash);
            }

            mh9.g(rowUpdater, rowModifier, b21.l.f());
            ak7 rowScope = ak7.a;
            String title = di8.c(StringResources2.metadata_keywords, composableTracker, 0);
            long titleColor = theme.b(composableTracker, iy7.b).l();
            androidx.compose.ui.e titleModifier = androidx.compose.foundation.layout.e.l(androidx.compose.ui.e.a_4, z92.i(spacing16), 0f, 0f, 0f, 14, null);
            c53 titleWeight = c53.d.b();
            long titleSize = sx8.f(16);
            // Title: the metadata_keywords string with the title color, size 16, weight c53.d.b()
            // and start padding 16.
            tv8.b(title, titleModifier, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composableTracker, 199728, 0, 131024);
            // The info text is read from metadataTracker on each pass and drawn in secondaryColor,
            // so its color follows isCompleted.
            String info = KeywordsSectionKt.readMetadataState(metadataTracker).getInfoText();
            long infoSize = sx8.f(14);
            tv8.b(info, androidx.compose.foundation.layout.e.l(androidx.compose.ui.e.a_4, 0f, 0f, z92.i(spacing8), 0f, 11, null), secondaryColor, infoSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composableTracker, 3120, 0, 131056);
            // The title and info texts are the only children emitted between the row setup and
            // this T() call.
            composableTracker.T();
            composableTracker.X(1258388846);
            // The selection block, with its own column, is emitted only while the show-selected
            // flag is true; the X/L keys around it are entered either way.
            if (KeywordsSectionKt.readIsEnabled(uiStateTracker)) {
                y45 selectionPolicy = yv0.a(arrangement.f(), alignment.j(), composableTracker, 0);
                int selectionKeyHash = d11.a(composableTracker, 0);
                b41 selectionLocals = composableTracker.G();
                androidx.compose.ui.e selectionModifier = androidx.compose.ui.c.e(composableTracker, androidx.compose.ui.e.a_4);
                ob3 selectionFactory = b21.l.a();
                if (composableTracker.v() == null) {
                    d11.d();
                }
                composableTracker.s();
                if (composableTracker.m()) {
                    composableTracker.E(selectionFactory);
                } else {
                    composableTracker.K();
                }

                e21 selectionUpdater = mh9.b(composableTracker);
                mh9.g(selectionUpdater, selectionPolicy, b21.l.e());
                mh9.g(selectionUpdater, selectionLocals, b21.l.g());
                ec3 setSelectionKeyHash = b21.l.b();
                if (selectionUpdater.m() || !i04.d(selectionUpdater.f(), Integer.valueOf(selectionKeyHash))) {
                    selectionUpdater.N(Integer.valueOf(selectionKeyHash));
                    selectionUpdater.V(Integer.valueOf(selectionKeyHash), setSelectionKeyHash);
                }

                mh9.g(selectionUpdater, selectionModifier, b21.l.f());
                composableTracker.X(-964556750);
                // The all-selected label and its chip flow appear only for a non-empty list; an
                // empty list leaves just the balanced X/L pair.
                if (!KeywordsSectionKt.readFullSelection(allSelectionTracker).isEmpty()) {
                    String allSelectedLabel = di8.c(StringResources2.all_selected_items_have, composableTracker, 0);
                    long allSelectedColor = theme.b(composableTracker, iy7.b).s();
                    c53 allSelectedWeight = c53.d.b();
                    androidx.compose.ui.e allSelectedModifier = androidx.compose.foundation.layout.e.l(androidx.compose.ui.e.a_4, z92.i(spacing16), 0f, 0f, 0f, 14, null);
                    tv8.b(allSelectedLabel, allSelectedModifier, allSelectedColor, 0L, null, allSelectedWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composableTracker, 196656, 0, 131032);
                    float flowTop = z92.i(spacing8);
                    float flowEnd = z92.i(spacing8);
                    float flowBottom = z92.i(spacing8);
                    // Flow padding: 16 for the first value and 8 for the remaining three, built
                    // with e.k rather than e.l.
                    androidx.compose.ui.e allSelectedFlowModifier = androidx.compose.foundation.layout.e.k(androidx.compose.ui.e.a_4, z92.i(spacing16), flowTop, flowEnd, flowBottom);
                    l23.a(allSelectedFlowModifier, null, null, 0, 0, null, zy0.e(243987104, true, new gc3() {
                        @Override
                        public Object invoke(Object p1, Object p2, Object p3) {
                            this.content((s23) p1, (e21) p2, ((Number) p3).intValue());
                            return jf9.a;
                        }

                        public final void content(s23 $this$FlowRow, e21 $composer, int $changed) {
                            i04.i($this$FlowRow, "$this$FlowRow");
                            // Trace: $changed = 16 gives 16 & 0x11 = 16 and may skip when t()
                            // agrees, while 17 or 0 always runs the chip loop.
                            if (($changed & 0x11) == 16 && $composer.t()) {
                                $composer.A();
                            } else {
                                if (p21.P()) {
                                    p21.Y(243987104, $changed, -1, "com.example.contributor.ui.metadata.components.KeywordsSection.<anonymous>.<anonymous>.<anonymous> (KeywordsSection.kt:74)");
                                }

                                // One chip is emitted per list entry in list order; duplicate
                                // keywords each get their own chip under the same group key.
                                for (String keyword : (Iterable<String>) KeywordsSectionKt.readFullItems(allSelectionTracker)) {
                                    $composer.X(467170338);
                                    // The non-short-circuit | makes both W calls run on every
                                    // iteration, even when the first already reports a change.
                                    boolean changed = $composer.W(viewModel) | $composer.W(keyword);
                                    // The handler cached by f() is reused unless a change was
                                    // reported or the slot holds the e21.a_4.a() sentinel. In that
                                    // case a new lambda capturing this keyword is stored with N.
                                    Object onClick = $composer.f();
                                    if (changed || onClick == e21.a_4.a()) {
                                        onClick = (ob3) () -> {
                                            viewModel.onKeywordClick(keyword);
                                            return jf9.a;
                                        };
                                        $composer.N(onClick);
                                    }

                                    $composer.L();
                                    KeywordChipKt.KeywordChip(keyword, (ob3) onClick, $composer, 0);
                                }

                                if (p21.P()) {
                                    p21.X();
                                }
                            }
                        }
                    }, composableTracker, 54), composableTracker, 1572864, 62);
                }

                composableTracker.L();
                composableTracker.X(-964541449);
                // The some-selected label shows only inside the enabled block and only when its
                // list is non-empty.
                if (!KeywordsSectionKt.readPartialSelection(selectionTracker).isEmpty()) {
                    String someSelectedLabel = di8.c(StringResources2.some_selected_items_have, composableTracker, 0);
                    long someSelectedColor = theme.b(composableTracker, iy7.b).s();
                    c53 someSelectedWeight = c53.d.b();
                    tv8.b(someSelectedLabel, androidx.compose.foundation.layout.e.l(androidx.compose.ui.e.a_4, z92.i(spacing16), 0f, 0f, 0f, 14, null), someSelectedColor, 0L, null, someSelectedWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composableTracker, 196656, 0, 131032);
                }

                composableTracker.L();
                composableTracker.T();
            }

            composableTracker.L();
            float flowTop = z92.i(spacing8);
            float flowEnd = z92.i(spacing8);
            float flowBottom = z92.i(spacing8);
            androidx.compose.ui.e partialFlowModifier = androidx.compose.foundation.layout.e.k(androidx.compose.ui.e.a_4, z92.i(spacing16), flowTop, flowEnd, flowBottom);
            // This chip flow is emitted outside the show-flag check, so some-selected chips appear
            // whenever that list has entries; an empty list yields an empty flow.
            l23.a(partialFlowModifier, null, null, 0, 0, null, zy0.e(-1671464820, true, new gc3() {
                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    this.content((s23) p1, (e21) p2, ((Number) p3).intValue());
                    return jf9.a;
                }

                public final void content(s23 $this$FlowRow, e21 $composer, int $changed) {
                    i04.i($this$FlowRow, "$this$FlowRow");
                    if (($changed & 0x11) == 16 && $composer.t()) {
                        $composer.A();
                    } else {
                        if (p21.P()) {
                            p21.Y(-1671464820, $changed, -1, "com.example.contributor.ui.metadata.components.KeywordsSection.<anonymous>.<anonymous> (KeywordsSection.kt:89)");
                        }

                        // Uses the same per-keyword handler caching as the all-selected flow, but
                        // under its own group key and reading selectionTracker.
                        for (String keyword : (Iterable<String>) KeywordsSectionKt.readPartialItems(selectionTracker)) {
                            $composer.X(736982237);
                            boolean changed = $composer.W(viewModel) | $composer.W(keyword);
                            Object onClick = $composer.f();
                            if (changed || onClick == e21.a_4.a()) {
                                onClick = (ob3) () -> {
                                    viewModel.onKeywordClick(keyword);
                                    return jf9.a;
                                };
                                $composer.N(onClick);
                            }

                            $composer.L();
                            KeywordChipKt.KeywordChip(keyword, (ob3) onClick, $composer, 0);
                        }

                        if (p21.P()) {
                            p21.X();
                        }
                    }
                }
            }, composableTracker, 54), composableTracker, 1572864, 62);
            composableTracker.X(1258419417);
            // The error line appears only for incomplete info and is prefixed with an asterisk;
            // for example, the error text Too few becomes *Too few.
            if (!isCompleted) {
                String errorText = "*" + error;
                tv8.b(errorText, androidx.compose.foundation.layout.e.l(androidx.compose.ui.e.a_4, z92.i(spacing16), 0f, 0f, 0f, 14, null), ly7.a.f(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composableTracker, 48, 0, 131064);
            }

            composableTracker.L();
            long buttonColor = theme.a(composableTracker, iy7.b).e();
            // Only the first color comes from theme.a(...).e(); the other three are passed as 0L.
            pd0 colors = sd0.a.c(buttonColor, 0L, 0L, 0L, composableTracker, (sd0.o_3 << 12), 14);
            float buttonEnd = z92.i(spacing16);
            float buttonTop = z92.i(2);
            androidx.compose.ui.e buttonModifier = androidx.compose.foundation.layout.e.k(androidx.compose.ui.e.a_4, z92.i(18), buttonTop, buttonEnd, z92.i(spacing16));
            composableTracker.X(1258428218);
            // The remembered click handler is rebuilt only when the view model argument changed
            boolean viewModelChanged = (changedMask & 14) == 4;
            Object onButtonClick = composableTracker.f();
            // Trace: changedMask = 4 gives 4 & 14 = 4 and rebuilds the handler; changedMask = 2
            // gives 2 and keeps the cached handler unless the slot holds the sentinel.
            if (viewModelChanged || onButtonClick == e21.a_4.a()) {
                onButtonClick = (ob3) () -> {
                    viewModel.onKeywordsButtonClick();
                    return jf9.a;
                };
                composableTracker.N(onButtonClick);
            }

            composableTracker.L();
            // The button's inner content is taken from the shared KeywordsSectionSingletons
            // instance, not built here.
            wd0.b((ob3) onButtonClick, buttonModifier, false, null, colors, null, null, null, null, KeywordsSectionSingletons.INSTANCE.getButtonContent(), composableTracker, 805306368, 492);
            composableTracker.T();
            if (p21.P()) {
                p21.X();
            }
        }

        // When x() returns non-null, the lambda re-enters KeywordsSection with the same viewModel
        // and with the original mask0, not changedMask, with bit 1 set; for example, mask0 = 0
        // passes r47.a(1).
        bq7 endRestartGroup = composableTracker.x();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer, force) -> {
                KeywordsSectionKt.KeywordsSection(viewModel, (e21) composer, r47.a(mask0 | 1));
                return jf9.a;
            });
        }

    }

    /**
     * Unboxes the tracker's value as Boolean; a null value throws NullPointerException at
     * booleanValue.
     */
    public static final boolean readIsEnabled(sd8 uiStateTracker) {
        return ((Boolean) uiStateTracker.getValue()).booleanValue();
    }

    /**
     * Delegates to readPartialSelection and returns the same list reference.
     */
    public static final List readPartialItems(sd8 selectionTracker) {
        return KeywordsSectionKt.readPartialSelection(selectionTracker);
    }

    /**
     * Delegates to readFullSelection and returns the same list reference.
     */
    public static final List readFullItems(sd8 selectionTracker) {
        return KeywordsSectionKt.readFullSelection(selectionTracker);
    }

    /**
     * Unchecked cast of the tracker's current value: another type throws ClassCastException here,
     * while null passes through.
     */
    public static final List readPartialSelection(sd8 sd) {
        return (List) sd.getValue();
    }

    public static final List readFullSelection(sd8 sd) {
        return (List) sd.getValue();
    }

    /**
     * Each call reads the tracker afresh, so the three calls in KeywordsSection are separate
     * reads.
     */
    public static final CompletionInfo readMetadataState(sd8 sd) {
        return (CompletionInfo) sd.getValue();
    }
}
