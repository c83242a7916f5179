package cl.wom.transformacion.appwommobile.marcas.model;

public class MarcasServiciosAdicionalesTO {

    private String modalidad;

    public MarcasServiciosAdicionalesTO(String modalidad) {
        this.modalidad = modalidad;
    }

    public String getModalidad() {
        return modalidad;
    }
}
