/*
 * Assigns sequential int ids when the class loads. Each of the 63 constants id0 to id62 calls
 * create$default with mask 1, which draws the next value from the shared static counter through
 * the IdAllocator singleton. Static initializers run in textual order, so counter starts at 0 and
 * allocator exists before the first id: id0 is 0, id62 is 62, and counter is left at 63. The ids
 * are plain ints, and IdValue wraps one in an object whose equals, hashCode and toString go
 * through static helpers. Getters on both IdValue and IdAllocator read the same constants.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An instance holds one id. Two are equal only when both are IdValue and their values match, so an
 * IdValue never equals an Integer holding the same number.
 */
public final class IdValue {
    /**
     * Set once by the private constructor. No code in this class creates an instance, and
     * create$default returns an int, not an IdValue.
     */
    public final int value;

    /**
     * Next value to hand out. It must be declared before the id constants so that its = 0
     * initializer runs first. If it moved below them, the ids would still be 0 to 62, but the
     * initializer would then reset counter to 0 and later allocations would repeat those values.
     */
    public static int counter = 0;
    /**
     * Must also precede the ids: create$default passes this field to IdAllocator.allocate, and a
     * still-null allocator would throw NullPointerException when allocate calls nextValue on it.
     */
    public static final IdAllocator allocator = new IdAllocator(null);

    // Each id takes the next counter value, so declaration order fixes the values.
    public static final int id0 = create$default(0, 1, null);
    /**
     * Same call as id0. Mask 1 discards the 0 argument, so the result is counter's current value,
     * here 1, and counter moves to 2.
     */
    public static final int id1 = create$default(0, 1, null);
    public static final int id2 = create$default(0, 1, null);
    public static final int id3 = create$default(0, 1, null);
    public static final int id4 = create$default(0, 1, null);
    public static final int id5 = create$default(0, 1, null);
    public static final int id6 = create$default(0, 1, null);
    public static final int id7 = create$default(0, 1, null);
    public static final int id8 = create$default(0, 1, null);
    public static final int id9 = create$default(0, 1, null);
    public static final int id10 = create$default(0, 1, null);
    public static final int id11 = create$default(0, 1, null);
    public static final int id12 = create$default(0, 1, null);
    public static final int id13 = create$default(0, 1, null);
    public static final int id14 = create$default(0, 1, null);
    public static final int id15 = create$default(0, 1, null);
    public static final int id16 = create$default(0, 1, null);
    public static final int id17 = create$default(0, 1, null);
    public static final int id18 = create$default(0, 1, null);
    public static final int id19 = create$default(0, 1, null);
    public static final int id20 = create$default(0, 1, null);
    public static final int id21 = create$default(0, 1, null);
    public static final int id22 = create$default(0, 1, null);
    public static final int id23 = create$default(0, 1, null);
    public static final int id24 = create$default(0, 1, null);
    public static final int id25 = create$default(0, 1, null);
    public static final int id26 = create$default(0, 1, null);
    public static final int id27 = create$default(0, 1, null);
    public static final int id28 = create$default(0, 1, null);
    public static final int id29 = create$default(0, 1, null);
    public static final int id30 = create$default(0, 1, null);
    public static final int id31 = create$default(0, 1, null);
    public static final int id32 = create$default(0, 1, null);
    public static final int id33 = create$default(0, 1, null);
    public static final int id34 = create$default(0, 1, null);
    public static final int id35 = create$default(0, 1, null);
    public static final int id36 = create$default(0, 1, null);
    public static final int id37 = create$default(0, 1, null);
    public static final int id38 = create$default(0, 1, null);
    public static final int id39 = create$default(0, 1, null);
    public static final int id40 = create$default(0, 1, null);
    public static final int id41 = create$default(0, 1, null);
    public static final int id42 = create$default(0, 1, null);
    public static final int id43 = create$default(0, 1, null);
    public static final int id44 = create$default(0, 1, null);
    public static final int id45 = create$default(0, 1, null);
    public static final int id46 = create$default(0, 1, null);
    public static final int id47 = create$default(0, 1, null);
    public static final int id48 = create$default(0, 1, null);
    public static final int id49 = create$default(0, 1, null);
    public static final int id50 = create$default(0, 1, null);
    public static final int id51 = create$default(0, 1, null);
    public static final int id52 = create$default(0, 1, null);
    public static final int id53 = create$default(0, 1, null);
    public static final int id54 = create$default(0, 1, null);
    public static final int id55 = create$default(0, 1, null);
    public static final int id56 = create$default(0, 1, null);
    public static final int id57 = create$default(0, 1, null);
    public static final int id58 = create$default(0, 1, null);
    public static final int id59 = create$default(0, 1, null);
    public static final int id60 = create$default(0, 1, null);
    public static final int id61 = create$default(0, 1, null);
    public static final int id62 = create$default(0, 1, null);

    /**
     * Stores the id as given, with no range check, so negative or duplicate values are accepted.
     */
    private IdValue(int value) {
        this.value = value;
    }

    /**
     * These static getters return the id constants. The order in which the getters are declared
     * has no effect; only the field order above fixes each value.
     */
    public static final int getId16() {
        return id16;
    }

    public static final int getId13() {
        return id13;
    }

    public static final int getId23() {
        return id23;
    }

    public static final int getId15() {
        return id15;
    }

    public static final int getId43() {
        return id43;
    }

    public static final int getId42() {
        return id42;
    }

    public static final int getId41() {
        return id41;
    }

    public static final int getId38() {
        return id38;
    }

    public static final int getId39() {
        return id39;
    }

    public static final int getId40() {
        return id40;
    }

    public static final int getId37() {
        return id37;
    }

    public static final int getId36() {
        return id36;
    }

    public static final int getId3() {
        return id3;
    }

    public static final int getId7() {
        return id7;
    }

    public static final int getId4() {
        return id4;
    }

    /**
     * Reports the next value to be allocated: 63 once class initialization ends, higher after
     * further create$default calls with mask bit 1 set, or whatever setCounter last stored.
     */
    public static final int getCounter() {
        return counter;
    }

    public static final int getId9() {
        return id9;
    }

    public static final int getId8() {
        return id8;
    }

    public static final int getId0() {
        return id0;
    }

    public static final int getId11() {
        return id11;
    }

    public static final int getId6() {
        return id6;
    }

    public static final int getId5() {
        return id5;
    }

    public static final int getId10() {
        return id10;
    }

    public static final int getId12() {
        return id12;
    }

    public static final int getId56() {
        return id56;
    }

    public static final int getId50() {
        return id50;
    }

    public static final int getId47() {
        return id47;
    }

    public static final int getId58() {
        return id58;
    }

    public static final int getId45() {
        return id45;
    }

    public static final int getId53() {
        return id53;
    }

    public static final int getId48() {
        return id48;
    }

    public static final int getId55() {
        return id55;
    }

    public static final int getId44() {
        return id44;
    }

    public static final int getId60() {
        return id60;
    }

    public static final int getId46() {
        return id46;
    }

    public static final int getId59() {
        return id59;
    }

    public static final int getId1() {
        return id1;
    }

    public static final int getId54() {
        return id54;
    }

    public static final int getId2() {
        return id2;
    }

    public static final int getId57() {
        return id57;
    }

    public static final int getId27() {
        return id27;
    }

    public static final int getId61() {
        return id61;
    }

    public static final int getId29() {
        return id29;
    }

    public static final int getId51() {
        return id51;
    }

    public static final int getId32() {
        return id32;
    }

    public static final int getId52() {
        return id52;
    }

    public static final int getId31() {
        return id31;
    }

    public static final int getId49() {
        return id49;
    }

    public static final int getId33() {
        return id33;
    }

    public static final int getId62() {
        return id62;
    }

    public static final int getId28() {
        return id28;
    }

    public static final int getId30() {
        return id30;
    }

    public static final int getId26() {
        return id26;
    }

    public static final int getId14() {
        return id14;
    }

    public static final int getId21() {
        return id21;
    }

    public static final int getId20() {
        return id20;
    }

    public static final int getId22() {
        return id22;
    }

    public static final int getId25() {
        return id25;
    }

    public static final int getId24() {
        return id24;
    }

    public static final int getId34() {
        return id34;
    }

    public static final int getId17() {
        return id17;
    }

    public static final int getId35() {
        return id35;
    }

    public static final int getId18() {
        return id18;
    }

    public static final int getId19() {
        return id19;
    }

    /**
     * Changes only what the next allocation returns; ids already assigned are final and keep their
     * values. Setting counter to 62 or lower makes later create$default calls return numbers equal
     * to existing ids.
     */
    public static final void setCounter(int newCounter) {
        counter = newCounter;
    }

    /**
     * Returns its argument unchanged, so ids stay plain ints throughout.
     */
    public static int wrap(int value) {
        return value;
    }

    /**
     * Bit 0 of mask chooses the source. When set, value is ignored and replaced by the next
     * counter value; when clear, value is returned as given. Example: create$default(7, 0, null)
     * returns 7 and leaves counter alone, while create$default(7, 1, null) returns the counter,
     * say 63, and advances it to 64. The marker is never read.
     */
    public static int create$default(int value, int mask, DefaultConstructorMarker marker) {
        if ((mask & 1) != 0) {
            value = IdAllocator.allocate(allocator);
        }

        return wrap(value);
    }

    /**
     * Compares against another IdValue's value. Null or any other type, including an Integer
     * holding the same number, yields false.
     */
    public static boolean equalsImpl(int value, Object other) {
        if (!(other instanceof IdValue)) {
            return false;
        } else {
            return value == ((IdValue) other).getValue();
        }
    }

    /**
     * Compares two raw ids with ==, without creating any IdValue objects.
     */
    public static final boolean isEqual(int value, int other) {
        return value == other;
    }

    /**
     * Integer.hashCode returns the int itself, so id 5 hashes to 5.
     */
    public static int hashCodeImpl(int value) {
        return Integer.hashCode(value);
    }

    /**
     * Renders as Strings(value=N), for example Strings(value=3) for id3.
     */
    public static String toStringImpl(int value) {
        return "Strings(value=" + value + ")";
    }

    /**
     * The instance methods delegate to the static helpers, so an IdValue object and its raw id
     * yield the same equality result, hash and text.
     */
    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }

    /**
     * Holds the allocation logic for the shared counter. Its getters mirror IdValue's and return
     * the same constants.
     */
    public static final class IdAllocator {
        public final int getId16() {
            return IdValue.id16;
        }

        public final int getId13() {
            return IdValue.id13;
        }

        public final int getId23() {
            return IdValue.id23;
        }

        public final int getId15() {
            return IdValue.id15;
        }

        public final int getId43() {
            return IdValue.id43;
        }

        public final int getId42() {
            return IdValue.id42;
        }

        public final int getId41() {
            return IdValue.id41;
        }

        public final int getId38() {
            return IdValue.id38;
        }

        public final int getId39() {
            return IdValue.id39;
        }

        public final int getId40() {
            return IdValue.id40;
        }

        public final int getId37() {
            return IdValue.id37;
        }

        public final int getId36() {
            return IdValue.id36;
        }

        public final int getId3() {
            return IdValue.id3;
        }

        public final int getId7() {
            return IdValue.id7;
        }

        public final int getId4() {
            return IdValue.id4;
        }

        public final int getId9() {
            return IdValue.id9;
        }

        public final int getId8() {
            return IdValue.id8;
        }

        public final int getId0() {
            return IdValue.id0;
        }

        public final int getId11() {
            return IdValue.id11;
        }

        public final int getId6() {
            return IdValue.id6;
        }

        public final int getId5() {
            return IdValue.id5;
        }

        public final int getId10() {
            return IdValue.id10;
        }

        public final int getId12() {
            return IdValue.id12;
        }

        public final int getId56() {
            return IdValue.id56;
        }

        public final int getId50() {
            return IdValue.id50;
        }

        public final int getId47() {
            return IdValue.id47;
        }

        public final int getId58() {
            return IdValue.id58;
        }

        public final int getId45() {
            return IdValue.id45;
        }

        public final int getId53() {
            return IdValue.id53;
        }

        public final int getId48() {
            return IdValue.id48;
        }

        public final int getId55() {
            return IdValue.id55;
        }

        public final int getId44() {
            return IdValue.id44;
        }

        public final int getId60() {
            return IdValue.id60;
        }

        public final int getId46() {
            return IdValue.id46;
        }

        public final int getId59() {
            return IdValue.id59;
        }

        public final int getId1() {
            return IdValue.id1;
        }

        public final int getId54() {
            return IdValue.id54;
        }

        public final int getId2() {
            return IdValue.id2;
        }

        public final int getId57() {
            return IdValue.id57;
        }

        public final int getId27() {
            return IdValue.id27;
        }

        public final int getId61() {
            return IdValue.id61;
        }

        public final int getId29() {
            return IdValue.id29;
        }

        public final int getId51() {
            return IdValue.id51;
        }

        public final int getId32() {
            return IdValue.id32;
        }

        public final int getId52() {
            return IdValue.id52;
        }

        public final int getId31() {
            return IdValue.id31;
        }

        public final int getId49() {
            return IdValue.id49;
        }

        public final int getId33() {
            return IdValue.id33;
        }

        public final int getId62() {
            return IdValue.id62;
        }

        public final int getId28() {
            return IdValue.id28;
        }

        public final int getId30() {
            return IdValue.id30;
        }

        public final int getId26() {
            return IdValue.id26;
        }

        public final int getId14() {
            return IdValue.id14;
        }

        public final int getId21() {
            return IdValue.id21;
        }

        public final int getId20() {
            return IdValue.id20;
        }

        public final int getId22() {
            return IdValue.id22;
        }

        public final int getId25() {
            return IdValue.id25;
        }

        public final int getId24() {
            return IdValue.id24;
        }

        public final int getId34() {
            return IdValue.id34;
        }

        public final int getId17() {
            return IdValue.id17;
        }

        public final int getId35() {
            return IdValue.id35;
        }

        public final int getId18() {
            return IdValue.id18;
        }

        public final int getId19() {
            return IdValue.id19;
        }

        /**
         * Private so that instances come only through the marker constructor below.
         */
        private IdAllocator() {
        }

        /**
         * Reads counter through getCounter, writes current + 1 through setCounter and returns the
         * old value, so the first call returns 0. At Integer.MAX_VALUE the increment wraps to
         * Integer.MIN_VALUE under Java int arithmetic.
         */
        public final int nextValue() {
            int current = IdValue.getCounter();
            IdValue.setCounter(current + 1);
            return current;
        }

        /**
         * Ignores the marker and delegates to the private constructor; the allocator field is
         * built this way with a null marker.
         */
        public IdAllocator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static entry point used by create$default. Each call advances the shared counter by
         * exactly one.
         */
        public static final int allocate(IdAllocator instance) {
            return instance.nextValue();
        }
    }
}
