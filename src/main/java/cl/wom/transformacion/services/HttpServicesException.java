package cl.wom.transformacion.services;

/**
 * Failure of an HttpServices call: the HTTP status code and the body the service answered with.
 */
public class HttpServicesException extends Exception {

    private final String statusCode;
    private final String statusResponse;

    public HttpServicesException(String statusCode, String statusResponse) {
        super(statusCode + " " + statusResponse);
        this.statusCode = statusCode;
        this.statusResponse = statusResponse;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusResponse() {
        return statusResponse;
    }
}
