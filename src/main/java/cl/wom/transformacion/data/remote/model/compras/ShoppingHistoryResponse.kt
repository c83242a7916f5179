/*
 * Gson fills this model from a shopping-history JSON payload, and getFilteredList narrows its
 * purchase list to successful entries of two steps.
 */
package cl.wom.transformacion.data.remote.model.compras

import com.google.gson.annotations.SerializedName

data class ShoppingHistoryResponse(
    @SerializedName("rutCliente") var rutCliente: String? = null,
    @SerializedName("payNumber") var payNumber: String? = null,
    @SerializedName("fechaConsulta") var fechaConsulta: String? = null,
    @SerializedName("listaCompras") var listaCompras: List<ItemShopping>? = null
) {
    /**
     * Successful recharges followed by successful plan changes.
     */
    fun getFilteredList(): List<ItemShopping> {
        // A missing purchase list gives an empty result rather than null.
        val list = listaCompras ?: return emptyList()

        val exactMatches = list.filter { item ->
            val paso = item.paso?.uppercase().orEmpty()
            val resultado = item.resultado?.uppercase().orEmpty()
            paso == RECHARGING && resultado == EXITOSO
        }

        val planMatches = list.filter { item ->
            val paso = item.paso?.uppercase().orEmpty()
            val resultado = item.resultado?.uppercase().orEmpty()
            paso == MODUSERINDIPRICEPLAN && resultado == EXITOSO
        }

        // Each group keeps its original order, and no item appears twice because a step cannot
        // equal both constants.
        return exactMatches + planMatches
    }

    companion object {
        const val RECHARGING = "RECHARGING"
        const val MODUSERINDIPRICEPLAN = "MODUSERINDIPRICEPLAN"
        const val EXITOSO = "EXITOSO"
    }
}
