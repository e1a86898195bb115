/*
 * Stateless Function1 singleton that casts its argument to RequestPayload and returns
 * RequestConverter.convert applied to it.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public class RequestMapper implements Function1 {
   public static final RequestMapper INSTANCE = new RequestMapper();

   @Override
   public Object invoke(Object p1) {
      return RequestConverter.convert((RequestPayload)p1);
   }
}
