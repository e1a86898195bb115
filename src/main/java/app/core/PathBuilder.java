/*
 * Collects path drawing commands in order. Each method appends one PathData command and returns
 * the builder, so calls can be chained.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class PathBuilder {
    public final ArrayList commands;

    public PathBuilder() {
        // A capacity of 32 only reserves room; the list grows past it.
        commands = new ArrayList(32);
    }

    public final List getCommands() {
        // Returns the live list, not a copy, so later builder calls also change lists that were
        // already handed out.
        return commands;
    }

    public final PathBuilder verticalLineTo(float y) {
        commands.add(new PathData.VerticalTo(y));
        return this;
    }

    public final PathBuilder lineTo(float x, float y) {
        commands.add(new PathData.LineTo(x, y));
        return this;
    }

    public final PathBuilder moveTo(float x, float y) {
        commands.add(new PathData.MoveTo(x, y));
        return this;
    }

    public final PathBuilder relativeMoveTo(float dx, float dy) {
        commands.add(new PathData.RelativeMoveTo(dx, dy));
        return this;
    }

    public final PathBuilder close() {
        // Each close appends the same shared PathData.Close.INSTANCE object.
        commands.add(PathData.Close.INSTANCE);
        return this;
    }

    public final PathBuilder horizontalLineTo(float x) {
        commands.add(new PathData.HorizontalTo(x));
        return this;
    }
}
