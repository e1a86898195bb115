/*
 * Builds a ServerUri from the uri, host and path fields, substituting all three UriDefaults values
 * only when every field is null.
 */
package app.core;

public final class ServerUriBuilder extends UriBuilderBase {
	
	@Override
	public ServerUri build() {
		ServerUri result = (this.uri == null && this.host == null && this.path == null) ? new ServerUri(UriDefaults.uri, UriDefaults.host, UriDefaults.path) : new ServerUri(this.uri, this.host, this.path);
		return result;
	}
}
