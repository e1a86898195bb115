/*
 * Implementers supply only the two loaders; every other method is a default built on them.
 */
package app.core

import com.miririx.api.contributor.models.UserDetailsResponse
import com.miririx.api.contributor.models.UserPermissions

/**
 * The signed-in contributor's details (contributor API users/current) and permissions (public v2).
 */
interface UserDetailsUseCase {
    suspend fun loadPublicV2Data(): UserPermissions

    suspend fun submitUserDetails(includeAddress: Boolean?, includeTos: Boolean?): UserDetailsResponse

    /**
     * The plain call asks for details with the address included and leaves the terms-of-service
     * flag null.
     */
    suspend operator fun invoke(): UserDetailsResponse = submitUserDetails(true, null)

    suspend fun fetchDetails(): UserDetailsResponse = invoke()

    /**
     * Returns the permissions from loadPublicV2Data, not the details that fetchDetails returns.
     */
    suspend fun getUserDetails(): UserPermissions = loadPublicV2Data()
}
