package app.core;

public final class ShutterstockUriParser implements DataMapper {
    @Override
    public Object map(Object data, MapOptions options) {
        return parseUri((String) data, options);
    }

    /**
     * Returns null for any string that does not start with the contributor scheme, so other
     * mappers can try it.
     */
    public ContributorSchemeData parseUri(String str, MapOptions options) {
        Intrinsics.checkNotNullParameter(str, "data");
        Intrinsics.checkNotNullParameter(options, "options");
        // The match is case-sensitive.
        return StringUtils2.startsWith(str, "shutterstockcontributor", false, 2, null) ? new ContributorSchemeData(str) : null;
    }
}
