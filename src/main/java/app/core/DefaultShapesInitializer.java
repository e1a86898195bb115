/*
 * Acts as a zero-argument function whose invoke returns a new Shapes from its no-argument
 * constructor; the shared instance serves as the default behind defaultShapes.
 */
package app.core;
import androidx.compose.material3.Shapes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultShapesInitializer extends Lambda implements Function0 {
	public static final DefaultShapesInitializer instance = new DefaultShapesInitializer();

	public DefaultShapesInitializer() {
        super(0);
    }

	@Override
	public final Shapes invoke() {
		Shapes shapes = new Shapes();
		return shapes;
	}
}
