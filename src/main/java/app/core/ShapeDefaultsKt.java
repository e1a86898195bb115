/*
 * Maps ShapeKey values to concrete shapes drawn from a Shapes set, deriving variants by zeroing
 * some corners of a CornerBasedShape. toShape reads the Shapes for the current composer and passes
 * it with the key to resolveShape. resolveShape selects a base shape and, for some keys, runs it
 * through zeroBottomCorners or zeroStartCorners.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class ShapeDefaultsKt {

	/**
	 * Static composition local whose default comes from DefaultShapesInitializer.instance, a
	 * function returning a new Shapes.
	 */
	public static final CompositionLocalKey defaultShapes = CompositionLocals.staticLocalOf(DefaultShapesInitializer.instance);

	public static final CornerBasedShape zeroStartCorners(CornerBasedShape $this$zeroStartCorners) {
		Intrinsics.checkNotNullParameter($this$zeroStartCorners, "<this>");
		// Copies the shape through CornerBasedShape.c, replacing the first and fourth corner
		// arguments with a size built from 0.0 and passing null for the other two.
		CornerBasedShape result = CornerBasedShape.c($this$zeroStartCorners, CornerSizes.of(Dp.i((float)0.0)), null, null, CornerSizes.of(Dp.i((float)0.0)), 6, null);
		return result;
	}

	public static final TooltipShape resolveShape(Shapes $this$resolveShape, ShapeKey shape) {
		Intrinsics.checkNotNullParameter($this$resolveShape, "<this>");
		Intrinsics.checkNotNullParameter(shape, "shape");
		// Each Top variant passes the matching base shape through zeroBottomCorners, and
		// CornerLargeEnd passes it through zeroStartCorners; a constant not listed here throws
		// NoWhenBranchMatchedException.
		switch (shape) {
		case CornerNone:
			return RectangleShapes.getRectangleShape();
		case CornerExtraSmall:
			return $this$resolveShape.b();
		case CornerExtraSmallTop:
			return ShapeDefaultsKt.zeroBottomCorners($this$resolveShape.b());
		case CornerSmall:
			return $this$resolveShape.e();
		case CornerMedium:
			return $this$resolveShape.d();
		case CornerLarge:
			return $this$resolveShape.c();
		case CornerLargeEnd:
			return ShapeDefaultsKt.zeroStartCorners($this$resolveShape.c());
		case CornerLargeTop:
			return ShapeDefaultsKt.zeroBottomCorners($this$resolveShape.c());
		case CornerExtraLarge:
			return $this$resolveShape.a();
		case CornerExtraLargeTop:
			return ShapeDefaultsKt.zeroBottomCorners($this$resolveShape.a());
		case CornerFull:
			return RoundedCornerShapes.getCircleShape();
		default:
			throw new NoWhenBranchMatchedException();
		}
	}

	public static final CompositionLocalKey getDefaultShapes() {
		return defaultShapes;
	}

	public static final TooltipShape toShape(
		ShapeKey shapeKey,
		Composer composer,
		int n
	) {
		Intrinsics.checkNotNullParameter(shapeKey, "<this>");
		if (ComposerKt.P()) {
			ComposerKt.Y(-612531606, n, -1, "androidx.compose.material3.toShape (Shapes.kt:188)");
		}
		TooltipShape resolveShape = ShapeDefaultsKt.resolveShape(MaterialTheme.a.b(composer, 6), shapeKey);
		if (ComposerKt.P()) {
			ComposerKt.X();
		}
		return resolveShape;
	}

	public static final CornerBasedShape zeroBottomCorners(CornerBasedShape $this$zeroBottomCorners) {
		Intrinsics.checkNotNullParameter($this$zeroBottomCorners, "<this>");
		// Follows the same pattern as zeroStartCorners but zeroes the third and fourth corner
		// arguments.
		CornerBasedShape result = CornerBasedShape.c($this$zeroBottomCorners, null, null, CornerSizes.of(Dp.i((float)0.0)), CornerSizes.of(Dp.i((float)0.0)), 3, null);
		return result;
	}
}
