/*
 * Uploads media through a MediaUploadApi service that it takes at construction and checks for
 * null. A release upload turns the request's local file path into a multipart "file" part. Its
 * body reports progress to the caller's state flow, and the request's other fields go along as a
 * part map. S3 upload setup passes the request straight to the service. The interface methods
 * delegate to static suspendImpl helpers that take the client as an explicit argument.
 */
package app.core;

import com.miririx.api.mediaupload.models.InitS3UploadRequest;
import com.miririx.api.mediaupload.models.ReleaseCreateRequest;

import java.io.File;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import kotlin.jvm.internal.Intrinsics;

public class MediaUploadClient implements MediaUploadsRemoteDataSource {

   public final MediaUploadApi service;

   public MediaUploadClient(MediaUploadApi mediaUploadService) {
      super();
      Intrinsics.checkNotNullParameter(mediaUploadService, "mediaUploadService");
      this.service = mediaUploadService;
   }

   /**
    * The continuation is passed through to the service, so its suspended result is returned
    * unchanged.
    */
   public static Object uploadRelease$suspendImpl(MediaUploadClient client, ReleaseCreateRequest request, MutableStateFlow progressFlow, Continuation continuation) {
      File file = new File(request.getLocalFilePath());
      MultipartBody.Part filePart = MultipartBody.Part.Companion.createFormData(
            "file",
            file.getName(),
            createRequestBody$default(client, file, progressFlow, 0, 4, null));
      MediaUploadApi serviceApi = client.service;
      return serviceApi.createRelease(filePart, request.toPartMap(), continuation);
   }

   public static Object initS3Upload$suspendImpl(MediaUploadClient client, InitS3UploadRequest request, Continuation continuation) {
      return client.service.initS3Upload(request, continuation);
   }

   @Override
   public Object initS3Upload(InitS3UploadRequest request, Continuation continuation) {
      return initS3Upload$suspendImpl(this, request, continuation);
   }

   @Override
   public Object uploadRelease(ReleaseCreateRequest request, MutableStateFlow progressFlow, Continuation continuation) {
      return uploadRelease$suspendImpl(this, request, progressFlow, continuation);
   }

   public static RequestBody createRequestBody$default(MediaUploadClient adapter, File file, MutableStateFlow progressFlow, int bufferSize, int flags, Object unused) {
      // Only a null last argument is accepted; any other value throws before the body is built.
      if (unused != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createRequestBody");
      }
      // Flag bit 4 replaces bufferSize with 0; uploadRelease passes 4, so it always builds the
      // body with bufferSize 0.
      if ((flags & 4) != 0) {
         bufferSize = 0;
      }
      return adapter.createRequestBody(file, progressFlow, bufferSize);
   }

   public RequestBody createRequestBody(File file, MutableStateFlow progressFlow, int bufferSize) {
      Intrinsics.checkNotNullParameter(file, "file");
      Intrinsics.checkNotNullParameter(progressFlow, "progressFlow");
      return new ProgressRequestBody(file, progressFlow, bufferSize);
   }
}
