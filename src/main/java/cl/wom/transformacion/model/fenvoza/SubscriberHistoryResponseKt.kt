/*
 * Carries a response code, a message and the user's purchase list, and prints each ShoppingHistory
 * entry in its Listacompra form.
 */
package cl.wom.transformacion.model.fenvoza

/**
 * Objeto con la respuesta del historial de compras de un usuario
 */
data class SubscriberHistoryResponseKt(
    var responseCode: String? = null,
    var responseMessage: String? = null,
    var listacompras: List<ShoppingHistory>? = null
) {
    override fun toString(): String {
        // A null list prints as "null", and an empty standard list prints as "[]".
        return "SubscriberHistoryResponse{" +
                "responseCode='" + responseCode + '\''.toString() +
                ", responseMessage='" + responseMessage + '\''.toString() +
                ", listacompras=" + listacompras +
                '}'.toString()
    }
}
