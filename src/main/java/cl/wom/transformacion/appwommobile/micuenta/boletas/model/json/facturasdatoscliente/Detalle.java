/*
 * Holds one invoice record of a client: the client's name and RUT values, the billing period and
 * due dates as text, payment data, four amounts, document identifiers, links and an optional
 * nested invoice detail. Gson fills the private fields from the keys in @SerializedName, which
 * differ from the Java names in case and punctuation. The getters and setters only move values in
 * and out. Nothing here parses the dates or checks that the amounts agree with each other.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente;

import androidx.annotation.Keep;

import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente.ResultDetalleFactura;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "fh_id",
        "rut_cliente",
        "num_rut_cliente",
        "cv_rut_cliente",
        "nombre_cliente",
        "num_cliente",
        "mes_emision",
        "fecha_desde",
        "fecha_hasta",
        "fecha_hasta_Format",
        "fecha_renovacion",
        "linea",
        "email",
        "fecha_vencimiento",
        "campania",
        "ciclo",
        "FormaPago",
        "UltimaCuota",
        "MntTotal",
        "VlrPagar",
        "IVA",
        "MntNETO",
        "IDDocInterno",
        "Tipo_Documento",
        "url",
        "dia-emision"
})
public class Detalle {

    // A boxed Integer, so it stays null when the key is absent or null, unlike the int amounts
    // further down.
    @SerializedName("fh_id")
    private Integer fhId;
    // The RUT arrives whole in rut_cliente and also in two parts, num_rut_cliente and
    // cv_rut_cliente. This class does not check that the parts match the whole.
    @SerializedName("rut_cliente")
    private String rutCliente;
    @SerializedName("num_rut_cliente")
    private String numRutCliente;
    @SerializedName("cv_rut_cliente")
    private String cvRutCliente;
    @SerializedName("nombre_cliente")
    private String nombreCliente;
    @SerializedName("num_cliente")
    private String numCliente;
    // The emission month and the dates below are kept as raw strings in whatever format the reply
    // sends. fechaHastaFormat is read from its own key and is not derived from fechaHasta here.
    @SerializedName("mes_emision")
    private String mesEmision;
    @SerializedName("fecha_desde")
    private String fechaDesde;
    @SerializedName("fecha_hasta")
    private String fechaHasta;
    @SerializedName("fecha_hasta_Format")
    private String fechaHastaFormat;
    @SerializedName("fecha_renovacion")
    private String fechaRenovacion;
    @SerializedName("linea")
    private String linea;
    @SerializedName("email")
    private String email;
    @SerializedName("fecha_vencimiento")
    private String fechaVencimiento;
    @SerializedName("campania")
    private String campania;
    @SerializedName("ciclo")
    private String ciclo;
    @SerializedName("FormaPago")
    private String formaPago;
    // A boxed Boolean that is null when the key is absent, so callers must tell null apart from
    // false.
    @SerializedName("UltimaCuota")
    private Boolean ultimaCuota;
    // The amounts are primitive ints. A missing or null key leaves 0, and a value with a fraction
    // or one beyond the int range makes Gson fail.
    @SerializedName("MntTotal")
    private int mntTotal;
    @SerializedName("VlrPagar")
    private int vlrPagar;
    @SerializedName("IVA")
    private int iva;
    @SerializedName("MntNETO")
    private int mntNeto;
    // The accessors are named getiDDocInterno and setiDDocInterno, keeping the lower-case i of the
    // field.
    @SerializedName("IDDocInterno")
    private String iDDocInterno;
    @SerializedName("Tipo_Documento")
    private String tipoDocumento;
    @SerializedName("url")
    private String url;

    // A hyphen cannot appear in a Java name, so the "dia-emision" key is bound only through this
    // annotation.
    @SerializedName("dia-emision")
    private String diaEmision;

    // urlPdf and detalleFactura are missing from the @JsonPropertyOrder list, and Jackson writes
    // unlisted properties after the listed ones.
    @SerializedName("urlPdf")
    private String urlPdf;

    // The nested detail is a ResultDetalleFactura from the facturasdetallecliente package. It
    // stays null unless the reply includes the key or a caller sets it.
    @SerializedName("detalleFactura")
    private ResultDetalleFactura detalleFactura;

    public String getCampania() {
        return campania;
    }

    public String getCiclo() {
        return ciclo;
    }

    public String getCvRutCliente() {
        return cvRutCliente;
    }

    public ResultDetalleFactura getDetalleFactura() {
        return detalleFactura;
    }

    public String getDiaEmision() {
        return diaEmision;
    }

    public String getEmail() {
        return email;
    }

    public String getFechaDesde() {
        return fechaDesde;
    }

    public String getFechaHasta() {
        return fechaHasta;
    }

    public String getFechaHastaFormat() {
        return fechaHastaFormat;
    }

    public String getFechaRenovacion() {
        return fechaRenovacion;
    }

    public String getFechaVencimiento() {
        return fechaVencimiento;
    }

    public Integer getFhId() {
        return fhId;
    }

    public String getFormaPago() {
        return formaPago;
    }

    // Returns 0 rather than null when IVA was missing, so a zero here cannot be told apart from an
    // absent value.
    public int getIva() {
        return iva;
    }

    public String getLinea() {
        return linea;
    }

    public String getMesEmision() {
        return mesEmision;
    }

    public int getMntNeto() {
        return mntNeto;
    }

    public int getMntTotal() {
        return mntTotal;
    }

    public String getNombreCliente() {
        return nombreCliente;
    }

    public String getNumCliente() {
        return numCliente;
    }

    public String getNumRutCliente() {
        return numRutCliente;
    }

    public String getRutCliente() {
        return rutCliente;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public Boolean getUltimaCuota() {
        return ultimaCuota;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlPdf() {
        return urlPdf;
    }

    // Read straight from VlrPagar. It is not computed from mntTotal, iva or mntNeto.
    public int getVlrPagar() {
        return vlrPagar;
    }

    public String getiDDocInterno() {
        return iDDocInterno;
    }

    public void setCampania(String campania) {
        this.campania = campania;
    }

    public void setCiclo(String ciclo) {
        this.ciclo = ciclo;
    }

    public void setCvRutCliente(String cvRutCliente) {
        this.cvRutCliente = cvRutCliente;
    }

    // Stores the given reference as it is, replacing any earlier nested detail.
    public void setDetalleFactura(ResultDetalleFactura detalleFactura) {
        this.detalleFactura = detalleFactura;
    }

    public void setDiaEmision(String diaEmision) {
        this.diaEmision = diaEmision;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFechaDesde(String fechaDesde) {
        this.fechaDesde = fechaDesde;
    }

    public void setFechaHasta(String fechaHasta) {
        this.fechaHasta = fechaHasta;
    }

    public void setFechaHastaFormat(String fechaHastaFormat) {
        this.fechaHastaFormat = fechaHastaFormat;
    }

    public void setFechaRenovacion(String fechaRenovacion) {
        this.fechaRenovacion = fechaRenovacion;
    }

    public void setFechaVencimiento(String fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    public void setFhId(Integer fhId) {
        this.fhId = fhId;
    }

    public void setFormaPago(String formaPago) {
        this.formaPago = formaPago;
    }

    public void setIva(int iva) {
        this.iva = iva;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setMesEmision(String mesEmision) {
        this.mesEmision = mesEmision;
    }

    public void setMntNeto(int mntNeto) {
        this.mntNeto = mntNeto;
    }

    public void setMntTotal(int mntTotal) {
        this.mntTotal = mntTotal;
    }

    public void setNombreCliente(String nombreCliente) {
        this.nombreCliente = nombreCliente;
    }

    public void setNumCliente(String numCliente) {
        this.numCliente = numCliente;
    }

    public void setNumRutCliente(String numRutCliente) {
        this.numRutCliente = numRutCliente;
    }

    public void setRutCliente(String rutCliente) {
        this.rutCliente = rutCliente;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public void setUltimaCuota(Boolean ultimaCuota) {
        this.ultimaCuota = ultimaCuota;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlPdf(String urlPdf) {
        this.urlPdf = urlPdf;
    }

    public void setVlrPagar(int vlrPagar) {
        this.vlrPagar = vlrPagar;
    }

    public void setiDDocInterno(String iDDocInterno) {
        this.iDDocInterno = iDDocInterno;
    }

    // Joins every field, and prints the nested detalleFactura through its own toString. The output
    // therefore holds the client name, email and RUT as plain text.
    @Override
    public String toString() {
        return "Detalle{" +
                "fhId=" + fhId +
                ", rutCliente='" + rutCliente + '\'' +
                ", numRutCliente='" + numRutCliente + '\'' +
                ", cvRutCliente='" + cvRutCliente + '\'' +
                ", nombreCliente='" + nombreCliente + '\'' +
                ", numCliente='" + numCliente + '\'' +
                ", mesEmision='" + mesEmision + '\'' +
                ", fechaDesde='" + fechaDesde + '\'' +
                ", fechaHasta='" + fechaHasta + '\'' +
                ", fechaHastaFormat='" + fechaHastaFormat + '\'' +
                ", fechaRenovacion='" + fechaRenovacion + '\'' +
                ", linea='" + linea + '\'' +
                ", email='" + email + '\'' +
                ", fechaVencimiento='" + fechaVencimiento + '\'' +
                ", campania='" + campania + '\'' +
                ", ciclo='" + ciclo + '\'' +
                ", formaPago='" + formaPago + '\'' +
                ", ultimaCuota=" + ultimaCuota +
                ", mntTotal=" + mntTotal +
                ", vlrPagar=" + vlrPagar +
                ", iva=" + iva +
                ", mntNeto=" + mntNeto +
                ", iDDocInterno='" + iDDocInterno + '\'' +
                ", tipoDocumento='" + tipoDocumento + '\'' +
                ", url='" + url + '\'' +
                ", diaEmision='" + diaEmision + '\'' +
                ", urlPdf='" + urlPdf + '\'' +
                ", detalleFactura=" + detalleFactura +
                '}';
    }
}
