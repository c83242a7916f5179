package cl.wom.transformacion.services;

import org.springframework.http.HttpStatus;

/**
 * Failure of an HttpServices call: the HTTP status code and the body the service answered with.
 */
public class HttpServicesException extends Exception {

    private final String statusCode;
    private final String statusResponse;

    public HttpServicesException(String statusCode, String statusResponse) {
        // The message opens with the status line ("401 Unauthorized"), which the callers' retries look for.
        super(statusCode + " " + reasonOf(statusCode) + " " + statusResponse);
        this.statusCode = statusCode;
        this.statusResponse = statusResponse;
    }

    private static String reasonOf(String statusCode) {
        HttpStatus status = HttpStatus.resolve(Integer.parseInt(statusCode));
        return status == null ? "" : status.getReasonPhrase();
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusResponse() {
        return statusResponse;
    }
}
