/*
 * Exposes ContentFactory.create as one shared two-argument function instance for callers that
 * expect a Function2.
 */
package app.core;

public class ContentLambda2 implements Function2 {
  public static final ContentLambda2 INSTANCE = new ContentLambda2();

  /**
   * Arguments must be ContentInput then ContentOptions, or ClassCastException is thrown.
   */
  @Override
  public Object invoke(Object first, Object second) {
    return ContentFactory.create((ContentInput) first, (ContentOptions) second);
  }
}
