/*
 * Fixed catalogue of error kinds, each with a numeric id grouped by area: push in the 1000s,
 * in-app in the 2000s, inbox in the 3000s and customer in the 4000s.
 */
package com.oblazo.android.commons.models;

public enum ErrorCode {

    // General Error codes
    GENERAL_ERROR(600),
    API_SERVER_ERROR(500),
    API_PARAMETER_MISSING(400),
    API_APPKEY_NOT_VALID(401),
    API_FORBIDDEN_REQUEST(403),
    API_DEVICE_NOT_FOUND(404),
    API_TOPICS_ARE_INSERTED(409),

    // Push
    PUSH_INITIALIZATION_ERROR(1000),
    PUSH_RECEPTION_ERROR(1200),
    PUSH_TOPICS_ERROR(1400),
    PUSH_DEVICE_ERROR(1500),
    PUSH_EVENT_ERROR(1600),
    PUSH_TOKEN_ERROR(1700),

    // In-App
    INAPP_ERROR(2000),
    INAPP_SHOW_INAPP_ERROR(2100),
    INAPP_POPUP_ERROR(2200),
    INAPP_SHOW_POPUP_ERROR(2300),

    // Inbox
    INBOX_GET_ERROR(3001),
    INBOX_GET_PAGE_ERROR(3011),
    INBOX_GENERAL_ERROR(3600),

    // Customer
    CUSTOMER_GENERAL_ERROR(4600),
    CUSTOMER_NO_EXTERNAL_CODE(4601),

    BAD_REQUEST_SERVER_ERROR(4800);

    private final Integer errorId;

    ErrorCode(Integer errorId) {
        this.errorId = errorId;
    }

    /**
     * Returns a boxed Integer, so compare ids with equals or after unboxing; == between boxes is
     * unreliable above 127, and every id here is above 127.
     */
    public final Integer getErrorId() {
        return this.errorId;
    }
}
