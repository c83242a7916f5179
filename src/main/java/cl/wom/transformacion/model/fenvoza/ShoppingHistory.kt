/*
 * Holds one purchase record of a user, with every field a nullable string. It is Serializable, so
 * it can be written with Java serialization. Its toString prints the fields inside a
 * Listacompra{...} label, which is how each entry appears when SubscriberHistoryResponseKt prints
 * its list.
 */
package cl.wom.transformacion.model.fenvoza

import java.io.Serializable

/**
 * Elemento del historial de compras de un usuario
 */
data class ShoppingHistory(
    var idOferta: String? = null,
    var numCelular: String? = null,
    var contractId: String? = null,
    var paymentProviderTransaction: String? = null,
    var fechaIngreso: String? = null,
    var pagoTransactionId: String? = null,
    var fechaTransactionId: String? = null,
    var amount: String? = null,
    var userId: String? = null,
    var responsePay: String? = null,
    var datePay: String? = null,
    var merchantAccountKey: String? = null,
    var productKey: String? = null,
    var productCategory: String? = null,
    var productDescription: String? = null,
    var expDate: String? = null
) : Serializable {

    override fun toString(): String {
        // The printed labels keep their own spelling: pagoTransactionId prints as
        // bANGOTRANSACTIONID and fechaTransactionId prints as mERCHANTRANSACTIONID, so logs must
        // be searched by these labels rather than by the property names. expDate is not printed,
        // although the generated equals, hashCode and copy still include it.
        return "Listacompra{" +
                "iDOFERTA='" + idOferta + '\''.toString() +
                ", nUMCELULAR='" + numCelular + '\''.toString() +
                ", cONTRACTID='" + contractId + '\''.toString() +
                ", pAYMENTPROVIDERTRANSACTION='" + paymentProviderTransaction + '\''.toString() +
                ", fECHAINGRESO='" + fechaIngreso + '\''.toString() +
                ", bANGOTRANSACTIONID='" + pagoTransactionId + '\''.toString() +
                ", mERCHANTRANSACTIONID='" + fechaTransactionId + '\''.toString() +
                ", aMOUNT='" + amount + '\''.toString() +
                ", uSERID='" + userId + '\''.toString() +
                ", rESPONSEPAY='" + responsePay + '\''.toString() +
                ", dATEPAY='" + datePay + '\''.toString() +
                ", mERCHANTACCOUNTKEY='" + merchantAccountKey + '\''.toString() +
                ", pRODUCTKEY='" + productKey + '\''.toString() +
                ", pRODUCTCATEGORY='" + productCategory + '\''.toString() +
                ", pRODUCTDESCRIPTION='" + productDescription + '\''.toString() +
                '}'.toString()
    }
}
