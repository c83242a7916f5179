package cl.wom.transformacion.model.tracking

class TrackingMessageResponse {
    var transactionId: String? = null
    var code: Int? = null
    /**
     * Reading this before it is assigned throws. That includes hashCode and toString, which read
     * it with no null check.
     */
    lateinit var message: Message

    override fun toString(): String {
        return "SubscriberHistoryResponse{" +
                "transactionId='" + transactionId + '\''.toString() +
                ", code='" + code + '\''.toString() +
                ", message=" + message +
                '}'.toString()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TrackingMessageResponse) return false

        if (if (transactionId != null) transactionId != o.transactionId else o.transactionId != null) return false
        if (if (code != null) code != o.code else o.code != null) return false
        return if (message != null) message == o.message else o.message == null

    }

    override fun hashCode(): Int {
        var result = if (transactionId != null) transactionId!!.hashCode() else 0
        result = 31 * result + if (code != null) code!!.hashCode() else 0
        // Unlike the other two fields, this has no null branch. A message that was never set
        // throws here instead of adding 0.
        result = 31 * result + message.hashCode()
        return result
    }
}
