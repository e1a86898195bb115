/*
 * Reports a failed HTTP exchange as a checked exception that can carry the response status code.
 * The constructor overloads pair an optional status with the usual message and cause arguments.
 */
package com.miririx.common.http;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class HttpConnectionException extends Exception
{
    /**
     * Stays -1 for every constructor that takes no status code, so -1 means no status is known.
     * The field is public and can also be changed after construction.
     */
    public int statusCode = -1;

    public HttpConnectionException ()
    {
        super();
    }

    public int getStatusCode()
    {
        return this.statusCode;
    }

    /**
     * Takes no message, so getMessage returns null for exceptions built here.
     */
    public HttpConnectionException(int statusCode)
    {
        this.statusCode = statusCode;
    }

    public HttpConnectionException(String detailMessage)
    {
        super(detailMessage);
    }

    public HttpConnectionException(int statusCode, String detailMessage)
    {
        super(detailMessage);

        this.statusCode = statusCode;
    }

    public HttpConnectionException(String detailMessage, Throwable throwable)
    {
        super(detailMessage, throwable);
    }

    public HttpConnectionException(int statusCode, String detailMessage, Throwable throwable)
    {
        super(detailMessage, throwable);

        this.statusCode = statusCode;
    }

    public HttpConnectionException(Throwable throwable)
    {
        super(throwable);
    }

    public HttpConnectionException(int statusCode, Throwable throwable)
    {
        super(throwable);

        this.statusCode = statusCode;
    }
}
