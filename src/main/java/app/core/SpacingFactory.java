/*
 * Builds a Compose Density. createDefault replaces f2 with 1.0 when bit 2 of i is set and ignores
 * obj; for example, (2f, 3f, 2, null) gives Density(2, 1).
 */
package app.core;

public abstract class SpacingFactory {
    public static androidx.compose.ui.unit.Density createDefault(float f, float f2, int i, Object obj) {
        if ((i & 2) != 0) {
            f2 = 1.0f;
        }
        return create(f, f2);
    }

    public static final androidx.compose.ui.unit.Density create(float small, float large) {
        return androidx.compose.ui.unit.DensityKt.Density(small, large);
    }
}
