/*
 * A MediaItem that also has an optional license type and an enabled flag.
 */
package app.core

import com.miririx.ui.enums.LicenseTypeEnum

interface ProductItem : MediaItem {
    val license: LicenseTypeEnum?
    val isEnabled: Boolean
}
