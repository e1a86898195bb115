/*
 * Function object that captures two strings. When invoked, it hands both strings and the scope to
 * StringTransforms.applyTransform.
 */
package app.core;

public class StringTransform implements Function1 {
    public final String primary;
    public final String secondary;

    public StringTransform(String str, String str2) {
        this.primary = str;
        this.secondary = str2;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a TransformScope throws ClassCastException.
        return StringTransforms.applyTransform(this.primary, this.secondary, (TransformConfig.Builder.TransformScope) obj);
    }
}
