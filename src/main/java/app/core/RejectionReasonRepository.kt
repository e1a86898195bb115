/*
 * Fetches localized rejection reasons for a list of ids from the contributor remote source. The
 * request carries the current language from `LocaleProvider`, and the call runs on the injected IO
 * dispatcher.
 */
package app.core

import com.miririx.api.contributor.models.RejectionReason
import com.miririx.api.contributor.models.RejectionReasonListRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RejectionReasonRepository(
    private val contributorRemoteDataSource: ContributorRemoteDataSource,
    private val localeProvider: LocaleProvider,
    private val ioDispatcher: CoroutineDispatcher,
) : RejectionReasonSource {

    /**
     * `withContext` moves the remote call onto `ioDispatcher` and resumes in the caller's context,
     * and exceptions from the remote source reach the caller unchanged.
     */
    override suspend fun getRejectionReasons(ids: List<String>): List<RejectionReason> =
        withContext(ioDispatcher) {
            contributorRemoteDataSource.listRejectionReasons(
                RejectionReasonListRequest(
                    localeProvider.getLanguage(),
                    ids,
                )
            ) as List<RejectionReason>
        }
}
