/*
 * Describes set media: the id, added date and type can be changed, while assets is read-only.
 */
package app.core

import java.util.Date

interface CollectionMedia {
    var id: String?
    var addedDate: Date?
    var type: MediaType?
    val assets: Assets?
}
