/*
 * Defines a random permutation of 0 to size-1 and an array-backed implementation. order holds the
 * sequence and positions holds its inverse, so previous and next run in constant time. removeRange
 * and insertRange build a new instance with renumbered values and leave the receiver unchanged.
 * Each derived instance gets its own Random, seeded from the receiver's generator.
 */
package app.core;

import java.util.Arrays;
import java.util.Random;

/**
 * A random ordering of the integers from 0 to size - 1. Changes return new instances.
 */
public interface IntPermutation {
    int size();

    IntPermutation removeRange(int start, int end);

    int first();

    int previous(int value);

    int next(int value);

    IntPermutation insertRange(int start, int length);

    int last();

    IntPermutation clearedCopy();

    class ArrayPermutation implements IntPermutation {
        /**
         * order[i] is the value at position i, and positions[v] is the index of value v; each
         * array is the inverse of the other.
         */
        public final int[] order;
        public final int[] positions;
        public final Random random;

        public ArrayPermutation(final int size) {
            this(size, new Random());
        }

        public ArrayPermutation(final int size, final long seed) {
            this(size, new Random(seed));
        }

        public ArrayPermutation(final int[] order, final long seed) {
            this(Arrays.copyOf(order, order.length), new Random(seed));
        }

        private ArrayPermutation(final int size, final Random random) {
            this(shuffledOrder(size, random), random);
        }

        /**
         * Takes ownership of the given array without copying it, then builds the inverse. A value
         * outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
         */
        private ArrayPermutation(final int[] order, final Random random) {
            this.order = order;
            this.random = random;
            positions = new int[order.length];

            for (int i = 0; i < order.length; i++) {
                positions[order[i]] = i;
            }
        }

        /**
         * Inside-out Fisher–Yates shuffle: at step i it moves the entry at a random j in [0, i] to
         * slot i and writes i into slot j.
         */
        public static int[] shuffledOrder(int size, Random random) {
            final int[] order = new int[size];

            for (int i = 0; i < order.length; i++) {
                final int j = random.nextInt(i + 1);
                order[i] = order[j];
                order[j] = i;
            }

            return order;
        }

        @Override
        public int size() {
            return order.length;
        }

        /**
         * Drops the values in [start, end) and shifts the larger values down to close the gap.
         */
        @Override
        public IntPermutation removeRange(final int start, final int end) {
            // Expects 0 <= start <= end <= size. j counts the values skipped so far, so i - j is
            // the next write slot. Example: order [3,0,4,1,2] with removeRange(1,3) drops 1 and 2,
            // maps 3 to 1 and 4 to 2, and gives [1,0,2].
            final int[] newOrder = new int[order.length - (end - start)];

            for (int i = 0, j = 0; i < order.length; i++) {
                final int value = order[i];
                if (value >= start && value < end) {
                    j++;
                } else {
                    newOrder[i - j] = value >= start ? value - (end - start) : value;
                }
            }

            // Drawing the seed from this generator advances it, so repeated calls yield different
            // children.
            return new ArrayPermutation(newOrder, new Random(random.nextLong()));
        }

        @Override
        public int first() {
            return order.length > 0 ? order[0] : -1;
        }

        @Override
        public int previous(final int value) {
            // Returns -1 for the first value; a value outside the range throws
            // ArrayIndexOutOfBoundsException.
            final int position = positions[value] - 1;
            return position >= 0 ? order[position] : -1;
        }

        @Override
        public int next(final int value) {
            final int position = positions[value] + 1;
            return position < order.length ? order[position] : -1;
        }

        /**
         * Inserts the values start to start + length - 1 at random positions and shifts
         * existing values at or above start up by length.
         */
        @Override
        public IntPermutation insertRange(final int start, final int length) {
            // Insertion points are drawn with repetition from 0 to size inclusive, and the new
            // values are shuffled inside-out as in shuffledOrder.
            final int[] insertionPoints = new int[length];
            final int[] insertionValues = new int[length];

            for (int i = 0; i < length; i++) {
                insertionPoints[i] = random.nextInt(order.length + 1);

                final int j = random.nextInt(i + 1);
                insertionValues[i] = insertionValues[j];
                insertionValues[j] = i + start;
            }

            // Sorting lets the merge below walk the points in step with the old order; equal
            // points place several new values next to each other.
            Arrays.sort(insertionPoints);

            final int[] newOrder = new int[order.length + length];

            // j indexes the old order and k the insertions. Example: order [1,0],
            // insertRange(1,1), point 1 gives [2,1,0], because the old 1 shifts to 2.
            for (int i = 0, j = 0, k = 0; i < newOrder.length; i++) {
                if (k < length && j == insertionPoints[k]) {
                    newOrder[i] = insertionValues[k];
                    k++;
                } else {
                    final int value = order[j];
                    newOrder[i] = value < start ? value : value + length;
                    j++;
                }
            }

            return new ArrayPermutation(newOrder, new Random(random.nextLong()));
        }

        @Override
        public int last() {
            return order.length > 0 ? order[order.length - 1] : -1;
        }

        @Override
        public IntPermutation clearedCopy() {
            // The empty result makes first and last return -1.
            return new ArrayPermutation(0, new Random(random.nextLong()));
        }
    }
}
