/*
 * Builds a LoadResult for given request parameters and a needNewSession flag.
 */
package app.core;

public interface LoaderFactory {

  LoadResult create(RequestParams request, boolean needNewSession);
}
