/*
 * Wraps one promotion name, set through the one-argument constructor or through the setter after
 * the empty constructor; toString shows it in single quotes.
 */
package cl.wom.transformacion.appwommobile.marcas.model;

public class MarcasNewsTO {

    private String nombrePromocion;

    public MarcasNewsTO(){}

    public String getNombrePromocion() {
        return nombrePromocion;
    }

    public void setNombrePromocion(String nombrePromocion) {
        this.nombrePromocion = nombrePromocion;
    }

    @Override
    public String toString() {
        return "MarcasNewsTO{" +
                "nombrePromocion='" + nombrePromocion + '\'' +
                '}';
    }

    public MarcasNewsTO(String nombrePromocion) {
        this.nombrePromocion = nombrePromocion;
    }
}
