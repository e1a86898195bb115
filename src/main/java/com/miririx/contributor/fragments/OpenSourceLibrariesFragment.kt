/*
 * Reuses OpenSourceLibrariesFragment2 unchanged and adds only an empty companion object.
 */
package com.miririx.contributor.fragments

import app.core.OpenSourceLibrariesFragment2

class OpenSourceLibrariesFragment : OpenSourceLibrariesFragment2() {
    companion object
}
