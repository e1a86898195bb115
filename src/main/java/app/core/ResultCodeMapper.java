/*
 * Maps an int pair to an encoding value: i of 1 or 65534 returns Util.getPcmEncoding(i2), i of 3
 * with i2 of 32 returns 4, and everything else returns 0.
 */
package app.core;
import androidx.media3.common.util.Util;

public final class ResultCodeMapper {
    private ResultCodeMapper() {
    }

    public static int mapCode(int i, int i2) {
        if (i != 1) {
            if (i != 3) {
                if (i != 65534) {
                    return 0;
                }
            } else if (i2 == 32) {
                return 4;
            } else {
                return 0;
            }
        }
        return Util.getPcmEncoding(i2);
    }
}
