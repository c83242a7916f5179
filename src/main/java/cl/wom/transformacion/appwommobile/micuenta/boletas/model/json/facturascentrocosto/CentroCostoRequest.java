package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto;

import androidx.annotation.Keep;

/**
 * Asks for the cost centres of one client. The RUT keys the cache and fills the service path.
 */
@Keep
public class CentroCostoRequest {

    private String rut;

    public String getRut() {
        return rut;
    }

    public void setRut(String rut) {
        this.rut = rut;
    }
}
