package doit.com.salesky.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * In-memory store keyed by cookie name alone, so a later cookie with the same name replaces the
 * stored one whatever its domain or path.
 */
public final class JavaNetCookieJar implements CookieJar {

    private static final String TAG = "JavaNetCookieJar";

    private final Map<String, Cookie> cookieStore;

    public JavaNetCookieJar() {
        cookieStore = new HashMap<>();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

        for (Cookie cookie : cookies) {

            String name = cookie.name();
            String value = cookie.value();

            // A user_account or token cookie whose value contains "deleted" is not stored, so the
            // earlier cookie of that name stays in use.
            if (("user_account".equals(name) || "token".equals(name)) && value.contains("deleted")) {
                continue;
            }

            cookieStore.put(name, cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {

        List<Cookie> matchedCookies = new ArrayList<>(0);

        if (cookieStore.size() > 0) {
            for (Cookie cookie : cookieStore.values()) {
                if (cookie.matches(url)) {
                    matchedCookies.add(cookie);
                }
            }
        }

        return matchedCookies;
    }
}
