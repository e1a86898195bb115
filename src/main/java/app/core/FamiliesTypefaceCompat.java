/*
 * Builds a Typeface from one font family through the non-public
 * Typeface.createFromFamiliesWithDefault, which is reached by reflection. findCreateMethod looks
 * the method up by its parameter types. createTypeface wraps the family in a one-element array and
 * invokes that method statically.
 */
package app.core;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FamiliesTypefaceCompat extends TypefaceCompatBase {

    @Override
    public Typeface createTypeface(Object objectToCast) {
        try {
            Object ret = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(ret, 0, objectToCast);

            // The target is null because the method is static; reflection failures are rethrown
            // unchecked.
            return (Typeface) this.createFromFamiliesMethod.invoke(null, new Object[]{ret, "sans-serif", -1, -1});

        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method findCreateMethod(Class fontClass) throws NoSuchMethodException {
        // The first parameter type is the array class of fontClass, taken from a throwaway
        // one-element array; an absent method surfaces as NoSuchMethodException.
        Class[] argTypes = new Class[]{Array.newInstance(fontClass, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE};

        Method mCreateFromFamiliesWithDefaultMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", argTypes);

        // Needed because the method is not public; without it invoke throws
        // IllegalAccessException.
        mCreateFromFamiliesWithDefaultMethod.setAccessible(true);

        return mCreateFromFamiliesWithDefaultMethod;
    }
}
