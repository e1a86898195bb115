/*
 * Wraps a raw long whose bits 32 to 39 select one of three unit types in c and whose low 32 bits
 * hold a float value; equality and hashing use the raw long only. The static methods take the raw
 * long directly, and the instance methods delegate to them.
 */
package app.core;

public final class TextUnit {

	public static final Companion b = new Companion(null);
	public static final TextUnitType[] c;
	public static final long d;
	public final long a;

	private TextUnit(long raw) {
		this.a = raw;
	}

	public static final long f(long $this$typeMask) {
		return 0xFF00000000L & $this$typeMask;
	}

	public static final long g(long $this$typeOf) {
		// The masked bits shifted down give an index from 0 to 255, but c holds three types, so a
		// raw value with type bits above 2 throws ArrayIndexOutOfBoundsException.
		TextUnitType value = c[(int)(f($this$typeOf) >>> 32)];
		return value.j();
	}

	public static final float h(long $this$floatValue) {
		// The low half is read as IEEE float bits, so low bits 0x41800000 give 16.0.
		return Float.intBitsToFloat((int)($this$floatValue & 0xFFFFFFFFL));
	}

	@Override
	public int hashCode() {
		return i(this.a);
	}

	@Override
	public boolean equals(Object other) {
		return d(this.a, other);
	}

	static {
		c = new TextUnitType[]{TextUnitType.d(TextUnitType.b.c()), TextUnitType.d(TextUnitType.b.b()), TextUnitType.d(TextUnitType.b.a())};
        d = TextUnits.pack(0L, Float.NaN);
	}

	public static final TextUnit b(long l) {
		return new TextUnit(l);
	}

	public static long c(long raw) {
		return raw;
	}

	public static boolean d(long raw, Object other) {
		if (!(other instanceof TextUnit)) {
			return false;
		}

		if (raw != ((TextUnit) other).k()) {
			return false;
		}
		return true;
	}

	public static int i(long raw) {
		return Long.hashCode(raw);
	}

	public static String j(long raw) {
		long type = g(raw);
		String result;
		// The type is tested against the three TextUnitType.b values in the same order used to
		// build c, giving Unspecified, a .sp suffix or an .em suffix; a type matching none gives
		// Invalid.
		if (TextUnitType.g(type, TextUnitType.b.c())) {
			result = "Unspecified";
		} else if (TextUnitType.g(type, TextUnitType.b.b())) {
			result = h(raw) + ".sp";
		} else {
			if (!TextUnitType.g(type, TextUnitType.b.a())) {
				return "Invalid";
			}

			result = h(raw) + ".em";
		}

		return result;
	}

	@Override
	public String toString() {
		return j(this.a);
	}

	public static final boolean e(long first, long second) {
		if (first == second) {
			return true;
		}
		return false;
	}

	public static final long a() {
		return d;
	}

	public final long k() {
		return this.a;
	}

	public static final class Companion {

		private Companion() {
		}

		public final long a() {
			return TextUnit.a();
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
