/*
 * Casts its one argument to String and returns whatever g08.a makes of it.
 */
package app.core;

public class StringMapper implements qb3 {
    public static final StringMapper instance = new StringMapper();

    @Override
    public Object invoke(Object p1) {
        return g08.a((String) p1);
    }
}
