/*
 * Draws one card for a reviewed media item: a preview with a photo or video icon, a gradient
 * overlay, the updated date, and either an approval status or a correction warning with a button.
 * ReviewedMediaContent follows the Compose runtime protocol by hand. It folds the caller's changed
 * mask into dirty, skips when nothing changed, and remembers per-item state and click lambdas. It
 * then emits a Box holding a Row, and that Row holds a Column plus, for modifiable items, a button
 * Box. renderReviewedMedia is the restart entry that recomposes the card alone, and the small
 * getters unwrap remembered state values.
 */
package app.core;

import com.miririx.contributor.models.HomeMediaItem;
import com.miririx.ui.enums.MediaTypeEnum;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class HomeReviewedMediaComponent {
   /**
    * Renders the card for mediaItem into parentComposer. itemClick and makeChanges each receive
    * mediaItem through the remembered lambdas built below, and index matters only when it is 0.
    */
   @SuppressWarnings("java:S107")
   public static final void ReviewedMediaContent(
           HomeMediaItem mediaItem,
           int index,
           Function1 itemClick,
           Function1 makeChanges,
           Composer parentComposer,
           int changed) {
      int dirty;
      // All three reference arguments must be non-null; each check throws before
      // startRestartGroup, so a null never leaves a group open.
      Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
      Intrinsics.checkNotNullParameter(itemClick, "itemClick");
      Intrinsics.checkNotNullParameter(makeChanges, "makeChanges");
      // Opens the restart group that endRestartGroup closes at the end. Every start call in
      // between is matched by an end call in the same nesting order, which the composer needs to
      // line up its slots across recompositions.
      Composer composer = parentComposer.startRestartGroup(-2013168771);
      // Each argument owns a slot in changed, three bits apart above bit 0: masks 6, 48, 384 and
      // 3072 for mediaItem, index, itemClick and makeChanges. An empty slot is filled by asking
      // the composer: the higher value if the argument differs from last time, the lower if it
      // matches, e.g. 4 or 2 for mediaItem.
      if ((changed & 6) == 0) {
         dirty = changed | (composer.changed(mediaItem) ? 4 : 2);
      } else {
         dirty = changed;
      }
      if ((48 & changed) == 0) {
         dirty |= composer.changed(index) ? 32 : 16;
      }
      if ((384 & changed) == 0) {
         dirty |= composer.changed(itemClick) ? 256 : 128;
      }
      if ((3072 & changed) == 0) {
         dirty |= composer.changed(makeChanges) ? 2048 : 1024;
      }
      // Worked case: changed is 0 and all four arguments match, so dirty = 2 | 16 | 128 | 1024 =
      // 1170 and dirty & 1171 is 1170, and the body skips if the composer allows it. A changed
      // argument, or a set bit 0 in changed, makes the masked value differ and runs the body.
      if ((dirty & 1171) != 1170 || !composer.getSkipping()) {
         // traceEventEnd sits at the end of this same branch, so a skipped pass emits neither
         // trace event.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2013168771, dirty, -1, "com.miririx.contributor.ui.home.components.HomeReviewedMediaComponent (HomeReviewedMediaComponent.kt:49)");
         }
         // Each of the four remembered values has its own replaceable group, so each keeps a fixed
         // slot and rememberedValue reads back what the matching updateRememberedValue stored.
         composer.startReplaceableGroup(397635688);
         // The remembered states below are built on first composition and rebuilt whenever a
         // different mediaItem is passed, so the card always shows the current item's icon, URL,
         // modifiable flag and date.
         boolean iconInvalid = composer.changed(mediaItem);
         Object rememberedIcon = composer.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         if (iconInvalid || rememberedIcon == companion.getEmpty()) {
            MutableIntState frame;
            // Only the IMAGE media type gets the photo drawable; every other type, not just video,
            // gets the video drawable.
            if (mediaItem.getMediaType() == MediaTypeEnum.IMAGE) {
               frame = SnapshotIntStateKt.mutableIntStateOf(DrawableIds.ic_photo_svg);
            } else {
               frame = SnapshotIntStateKt.mutableIntStateOf(DrawableIds.ic_video_svg);
            }
            rememberedIcon = frame;
            composer.updateRememberedValue(rememberedIcon);
         }
         MutableIntState iconState = (MutableIntState) rememberedIcon;
         composer.endReplaceableGroup();
         composer.startReplaceableGroup(397642520);
         boolean urlInvalid = composer.changed(mediaItem);
         Object rememberedUrl = composer.rememberedValue();
         if (urlInvalid || rememberedUrl == companion.getEmpty()) {
            // Holds the preview URL as of the last rebuild; getTextState reads it back as a String
            // for the preview.
            rememberedUrl = SnapshotStateKt.mutableStateOf$default(mediaItem.getPreviewUrl(), null, 2, null);
            composer.updateRememberedValue(rememberedUrl);
         }
         MutableState urlState = (MutableState) rememberedUrl;
         composer.endReplaceableGroup();
         composer.startReplaceableGroup(397644823);
         boolean canModifyInvalid = composer.changed(mediaItem);
         Object rememberedCanModify = composer.rememberedValue();
         if (canModifyInvalid || rememberedCanModify == companion.getEmpty()) {
            // This flag drives both isWarning checks further down, choosing the warning row over
            // the status text and adding the button Box.
            rememberedCanModify = SnapshotStateKt.mutableStateOf$default(mediaItem.getCanModify(), null, 2, null);
            composer.updateRememberedValue(rememberedCanModify);
         }
         MutableState canModifyState = (MutableState) rememberedCanModify;
         composer.endReplaceableGroup();
         composer.startReplaceableGroup(397647074);
         boolean dateInvalid = composer.changed(mediaItem);
         Object rememberedDate = composer.rememberedValue();
         if (dateInvalid || rememberedDate == companion.getEmpty()) {
            rememberedDate = SnapshotStateKt.mutableStateOf$default(mediaItem.getUpdatedDateString(), null, 2, null);
            composer.updateRememberedValue(rememberedDate);
         }
         MutableState dateState = (MutableState) rememberedDate;
         composer.endReplaceableGroup();
         // The two branches use different group keys, so switching an item between approved and
         // not approved replaces the group instead of reusing the other branch's slots.
         String statusText;
         if (mediaItem.isApproved()) {
            composer.startReplaceableGroup(-557734836);
            statusText = StringResourceHelper.stringResource(StringResources2.common_approved, composer, 0);
            composer.endReplaceableGroup();
         } else {
            composer.startReplaceableGroup(-557682136);
            statusText = StringResourceHelper.stringResource(
               StringResources2.common_not_approved,
               composer,
               0
            );
            composer.endReplaceableGroup();
         }
         String correctionText;
         // Uses the same IMAGE-or-anything-else split as the icon, so a non-image item always gets
         // the video correction text.
         if (mediaItem.getMediaType() == MediaTypeEnum.IMAGE) {
            composer.startReplaceableGroup(-557546170);
            correctionText = StringResourceHelper.stringResource(
               StringResources2.image_need_correction,
               composer,
               0
            );
            composer.endReplaceableGroup();
         } else {
            composer.startReplaceableGroup(-557487642);
            correctionText = StringResourceHelper.stringResource(
               StringResources2.video_need_correction,
               composer,
               0
            );
            composer.endReplaceableGroup();
         }
         List colors = CollectionsKt.listOf(
            new ColorStop[]{ColorStop.colorOf(ColorStop.Companion.first()), ColorStop.colorOf(ColorStop.Companion.second())}
         );
         // 125 dp is turned into pixels with the current LocalDensity, e.g. 250 px at density 2.0.
         // That pixel value goes to the linear brush together with the two colors above.
         float linearBrushGradientStart = ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).toPx(
            Dp.dp(125)
         );
         androidx.compose.ui.e.a modifier = androidx.compose.ui.e.a_4;
         androidx.compose.ui.e contentModifier = androidx.compose.foundation.layout.f.i(modifier, Dp.dp(245));
         // padding is reused as an 8 dp argument for the card, the overlay, the warning icon, the
         // button Box and the button.
         float padding = 8;
         float bottomPadding = Dp.dp(padding);
         // index decides the first numeric argument: 16 dp for the card at index 0 and 0 for every
         // other card, while the padding-derived arguments are 8 dp for all cards.
         androidx.compose.ui.e cardModifier = androidx.compose.foundation.layout.b.a(
            androidx.compose.foundation.layout.e.l(
               contentModifier,
               Dp.dp(index == 0 ? (float) 16 : 0),
               0.0F,
               Dp.dp(padding),
               bottomPadding,
               2,
               null
            ),
            1.3157F,
            true
         );
         composer.startReplaceableGroup(397670765);
         // Rebuilt when the itemClick slot of dirty (mask 0x380) holds 256, meaning a new
         // itemClick, or when mediaItem changed. The non-short-circuit | runs composer.changed on
         // every pass, keeping this group's slot count constant.
         boolean invalid = (dirty & 0x380) == 256 | composer.changed(mediaItem);
         Object rememberedClick = composer.rememberedValue();
         if (invalid || rememberedClick == companion.getEmpty()) {
            // Captures itemClick and mediaItem and forwards to onItemClick, so the callback always
            // gets the item this lambda was built for.
            rememberedClick = (Function0) () -> onItemClick(itemClick, mediaItem);
            composer.updateRememberedValue(rememberedClick);
         }
         Function0 onClick = (Function0) rememberedClick;
         composer.endReplaceableGroup();
         androidx.compose.ui.e clickableModifier = androidx.compose.foundation.b.d(cardModifier, false, null, null, onClick, 7, null);
         PopupAlignment.Companion alignment = PopupAlignment.Companion;
         // The Box node aligns children to the top start. The emit steps that follow repeat for
         // every layout node below: check the applier, start the node, set the policy, locals, key
         // hash and modifier.
         MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(alignment.topStart(), false);
         int boxKeyHash = ComposeHelper.currentCompositeKeyHash(composer, 0);
         CompositionLocalScope boxLocals = composer.currentCompositionLocalScope();
         androidx.compose.ui.e boxModifier = androidx.compose.ui.c.e(composer, clickableModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 boxFactory = node.getConstructor();
         if (composer.getApplier() == null) {
            ComposeHelper.invalidApplier();
         }
         composer.startNode();
         // First composition creates a fresh node from the factory; recomposition calls useNode to
         // keep the node already in place.
         if (composer.getInserting()) {
            composer.createNode(boxFactory);
         } else {
            composer.useNode();
         }
         Composer boxUpdater = Updater.of(composer);
         Updater.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
         Updater.set(boxUpdater, boxLocals, node.getSetDensity());
         Function2 boxKeyHashSetter = node.getSetCompositeKeyHash();
         // The key hash is written only when the node was just inserted or the stored hash
         // differs, so an unchanged hash costs nothing on recomposition.
         if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            boxUpdater.updateRememberedValue(boxKeyHash);
            boxUpdater.apply(boxKeyHash, boxKeyHashSetter);
         }
         Updater.set(boxUpdater, boxModifier, node.getSetModifier());
         androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
         // Preview URL and icon id come from the remembered states, so the preview reflects the
         // values stored for the current mediaItem.
         String previewUrl = getTextState(urlState);
         int iconRes = resourceIdOf(iconState);
         ContentText.show(
            previewUrl,
            androidx.compose.foundation.layout.f.d(
               androidx.compose.foundation.layout.f.h(modifier, 0.0F, 1, null),
               0.0F,
               1,
               null
            ),
            0,
            iconRes,
            composer,
            48,
            4
         );
         // The overlay modifier carries the linear brush built from colors and
         // linearBrushGradientStart, plus the 8 dp argument; the Row below is emitted with it.
         androidx.compose.ui.e overlayModifier = androidx.compose.foundation.layout.e.h(
            androidx.compose.foundation.a.b(
               androidx.compose.foundation.layout.f.d(
                  androidx.compose.foundation.layout.f.h(modifier, 0.0F, 1, null),
                  0.0F,
                  1,
                  null
               ),
               ((BrushFactory.Companion) null).linear(BrushFactory.INSTANCE, colors, 0.0F, linearBrushGradientStart, 0, 10, null),
               null,
               0.0F,
               6,
               null
            ),
            Dp.dp(padding)
         );
         Arrangement arrangement = Arrangement.INSTANCE;
         // This Row nests inside the Box, and the Column and the optional button Box become its
         // children.
         MeasurePolicy rowPolicy = RowLayouts.rowPolicy(arrangement.getStart(), alignment.centerStart(), composer, 6);
         int rowKeyHash = ComposeHelper.currentCompositeKeyHash(composer, 0);
         CompositionLocalScope rowLocals = composer.currentCompositionLocalScope();
         androidx.compose.ui.e rowModifier = androidx.compose.ui.c.e(composer, overlayModifier);
         Function0 rowFactory = node.getConstructor();
         if (composer.getApplier() == null) {
            ComposeHelper.invalidApplier();
         }
         composer.startNode();
         if (composer.getInserting()) {
            composer.createNode(rowFactory);
         } else {
            composer.useNode();
         }
         Composer rowUpdater = Updater.of(composer);
         Updater.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
         Updater.set(rowUpdater, rowLocals, node.getSetDensity());
         Function2 rowKeyHashSetter = node.getSetCompositeKeyHash();
         if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowKeyHashSetter);
         }
         Updater.set(rowUpdater, rowModifier, node.getSetModifier());
         RowScope rowScope = RowScope.INSTANCE;
         // This Column holds the status or warning line, the date and the media icon, in that
         // order.
         MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(arrangement.getTop(), alignment.centerEnd(), composer, 0);
         int columnKeyHash = ComposeHelper.currentCompositeKeyHash(composer, 0);
         CompositionLocalScope columnLocals = composer.currentCompositionLocalScope();
         androidx.compose.ui.e columnModifier = androidx.compose.ui.c.e(composer, modifier);
         Function0 columnFactory = node.getConstructor();
         if (composer.getApplier() == null) {
            ComposeHelper.invalidApplier();
         }
         composer.startNode();
         if (composer.getInserting()) {
            composer.createNode(columnFactory);
         } else {
            composer.useNode();
         }
         Composer columnUpdater = Updater.of(composer);
         Updater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
         Updater.set(columnUpdater, columnLocals, node.getSetDensity());
         Function2 columnKeyHashSetter = node.getSetCompositeKeyHash();
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnKeyHashSetter);
         }
         Updater.set(columnUpdater, columnModifier, node.getSetModifier());
         ColumnScope columnScope = ColumnScope.INSTANCE;
         // A true modifiable flag shows the warning row with correctionText, and false shows the
         // approval status instead. isWarning unboxes the flag, so it must hold a non-null
         // Boolean.
         if (isWarning(canModifyState)) {
            composer.startReplaceableGroup(-1845868250);
            // The warning row is its own node, arranged toward the end, with the triangle icon
            // before correctionText; the endNode after the Text closes it.
            MeasurePolicy warningPolicy = RowLayouts.rowPolicy(arrangement.getEnd(), alignment.centerStart(), composer, 0);
            int warningKeyHash = ComposeHelper.currentCompositeKeyHash(composer, 0);
            CompositionLocalScope warningLocals = composer.currentCompositionLocalScope();
            androidx.compose.ui.e warningModifier = androidx.compose.ui.c.e(composer, modifier);
            Function0 warningFactory = node.getConstructor();
            if (composer.getApplier() == null) {
               ComposeHelper.invalidApplier();
            }
            composer.startNode();
            if (composer.getInserting()) {
               composer.createNode(warningFactory);
            } else {
               composer.useNode();
            }
            Composer warningUpdater = Updater.of(composer);
            Updater.set(warningUpdater, warningPolicy, node.getSetMeasurePolicy());
            Updater.set(warningUpdater, warningLocals, node.getSetDensity());
            Function2 warningKeyHashSetter = node.getSetCompositeKeyHash();
            if (warningUpdater.getInserting() || !Intrinsics.areEqual(warningUpdater.rememberedValue(), warningKeyHash)) {
               warningUpdater.updateRememberedValue(warningKeyHash);
               warningUpdater.apply(warningKeyHash, warningKeyHashSetter);
            }
            Updater.set(warningUpdater, warningModifier, node.getSetModifier());
            IconKt.Icon(
               PainterKt.painterResource(IconIds.ic_warning_triangle, composer, 0),
               "",
               androidx.compose.foundation.layout.e.l(modifier, 0.0F, 0.0F, Dp.dp(padding), 0.0F, 11, null),
               null,
               null,
               0.0F,
               null,
               composer,
               432,
               120
            );
            TextKt.Text(
               correctionText,
               null,
               ThemeColors.INSTANCE.getOnSurface(),
               0L,
               null,
               null,
               null,
               0L,
               null,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               null,
               composer,
               0,
               0,
               131066
            );
            composer.endNode();
            composer.endReplaceableGroup();
         } else {
            composer.startReplaceableGroup(-1845621831);
            // The status branch emits no node of its own, so only its replaceable group is closed
            // afterwards.
            TextKt.Text(
               statusText,
               null,
               ThemeColors.INSTANCE.getOnSurface(),
               0L,
               null,
               null,
               null,
               0L,
               null,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               null,
               composer,
               0,
               0,
               131066
            );
            composer.endReplaceableGroup();
         }
         // The date line follows the status or warning line inside the same Column.
         String updatedDate = getDateState(dateState);
         ThemeColors themeColors = ThemeColors.INSTANCE;
         TextKt.Text(
            updatedDate,
            modifier,
            themeColors.getOnSurface(),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            48,
            0,
            131064
         );
         // Draws the media-type drawable from iconState a second time, tinted with the onSurface
         // color and given a 38 dp argument.
         IconKt.Icon(
            PainterKt.painterResource(resourceIdOf(iconState), composer, 0),
            "",
            androidx.compose.foundation.layout.f.o(modifier, Dp.dp(38)),
            null,
            null,
            0.0F,
            ((TintFilter.Companion) null).tint(TintFilter.Companion, themeColors.getOnSurface(), 0, 2, null),
            composer,
            432,
            56
         );
         // Closes the Column, so the button Box that follows is a sibling of the Column inside the
         // Row, not a child of it.
         composer.endNode();
         // The conditional button sits in its own replaceable group, so the Row's slot layout
         // stays the same whether or not the button is emitted.
         composer.startReplaceableGroup(-1581417067);
         if (isWarning(canModifyState)) {
            // The button Box is aligned to the top end and exists only for modifiable items.
            PopupAlignment buttonAlignment = alignment.topEnd();
            androidx.compose.ui.e buttonBoxModifier = androidx.compose.foundation.layout.e.l(
               androidx.compose.foundation.layout.f.d(modifier, 0.0F, 1, null),
               0.0F,
               0.0F,
               Dp.dp(padding),
               0.0F,
               11,
               null
            );
            MeasurePolicy buttonBoxPolicy = BoxLayouts.boxMeasurePolicy(buttonAlignment, false);
            int buttonBoxKeyHash = ComposeHelper.currentCompositeKeyHash(composer, 0);
            CompositionLocalScope buttonBoxLocals = composer.currentCompositionLocalScope();
            androidx.compose.ui.e buttonBoxMaterialized = androidx.compose.ui.c.e(composer, buttonBoxModifier);
            Function0 buttonBoxFactory = node.getConstructor();
            if (composer.getApplier() == null) {
               ComposeHelper.invalidApplier();
            }
            composer.startNode();
            if (composer.getInserting()) {
               composer.createNode(buttonBoxFactory);
            } else {
               composer.useNode();
            }
            Composer buttonBoxUpdater = Updater.of(composer);
            Updater.set(buttonBoxUpdater, buttonBoxPolicy, node.getSetMeasurePolicy());
            Updater.set(buttonBoxUpdater, buttonBoxLocals, node.getSetDensity());
            Function2 buttonBoxKeyHashSetter = node.getSetCompositeKeyHash();
            if (buttonBoxUpdater.getInserting() || !Intrinsics.areEqual(buttonBoxUpdater.rememberedValue(), buttonBoxKeyHash)) {
               buttonBoxUpdater.updateRememberedValue(buttonBoxKeyHash);
               buttonBoxUpdater.apply(buttonBoxKeyHash, buttonBoxKeyHashSetter);
            }
            Updater.set(buttonBoxUpdater, buttonBoxMaterialized, node.getSetModifier());
            ContentColor buttonColors = ButtonColorsProvider.provide(ThemeTokens.INSTANCE.getColors(composer, ThemeTokens.STABLE), composer, 0);
            PaddingValues buttonPadding = androidx.compose.foundation.layout.e.a(Dp.dp(padding));
            composer.startReplaceableGroup(1187411028);
            // Mirrors the click-lambda rule: rebuilt when the makeChanges slot (mask 0x1c00) holds
            // 2048 or mediaItem changed, with | still calling composer.changed on every pass.
            boolean makeChangesChanged = (dirty & 0x1c00) == 2048;
            boolean invalidMakeChanges = composer.changed(mediaItem) | makeChangesChanged;
            Object rememberedMakeChanges = composer.rememberedValue();
            if (invalidMakeChanges || rememberedMakeChanges == companion.getEmpty()) {
               rememberedMakeChanges = (Function0) () -> onMakeChanges(makeChanges, mediaItem);
               composer.updateRememberedValue(rememberedMakeChanges);
            }
            Function0 onMakeChangesClick = (Function0) rememberedMakeChanges;
            composer.endReplaceableGroup();
            // The button calls makeChanges with mediaItem through the remembered lambda, using the
            // theme button colors and the 8 dp padding values.
            InternalButtonKt.Button(
               onMakeChangesClick,
               null,
               false,
               null,
               null,
               null,
               null,
               buttonColors,
               buttonPadding,
               ButtonDefaults.Companion.buttonColors(),
               composer,
               905969664,
               126
            );
            // Closes the button Box before the surrounding group ends.
            composer.endNode();
         }
         composer.endReplaceableGroup();
         // These two endNode calls close the Row and then the outer Box, matching the startNode
         // order above.
         composer.endNode();
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Nothing changed and skipping is allowed, so the composer keeps the previous output of
         // this whole group.
         composer.skipToGroupEnd();
      }
      // When endRestartGroup returns a scope, the registered lambda lets the runtime rerun only
      // this card with the same captured arguments and original changed mask.
      ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope((given0, given1) -> renderReviewedMedia(mediaItem, index, itemClick, makeChanges, changed, (Composer) given0, (Integer) given1));
      }
   }

   public static final int resourceIdOf(MutableIntState iconState) {
      return iconState.getIntValue();
   }

   /**
    * Forwards to itemClick with the item and returns Unit, the result a Function0 lambda body must
    * produce.
    */
   public static final Unit onItemClick(Function1 itemClick, HomeMediaItem mediaItem) {
      itemClick.invoke(mediaItem);
      return Unit.INSTANCE;
   }

   /**
    * Same forwarding for makeChanges, used by the button's remembered lambda.
    */
   public static final Unit onMakeChanges(Function1 makeChanges, HomeMediaItem mediaItem) {
      makeChanges.invoke(mediaItem);
      return Unit.INSTANCE;
   }

   /**
    * Re-invokes ReviewedMediaContent with the captured arguments, passing changed with bit 0 set
    * through RecomposeUtils.updateChangedFlags.
    */
   public static final Unit renderReviewedMedia(
      HomeMediaItem mediaItem,
      int index,
      Function1 itemClick,
      Function1 makeChanges,
      int changed,
      Composer composer,
      int force
   ) {
      ReviewedMediaContent(
         mediaItem,
         index,
         itemClick,
         makeChanges,
         composer,
         RecomposeUtils.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Casts the remembered value to String; any other type throws ClassCastException.
    */
   public static final String getTextState(MutableState textState) {
      return (String) textState.getValue();
   }

   /**
    * Unboxes the remembered Boolean, so a null value throws NullPointerException.
    */
   public static final boolean isWarning(MutableState warningState) {
      return (Boolean) warningState.getValue();
   }

   public static final String getDateState(MutableState dateState) {
      return (String) dateState.getValue();
   }
}
