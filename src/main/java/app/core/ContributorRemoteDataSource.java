/*
 * Contract for the contributor remote calls. These cover account and settings reads, user details
 * and address creation, and listings of media uploads, reviews, releases, rejection reasons and
 * earnings. They also cover bulk media update and deletion, release updates and submission of
 * verification data. Each method takes a Kotlin Continuation last and returns Object, which is how
 * a Kotlin suspend function appears from Java. The returned Object is either the result or the
 * coroutine suspension marker.
 */
package app.core;

import com.miririx.api.contributor.models.MediaMultiDeleteRequest;
import com.miririx.api.contributor.models.MediaReviewListRequest;
import com.miririx.api.contributor.models.MediaUploadListRequest;
import com.miririx.api.contributor.models.RejectionReasonListRequest;
import com.miririx.api.contributor.models.ReleaseListRequest;
import com.miririx.api.contributor.models.ReleaseUpdateRequest;
import com.miririx.api.contributor.models.UserAddressCreateRequest;
import com.miririx.api.contributor.models.UserDetailsRequest;
import com.miririx.api.contributor.models.request.MediaMultiUpdateRequest;
import com.miririx.api.contributor.models.request.VerifySubmitDataRequest;
import kotlin.coroutines.Continuation;

public interface ContributorRemoteDataSource {
   Object createUserAddress(UserAddressCreateRequest request, Continuation continuation);

   Object deleteMediaMulti(MediaMultiDeleteRequest request, Continuation continuation);

   Object getAccountInfo(Continuation continuation);

   Object getUserDetails(UserDetailsRequest request, Continuation continuation);

   Object getUserSettings(Continuation continuation);

   /**
    * Unlike the other calls, it takes its arguments as two ints and a long instead of a request
    * model.
    */
   Object listEarnings(int first, int second, long value, Continuation continuation);

   Object listMediaReviews(MediaReviewListRequest request, Continuation continuation);

   Object listMediaUploads(MediaUploadListRequest request, Continuation continuation);

   Object listReleases(ReleaseListRequest request, Continuation continuation);

   Object listRejectionReasons(RejectionReasonListRequest request, Continuation continuation);

   Object updateMediaMulti(MediaMultiUpdateRequest request, Continuation continuation);

   Object updateRelease(ReleaseUpdateRequest request, Continuation continuation);

   Object verifySubmitData(VerifySubmitDataRequest request, Continuation continuation);
}
