/*
 * Fills in defaults for an image composable's optional parameters, gets the picture loader from a
 * composition local and passes everything to ImageContent.subcompose inside its own composer
 * group. The defaults bit mask says which parameters take their default. The two change masks are
 * rearranged to make room for the loader argument the callee takes.
 */
package app.core;

public abstract class ComposeImageHelper {
	public static final void content(Object model, String description, androidx.compose.ui.Modifier modifier, Function1 liveStateLinks, SlotContent transitionDecayAnimationSpec, SlotContent localUriHandler, SlotContent transitionDecayAnimationSpec2, Function1 carrierMetricsStartTime, Function1 recomposeScopeImpl2, Function1 swipeInfo, PopupAlignment alignment, ScaleMode textStyle, float alpha, ColorFilterSpec colorFilter, int filterQuality, boolean clipToBounds, EqualityDelegate equalityDelegate, UiComposer composer, int changed, int changedHigh, int defaults) {
		// This startGroup pairs with the endGroup at the end, so the code between must not return
		// early or the group stays open.
		composer.startGroup(-1555574782);
		// Each bit of defaults marks a parameter that takes its default value.
		androidx.compose.ui.Modifier resolvedModifier = (defaults & 4) != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
		// Bit n of defaults stands for parameter n, counting from model as 0: 4 (bit 2) is
		// modifier and 0x10000 (bit 16) is equalityDelegate. Example: defaults of 0x1000 replaces
		// only alpha, giving 1.0F.
		Function1 resolvedTransform = (defaults & 8) != 0 ? ImagePainterDefaults.Companion.defaultTransform() : liveStateLinks;
		SlotContent firstSlot = (defaults & 0x10) != 0 ? null : transitionDecayAnimationSpec;
		SlotContent secondSlot = (defaults & 0x20) != 0 ? null : localUriHandler;
		SlotContent thirdSlot = (defaults & 0x40) != 0 ? null : transitionDecayAnimationSpec2;
		Function1 firstCallback = (defaults & 0x80) != 0 ? null : carrierMetricsStartTime;
		Function1 secondCallback = (defaults & 0x100) != 0 ? null : recomposeScopeImpl2;
		Function1 thirdCallback = (defaults & 0x200) != 0 ? null : swipeInfo;
		PopupAlignment resolvedAlignment = (defaults & 0x400) != 0 ? PopupAlignment.Companion.defaultAlignment() : alignment;
		ScaleMode resolvedScale = (defaults & 0x800) != 0 ? ScaleMode.Companion.defaultScale() : textStyle;
		float resolvedAlpha = (defaults & 0x1000) != 0 ? 1.0F : alpha;
		ColorFilterSpec resolvedColorFilter = (defaults & 0x2000) != 0 ? null : colorFilter;
		int resolvedFilterQuality = (defaults & 0x4000) != 0 ? DrawingDefaults.Companion.defaultFilterQuality() : filterQuality;
		boolean resolvedClipToBounds = (0x8000 & defaults) != 0 ? true : clipToBounds;
		EqualityDelegate resolvedEquality = (defaults & 0x10000) != 0 ? EqualityDelegates.defaultDelegate() : equalityDelegate;
		// The loader is taken from the composition, not from a parameter of this method.
		PictureLoader loader = ImageLoaderLocal.resolve(LoaderCompositionLocal.get(), composer, 6);
		// Shifting by 3 moves each 3-bit parameter field up one slot, because the callee takes the
		// loader right after description. A field at bits 28–30 would spill to bits 31–33, so it
		// is read through changed >> 27 into bits 1–3 of the second mask instead.
		int shifted = changed << 3;
		int shiftedHigh = changedHigh << 3;
		ImageContent.subcompose(model, description, loader, resolvedModifier, resolvedTransform, firstSlot, secondSlot, thirdSlot, firstCallback, secondCallback, thirdCallback, resolvedAlignment, resolvedScale, resolvedAlpha, resolvedColorFilter, resolvedFilterQuality, resolvedClipToBounds, resolvedEquality, composer,
				changed & 0x70 | 0x208 | shifted & 0x1c00 | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000 | shifted & 0x1c00000
				| shifted & 0xe000000 | shifted & 0x70000000,
				changed >> 27 & 0xe | shiftedHigh & 0x70 | shiftedHigh & 0x380 | shiftedHigh & 0x1c00 | 0xe000 & shiftedHigh | shiftedHigh & 0x70000 | shiftedHigh & 0x380000
				| shiftedHigh & 0x1c00000, 0);
		composer.endGroup();
	}
}
