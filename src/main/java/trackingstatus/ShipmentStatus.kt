package trackingstatus

/**
 * The status groups an order goes through (the `group` of a tracking status), each with the label
 * the tracking list shows. The _SHORT entries share the code of their full status and carry the
 * shorter label of the list row.
 */
enum class ShipmentStatus(val code: String, val label: String) {
    RESERVED("RESERVED", "Reservado"),
    PENDING_PREPARATION_SHORT("PENDING_PREPARATION", "En preparación"),
    OFFICE_RECEIVED("OFFICE_RECEIVED", "Recibido en sucursal"),
    IN_TRANSIT("IN_TRANSIT", "En camino"),
    READY_FOR_PICKUP("READY_FOR_PICKUP", "Listo para retiro"),
    ATTEMPT_1("ATTEMPT_1", "Primer intento de entrega"),
    ATTEMPT_2("ATTEMPT_2", "Segundo intento de entrega"),
    ATTEMPT_3("ATTEMPT_3", "Tercer intento de entrega"),
    DELIVERED1("DELIVERED", "Pedido entregado"),
    DELIVERED1_SHORT("DELIVERED", "Entregado"),
    CANCELED1("CANCELED", "Pedido cancelado"),
    CANCELED1_SHORT("CANCELED", "Cancelado"),
    REFUSED("REFUSED", "Pedido rechazado"),
    REFUSED_SHORT("REFUSED", "Rechazado");

    /** The code under the name the tracking screen compares groups with. */
    val value: String get() = code
}
