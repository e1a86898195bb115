/*
 * Adapts a BundleParserDelegate to the BundleParser type, so parse hands the Bundle straight to
 * the delegate's create method and returns its result.
 */
package app.core;

import android.os.Bundle;

public final class BundleAdapter extends BundleParser {
  public final BundleParserDelegate delegate;

  public BundleAdapter(BundleParserDelegate delegate) {
    this.delegate = delegate;
  }

  public static InstanceProvider wrap(BundleParserDelegate parser) {
    return ProviderFactory.create(new BundleAdapter(parser));
  }

  @Override
  public ParsedArgs parse(Bundle args) {
    return delegate.create(args);
  }

}
