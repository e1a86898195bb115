/*
 * Marker interface with no members of its own; everything comes from BaseApi.
 */
package app.core;

public interface LocationApi extends BaseApi {}
