package cl.wom.transformacion.appwommobile.marcas.model;

/**
 * Analytics detail of an additional-service event: the service's modality (for example
 * "NETFLIX"), sent as the event's "modalidad" parameter.
 */
public class MarcasServiciosAdicionalesTO {

    private String modalidad;

    public MarcasServiciosAdicionalesTO() {}

    public MarcasServiciosAdicionalesTO(String modalidad) {
        this.modalidad = modalidad;
    }

    public String getModalidad() {
        return modalidad;
    }

    public void setModalidad(String modalidad) {
        this.modalidad = modalidad;
    }
}
