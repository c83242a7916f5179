/*
 * Holds the field-name strings used for subscriber records, exposed through getters on one shared
 * instance.
 */
package subscriber;

public final class SubscriberFields {

    /**
     * The constructor is private, so this is the only instance, and every getter returns the same
     * static key string.
     */
    public static final SubscriberFields INSTANCE = new SubscriberFields();

    private static String subscriberIdKey = "idSuscriptor";
    private static String nameKey = "nombre";
    private static String documentNumberKey = "numeroDocumento";
    private static String emailKey = "email";
    private static String segmentKey = "segmento";
    private static String surnameKey = "apellido";

    public final String getSurnameKey() {
        return surnameKey;
    }

    public final String getEmailKey() {
        return emailKey;
    }

    public final String getSubscriberIdKey() {
        return subscriberIdKey;
    }

    public final String getNameKey() {
        return nameKey;
    }

    public final String getDocumentNumberKey() {
        return documentNumberKey;
    }

    public final String getSegmentKey() {
        return segmentKey;
    }

    private SubscriberFields() {
    }
}
