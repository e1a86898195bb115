/*
 * Kotlin default-argument bridge for findPackage. When mask has bit value 2 set, option was
 * omitted and becomes true; otherwise the given option goes to finderType.find. A non-null
 * superMarker is rejected.
 */
package app.core;

/**
 * Returns a package object specific to the finder type.
 *
 */
public abstract class PackageFinderKt {

	public static FoundPackage findPackage$default(
			FinderType finderType, PackageName packageName, boolean option, int mask, Object superMarker) {
		if (superMarker != null) {
			throw new UnsupportedOperationException(
					"Super calls with default arguments not supported in this target, function: findPackage");

		}

		return finderType.find(packageName, (mask & 2) != 0 ? true : option);

	}
}
