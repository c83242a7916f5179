/*
 * Describes one purchasable bag with its identifiers, price, validity period, dates, category,
 * payment options and any bonus bags attached to it. It is Serializable, so instances can be
 * written as Java object streams. Apart from compareTo, which orders two bags by their integer
 * price, and toString, each method reads or writes one field. A bag can nest other BolsaTO values,
 * a single one in bolsasYapaWom and several in bolsasYapaWomList, which forms a tree that toString
 * and serialization both walk. Fields left unset keep Java defaults: null for references, 0 for
 * ints and false for booleans.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to;

import cl.wom.transformacion.appwommobile.micuenta.planrecurrente.model.to.BolsaRecurrenteTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.MetodoPago;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Pais;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization walks every non-transient field, so a non-null BolsaRecurrenteTO, MetodoPago, Pais
 * or list value must itself be Serializable, or writing the object throws
 * NotSerializableException.
 */
public class BolsaTO implements Serializable{

    /**
     * Fixed version id. Changing it makes streams written with the old value fail to read with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String  nombreBolsa;
    private String  idProducto;
    /**
     * valorBolsa is a String kept beside the int precioBolsa. Only precioBolsa takes part in
     * compareTo, so setting just the text value leaves this bag compared as price 0.
     */
    private String  valorBolsa;
    /**
     * Integer price read by compareTo. It stays 0 until setPrecioBolsa runs.
     */
    private int     precioBolsa;
    /**
     * Validity is held as separate day and hour counts. No code here combines them or rejects
     * negative values.
     */
    private int     diasVigencia;
    private int     horasVigencia;
    /**
     * Dates and times are plain Strings; this class parses and enforces no format.
     */
    private String  fechaActivacion;
    private String  fechaTermino;
    private String  horaActivacion;
    private String  horaTermino;
    private String  pcrfProd;
    private String  bscsProd;
    private String  tipoBolsa;
    private String  nuevaVigenciaBolsa;
    private String  nombreTipoBolsa;
    private int     posicion;
    private boolean multilinea;
    private String  urlImagen;
    /**
     * A bag may carry several nested bags in this list and also a single one in bolsasYapaWom. The
     * two are set independently, so nothing ensures the single one also appears in the list.
     */
    private List<BolsaTO> bolsasYapaWomList;
    private BolsaTO bolsasYapaWom;
    private String nameExtraYapa;
    private int vigenciaDiasExtraYapa;
    private int vigenciaHorasExtraYapa;
    /**
     * This flag is set separately from the nested fields, so it can be true while bolsasYapaWom
     * and bolsasYapaWomList are null.
     */
    private boolean bolsaYapa;
    private String valorExtraYapa;
    private String medioPagoCompraBolsa;
    private boolean recurrente;
    private String treatmentInstID;
    private String campaignID;
    private BolsaRecurrenteTO planAnterior;
    private List<MetodoPago> metodoPago;
    private boolean webpay;
    private String codigoCategoria;
    private String codigoSubcategoria;
    private String nombreSubcategoria;
    private List<Pais> paises;
    /**
     * The only field with an explicit initializer; the 0 matches the default an int would get
     * anyway.
     */
    private int valorBolsaPadre = 0;

    /**
     * Returns this price minus the other's, so a negative result sorts this bag first. For
     * example, 1990 against 2990 gives -1000, and equal prices give 0. A null argument throws
     * NullPointerException when its field is read. Because the class is not declared Comparable,
     * sorting by this method needs a comparator such as BolsaTO::compareTo.
     */
    public int compareTo(BolsaTO bolsaTO) {
        return this.precioBolsa - bolsaTO.precioBolsa;
    }

    public BolsaTO getBolsasYapaWom() {
        return bolsasYapaWom;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bag and show up in
     * toString and serialization.
     */
    public List<BolsaTO> getBolsasYapaWomList() {
        return bolsasYapaWomList;
    }

    public String getBscsProd() {
        return bscsProd;
    }

    public String getCampaignID() {
        return campaignID;
    }

    public String getCodigoCategoria() {
        return codigoCategoria;
    }

    public String getCodigoSubcategoria() {
        return codigoSubcategoria;
    }

    public int getDiasVigencia() {
        return diasVigencia;
    }

    public String getFechaActivacion() {
        return fechaActivacion;
    }

    public String getFechaTermino() {
        return fechaTermino;
    }

    public String getHoraActivacion() {
        return horaActivacion;
    }

    public String getHoraTermino() {
        return horaTermino;
    }

    public int getHorasVigencia() {
        return horasVigencia;
    }

    public String getIdProducto() {
        return idProducto;
    }

    public String getMedioPagoCompraBolsa() {
        return medioPagoCompraBolsa;
    }

    /**
     * Returns the same live reference. It is null until setMetodoPago runs.
     */
    public List<MetodoPago> getMetodoPago() {
        return metodoPago;
    }

    public String getNameExtraYapa() {
        return nameExtraYapa;
    }

    public String getNombreBolsa() {
        return nombreBolsa;
    }

    public String getNombreSubcategoria() {
        return nombreSubcategoria;
    }

    public String getNombreTipoBolsa() {
        return nombreTipoBolsa;
    }

    public String getNuevaVigenciaBolsa() {
        return nuevaVigenciaBolsa;
    }

    public List<Pais> getPaises() {
        return paises;
    }

    public String getPcrfProd() {
        return pcrfProd;
    }

    public BolsaRecurrenteTO getPlanAnterior() {
        return planAnterior;
    }

    public int getPosicion() {
        return posicion;
    }

    public int getPrecioBolsa() {
        return precioBolsa;
    }

    public String getTipoBolsa() {
        return tipoBolsa;
    }

    public String getTreatmentInstID() {
        return treatmentInstID;
    }

    public String getUrlImagen() {
        return urlImagen;
    }

    public String getValorBolsa() {
        return valorBolsa;
    }

    public int getValorBolsaPadre() {
        return valorBolsaPadre;
    }

    public String getValorExtraYapa() {
        return valorExtraYapa;
    }

    public int getVigenciaDiasExtraYapa() {
        return vigenciaDiasExtraYapa;
    }

    public int getVigenciaHorasExtraYapa() {
        return vigenciaHorasExtraYapa;
    }

    /**
     * The boolean getters use the is prefix, which the JavaBeans convention maps to properties
     * named bolsaYapa, multilinea, recurrente and webpay.
     */
    public boolean isBolsaYapa() {
        return bolsaYapa;
    }

    public boolean isMultilinea() {
        return multilinea;
    }

    public boolean isRecurrente() {
        return recurrente;
    }

    public boolean isWebpay() {
        return webpay;
    }

    public void setBolsaYapa(boolean bolsaYapa) {
        this.bolsaYapa = bolsaYapa;
    }

    public void setBolsasYapaWom(BolsaTO bolsasYapaWom) {
        this.bolsasYapaWom = bolsasYapaWom;
    }

    public void setBolsasYapaWomList(List<BolsaTO> bolsasYapaWomList) {
        this.bolsasYapaWomList = bolsasYapaWomList;
    }

    public void setBscsProd(String bscsProd) {
        this.bscsProd = bscsProd;
    }

    public void setCampaignID(String campaignID) {
        this.campaignID = campaignID;
    }

    public void setCodigoCategoria(String codigoCategoria) {
        this.codigoCategoria = codigoCategoria;
    }

    public void setCodigoSubcategoria(String codigoSubcategoria) {
        this.codigoSubcategoria = codigoSubcategoria;
    }

    public void setDiasVigencia(int diasVigencia) {
        this.diasVigencia = diasVigencia;
    }

    public void setFechaActivacion(String fechaActivacion) {
        this.fechaActivacion = fechaActivacion;
    }

    public void setFechaTermino(String fechaTermino) {
        this.fechaTermino = fechaTermino;
    }

    public void setHoraActivacion(String horaActivacion) {
        this.horaActivacion = horaActivacion;
    }

    public void setHoraTermino(String horaTermino) {
        this.horaTermino = horaTermino;
    }

    public void setHorasVigencia(int horasVigencia) {
        this.horasVigencia = horasVigencia;
    }

    public void setIdProducto(String idProducto) {
        this.idProducto = idProducto;
    }

    public void setMedioPagoCompraBolsa(String medioPagoCompraBolsa) {
        this.medioPagoCompraBolsa = medioPagoCompraBolsa;
    }

    public void setMetodoPago(List<MetodoPago> metodoPago) {
        this.metodoPago = metodoPago;
    }

    public void setMultilinea(boolean multilinea) {
        this.multilinea = multilinea;
    }

    public void setNameExtraYapa(String nameExtraYapa) {
        this.nameExtraYapa = nameExtraYapa;
    }

    public void setNombreBolsa(String nombreBolsa) {
        this.nombreBolsa = nombreBolsa;
    }

    public void setNombreSubcategoria(String nombreSubcategoria) {
        this.nombreSubcategoria = nombreSubcategoria;
    }

    public void setNombreTipoBolsa(String nombreTipoBolsa) {
        this.nombreTipoBolsa = nombreTipoBolsa;
    }

    public void setNuevaVigenciaBolsa(String nuevaVigenciaBolsa) {
        this.nuevaVigenciaBolsa = nuevaVigenciaBolsa;
    }

    public void setPaises(List<Pais> paises) {
        this.paises = paises;
    }

    public void setPcrfProd(String pcrfProd) {
        this.pcrfProd = pcrfProd;
    }

    public void setPlanAnterior(BolsaRecurrenteTO planAnterior) {
        this.planAnterior = planAnterior;
    }

    public void setPosicion(int posicion) {
        this.posicion = posicion;
    }

    /**
     * The only setter that changes how compareTo orders this bag.
     */
    public void setPrecioBolsa(int precioBolsa) {
        this.precioBolsa = precioBolsa;
    }

    public void setRecurrente(boolean recurrente) {
        this.recurrente = recurrente;
    }

    public void setTipoBolsa(String tipoBolsa) {
        this.tipoBolsa = tipoBolsa;
    }

    public void setTreatmentInstID(String treatmentInstID) {
        this.treatmentInstID = treatmentInstID;
    }

    public void setUrlImagen(String urlImagen) {
        this.urlImagen = urlImagen;
    }

    public void setValorBolsa(String valorBolsa) {
        this.valorBolsa = valorBolsa;
    }

    /**
     * Replaces the initial 0. Nothing here links this value to precioBolsa or valorBolsa.
     */
    public void setValorBolsaPadre(int valorBolsaPadre) {
        this.valorBolsaPadre = valorBolsaPadre;
    }

    public void setValorExtraYapa(String valorExtraYapa) {
        this.valorExtraYapa = valorExtraYapa;
    }

    public void setVigenciaDiasExtraYapa(int vigenciaDiasExtraYapa) {
        this.vigenciaDiasExtraYapa = vigenciaDiasExtraYapa;
    }

    public void setVigenciaHorasExtraYapa(int vigenciaHorasExtraYapa) {
        this.vigenciaHorasExtraYapa = vigenciaHorasExtraYapa;
    }

    public void setWebpay(boolean webpay) {
        this.webpay = webpay;
    }

    @Override
    public String toString() {
        // Concatenates fields in declaration order and calls toString on the nested bags, the
        // lists and planAnterior, so a large tree yields a long string. treatmentInstID,
        // campaignID and valorBolsaPadre are not included. Null Strings appear as 'null' inside
        // their quotes.
        return "BolsaTO{"+
                "nombreBolsa='" + nombreBolsa + '\'' +
                ", idProducto='" + idProducto + '\'' +
                ", valorBolsa='" + valorBolsa + '\'' +
                ", precioBolsa=" + precioBolsa +
                ", diasVigencia=" + diasVigencia +
                ", horasVigencia=" + horasVigencia +
                ", fechaActivacion='" + fechaActivacion + '\'' +
                ", fechaTermino='" + fechaTermino + '\'' +
                ", horaActivacion='" + horaActivacion + '\'' +
                ", horaTermino='" + horaTermino + '\'' +
                ", pcrfProd='" + pcrfProd + '\'' +
                ", bscsProd='" + bscsProd + '\'' +
                ", tipoBolsa='" + tipoBolsa + '\'' +
                ", nuevaVigenciaBolsa='" + nuevaVigenciaBolsa + '\'' +
                ", nombreTipoBolsa='" + nombreTipoBolsa + '\'' +
                ", posicion=" + posicion +
                ", multilinea=" + multilinea +
                ", urlImagen='" + urlImagen + '\'' +
                ", bolsasYapaWomList=" + bolsasYapaWomList +
                ", bolsasYapaWom=" + bolsasYapaWom +
                ", nameExtraYapa='" + nameExtraYapa + '\'' +
                ", vigenciaDiasExtraYapa=" + vigenciaDiasExtraYapa +
                ", vigenciaHorasExtraYapa=" + vigenciaHorasExtraYapa +
                ", bolsaYapa=" + bolsaYapa +
                ", valorExtraYapa='" + valorExtraYapa + '\'' +
                ", medioPagoCompraBolsa='" + medioPagoCompraBolsa + '\'' +
                ", recurrente=" + recurrente +
                ", planAnterior=" + planAnterior +
                ", metodoPago=" + metodoPago +
                ", webpay=" + webpay +
                ", codigoCategoria='" + codigoCategoria + '\'' +
                ", codigoSubcategoria='" + codigoSubcategoria + '\'' +
                ", nombreSubcategoria='" + nombreSubcategoria + '\'' +
                ", paises=" + paises +
                '}';
    }
}
