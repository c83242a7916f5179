package cl.wom.transformacion.model.firebase.mantencion;

import cl.wom.transformacion.model.firebase.whatsapp.Soporte;

import java.util.List;

public class ConfiguracionMantencion {

    private Boton boton;
    private Soporte configuracionWhatsapp;
    private Object hybrid;
    private Object icono;
    private Object iconoNew;
    private Object info;
    private Object mantencionEnrolamiento;
    /**
     * Stored and returned without copying or a default, so getNumeros is null until set and edits
     * through the returned list change this object's list.
     */
    private List<String> numeros;
    private Object postpaid;
    private Object prepaid;
    private Object titulo;
    /**
     * Kept apart from versiones, and this class applies no rule when both this flag and a version
     * list are present.
     */
    private Object todasLasVersiones;
    private Object todosLosSegmentos;
    private List<String> versiones;

    public ConfiguracionMantencion() {
    }

    public Boton getBoton() {
        return boton;
    }

    public Soporte getConfiguracionWhatsapp() {
        return configuracionWhatsapp;
    }

    /**
     * For example, a stored string "x.png" returns "x.png", a stored number 5 returns "5", and
     * null returns "".
     */
    public String getIcono() {
        return icono != null ? String.valueOf(icono) : "";
    }

    public String getIconoNew() {
        return iconoNew != null ? String.valueOf(iconoNew) : "";
    }

    public String getInfo() {
        return info != null ? String.valueOf(info) : "";
    }

    public List<String> getNumeros() {
        return numeros;
    }

    public String getTitulo() {
        return titulo != null ? String.valueOf(titulo) : "";
    }

    public List<String> getVersiones() {
        return versiones;
    }

    /**
     * For example, Boolean.TRUE gives "true" and so true, "True" also gives true, and the number 1
     * gives "1" and so false.
     */
    public boolean isHybrid() {
        return hybrid != null && String.valueOf(hybrid).equalsIgnoreCase("true");
    }

    /**
     * Follows the same rule as the other flags, so a missing key and an explicit false both read
     * as false.
     */
    public boolean isMantencionEnrolamiento() {
        return mantencionEnrolamiento != null && String.valueOf(mantencionEnrolamiento).equalsIgnoreCase("true");
    }

    public boolean isPostpaid() {
        return postpaid != null && String.valueOf(postpaid).equalsIgnoreCase("true");
    }

    public boolean isPrepaid() {
        return prepaid != null && String.valueOf(prepaid).equalsIgnoreCase("true");
    }

    public boolean isTodasLasVersiones() {
        return todasLasVersiones != null && String.valueOf(todasLasVersiones).equalsIgnoreCase("true");
    }

    public boolean isTodosLosSegmentos() {
        return todosLosSegmentos != null && String.valueOf(todosLosSegmentos).equalsIgnoreCase("true");
    }

    public void setBoton(Boton boton) {
        this.boton = boton;
    }

    public void setConfiguracionWhatsapp(Soporte configuracionWhatsapp) {
        this.configuracionWhatsapp = configuracionWhatsapp;
    }

    /**
     * Setters accept any Object without checking its type. A value such as 1 passed here is stored
     * as is and later reads as false.
     */
    public void setHybrid(Object hybrid) {
        this.hybrid = hybrid;
    }

    public void setIcono(Object icono) {
        this.icono = icono;
    }

    public void setIconoNew(Object iconoNew) {
        this.iconoNew = iconoNew;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public void setMantencionEnrolamiento(Object mantencionEnrolamiento) {
        this.mantencionEnrolamiento = mantencionEnrolamiento;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getNumeros.
     */
    public void setNumeros(List<String> numeros) {
        this.numeros = numeros;
    }

    public void setPostpaid(Object postpaid) {
        this.postpaid = postpaid;
    }

    public void setPrepaid(Object prepaid) {
        this.prepaid = prepaid;
    }

    public void setTitulo(Object titulo) {
        this.titulo = titulo;
    }

    public void setTodasLasVersiones(Object todasLasVersiones) {
        this.todasLasVersiones = todasLasVersiones;
    }

    public void setTodosLosSegmentos(Object todosLosSegmentos) {
        this.todosLosSegmentos = todosLosSegmentos;
    }

    public void setVersiones(List<String> versiones) {
        this.versiones = versiones;
    }

    /**
     * Prints the raw stored values, so null fields appear as null rather than as the empty text or
     * false the getters return.
     */
    @Override
    public String toString() {
        return "ConfiguracionMantencion{" +
                "configuracionWhatsapp=" + configuracionWhatsapp +
                ", numeros=" + numeros +
                ", boton=" + boton +
                ", todosLosSegmentos=" + todosLosSegmentos +
                ", icono=" + icono +
                ", info=" + info +
                ", titulo=" + titulo +
                ", todasLasVersiones=" + todasLasVersiones +
                ", versiones=" + versiones +
                ", postpaid=" + postpaid +
                ", prepaid=" + prepaid +
                ", hybrid=" + hybrid +
                ", mantencionEnrolamiento=" + mantencionEnrolamiento +
                '}';
    }
}
