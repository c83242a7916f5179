package enums;

/**
 * Complementary (supplementary) services of a line that the roaming screens switch on and off.
 * The code is the codigoServicio the services back end uses for each one.
 */
public enum ServiceType {
    DATOS("ROAMING_DATOS"),
    VOZ_SMS("ROAMING_VOZ_SMS");

    private final String code;

    ServiceType(String code) {
        this.code = code;
    }

    public String code() {
        return code;
    }

    public String getCode() {
        return code;
    }
}
