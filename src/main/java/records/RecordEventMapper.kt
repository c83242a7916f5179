/*
 * Converts between RecordEvent and RecordEventEntity: two builders store either a data amount or a
 * call duration, and one function maps back.
 */
package records

import cl.wom.transformacion.model.record.RecordEvent

/**
 * Leaves callDuration null and id at 0.
 */
fun RecordEvent.toEntityWithData(
    phoneNumber: String, data: Float, eventType: Int, time: Long
) = RecordEventEntity(
    ownerNumber = phoneNumber,
    event = this.evento,
    beginingDate = this.fechaInicio,
    data = data,
    subscriberNumber = this.numeroSuscriptorDestino,
    eventType = eventType,
    time = time
)

/**
 * A null duracionLlamada stays null through ?.toInt().
 */
fun RecordEvent.toEntityWithDuration(phoneNumber: String, eventType: Int, time: Long) =
    RecordEventEntity(
        ownerNumber = phoneNumber,
        event = this.evento,
        beginingDate = this.fechaInicio,
        callDuration = this.duracionLlamada?.toInt(),
        subscriberNumber = this.numeroSuscriptorDestino,
        eventType = eventType,
        time = time
    )

/**
 * A null callDuration becomes the text "null", and a null data becomes 0f.
 */
fun RecordEventEntity.toRecordEvent() = RecordEvent(
    evento = this.event,
    fechaInicio = this.beginingDate,
    duracionLlamada = this.callDuration.toString(),
    numeroSuscriptorDestino = this.subscriberNumber,
    data = this.data ?: 0f
)
