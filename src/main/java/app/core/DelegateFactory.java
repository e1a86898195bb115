package app.core;

import org.tensorflow.lite.nnapi.NnApiDelegate;

/**
 * Abstracts NNAPI delegate creation so the implementation can be substituted.
 */
public interface DelegateFactory {
  /**
   * Create a new instance of NNAPI Delegate.
   *
   * @param options delegate options.
   * @return delegate instance.
   */
  NnApiDelegate.PrivateInterface createDelegate(NnApiDelegate.Options options);
}
