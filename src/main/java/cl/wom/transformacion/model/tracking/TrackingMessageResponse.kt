package cl.wom.transformacion.model.tracking

class TrackingMessageResponse {
    var transactionId: String? = null
    var code: Int? = null
    /**
     * Reading this before it is assigned throws. hashCode, equals and toString check whether it
     * is initialized before reading it.
     */
    lateinit var message: Message

    override fun toString(): String {
        return "SubscriberHistoryResponse{" +
                "transactionId='" + transactionId + '\''.toString() +
                ", code='" + code + '\''.toString() +
                ", message=" + (if (::message.isInitialized) message else null) +
                '}'.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingMessageResponse) return false

        if (if (transactionId != null) transactionId != other.transactionId else other.transactionId != null) return false
        if (if (code != null) code != other.code else other.code != null) return false
        return if (::message.isInitialized) other::message.isInitialized && message == other.message else !other::message.isInitialized

    }

    override fun hashCode(): Int {
        var result = if (transactionId != null) transactionId!!.hashCode() else 0
        result = 31 * result + if (code != null) code!!.hashCode() else 0
        // A message that was never set adds 0, like the other two fields when null.
        result = 31 * result + if (::message.isInitialized) message.hashCode() else 0
        return result
    }
}
