/*
 * Holds one bag type shown within a bag category: its name, icon and tooltip icon as int values, a
 * combo id, a disabled flag, a sort position, and the category code and name. Instances are either
 * built empty and filled through setters, or built by one of three constructors that each fill a
 * different set of fields. It implements Serializable, so a whole instance can go through Java
 * serialization. The same class covers entries that have category data and entries that don't,
 * because the first constructor leaves both category strings null.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to;

import java.io.Serializable;

/**
 * Tipos de bolsas disponibles a nivel de Categoria de la Bolsa.
 */
public class TipoBolsaTO implements Serializable {

    /**
     * Fixed version id; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    private int nombreBolsa;
    private int iconoBolsa;
    private String idCombo;
    private boolean deshabilitado;
    /**
     * Sort position; nothing in this class orders by it, so callers compare it themselves.
     */
    private int orden;
    private int iconoTooltip;
    private String codigoCategoria;
    private String nombreCategoria;

    /**
     * Leaves every int at 0, deshabilitado false and every String null until setters run.
     */
    public TipoBolsaTO() {
    }

    public String getCodigoCategoria() {
        return codigoCategoria;
    }

    public int getIconoBolsa() {
        return iconoBolsa;
    }

    public int getIconoTooltip() {
        return iconoTooltip;
    }

    public String getIdCombo() {
        return idCombo;
    }

    public int getNombreBolsa() {
        return nombreBolsa;
    }

    public String getNombreCategoria() {
        return nombreCategoria;
    }

    public int getOrden() {
        return orden;
    }

    public boolean isDeshabilitado() {
        return deshabilitado;
    }

    public void setCodigoCategoria(
            String codigoCategoria
    ) {
        this.codigoCategoria = codigoCategoria;
    }

    public void setDeshabilitado(
            boolean deshabilitado
    ) {
        this.deshabilitado = deshabilitado;
    }

    public void setIconoBolsa(
            int iconoBolsa
    ) {
        this.iconoBolsa = iconoBolsa;
    }

    public void setIconoTooltip(
            int iconoTooltip
    ) {
        this.iconoTooltip = iconoTooltip;
    }

    public void setIdCombo(
            String idCombo
    ) {
        this.idCombo = idCombo;
    }

    public void setNombreBolsa(
            int nombreBolsa
    ) {
        this.nombreBolsa = nombreBolsa;
    }

    public void setNombreCategoria(
            String nombreCategoria
    ) {
        this.nombreCategoria = nombreCategoria;
    }

    public void setOrden(
            int orden
    ) {
        this.orden = orden;
    }

    @Override
    public String toString() {
        return "TipoBolsaTO{" +
                "nombreBolsa=" + nombreBolsa +
                ", iconoBolsa=" + iconoBolsa +
                ", iconoTooltip=" + iconoTooltip +
                ", idCombo='" + idCombo + '\'' +
                ", deshabilitado=" + deshabilitado +
                ", orden=" + orden +
                ", codigoCategoria='" + codigoCategoria + '\'' +
                ", nombreCategoria='" + nombreCategoria + '\'' +
                '}';
    }

    /**
     * Fills six fields and leaves codigoCategoria and nombreCategoria null; it is told apart from
     * the next constructor only by the fourth parameter, a boolean here and an int there.
     */
    public TipoBolsaTO(
            int nombreBolsa,
            int iconoBolsa,
            String idCombo,
            boolean deshabilitado,
            int orden,
            int iconoTooltip
    ) {
        this.nombreBolsa = nombreBolsa;
        this.iconoBolsa = iconoBolsa;
        this.idCombo = idCombo;
        this.deshabilitado = deshabilitado;
        this.orden = orden;
        this.iconoTooltip = iconoTooltip;
    }

    /**
     * Always enabled and reuses iconoBolsa as iconoTooltip, so passing iconoBolsa 7 makes both
     * icon getters return 7.
     */
    public TipoBolsaTO(
            int nombreBolsa,
            int iconoBolsa,
            String idCombo,
            int orden,
            String codigoCategoria,
            String nombreCategoria
    ) {
        this.nombreBolsa = nombreBolsa;
        this.iconoBolsa = iconoBolsa;
        this.idCombo = idCombo;
        this.deshabilitado = false;
        this.orden = orden;
        this.iconoTooltip = iconoBolsa;
        this.codigoCategoria = codigoCategoria;
        this.nombreCategoria = nombreCategoria;
    }

    /**
     * Copies the icon the same way but takes deshabilitado from the caller; its argument order
     * starts with codigoCategoria and differs from the other constructors, so swapped int
     * arguments still compile.
     */
    public TipoBolsaTO(
            String codigoCategoria,
            boolean deshabilitado,
            int iconoBolsa,
            String idCombo,
            int nombreBolsa,
            String nombreCategoria,
            int orden
    ) {
        this.codigoCategoria = codigoCategoria;
        this.deshabilitado = deshabilitado;
        this.iconoBolsa = iconoBolsa;
        this.iconoTooltip = iconoBolsa;
        this.idCombo = idCombo;
        this.nombreBolsa = nombreBolsa;
        this.nombreCategoria = nombreCategoria;
        this.orden = orden;
    }

}
