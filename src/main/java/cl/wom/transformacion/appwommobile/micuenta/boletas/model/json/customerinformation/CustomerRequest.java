package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.customerinformation;

import androidx.annotation.Keep;

/**
 * Identifies a customer by line. Jackson writes msisdn by accessor name.
 */
@Keep
public class CustomerRequest {

    private String msisdn;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
