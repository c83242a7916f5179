/*
 * Holds a list of SubscribersElement entries behind a getter and setter. The field stays null
 * until setMultilineas is called.
 */
package cl.wom.transformacion.appwommobile.micuenta.otraslineas.model;

import androidx.annotation.Keep;

import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.customerinformation.SubscribersElement;

import java.util.List;

@Keep
public class ListadoMultilinea {

    private List<SubscribersElement> multilineas;

    public List<SubscribersElement> getMultilineas() {
        return multilineas;
    }

    public void setMultilineas(List<SubscribersElement> multilineas) {
        this.multilineas = multilineas;
    }
}
