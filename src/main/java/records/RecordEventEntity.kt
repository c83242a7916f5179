/*
 * A mutable usage record for an owner phone number; every field has a default, so it can be built
 * empty.
 */
package records

data class RecordEventEntity(
    var id: Int = 0,
    var ownerNumber: String = "",
    var event: String? = null,
    var beginingDate: String? = null,
    var callDuration: Int? = null,
    var data: Float? = null,
    var subscriberNumber: String? = null,
    var eventType: Int = 0,
    var time: Long = 0
)
