/*
 * Pairs two optional PromocionStore entries, miCuenta and store, and prints both through their own
 * toString.
 */
package cl.wom.transformacion.model.firebase.store

class PromocionInterna {

    var miCuenta: PromocionStore? = null
    var store: PromocionStore? = null

    override fun toString(): String {
        return "PromocionInterna {" +
                "miCuenta=" + miCuenta +
                "store=" + store +
                "}"
    }
}
