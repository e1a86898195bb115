/*
 * A read-only view of an open-addressed hash map from primitive long keys to object values, kept
 * in three parallel arrays indexed by the same slot number: control bytes packed eight to a long,
 * keys, and values. containsKey and get hash the key and scan groups of eight control bytes for
 * bytes that match the key's 7-bit tag. They confirm each match against keys and stop at the first
 * group that has a free slot. equals, hashCode and toString instead walk every control word in
 * order and visit the slots whose byte marks them full. Nothing here writes the arrays, mask or
 * size; they are public fields that other code fills.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public abstract class LongObjectMap {
    /**
     * Slot count minus one, used with & to wrap slot indices; that & acts as a modulo only when
     * mask + 1 is a power of two.
     */
    public int mask;
    /**
     * Number of entries. equals compares it first, and toString uses it to decide where the last
     * separator goes.
     */
    public int size;
    /**
     * All three arrays start out as shared empty arrays from androidx.collection, so a fresh
     * instance has size 0 and mask 0 until other code replaces them.
     */
    public long[] control = androidx.collection.ScatterMapKt.EmptyGroup;
    public long[] keys = androidx.collection.LongSetKt.getEmptyLongArray();
    public Object[] values = androidx.collection.internal.ContainerHelpersKt.EMPTY_OBJECTS;

    /**
     * Delegates to the private constructor, which runs the field initializers; the marker argument
     * is ignored.
     */
    public LongObjectMap(DefaultConstructorMarker marker) {
        this();
    }

    public final int getMask() {
        return this.mask;
    }

    public final int getSize() {
        return this.size;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final boolean containsKey(long key) {
        // The multiply, followed by the XOR with the value shifted left 16, spreads the key's
        // bits. The low 7 bits become the per-slot tag h2, and the remaining bits, masked, pick
        // the starting slot. For example, with mask 31 the start slot is bits 7 to 11 of hash,
        // which is one of 32 slots.
        int hashCode = Long.hashCode(key) * -862048943;
        int hash = hashCode ^ hashCode << 16;
        int h2 = hash & 0x7f;
        int mask = this.mask;
        int index = hash >>> 7 & mask;
        int probeOffset = 0;

        // Open addressing: scan one group of 8 control bytes at a time.
        while (true) {
            long[] control = this.control;
            int groupIndex = index >> 3;
            int shift = (index & 7) << 3;
            // Reads eight control bytes starting at slot index even when index is not a multiple
            // of 8, by joining the tail of one word with the head of the next. Because groupIndex
            // can reach mask >> 3, control must hold at least (mask >> 3) + 2 words.
            long low = control[groupIndex] >>> shift;
            // The & with -shift >> 63 zeroes the second word when shift is 0. Without it, Java
            // would treat a shift by 64 as a shift by 0, and the whole next word would be ORed in.
            long group = control[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            // XOR with h2 copied into every byte leaves a zero byte wherever the control byte
            // equals the tag, and the next line sets the high bit of those bytes. The trick can
            // flag extra bytes, so every candidate is confirmed against keys.
            long matches = h2 * 72340172838076673L ^ group;
            long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;

            while (true) {
                int slot;
                if (candidates != 0L) {
                    // Trailing zeros divided by 8 give the byte position within the group; adding
                    // index and masking turns that into a slot, wrapping past the end. Example:
                    // the lowest flagged bit at 23 gives position 2, and with index 30 and mask 31
                    // the slot is 32 & 31 = 0.
                    slot = (Long.numberOfTrailingZeros(candidates) >> 3) + index & mask;
                    if (this.keys[slot] != key) {
                        // Clears the lowest set bit so that the next candidate in the same group
                        // is tried.
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // No empty slot in this group: move on to the next one.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // The step grows by 8 each round, so the probe jumps 8, then 16, then 24
                        // slots. Example: from index 3 with mask 31 the probe visits 11, then 27,
                        // then 51 & 31 = 19.
                        probeOffset += 8;
                        index = index + probeOffset & mask;
                        break;
                    }
                    // The probe stops at the first group that holds a free slot, and the key
                    // counts as absent.
                    slot = -1;
                }

                return slot >= 0;
            }
        }
    }

    /**
     * Runs the same probe as containsKey. It returns null both for a missing key and for a key
     * stored with a null value, which is why equals also calls containsKey.
     */
    public final Object get(long key) {
        int hashCode = Long.hashCode(key) * -862048943;
        int hash = hashCode ^ hashCode << 16;
        int h2 = hash & 0x7f;
        int mask = this.mask;
        int index = hash >>> 7 & mask;
        int probeOffset = 0;

        while (true) {
            long[] control = this.control;
            int groupIndex = index >> 3;
            int shift = (index & 7) << 3;
            long low = control[groupIndex] >>> shift;
            long group = control[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long matches = h2 * 72340172838076673L ^ group;
            long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;

            while (true) {
                int slot;
                if (candidates != 0L) {
                    slot = (Long.numberOfTrailingZeros(candidates) >> 3) + index & mask;
                    if (this.keys[slot] != key) {
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        index = index + probeOffset & mask;
                        break;
                    }
                    slot = -1;
                }

                return slot >= 0 ? this.values[slot] : null;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LongObjectMap)) {
            return false;
        } else {
            LongObjectMap oMap = (LongObjectMap)other;
            // Equal sizes, plus every entry of this map found with an equal value in the other,
            // prove equality, so the other map is never iterated.
            if (oMap.getSize() != this.getSize()) {
                return false;
            } else {
                long[] keys = this.keys;
                Object[] values = this.values;
                long[] control = this.control;
                // lastGroup is the final control word scanned: the walk reads words 0 through
                // lastGroup and never the trailing extra word.
                int lastGroup = control.length - 2;
                if (lastGroup >= 0) {
                    int groupIndex = 0;

                    while(true) {
                        long slots = control[groupIndex];
                        // Skips a group in which none of the eight bytes marks a full slot,
                        // avoiding the per-byte loop.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Evaluates to 8 for every group before lastGroup and to 7 for
                            // lastGroup itself, since ~0 >>> 31 is 1. Example: with three words
                            // lastGroup is 1, so group 0 scans 8 bytes and group 1 scans 7, and
                            // then the method returns.
                            int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);

                            for (int slotIndex = 0; slotIndex < slotCount; ++slotIndex) {
                                // A control byte below 0x80 marks a full slot.
                                if ((0xffL & slots) < 128L) {
                                    int index = (groupIndex << 3) + slotIndex;
                                    long key = keys[index];
                                    Object value = values[index];
                                    if (value == null) {
                                        // A null value matches only if the other map holds the key
                                        // with a null value, meaning get returns null and
                                        // containsKey is true.
                                        if (oMap.get(key) != null || !oMap.containsKey(key)) {
                                            return false;
                                        }
                                    } else if (!Intrinsics.areEqual(value, oMap.get(key))) {
                                        return false;
                                    }
                                }

                                // Shifts the next control byte into the low 8 bits for the
                                // full-slot test.
                                slots >>= 8;
                            }

                            // Only lastGroup yields a count other than 8, so this ends the walk
                            // after the final group's bytes.
                            if (slotCount != 8) {
                                return true;
                            }
                        }

                        if (groupIndex == lastGroup) {
                            return true;
                        }

                        ++groupIndex;
                    }
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        long[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        int result = 0;
        if (lastGroup >= 0) {
            int groupIndex = 0;

            while(true) {
                long slots = control[groupIndex];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);

                    for (int slotIndex = 0; slotIndex < slotCount; ++slotIndex) {
                        if ((0xffL & slots) < 128L) {
                            int index = (groupIndex << 3) + slotIndex;
                            long key = keys[index];
                            Object value = values[index];
                            int keyHash = Long.hashCode(key);
                            result += (value != null ? value.hashCode() : 0) ^ keyHash;
                        }

                        slots >>= 8;
                    }

                    if (slotCount != 8) {
                        return result;
                    }
                }

                if (groupIndex == lastGroup) {
                    return result;
                }

                ++groupIndex;
            }
        }

        return result;
    }

    @Override
    public String toString() {
        if (this.isEmpty()) {
            return "{}";
        } else {
            StringBuilder s = new StringBuilder();
            s.append('{');
            long[] keys = this.keys;
            Object[] values = this.values;
            long[] control = this.control;
            int lastGroup = control.length - 2;
            if (lastGroup >= 0) {
                int groupIndex = 0;
                int written = 0;

                while(true) {
                    long slots = control[groupIndex];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);

                        for (int slotIndex = 0; slotIndex < slotCount; ++slotIndex) {
                            if ((0xffL & slots) < 128L) {
                                int index = (groupIndex << 3) + slotIndex;
                                long k = keys[index];
                                Object v = values[index];
                                s.append(k);
                                s.append("=");
                                // A value that is this map itself prints as (this) instead of
                                // recursing into toString forever.
                                if (v == this) {
                                    v = "(this)";
                                }

                                s.append(v);
                                ++written;
                                // Counting written entries against size puts ", " between entries
                                // but not after the last one.
                                if (written < this.size) {
                                    s.append(',');
                                    s.append(' ');
                                }
                            }

                            slots >>= 8;
                        }

                        if (slotCount != 8) {
                            break;
                        }
                    }

                    if (groupIndex == lastGroup) {
                        break;
                    }

                    groupIndex++;
                }
            }

            String result = s.append('}').toString();
            Intrinsics.checkNotNull(result, "toString(...)");
            return result;
        }
    }

    private LongObjectMap() {
    }
}
