package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to;

import java.io.Serializable;

/**
 * Serializable holder for card details: number, holder name, expiry, security code, email, card
 * type and an int inputActivo. The setters store values exactly as given, with no format or length
 * checks.
 */
public class TarjetaDeCredito implements Serializable {

    private String nroTarjeta;
    private String nombreApellido;
    /**
     * Kept as a free String, so whatever expiry format the caller uses passes through unchanged.
     */
    private String vigencia;
    private String codigoCvv;
    /**
     * The only numeric field; it reads 0 until setInputActivo is called.
     */
    private int inputActivo;
    private String tipoTarjeta;
    private String email;

    public String getCodigoCvv() {
        return codigoCvv;
    }

    public String getEmail() {
        return email;
    }

    public int getInputActivo() {
        return inputActivo;
    }

    public String getNombreApellido() {
        return nombreApellido;
    }

    public String getNroTarjeta() {
        return nroTarjeta;
    }

    public String getTipoTarjeta() {
        return tipoTarjeta;
    }

    public String getVigencia() {
        return vigencia;
    }

    public void setCodigoCvv(String codigoCvv) {
        this.codigoCvv = codigoCvv;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInputActivo(int inputActivo) {
        this.inputActivo = inputActivo;
    }

    public void setNombreApellido(String nombreApellido) {
        this.nombreApellido = nombreApellido;
    }

    public void setNroTarjeta(String nroTarjeta) {
        this.nroTarjeta = nroTarjeta;
    }

    public void setTipoTarjeta(String tipoTarjeta) {
        this.tipoTarjeta = tipoTarjeta;
    }

    public void setVigencia(String vigencia) {
        this.vigencia = vigencia;
    }

    @Override
    public String toString() {
        // Every String field is wrapped in single quotes, so a missing email prints as
        // email='null', while inputActivo prints without quotes, for example inputActivo=0.
        return "TarjetaDeCredito{" +
                "nroTarjeta='" + nroTarjeta + '\'' +
                ", nombreApellido='" + nombreApellido + '\'' +
                ", vigencia='" + vigencia + '\'' +
                ", codigoCvv='" + codigoCvv + '\'' +
                ", inputActivo=" + inputActivo +
                ", tipoTarjeta='" + tipoTarjeta + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
