/*
 * Stores annotations keyed by their annotation class and grows by swapping representation: the
 * shared empty map becomes a single-entry map on the first withAnnotation, which becomes a
 * hash-backed map once a second, different type arrives. Callers must keep using whatever
 * withAnnotation returns, because the empty case returns a new object while the single and multi
 * cases change themselves and return this. toView gives a read-only lookup sized to the content
 * (empty, single, dual or collection), and toAnnotationMap copies the entries into an
 * AnnotationCollection.
 */
package app.core;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AnnotationMap {
    /**
     * Shared instance returned by emptyView and by EmptyAnnotationMap.toView; it answers no to
     * every lookup.
     */
    public static final AnnotationView EMPTY_VIEW = new EmptyAnnotationView();
    /**
     * Passed unchanged into every map that withAnnotation creates, so the owner survives each
     * change of representation.
     */
    public final Object owner;

    /**
     * Implementations match on the annotation's type only, not on its member values.
     */
    public abstract boolean containsAnnotation(Annotation annotation);

    public abstract AnnotationCollection toAnnotationMap();

    public abstract AnnotationView toView();

    /**
     * Returns the map to use from now on, which may be this object or a new one.
     */
    public abstract AnnotationMap withAnnotation(Annotation annotation);

    public static AnnotationMap empty() {
        // The shared instance has a null owner, so maps grown from it also have a null owner.
        return EmptyAnnotationMap.INSTANCE;
    }

    public static AnnotationView emptyView() {
        return EMPTY_VIEW;
    }

    public AnnotationMap(Object owner) {
        this.owner = owner;
    }

    public static class EmptyAnnotationView implements AnnotationView, Serializable {
        @Override
        public boolean containsType(Class type) {
            return false;
        }

        @Override
        public boolean containsAnyType(Class[] types) {
            return false;
        }

        @Override
        public Annotation get(Class type) {
            return null;
        }

        @Override
        public int size() {
            return 0;
        }
    }

    public static class EmptyAnnotationMap extends AnnotationMap {
        public static final EmptyAnnotationMap INSTANCE = new EmptyAnnotationMap(null);

        @Override
        public boolean containsAnnotation(Annotation ann) {
            return false;
        }

        public EmptyAnnotationMap(Object owner) {
            super(owner);
        }

        @Override
        public AnnotationMap withAnnotation(Annotation ann) {
            // The empty map itself never changes; it hands back a fresh single-entry map holding
            // the annotation under its own annotationType.
            return new MutableSingleAnnotationMap(this.owner, ann.annotationType(), ann);
        }

        @Override
        public AnnotationCollection toAnnotationMap() {
            // A new, empty collection is built on each call.
            return new AnnotationCollection();
        }

        @Override
        public AnnotationView toView() {
            return AnnotationMap.EMPTY_VIEW;
        }
    }

    /**
     * Holds exactly one type and annotation pair, in mutable fields.
     */
    public static class MutableSingleAnnotationMap extends AnnotationMap {
        public Annotation annotation;
        public Class type;

        public MutableSingleAnnotationMap(Object owner, Class type, Annotation annotation) {
            super(owner);
            this.type = type;
            this.annotation = annotation;
        }

        @Override
        public AnnotationMap withAnnotation(Annotation ann) {
            Class cls = ann.annotationType();
            // Same type: the new annotation replaces the old one in place and this map is
            // returned, so no second entry appears.
            if (this.type == cls) {
                this.annotation = ann;
                return this;
            }
            // A different type moves both pairs into a MultiAnnotationMap; this object is left
            // holding only the first pair.
            return new MultiAnnotationMap(this.owner, this.type, this.annotation, cls, ann);
        }

        @Override
        public AnnotationCollection toAnnotationMap() {
            return AnnotationCollection.of(this.type, this.annotation);
        }

        @Override
        public AnnotationView toView() {
            return new SingleAnnotationView(this.type, this.annotation);
        }

        @Override
        public boolean containsAnnotation(Annotation ann) {
            return ann.annotationType() == this.type;
        }
    }

    public static class MultiAnnotationMap extends AnnotationMap {
        /**
         * Keys are annotation classes and values their annotations; a later annotation of an
         * existing type overwrites the earlier one.
         */
        public final HashMap annotations;

        public MultiAnnotationMap(Object owner, Class type1, Annotation annotation1, Class type2, Annotation annotation2) {
            super(owner);
            this.annotations = new HashMap();
            this.annotations.put(type1, annotation1);
            this.annotations.put(type2, annotation2);
        }

        @Override
        public AnnotationMap withAnnotation(Annotation ann) {
            // Adding changes this map in place, and repeated types replace rather than add, so the
            // size grows only with new types.
            this.annotations.put(ann.annotationType(), ann);
            return this;
        }

        @Override
        public AnnotationCollection toAnnotationMap() {
            AnnotationCollection map = new AnnotationCollection();
            // Only the values are passed on, each handed to AnnotationCollection.add one at a
            // time.
            Iterator it = this.annotations.values().iterator();
            while (it.hasNext()) {
                Annotation ann = (Annotation) it.next();
                map.add(ann);
            }
            return map;
        }

        @Override
        public AnnotationView toView() {
            // With exactly two entries a compact DualAnnotationMap is returned: after adding types
            // A and B the view holds both pairs in fields, while after a third type C the hash map
            // goes into an AnnotationCollection instead. Which pair becomes type1 follows HashMap
            // iteration order.
            if (this.annotations.size() == 2) {
                Iterator<Map.Entry<Class<?>, Annotation>> it = this.annotations.entrySet().iterator();
                Map.Entry<Class<?>, Annotation> entry1 = it.next();
                Map.Entry<Class<?>, Annotation> entry2 = it.next();
                return new DualAnnotationMap(entry1.getKey(), entry1.getValue(), entry2.getKey(), entry2.getValue());
            }
            return new AnnotationCollection(this.annotations);
        }

        @Override
        public boolean containsAnnotation(Annotation ann) {
            return this.annotations.containsKey(ann.annotationType());
        }
    }

    /**
     * Fixed view over one pair; size is always 1 and a lookup of any other class returns null.
     */
    public static class SingleAnnotationView implements AnnotationView, Serializable {
        public final Annotation annotation;
        public final Class type;

        public SingleAnnotationView(Class type, Annotation annotation) {
            this.type = type;
            this.annotation = annotation;
        }

        @Override
        public boolean containsType(Class t) {
            return this.type == t;
        }

        @Override
        public boolean containsAnyType(Class[] types) {
            // Stops at the first match; an empty array gives false.
            for (Class type : types) {
                if (type == this.type) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public Annotation get(Class cls) {
            if (cls == this.type) {
                return this.annotation;
            }
            return null;
        }

        @Override
        public int size() {
            return 1;
        }
    }

    /**
     * Fixed view over two pairs; get checks type1 before type2.
     */
    public static class DualAnnotationMap implements AnnotationView, Serializable {
        public final Annotation annotation1;
        public final Annotation annotation2;
        public final Class type1;
        public final Class type2;

        public DualAnnotationMap(Class type1, Annotation annotation1, Class type2, Annotation annotation2) {
            this.type1 = type1;
            this.annotation1 = annotation1;
            this.type2 = type2;
            this.annotation2 = annotation2;
        }

        @Override
        public boolean containsType(Class t) {
            return this.type1 == t || this.type2 == t;
        }

        @Override
        public boolean containsAnyType(Class[] types) {
            for (Class type : types) {
                if (type == this.type1 || type == this.type2) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public Annotation get(Class cls) {
            if (this.type1 == cls) {
                return this.annotation1;
            }
            if (this.type2 == cls) {
                return this.annotation2;
            }
            return null;
        }

        @Override
        public int size() {
            return 2;
        }
    }
}
