/*
 * Converts one SVG path command letter and its numbers into Compose PathNode entries appended to a
 * list. Lowercase letters produce relative nodes and uppercase letters produce absolute ones.
 * appendCommand reads the first count values of p in fixed-size groups: one value for horizontal
 * and vertical lines, two for lines, moves and smooth quads, four for smooth cubics and quads, six
 * for cubics and seven for arcs. Moves go through the two helpers. z or Z adds a single close node
 * and ignores the numbers.
 */
package app.core;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;
import java.util.List;

public abstract class SvgPathParser {
    /**
     * p must hold at least count values. No loop reads past index count - 1, so unused capacity
     * beyond count is ignored.
     */
    public static final void appendCommand(char command, ArrayList $this$appendCommand, float[] p, int count) {
        if (command == 'z' || command == 'Z') {
            $this$appendCommand.add(PathNode.Close.INSTANCE);
        } else if (command == 'm') {
            appendRelativeMoveTo($this$appendCommand, p, count);
        } else if (command == 'M') {
            appendAbsoluteMoveTo($this$appendCommand, p, count);
        } else {
            int i = 0;
            if (command == 'l') {
                // The bound count - 2 drops an incomplete trailing group. With count 5, i takes 0
                // and 2, reading p[0] to p[3] and ignoring p[4]. A count below 2 adds no node.
                int last = count - 2;
                for (; i <= last; i += 2) {
                    $this$appendCommand.add(new PathNode.RelativeLineTo(p[i], p[i + 1]));
                }
            } else if (command == 'L') {
                int last = count - 2;
                for (; i <= last; i += 2) {
                    $this$appendCommand.add(new PathNode.LineTo(p[i], p[i + 1]));
                }
            } else if (command == 'h') {
                // One value per node. A count of 0 gives last = -1, so no node is added.
                int last = count - 1;
                for (; i <= last; i++) {
                    $this$appendCommand.add(new PathNode.RelativeHorizontalTo(p[i]));
                }
            } else if (command == 'H') {
                int last = count - 1;
                for (; i <= last; i++) {
                    $this$appendCommand.add(new PathNode.HorizontalTo(p[i]));
                }
            } else if (command == 'v') {
                int last = count - 1;
                for (; i <= last; i++) {
                    $this$appendCommand.add(new PathNode.RelativeVerticalTo(p[i]));
                }
            } else if (command == 'V') {
                int last = count - 1;
                for (; i <= last; i++) {
                    $this$appendCommand.add(new PathNode.VerticalTo(p[i]));
                }
            } else if (command == 'c') {
                // Groups of six hold two control points and an end point. With count 12, i takes 0
                // and 6 and adds two curves. With count 8, one curve is added and two values go
                // unused.
                int last = count - 6;
                for (; i <= last; i += 6) {
                    $this$appendCommand.add(new PathNode.RelativeCurveTo(p[i], p[i + 1], p[i + 2], p[i + 3], p[i + 4], p[i + 5]));
                }
            } else if (command == 'C') {
                int last = count - 6;
                for (; i <= last; i += 6) {
                    $this$appendCommand.add(new PathNode.CurveTo(p[i], p[i + 1], p[i + 2], p[i + 3], p[i + 4], p[i + 5]));
                }
            } else if (command == 's') {
                // Groups of four. A count of 4 adds one node, and a count of 7 also adds one node,
                // leaving three values unused.
                int last = count - 4;
                for (; i <= last; i += 4) {
                    $this$appendCommand.add(new PathNode.RelativeReflectiveCurveTo(p[i], p[i + 1], p[i + 2], p[i + 3]));
                }
            } else if (command == 'S') {
                int last = count - 4;
                for (; i <= last; i += 4) {
                    $this$appendCommand.add(new PathNode.ReflectiveCurveTo(p[i], p[i + 1], p[i + 2], p[i + 3]));
                }
            } else if (command == 'q') {
                int last = count - 4;
                for (; i <= last; i += 4) {
                    $this$appendCommand.add(new PathNode.RelativeQuadTo(p[i], p[i + 1], p[i + 2], p[i + 3]));
                }
            } else if (command == 'Q') {
                int last = count - 4;
                for (; i <= last; i += 4) {
                    $this$appendCommand.add(new PathNode.QuadTo(p[i], p[i + 1], p[i + 2], p[i + 3]));
                }
            } else if (command == 't') {
                int last = count - 2;
                for (; i <= last; i += 2) {
                    $this$appendCommand.add(new PathNode.RelativeReflectiveQuadTo(p[i], p[i + 1]));
                }
            } else if (command == 'T') {
                int last = count - 2;
                for (; i <= last; i += 2) {
                    $this$appendCommand.add(new PathNode.ReflectiveQuadTo(p[i], p[i + 1]));
                }
            } else if (command == 'a') {
                // Each seven-value group holds two radii, a rotation, two flags and an end point.
                // A flag becomes true whenever Float.compare finds it different from 0f, so 1.0
                // and 2.0 both give true.
                int last = count - 7;
                for (int j = 0; j <= last; j += 7) {
                    PathNode.RelativeArcTo arc = new PathNode.RelativeArcTo(p[j], p[j + 1], p[j + 2], Float.compare(p[j + 3], 0f) != 0, Float.compare(p[j + 4], 0f) != 0, p[j + 5], p[j + 6]);
                    $this$appendCommand.add(arc);
                }
            } else {
                // Any other character, including a digit or a space, throws
                // IllegalArgumentException and names the character.
                if (command != 'A') {
                    throw new IllegalArgumentException("Unknown command for: " + command);
                }
                int last = count - 7;
                for (int j = 0; j <= last; j += 7) {
                    PathNode.ArcTo arc = new PathNode.ArcTo(p[j], p[j + 1], p[j + 2], Float.compare(p[j + 3], 0f) != 0, Float.compare(p[j + 4], 0f) != 0, p[j + 5], p[j + 6]);
                    $this$appendCommand.add(arc);
                }
            }
        }
    }

    // The first pair is the move; any further pairs are implicit line commands
    public static final void appendAbsoluteMoveTo(List $this$appendAbsoluteMoveTo, float[] p, int count) {
        // i starts at 2 because p[0] and p[1] are consumed by the move node.
        int i = 2;
        int last = count - 2;
        // A count below 2 adds nothing, not even the move. With count 6, the result is one MoveTo
        // followed by two LineTo nodes.
        if (last >= 0) {
            $this$appendAbsoluteMoveTo.add(new PathNode.MoveTo(p[0], p[1]));
            for (; i <= last; i += 2) {
                $this$appendAbsoluteMoveTo.add(new PathNode.LineTo(p[i], p[i + 1]));
            }
        }
    }

    // The first pair is the move; any further pairs are implicit line commands
    public static final void appendRelativeMoveTo(List $this$appendRelativeMoveTo, float[] p, int count) {
        // This has the same layout as the absolute helper but emits relative nodes, so both the
        // move and the following line pairs are offsets.
        int i = 2;
        int last = count - 2;
        if (last >= 0) {
            $this$appendRelativeMoveTo.add(new PathNode.RelativeMoveTo(p[0], p[1]));
            for (; i <= last; i += 2) {
                $this$appendRelativeMoveTo.add(new PathNode.RelativeLineTo(p[i], p[i + 1]));
            }
        }
    }
}
