package app.core;

/**
 * Raised when a connectionless client is asked for an unsupported method. It always carries the
 * fixed message.
 */
public class ConnectionlessNotSupportedException extends UnsupportedOperationException {
   public final String message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";

   // the argument is ignored; the message is always the fixed text above
   public ConnectionlessNotSupportedException(String description) {
   }
}
