/*
 * Holds one Agranda Combo offer as read from or written to JSON by Jackson, with each field bound
 * to its JSON key through @JsonProperty. Every field is kept as a String except the payment
 * methods, which nest as a MetodosPago object. Only the price is exposed as an int. Its getter
 * hands the raw text to the isInt helper inherited from NumericStringHelper, while its setter
 * still takes the text.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import androidx.annotation.Keep;

import cl.wom.transformacion.helpers.NumericStringHelper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Patron POJO Clase que genera un objeto comprensible para
 * el manejo de la informacion tipo <b>oferta</b> de Agranda Combo.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"codigoOferta", "nombreOferta", "descripcionOferta", "precio", "unidadMedidaIPP", "vigenciaIPP", "metodosPago"})
@Keep
public class AgrandaCombo extends NumericStringHelper {

    @JsonProperty("codigoOferta")
    private String codigoOferta;
    @JsonProperty("descripcionOferta")
    private String descripcionOferta;
    @JsonProperty("metodosPago")
    private MetodosPago metodosPago;
    @JsonProperty("nombreOferta")
    private String nombreOferta;
    // Kept as the raw JSON text, so it serializes back exactly as received; only getPrecio turns
    // it into a number.
    @JsonProperty("precio")
    private String precio;
    @JsonProperty("unidadMedidaIPP")
    private String unidadMedidaIPP;
    @JsonProperty("vigenciaIPP")
    private String vigenciaIPP;

    public String getCodigoOferta() {

        return codigoOferta;
    }

    public String getDescripcionOferta() {

        return descripcionOferta;
    }

    public MetodosPago getMetodosPago() {

        return metodosPago;
    }

    public String getNombreOferta() {

        return nombreOferta;
    }

    // Returns whatever int the inherited isInt gives for the stored text, so callers never see the
    // original string. Any change in how prices are parsed belongs in that helper, not here.
    public int getPrecio() {

        return isInt(precio);
    }

    public String getUnidadMedidaIPP() {

        return unidadMedidaIPP;
    }

    public String getVigenciaIPP() {

        return vigenciaIPP;
    }

    public void setCodigoOferta(String codigoOferta) {

        this.codigoOferta = codigoOferta;
    }

    public void setDescripcionOferta(String descripcionOferta) {

        this.descripcionOferta = descripcionOferta;
    }

    public void setMetodosPago(MetodosPago metodosPago) {

        this.metodosPago = metodosPago;
    }

    public void setNombreOferta(String nombreOferta) {

        this.nombreOferta = nombreOferta;
    }

    public void setPrecio(String precio) {

        this.precio = precio;
    }

    public void setUnidadMedidaIPP(String unidadMedidaIPP) {

        this.unidadMedidaIPP = unidadMedidaIPP;
    }

    public void setVigenciaIPP(String vigenciaIPP) {

        this.vigenciaIPP = vigenciaIPP;
    }
}
