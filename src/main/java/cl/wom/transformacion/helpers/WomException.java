package cl.wom.transformacion.helpers;

/**
 * The app's checked error for a failed service call or cache/crypto step. It wraps the original
 * cause, or carries none when a response was only found invalid.
 */
public class WomException extends Exception {

    public WomException() {
        super();
    }

    public WomException(Throwable cause) {
        super(cause);
    }
}
