/*
 * Caches serializer results per Class in small immutable maps that grow by replacement: Empty,
 * then OneEntryCache, then TwoEntryCache, then ArrayCache holding three to eight entries. Each
 * with* method fetches a LayoutResult from the SerializerProvider and returns it in a Result
 * together with a new cache that also holds it, so the caller must keep Result.cache in place of
 * the old cache. Lookups compare keys by identity, and the threadSafe flag passes from each cache
 * to the one that replaces it.
 */
package app.core;

import java.util.Arrays;

public abstract class ClassCache {
  /**
   * Set once at the root and inherited through the copy constructor; it only changes what
   * ArrayCache.extend does once the eight-entry cap is reached.
   */
  public final boolean threadSafe;

  /**
   * Returns the shared root that is not thread-safe; EMPTY_SAFE is the thread-safe one.
   */
  public static ClassCache empty() {
    return Empty.EMPTY;
  }

  public ClassCache(ClassCache src) {
    this.threadSafe = src.threadSafe;
  }

  public ClassCache(boolean threadSafe) {
    this.threadSafe = threadSafe;
  }

  public abstract LayoutResult find(Class<?> key);

  /**
   * Every with* method asks ctxt for the serializer and then extends this cache with it; the
   * receiver is not altered, so only the returned cache holds the new entry.
   */
  public final Result withClassType(Class<?> key, SerializerProvider ctxt, BeanProperty property) {
    LayoutResult ser = ctxt.G(key, property);
    return new Result(ser, extend(key, ser));
  }

  public final Result withClassLookup(Class<?> key, SerializerProvider ctxt, BeanProperty property) {
    LayoutResult ser = ctxt.L(key, property);
    return new Result(ser, extend(key, ser));
  }

  /**
   * For a Call key the entry is stored under key.q(), so a later find must use that same Class
   * object.
   */
  public final Result withGenericType(Call key, SerializerProvider ctxt, BeanProperty property) {
    LayoutResult ser = ctxt.M(key, property);
    return new Result(ser, extend(key.q(), ser));
  }

  public final Result withClassRetain(Class<?> key, SerializerProvider ctxt, BeanProperty property) {
    LayoutResult ser = ctxt.R(key, property);
    return new Result(ser, extend(key, ser));
  }

  public final Result withGenericRetain(Call key, SerializerProvider ctxt, BeanProperty property) {
    LayoutResult ser = ctxt.T(key, property);
    return new Result(ser, extend(key.q(), ser));
  }

  /**
   * Implementations return a new cache rather than changing this one, and none of them checks
   * whether the key is already present.
   */
  public abstract ClassCache extend(Class<?> key, LayoutResult ser);

  public static final class Entry {
    public final Class<?> key;
    public final LayoutResult value;

    public Entry(Class<?> k, LayoutResult v) {
      key = k;
      value = v;
    }
  }

  /**
   * Result type for indicating more than a single atomic value from lookups
   */
  public static final class Result {
    public final LayoutResult value;
    public final ClassCache cache;

    public Result(LayoutResult v, ClassCache c) {
      value = v;
      cache = c;
    }
  }

  public static final class Empty extends ClassCache {
    public static final Empty EMPTY = new Empty(false);
    public static final Empty EMPTY_SAFE = new Empty(true);

    public Empty(boolean threadSafe) {
      super(threadSafe);
    }

    @Override
    public LayoutResult find(Class<?> key) {
      return null;
    }

    @Override
    public ClassCache extend(Class<?> key, LayoutResult ser) {
      return new OneEntryCache(this, key, ser);
    }
  }

  public static final class OneEntryCache extends ClassCache {
    public final Class<?> key;
    public final LayoutResult value;

    public OneEntryCache(ClassCache src, Class<?> key, LayoutResult ser) {
      super(src);
      this.key = key;
      this.value = ser;
    }

    @Override
    public LayoutResult find(Class<?> key) {
      // Identity comparison, so only the very same Class object matches.
      if (key == this.key) {
        return value;
      }
      return null;
    }

    @Override
    public ClassCache extend(Class<?> key, LayoutResult ser) {
      return new TwoEntryCache(this, this.key, value, key, ser);
    }
  }

  public static final class TwoEntryCache extends ClassCache {
    public final Class<?> firstKey;
    public final Class<?> secondKey;
    public final LayoutResult firstValue;
    public final LayoutResult secondValue;

    public TwoEntryCache(ClassCache src, Class<?> key1, LayoutResult ser1,
                         Class<?> key2, LayoutResult ser2) {
      super(src);
      firstKey = key1;
      firstValue = ser1;
      secondKey = key2;
      secondValue = ser2;
    }

    @Override
    public LayoutResult find(Class<?> key) {
      if (key == firstKey) {
        return firstValue;
      }
      if (key == secondKey) {
        return secondValue;
      }
      return null;
    }

    @Override
    public ClassCache extend(Class<?> key, LayoutResult ser) {
      // The third entry switches to the array form; ArrayCache.find relies on indexes 0 to 2
      // always being filled.
      Entry[] entries = new Entry[3];
      entries[0] = new Entry(firstKey, firstValue);
      entries[1] = new Entry(secondKey, secondValue);
      entries[2] = new Entry(key, ser);
      return new ArrayCache(this, entries);
    }
  }

  public static final class ArrayCache extends ClassCache {
    public final Entry[] entries;

    public ArrayCache(ClassCache src, Entry[] entries) {
      super(src);
      this.entries = entries;
    }

    @Override
    public LayoutResult find(Class<?> key) {
      // First the first three entries, which always exist
      Entry entry = entries[0];
      if (entry.key == key) {
        return entry.value;
      }
      entry = entries[1];
      if (entry.key == key) {
        return entry.value;
      }
      entry = entries[2];
      if (entry.key == key) {
        return entry.value;
      }
      // And then remaining...
      switch (entries.length) {
        // The cases fall through: with 5 entries, case 5 checks index 4 and then case 4 checks
        // index 3; with exactly 3 entries no case matches and the lookup returns null.
        case 8: {
          entry = entries[7];
          if (entry.key == key) {
            return entry.value;
          }
        }
        case 7: {
          entry = entries[6];
          if (entry.key == key) {
            return entry.value;
          }
        }
        case 6: {
          entry = entries[5];
          if (entry.key == key) {
            return entry.value;
          }
        }
        case 5: {
          entry = entries[4];
          if (entry.key == key) {
            return entry.value;
          }
        }
        case 4: {
          entry = entries[3];
          if (entry.key == key) {
            return entry.value;
          }
        }
      }
      return null;
    }

    @Override
    public ClassCache extend(Class<?> key, LayoutResult ser) {
      // At eight entries the cache stops growing: a thread-safe cache starts over with a
      // OneEntryCache holding only the new entry, while one that is not thread-safe returns
      // itself, so the new entry is not stored.
      int len = entries.length;

      // hard cap at 8
      if (len == 8) {
        // If not MT-safe, may return as is
        if (threadSafe) {
          return new OneEntryCache(this, key, ser);
        }
        return this;
      }
      // The new array is one slot longer and the old cache keeps its own array; for example 4
      // entries become a 5-entry array with the new pair at index 4.
      Entry[] newEntries = Arrays.copyOf(entries, len + 1);
      newEntries[len] = new Entry(key, ser);
      return new ArrayCache(this, newEntries);
    }
  }
}
