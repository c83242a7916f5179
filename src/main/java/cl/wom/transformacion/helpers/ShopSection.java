/*
 * Lists six shop section keys, and each key's ordinal follows declaration order.
 */
package cl.wom.transformacion.helpers;

public enum ShopSection {

    CARRIER_BILLING_CONDICIONES,
    CICLO_FACTURACION,
    PROMOCIONES_INTERNAS,
    TIENDA_NEW,
    PAGO_ONCLICK,
    CATALOGO
}
