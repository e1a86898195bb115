/*
 * Holds a list of LogEvent values as a LogRequest and derives equality, hashing and text purely
 * from that list.
 */
package app.core;

import java.util.List;

public final class BatchedLogRequest extends LogRequest {
   public final List<LogEvent> logRequests;

   public BatchedLogRequest(List<LogEvent> logRequests) {
      // The list must be non-null here, so the other methods call it without checks; the reference
      // is stored as given, not copied.
      if (logRequests == null) {
         throw new NullPointerException("Null logRequests");
      }
      this.logRequests = logRequests;
   }

   @Override
   public List<LogEvent> getLogRequests() {
      return this.logRequests;
   }

   @Override
   public String toString() {
      return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (other != this) {
         // Any LogRequest whose list is equal matches, not only another BatchedLogRequest.
         if (other instanceof LogRequest) {
            LogRequest request = (LogRequest)other;
            if (this.logRequests.equals(request.getLogRequests())) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return this.logRequests.hashCode() ^ 1000003;
   }
}
