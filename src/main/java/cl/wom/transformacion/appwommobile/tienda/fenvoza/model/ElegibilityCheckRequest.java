package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

/**
 * Body of the Amazon eligibility check. Without annotations, Jackson writes requestId, userId and
 * userIdType by accessor name.
 */
@Keep
public class ElegibilityCheckRequest {

    private String requestId;
    private String userId;
    private String userIdType;

    public String getRequestId() {
        return requestId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIdType() {
        return userIdType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdType(String userIdType) {
        this.userIdType = userIdType;
    }
}
