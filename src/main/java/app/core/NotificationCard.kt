/*
 * A feed card exposes an optional type and optional media.
 */
package app.core

import com.miririx.api.publicv2.interfaces.NotificationMedia

interface NotificationCard {
    val type: NotificationCardType?
    val media: NotificationMedia?
}
