/*
 * Describes one promotion entry with thirteen untyped fields, read either as text or as one of
 * three flags. Every getter hands its field to an inherited converter: returnStringValue for text
 * and returnBooleanValue for the flags. How null and mixed value types are handled is therefore
 * decided in FirebaseTO, not in this class. Values enter through the all-arguments constructor, or
 * through the no-argument constructor followed by setters, and both store the objects unchanged.
 */
package cl.wom.transformacion.model.firebase.promociones;

import cl.wom.transformacion.model.firebase.FirebaseTO;

public class SegmentoPromocion extends FirebaseTO {

    private Object promocionInterna;
    private Object promocionTienda;
    private Object promocionHome;
    private Object piePromocion;
    private Object imagenAndroid;
    private Object redireccion;
    private Object textoBoton;
    private Object urlBoton;
    private Object urlVideo;
    private Object idPromocion;
    private Object tipoCliente;
    private Object fechaInicial;
    private Object webp;

    /**
     * Leaves all thirteen fields null for filling through the setters; until then each getter
     * passes null to the inherited converter.
     */
    public SegmentoPromocion() {
    }

    /**
     * Reads the fechaInicial field; the getter name is spelled differently from both the field and
     * its setter.
     */
    public String getFechaIncial() {
        return returnStringValue(fechaInicial);
    }

    public String getIdPromocion() {
        return returnStringValue(idPromocion);
    }

    public String getImagenAndroid() {
        return returnStringValue(imagenAndroid);
    }

    public String getPiePromocion() {
        return returnStringValue(piePromocion);
    }

    public String getRedireccion() {
        return returnStringValue(redireccion);
    }

    public String getTextoBoton() {
        return returnStringValue(textoBoton);
    }

    public String getTipoCliente() {
        return returnStringValue(tipoCliente);
    }

    public String getUrlBoton() {
        return returnStringValue(urlBoton);
    }

    public String getUrlVideo() {
        return returnStringValue(urlVideo);
    }

    public String getWebp() {
        return returnStringValue(webp);
    }

    /**
     * Declared with the wrapper type Boolean, while isPromocionInterna and isPromocionTienda
     * return primitive boolean from the same converter.
     */
    public Boolean isPromocionHome() {
        return returnBooleanValue(promocionHome);
    }

    public boolean isPromocionInterna() {
        return returnBooleanValue(promocionInterna);
    }

    public boolean isPromocionTienda() {
        return returnBooleanValue(promocionTienda);
    }

    /**
     * Setters accept any Object and store it as given, so type interpretation happens only when a
     * getter runs.
     */
    public void setFechaInicial(Object fechaInicial) {
        this.fechaInicial = fechaInicial;
    }

    public void setIdPromocion(Object idPromocion) {
        this.idPromocion = idPromocion;
    }

    public void setImagenAndroid(Object imagenAndroid) {
        this.imagenAndroid = imagenAndroid;
    }

    public void setPiePromocion(Object piePromocion) {
        this.piePromocion = piePromocion;
    }

    public void setPromocionHome(Object promocionHome) {
        this.promocionHome = promocionHome;
    }

    public void setPromocionInterna(Object promocionInterna) {
        this.promocionInterna = promocionInterna;
    }

    public void setPromocionTienda(Object promocionTienda) {
        this.promocionTienda = promocionTienda;
    }

    public void setRedireccion(Object redireccion) {
        this.redireccion = redireccion;
    }

    public void setTextoBoton(Object textoBoton) {
        this.textoBoton = textoBoton;
    }

    public void setTipoCliente(Object tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    public void setUrlBoton(Object urlBoton) {
        this.urlBoton = urlBoton;
    }

    public void setUrlVideo(Object urlVideo) {
        this.urlVideo = urlVideo;
    }

    public void setWebp(Object webp) {
        this.webp = webp;
    }

    /**
     * Prints the raw stored values rather than the converted text or flags, so an unset field
     * shows as null.
     */
    @Override
    public String toString() {
        return "SegmentoPromocion{" +
                "promocionInterna=" + promocionInterna +
                ", promocionTienda=" + promocionTienda +
                ", promocionHome=" + promocionHome +
                ", piePromocion=" + piePromocion +
                ", imagenAndroid=" + imagenAndroid +
                ", redireccion=" + redireccion +
                ", textoBoton=" + textoBoton +
                ", urlBoton=" + urlBoton +
                ", urlVideo=" + urlVideo +
                ", idPromocion=" + idPromocion +
                ", tipoCliente=" + tipoCliente +
                ", fechaInicial=" + fechaInicial +
                ", webp=" + webp +
                '}';
    }

    /**
     * Assigns all thirteen fields in parameter order. Because every parameter is Object, swapping
     * two arguments still compiles and silently stores values in the wrong fields, so callers must
     * follow the declared order exactly.
     */
    public SegmentoPromocion(Object promocionInterna, Object promocionTienda, Object promocionHome, Object piePromocion,
                             Object imagenAndroid, Object redireccion, Object textoBoton, Object urlBoton, Object urlVideo,
                             Object idPromocion, Object tipoCliente, Object fechaInicial, Object webp) {
        this.promocionInterna = promocionInterna;
        this.promocionTienda = promocionTienda;
        this.promocionHome = promocionHome;
        this.piePromocion = piePromocion;
        this.imagenAndroid = imagenAndroid;
        this.redireccion = redireccion;
        this.textoBoton = textoBoton;
        this.urlBoton = urlBoton;
        this.urlVideo = urlVideo;
        this.idPromocion = idPromocion;
        this.tipoCliente = tipoCliente;
        this.fechaInicial = fechaInicial;
        this.webp = webp;
    }
}
