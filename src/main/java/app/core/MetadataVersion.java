/*
 * Version number list for metadata. It has a fixed current version 1.0.7, an empty unknown
 * version, and a decoder that reads a version from a binary stream. Compatibility is decided by
 * the BinaryVersion base, comparing against the current version.
 */
package app.core;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;
import kotlin.jvm.internal.Intrinsics;

public final class MetadataVersion extends BinaryVersion {
    public static final Decoder DECODER = new MetadataVersion.Decoder(null);
    public static final MetadataVersion CURRENT_VERSION = new MetadataVersion(1, 0, 7);
    /**
     * Built from zero numbers.
     */
    public static final MetadataVersion UNKNOWN_VERSION = new MetadataVersion();

    public MetadataVersion(int... numbers) {
        // The varargs array is copied, so later changes to the caller's array do not reach this
        // version.
        super(Arrays.copyOf(numbers, numbers.length));
        Intrinsics.checkNotNullParameter(numbers, "numbers");
    }

    public boolean isCompatibleWithCurrent() {
        return isCompatibleTo(CURRENT_VERSION);
    }

    public static final class Decoder {
        private Decoder() {
        }

        public Decoder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Reads a big-endian int count N, then N ints. For the ints 3, 1, 0, 7 the result is
         * 1.0.7. A count of 0 or less gives an empty range and an empty version.
         */
        public final MetadataVersion read(InputStream inputStream) {
            try {
                Intrinsics.checkNotNullParameter(inputStream, "stream");
                DataInputStream dataInputStream = new DataInputStream(inputStream);
                IntRange intRange = new IntRange(1, dataInputStream.readInt());
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange, 10));
                Iterator it2 = intRange.iterator();
                while (it2.hasNext()) {
                    ((IntIterator) it2).nextInt();
                    arrayList.add(Integer.valueOf(dataInputStream.readInt()));
                }
                int[] arrIntArray = CollectionsKt.toIntArray(arrayList);
                return new MetadataVersion(Arrays.copyOf(arrIntArray, arrIntArray.length));
            } catch (Throwable thrown) {
                // Checked errors, such as an EOFException from a short stream, leave read without
                // a throws clause.
                throw sneakyThrow(thrown);
            }
        }

        // rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The RuntimeException return type lets callers write throw sneakyThrow(...), but the
            // method never returns normally.
            throw (T) thrown;
        }
    }
}
