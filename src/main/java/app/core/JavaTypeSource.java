/*
 * Adds access to the reflective java.lang.reflect.Type behind this type.
 */
package app.core;

import java.lang.reflect.Type;

public interface JavaTypeSource extends ListScreenState {
    Type getJavaType();
}
