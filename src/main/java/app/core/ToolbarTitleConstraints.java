/*
 * Constrain-as block for the toolbar title: it links three anchors of the scope to anchors of the
 * scope's e() reference, links a fourth, c(), to the d() anchor of iconRef, and sets h() from
 * l72.a_4.a(). Because the title depends on that reference, ToolbarContentRow rebuilds this block
 * whenever the reference changes.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.core.fr9;
import app.core.h61;
import app.core.i61;
import app.core.l72;
import app.core.nn3;

public final class ToolbarTitleConstraints implements Function1 {

    /**
     * Reference of the actions box; fixed for the life of this instance.
     */
    public final i61 iconRef;

    public ToolbarTitleConstraints(i61 ref) {
        this.iconRef = ref;
    }

    @Override
    public Object invoke(Object object) {
        constrain((h61) object);
        return Unit.INSTANCE;
    }

    public final void constrain(h61 constraints) {
        Intrinsics.checkNotNullParameter(constraints, "$this$constrainAs");

        nn3.a.a(constraints.g(), constraints.e().e(), 0.0F, 0.0F, 6, null);
        nn3.a.a(constraints.b(), constraints.e().a(), 0.0F, 0.0F, 6, null);
        fr9.a.a(constraints.f(), constraints.e().d(), 0.0F, 0.0F, 6, null);
        fr9.a.a(constraints.c(), this.iconRef.d(), 0.0F, 0.0F, 6, null);
        constraints.h(l72.a_4.a());
    }
}
