/*
 * Shows a tooltip bubble anchored to a composable. TooltipPopupAnchored keeps a visibility flag
 * and a computed position in remembered state, and hands the requester a modifier. That modifier
 * flips visibility on click and recomputes the position from the visible window frame whenever
 * layout reports coordinates. While the flag is set, TooltipPopup turns the position into a popup
 * alignment and pixel offset and builds an AnchoredPositionProvider whose callback writes the
 * arrow x into float state. Inside TooltipBox it shows BubbleLayout, which stacks the content in a
 * box node and paints the arrow triangle through drawBubble. Each composable packs per-parameter
 * change flags into an int, skips when all read unchanged, and registers a restart lambda that
 * calls it again with bit 0 set.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.NoWhenBranchMatchedException;

public abstract class TooltipPopupKt {

    /**
     * Calculates the position of the tooltip based on the component that triggered the popup.
     *
     * @param view The view from which the popup is being displayed.
     * @param component The component that triggered the popup.
     * @return A {@link TooltipPosition} object representing the calculated position.
     */
    public static final TooltipPosition calculateTooltipPosition(View view, SpatialNode component) {
        RuntimeChecks.checkParameterNotNull(view, "view");
        // A null component yields a TooltipPosition from the same constructor call that
        // TooltipPopupAnchored uses to seed its position state.
        if (component == null) {
            return new TooltipPosition(0L, null, 0.0f, 7, null);
        }
        Rect rect = new Rect();
        // The visible frame is filled in place and is then compared against the component's
        // bounds.
        view.getWindowVisibleDisplayFrame(rect);
        FloatRect boundsOf = BoundsUtils.boundsOf(component);
        // This is the room above the component inside the frame; for example, a frame top of 0 and
        // a component top of 300 give 300.
        float top = boundsOf.getTop() - rect.top;
        // This is the room left in the visible frame below the component. Example: frame top 0,
        // bottom 2000 and a component at top 300, 100 tall give 1600.
        float height = rect.bottom - (boundsOf.getTop() + boundsOf.getHeight());
        // This works out to the component's horizontal centre, right minus half the width: left
        // 100 and right 300 give 300 - 100 = 200.
        float width = boundsOf.getRight() - ((boundsOf.getRight() - boundsOf.getLeft()) / 2);
        // This is the centre measured from the frame's centre: with a frame from 0 to 1080 (centre
        // 540) and a component centre of 200, it is -340, negative when the component sits left of
        // the frame centre.
        float centerX = width - rect.centerX();
        // With top 300 < 1600 this picks TopCenter with y = +component height; otherwise it picks
        // BottomCenter with y = -height. The (int) cast truncates x toward zero. The absolute
        // centre, not the relative x, becomes the arrow position.
        return top < height ? new TooltipPosition(OffsetUtils.create((int) centerX, IntSizes.getHeight(component.getSize())), TooltipPlacement.TopCenter, width, null) : new TooltipPosition(OffsetUtils.create((int) centerX, -IntSizes.getHeight(component.getSize())), TooltipPlacement.BottomCenter, width, null);
    }

    /**
     * Modifier extension for handling clicks without ripple effect.
     *
     * @param onClick The callback to be invoked when clicked.
     * @return Modified modifier with no-ripple click behavior.
     */
    public static final androidx.compose.ui.e noRippleClickable(androidx.compose.ui.e eVar, final Function0 onClick) {
        RuntimeChecks.checkParameterNotNull(eVar, "<this>");
        RuntimeChecks.checkParameterNotNull(onClick, "onClick");
        // The anonymous Function3 receives the modifier, a composer and flags, and returns the
        // click modifier built in composeModifier, so its remembered values live in that
        // composer's slots.
        return androidx.compose.ui.c.c(eVar, null, new Function3() {
            public static final UnitValue invokeOnClick(Function0 function0) {
                function0.invoke();
                return UnitValue.INSTANCE;
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                return composeModifier((androidx.compose.ui.e) obj, (ComposerHandle) obj2, ((Number) obj3).intValue());
            }

            public final androidx.compose.ui.e composeModifier(androidx.compose.ui.e composed, ComposerHandle composer, int changed) {
                RuntimeChecks.checkParameterNotNull(composed, "$this$composed");
                // The outer group is opened first and closed last, after tracing; every start
                // below is matched by an end in reverse order.
                composer.startReplaceableGroup(1403514476);
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventStart(1403514476, changed, -1, "com.example.ui.compose.views.noRippleClickable.<anonymous> (TooltipPopup.kt:355)");
                }
                composer.startReplaceableGroup(-939382343);
                Object rememberedValue = composer.rememberedValue();
                ComposerHandle.Markers markers = ComposerHandle.MARKERS;
                // The slot is empty only on the first composition at this spot, so one interaction
                // source is created there and then reused on every later pass.
                if (rememberedValue == markers.getEmpty()) {
                    rememberedValue = InteractionSources.createInteractionSource();
                    composer.updateRememberedValue(rememberedValue);
                }
                InteractionTracker interactionSource = (InteractionTracker) rememberedValue;
                composer.endReplaceableGroup();
                composer.startReplaceableGroup(-939381045);
                boolean onClickChanged = composer.changed(onClick);
                final Function0 function0 = onClick;
                Object rememberedValue2 = composer.rememberedValue();
                // The click wrapper is rebuilt only when onClick differs from the last
                // composition, or on the first run; otherwise the remembered wrapper, built around
                // an equal onClick, is reused.
                if (onClickChanged || rememberedValue2 == markers.getEmpty()) {
                    rememberedValue2 = (Function0) () -> invokeOnClick(function0);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 function02 = (Function0) rememberedValue2;
                composer.endReplaceableGroup();
                // No indication is passed, so the click shows no ripple.
                androidx.compose.ui.e clickable = androidx.compose.foundation.b.b(composed, interactionSource, null, false, null, null, function02, 28, null);
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventEnd();
                }
                composer.endReplaceableGroup();
                return clickable;
            }
        }, 1, null);
    }

    // Bridges called from the lambdas handed to the composer and the draw/position callbacks.
    public static UnitValue bubbleLayoutRestartLambda(androidx.compose.ui.e modifier, TooltipPlacement placement, float arrowSize, float arrowOffset, long backgroundColor, Function2 content, int changed, int defaults, ComposerHandle composer, int scopeFlags) {
        return recomposeBubbleLayout(modifier, placement, arrowSize, arrowOffset, backgroundColor, content, changed, defaults, composer, scopeFlags);
    }

    public static UnitValue drawBubbleLambda(float arrowOffset, TooltipPlacement placement, long backgroundColor, float arrowSize, DrawingScope drawScope) {
        return drawBubble(arrowOffset, placement, backgroundColor, arrowSize, drawScope);
    }

    public static UnitValue tooltipPopupAnchoredRestartLambda(androidx.compose.ui.e modifier, Function3 requesterView, Function2 tooltipContent, long backgroundColor, int changed, int defaults, ComposerHandle composer, int scopeFlags) {
        return recomposeTooltipPopupAnchored(modifier, requesterView, tooltipContent, backgroundColor, changed, defaults, composer, scopeFlags);
    }

    public static UnitValue positionedLambda(View view, StateHolder positionState, SpatialNode coordinates) {
        return handlePositioned(view, positionState, coordinates);
    }

    /**
     * This receives the values passed to the callback given to AnchoredPositionProvider in
     * TooltipPopup; writing the float state lets the bubble lambda that reads it recompose with
     * the new arrow x.
     */
    public static UnitValue arrowXChangeLambda(FloatStateHolder state, float value) {
        return updateFloatValue(state, value);
    }

    public static UnitValue tooltipPopupRestartLambda(TooltipPosition position, TooltipShape tooltipShape, long backgroundColor, float arrowSize, float padding, Function0 onDismissRequest, Function2 content, int changed, int defaults, ComposerHandle composer, int scopeFlags) {
        return recomposeTooltipPopup(position, tooltipShape, backgroundColor, arrowSize, padding, onDismissRequest, content, changed, defaults, composer, scopeFlags);
    }

    /**
     * A composable that layouts the content of the tooltip determined by the given parameters.
     *
     * @param modifier The modifier to be applied to the layout.
     * @param placement The position of the tooltip (top or bottom).
     * @param arrowSize The size of the arrow in dp.
     * @param arrowOffset The horizontal position of the arrow tip; no arrow is drawn when it is not positive.
     * @param backgroundColor The background color of the tooltip.
     * @param content The content of the tooltip.
     */
    public static final void BubbleLayout(androidx.compose.ui.e modifier, TooltipPlacement placement, float arrowSize, float arrowOffset, long backgroundColor, Function2 content, ComposerHandle composer, int changed, int defaults) {
        // dirty collects per-parameter change flags, three bits per slot starting at bit 1:
        // modifier 0xe, placement 0x70, arrowSize 0x380, arrowOffset 0x1c00, backgroundColor
        // 0xe000, content 0x70000. The lower bit alone (2, 16, 128 and so on) marks a slot
        // unchanged; the next bit (4, 32, 256 and so on) marks it changed.
        int dirty = changed;
        RuntimeChecks.checkParameterNotNull(content, "content");
        ComposerHandle startRestartGroup = composer.startRestartGroup(295557900);
        boolean alwaysTrue = true;
        int modifierDefault = defaults & 1;
        androidx.compose.ui.e modifier2;
        // A defaulted modifier gets both bits (6), which the skip test below treats as unchanged,
        // because the value is replaced from defaults anyway.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        int placementDefault = defaults & 2;
        TooltipPlacement placement2;
        if (placementDefault != 0) {
            dirty |= 0x30;
            placement2 = placement;
        } else if ((changed & 0x30) == 0) {
            placement2 = placement;
            dirty |= startRestartGroup.changed(placement) ? 32 : 16;
        } else {
            placement2 = placement;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= startRestartGroup.changedFloat(arrowSize) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= startRestartGroup.changedFloat(arrowOffset) ? 2048 : 1024;
        }
        // The colour has no default shortcut: with its default bit set it is flagged unchanged
        // (8192), and its slot is cleared once the theme value is resolved.
        if ((changed & 0x6000) == 0) {
            dirty |= (defaults & 0x10) == 0 && startRestartGroup.changedLong(backgroundColor) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= startRestartGroup.changedInstance(content) ? 131072 : 65536;
        }
        // 0x12493 selects bit 0 plus the lower bit of all six slots, so the body is skipped only
        // when nothing is forced or changed. For example, 0x12492 skips on a skipping composer,
        // but a changed placement (0x20 set, 0x10 clear) does not.
        if ((dirty & 0x12493) == 74898 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            // Bit 0 is set by recomposeBubbleLayout; on such a restart, the restart lambda already
            // passes the resolved modifier, placement and colour, so they are not recomputed
            // unless the composer reports the defaults invalid.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    // With its slot cleared, the colour counts as undecided, so changedDraw below
                    // compares it directly.
                    dirty &= ~0xe000;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = androidx.compose.ui.e.a_4;
                }
                if (placementDefault != 0) {
                    // With TopCenter as the default, drawBubble puts the arrow on the top edge.
                    placement2 = TooltipPlacement.TopCenter;
                }
                if ((defaults & 0x10) != 0) {
                    // The theme background is used for the colour, and its slot is cleared so the
                    // draw lambda check compares the resolved value itself.
                    backgroundColor = ThemeAccess.INSTANCE.getColors(startRestartGroup, 6).getBackground();
                    dirty &= ~0xe000;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(295557900, dirty, -1, "com.example.ui.compose.views.BubbleLayout (TooltipPopup.kt:255)");
            }
            // The arrow size arrives in dp and becomes pixels at the current density, for example
            // 4dp at density 2.0 gives 8px; drawBubble works in pixels.
            float arrowSizePx = ((Density2) startRestartGroup.consume(CompositionLocalKeys.getLocalDensity())).toPx(arrowSize);
            startRestartGroup.startReplaceableGroup(-1501937824);
            // This is true when placement (32) or arrowOffset (2048) is flagged changed, when the
            // pixel size differs from the stored one, or when the colour is flagged changed
            // (16384). A cleared colour slot falls through to changedLong, which is only called
            // then; 8192 or 24576 counts as unchanged.
            boolean changedDraw = (dirty & 0x70) == 32 | (dirty & 0x1c00) == 2048 | startRestartGroup.changedFloat(arrowSizePx)
                    | (((0xe000 & dirty ^ 0x6000) <= 16384 || !startRestartGroup.changedLong(backgroundColor)) && (dirty & 0x6000) != 16384 ? false : alwaysTrue);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changedDraw || rememberedValue == ComposerHandle.MARKERS.getEmpty()) {
                // The draw lambda captures placement, colour, arrowOffset and pixel size, so it
                // must be rebuilt whenever any of them changes, or the arrow keeps stale values.
                // The copies give the lambda effectively final locals to capture.
                TooltipPlacement placement3 = placement2;
                long color = backgroundColor;
                rememberedValue = (Function1) drawScope -> drawBubbleLambda(arrowOffset, placement3, color, arrowSizePx, (DrawingScope) drawScope);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function1 drawBehind = (Function1) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            androidx.compose.ui.e drawModifier = androidx.compose.ui.draw.a.b(modifier2, drawBehind);
            startRestartGroup.startReplaceableGroup(733328855);
            // The box measure policy stacks the content from the top-start corner.
            LayoutMeasurePolicy rememberBoxMeasurePolicy = BoxLayouts.rememberBoxMeasurePolicy(PopupAlignment.PRESETS.getTopStart(), false, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = CompositionUtils.currentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalValues localValues = startRestartGroup.getCurrentLocalValues();
            NodeUpdateListener.Actions actions = NodeUpdateListener.ACTIONS;
            Function0 factory = actions.getFactory();
            Function3 materializerOf = LayoutNodeModifiers.materializerOf(drawModifier);
            if (startRestartGroup.getApplier() == null) {
                CompositionUtils.invalidApplier();
            }
            startRestartGroup.startNode();
            // On the first composition a new layout node is created from the factory; later
            // compositions reuse the existing node and only update it.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(factory);
            } else {
                startRestartGroup.useNode();
            }
            ComposerHandle updater = NodeUpdater.of(startRestartGroup);
            NodeUpdater.set(updater, rememberBoxMeasurePolicy, actions.getSetMeasurePolicy());
            NodeUpdater.set(updater, localValues, actions.getSetLocalValues());
            Function2 setKeyHash = actions.getSetKeyHash();
            // The composite key hash is written to the node only on insertion or when it differs
            // from the stored value, which avoids a redundant update on every pass.
            if (updater.getInserting() || !RuntimeChecks.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                updater.updateRememberedValue(currentCompositeKeyHash);
                updater.apply(currentCompositeKeyHash, setKeyHash);
            }
            // This applies the modifier chain built from drawModifier, including the remembered
            // draw lambda, to the emitted node.
            materializerOf.invoke(SkippableUpdates.box(SkippableUpdates.create(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
            // Content's own flags (bits 16 to 18) are shifted into the first slot (bits 1 to 3)
            // before the content is called.
            content.invoke(startRestartGroup, dirty >> 15 & 0xe);
            // Groups close in reverse order of opening, the inner replaceable group, then the
            // node, then the two outer groups; reordering these would unbalance the composer's
            // group stack.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        }
        RestartScope endRestartGroup = startRestartGroup.endRestartGroup();
        // When a restart scope is returned, the lambda calls BubbleLayout again with the resolved
        // modifier, placement and colour and the caller's original flags and defaults.
        if (endRestartGroup != null) {
            androidx.compose.ui.e modifier3 = modifier2;
            TooltipPlacement placement3 = placement2;
            long color = backgroundColor;
            endRestartGroup.updateScope((scopeComposer, scopeFlags) -> bubbleLayoutRestartLambda(modifier3, placement3, arrowSize, arrowOffset, color, content, changed, defaults, (ComposerHandle) scopeComposer, (Integer) scopeFlags));
        }
    }

    /**
     * Draws the bubble shape for the tooltip.
     *
     * @param arrowOffset The horizontal position of the arrow tip.
     * @param placement The position of the tooltip (top or bottom).
     * @param backgroundColor The background color of the tooltip.
     * @param arrowSize The size of the arrow in pixels.
     * @param drawScope The draw scope where the bubble shape will be drawn.
     */
    public static final UnitValue drawBubble(float arrowOffset, TooltipPlacement placement, long backgroundColor, float arrowSize, DrawingScope drawScope) {
        RuntimeChecks.checkParameterNotNull(drawScope, "$this$drawBehind");
        // A non-positive arrowOffset draws nothing, so the bubble then shows no arrow.
        if (arrowOffset <= 0.0f) {
            return UnitValue.INSTANCE;
        }
        final boolean isTop = placement == TooltipPlacement.TopCenter;
        final Path2 Path = AndroidPath.createPath();
        // For TopCenter the triangle points up above the top edge: arrowOffset 120 and arrowSize
        // 10 trace (120,0), (110,0), (120,-10), (130,0), (120,0), a triangle 20 wide and 10 tall.
        if (isTop) {
            long tip = OffsetFactory.create(arrowOffset, 0.0f);
            Path.moveTo(OffsetUtils3.getX(tip), OffsetUtils3.getY(tip));
            Path.lineTo(OffsetUtils3.getX(tip) - arrowSize, OffsetUtils3.getY(tip));
            Path.lineTo(OffsetUtils3.getX(tip), OffsetUtils3.getY(tip) - arrowSize);
            Path.lineTo(OffsetUtils3.getX(tip) + arrowSize, OffsetUtils3.getY(tip));
            Path.lineTo(OffsetUtils3.getX(tip), OffsetUtils3.getY(tip));
        } else {
            // Otherwise the tip sits at the draw area's height and the triangle points down below
            // the bottom edge; with a height of 80 the apex is at (120,90).
            long tip = OffsetFactory.create(arrowOffset, SizeUtils.getHeight(drawScope.getDrawContext().getSize()));
            Path.moveTo(OffsetUtils3.getX(tip), OffsetUtils3.getY(tip));
            Path.lineTo(OffsetUtils3.getX(tip) + arrowSize, OffsetUtils3.getY(tip));
            Path.lineTo(OffsetUtils3.getX(tip), OffsetUtils3.getY(tip) + arrowSize);
            Path.lineTo(OffsetUtils3.getX(tip) - arrowSize, OffsetUtils3.getY(tip));
            Path.lineTo(OffsetUtils3.getX(tip), OffsetUtils3.getY(tip));
        }
        // Only the triangle is filled with the background colour; nothing else of the bubble is
        // painted here.
        DrawingScope.drawPathDefault(drawScope, Path, backgroundColor, 0.0f, null, null, 0, 60, null);
        Path.close();
        return UnitValue.INSTANCE;
    }

    public static final UnitValue recomposeBubbleLayout(androidx.compose.ui.e modifier, TooltipPlacement placement, float arrowSize, float arrowOffset, long backgroundColor, Function2 content, int changed, int defaults, ComposerHandle composer, int scopeFlags) {
        // Setting bit 0 marks the call as a restart, which the defaults check in BubbleLayout
        // reads.
        BubbleLayout(modifier, placement, arrowSize, arrowOffset, backgroundColor, content, composer, RecomposeFlags.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    public static final float getFloatValue(FloatStateHolder floatState) {
        return floatState.getValue();
    }

    public static final void setFloatValue(FloatStateHolder floatState, float value) {
        floatState.setValue(value);
    }

    /**
     * A popup dialog that displays a tooltip near the specified position. It shows a bubble with content and
     * optional arrow.
     *
     * @param position The position of the tooltip.
     * @param tooltipShape The shape of the tooltip.
     * @param backgroundColor The background color of the tooltip.
     * @param arrowSize The size of the arrow.
     * @param padding The horizontal padding around the bubble.
     * @param onDismissRequest Called when the popup asks to be dismissed.
     * @param content The content of the tooltip.
     */
    public static final void TooltipPopup(final TooltipPosition position, TooltipShape tooltipShape, long backgroundColor, float arrowSize, float padding, Function0 onDismissRequest, final Function2 content, ComposerHandle composer, final int changed, final int defaults) {
        // The same flag layout as BubbleLayout, here with seven slots: position 0xe, tooltipShape
        // 0x70, backgroundColor 0x380, arrowSize 0x1c00, padding 0xe000, onDismissRequest 0x70000,
        // content 0x380000.
        int dirty = changed;
        RuntimeChecks.checkParameterNotNull(position, "position");
        RuntimeChecks.checkParameterNotNull(content, "content");
        ComposerHandle startRestartGroup = composer.startRestartGroup(1433391193);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(position) ? 4 : 2) | changed;
        }
        TooltipShape tooltipShape2;
        // A defaulted shape is flagged unchanged (16), like the colour below, and both slots are
        // cleared once their theme values are resolved.
        if ((changed & 0x30) == 0) {
            int shapeFlag;
            if ((defaults & 2) == 0) {
                tooltipShape2 = tooltipShape;
                if (startRestartGroup.changed(tooltipShape)) {
                    shapeFlag = 32;
                } else {
                    shapeFlag = 16;
                }
            } else {
                tooltipShape2 = tooltipShape;
                shapeFlag = 16;
            }
            dirty |= shapeFlag;
        } else {
            tooltipShape2 = tooltipShape;
        }
        if ((changed & 0x180) == 0) {
            int colorFlag;
            if ((defaults & 4) == 0 && startRestartGroup.changedLong(backgroundColor)) {
                colorFlag = 256;
            } else {
                colorFlag = 128;
            }
            dirty |= colorFlag;
        }
        int arrowSizeDefault = defaults & 8;
        if (arrowSizeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= startRestartGroup.changedFloat(arrowSize) ? 2048 : 1024;
        }
        int paddingDefault = defaults & 0x10;
        if (paddingDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= startRestartGroup.changedFloat(padding) ? 16384 : 8192;
        }
        int onDismissDefault = defaults & 0x20;
        Function0 onDismissRequest2;
        if (onDismissDefault != 0) {
            dirty |= 0x30000;
            onDismissRequest2 = onDismissRequest;
        } else {
            onDismissRequest2 = onDismissRequest;
            if ((changed & 0x30000) == 0) {
                dirty |= startRestartGroup.changedInstance(onDismissRequest) ? 131072 : 65536;
            }
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= startRestartGroup.changedInstance(content) ? 1048576 : 524288;
        }
        // 0x92493 covers bit 0 plus the lower bit of all seven slots; a value of 0x92492 means
        // nothing is forced or changed.
        if ((dirty & 0x92493) == 599186 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if ((defaults & 2) != 0) {
                    tooltipShape2 = ShapeTheme.INSTANCE.getShapes(startRestartGroup, ShapeTheme.DEFAULT_CHANGED).getTooltip();
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    backgroundColor = ThemeAccess.INSTANCE.getColors(startRestartGroup, 6).getBackground();
                    dirty &= ~0x380;
                }
                if (arrowSizeDefault != 0) {
                    // Defaults apply as follows: a 4dp arrow, 16dp padding, and a null dismiss
                    // callback when onDismissRequest was defaulted.
                    arrowSize = DpUnits.dp(4);
                }
                if (paddingDefault != 0) {
                    padding = DpUnits.dp(16);
                }
                onDismissRequest2 = onDismissDefault != 0 ? null : onDismissRequest2;
            }
            // These final copies let the popup lambda capture the resolved padding and colour.
            final float paddingValue = padding;
            final long color = backgroundColor;
            startRestartGroup.endDefaults();
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(1433391193, dirty, -1, "com.example.ui.compose.views.TooltipPopup (TooltipPopup.kt:90)");
            }
            PopupAlignment.Presets presets = PopupAlignment.PRESETS;
            presets.getTopCenter();
            long offset = position.getOffset();
            // The padding in pixels goes to the position provider, for example 16dp at density 2.0
            // gives 32px.
            float paddingPx = ((Density2) startRestartGroup.consume(CompositionLocalKeys.getLocalDensity())).toPx(paddingValue);
            startRestartGroup.startReplaceableGroup(548213377);
            Object objRememberedValue = startRestartGroup.rememberedValue();
            ComposerHandle.Markers markers = ComposerHandle.MARKERS;
            // The arrow x state is seeded once, from the first position's arrowX; after that, only
            // the provider callback writes it.
            if (objRememberedValue == markers.getEmpty()) {
                objRememberedValue = MutableFloatStateFactory.mutableFloatStateOf(position.getArrowX());
                startRestartGroup.updateRememberedValue(objRememberedValue);
            }
            final FloatStateHolder arrowXState = (FloatStateHolder) objRememberedValue;
            startRestartGroup.endReplaceableGroup();
            // This is the arrow height in whole pixels, for example 4dp at density 2.75 gives
            // 11px.
            int arrowSizePx = RoundingUtils.roundToInt(((Density2) startRestartGroup.consume(CompositionLocalKeys.getLocalDensity())).toPx(arrowSize));
            TooltipPlacement placement = position.getPlacement();
            PopupAlignment alignment;
            long popupOffset;
            // The arrow's pixel height widens the vertical offset: TopCenter with y 100 and an
            // 11px arrow gives 111, while BottomCenter with y -100 gives -111.
            switch (placement) {
                case TopCenter:
                    alignment = presets.getTopCenter();
                    popupOffset = IntOffsetAccess.copy(offset, 0, arrowSizePx + IntOffsetAccess.getY(position.getOffset()), 1, null);
                    break;
                case BottomCenter:
                    alignment = presets.getBottomCenter();
                    popupOffset = IntOffsetAccess.copy(offset, 0, IntOffsetAccess.getY(position.getOffset()) - arrowSizePx, 1, null);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            startRestartGroup.startReplaceableGroup(548235701);
            // Only alignment and popupOffset are keys here, so a change in arrowX or paddingPx
            // alone keeps the old provider.
            boolean providerChanged = startRestartGroup.changed(alignment) | startRestartGroup.changedLong(popupOffset);
            Object objRememberedValue2 = startRestartGroup.rememberedValue();
            if (providerChanged || objRememberedValue2 == markers.getEmpty()) {
                float arrowX = position.getArrowX();
                // The provider starts from the position's arrowX, and any value it passes to the
                // callback lands in arrowXState.
                objRememberedValue2 = new AnchoredPositionProvider(alignment, popupOffset, arrowX, paddingPx, newX -> arrowXChangeLambda(arrowXState, (Float) newX), null);
                startRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            AnchoredPositionProvider positionProvider = (AnchoredPositionProvider) objRememberedValue2;
            startRestartGroup.endReplaceableGroup();
            TooltipOptions options = new TooltipOptions(false, false, false, null, false, false, 61, null);
            final TooltipShape shape = tooltipShape2;
            final float arrowSize2 = arrowSize;
            // dirty >> 12 & 0x70 moves onDismissRequest's flags (bits 16 to 18) into
            // TooltipBox.show's second slot, and 0xd80 sets both bits of its third and fourth
            // slots.
            TooltipBox.show(positionProvider, onDismissRequest2, options, ComposableFactory.composableLambda(startRestartGroup, -1486672777, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((ComposerHandle) obj, ((Number) obj2).intValue());
                    return UnitValue.INSTANCE;
                }

                public final void render(ComposerHandle composer2, int changed2) {
                    if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-1486672777, changed2, -1, "com.example.ui.compose.views.TooltipPopup.<anonymous> (TooltipPopup.kt:136)");
                        }
                        androidx.compose.ui.e bubbleModifier = androidx.compose.foundation.a.c(androidx.compose.foundation.layout.e.j(androidx.compose.ui.e.a_4,
                                paddingValue, 0.0f, 2, null), color, shape);
                        TooltipPlacement bubblePlacement = position.getPlacement();
                        // arrowXState is read inside this lambda, so an update from the provider
                        // recomposes the bubble with the new arrow x.
                        float arrowX = TooltipPopupKt.readFloatValue(arrowXState);
                        // 196608 (0x30000) sets both bits of BubbleLayout's content slot, and
                        // defaults 0 makes it use every argument passed. The wrapper calls the
                        // content with flags 0.
                        TooltipPopupKt.BubbleLayout(bubbleModifier, bubblePlacement, arrowSize2, arrowX, color, ComposableFactory.composableLambda(composer2, 1523123279, true, new TooltipContentWrapper(content)), composer2, 196608, 0);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    }
                }
            }), startRestartGroup, dirty >> 12 & 0x70 | 0xd80, 0);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
            // These values are written back so the restart lambda below captures the resolved
            // colour and padding.
            backgroundColor = color;
            padding = paddingValue;
        }
        RestartScope endRestartGroup = startRestartGroup.endRestartGroup();
        // The restart lambda passes the resolved shape, colour, arrow size, padding and dismiss
        // callback, with the original flags and defaults.
        if (endRestartGroup != null) {
            TooltipShape shape2 = tooltipShape2;
            long color2 = backgroundColor;
            float arrowSize3 = arrowSize;
            float padding2 = padding;
            Function0 onDismiss = onDismissRequest2;
            endRestartGroup.updateScope((scopeComposer, scopeFlags) -> tooltipPopupRestartLambda(position, shape2, color2, arrowSize3, padding2, onDismiss, content, changed, defaults, (ComposerHandle) scopeComposer, (Integer) scopeFlags));
        }
    }

    public static final boolean isVisible(StateHolder visibleState) {
        // The cast assumes the state holds a Boolean, as seeded in TooltipPopupAnchored.
        return ((Boolean) visibleState.getValue()).booleanValue();
    }

    public static final void setVisible(StateHolder visibleState, boolean visible) {
        visibleState.setValue(Boolean.valueOf(visible));
    }

    public static final TooltipPosition getPosition(StateHolder positionState) {
        return (TooltipPosition) positionState.getValue();
    }

    public static final void setPosition(StateHolder positionState, TooltipPosition tooltipPosition) {
        positionState.setValue(tooltipPosition);
    }

    public static final UnitValue recomposeTooltipPopup(TooltipPosition tooltipPosition, TooltipShape tooltipShape, long backgroundColor, float arrowSize, float padding, Function0 onDismissRequest, Function2 content, int changed, int defaults, ComposerHandle composer, int scopeFlags) {
        TooltipPopup(tooltipPosition, tooltipShape, backgroundColor, arrowSize, padding, onDismissRequest, content, composer, RecomposeFlags.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    public static final void TooltipPopupAnchored(androidx.compose.ui.e eVar, final Function3 requesterView, final Function2 tooltipContent, long backgroundColor, ComposerHandle composer, final int changed, final int defaults) {
        // The slots are modifier 0xe, requesterView 0x70, tooltipContent 0x380 and backgroundColor
        // 0x1c00, flagged as in BubbleLayout.
        int dirty = changed;
        RuntimeChecks.checkParameterNotNull(requesterView, "requesterView");
        RuntimeChecks.checkParameterNotNull(tooltipContent, "tooltipContent");
        ComposerHandle startRestartGroup = composer.startRestartGroup(1893017373);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.e eVar2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            eVar2 = eVar;
        } else if ((changed & 6) == 0) {
            eVar2 = eVar;
            dirty = (startRestartGroup.changed(eVar) ? 4 : 2) | changed;
        } else {
            eVar2 = eVar;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.changedInstance(requesterView) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= startRestartGroup.changedInstance(tooltipContent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            int colorFlag;
            if ((defaults & 8) == 0 && startRestartGroup.changedLong(backgroundColor)) {
                colorFlag = 2048;
            } else {
                colorFlag = 1024;
            }
            dirty |= colorFlag;
        }
        // 0x493 covers bit 0 plus the lower bit of the four slots.
        if ((dirty & 0x493) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    eVar2 = androidx.compose.ui.e.a_4;
                }
                if ((defaults & 8) != 0) {
                    backgroundColor = ThemeAccess.INSTANCE.getColors(startRestartGroup, 6).getBackground();
                    dirty &= ~0x1c00;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(1893017373, dirty, -1, "com.example.ui.compose.views.TooltipPopup (TooltipPopup.kt:50)");
            }
            startRestartGroup.startReplaceableGroup(548170057);
            Object objRememberedValue = startRestartGroup.rememberedValue();
            ComposerHandle.Markers markers = ComposerHandle.MARKERS;
            if (objRememberedValue == markers.getEmpty()) {
                // Visibility starts false, so no popup is composed until the first click.
                objRememberedValue = MutableStateFactory.mutableStateOf(Boolean.FALSE, null, 2, null);
                startRestartGroup.updateRememberedValue(objRememberedValue);
            }
            final StateHolder visibleState = (StateHolder) objRememberedValue;
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(548171846);
            Object objRememberedValue2 = startRestartGroup.rememberedValue();
            if (objRememberedValue2 == markers.getEmpty()) {
                objRememberedValue2 = MutableStateFactory.mutableStateOf(new TooltipPosition(0L, null, 0.0f, 7, null), null, 2, null);
                startRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            final StateHolder positionState = (StateHolder) objRememberedValue2;
            startRestartGroup.endReplaceableGroup();
            // calculateTooltipPosition later reads the visible display frame through the root of
            // the View taken from this composition local.
            View rootView = ((View) startRestartGroup.consume(AndroidCompositionLocals_androidKt.j())).getRootView();
            startRestartGroup.startReplaceableGroup(548175678);
            // This group has content only while the flag is set, so the popup leaves the
            // composition as soon as it is hidden.
            if (isVisible(visibleState)) {
                // The arrow is 8dp. The null shape and 0 padding are replaced inside TooltipPopup,
                // because defaults 18 sets its shape (2) and padding (16) default bits, giving the
                // theme tooltip shape and 16dp.
                float fDp = DpUnits.dp(8);
                TooltipPosition position = getPosition(positionState);
                startRestartGroup.startReplaceableGroup(548180330);
                Object objRememberedValue3 = startRestartGroup.rememberedValue();
                if (objRememberedValue3 == markers.getEmpty()) {
                    // The dismiss callback is created once and flips visibility, so a dismiss
                    // while shown hides the popup.
                    objRememberedValue3 = (Function0) () -> togglePopupOnDismiss(visibleState);
                    startRestartGroup.updateRememberedValue(objRememberedValue3);
                }
                Function0 onDismiss = (Function0) objRememberedValue3;
                startRestartGroup.endReplaceableGroup();
                // dirty >> 3 & 0x380 moves the colour flags (bits 10 to 12) into TooltipPopup's
                // colour slot (bits 7 to 9). 0x1b0c00 sets both bits of its arrowSize,
                // onDismissRequest and content slots.
                TooltipPopup(position, null, backgroundColor, fDp, 0.0f, onDismiss, ComposableFactory.composableLambda(startRestartGroup, -300027340, true, new Function2() {
                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        render((ComposerHandle) obj, ((Number) obj2).intValue());
                        return UnitValue.INSTANCE;
                    }

                    public final void render(ComposerHandle composer2, int changed2) {
                        if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                        } else {
                            if (ComposeTracing.isTraceInProgress()) {
                                ComposeTracing.traceEventStart(-300027340, changed2, -1, "com.example.ui.compose.views.TooltipPopup.<anonymous> (TooltipPopup.kt:67)");
                            }
                            tooltipContent.invoke(composer2, 0);
                            if (ComposeTracing.isTraceInProgress()) {
                                ComposeTracing.traceEventEnd();
                            }
                        }
                    }
                }), startRestartGroup, dirty >> 3 & 0x380 | 0x1b0c00, 18);
            }
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(548187698);
            Object objRememberedValue4 = startRestartGroup.rememberedValue();
            if (objRememberedValue4 == markers.getEmpty()) {
                // A click flips visibility, so one click shows the popup and the next click hides
                // it.
                objRememberedValue4 = (Function0) () -> togglePopupOnClick(visibleState);
                startRestartGroup.updateRememberedValue(objRememberedValue4);
            }
            Function0 onClick = (Function0) objRememberedValue4;
            startRestartGroup.endReplaceableGroup();
            androidx.compose.ui.e eVarNoRippleClickable = noRippleClickable(eVar2, onClick);
            startRestartGroup.startReplaceableGroup(548191385);
            final View view = rootView;
            boolean viewChanged = startRestartGroup.changedInstance(view);
            Object objRememberedValue5 = startRestartGroup.rememberedValue();
            // The positioned callback is rebuilt only when the root view changes. Each call
            // recomputes the position through handlePositioned and stores it in positionState.
            if (viewChanged || objRememberedValue5 == markers.getEmpty()) {
                objRememberedValue5 = (Function1) coordinates -> positionedLambda(view, positionState, (SpatialNode) coordinates);
                startRestartGroup.updateRememberedValue(objRememberedValue5);
            }
            Function1 onPositioned = (Function1) objRememberedValue5;
            startRestartGroup.endReplaceableGroup();
            // requesterView must apply the modifier it receives, because the click and position
            // callbacks are attached only through it. Its own flags pass through in the same 0x70
            // slot.
            requesterView.invoke(androidx.compose.ui.layout.c.a(eVarNoRippleClickable, onPositioned), startRestartGroup, dirty & 0x70);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        }
        RestartScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            androidx.compose.ui.e eVar3 = eVar2;
            long color = backgroundColor;
            endRestartGroup.updateScope((scopeComposer, scopeFlags) -> tooltipPopupAnchoredRestartLambda(eVar3, requesterView, tooltipContent, color, changed, defaults, (ComposerHandle) scopeComposer, (Integer) scopeFlags));
        }
    }

    public static final UnitValue recomposeTooltipPopupAnchored(androidx.compose.ui.e eVar, Function3 requesterView, Function2 tooltipContent, long backgroundColor, int changed, int defaults, ComposerHandle composer, int scopeFlags) {
        // Bit 0 marks the call as a restart, so the defaults already resolved in the captured
        // arguments are kept.
        TooltipPopupAnchored(eVar, requesterView, tooltipContent, backgroundColor, composer, RecomposeFlags.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    public static final UnitValue updateFloatValue(FloatStateHolder floatState, float value) {
        setFloatValue(floatState, value);
        return UnitValue.INSTANCE;
    }

    public static final UnitValue handlePositioned(View view, StateHolder positionState, SpatialNode coordinates) {
        RuntimeChecks.checkParameterNotNull(coordinates, "coordinates");
        RuntimeChecks.checkNotNull(view);
        // Replacing positionState makes a visible TooltipPopup recompose with the new offset,
        // placement and arrow x.
        setPosition(positionState, calculateTooltipPosition(view, coordinates));
        return UnitValue.INSTANCE;
    }

    public static final UnitValue togglePopupOnDismiss(StateHolder visibleState) {
        // The dismiss and click callbacks both flip the flag, not set it, so each one reverses
        // whatever state was last set.
        setVisible(visibleState, !isVisible(visibleState));
        return UnitValue.INSTANCE;
    }

    public static final UnitValue togglePopupOnClick(StateHolder visibleState) {
        setVisible(visibleState, !isVisible(visibleState));
        return UnitValue.INSTANCE;
    }

    /**
     * Called from the popup lambda; because the read happens there, that lambda recomposes when
     * the arrow x changes.
     */
    public static final float readFloatValue(FloatStateHolder floatState) {
        return getFloatValue(floatState);
    }
}
