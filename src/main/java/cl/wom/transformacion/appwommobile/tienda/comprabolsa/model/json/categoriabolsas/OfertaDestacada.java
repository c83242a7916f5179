package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsa;

import java.util.List;

/**
 * Featured bag offer of a plan ("ofertaDestacada" in "destacadas").
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"codigoCategoria", "descripcionOferta", "codigoOferta", "nombreOferta", "precioVenta", "precioOferta", "codigoIPPDestacada", "descripcionIPPDestacada", "codigoIPPFenvoZa", "descripcionIPPFenvoZa", "secciones", "marcavisualizacionIPP", "balanceIPP", "ippRegalo", "ippLibre", "ippIlimitado", "ippRecurrente", "tipoTrafico", "tipoUso", "vigenciaIPP", "unidadMedidaIPP", "metodosPago", "marcaRollover", "orden", "agrandaCombo", "marcaElegibilidad"})
@Keep
public class OfertaDestacada extends OfertaBolsa {

    @JsonProperty("codigoCategoria")
    private String codigoCategoria;

    @JsonProperty("descripcionOferta")
    private String descripcionOferta;

    @JsonProperty("codigoOferta")
    private String codigoOferta;

    @JsonProperty("nombreOferta")
    private String nombreOferta;

    @JsonProperty("precioVenta")
    private String precioVenta;

    @JsonProperty("precioOferta")
    private String precioOferta;

    @JsonProperty("codigoIPPDestacada")
    private String codigoIPPDestacada;

    @JsonProperty("descripcionIPPDestacada")
    private String descripcionIPPDestacada;

    @JsonProperty("codigoIPPFenvoZa")
    private String codigoIPPFenvoZa;

    @JsonProperty("descripcionIPPFenvoZa")
    private String descripcionIPPFenvoZa;

    @JsonProperty("secciones")
    private Secciones secciones;

    @JsonProperty("marcavisualizacionIPP")
    private String marcavisualizacionIPP;

    @JsonProperty("balanceIPP")
    private String balanceIPP;

    @JsonProperty("ippRegalo")
    private String ippRegalo;

    @JsonProperty("ippLibre")
    private String ippLibre;

    @JsonProperty("ippIlimitado")
    private String ippIlimitado;

    @JsonProperty("ippRecurrente")
    private String ippRecurrente;

    @JsonProperty("tipoTrafico")
    private String tipoTrafico;

    @JsonProperty("tipoUso")
    private String tipoUso;

    @JsonProperty("vigenciaIPP")
    private String vigenciaIPP;

    @JsonProperty("unidadMedidaIPP")
    private String unidadMedidaIPP;

    @JsonProperty("metodosPago")
    private MetodosPago metodosPago;

    @JsonProperty("marcaRollover")
    private String marcaRollover;

    @JsonProperty("orden")
    private String orden;

    @JsonProperty("agrandaCombo")
    private List<AgrandaCombo> agrandaCombo;

    @JsonProperty("marcaElegibilidad")
    private String marcaElegibilidad;

    public String getCodigoCategoria() {
        return codigoCategoria;
    }

    public void setCodigoCategoria(String codigoCategoria) {
        this.codigoCategoria = codigoCategoria;
    }

    public String getDescripcionOferta() {
        return descripcionOferta;
    }

    public void setDescripcionOferta(String descripcionOferta) {
        this.descripcionOferta = descripcionOferta;
    }

    public String getCodigoOferta() {
        return codigoOferta;
    }

    public void setCodigoOferta(String codigoOferta) {
        this.codigoOferta = codigoOferta;
    }

    public String getNombreOferta() {
        return nombreOferta;
    }

    public void setNombreOferta(String nombreOferta) {
        this.nombreOferta = nombreOferta;
    }

    public String getPrecioVenta() {
        return precioVenta;
    }

    public void setPrecioVenta(String precioVenta) {
        this.precioVenta = precioVenta;
    }

    public String getPrecioOferta() {
        return precioOferta;
    }

    public void setPrecioOferta(String precioOferta) {
        this.precioOferta = precioOferta;
    }

    public String getCodigoIPPDestacada() {
        return codigoIPPDestacada;
    }

    public void setCodigoIPPDestacada(String codigoIPPDestacada) {
        this.codigoIPPDestacada = codigoIPPDestacada;
    }

    public String getDescripcionIPPDestacada() {
        return descripcionIPPDestacada;
    }

    public void setDescripcionIPPDestacada(String descripcionIPPDestacada) {
        this.descripcionIPPDestacada = descripcionIPPDestacada;
    }

    public String getCodigoIPPFenvoZa() {
        return codigoIPPFenvoZa;
    }

    public void setCodigoIPPFenvoZa(String codigoIPPFenvoZa) {
        this.codigoIPPFenvoZa = codigoIPPFenvoZa;
    }

    public String getDescripcionIPPFenvoZa() {
        return descripcionIPPFenvoZa;
    }

    public void setDescripcionIPPFenvoZa(String descripcionIPPFenvoZa) {
        this.descripcionIPPFenvoZa = descripcionIPPFenvoZa;
    }

    public Secciones getSecciones() {
        return secciones;
    }

    public void setSecciones(Secciones secciones) {
        this.secciones = secciones;
    }

    public String getMarcavisualizacionIPP() {
        return marcavisualizacionIPP;
    }

    public void setMarcavisualizacionIPP(String marcavisualizacionIPP) {
        this.marcavisualizacionIPP = marcavisualizacionIPP;
    }

    public String getBalanceIPP() {
        return balanceIPP;
    }

    public void setBalanceIPP(String balanceIPP) {
        this.balanceIPP = balanceIPP;
    }

    public String getIppRegalo() {
        return ippRegalo;
    }

    public void setIppRegalo(String ippRegalo) {
        this.ippRegalo = ippRegalo;
    }

    public String getIppLibre() {
        return ippLibre;
    }

    public void setIppLibre(String ippLibre) {
        this.ippLibre = ippLibre;
    }

    public String getIppIlimitado() {
        return ippIlimitado;
    }

    public void setIppIlimitado(String ippIlimitado) {
        this.ippIlimitado = ippIlimitado;
    }

    public String getIppRecurrente() {
        return ippRecurrente;
    }

    public void setIppRecurrente(String ippRecurrente) {
        this.ippRecurrente = ippRecurrente;
    }

    public String getTipoTrafico() {
        return tipoTrafico;
    }

    public void setTipoTrafico(String tipoTrafico) {
        this.tipoTrafico = tipoTrafico;
    }

    public String getTipoUso() {
        return tipoUso;
    }

    public void setTipoUso(String tipoUso) {
        this.tipoUso = tipoUso;
    }

    public String getVigenciaIPP() {
        return vigenciaIPP;
    }

    public void setVigenciaIPP(String vigenciaIPP) {
        this.vigenciaIPP = vigenciaIPP;
    }

    public String getUnidadMedidaIPP() {
        return unidadMedidaIPP;
    }

    public void setUnidadMedidaIPP(String unidadMedidaIPP) {
        this.unidadMedidaIPP = unidadMedidaIPP;
    }

    public MetodosPago getMetodosPago() {
        return metodosPago;
    }

    public void setMetodosPago(MetodosPago metodosPago) {
        this.metodosPago = metodosPago;
    }

    public String getMarcaRollover() {
        return marcaRollover;
    }

    public void setMarcaRollover(String marcaRollover) {
        this.marcaRollover = marcaRollover;
    }

    public String getOrden() {
        return orden;
    }

    public void setOrden(String orden) {
        this.orden = orden;
    }

    public List<AgrandaCombo> getAgrandaCombo() {
        return agrandaCombo;
    }

    public void setAgrandaCombo(List<AgrandaCombo> agrandaCombo) {
        this.agrandaCombo = agrandaCombo;
    }

    public String getMarcaElegibilidad() {
        return marcaElegibilidad;
    }

    public void setMarcaElegibilidad(String marcaElegibilidad) {
        this.marcaElegibilidad = marcaElegibilidad;
    }

    @Override
    public String toString() {
        return "OfertaDestacada{" +
                "codigoCategoria=" + codigoCategoria +
                ", descripcionOferta=" + descripcionOferta +
                ", codigoOferta=" + codigoOferta +
                ", nombreOferta=" + nombreOferta +
                ", precioVenta=" + precioVenta +
                ", precioOferta=" + precioOferta +
                ", codigoIPPDestacada=" + codigoIPPDestacada +
                ", descripcionIPPDestacada=" + descripcionIPPDestacada +
                ", codigoIPPFenvoZa=" + codigoIPPFenvoZa +
                ", descripcionIPPFenvoZa=" + descripcionIPPFenvoZa +
                ", secciones=" + secciones +
                ", marcavisualizacionIPP=" + marcavisualizacionIPP +
                ", balanceIPP=" + balanceIPP +
                ", ippRegalo=" + ippRegalo +
                ", ippLibre=" + ippLibre +
                ", ippIlimitado=" + ippIlimitado +
                ", ippRecurrente=" + ippRecurrente +
                ", tipoTrafico=" + tipoTrafico +
                ", tipoUso=" + tipoUso +
                ", vigenciaIPP=" + vigenciaIPP +
                ", unidadMedidaIPP=" + unidadMedidaIPP +
                ", metodosPago=" + metodosPago +
                ", marcaRollover=" + marcaRollover +
                ", orden=" + orden +
                ", agrandaCombo=" + agrandaCombo +
                ", marcaElegibilidad=" + marcaElegibilidad +
                '}';
    }
}
