/*
 * Exposes one URL string through a single no-argument getter.
 */
package app.urls;

public interface UrlProvider {
    String getUrl();
}
