/*
 * Request parameters for the bag-categories query: msisdn, imsi, segment, tmcode, category,
 * featured bag and channel. Unlike the other models here, it carries no Jackson annotations. Any
 * JSON mapping therefore follows the getter names as they are, and null fields are not dropped by
 * any annotation of this class.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriasbolsas;

import androidx.annotation.Keep;

/**
 * Patron POJO. Clase que genera un objeto comprensible para
 * el manejo de la informacion tipo <b>request</b>.
 */
@Keep
public class CategoriasRequest {

    private String bolsaDestacada;
    private String categoria;
    /**
     * The only field with a default. A new request reports channel "WEBAPP" until setChannel
     * replaces it, even with null.
     */
    private String channel = "WEBAPP";
    private String imsi;
    private String msisdn;
    private String segmento;
    private String tmcode;

    public String getBolsaDestacada() {

        return bolsaDestacada;
    }

    public String getCategoria() {

        return categoria;
    }

    public String getChannel() {

        return channel;
    }

    public String getImsi() {

        return imsi;
    }

    public String getMsisdn() {

        return msisdn;
    }

    public String getSegmento() {

        return segmento;
    }

    public String getTmcode() {

        return tmcode;
    }

    public void setBolsaDestacada(String bolsaDestacada) {

        this.bolsaDestacada = bolsaDestacada;
    }

    public void setCategoria(String categoria) {

        this.categoria = categoria;
    }

    public void setChannel(String channel) {

        this.channel = channel;
    }

    public void setImsi(String imsi) {

        this.imsi = imsi;
    }

    public void setMsisdn(String msisdn) {

        this.msisdn = msisdn;
    }

    public void setSegmento(String segmento) {

        this.segmento = segmento;
    }

    public void setTmcode(String tmcode) {

        this.tmcode = tmcode;
    }

    /**
     * Lists msisdn first and the rest in an order that differs from the field order. Every value
     * is printed, including imsi.
     */
    @Override
    public String toString() {

        return "CategoriasRequest{" +
                "msisdn='" + msisdn + '\'' +
                ", bolsaDestacada='" + bolsaDestacada + '\'' +
                ", channel='" + channel + '\'' +
                ", segmento='" + segmento + '\'' +
                ", tmcode='" + tmcode + '\'' +
                ", categoria='" + categoria + '\'' +
                ", imsi='" + imsi + '\'' +
                '}';
    }
}
