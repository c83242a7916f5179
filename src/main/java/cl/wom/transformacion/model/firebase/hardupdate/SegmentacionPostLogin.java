/*
 * Holds one text value for each of the keys hybrid, postpaid and prepaid. Each is kept as an
 * untyped field and converted with String.valueOf when read.
 */
package cl.wom.transformacion.model.firebase.hardupdate;

public class SegmentacionPostLogin {

    private Object hybrid;
    private Object postpaid;
    private Object prepaid;

    public SegmentacionPostLogin() {
    }

    /**
     * Null maps to an empty string, so a caller cannot tell an unset value from one set to empty
     * text.
     */
    public String getHybrid() {
        return hybrid != null ? String.valueOf(hybrid) : "";
    }

    public String getPostpaid() {
        return postpaid != null ? String.valueOf(postpaid) : "";
    }

    public String getPrepaid() {
        return prepaid != null ? String.valueOf(prepaid) : "";
    }

    public void setHybrid(String hybrid) {
        this.hybrid = hybrid;
    }

    public void setPostpaid(String postpaid) {
        this.postpaid = postpaid;
    }

    public void setPrepaid(String prepaid) {
        this.prepaid = prepaid;
    }

    /**
     * Shows the raw fields in quotes, so an unset value prints as 'null' rather than as an empty
     * string.
     */
    @Override
    public String toString() {
        return "SegmentacionPostLogin{" +
                "hybrid='" + hybrid + '\'' +
                ", postpaid='" + postpaid + '\'' +
                ", prepaid='" + prepaid + '\'' +
                '}';
    }
}
