/*
 * Builds request URLs and form-encoded query strings. Keys and values pass through encode, which
 * uses URLEncoder with the shared UTF-8 charset. buildQueryString looks at each map entry's value
 * type and sends it to the matching buildGetParam overload. Arrays, lists and named values all end
 * up in the String[] overload, which repeats the key with a "[]" suffix for every element.
 * buildUrl fills a format string and prepends the base URL when the format starts with a
 * placeholder.
 */
package com.miririx.common.http;

import android.text.TextUtils;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.miririx.common.constants.ApiConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.core.DisplayNamed;
import app.core.Logger;

@Instrumented
public class UrlBuilder
{
    public final static String TAG = UrlBuilder.class.getSimpleName();

    /**
     * A null value becomes an empty string, so the pair still appears as "key=".
     */
    public static String buildGetParam(String key, Object value)
    {
        return encode(key) + "=" + encode(value == null ? "" : String.valueOf(value));
    }

    public static String encode(String string)
    {
        // Set to the raw input before empty input is swapped for "". If encoding throws, this raw
        // value is returned as it is.
        String encodedString = string;

        if (TextUtils.isEmpty(string))
        {
            string = "";
        }

        try
        {
            // Uses form encoding, so a space becomes "+" and "[" becomes "%5B".
            encodedString = URLEncoder.encode(string, ApiConstants.ENCODE_CHARSET);
        }
        catch (UnsupportedEncodingException ex)
        {
            Logger.log(Log.ERROR, TAG, Log.getStackTraceString(ex));
        }

        return encodedString;
    }

    public static String buildHttpsUrl(String url)
    {
        return url == null ? null : url.replaceFirst(ApiConstants.PROTOCOL_HTTP + "://", ApiConstants.PROTOCOL_HTTPS + "://");
    }

    public static String buildUrl(String format, String basicUrl, Object... args)
    {
        List<Object> argsList = args == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(args));

        // A format starting with a placeholder takes the base URL as its first argument
        if(format != null && format.startsWith("%s"))
        {
            argsList.add(0, basicUrl);
        }

        return String.format(Locale.US, format, argsList.toArray());
    }

    public static <T> String buildQueryString(Map<String, T> params)
    {
        // Keeps null values, which come out as "key=".
        return buildQueryString(params, true);
    }

    public static <T> String buildQueryString(Map<String, T> params, boolean includeNulls)
    {
        if (params == null)
        {
            return "";
        }

        List<String> paramStringList = new ArrayList<>();

        // Pairs appear in the map's iteration order, so ordering depends on the map implementation
        // passed in.
        for (Map.Entry<String, T> paramEntry : params.entrySet())
        {
            // With includeNulls set, a null value matches none of the instanceof checks and falls
            // to the last branch.
            if (paramEntry.getValue() == null && !includeNulls)
            {
                continue;
            }
            // Array and string list values expand to one {key}[]={value} pair per element
            else if(paramEntry.getValue() instanceof String[])
            {
                paramStringList.add(buildGetParam(paramEntry.getKey(), ((String[]) paramEntry.getValue())));
            }
            else if(paramEntry.getValue() instanceof DisplayNamed[])
            {
                paramStringList.add(buildGetParam(paramEntry.getKey(), ((DisplayNamed[]) paramEntry.getValue())));
            }
            else if(paramEntry.getValue() instanceof long[])
            {
                paramStringList.add(buildGetParam(paramEntry.getKey(), ((long[]) paramEntry.getValue())));
            }
            else if(paramEntry.getValue() instanceof List && (((List) paramEntry.getValue()).isEmpty() || ((List) paramEntry.getValue()).get(0) instanceof String))
            {
                paramStringList.add(buildGetParam(paramEntry.getKey(), ((List<String>) paramEntry.getValue())));
            }
            else
            {
                paramStringList.add(buildGetParam(paramEntry.getKey(), paramEntry.getValue()));
            }
        }

        // Pairs are joined with "&"; an empty map gives "".
        return TextUtils.join("&", paramStringList);
    }

    public static String buildGetParam(String key, int value)
    {
        return buildGetParam(key, Integer.toString(value));
    }


    public static String buildGetParam(String key, long value)
    {
        return buildGetParam(key, Long.toString(value));
    }

    public static String buildGetParam(String key, boolean value)
    {
        return buildGetParam(key, Boolean.toString(value));
    }

    /**
     * Null elements are skipped and each other element contributes its getName result.
     */
    public static String buildGetParam(String key, DisplayNamed[] values)
    {
        List<String> valuesAsStrings = new ArrayList<>();

        if(values != null)
        {
            for (DisplayNamed value : values)
            {
                if(value != null)
                {
                    valuesAsStrings.add(value.getName());
                }
            }
        }

        return buildGetParam(key, valuesAsStrings);
    }

    public static String buildGetParam(String key, long[] values)
    {
        List<String> valuesAsStrings = new ArrayList<>();

        if(values != null)
        {
            for (long value : values)
            {
                valuesAsStrings.add(String.valueOf(value));
            }
        }

        return buildGetParam(key, valuesAsStrings);
    }

    /**
     * For key "tags" and values {"a","b"}, each element adds "tags%5B%5D=a&" and so on, and the
     * final "&" is cut off, giving "tags%5B%5D=a&tags%5B%5D=b". A null or empty array still sends
     * the single pair "tags%5B%5D=". A null element resolves to the Object overload and becomes an
     * empty value.
     */
    public static String buildGetParam(String key, String[] values)
    {
        String getParam = "";
        String loopKey = key +  "[]";

        if(values != null && values.length > 0)
        {
            for (String value : values)
            {
                getParam += buildGetParam(loopKey, value) + "&";
            }

            getParam = getParam.substring(0, getParam.length() - 1);
        }
        else
        {
            getParam = buildGetParam(loopKey, "");
        }

        return getParam;
    }

    public static String buildGetParam(String key, List<String> values)
    {
        // A null list becomes a null array, so it also gives the single empty "key[]=" pair.
        return buildGetParam(key, values == null ? null : values.toArray(new String[values.size()]));
    }
}
