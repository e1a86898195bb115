/*
 * Describes one type parameter's position, bounds, variance and flags, and can produce a copy of
 * itself.
 */
package app.core;

import java.util.List;

public interface TypeParameter extends ClassifierOwner, TypeParameterMarker {
   @Override
   Classifier getClassifier();

   int getIndex();

   TypeDescriptor getSettings();

   List getUpperBounds();

   Variance getVariance();

   boolean isMarkedNullable();

   boolean isReified();

   TypeParameter copy();
}
