/*
 * The app's name, site and environment, any of which may be null.
 */
package app.core

import com.miririx.common.enums.EnvironmentEnum

interface AppInfoProvider {
    val applicationName: String?
    val site: String?
    val environment: EnvironmentEnum?
}
