/*
 * Parses the text value of a flag into a Boolean, returning TRUE or FALSE when the shared patterns
 * match and null otherwise, after logging the bad value.
 */
package app.core;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class BooleanFlag extends SourceRegistry {

	public BooleanFlag(FlagSource resolver, String name, Boolean defaultValue, boolean inDirectBoot) {
		super(resolver, name, defaultValue, true, null);
	}

	@Override
    public final Object parse(Object item) {
		Boolean value = null;

		boolean flag = BooleanPatterns.TRUE_PATTERN.matcher((CharSequence)item).matches();
		if (flag) {
			value = Boolean.TRUE;
		} else {
			boolean matches = BooleanPatterns.FALSE_PATTERN.matcher((CharSequence)item).matches();
			if (matches) {
				value = Boolean.FALSE;
			} else {
				String key = super.getKey();
				int len = String.valueOf(key).length();
				String str = (String)item;
				// The builder capacity of len + 28 + str.length() adds the 26-character prefix and
				// the 2-character separator; String.valueOf makes a null key count as the four
				// characters of "null".
				LogInstrumentation.e("PhenotypeFlag", new StringBuilder(len + 28 + str.length()).append("Invalid boolean value for ").append(key).append(": ").append(str).toString());
			}
		}

		return value;
	}
}
