/*
 * Holds a product type plus a modalidad and a status. Only the product type can be set at
 * construction; the other two stay null until their setters are called.
 */
package cl.wom.transformacion.appwommobile.marcas.model;

public class MarcasObdeRenTO {

    private String modalidad;
    private String status;
    private String tipoProducto;

    public MarcasObdeRenTO(String tipoProducto){
        this.tipoProducto = tipoProducto;
    }

    public String getModalidad() {
        return modalidad;
    }

    public String getStatus() {
        return status;
    }

    public String getTipoProducto() {
        return tipoProducto;
    }

    public void setModalidad(String modalidad) {
        this.modalidad = modalidad;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTipoProducto(String tipoProducto) {
        this.tipoProducto = tipoProducto;
    }

    /**
     * The empty constructor leaves all three fields null.
     */
    public MarcasObdeRenTO() {
    }

}
