/*
 * Lets callers read a title from any CMS entry's field set, whatever its kind.
 */
package com.miririx.api.studio.models

interface CmsEntryFields {

    val title: String?
}
