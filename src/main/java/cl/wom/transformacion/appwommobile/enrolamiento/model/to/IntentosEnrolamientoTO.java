/*
 * Records one enrollment-attempt entry for a line: a date string, a counter, the line and a
 * redirect flag. It is built empty and filled through setters, and LineasEnroladasTO keeps a list
 * of these.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.model.to;

import androidx.annotation.Keep;

@Keep
public class IntentosEnrolamientoTO {

    private String fecha;
    private int contador;
    private String linea;
    private boolean esRedireccion;

    /**
     * This boolean getter does not follow the get/is naming pattern, so JavaBeans-style
     * introspection does not expose it as a property.
     */
    public boolean esRedireccion() {
        return esRedireccion;
    }

    public IntentosEnrolamientoTO(){}

    public int getContador() {
        return contador;
    }

    public String getFecha() {
        return fecha;
    }

    public String getLinea() {
        return linea;
    }

    public void setContador(int contador) {
        this.contador = contador;
    }

    public void setEsRedireccion(boolean esRedireccion) {
        this.esRedireccion = esRedireccion;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    @Override
    public String toString() {
        return "IntentosEnrolamientoTO{" +
                "fecha=" + fecha +
                ", contador=" + contador +
                ", linea=" + linea +
                ", esRedireccion=" + esRedireccion +
                '}';
    }
}
