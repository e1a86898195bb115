/*
 * Renders the content of one dropdown row as a three-argument composable callback. It holds the
 * row-content factory, the item and the item's index. When invoked, it forwards them to the
 * factory unless the composer may skip the row. invoke unboxes the generic scope, composer and
 * changed arguments and returns Unit.
 */
package app.core;

import com.miririx.contributor.models.ComposeSelectableItem;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownItemContent2 implements Function3 {
    public final Function4 itemContent;
    public final ComposeSelectableItem item;
    public final int index;

    public DropdownItemContent2(Function4 $itemContent, ComposeSelectableItem $item2, int $index) {
        this.itemContent = $itemContent;
        this.item = $item2;
        this.index = $index;
    }

    public final void content(RowScope $this$DropdownMenuItem, Composer composer, int num) {
        Intrinsics.checkNotNullParameter($this$DropdownMenuItem, "$this$DropdownMenuItem");
        // 17 masks bits 0 and 4. A masked value of 16 means bit 0 is clear and bit 4 is set. In
        // that case, if the composer allows skipping, the factory is not called again.
        if ((num & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(364380414, num, -1, "com.miririx.contributor.views.compose.SpinnerSelectableView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SpinnerSelectableView.kt:40)");
            }
            // The factory receives the item, the index boxed as an Integer, the composer and a
            // changed mask of 0.
            this.itemContent.invoke(this.item, Integer.valueOf(this.index), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        content((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
