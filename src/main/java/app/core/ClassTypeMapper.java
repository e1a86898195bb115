/*
 * Function object that casts its argument to Class and returns ClassTypes.forClass for it.
 */
package app.core;

import app.core.qb3;

public class ClassTypeMapper implements qb3 {

    @Override
    public Object invoke(Object source) {
        return ClassTypes.forClass((Class<?>) source);
    }

    public static final ClassTypeMapper INSTANCE = new ClassTypeMapper();

}
