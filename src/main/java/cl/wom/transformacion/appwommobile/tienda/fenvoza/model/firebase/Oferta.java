/*
 * Describes one subscription offer shown in the store: titles, descriptions, prices, image and
 * video addresses, subscribe and unsubscribe links, contracting steps and terms for two plan
 * types. It is a passive bean, so every value comes from whoever called the setters or mapped the
 * data in. Getters return the stored values unchanged, and nothing here validates, converts or
 * defaults them. Keep preserves the names so a name-based mapper still matches them after
 * minification.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.firebase.termimoscondicionesspotify.TermConditionsSpotify;

import java.util.List;

@Keep
public class Oferta {

    /**
     * Every field here is text, including precio, so a price arrives and leaves as a string.
     * Nothing here parses it, and a caller that needs a number must convert it and handle bad
     * input. The snake_case names contrata_contenido and url_contratacion carry over into their
     * accessor names, so a mapper that works through accessors expects keys spelled with those
     * underscores.
     */
    private String contrata_contenido, descripcionInfo, descripcionOferta, imagenContratacionUrl, imagenOfertaUrl,
            imagenTituloUrl, precio, titulo, tituloOferta, tituloTwo, urlDesuscribir, urlSuscribir, url_contratacion, videoUrl;

    /**
     * The generic steps and the postpaid and prepaid steps are separate lists, and nothing here
     * falls back from one to another, so an empty or null plan-specific list stays empty or null.
     */
    private List<String> pasosContratacion, pasosContratacionPostpago, pasosContratacionPrepago;
    /**
     * Terms for each plan type reuse the TermConditionsSpotify type from another package, kept as
     * two independent lists.
     */
    private List<TermConditionsSpotify> tcPostpago, tcPrepago;
    /**
     * Boxed Boolean, so the flag can be null as well as true or false.
     */
    private Boolean on_off;

    public String getContrata_contenido() {
        return contrata_contenido;
    }

    public String getDescripcionInfo() {
        return descripcionInfo;
    }

    public String getDescripcionOferta() {
        return descripcionOferta;
    }

    public String getImagenContratacionUrl() {
        return imagenContratacionUrl;
    }

    public String getImagenOfertaUrl() {
        return imagenOfertaUrl;
    }

    public String getImagenTituloUrl() {
        return imagenTituloUrl;
    }

    /**
     * May return null; unboxing the result directly in a condition would throw
     * NullPointerException, so compare it with Boolean.TRUE instead.
     */
    public Boolean getOn_off() {
        return on_off;
    }

    /**
     * Returns the same list object the offer holds, not a copy, so a caller that adds or removes
     * items changes this offer's steps for every other reader.
     */
    public List<String> getPasosContratacion() {
        return pasosContratacion;
    }

    public List<String> getPasosContratacionPostpago() {
        return pasosContratacionPostpago;
    }

    public List<String> getPasosContratacionPrepago() {
        return pasosContratacionPrepago;
    }

    public String getPrecio() {
        return precio;
    }

    public List<TermConditionsSpotify> getTcPostpago() {
        return tcPostpago;
    }

    public List<TermConditionsSpotify> getTcPrepago() {
        return tcPrepago;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getTituloOferta() {
        return tituloOferta;
    }

    public String getTituloTwo() {
        return tituloTwo;
    }

    public String getUrlDesuscribir() {
        return urlDesuscribir;
    }

    public String getUrlSuscribir() {
        return urlSuscribir;
    }

    public String getUrl_contratacion() {
        return url_contratacion;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setContrata_contenido(String contrata_contenido) {
        this.contrata_contenido = contrata_contenido;
    }

    public void setDescripcionInfo(String descripcionInfo) {
        this.descripcionInfo = descripcionInfo;
    }

    public void setDescripcionOferta(String descripcionOferta) {
        this.descripcionOferta = descripcionOferta;
    }

    public void setImagenContratacionUrl(String imagenContratacionUrl) {
        this.imagenContratacionUrl = imagenContratacionUrl;
    }

    public void setImagenOfertaUrl(String imagenOfertaUrl) {
        this.imagenOfertaUrl = imagenOfertaUrl;
    }

    public void setImagenTituloUrl(String imagenTituloUrl) {
        this.imagenTituloUrl = imagenTituloUrl;
    }

    public void setOn_off(Boolean on_off) {
        this.on_off = on_off;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list by the caller show
     * up in this offer.
     */
    public void setPasosContratacion(List<String> pasosContratacion) {
        this.pasosContratacion = pasosContratacion;
    }

    public void setPrecio(String precio) {
        this.precio = precio;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setTituloOferta(String tituloOferta) {
        this.tituloOferta = tituloOferta;
    }

    public void setTituloTwo(String tituloTwo) {
        this.tituloTwo = tituloTwo;
    }

    public void setUrlDesuscribir(String urlDesuscribir) {
        this.urlDesuscribir = urlDesuscribir;
    }

    public void setUrlSuscribir(String urlSuscribir) {
        this.urlSuscribir = urlSuscribir;
    }

    public void setUrl_contratacion(String url_contratacion) {
        this.url_contratacion = url_contratacion;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
