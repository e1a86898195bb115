/*
 * One process-wide instance holds a settable data source. getRemoteDataSource returns null until
 * setRemoteDataSource has been called, and a later call replaces the source.
 */
package app.core

/**
 * Holds the PublicV2RemoteDataSource the Application sets, for code reached outside the injector.
 */
class PublicV2Repository private constructor() {

    private var remoteDataSource: PublicV2RemoteDataSource? = null

    fun setRemoteDataSource(remoteDataSource: PublicV2RemoteDataSource) {
        this.remoteDataSource = remoteDataSource
    }

    fun getRemoteDataSource(): PublicV2RemoteDataSource? = remoteDataSource

    companion object {
        private val instance = PublicV2Repository()

        @JvmStatic
        fun getInstance(): PublicV2Repository = instance
    }
}
