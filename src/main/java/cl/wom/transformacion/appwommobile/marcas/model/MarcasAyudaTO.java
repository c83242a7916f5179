package cl.wom.transformacion.appwommobile.marcas.model;

public class MarcasAyudaTO {

    private String tipoProducto;

    public MarcasAyudaTO(){}

    public String getTipoProducto() {
        return tipoProducto;
    }

    public void setTipoProducto(String tipoProducto) {
        this.tipoProducto = tipoProducto;
    }
}
