/*
 * Exposes the education gap items as a StateFlow, whose collectors receive the current list at
 * once.
 */
package app.core

import com.miririx.contributor.models.EducationGapItem
import kotlinx.coroutines.flow.StateFlow

interface GapProvider {
    val gaps: StateFlow<List<EducationGapItem>>
}
