/*
 * Describes one raw class along with its type metadata, annotations, bindings, configuration and
 * mix-in data, and computes its constructors, fields and member methods only when first asked for.
 * Each of the three caches starts null. On first access its collector fills it, or it gets an
 * empty result when type is null, as after the single-argument constructor. Annotation queries go
 * straight to the annotation set, and type resolution goes to the type factory with this class's
 * bindings. Equality and hashing use only the raw class.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import app.core.wo0;

public final class AnnotatedClass
  extends AnnotatedDeclaration
  implements TypeContext {

  public final Call type;

  public final Class<?> rawType;

  public final List<Call> typeParams;

  public final AnnotationSet annotations;

  public final BindingSet bindings;

  public final TypeResolver.Resolver mixInResolver;

  public final MapperSettings config;

  public final TypeCreator typeFactory;

  public final Class<?> mixInClass;

  /** Lazily computed on first request. */
  public transient Boolean nonStaticInner;

  /**
   * Cached constructors and methods; null until resolveMembers first runs.
   */
  public MemberData resolved;

  public List fields;

  public MethodMap memberMethods;

  public AnnotatedClass(Call metadata, Class<?> rawType, List<Call> typeParams, Class<?> mixInClass, AnnotationSet ann,
    BindingSet bindings, MapperSettings config, TypeResolver.Resolver mixInResolver, TypeCreator typeFactory)
  {
      this.type = metadata;
      this.rawType = rawType;
    this.typeParams = typeParams;
    this.mixInClass = mixInClass;
    annotations = ann;
    this.bindings = bindings;
    this.config = config;
    this.mixInResolver = mixInResolver;
    this.typeFactory = typeFactory;
  }

  /**
   * Bare instance with no metadata and empty annotations and bindings, so every lazy member lookup
   * returns an empty result.
   */
  public AnnotatedClass(Class<?> rawType)
  {
      this.type = null;
      this.rawType = rawType;
    this.typeParams = Collections.emptyList();
    this.mixInClass = null;
    annotations = AnnotationSets.empty();
    this.bindings = BindingSet.empty();
    this.config = null;
    this.mixInResolver = null;
    this.typeFactory = null;
  }

  @Override
  public Call resolveType(Type type) {
    // Resolves against this class's bindings, so type variables take the values bound here.
    return typeFactory.resolve(type, bindings);
  }

  @Override
  public AnnotatedElement getAnnotatedElement() { return rawType; }

  @Override
  public Class<?> getRawType() { return rawType; }

  public Class<?> getBeanClass() { return rawType; }

  @Override
  public Call getMetadata() {
    return type;
  }

  @Override
  public String getName() {
     return rawType.getName();
  }

  public AnnotationSet getAnnotations() { return annotations; }

  @Override
  public Annotation getAnnotation(Class annotationClass) {
    return annotations.get(annotationClass);
  }

  @Override
  public boolean hasAnnotation(Class annotationClass) {
    return annotations.has(annotationClass);
  }

  @Override
  public boolean hasAnyAnnotation(Class[] annotationClasses) {
    return annotations.hasAny(annotationClasses);
  }

  public boolean hasAnnotations() {
    return annotations.size() > 0;
  }


  public List getConstructors() { return resolveMembers().constructors; }

  public ConstructorInfo getDefaultConstructor() {
    return resolveMembers().defaultConstructor;
  }

  public List getMemberMethods() { return resolveMembers().methods; }

  /**
   * A null nonStaticInner means not yet computed; the first call stores the wo0.S result so later
   * calls reuse it.
   */
  public boolean isNonStaticInner() {
      Boolean b = nonStaticInner;
      if (b == null) {
          nonStaticInner = b = wo0.S(rawType);
      }
      return b;
  }

  @Override
  public String toString() {
      return "[AnnotedClass "+rawType.getName()+"]";
  }

  /**
   * Shared result for instances without metadata: no default constructor and empty constructor and
   * method lists.
   */
  public static final MemberData EMPTY

          = new MemberData(null, Collections.emptyList(), Collections.emptyList());


  /**
   * Both branches store into resolved, so on a single thread the collector runs at most once per
   * instance.
   */
  public final MemberData resolveMembers() {
      MemberData md = resolved;
      if (md == null) {
          resolved = md = (type == null) ? EMPTY
                : CreatorCollector.collect(this.config, this, type, mixInClass);
      }
      return md;
  }

    public final List getFields() {
     List f = fields;
     if (f == null) {
        fields = f = (type == null) ? Collections.emptyList()
                : FieldCollector.collect(this.config, this, mixInResolver, typeFactory, type);
     }
      return f;
  }

    public final MethodMap resolveMemberMethods() {
      MethodMap mm = memberMethods;
      if (mm == null) {
          // Without metadata a new empty MethodMap is cached, so repeated calls return that same
          // map.
          memberMethods = mm = (type == null) ? new MethodMap()
                  : MethodCollector.collect(this.config, this, mixInResolver, typeFactory, this.type, this.typeParams, mixInClass);
      }
      return mm;
  }


  @Override
  public int hashCode()  {
    // Hashes the class name, which agrees with equals: equal instances share one raw class and so
    // one name.
    return rawType.getName().hashCode();
  }

  @Override
  public boolean equals(Object o)  {
    if (o == this) return true;
    if (!wo0.K(o, AnnotatedClass.class)) return false;

    // Compares raw classes by identity, so instances that differ only in annotations or mix-ins
    // are equal.
    return ((AnnotatedClass) o).rawType == rawType;
  }

  public Iterable getFieldIterable() {
    return getFields();
  }

  public Iterable getMethodsIterable() {
    return resolveMemberMethods();
  }

  public MethodInfo findMethod(String name, Class[] paramTypes) {
    return resolveMemberMethods().find(name, paramTypes);
  }

  /**
   * Constructors and methods from one collection pass, stored together in the resolved cache.
   */
  public static final class MemberData {
      public final ConstructorInfo defaultConstructor;
      public final List constructors ;
      public final List methods;

      public MemberData(ConstructorInfo defCtor, List<ConstructorInfo> ctors,
                        List<MethodInfo> methods) {
        defaultConstructor = defCtor;
        constructors = ctors;
        this.methods = methods;
      }
  }
}
