/*
 * Describes a url as a base host, an optional default path and optional preference keys, and
 * resolves it into one or more urls. resolve reads the int prefs store. A value under overrideKey
 * replaces everything; otherwise hostKey and pathKey can replace the base host and default path. A
 * comma-separated host value gives one url per host. copy and toBuilder switch a spec between the
 * two modes.
 */
package app.prefs;

import app.urls.UrlRewriter;

import java.util.ArrayList;

public final class UrlSpec {
    public final String baseUrl;
    public String defaultPath;
    public String hostKey;
    public String pathKey;
    public String overrideKey;
    public boolean requireHttps;
    // 0: holds the parts only; 1: resolves to urls, toString gives the first one.
    public int mode;

    public final UrlSpec copy() {
        // Returns a new mode-1 copy. Later edits to this spec do not affect it.
        return new UrlSpec(this, 0);
    }

    public UrlSpec(String baseUrl) {
        mode = 0;
        this.baseUrl = baseUrl;
    }
    
    public UrlSpec(UrlSpec copyFrom) {
        mode = 1;
        baseUrl = copyFrom.baseUrl;
        defaultPath = copyFrom.defaultPath;
        hostKey = copyFrom.hostKey;
        pathKey = copyFrom.pathKey;
        overrideKey = copyFrom.overrideKey;
        requireHttps = copyFrom.requireHttps;
    }

    // The int argument only selects this overload.
    public UrlSpec(UrlSpec copyFrom, int unused) {
        this(copyFrom);
    }

    // The int argument only selects this overload.
    public UrlSpec(String baseUrl, int unused) {
        this(baseUrl);
    }

    public final UrlSpec toBuilder() {
        switch (mode) {
            // A mode-0 spec is returned as is, not copied, so edits made through the result also
            // change this spec.
            case 0:
                return this;
            default: {
                UrlSpec spec = new UrlSpec(baseUrl, 0);
                spec.defaultPath = defaultPath;
                spec.hostKey = hostKey;
                spec.pathKey = pathKey;
                spec.overrideKey = overrideKey;
                spec.requireHttps = requireHttps;
                return spec;
            }
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 1:
                return (String) resolve().get(0);
            default:
                return super.toString();
        }
    }

    public final ArrayList resolve() {
        String urlOverride;
        if (overrideKey == null) {
            urlOverride = null;
        } else {
            urlOverride = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs).getString(overrideKey, null);
        }
        
        ArrayList urls;
        // An override is used as given, with no path appended. A missing host or path key falls
        // back to baseUrl or defaultPath.
        if (urlOverride == null) {
            String resolvedHost;
            if (hostKey != null) {
                resolvedHost = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs).getString(hostKey, baseUrl);
            } else {
                resolvedHost = baseUrl;
            }
            String resolvedPath;
            if (pathKey != null) {
                resolvedPath = PrefsLoader.awaitStore(PrefsManager.instance.intPrefs).getString(pathKey, defaultPath);
            } else {
                resolvedPath = defaultPath;
            }
     
            urls = resolveUrls(resolvedHost, resolvedPath);
        } else {
            urls = resolveUrls(urlOverride, null);
        }
        return urls;
    }
    
    public final ArrayList resolveUrls(String hostSpec, String resourcePath) {
        String[] tokens;
        // split drops trailing empty entries ("a,b," gives two urls) but keeps an empty entry
        // between commas.
        tokens = hostSpec.split(",");
        ArrayList<String> urls = new ArrayList<>(tokens.length);
        
        for (String token : tokens) {
            String url;
            // With requireHttps set, a single non-https entry fails the whole resolve, even when
            // other entries use https.
            if (requireHttps && !token.startsWith("https")) {
                throw new IllegalStateException("TestableUrl does not use https: " + token);
            }
            
            if (resourcePath != null) {
                url = UrlRewriter.rewrite(token, resourcePath);
            }else {
                url = token;
            }
            urls.add(url);
        }
        return urls;
    }
}
