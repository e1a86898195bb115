/*
 * Maps one argument through SourceItemMapper; an argument that is not a SourceItem fails the cast.
 */
package app.core;

public class TransformFunction implements Invokable1 {
    public static final TransformFunction INSTANCE = new TransformFunction();

    public TransformFunction() {
    }

    @Override
    public Object invoke(Object p1) {
        return SourceItemMapper.map((SourceItem) p1);
    }
}
