package app.core;

public class ContentLambda implements Function2 {
  public static final ContentLambda INSTANCE = new ContentLambda();

  /**
   * Arguments must be ContentInput then ContentOptions, or ClassCastException is thrown.
   */
  @Override
  public Object invoke(Object first, Object second) {
    return ContentFactory.create((ContentInput) first, (ContentOptions) second);
  }
}
