/*
 * Lists a user's licenses by GET. buildPath passes thirteen fields of the first
 * UserLicensesRequest to ApiPaths.userLicensesPath. createConverter builds a gt6 over License,
 * Image and Video, with LicensesMeta as the meta class. execute must run first because request is
 * lateinit.
 */
package com.miririx.api.studio.tasks

import app.ApiPaths
import app.ApiTask
import app.HttpMethod
import app.Image
import app.License
import app.LicensesMeta
import app.OpenClass
import app.UserLicensesRequest
import app.Video
import com.miririx.api.common.models.JsonApiResponse
import o.gt6
import o.tu4
import o.y46

@OpenClass
open class UserLicensesListTask(tag: String) : ApiTask<UserLicensesRequest, JsonApiResponse<*>>(
    tag,
    true,
    License::class.java,
    LicensesMeta::class.java
) {
    private lateinit var request: UserLicensesRequest
    override fun execute(vararg params: UserLicensesRequest) {
        setRequest(params[0])
    }

    override fun httpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun buildPath(): String {
        // The arguments are positional, so their order must match userLicensesPath's parameters.
        // getRequest is called once per field, and because it is open, a subclass override runs
        // thirteen times per path.
        return ApiPaths.userLicensesPath(getRequest().assetType, getRequest().userId, getRequest().page, getRequest().perPage, getRequest().licenseType, getRequest().assetId, getRequest().sort, getRequest().sortOrder, getRequest().startDate, getRequest().endDate, getRequest().downloadAvailability, getRequest().teamHistory, getRequest().query)
    }

    override fun createConverter(objectMapper: tu4): y46 {
        return gt6(
            objectMapper,
            License::class.java,
            Image::class.java,
            Video::class.java
        )
    }

    open fun getRequest(): UserLicensesRequest {
        return request
    }

    open fun setRequest(_arg: UserLicensesRequest) {
        this.request = _arg
    }
}
