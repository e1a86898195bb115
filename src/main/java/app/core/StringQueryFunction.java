/*
 * Function1 binding a fixed query string; each invoke runs QueryRunner.execute with that query and
 * the given request.
 */
package app.core;

public class StringQueryFunction implements Function1 {
  public final String query;

  public StringQueryFunction(String query) {
    this.query = query;
  }

  @Override
  public Object invoke(Object request) {
    return QueryRunner.execute(this.query, (SearchRequests.Builder.Request) request);
  }
}
