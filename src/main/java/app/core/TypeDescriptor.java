/*
 * Describes a type through its supertypes, nullability, declaration, parameters and source. refine
 * returns a descriptor produced with a given refiner.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public interface TypeDescriptor extends TypeMarker {
    Collection getSupertypes();

    boolean isNullable();

    TypeDeclaration getDeclaration();

    List getParameters();

    TypeSource getSource();

    TypeDescriptor refine(TypeRefiner refiner);
}
