/*
 * Coil mapper that wraps strings starting with the contributor scheme prefix in
 * ContributorSchemeData. It returns null for all other strings, meaning this mapper does not
 * handle them.
 */
package app.core;

import coil.map.Mapper;
import coil.request.Options;
import kotlin.jvm.internal.Intrinsics;

public final class ShutterstockUriParser implements Mapper<String, ContributorSchemeData> {
    @Override
    public ContributorSchemeData map(String data, Options options) {
        return parseUri(data, options);
    }

    public ContributorSchemeData parseUri(String str, Options options) {
        Intrinsics.checkNotNullParameter(str, "data");
        Intrinsics.checkNotNullParameter(options, "options");
        // The prefix match is case-sensitive, so the same prefix written in capitals maps to null.
        return StringUtils2.startsWith(str, "shutterstockcontributor", false, 2, null) ? new ContributorSchemeData(str) : null;
    }
}
