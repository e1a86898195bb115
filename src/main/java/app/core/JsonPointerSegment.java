/*
 * Describes one position in a nested structure by a kind code and an index. Subclasses supply the
 * key and copying, and the base value accessors do nothing. toString renders a root as "/", an
 * array position as "[n]" and an object position as a quoted key in braces, using ? when the key
 * is null.
 */
package app.core;

public abstract class JsonPointerSegment {
   // 0 = root, 1 = array, 2 = object
   public int kind;
   /**
    * The raw index may be negative. getIndex reports any negative as 0, while getNextIndex adds 1
    * to the raw value, so -1 gives 0 from both.
    */
   public int index;

   public JsonPointerSegment() {
   }

   public JsonPointerSegment(int kind, int index) {
      this.kind = kind;
      this.index = index;
   }

   public JsonPointerSegment(JsonPointerSegment inputSegment) {
      this.kind = inputSegment.kind;
      this.index = inputSegment.index;
   }

   public abstract String getKey();

   public final int getIndex() {
      int current = this.index;
      return current < 0 ? 0 : current;
   }

   public final int getNextIndex() {
      return this.index + 1;
   }

   public Object getValue() {
      return null;
   }

   public String getTypeName() {
      int current = this.kind;
      if (current != 0) {
         if (current != 1) {
            // Any kind outside 0 to 2 yields "?" here, while toString renders such a kind through
            // its object branch.
            if (current != 2) {
               return "?";
            }
            return "Object";
         }
         return "Array";
      }
      return "root";
   }

   public final boolean isArray() {
      return this.kind == 1;
   }

   public final boolean isObject() {
      return this.kind == 2;
   }

   public final boolean isRoot() {
      return this.kind == 0;
   }

   public void setValue(Object value) {
   }

   public abstract JsonPointerSegment copy();

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(64);
      int current = this.kind;
      if (current != 0) {
         if (current != 1) {
            builder.append('{');
            String key = this.getKey();
            if (key != null) {
               builder.append('"');
               // The key's characters pass through CharClassTable.appendEscaped before being
               // written between the quotes.
               CharClassTable.appendEscaped(builder, key);
               builder.append('"');
            } else {
               builder.append('?');
            }

            builder.append('}');
         } else {
            builder.append('[');
            builder.append(this.getIndex());
            builder.append(']');
         }
      } else {
         builder.append("/");
      }

      return builder.toString();
   }
}
