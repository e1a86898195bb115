package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import coil.map.Mapper;
import coil.request.Options;

public final class ResourceUriMapper implements Mapper
{
    @Override
    public Object map(final Object o, final Options options) {
        // The input must be a Number, and its int value is taken as the resource id. Any other
        // type throws ClassCastException.
        return this.toResourceUri(((Number)o).intValue(), options);
    }
    
    public final boolean isResourceValid(final int n, final Context context) {
        try {
            // An unknown id makes getResourceEntryName throw NotFoundException, which is turned
            // into false below.
            if (context.getResources().getResourceEntryName(n) != null) {
                return true;
            }
            return false;
        }
        catch (Resources.NotFoundException ex) {
            return false;
        }
    }
    
    public Uri toResourceUri(final int n, final Options options) {
        if (!this.isResourceValid(n, options.getContext())) {
            return null;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("android.resource://");
        // The package name comes from the context in the request options, not from the resource
        // itself.
        sb.append(options.getContext().getPackageName());
        sb.append("/");
        sb.append(n);
        return Uri.parse(sb.toString());
    }
}
