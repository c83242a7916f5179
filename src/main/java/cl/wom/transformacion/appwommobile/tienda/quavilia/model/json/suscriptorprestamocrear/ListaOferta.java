/*
 * Holds one offer from Oferta's listaOferta array as nine string fields, each bound from the JSON
 * key named on it. Every value stays text, including those named as amounts, benefits and days.
 * The class does no conversion, so a caller that displays or computes with them parses them
 * itself. Null fields are omitted on serialization and the rest follow the listed order.
 */
package cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.suscriptorprestamocrear;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "codigoOferta",
        "nombreOferta",
        "cantidadDevolucion",
        "comision",
        "montoPrestamoEC",
        "beneficioDatosEC",
        "beneficioVozEC",
        "beneficioSMSEC",
        "diasValidez"
})
@Keep
public class ListaOferta {

    // Nothing here checks that codigoOferta is present or unique, so two entries with the same
    // code are both kept in the list.
    @JsonProperty("codigoOferta")
    public String codigoOferta;
    @JsonProperty("nombreOferta")
    public String nombreOferta;
    // cantidadDevolucion, comision and montoPrestamoEC arrive as strings, so "2000" must be turned
    // into 2000 by the caller. A value with a separator, such as "2.000", makes Integer.parseInt
    // throw.
    @JsonProperty("cantidadDevolucion")
    public String cantidadDevolucion;
    @JsonProperty("comision")
    public String comision;
    @JsonProperty("montoPrestamoEC")
    public String montoPrestamoEC;
    // The three beneficio...EC fields are independent strings. Any of them is null when its key is
    // missing, and null ones are dropped on write.
    @JsonProperty("beneficioDatosEC")
    public String beneficioDatosEC;
    @JsonProperty("beneficioVozEC")
    public String beneficioVozEC;
    @JsonProperty("beneficioSMSEC")
    public String beneficioSMSEC;
    // diasValidez is also text, so a value like "3" needs parsing before it is used in date
    // arithmetic.
    @JsonProperty("diasValidez")
    public String diasValidez;

    public String getBeneficioDatosEC() {
        return beneficioDatosEC;
    }

    public String getBeneficioSMSEC() {
        return beneficioSMSEC;
    }

    public String getBeneficioVozEC() {
        return beneficioVozEC;
    }

    public String getCantidadDevolucion() {
        return cantidadDevolucion;
    }

    public String getCodigoOferta() {
        return codigoOferta;
    }

    public String getComision() {
        return comision;
    }

    public String getDiasValidez() {
        return diasValidez;
    }

    public String getMontoPrestamoEC() {
        return montoPrestamoEC;
    }

    public String getNombreOferta() {
        return nombreOferta;
    }

    public void setBeneficioDatosEC(String beneficioDatosEC) {
        this.beneficioDatosEC = beneficioDatosEC;
    }

    public void setBeneficioSMSEC(String beneficioSMSEC) {
        this.beneficioSMSEC = beneficioSMSEC;
    }

    public void setBeneficioVozEC(String beneficioVozEC) {
        this.beneficioVozEC = beneficioVozEC;
    }

    public void setCantidadDevolucion(String cantidadDevolucion) {
        this.cantidadDevolucion = cantidadDevolucion;
    }

    public void setCodigoOferta(String codigoOferta) {
        this.codigoOferta = codigoOferta;
    }

    public void setComision(String comision) {
        this.comision = comision;
    }

    public void setDiasValidez(String diasValidez) {
        this.diasValidez = diasValidez;
    }

    public void setMontoPrestamoEC(String montoPrestamoEC) {
        this.montoPrestamoEC = montoPrestamoEC;
    }

    public void setNombreOferta(String nombreOferta) {
        this.nombreOferta = nombreOferta;
    }

    @Override
    public String toString() {
        // Prints all nine values in the declared key order, each in single quotes; this is the
        // text that appears when an Oferta prints its list.
        return "ListaOferta{" +
                "codigoOferta='" + codigoOferta + '\'' +
                ", nombreOferta='" + nombreOferta + '\'' +
                ", cantidadDevolucion='" + cantidadDevolucion + '\'' +
                ", comision='" + comision + '\'' +
                ", montoPrestamoEC='" + montoPrestamoEC + '\'' +
                ", beneficioDatosEC='" + beneficioDatosEC + '\'' +
                ", beneficioVozEC='" + beneficioVozEC + '\'' +
                ", beneficioSMSEC='" + beneficioSMSEC + '\'' +
                ", diasValidez='" + diasValidez + '\'' +
                '}';
    }
}
