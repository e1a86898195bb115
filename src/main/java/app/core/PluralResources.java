/*
 * Re-exports two plural resource ids as constants that callers can reach through this class.
 */
package app.core;

import com.miririx.contributor.R;

public final class PluralResources {
    public static final int more_portfolio_num_images = R.plurals.more_portfolio_num_images;
    public static final int more_portfolio_num_sets = R.plurals.more_portfolio_num_sets;
}
