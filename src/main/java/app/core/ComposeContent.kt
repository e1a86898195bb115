/*
 * Wraps a fragment's compose content in SurfaceScaffold, so invoking an instance renders it during
 * composition.
 */
package app.core

import androidx.compose.runtime.Composable

class ComposeContent(private val fragment: BaseComposeFragment) {
    @Composable
    operator fun invoke() {
        renderContent()
    }

    @Composable
    private fun renderContent() {
        SurfaceScaffold(
            content = fragment.composeContent()
        )
    }
}
