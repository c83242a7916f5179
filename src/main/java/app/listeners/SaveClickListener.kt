package app.listeners

import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.FormInsuranceStep1

/** Told by the insurance form's first step the insured person's data it collected. */
interface SaveClickListener {
    fun onStep2Submitted(step1: FormInsuranceStep1)
}
