/*
 * Builds consumer website links for the search, video clip and explore pages. Each one fills a
 * format template through UrlBuilder.buildWebsiteUrl, using the consumer web host from the
 * injected ApiConfiguration.
 */
package app.core;

import com.miririx.api.web.common.http.UrlBuilder;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class WebsiteUrlBuilder implements WebsiteUrls {
   public final ApiConfiguration apiConfiguration;

   @Override
   public String buildSearchUrl(String searchKeyword) {
      Intrinsics.checkNotNullParameter(searchKeyword, "searchKeyword");
      // Search passes no extension and uses the keyword as the only template argument.
      return UrlBuilder.buildWebsiteUrl("%s/search/%s", this.apiConfiguration.getConsumerWebHost(), (String)null, searchKeyword);
   }

   @Override
   public String buildVideoUrl(String extension, String mediaId) {
      return this.buildUrl("%s/video/clip-%s", extension, mediaId);
   }

   @Override
   public String buildExploreUrl() {
      // No template arguments follow, so args is empty.
      return this.buildUrl("%s/explore/contributor-content-briefs", (String)null);
   }

   public final String buildUrl(String template, String extension, Object... args) {
      // The varargs are copied into a new array before being passed on.
      return UrlBuilder.buildWebsiteUrl(template, this.apiConfiguration.getConsumerWebHost(), extension, Arrays.copyOf(args, args.length));
   }

   public WebsiteUrlBuilder(ApiConfiguration apiConfiguration) {
      Intrinsics.checkNotNullParameter(apiConfiguration, "apiConfiguration");
      this.apiConfiguration = apiConfiguration;
   }
}
