/*
 * Carries one HTTP outcome as two strings, the status code text and the response body;
 * HttpServices fills these in and reads them to build its exception.
 */
package app.services;

public class HttpServicesStatus {
    private String statusCode;
    private String statusResponse;

    /**
     * Lets HttpServices set the code first and add the body only when it reports an error.
     */
    public HttpServicesStatus() {
    }


    /**
     * getters y setters
     */

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusResponse() {
        return statusResponse;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusResponse(String statusResponse) {
        this.statusResponse = statusResponse;
    }

    @Override
    public String toString() {
        // Both fields are printed in quotes, so an unset one appears as 'null'.
        return "HttpServicesStatus{" +
                "statusCode='" + statusCode + '\'' +
                ", statusResponse='" + statusResponse + '\'' +
                '}';
    }


    public HttpServicesStatus(String statusCode, String statusResponse) {
        this.statusCode = statusCode;
        this.statusResponse = statusResponse;
    }
}
