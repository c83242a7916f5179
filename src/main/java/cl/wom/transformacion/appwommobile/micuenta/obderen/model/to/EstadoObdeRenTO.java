/*
 * Plain holder for two flags and two texts, filled through setters. Only mensaje and titulo can be
 * read back.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.to;

public class EstadoObdeRenTO {

    /**
     * oferta and solicitud have setters but no getters, so outside this class they show up only in
     * toString.
     */
    private boolean oferta;
    private boolean solicitud;
    private String mensaje;
    private String titulo;

    public String getMensaje() {
        return mensaje;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public void setOferta(boolean oferta) {
        this.oferta = oferta;
    }

    public void setSolicitud(boolean solicitud) {
        this.solicitud = solicitud;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    @Override
    public String toString() {
        // mensaje is printed without the quotes used for titulo.
        return "EstadoObdeRenTO{" +
                "oferta=" + oferta +
                ", solicitud=" + solicitud +
                ", mensaje=" + mensaje +
                ", titulo='" + titulo + '\'' +
                '}';
    }
}
