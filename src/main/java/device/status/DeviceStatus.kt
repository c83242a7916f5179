/*
 * Maps each handset-renewal state the backend reports to the drawables, strings and message that a
 * device row uses for it. Every entry repeats its own constant name as its code. The constructor
 * defaults fill whatever an entry leaves out: the plain device icon, the gray icon for the
 * no-handset case, and 0 or an empty message for everything else. Entries differ only in which of
 * these fields they override.
 */
package device.status

import app.resources4.DrawableIds
import cl.wom.transformacion.appwommobile.R

/**
 * Renewal states of a line's handset, as the handset service reports them in
 * MisEquiposResponse.code. Each state carries what the device row shows for it: the row icon (with
 * and without a handset), the pill (background, image, title and description) and the second-row
 * message with its icon. A state that shows no pill keeps 0 for those resources.
 */
enum class DeviceStatus(
    val code: String,
    val deviceIcon: Int = DrawableIds.deviceIcon,
    val noDeviceIcon: Int = DrawableIds.informativeGrayIcon,
    val statusImage: Int = 0,
    val pillBackground: Int = 0,
    val titleRes: Int = 0,
    val descriptionRes: Int = 0,
    val messageIcon: Int = 0,
    val message: String = ""
) {
    /**
     * Shows a green status image and a message, but no pill: pillBackground, titleRes and
     * descriptionRes stay 0.
     */
    POSEE_EQUIPO_CUMPLE(
        "POSEE_EQUIPO_CUMPLE",
        statusImage = DrawableIds.informativeGreenIcon,
        messageIcon = DrawableIds.informativeGreenIcon,
        message = "Puedes renovar tu equipo"
    ),
    /**
     * Overrides deviceIcon with the gray icon, so both icons are gray for this state. It has no
     * status image or pill, only the green message icon.
     */
    NO_POSEE_EQUIPO_CUMPLE(
        "NO_POSEE_EQUIPO_CUMPLE",
        deviceIcon = DrawableIds.informativeGrayIcon,
        messageIcon = DrawableIds.informativeGreenIcon,
        message = "Puedes comprar un equipo para esta línea"
    ),
    /**
     * Red set: the status image and pill background are red, and the message icon is the alert
     * icon. CUOTAS_PENDINTES_DE_PAGO and UNA_CUOTA_EN_ESTADO_DE_ERROR use the same red pair.
     */
    DEUDA_VENCIDA_RUT(
        "DEUDA_VENCIDA_RUT",
        statusImage = DrawableIds.informativeRedIcon,
        pillBackground = DrawableIds.informativeRedBackground,
        titleRes = R.string.device_debt_title,
        descriptionRes = R.string.device_debt_description,
        messageIcon = DrawableIds.alertIcon,
        message = "Paga tu deuda para renovar"
    ),
    /**
     * Yellow set, shared with CUOTAS_NO_FACT_PENDI_DE_PAGO and FECHA_ULT_RENV_MENOS_AL_TIEMPO.
     * This entry and UNA_CUOTA_EN_ESTADO_DE_ERROR also share the message with
     * CUOTAS_NO_FACT_PENDI_DE_PAGO.
     */
    ORDEN_INCOMPLETA_EN_Z(
        "ORDEN_INCOMPLETA_EN_Z",
        statusImage = DrawableIds.informativeYellowIcon,
        pillBackground = DrawableIds.informativeYellowBackground,
        titleRes = R.string.device_incomplete_order_title,
        descriptionRes = R.string.device_incomplete_order_description,
        messageIcon = DrawableIds.alertIcon,
        message = "Acércate a un ejecutivo para renovar"
    ),
    CUOTAS_PENDINTES_DE_PAGO(
        "CUOTAS_PENDINTES_DE_PAGO",
        statusImage = DrawableIds.informativeRedIcon,
        pillBackground = DrawableIds.informativeRedBackground,
        titleRes = R.string.device_pending_installments_title,
        descriptionRes = R.string.device_pending_installments_description,
        messageIcon = DrawableIds.alertIcon,
        message = "Paga tus cuotas pendientes para renovar"
    ),
    CUOTAS_NO_FACT_PENDI_DE_PAGO(
        "CUOTAS_NO_FACT_PENDI_DE_PAGO",
        statusImage = DrawableIds.informativeYellowIcon,
        pillBackground = DrawableIds.informativeYellowBackground,
        titleRes = R.string.device_unbilled_installments_title,
        descriptionRes = R.string.device_unbilled_installments_description,
        messageIcon = DrawableIds.alertIcon,
        message = "Acércate a un ejecutivo para renovar"
    ),
    /**
     * Gray pill with the alert message icon. It keeps the default deviceIcon, unlike
     * CLIENT_NO_ADMIN_BUSINESS_NOT_DEVICE.
     */
    DIF_CONDIC_RENOV_TELEF_PERT_AL_PROD(
        "DIF_CONDIC_RENOV_TELEF_PERT_AL_PROD",
        statusImage = DrawableIds.informativeGrayIcon,
        pillBackground = DrawableIds.informativeGrayBackground,
        titleRes = R.string.device_other_conditions_title,
        descriptionRes = R.string.device_other_conditions_description,
        messageIcon = DrawableIds.alertIcon,
        message = "Revisa las condiciones de renovación"
    ),
    UNA_CUOTA_EN_ESTADO_DE_ERROR(
        "UNA_CUOTA_EN_ESTADO_DE_ERROR",
        statusImage = DrawableIds.informativeRedIcon,
        pillBackground = DrawableIds.informativeRedBackground,
        titleRes = R.string.device_installment_error_title,
        descriptionRes = R.string.device_installment_error_description,
        messageIcon = DrawableIds.alertIcon,
        message = "Acércate a un ejecutivo para renovar"
    ),
    /**
     * Has a yellow status image and pill background, but titleRes and descriptionRes stay 0, so
     * this pill has no title or description resources.
     */
    FECHA_ULT_RENV_MENOS_AL_TIEMPO(
        "FECHA_ULT_RENV_MENOS_AL_TIEMPO",
        statusImage = DrawableIds.informativeYellowIcon,
        pillBackground = DrawableIds.informativeYellowBackground,
        messageIcon = DrawableIds.alertIcon,
        message = "Aún no cumples el tiempo para renovar"
    ),
    /**
     * Same as CLIENT_NO_ADMIN_BUSINESS_DEVICE except for deviceIcon, which is gray here. For this
     * state, deviceIcon and noDeviceIcon both resolve to DrawableIds.informativeGrayIcon.
     */
    CLIENT_NO_ADMIN_BUSINESS_NOT_DEVICE(
        "CLIENT_NO_ADMIN_BUSINESS_NOT_DEVICE",
        deviceIcon = DrawableIds.informativeGrayIcon,
        statusImage = DrawableIds.informativeGrayIcon,
        pillBackground = DrawableIds.informativeGrayBackground,
        titleRes = R.string.device_business_line_title,
        descriptionRes = R.string.device_business_line_description,
        messageIcon = DrawableIds.alertIcon,
        message = "Solo el administrador puede renovar"
    ),
    CLIENT_NO_ADMIN_BUSINESS_DEVICE(
        "CLIENT_NO_ADMIN_BUSINESS_DEVICE",
        statusImage = DrawableIds.informativeGrayIcon,
        pillBackground = DrawableIds.informativeGrayBackground,
        titleRes = R.string.device_business_line_title,
        descriptionRes = R.string.device_business_line_description,
        messageIcon = DrawableIds.alertIcon,
        message = "Solo el administrador puede renovar"
    ),
    /**
     * Takes every default: deviceIcon and noDeviceIcon as declared in the constructor, statusImage
     * through messageIcon all 0, and an empty message.
     */
    CAMPOS_A_COMPLETAR("CAMPOS_A_COMPLETAR")
}
