package app.offers;

import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.FenvoZaOfferResponse;

/** A screen other than StoreFragment that FenvoZaOfferTask hands the carrier billing offers to. */
public interface OfferCallback {

    /** Called on the main thread with the offers, or null when the call failed. */
    void onFenvoZaOffer(FenvoZaOfferResponse result);
}
