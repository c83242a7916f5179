/*
 * Describes one line of an invoice detail: area, sub-area, item, line, concept, charges, operation
 * id, section, amount to pay, receiver RUT, TipPag and valida_PAC. Gson binds each public field to
 * the snake_case or mixed-case key in its @SerializedName. The numeric fields are Integer
 * wrappers, so a key that is missing or JSON null stays null instead of becoming 0. The accessors
 * only read and write the fields, and toString builds a one-line text for logs.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

/**
 * These Jackson annotations apply only when Jackson writes the object, and null fields are dropped
 * from that output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "fhid",
        "area",
        "sub_area",
        "item",
        "linea",
        "concepto",
        "cargos",
        "id_operacion",
        "seccion",
        "valor_pagar",
        "rut_receptor",
        "TipPag"
})
@Keep
public class Detalle {

    // Gson reads each Integer field within int bounds, so a value beyond 2147483647 makes the
    // parse fail instead of wrapping around.
    @SerializedName("fhid")
    public Integer fhid;

    @SerializedName("area")
    public String area;

    @SerializedName("sub_area")
    public String subArea;

    @SerializedName("item")
    public Integer item;

    @SerializedName("linea")
    public String linea;

    @SerializedName("concepto")
    public String concepto;

    @SerializedName("cargos")
    public Integer cargos;

    @SerializedName("id_operacion")
    public Integer idOperacion;

    @SerializedName("seccion")
    public String seccion;

    // Unboxing valorPagar into an int, as in arithmetic or a comparison with a literal, throws
    // NullPointerException when the key was absent, so check for null first. The same holds for
    // fhid, item, cargos, idOperacion and validaPac.
    @SerializedName("valor_pagar")
    public Integer valorPagar;

    @SerializedName("rut_receptor")
    public String rutReceptor;

    @SerializedName("TipPag")
    public String tipPag;

    // valida_PAC is matched with its exact mixed case, and Gson compares keys case-sensitively, so
    // a response that sends valida_pac leaves this field null.
    @SerializedName("valida_PAC")
    public Integer validaPac;

    public Integer getFhid() {
        return fhid;
    }

    public String getArea() {
        return area;
    }

    public String getSubArea() {
        return subArea;
    }

    public Integer getItem() {
        return item;
    }

    public String getLinea() {
        return linea;
    }

    public String getConcepto() {
        return concepto;
    }

    public Integer getCargos() {
        return cargos;
    }

    public Integer getIdOperacion() {
        return idOperacion;
    }

    public String getSeccion() {
        return seccion;
    }

    public Integer getValorPagar() {
        return valorPagar;
    }

    public String getRutReceptor() {
        return rutReceptor;
    }

    public String getTipPag() {
        return tipPag;
    }

    public Integer getValidaPac() {
        return validaPac;
    }

    public void setFhid(Integer fhid) {
        this.fhid = fhid;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setSubArea(String subArea) {
        this.subArea = subArea;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setConcepto(String concepto) {
        this.concepto = concepto;
    }

    public void setCargos(Integer cargos) {
        this.cargos = cargos;
    }

    public void setIdOperacion(Integer idOperacion) {
        this.idOperacion = idOperacion;
    }

    public void setSeccion(String seccion) {
        this.seccion = seccion;
    }

    public void setValorPagar(Integer valorPagar) {
        this.valorPagar = valorPagar;
    }

    public void setRutReceptor(String rutReceptor) {
        this.rutReceptor = rutReceptor;
    }

    public void setTipPag(String tipPag) {
        this.tipPag = tipPag;
    }

    public void setValidaPac(Integer validaPac) {
        this.validaPac = validaPac;
    }

    @Override
    public String toString() {
        // When unset, the quoted String fields print as 'null' inside quotes, while the Integer
        // fields print a bare null.
        return "Detalle{" +
                "fhid=" + fhid +
                ", area='" + area + '\'' +
                ", subArea='" + subArea + '\'' +
                ", item=" + item +
                ", linea='" + linea + '\'' +
                ", concepto='" + concepto + '\'' +
                ", cargos=" + cargos +
                ", idOperacion=" + idOperacion +
                ", seccion='" + seccion + '\'' +
                ", valorPagar=" + valorPagar +
                ", rutReceptor='" + rutReceptor + '\'' +
                ", tipPag='" + tipPag + '\'' +
                '}';
    }
}
