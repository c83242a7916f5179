package com.oblazo.android.commons.utils;

/**
 * The one setting that points the SDK's API hosts (device-api, inapp-api) somewhere else: the
 * system property {@code oblazo.url} (for example {@code https://127.0.0.1:8443}, the stand-in in
 * stubs/). When it is unset, each URL stays as configured.
 */
public final class ApiUrl {

    public static final String PROPERTY = "oblazo.url";

    private ApiUrl() {
    }

    /** The URL with its scheme, host and port replaced by the setting's; the path is kept. */
    public static String resolve(String url) {
        String target = System.getProperty(PROPERTY);
        if (target == null || target.trim().isEmpty() || url == null) return url;
        int hostStart = url.indexOf("://");
        if (hostStart < 0) return url;
        int pathStart = url.indexOf('/', hostStart + 3);
        String rest = pathStart < 0 ? "" : url.substring(pathStart);
        return target.trim().replaceAll("/+$", "") + rest;
    }
}
