/*
 * Read side of an open-addressed hash map from int keys to objects, with one metadata byte per
 * slot packed eight to a long beside parallel key and value arrays. A lookup hashes the key into a
 * starting index and a 7-bit tag, scans eight metadata bytes at a time for tag matches, and
 * compares keys only for those. Each round steps further until a group shows an empty slot.
 * equals, hashCode and toString walk the metadata group by group and visit only occupied slots.
 * The shown code only reads the arrays, mask and size, so whatever fills them must keep them
 * consistent.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public abstract class IntKeyScatterMap {
   /**
    * Slot i's control byte, key and value all sit at position i, in the metadata bytes, keys and
    * values.
    */
   public long[] metadata;
   public int[] keys;
   public Object[] values;
   /**
    * Every probe index is ANDed with this value, which keeps it within 0..capacityMask.
    */
   public int capacityMask;
   public int size;

   /**
    * Starts with shared empty arrays and zero mask and size, so a new map is empty until its
    * fields are filled.
    */
   private IntKeyScatterMap() {
      super();
      this.metadata = androidx.collection.ScatterMapKt.EmptyGroup;
      this.keys = androidx.collection.IntSetKt.getEmptyIntArray();
      this.values = androidx.collection.internal.ContainerHelpersKt.EMPTY_OBJECTS;
   }

   public final boolean containsKey(int key) {
      return this.hasKey(key);
   }

   public final boolean hasKey(int key) {
      int hash = Integer.hashCode(key) * -862048943;
      // The low 7 bits of the spread hash become the tag compared against metadata bytes, and the
      // bits above them choose the starting index.
      int spread = hash ^ hash << 16;
      int hash2 = spread & 127;
      int capacityMask = this.capacityMask;
      int index = spread >>> 7 & capacityMask;
      int probeOffset = 0;

      while(true) {
         long[] metadata = this.metadata;
         int group = index >> 3;
         int slot = (index & 7) << 3;
         // Reads the 8 metadata bytes starting at index, spanning two longs when unaligned.
         long word = metadata[group + 1] << 64 - slot & -(long)slot >> 63 | metadata[group] >>> slot;
         // matches has a high bit set for each byte that may hold hash2; each round clears the
         // lowest one, and the key comparison weeds out false hits.
         long mask = hash2 * 72340172838076673L ^ word;

         for(long matches = ~mask & mask - 72340172838076673L & -9187201950435737472L; matches != 0L; matches &= matches - 1L) {
            // The flagged byte's position plus index gives the slot, wrapped by the mask; a flag
            // at bit 23 is byte 2, so the slot is index + 2.
            int match = (Long.numberOfTrailingZeros(matches) >> 3) + index & capacityMask;
            if (this.keys[match] == key) {
               return true;
            }
         }

         // An empty slot in this group ends the probe sequence.
         if ((word & ~word << 6 & -9187201950435737472L) != 0L) {
            return false;
         }

         // The step grows by 8 each round; with mask 63 and start 3 the probe visits 3, 11, 27,
         // 51.
         probeOffset += 8;
         index = index + probeOffset & capacityMask;
      }
   }

   /**
    * Same probe as hasKey but returns the stored value; null means either no entry or a stored
    * null, and only hasKey tells these apart.
    */
   public final Object get(int key) {
      int hash = Integer.hashCode(key) * -862048943;
      int spread = hash ^ hash << 16;
      int hash2 = spread & 127;
      int capacityMask = this.capacityMask;
      int index = spread >>> 7 & capacityMask;
      int probeOffset = 0;

      while(true) {
         long[] metadata = this.metadata;
         int group = index >> 3;
         int slot = (index & 7) << 3;
         long word = metadata[group + 1] << 64 - slot & -(long)slot >> 63 | metadata[group] >>> slot;
         long mask = hash2 * 72340172838076673L ^ word;

         for(long matches = ~mask & mask - 72340172838076673L & -9187201950435737472L; matches != 0L; matches &= matches - 1L) {
            int match = (Long.numberOfTrailingZeros(matches) >> 3) + index & capacityMask;
            if (this.keys[match] == key) {
               return this.values[match];
            }
         }

         if ((word & ~word << 6 & -9187201950435737472L) != 0L) {
            return null;
         }

         probeOffset += 8;
         index = index + probeOffset & capacityMask;
      }
   }

   public final int getCapacity() {
      return this.capacityMask;
   }

   public final int getSize() {
      return this.size;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof IntKeyScatterMap)) {
         return false;
      } else {
         IntKeyScatterMap otherMap = (IntKeyScatterMap)other;
         // Unequal sizes settle the answer early, so the walk below only has to check each of this
         // map's entries against the other map.
         if (otherMap.getSize() != this.getSize()) {
            return false;
         }

         int[] keys = this.keys;
         Object[] values = this.values;
         long[] metadata = this.metadata;
         // Groups 0..lastGroup are walked; with fewer than two metadata longs there are no slots,
         // and the equal-size maps compare equal.
         int lastGroup = metadata.length - 2;
         if (lastGroup >= 0) {
            int group = 0;

            while(true) {
               long word = metadata[group];
               // A group is skipped only when every byte has its high bit set and its low bit
               // clear, so none of its slots can be occupied; other groups go through the per-byte
               // test.
               if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                  // 8 for every group before lastGroup and 7 for lastGroup: there group -
                  // lastGroup is 0, ~0 >>> 31 is 1, and the walk ends after those 7 bytes.
                  int slotCount = 8 - (~(group - lastGroup) >>> 31);

                  for(int slot = 0; slot < slotCount; ++slot) {
                     // A byte below 0x80 marks an occupied slot.
                     if ((word & 255L) < 128L) {
                        int index = (group << 3) + slot;
                        int key = keys[index];
                        Object value = values[index];
                        // A null value matches only if the other map also holds the key with a
                        // null value, since get alone also returns null for a missing key.
                        if (value == null) {
                           if (otherMap.get(key) != null || !otherMap.hasKey(key)) {
                              return false;
                           }
                        } else if (!Intrinsics.areEqual(value, otherMap.get(key))) {
                           return false;
                        }
                     }

                     // Moves the next slot's byte into the low 8 bits, the only bits the occupancy
                     // test reads.
                     word >>= 8;
                  }

                  if (slotCount != 8) {
                     return true;
                  }
               }

               if (group == lastGroup) {
                  return true;
               }

               ++group;
            }
         } else {
            return true;
         }
      }
   }

   public final boolean isEmpty() {
      return this.size == 0;
   }

   public final boolean isNotEmpty() {
      return this.size != 0;
   }

   @Override
   public int hashCode() {
      int[] keys = this.keys;
      Object[] values = this.values;
      long[] metadata = this.metadata;
      // Sums value hash XOR key hash over the entries, so slot order does not matter, and maps
      // equal by equals get the same sum as long as their values' hashCode agrees with equals.
      int hash = 0;
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         int group = 0;

         while(true) {
            long word = metadata[group];
            if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
               int slotCount = 8 - (~(group - lastGroup) >>> 31);

               for(int slot = 0; slot < slotCount; ++slot) {
                  if ((word & 255L) < 128L) {
                     int index = (group << 3) + slot;
                     int key = keys[index];
                     Object value = values[index];
                     int keyHash = Integer.hashCode(key);
                     hash += (value != null ? value.hashCode() : 0) ^ keyHash;
                  }

                  word >>= 8;
               }

               if (slotCount != 8) {
                  return hash;
               }
            }

            if (group == lastGroup) {
               return hash;
            }

            ++group;
         }
      } else {
         // No groups means no entries, hence 0.
         return 0;
      }
   }

   @Override
   public String toString() {
      if (this.isEmpty()) {
         return "{}";
      } else {
         StringBuilder s = (new StringBuilder()).append('{');
         int[] keys = this.keys;
         Object[] values = this.values;
         long[] metadata = this.metadata;
         int lastGroup = metadata.length - 2;
         if (lastGroup >= 0) {
            int group = 0;
            int count = 0;

            while(true) {
               long word = metadata[group];
               if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                  int slotCount = 8 - (~(group - lastGroup) >>> 31);

                  for(int slot = 0; slot < slotCount; ++slot) {
                     if ((word & 255L) < 128L) {
                        int index = (group << 3) + slot;
                        int key = keys[index];
                        Object value = values[index];
                        s.append(key).append("=");
                        // A value that is this map itself prints as (this) instead of recursing
                        // into toString.
                        s.append(value == this ? "(this)" : value);
                        ++count;
                        // A separator follows every entry except the size-th, so there is no
                        // trailing comma.
                        if (count < this.size) {
                           s.append(',').append(' ');
                        }
                     }

                     word >>= 8;
                  }

                  if (slotCount != 8) {
                     break;
                  }
               }

               if (group == lastGroup) {
                  break;
               }

               ++group;
            }
         }

         s.append('}');
         String result = s.toString();
         Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
         return result;
      }
   }

   /**
    * Public entry point for subclasses; the marker is ignored and all setup comes from the private
    * constructor.
    */
   public IntKeyScatterMap(DefaultConstructorMarker marker) {
      this();
   }
}
