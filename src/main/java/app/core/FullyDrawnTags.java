/*
 * Attaches a FullyDrawnReporterOwner to a View by storing it as the view's tag under
 * R.id.report_drawn, after the Kotlin null checks reject a null view or owner.
 */
package app.core;
import androidx.activity.FullyDrawnReporterOwner;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public abstract class FullyDrawnTags {

	public static final void setFullyDrawnReporterOwner(View $this$setFullyDrawnReporterOwner, FullyDrawnReporterOwner fullyDrawnReporterOwner) {
		Intrinsics.checkNotNullParameter($this$setFullyDrawnReporterOwner, "<this>");
		Intrinsics.checkNotNullParameter(fullyDrawnReporterOwner, "fullyDrawnReporterOwner");
		$this$setFullyDrawnReporterOwner.setTag(R.id.report_drawn, fullyDrawnReporterOwner);
	}
}
