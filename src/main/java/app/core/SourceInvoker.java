/*
 * Function0 that, when invoked, fetches the source from its SourceProvider through
 * SourceProvider.Companion.getSource.
 */
package app.core;

public class SourceInvoker implements Function0 {
  public final SourceProvider source;

  public SourceInvoker(SourceProvider source) {
    this.source = source;
  }

  @Override
  public Object invoke() {
    return SourceProvider.Companion.getSource(this.source);
  }
}
