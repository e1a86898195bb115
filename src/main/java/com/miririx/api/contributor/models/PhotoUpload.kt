/*
 * Declares a photo upload that passes both constructor arguments unchanged to MediaUpload.
 */
package com.miririx.api.contributor.models

class PhotoUpload(localSourceFileName: String? = null, accountId: Long = 0L) : MediaUpload(localSourceFileName, accountId)
