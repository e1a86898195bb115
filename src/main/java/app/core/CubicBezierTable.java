/*
 * Fills two lookup tables from two cubic curves of the form 3t(1-t)²a + 3t²(1-t)b + t³. One curve
 * uses a, b of 0.175, 0.35 and the other uses 0.5, 1. Each table maps an evenly spaced value on
 * one curve to the other curve's value at the same parameter.
 */
package app.core;

public abstract class CubicBezierTable {

    public static final EasingFlow toEasing(EasingSpec easing) {
        return FlowAdapter.wrap(new EasingFlowBlock(easing));
    }

    // Samples two cubic curves at n evenly spaced points, bisecting for the curve parameter of each point.
    public static final void computeTables(float[] tmtable, float[] xytable, int n) {
        // The lower bounds carry over between samples; both curves rise steadily and percentage
        // grows with i, so the previous root stays below the next one.
        float tmin = 0.0F;
        float smin = 0.0F;

        for (int i = 0; i < n; ++i) {
            // For example, n of 4 and i of 1 give 0.25, and bisection looks for the t where the
            // first curve reaches 0.25.
            float percentage = (float) i / n;

            float tmax = 1.0F;
            float t;
            float inverse;
            float weight;
            float cube;
            while (true) {
                t = (tmax - tmin) / 2.0F + tmin;
                inverse = 1.0F - t;
                weight = t * 3.0F * inverse;
                cube = t * t * t;
                float x = (inverse * 0.175F + t * 0.35000002F) * weight + cube;
                // Bisection stops once the value is within 1e-5 of the target.
                if (Math.abs(x - percentage) < 1e-05) {
                    break;
                }

                if (x > percentage) {
                    tmax = t;
                    continue;
                }
                tmin = t;
            }

            // Stores the second curve at the t that was found.
            tmtable[i] = weight * (inverse * 0.5F + t) + cube;

            float smax = 1.0F;
            float s;
            float sInverse;
            float sWeight;
            float sCube;
            while (true) {
                s = (smax - smin) / 2.0F + smin;
                sInverse = 1.0F - s;
                sWeight = s * 3.0F * sInverse;
                sCube = s * s * s;
                float y = (sInverse * 0.5F + s) * sWeight + sCube;
                if (Math.abs(y - percentage) < 1e-05) {
                    break;
                }

                if (y > percentage) {
                    smax = s;
                    continue;
                }
                smin = s;
            }

            // The mirror step: the first curve evaluated at the s where the second curve reaches
            // the target.
            xytable[i] = sWeight * (sInverse * 0.175F + s * 0.35000002F) + sCube;
        }

        // Both arrays need n + 1 slots; the last entries are set to 1 because the loop stops short
        // of percentage 1.
        xytable[n] = 1.0f;
        tmtable[n] = 1.0f;

    }

    public static final void fillTables(float[] tmtable, float[] xytable, int n) {
        computeTables(tmtable, xytable, n);
    }
}
