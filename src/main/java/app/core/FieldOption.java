/*
 * Annotation that carries a field number and a decode mode; the mode is DEFAULT unless one is
 * given.
 */
package app.core;

public @interface FieldOption
{
    int number();
    
    DecodeMode kind() default DecodeMode.DEFAULT;
}
