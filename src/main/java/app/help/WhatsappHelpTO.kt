/*
 * Bundles the data for the WhatsApp sales and support help buttons, defaulting to empty strings,
 * day 0 and both buttons visible. As a plain class rather than a data class, it supplies its own
 * equals, hashCode and toString, all covering the same ten properties.
 */
package app.help

import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp as BotonesAyudaWhatsapp

class WhatsappHelpTO (var firebaseCard: BotonesAyudaWhatsapp? = null, var salesNumber: String ="", var salesMessage: String = "", var supportMessage: String = "", var currentDay: Int= 0, var supportUrl: String ="", var salesDisclaimer: String = "", var supportDisclaimer: String = "", var salesButtonVisible: Boolean = true, var supportButtonVisible: Boolean = true) {

    /**
     * Two instances are equal only when all ten properties match; firebaseCard is compared with
     * its own equals, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhatsappHelpTO) return false

        if (firebaseCard != other.firebaseCard) return false
        if (salesNumber != other.salesNumber) return false
        if (salesMessage != other.salesMessage) return false
        if (supportMessage != other.supportMessage) return false
        if (currentDay != other.currentDay) return false
        if (supportUrl != other.supportUrl) return false
        if (salesDisclaimer != other.salesDisclaimer) return false
        if (supportDisclaimer != other.supportDisclaimer) return false
        if (salesButtonVisible != other.salesButtonVisible) return false
        if (supportButtonVisible != other.supportButtonVisible) return false

        return true
    }

    /**
     * Every property is a var, so reassigning one changes the hash; an instance must not be
     * changed while it is held in a hashed set or used as a map key.
     */
    override fun hashCode(): Int {
        var result = firebaseCard?.hashCode() ?: 0
        result = 31 * result + salesNumber.hashCode()
        result = 31 * result + salesMessage.hashCode()
        result = 31 * result + supportMessage.hashCode()
        result = 31 * result + currentDay
        result = 31 * result + supportUrl.hashCode()
        result = 31 * result + salesDisclaimer.hashCode()
        result = 31 * result + supportDisclaimer.hashCode()
        // With all defaults the result is still 0 at this point; the two true flags then give 1231
        // and 31*1231+1231 = 39392.
        result = 31 * result + salesButtonVisible.hashCode()
        result = 31 * result + supportButtonVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "WspAyudaTO(tarjetonAyudaFirebase=$firebaseCard, numeroVenta=$salesNumber, mensajeWspVenta=$salesMessage, mensajeWspSoporte=$supportMessage, diaActual=$currentDay, urlSoporte=$supportUrl, textoDisclaimerVenta=$salesDisclaimer, textoDisclaimerSoporte=$supportDisclaimer, visibleBotonVentas=$salesButtonVisible, visibleBotonSoporte=$supportButtonVisible)"
    }
}
