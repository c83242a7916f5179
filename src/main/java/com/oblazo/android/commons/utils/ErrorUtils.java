/*
 * Turns a numeric error code and an optional message into an Error tagged with an ErrorCode, with
 * separate code schemes for API, push and request failures. Each method replaces a null message
 * with its own name. A null code becomes a value that matches none of that method's ranges, so it
 * ends as GENERAL_ERROR. Every path returns a new non-null Error, and callers reach the methods
 * through the shared INSTANCE.
 */
package com.oblazo.android.commons.utils;

import com.oblazo.android.commons.models.Error;
import com.oblazo.android.commons.models.ErrorCode;

public final class ErrorUtils {

    /**
     * Sole instance, since the constructor is private.
     */
    public static final ErrorUtils INSTANCE = new ErrorUtils();

    private ErrorUtils() {
    }


    public final Error apiError(Integer errorCode, String message) {
        String errorMessage = message == null ? "apiError" : message;
        int errorCodeInt = errorCode == null ? 999 : errorCode;

        // Every 5xx code is caught here before the switch runs, so 503 gives API_SERVER_ERROR.
        if (500 <= errorCodeInt && errorCodeInt < 600)
            return new Error(ErrorCode.API_SERVER_ERROR, errorMessage);

        // Only these five 4xx codes have their own ErrorCode; any other code, such as 422 or the
        // null default 999, falls through to GENERAL_ERROR.
        switch (errorCodeInt) {
            case 400:
                return new Error(ErrorCode.API_PARAMETER_MISSING, errorMessage);
            case 401:
                return new Error(ErrorCode.API_APPKEY_NOT_VALID, errorMessage);
            case 403:
                return new Error(ErrorCode.API_FORBIDDEN_REQUEST, errorMessage);
            case 409:
                return new Error(ErrorCode.API_TOPICS_ARE_INSERTED, errorMessage);
            case 404:
                return new Error(ErrorCode.API_DEVICE_NOT_FOUND, errorMessage);
        }
        return new Error(ErrorCode.GENERAL_ERROR, errorMessage);
    }

    public final Error pushError(Integer errorCode, String message) {
        String errorMessage = message == null ? "pushError" : message;
        int errorCodeInt = errorCode == null ? 1999 : errorCode;

        // The ranges are half-open and cover 1000 to 1799 without gaps, so 1450 gives
        // PUSH_TOPICS_ERROR. Codes below 1000 or from 1800 up, including the null default 1999,
        // give GENERAL_ERROR.
        if (1000 <= errorCodeInt && errorCodeInt < 1200)
            return new Error(ErrorCode.PUSH_INITIALIZATION_ERROR, errorMessage);
        if (1200 <= errorCodeInt && errorCodeInt < 1400)
            return new Error(ErrorCode.PUSH_RECEPTION_ERROR, errorMessage);
        if (1400 <= errorCodeInt && errorCodeInt < 1500)
            return new Error(ErrorCode.PUSH_TOPICS_ERROR, errorMessage);
        if (1500 <= errorCodeInt && errorCodeInt < 1600)
            return new Error(ErrorCode.PUSH_DEVICE_ERROR, errorMessage);
        if (1600 <= errorCodeInt && errorCodeInt < 1700)
            return new Error(ErrorCode.PUSH_EVENT_ERROR, errorMessage);
        if (1700 <= errorCodeInt && errorCodeInt < 1800)
            return new Error(ErrorCode.PUSH_TOKEN_ERROR, errorMessage);

        return new Error(ErrorCode.GENERAL_ERROR, errorMessage);
    }

    public final Error requestError(Integer errorCode, String message) {
        String errorMessage = message == null ? "requestError" : message;
        int errorCodeInt = errorCode == null ? 999 : errorCode;

        // The upper bound 4801 is exclusive, so 4800 still maps to BAD_REQUEST_SERVER_ERROR and
        // 4801 does not.
        if (4700 <= errorCodeInt && errorCodeInt < 4801)
            return new Error(ErrorCode.BAD_REQUEST_SERVER_ERROR, errorMessage);

        return new Error(ErrorCode.GENERAL_ERROR, errorMessage);
    }
}
