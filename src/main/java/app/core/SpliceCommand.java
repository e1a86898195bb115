/*
 * Base Metadata.Entry type whose toString names the concrete subclass; describeContents always
 * returns 0.
 */
package app.core;
import androidx.media3.common.Metadata;

public abstract class SpliceCommand implements Metadata.Entry {
   public int describeContents() {
      return 0;
   }

   @Override
   public String toString() {
      return "SCTE-35 splice command: type=" + this.getClass().getSimpleName();
   }
}
