package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente;

import androidx.annotation.Keep;

/**
 * "HEADER" block of the invoice services' responses. The app reads none of its fields, so it
 * carries none.
 */
@Keep
public class Header {
}
