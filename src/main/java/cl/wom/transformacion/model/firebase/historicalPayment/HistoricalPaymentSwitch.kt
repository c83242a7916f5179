/*
 * Holds a single nullable switch flag, which stays null until set.
 */
package cl.wom.transformacion.model.firebase.historicalPayment

data class HistoricalPaymentSwitch(
        var switch: Boolean? = null
        )
