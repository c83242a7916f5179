package cl.wom.transformacion.helpers;

import cl.wom.transformacion.model.Estado;
import cl.wom.transformacion.model.Estados;

public abstract class EstadoValidator {

    /**
     * Recorre el objeto estado donde pueden haber multiples mensajes de estado
     *
     * @param estados EL objeto estado
     * @return si todos se realizaron con exito.
     */
    public static boolean allSuccessful(Estados estados) {
        for (Estado estado : estados.getEstado()) {
            if (!WomUtil.equalsIgnoreCaseNullSafe(estado.getCodigoRespuesta(), "0")) {
                WomUtil.logDebug("mensaje error servicio: ", estado.getDescripcionRespuesta());
                return false;
            }
        }
        return true;
    }

}
