/*
 * Supplies a grid's title and the media ids it shows.
 */
package app.core;

import java.util.List;

/** What a portfolio grid shows in its title and hands to the media details screen. */
public interface CatalogSetDetailsParams {
    String getTitle();

    List<String> getImageIds();
}
