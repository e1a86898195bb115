/*
 * Creates, adds and removes HttpCookie entries in the cookie store of the default CookieManager.
 * Map entries become session cookies, one per entry of DOMAINS, which addCookies stores under a
 * URI built from each cookie's domain. Removal matches cookies by a domain substring and an exact
 * name.
 */
package app.core;

import android.util.Log;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CookieHelper {
  public static final String LOG_TAG = "gd1";

  public static final String[] DOMAINS = new String[]{".mediahost.example", ".mediagroup.example"};

  /**
   * A max age of -1 makes a session cookie that is not kept past the session, version 0 selects
   * the original Netscape format, and the path "/" covers the whole host.
   */
  public final HttpCookie createCookie(String name, String value, String domain) {
    HttpCookie cookie = new HttpCookie(name, value);
    cookie.setDomain(domain);
    cookie.setPath("/");
    cookie.setMaxAge(-1);
    cookie.setVersion(0);
    return cookie;
  }

  /**
   * Each key yields one cookie per entry of DOMAINS, so a map with 2 names gives 4 cookies; a null
   * map returns null, not an empty list.
   */
  public List createCookies(Map cookiesMap) {
    if (cookiesMap == null) {
      return null;
    }

    List cookies = new ArrayList();
    Set keys = cookiesMap.keySet();
    if (keys != null) {
      for (Object key : keys) {
        String name = (String) key;
        for (String domain : DOMAINS) {
          cookies.add(createCookie(name, (String) cookiesMap.get(key), domain));
        }
      }
    }

    return cookies;
  }

  /**
   * The default CookieHandler must be a CookieManager or the cast throws. A cookie matches when
   * its domain contains the given text, so a short string matches every domain that contains it. A
   * domain that fails to parse as a URI is logged, and that cookie stays in the store.
   */
  public final void removeCookies(String domain, String name) {
    CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
    CookieStore cookieStore = cookieManager.getCookieStore();
    List<HttpCookie> cookies = cookieStore.getCookies();

    for (HttpCookie cookie : cookies) {
      String cookieDomain = cookie.getDomain();
      String cookieName = cookie.getName();
      if (cookieDomain != null && cookieDomain.contains(domain) && cookieName.equals(name)) {
        try {
          cookieStore.remove(new URI(cookie.getDomain()), cookie);
        } catch (URISyntaxException uriSyntaxEx) {
          Logger.log(Log.ERROR, LOG_TAG, Log.getStackTraceString(uriSyntaxEx));
        }
      }
    }
  }

  /**
   * Tries every pairing of name and domain, with names in the outer loop.
   */
  public void removeCookiesByNames(List domains, List cookieNames) {
    if (cookieNames == null) {
      return;
    }

    for (Object name1 : cookieNames) {
      String name = (String) name1;
      for (Object domain1 : domains) {
        String domain = (String) domain1;
        removeCookies(domain, name);
      }
    }
  }

  public void addCookies(List cookies) {
    if (cookies == null) {
      return;
    }

    CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
    CookieStore cookieStore = cookieManager.getCookieStore();
    for (Object cookie1 : cookies) {
      HttpCookie cookie = (HttpCookie) cookie1;

      try {
        cookieStore.add(new URI(cookie.getDomain()), cookie);
      } catch (URISyntaxException uriSyntaxEx) {
        Logger.log(Log.ERROR, LOG_TAG, Log.getStackTraceString(uriSyntaxEx));
      }
    }
  }
}
