/*
 * Runs one HTTP request per connect() call over HttpURLConnection, driven by per-request fields
 * set through setters or the connect overloads. connect() opens the URL, encodes form params for
 * body-carrying methods when no entity is set, adds language, user-agent and caller headers,
 * writes the body, then passes responses with status 400 or above to the error handler and all
 * others to the response handler. The live connection sits in a field so cancel() can set the
 * cancel flag and disconnect it. The finally block always disconnects, closes the streams and
 * clears that field.
 */
package com.miririx.common.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.miririx.common.CommonShutterstockApplication;
import com.miririx.common.constants.ApiConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import o.ConnectionFactory;
import o.DefaultErrorHandler;
import o.DefaultResponseHandler;
import o.ErrorHandler;
import o.FormEntity;
import o.HttpException;
import o.LocaleUtils;
import o.Logger;
import o.RequestEntity;
import o.RequestMethod;
import o.ResponseHandler;
import o.StringUtils;

public class HttpConnection
{
	public static final String TAG = HttpConnection.class.getSimpleName();
	/**
	 * Pieces of the User-Agent string assembled in getUserAgent(Context, Locale).
	 */
	protected static final String SHUTTERSTOCK = "Shutterstock";
	protected static final String CONSUMER = "Consumer";
	protected static final String CONTRIBUTOR = "Contributor";
	protected static final String ANDROID = "Android";

	/**
	 * Filled with the URL and the method name and logged at the start of connect().
	 */
	private static final String LOG_CONNECTING = "Connecting to %s using method %s";
	private static final String ERROR_DISCONNECT_FAILED = "Failed to disconnect with exception:";
	/**
	 * Sentinel: while readTimeoutInSeconds equals it, connect() leaves the connection's own read
	 * timeout untouched.
	 */
	public static final int TIMEOUT_DEFAULT = -1;

	/**
	 * The constructor installs default handlers; the error handler runs only for status codes of
	 * 400 or more.
	 */
	protected ResponseHandler responseHandler;
	protected ErrorHandler errorHandler;
	/**
	 * Assigned in connect() before any configuration so cancel() can disconnect it mid-request;
	 * cleared in the finally block.
	 */
	protected HttpURLConnection connection = null;

	// Individual request settings
	protected String url = null;
	protected RequestMethod requestMethod = RequestMethod.GET;
	/**
	 * Written as the body only for POST, PUT and PATCH, and only when no entity is set.
	 */
	protected Map<String, String> postParams = null;
	/**
	 * Applied after the built-in headers, and setRequestProperty replaces earlier values, so a
	 * caller entry such as User-Agent overrides the default.
	 */
	protected HashMap<String, String> headers = null;
	protected boolean followRedirects = true;
	protected RequestEntity entity;
	/**
	 * Seconds; connect() multiplies by 1000, so 30 becomes a 30000 ms read timeout.
	 */
	protected int readTimeoutInSeconds = TIMEOUT_DEFAULT;

	protected Locale locale;
	/**
	 * Set by cancel(); connect() checks it after writing any body and before reading the status.
	 */
	protected boolean isCancelled = false;

	public HttpConnection()
	{
		responseHandler = new DefaultResponseHandler();
		errorHandler = new DefaultErrorHandler();
	}

	/**
	 * Picks CONTRIBUTOR or CONSUMER from the application-wide contributor flag.
	 */
	public static String getAppName()
	{
		final boolean isContributor = CommonShutterstockApplication.isContributorApp();

		return isContributor ? CONTRIBUTOR : CONSUMER;

	}

	/**
	 * Returns -1 when the package manager cannot find this app's package.
	 */
	public static int getVersionCode(final Context context)
	{
		int version = -1;
		try
		{

			final PackageManager manager = context.getPackageManager();
			final PackageInfo info = manager.getPackageInfo(
					context.getPackageName(), 0);
			version = info.versionCode;

		}
		catch (final PackageManager.NameNotFoundException ex)
		{
		}
		return version;
	}

	/**
	 * Returns an empty string when the package lookup fails.
	 */
	public static String getVersionName(final Context context)
	{
		String version = "";
		try
		{

			final PackageManager manager = context.getPackageManager();
			final PackageInfo info = manager.getPackageInfo(
					context.getPackageName(), 0);
			version = info.versionName;

		}
		catch (final PackageManager.NameNotFoundException ex)
		{
		}
		return version;
	}

	/**
	 * The flag is set before disconnecting, so a connect() that passes its cancel check afterwards
	 * still throws; disconnect failures are swallowed.
	 */
	public void cancel()
	{
		isCancelled = true;
		if (connection != null)
		{
			try
			{
				connection.disconnect();
			}
			catch (final Throwable ignore)
			{
				// Ignoring failures.
			}
		}
	}

	/**
	 * Perform a simple get operation to get a String response at the supplied URL
	 *
	 * @param url - to start the GET at
	 * @return String response
	 * @throws HttpException
	 */
	public String connect(final String url) throws HttpException
	{
		// Overwrites the method with GET and the response handler with a new default, but keeps
		// the error handler, headers, params and entity already set; the cast assumes that default
		// handler yields a String.
		setUrl(url);
		setRequestMethod(RequestMethod.GET);
		setResponseHandler(new DefaultResponseHandler());
		return (String) connect();
	}

	public HttpURLConnection createConnection(final URL url) throws IOException
	{
		// Opening goes through the ConnectionFactory singleton rather than URL.openConnection
		// directly.
		return ConnectionFactory.getInstance().openConnection(url);
	}

	public RequestEntity getEntity()
	{
		return entity;
	}

	public ErrorHandler getErrorHandler()
	{
		return errorHandler;
	}

	public boolean getFollowRedirects()
	{
		return followRedirects;
	}

	public HashMap<String, String> getHeaders()
	{
		return headers;
	}

	/**
	 * A null locale falls back to LocaleUtils' default for the application context, so this result
	 * feeds both the language headers and the User-Agent.
	 */
	public Locale getLocale()
	{
		// If we have not specified it, go with the system Locale
		return locale == null ? LocaleUtils.getDefaultLocale(CommonShutterstockApplication.getAppContext()) : locale;
	}

	public Map<String, String> getPostParams()
	{
		return postParams;
	}

	public int getReadTimeout()
	{
		return readTimeoutInSeconds;
	}

	public RequestMethod getRequestMethod()
	{
		return requestMethod;
	}

	public ResponseHandler getResponseHandler()
	{
		return responseHandler;
	}

	public String getUrl()
	{
		return url;
	}

	public String getUserAgent()
	{
		return getUserAgent(CommonShutterstockApplication.getAppContext());
	}

	public boolean isCancelled()
	{
		return isCancelled;
	}

	public void setEntity(final RequestEntity e)
	{
		entity = e;
	}

	public void setErrorHandler(final ErrorHandler errorHandler)
	{
		this.errorHandler = errorHandler;
	}

	public void setFollowRedirects(final boolean followRedirects)
	{
		this.followRedirects = followRedirects;
	}

	public void setHeaders(final HashMap<String, String> headers)
	{
		this.headers = headers;
	}

	public void setLocale(final Locale locale)
	{
		this.locale = locale;
	}

	public void setPostParams(final Map<String, String> postParams)
	{
		this.postParams = postParams;
	}

	public void setReadTimeout(final int i)
	{
		readTimeoutInSeconds = i;
	}

	public void setRequestMethod(final RequestMethod requestMethod)
	{
		this.requestMethod = requestMethod;
	}

	public void setResponseHandler(final ResponseHandler responseHandler)
	{
		this.responseHandler = responseHandler;
	}

	public void setUrl(final String url)
	{
		this.url = url;
	}

	/**
	 * Uses getLocale(), so an explicitly set locale also appears in the User-Agent.
	 */
	public String getUserAgent(final Context context)
	{
		return getUserAgent(context, getLocale());
	}

	/**
	 * Fills seven slots in order: the fixed prefix, app name, version name, version code,
	 * manufacturer plus model, the platform constant with its release, and the locale; the result
	 * is passed through StringUtils.sanitize.
	 */
	public static String getUserAgent(final Context context, final Locale locale)
	{
		// Format is "Shutterstock <app name> <version name> (<version code>) (<manufacturer> <model>; Android <release>; <locale>)"

		final String versionName = HttpConnection.getVersionName(context);
		// -1 here when the package lookup failed, which then shows as "(-1)" in the string.
		final int versionCode = HttpConnection.getVersionCode(context);
		final String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
		final String platformVersion = Build.VERSION.RELEASE;
		// Locale.toString joins language and country with an underscore, so a US English locale
		// gives "en_US"; the locale must not be null.
		final String userLocale = locale.toString();

		final String userAgent = String.format("%s %s %s (%s) (%s; %s %s; %s)",
		                                       SHUTTERSTOCK,
		                                       HttpConnection.getAppName(),
		                                       versionName, versionCode,
		                                       deviceName,
		                                       ANDROID, platformVersion,
		                                       userLocale);

		return StringUtils.sanitize(userAgent);
	}

	/**
	 * Like connect(String) but keeps the caller's method; the response handler is still reset to a
	 * new default.
	 */
	public String connect(final String url, final RequestMethod requestMethod) throws HttpException
	{
		this.setUrl(url);
		this.setRequestMethod(requestMethod);
		this.setResponseHandler(new DefaultResponseHandler());
		return (String) connect();
	}

	/**
	 * Perform a single connection to the supplied host.
	 *
	 * @param url             - the URL to HTTP against.
	 * @param requestMethod   - the RequestMethod to use for this request.
	 * @param responseHandler - Given the connection of a successful response, generate the result
	 * @param errorHandler    - Given the connection of a response with a code of 400 or above, generate
	 *                        the error message.
	 * @return the result generated by the response handler
	 * @throws HttpException if anything happens within the stack of the HTTP
	 */
	public Object connect(final String url, final RequestMethod requestMethod, final ResponseHandler responseHandler, final ErrorHandler errorHandler)
	                                                                                                                                                   throws HttpException
	{
		// These values stay on the instance and apply to later connect() calls too.
		this.setUrl(url);
		this.setRequestMethod(requestMethod);
		this.setResponseHandler(responseHandler);
		this.setErrorHandler(errorHandler);
		return connect();
	}

	/**
	 * Main request path; every failure it catches leaves as an HttpException.
	 */
	public Object connect() throws HttpException
	{
		Object val = null;

		OutputStream out = null;
		InputStream in = null;

		try
		{
			Logger.log(Log.INFO, TAG, String.format(LOG_CONNECTING, url,
			                                        requestMethod.getName()));

			// A malformed string throws MalformedURLException here, before any connection is
			// opened, and is wrapped below.
			final URL requestUrl = new URL(url);

			// See if we have params
			String paramString = null;

			// DELETE is absent here, so a DELETE still opens an output stream further down but
			// never gets a param string.
			if (requestMethod == RequestMethod.POST
			    || requestMethod == RequestMethod.PUT
			    || requestMethod == RequestMethod.PATCH)
			{
				// We only want to write the postParams out if both are true:
				//   1) We have no RequestEntity.  If we have a RequestEntity, it communicates its params via the entity.writeTo(out) call
				//   2) The caller has specified postParams
				if (entity == null
				    && postParams != null)
				{
					// UrlBuilder encodes the map into one string that is written as the request
					// body.
					paramString = UrlBuilder.buildQueryString(postParams);
				}
			}

			connection = createConnection(requestUrl);

			connection.setRequestMethod(requestMethod.getName());
			connection.setInstanceFollowRedirects(followRedirects);

			// The same tag is sent twice, as the standard Accept-Language header and a custom
			// X-User-Language header.
			final String language = LocaleUtils.getLanguageTag(getLocale(),
			                                                   Locale.ENGLISH);
			connection.setRequestProperty("Accept-Language", language);
			connection.setRequestProperty("X-User-Language", language);

			connection.setRequestProperty("User-Agent", getUserAgent());
			connection.setRequestProperty("Accept-Charset", "UTF-8");
			// Asks the server to close the socket after this one response.
			connection.setRequestProperty("Connection", "close");

			if (entity != null)
			{
				connection.setRequestProperty("Cache-Control", "no-cache");
				// HashMap.containsKey is case-sensitive, so only a caller key spelled exactly
				// "Content-Type" suppresses the form content type.
				if ((entity instanceof FormEntity) && (this.headers == null || !this.headers.containsKey("Content-Type")))
				{
					connection.setRequestProperty("Content-Type", FormEntity.getContentType());
				}
			}

			// Any other value must be zero or positive, since setReadTimeout rejects negatives
			// with IllegalArgumentException, which none of the catches below handle; zero means no
			// timeout.
			if (readTimeoutInSeconds != TIMEOUT_DEFAULT)
			{
				connection.setReadTimeout(readTimeoutInSeconds * 1000);
			}

			// Add any additional request headers
			if (headers != null)
			{
				// Runs after the built-in headers, so caller values replace defaults with the same
				// name.
				Set<String> keys = headers.keySet();
				for (String thisKey : keys)
				{
					String val2 = headers.get(thisKey);
					connection.setRequestProperty(thisKey, val2);
				}
			}

			if (requestMethod == RequestMethod.POST
			    || requestMethod == RequestMethod.PUT
			    || requestMethod == RequestMethod.PATCH
			    || requestMethod == RequestMethod.DELETE)
			{
				connection.setDoOutput(true);

				if (entity != null)
				{
					// Fixed-length mode means the entity must write exactly getContentLength()
					// bytes; paramString stays null whenever an entity exists, so the two bodies
					// never combine.
					connection.setFixedLengthStreamingMode(entity.getContentLength());
				}

				out = connection.getOutputStream();

				if (!TextUtils.isEmpty(paramString))
				{
					// Sent as UTF-8 bytes to match the Accept-Charset header set above.
					out.write(paramString.getBytes("UTF-8"));
				}

				if (entity != null)
				{
					entity.writeTo(out);
				}
			}

			// Checked after the body is written and before the status is read; the catch below
			// turns it into an HttpException.
			if (isCancelled)
			{
				throw new CancellationException();
			}

			// Check for errors:
			final int code = connection.getResponseCode();

			// Debug builds log the server's per-request id header to help trace a call.
			if (ApiConstants.DEBUG)
			{
				Logger.log(Log.INFO,
						TAG,
						"X-End-User-Request-Id: "
						+ connection.getHeaderField("X-End-User-Request-Id"));
			}

			// 3xx responses skip this branch, so with followRedirects false they go to the
			// response handler.
			if (code >= 400)
			{
				final String errorMessage = errorHandler.handleError(connection);
				// HttpException cannot extend IOException, since its catch follows the IOException
				// one, so this reaches the rethrow below unwrapped with its code.
				throw new HttpException(code, errorMessage);
			}

			in = connection.getInputStream();

			// Handle the response good case:
			val = responseHandler.handleResponse(connection);
		}
		catch (final CancellationException ce)
		{
			// Cancellation, including a request interrupted by cancel(), surfaces to callers as an
			// HttpException.
			throw new HttpException(ce);
		}
		catch (final MalformedURLException mue)
		{
			throw new HttpException(mue);
		}
		catch (final IOException ioe)
		{
			throw new HttpException(ioe);
		}
		catch (final HttpException e)
		{
			// Rethrown as-is so the status code and handler message survive the IOException
			// wrapping above.
			throw e;
		}
		finally
		{
			// Runs on success and on every failure; disconnect errors are logged, while stream
			// close errors are ignored.
			if (connection != null)
			{
				try
				{
					connection.disconnect();
				}
				catch (final Throwable ignore)
				{
					Logger.log(Log.ERROR, TAG, ERROR_DISCONNECT_FAILED
											 + ":\n" + Log.getStackTraceString(ignore));
				}
			}

			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (final IOException ignore)
				{
				}
			}
			if (out != null)
			{
				try
				{
					out.close();
				}
				catch (final IOException ignore)
				{
				}
			}
			// Cleared so a later cancel() finds no connection and only sets the flag.
			connection = null;
		}
		// Stays null unless the response handler ran, because every failure path throws before
		// this.
		return val;
	}
}
