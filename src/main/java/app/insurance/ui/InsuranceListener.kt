package app.insurance.ui

import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.InsuranceModel

/** Told which insurance offer the user picked in the list of InsuranceAdapter. */
interface InsuranceListener {
    fun onInsuranceSelected(itemInsurance: InsuranceModel)
}
