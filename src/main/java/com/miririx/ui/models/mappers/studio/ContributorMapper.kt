/*
 * Converts contributors between the UI model and the studio API model, and converts lists of
 * either. The UI side holds only an id and a display name, while the API side nests them under
 * public information. Because of this, the two directions are not mirror images.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.models.ContributorPublicInformation
import com.miririx.ui.models.Contributor

@Instrumented
object ContributorMapper {

    @JvmStatic
    fun from(source: Contributor?): com.miririx.api.studio.models.Contributor? {
        if (source == null) return null

        // The UI id fills both the top-level id and contributorId. accountsId is always null
        // because the UI model has no value for it.
        return com.miririx.api.studio.models.Contributor(
            id = source.id,
            publicInformation = ContributorPublicInformation(
                accountsId = null,
                contributorId = source.id,
                displayName = source.displayName
            )
        )
    }

    @JvmStatic
    fun from(source: com.miririx.api.studio.models.Contributor?): Contributor? {

        if (source == null) return null

        // The id is read from publicInformation.contributorId, not the top-level id. A missing
        // publicInformation yields a contributor with both fields null. For example, an API id of
        // 5 with a contributorId of 7 becomes UI id 7, and converting back sets both ids to 7.
        return Contributor(
            id = source.publicInformation?.contributorId,
            displayName = source.publicInformation?.displayName
        )
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(
        source: List<SourceType>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {

        if (source == null) return null

        val result = ArrayList<DestinationType>()

        source.forEach {

            val any = when (inClass) {
                Contributor::class.java -> {
                    from(it as Contributor)
                }
                com.miririx.api.studio.models.Contributor::class.java -> {
                    from(it as com.miririx.api.studio.models.Contributor)
                }
                else -> {
                    null
                }
            }

            //    Conversion was OK
            if (any != null) {
                result.add(any as DestinationType)
            }
        }

        return result

    }
}
