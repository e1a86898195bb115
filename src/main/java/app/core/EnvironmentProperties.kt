/*
 * Supplies app info with a given environment and fixed default name and site.
 */
package app.core

import com.miririx.common.enums.EnvironmentEnum

class EnvironmentProperties(
    override val environment: EnvironmentEnum?,
    override val applicationName: String? = "contributor-android",
    override val site: String? = "contributor"
) : AppInfoProvider
