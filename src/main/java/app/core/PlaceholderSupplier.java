package app.core;

import java.util.List;

public final class PlaceholderSupplier implements ValueSupplier {
    public static final PlaceholderSupplier INSTANCE = new PlaceholderSupplier();

    private PlaceholderSupplier() {
    }

    @Override
    public final Object get() {
        // reading the list makes sure its holder class is initialized first
        List countries = CountryData.countries;
        return ValueFactory.create();
    }
}
