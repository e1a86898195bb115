/*
 * Adds an app-name header to outgoing OkHttp requests whose Retrofit service method carries the
 * ContributorEndpoint annotation, and passes every other request on with the same content.
 */
package app.core;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;
import kotlin.jvm.internal.Intrinsics;

public final class ContributorHeaderInterceptor implements Interceptor {
    public static final Companion companion = new Companion(null);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Retrofit tags each request it creates with an Invocation describing the called method.
        // Requests built elsewhere have no tag, so the instanceof check fails and no header is
        // added.
        Invocation invocation = chain.request().tag(Invocation.class);
        Request.Builder builder = chain.request().newBuilder();
        if (invocation instanceof Invocation) {
            Method method = invocation.method();
            if ((method != null ? method.getAnnotation(ContributorEndpoint.class) : null) != null) {
                builder.addHeader(HeaderName.X_END_APP_NAME.getName(), "acmephoto-Contributor-android");
            }
        }

        return chain.proceed(OkHttp3Instrumentation.build(builder));
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
