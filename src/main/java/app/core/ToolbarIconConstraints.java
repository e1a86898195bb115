/*
 * Constrain-as block for the toolbar's actions box: it links three anchors of the scope to anchors
 * of the scope's e() reference with zero margins and then sets h() from l72.a_4.b(). It holds no
 * state, so one shared INSTANCE serves every composition, and ToolbarContentRow stores it without
 * a key.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.core.fr9;
import app.core.h61;
import app.core.l72;
import app.core.nn3;

public final class ToolbarIconConstraints implements Function1 {

    public static final ToolbarIconConstraints INSTANCE = new ToolbarIconConstraints();

    public final void constrain(h61 constrainScope) {
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");

        fr9.a.a(constrainScope.c(), constrainScope.e().b(), 0.0F, 0.0F, 6, null);
        nn3.a.a(constrainScope.g(), constrainScope.e().e(), 0.0F, 0.0F, 6, null);
        nn3.a.a(constrainScope.b(), constrainScope.e().a(), 0.0F, 0.0F, 6, null);
        constrainScope.h(l72.a_4.b());
    }

    @Override
    public Object invoke(Object object) {
        constrain((h61) object);
        return Unit.INSTANCE;
    }
}
