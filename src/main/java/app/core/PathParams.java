/*
 * Groups the three path objects a drawing routine uses: a path to check against, a measurer, and a
 * path to draw. The no-argument constructor passes mask 7 to the defaulting constructor. That sets
 * bits 1, 2 and 4, so each slot gets a new object from AndroidPath or AndroidPathMeasures.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PathParams {

    public final Path2 checkPath;

    public final PathMeasurer pathMeasure;

    public final Path2 pathToDraw;

    public PathParams(Path2 checkPath, PathMeasurer pathMeasure, Path2 pathToDraw) {
        // Null arguments throw here, so the getters never return null.
        Intrinsics.checkNotNullParameter(checkPath, "checkPath");
        Intrinsics.checkNotNullParameter(pathMeasure, "pathMeasure");
        Intrinsics.checkNotNullParameter(pathToDraw, "pathToDraw");
        this.checkPath = checkPath;
        this.pathMeasure = pathMeasure;
        this.pathToDraw = pathToDraw;
    }

    public final Path2 getCheckPath() {
        return this.checkPath;
    }

    public final PathMeasurer getPathMeasure() {
        return this.pathMeasure;
    }

    public final Path2 getPathToDraw() {
        return this.pathToDraw;
    }

    public PathParams(Path2 path2, PathMeasurer pathMeasurer, Path2 path22, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each bit of i replaces one argument with a new default. For example, mask 5 (1|4)
        // creates both paths fresh but keeps the given pathMeasurer.
        this((i & 1) != 0 ? AndroidPath.newPath() : path2, (i & 2) != 0 ? AndroidPathMeasures.newPathMeasure() : pathMeasurer, (i & 4) != 0 ? AndroidPath.newPath() : path22);
    }

    public PathParams() {
        this(null, null, null, 7, null);
    }
}
