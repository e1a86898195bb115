/*
 * Store for unrecognised protocol-buffer-style fields held in two parallel arrays. Tags hold
 * fieldNumber<<3|wireType, and objects hold the value: a Long for wire types 0 and 1, a
 * ByteStringLite for 2, a nested set for 3, and an Integer for 5. storeField appends entries only
 * while the set is mutable. getSerializedSize and writeTo walk the entries in insertion order with
 * the same wire-type dispatch. The computed size is cached, and storeField does not clear that
 * cache, so a size taken before later stores is not recomputed.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzkh;

import java.util.Arrays;

public final class UnknownFieldSetLite {
    /**
     * The shared empty instance is immutable, so calling storeField on it throws
     * UnsupportedOperationException.
     */
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
    /**
     * Number of live entries; the arrays may be longer, and slots at or past count are unused.
     */
    public int count;
    public boolean isMutable;
    /**
     * A value of -1 means no size has been computed yet; both size methods read and fill this same
     * cache.
     */
    public int memoizedSerializedSize;
    public Object[] objects;
    public int[] tags;

    private UnknownFieldSetLite() {
        this(0, new int[8], new Object[8], true);
    }

    private UnknownFieldSetLite(int count, int[] tags, Object[] objects, boolean isMutable) {
        this.memoizedSerializedSize = -1;
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.isMutable = isMutable;
    }

    public static UnknownFieldSetLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Neither input is modified; copyOf gives fresh arrays sized exactly to the total. For
     * example, counts 2 and 3 give 5 entries, with the second set's entries at indexes 2 to 4. The
     * result is mutable, and its full arrays make the next storeField grow them.
     */
    public static UnknownFieldSetLite merge(UnknownFieldSetLite first, UnknownFieldSetLite second) {
        int totalCount = first.count + second.count;
        int[] mergedTags = Arrays.copyOf(first.tags, totalCount);
        System.arraycopy(second.tags, 0, mergedTags, first.count, second.count);
        Object[] mergedObjects = Arrays.copyOf(first.objects, totalCount);
        System.arraycopy(second.objects, 0, mergedObjects, first.count, second.count);
        return new UnknownFieldSetLite(totalCount, mergedTags, mergedObjects, true);
    }

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int fieldSize;
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            // For example, tag 26 splits into field number 3 and wire type 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType == 1) {
                    ((Long) this.objects[i]).longValue();
                    // The long is only unboxed, which checks its type; a fixed64 value always adds
                    // 8 bytes after the tag.
                    fieldSize = CodedSizeUtil.uint32Size(fieldNumber << 3) + 8;
                } else if (wireType == 2) {
                    ByteStringLite bytes = (ByteStringLite) this.objects[i];
                    int tagSize = CodedSizeUtil.uint32Size(fieldNumber << 3);
                    int length = bytes.size();
                    // A length-delimited entry counts the tag, the size of the length prefix and
                    // the bytes themselves.
                    size += tagSize + length + CodedSizeUtil.uint32Size(length);
                    continue;
                } else if (wireType != 3) {
                    if (wireType != 5) {
                        // Wire types 4, 6 and 7 have no size rule and end the computation with an
                        // exception.
                        throw new IllegalStateException(zzkh.a());
                    }
                    ((Integer) this.objects[i]).intValue();
                    fieldSize = CodedSizeUtil.uint32Size(fieldNumber << 3) + 4;
                } else {
                    // start and end group tags around the nested set
                    fieldSize = (CodedSizeUtil.tagSize(fieldNumber) << 1) + ((UnknownFieldSetLite) this.objects[i]).getSerializedSize();
                }
            } else {
                long longValue = ((Long) this.objects[i]).longValue();
                // A varint's size depends on its value, so the Long is read, unlike the
                // fixed-width cases.
                fieldSize = CodedSizeUtil.uint32Size(fieldNumber << 3) + CodedSizeUtil.uint64Size(longValue);
            }
            size += fieldSize;
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Sizes every entry as a message-set item, so each object must be a ByteStringLite. Because it
     * shares memoizedSerializedSize with getSerializedSize, whichever of the two runs first fixes
     * the value that both return afterwards.
     */
    public final int getSerializedSizeAsMessageSet() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int i = 0; i < this.count; i++) {
            int fieldNumber = this.tags[i] >>> 3;
            ByteStringLite bytes = (ByteStringLite) this.objects[i];
            int itemTagSize = CodedSizeUtil.uint32Size(8);
            int fieldNumberSize = CodedSizeUtil.uint32Size(fieldNumber);
            int length = bytes.size();
            size += itemTagSize + itemTagSize + CodedSizeUtil.uint32Size(16) + fieldNumberSize + CodedSizeUtil.uint32Size(24) + length + CodedSizeUtil.uint32Size(length);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite other = (UnknownFieldSetLite) obj;
        int size = this.count;
        if (size != other.count) {
            return false;
        }
        int[] ownTags = this.tags;
        int[] otherTags = other.tags;
        int tagIndex = 0;
        while (true) {
            if (tagIndex >= size) {
                Object[] ownObjects = this.objects;
                Object[] otherObjects = other.objects;
                int objectCount = this.count;
                int objectIndex = 0;
                while (true) {
                    if (objectIndex >= objectCount) {
                        return true;
                    }
                    if (!ownObjects[objectIndex].equals(otherObjects[objectIndex])) {
                        return false;
                    }
                    objectIndex++;
                }
            } else if (ownTags[tagIndex] != otherTags[tagIndex]) {
                return false;
            } else {
                tagIndex++;
            }
        }
    }

    public final void makeImmutable() {
        this.isMutable = false;
    }

    /**
     * Each entry is printed under its field number, with the wire-type bits shifted away.
     */
    public final void print(StringBuilder builder, int indent) {
        for (int i = 0; i < this.count; i++) {
            MessageSetPrinter.printField(builder, indent, String.valueOf(this.tags[i] >>> 3), this.objects[i]);
        }
    }

    @Override
    public final int hashCode() {
        int size = this.count;
        int result = (size + 527) * 31;
        int[] ownTags = this.tags;
        int objectsHash = 17;
        int tagsHash = 17;
        for (int i = 0; i < size; i++) {
            tagsHash = (tagsHash * 31) + ownTags[i];
        }
        int combined = (result + tagsHash) * 31;
        Object[] ownObjects = this.objects;
        int objectCount = this.count;
        for (int i = 0; i < objectCount; i++) {
            objectsHash = (objectsHash * 31) + ownObjects[i].hashCode();
        }
        return combined + objectsHash;
    }

    /**
     * Writes entries in stored order. A group entry recurses into the nested set between its start
     * and end markers, and an empty set writes nothing.
     */
    public final void writeTo(CodedWriter writer) {
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                Object value = this.objects[i];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType != 0) {
                    if (wireType == 1) {
                        writer.writeFixed64(fieldNumber, (Long) value);
                    } else if (wireType == 2) {
                        writer.writeBytes(fieldNumber, (ByteStringLite) value);
                    } else if (wireType != 3) {
                        if (wireType != 5) {
                            // Unsupported wire types fail here just as they do during sizing.
                            throw new RuntimeException(zzkh.a());
                        }
                        writer.writeFixed32(fieldNumber, (Integer) value);
                    } else {
                        writer.writeStartGroup(fieldNumber);
                        ((UnknownFieldSetLite) value).writeTo(writer);
                        writer.writeEndGroup(fieldNumber);
                    }
                } else {
                    writer.writeVarint64(fieldNumber, (Long) value);
                }
            }
        }
    }

    /**
     * Appends one entry, or throws UnsupportedOperationException once makeImmutable has run or on
     * the shared default instance.
     */
    public final void storeField(int tag, Object value) {
        if (this.isMutable) {
            int size = this.count;
            int[] currentTags = this.tags;
            if (size == currentTags.length) {
                // Arrays under 4 slots grow by 8, and larger ones grow by half. For example,
                // capacity 8 becomes 12 and then 18, and a merged set with 2 entries goes from 2
                // to 10.
                int newCapacity = size + (size < 4 ? 8 : size >> 1);
                this.tags = Arrays.copyOf(currentTags, newCapacity);
                this.objects = Arrays.copyOf(this.objects, newCapacity);
            }
            int[] newTags = this.tags;
            int index = this.count;
            newTags[index] = tag;
            this.objects[index] = value;
            this.count = index + 1;
            return;
        }
        throw new UnsupportedOperationException();
    }
}
