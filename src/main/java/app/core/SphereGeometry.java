/*
 * createSphere checks its arguments and fills parallel position and texture-coordinate arrays one
 * latitude band at a time. It wraps them in a single MeshPart inside a single MeshSet. A
 * SphereGeometry pairs a front and a back MeshSet with an int count, and is marked shared when
 * both are the same instance.
 */
package app.core;
import androidx.media3.common.util.Assertions;

public final class SphereGeometry {

    public final MeshSet back;

    public final int count;

    public final MeshSet front;

    public final boolean shared;

    public SphereGeometry(MeshSet meshSet, int i) {
        this(meshSet, meshSet, i);
    }

    public SphereGeometry(MeshSet meshSet, MeshSet meshSet2, int i) {
        this.front = meshSet;
        this.back = meshSet2;
        this.count = i;
        this.shared = meshSet == meshSet2;
    }

    /**
     * f is the radius and i the number of latitude bands. i2 is the number of longitude steps per
     * band, and f2 and f3 are the vertical and horizontal spans in degrees. i3 is stored as the
     * count.
     */
    public static SphereGeometry createSphere(float f, int i, int i2, float f2, float f3, int i3) {
        Assertions.checkArgument(f > 0.0f);
        Assertions.checkArgument(i >= 1);
        Assertions.checkArgument(i2 >= 1);
        Assertions.checkArgument(f2 > 0.0f && f2 <= 180.0f);
        Assertions.checkArgument(f3 > 0.0f && f3 <= 360.0f);
        float radians = (float) Math.toRadians(f2);
        float radians2 = (float) Math.toRadians(f3);
        float f4 = radians / i;
        float f5 = radians2 / i2;
        int i4 = i2 + 1;
        // Each band holds i2 + 1 columns of two vertices, plus two repeated vertices. For the
        // default sphere (36 bands, 72 steps) that is 148 vertices per band and 5328 in all: 15984
        // position floats and 10656 texture floats.
        int i5 = ((i4 * 2) + 2) * i;
        float[] fArr = new float[i5 * 3];
        float[] fArr2 = new float[i5 * 2];
        int i6 = 0;
        int i7 = 0;
        for (int i8 = 0; i8 < i; i8++) {
            // Band edges run from -f2/2 to +f2/2. For the default 180 degrees and 36 bands, each
            // band spans 5 degrees, from -90 to 90.
            float f7 = (i8 * f4) - (radians / 2.0f);
            float f8 = ((i8 + 1) * f4) - (radians / 2.0f);
            int i9 = 0;
            while (i9 < i4) {
                int i10 = 0;
                while (i10 < 2) {
                    float f9 = i10 == 0 ? f7 : f8;
                    float f10 = i9 * f5;
                    double d = f;
                    // The longitude is offset by pi and centred on the horizontal span. Texture u
                    // runs 0..1 across that span, while v runs 0..1 from the lowest band to the
                    // highest.
                    double d1 = (3.1415927f + f10) - (radians2 / 2.0f);
                    double sin = Math.sin(d1) * d;
                    double d2 = f9;
                    fArr[i6] = -(float) (sin * Math.cos(d2));
                    fArr[i6 + 1] = (float) (d * Math.sin(d2));
                    fArr[i6 + 2] = (float) (d * Math.cos(d1) * Math.cos(d2));
                    fArr2[i7] = f10 / radians2;
                    fArr2[i7 + 1] = ((i8 + i10) * f4) / radians;
                    if ((i9 == 0 && i10 == 0) || (i9 == i2 && i10 == 1)) {
                        // Repeat the first and last vertex of each strip.
                        System.arraycopy(fArr, i6, fArr, i6 + 3, 3);
                        i6 += 6;
                        System.arraycopy(fArr2, i7, fArr2, i7 + 2, 2);
                        i7 += 4;
                    } else {
                        i6 += 3;
                        i7 += 2;
                    }
                    i10++;
                }
                i9++;
            }
        }
        return new SphereGeometry(new MeshSet(new MeshPart(0, fArr, fArr2, 1)), i3);
    }

    public static SphereGeometry createDefaultSphere(int i) {
        return createSphere(50.0f, 36, 72, 180.0f, 360.0f, i);
    }

    public static final class MeshSet {

        public final MeshPart[] parts;

        public MeshSet(MeshPart... meshSetPartArr) {
            this.parts = meshSetPartArr;
        }

        public MeshPart getPart(int i) {
            return this.parts[i];
        }

        public int getPartCount() {
            return this.parts.length;
        }
    }

    public static final class MeshPart {

        public final int mode;

        public final float[] texCoords;

        public final float[] vertices;

        public final int flags;

        public MeshPart(int i, float[] fArr, float[] fArr2, int i2) {
            this.mode = i;
            // Positions use 3 floats per vertex and texture coordinates 2, so this check requires
            // equal vertex counts; long arithmetic keeps the products from overflowing.
            Assertions.checkArgument(fArr.length * 2L == fArr2.length * 3L);
            this.vertices = fArr;
            this.texCoords = fArr2;
            this.flags = i2;
        }

        public int getVertexCount() {
            return this.vertices.length / 3;
        }
    }
}
