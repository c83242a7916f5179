package cl.wom.transformacion.appwommobile.marcas.model;

/**
 * Analytics data of a help-section event: the product the help entry is about.
 */
public class MarcasAyudaTO {

    private String tipoProducto;

    public MarcasAyudaTO() {}

    public String getTipoProducto() {
        return tipoProducto;
    }

    public void setTipoProducto(String tipoProducto) {
        this.tipoProducto = tipoProducto;
    }
}
