/*
 * Creates instances of a class by reflection from a list of constructor arguments. It accepts only
 * classes marked with the keep-constructors annotation and turns every reflection failure into an
 * unchecked exception.
 */
package com.miririx.common.factories;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.InvocationTargetException;

import core.KeepConstructors;

@Instrumented
public class ObjectFactory<T>
{
    protected final static String TAG = ObjectFactory.class.getSimpleName();

    public T createObject(Class<T> clazz, Object... params)
    {
        try
        {
            if(clazz.isAnnotationPresent(KeepConstructors.class))
            {
                // The constructor is found from the exact runtime classes of the arguments. An
                // Integer argument therefore matches only an Integer parameter, not int, and a
                // null argument throws NullPointerException in the loop.
                Class<?>[] paramTypes = new Class<?>[params.length];

                for(int i = 0; i < params.length; i++)
                {
                    paramTypes[i] = params[i].getClass();
                }

                return clazz.getDeclaredConstructor(paramTypes).newInstance(params);
            }

            // Reached only when the annotation is missing, so unannotated classes fail before any
            // constructor lookup.
            throw new RuntimeException(
                    "The class " + clazz.getCanonicalName() + " lacks the @KeepConstructors annotation needed for use with " + ObjectFactory.class.getSimpleName());
        }
        catch (InstantiationException ex)
        {
            // Each checked reflection exception is wrapped unchanged, so callers handle only
            // RuntimeException and can read the cause.
            throw new RuntimeException(ex);
        }
        catch (IllegalAccessException ex)
        {
            throw new RuntimeException(ex);
        }
        catch (InvocationTargetException ex)
        {
            throw new RuntimeException(ex);
        }
        catch (NoSuchMethodException ex)
        {
            throw new RuntimeException(ex);
        }
    }
}
