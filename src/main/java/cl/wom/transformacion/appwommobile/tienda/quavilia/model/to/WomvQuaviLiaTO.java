package cl.wom.transformacion.appwommobile.tienda.quavilia.model.to;

import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ProductoSuscriptorBalanceDetalladoObtenerResponse;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.queryeligibledebit.QueryEligibleDebitResponse;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.queryunpaidemergency.QueryUnpaidEmergencyResponse;
import cl.wom.transformacion.model.balance.DetailBalanceResponse;

/**
 * Plain holder that gathers four service responses: a detailed subscriber balance, eligible debit
 * offers, an unpaid emergency status and a DetailBalanceResponse. Each field is filled on its own
 * by its setter and stays null until then, so readers must expect any of them to be missing.
 * Unlike the payment TOs it is not Serializable, so it cannot be placed in a Bundle as a
 * Serializable extra.
 */
public class WomvQuaviLiaTO {

    /**
     * Two balance responses of different types are kept side by side; this one and
     * detailBalanceResponse are set separately.
     */
    private ProductoSuscriptorBalanceDetalladoObtenerResponse balanceDetalladoResponse;
    private QueryEligibleDebitResponse ofertasDisponibles;
    private QueryUnpaidEmergencyResponse estadoDeuda;
    private DetailBalanceResponse detailBalanceResponse;

    public ProductoSuscriptorBalanceDetalladoObtenerResponse getBalanceDetalladoResponse() {
        return balanceDetalladoResponse;
    }

    public DetailBalanceResponse getDetailBalanceResponse() {
        return detailBalanceResponse;
    }

    public QueryUnpaidEmergencyResponse getEstadoDeuda() {
        return estadoDeuda;
    }

    public QueryEligibleDebitResponse getOfertasDisponibles(){
        return ofertasDisponibles;
    }

    public void setBalanceDetalladoResponse(ProductoSuscriptorBalanceDetalladoObtenerResponse balanceDetalladoResponse) {
        this.balanceDetalladoResponse = balanceDetalladoResponse;
    }

    public void setDetailBalanceResponse(DetailBalanceResponse detailBalanceResponse) {
        this.detailBalanceResponse = detailBalanceResponse;
    }

    public void setEstadoDeuda(QueryUnpaidEmergencyResponse estadoDeuda) {
        this.estadoDeuda = estadoDeuda;
    }

    public void setOfertasDisponibles(QueryEligibleDebitResponse ofertasDisponibles){
        this.ofertasDisponibles = ofertasDisponibles;
    }

    /**
     * The text lists ofertasDisponibles, estadoDeuda and balanceDetalladoResponse under the label
     * QuaviLiaTO. detailBalanceResponse does not appear in it.
     */
    @Override
    public String toString() {
        // With nothing set, the result is QuaviLiaTO{ofertasDisponibles=null, estadoDeuda=null,
        // balanceDetalladoResponse=null}.
        return "QuaviLiaTO{" +
                "ofertasDisponibles=" + ofertasDisponibles +
                ", estadoDeuda=" + estadoDeuda +
                ", balanceDetalladoResponse=" + balanceDetalladoResponse +
                '}';
    }
}
