/*
 * Creates licenses with a POST request whose body is the LicenseCreateRequest written by an object
 * mapper that has had V called with qh5.c. The endpoint depends on the request: a preview request
 * uses the preview URL; otherwise the first license's type chooses between the plain and typed
 * license URLs.
 */
package com.miririx.api.studio.tasks

import app.AllOpen
import app.HttpMethod
import app.JsonApiTask
import app.LicenseCreateRequest
import app.LicenseResult
import app.StudioUrlBuilder
import o.h0
import o.qh5
import o.r80
import o.tu4

@AllOpen
open class LicenseCreateTask(tag: String) : JsonApiTask(
    tag,
    false,
    Void::class.java,
    LicenseResult::class.java
) {
    lateinit var request: LicenseCreateRequest

    override fun createObjectMapper(): tu4 {
        return super.createObjectMapper().apply {
            this.V(qh5.c)
        }
    }

    override fun createEntity(): h0 {
        // A new mapper is built here, so the V setting from createObjectMapper also applies to the
        // body.
        val entity = this.createObjectMapper().a0(this.request)
        return r80(entity)
    }

    override fun setParams(vararg params: Any?) {
        setRequestFromArray(*(params as Array<LicenseCreateRequest>))
    }

    override val httpMethod: HttpMethod = HttpMethod.POST

    override val url: String
        get() {
            // An empty license list and a null type on the first license both give null, which
            // leads to licenseUrl.
            val type = request.licenses.getOrNull(0)?.licenseType

            return when {
                // Preview is checked first, so a preview request ignores the license type; for
                // example, isPreview false with a typed first license gives typedLicenseUrl.
                request.isPreview -> StudioUrlBuilder.previewLicenseUrl()
                type == null -> StudioUrlBuilder.licenseUrl()
                else -> StudioUrlBuilder.typedLicenseUrl()
            }
        }

    fun setRequestFromArray(vararg params: LicenseCreateRequest) {
        this.request = params[0]
    }
}
