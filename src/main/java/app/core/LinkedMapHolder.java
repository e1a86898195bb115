/*
 * Holds a mutable map that iterates in insertion order, exposed directly by getEntries.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedMapHolder extends BaseHolder {
   public final Map entries = new LinkedHashMap<>();

   public final Map getEntries() {
      return this.entries;
   }
}
