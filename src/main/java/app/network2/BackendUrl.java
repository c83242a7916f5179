package app.network2;

/**
 * The one setting that points every back-end base URL of the app somewhere else: the system
 * property {@code backend.url} (for example {@code http://127.0.0.1:8089/}, the stand-in in
 * stubs/). When it is unset, each URL stays as the code wrote it.
 */
public final class BackendUrl {

    public static final String PROPERTY = "backend.url";

    private BackendUrl() {
    }

    /** The URL with its scheme, host and port replaced by the setting's; path and query are kept. */
    public static String resolve(String url) {
        String target = System.getProperty(PROPERTY);
        if (target == null || target.trim().isEmpty() || url == null) return url;
        int hostStart = url.indexOf("://");
        if (hostStart < 0) return url;
        int pathStart = url.indexOf('/', hostStart + 3);
        String rest = pathStart < 0 ? "/" : url.substring(pathStart);
        String base = target.trim().replaceAll("/+$", "");
        return base + rest;
    }
}
