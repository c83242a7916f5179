/*
 * Builds inbox notifications for a line's billing cycle and for an equipment-change offer. Billing
 * stages are day offsets counted from the cycle start: emission, then expiration after emission,
 * then suspension after expiration. addBillingNotifications checks each stage and adds at most one
 * new notification per call. Duplicates are avoided by matching on notification type and line id.
 * Other helpers hide notifications, build notification objects, and format today's date or a
 * future date.
 */
package news

import android.content.Context
import cl.wom.transformacion.appwommobile.micuenta.inbox.model.ListadoNotificacionesTO
import cl.wom.transformacion.appwommobile.micuenta.inbox.model.NotificacionTO
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.ciclofacturacion.CicloFacturacion
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Helper for building and managing notifications.
 */
object NotificationHelper {

    /**
     * These type keys are stored in tipoNotificacion. The equipment-change key is also used as
     * that notification's idNotificacion, which is how hideNotificationsExcept leaves it visible.
     */
    private const val WOM_V_NOTIFICACION_BOLETA_EMITIDA = "NOTIFICACION_EMISION"
    private const val WOM_V_NOTIFICACION_BOLETA_POR_VENCER = "NOTIFICACION_VENCIMIENTO"
    private const val WOM_V_NOTIFICACION_BOLETA_SUSPENCION = "NOTIFICACION_SUSPENCION"
    private const val WOM_V_NOTIFICACION_CAMBIO_EQUIPO = "NOTIFICACION_CAMBIO_EQUIPO"

    /**
     * Adds billing notifications based on billing cycle state.
     */
    @JvmStatic
    fun addBillingNotifications(
        listadoNotificacionesTO: ListadoNotificacionesTO,
        datosClienteTO: WOMVDatosClienteTO,
        idNotificacion: String,
        ciclo: CicloFacturacion
    ) {
        // Each due stage below overwrites this value. If several stages are due and none has a
        // notification yet, only the last one is added; for example, when emission and expiration
        // are both due, the expiration notice wins.
        var notificacionTO: NotificacionTO? = null

        if (isEmissionDue(datosClienteTO.inicioCicloFacturacion, ciclo)) {
            // An emission notice is built only when this id has no emission, expiration or
            // suspension notice yet, so a later stage that is already present blocks an earlier
            // one.
            if (!containsNotification(
                    listadoNotificacionesTO.listadoNotificaciones,
                    WOM_V_NOTIFICACION_BOLETA_EMITIDA,
                    idNotificacion
                )) {
                if (!containsNotification(
                        listadoNotificacionesTO.listadoNotificaciones,
                        WOM_V_NOTIFICACION_BOLETA_POR_VENCER,
                        idNotificacion
                    )) {
                    if (!containsNotification(
                            listadoNotificacionesTO.listadoNotificaciones,
                            WOM_V_NOTIFICACION_BOLETA_SUSPENCION,
                            idNotificacion
                        )) {
                        notificacionTO = createNotification(
                            WOM_V_NOTIFICACION_BOLETA_EMITIDA,
                            idNotificacion
                        )
                    }
                }
            }
        }

        if (isExpirationDue(datosClienteTO.inicioCicloFacturacion, ciclo)) {
            // An expiration notice is skipped if this id already has an expiration or suspension
            // notice.
            if (!containsNotification(listadoNotificacionesTO.listadoNotificaciones, WOM_V_NOTIFICACION_BOLETA_POR_VENCER, idNotificacion)) {
                if (!containsNotification(listadoNotificacionesTO.listadoNotificaciones, WOM_V_NOTIFICACION_BOLETA_SUSPENCION, idNotificacion)) {
                    notificacionTO = createNotification(WOM_V_NOTIFICACION_BOLETA_POR_VENCER, idNotificacion)
                }
            }
        }

        if (isSuspensionDue(datosClienteTO.inicioCicloFacturacion, ciclo)) {
            // A suspension notice checks only for an existing suspension notice, since no later
            // stage exists.
            if (!containsNotification(listadoNotificacionesTO.listadoNotificaciones, WOM_V_NOTIFICACION_BOLETA_SUSPENCION, idNotificacion)) {
                notificacionTO = createNotification(WOM_V_NOTIFICACION_BOLETA_SUSPENCION, idNotificacion)
            }
        }

        if (notificacionTO != null) {
            // Existing notifications lose their button before the new one is appended.
            // createNotification sets isBoton to true, so only the newest notice shows a button.
            listadoNotificacionesTO.listadoNotificaciones.forEach { it.isBoton = false }
            listadoNotificacionesTO.listadoNotificaciones.add(notificacionTO)
        }
    }


    /**
     * Marks all notifications as not visible except the provided one and equipment change notifications.
     */
    @JvmStatic
    fun hideNotificationsExcept(listadoNotificacionesTO: ListadoNotificacionesTO, linea: String?) {
        // Only entries whose id equals the given line or the equipment-change key stay visible;
        // every other entry is hidden in place.
        listadoNotificacionesTO.listadoNotificaciones.forEach {
            if (!WomUtil.isEqual(it.idNotificacion, linea) && !WomUtil.isEqual(
                    it.idNotificacion,
                    WOM_V_NOTIFICACION_CAMBIO_EQUIPO
                )
            ) {
                it.isVisible = false
            }
        }
    }

    /**
     * A match needs both the id and the type to be equal. The scan stops at the first hit, and an
     * empty list returns false.
     */
    private fun containsNotification(list: List<NotificacionTO>, tipo: String, linea: String?): Boolean {
        var resultado = false
        for (e in list) {
            if (WomUtil.isEqual(e.idNotificacion, linea) && WomUtil.isEqual(e.tipoNotificacion, tipo)) {
                resultado = true
                break
            }
        }
        return resultado
    }

    /**
     * The emission day is the cycle start moved by emision days and passed through the dd/MM/yyyy
     * format, so only the day is compared. Today counts as due on that day and after; for example,
     * a start on day 1 with emision 5 is due from day 6.
     */
    private fun isEmissionDue(dateString: Date, facturacion: CicloFacturacion): Boolean {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val nowDate = WomUtil.truncateToDayStart(Date())
        val emissionDate = WomUtil.parseDate(
            WomUtil.addToDate(dateString, true, format, Calendar.DATE, facturacion.emision),
            format
        )
        return nowDate.compareTo(emissionDate) >= 0
    }

    /**
     * The expiration day is the emission day plus vencimiento days. For example, emision 5 and
     * vencimiento 10 make it due 15 days after the cycle start.
     */
    fun isExpirationDue(dateString: Date?, facturacion: CicloFacturacion): Boolean {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val nowDate = WomUtil.truncateToDayStart(Date())
        val emissionDate = WomUtil.parseDate(
            WomUtil.addToDate(dateString, true, format, Calendar.DATE, facturacion.emision),
            format
        )
        val vencimiento = WomUtil.parseDate(
            WomUtil.addToDate(
                emissionDate,
                true,
                format,
                Calendar.DATE,
                facturacion.vencimiento
            ),
            format
        )
        return nowDate.compareTo(vencimiento) >= 0
    }

    /**
     * This chains all three offsets; the value named suspension holds the expiration day. For
     * example, emision 5, vencimiento 10 and suspension 3 make it due 18 days after the cycle
     * start.
     */
    fun isSuspensionDue(dateString: Date?, facturacion: CicloFacturacion): Boolean {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val nowDate = WomUtil.truncateToDayStart(Date())
        val emissionDate = WomUtil.parseDate(
            WomUtil.addToDate(dateString, true, format, Calendar.DATE, facturacion.emision),
            format
        )
        val suspension = WomUtil.parseDate(
            WomUtil.addToDate(
                emissionDate,
                true,
                format,
                Calendar.DATE,
                facturacion.vencimiento
            ),
            format
        )
        val suspensionDate = WomUtil.parseDate(
            WomUtil.addToDate(suspension, true, format, Calendar.DATE, facturacion.suspension),
            format
        )
        return nowDate.compareTo(suspensionDate) >= 0
    }

    /**
     * fecha is set to today as dd/MM/yyyy, and the new notice starts unread, visible, collapsed
     * and with a button. A type not listed in the when leaves detalle unset.
     */
    fun createNotification(tipoNotificacion: String, id: String): NotificacionTO {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val notificacionTO = NotificacionTO()
        notificacionTO.fecha = WomUtil.formatDate(Date(), format)
        notificacionTO.isLeida = false
        notificacionTO.isVisible = true
        notificacionTO.isDesplegada = false
        notificacionTO.isBoton = true
        notificacionTO.idNotificacion = id
        notificacionTO.tipoNotificacion = tipoNotificacion

        when (tipoNotificacion) {
            WOM_V_NOTIFICACION_BOLETA_EMITIDA -> {
                notificacionTO.detalle = "WOMER! Tu boleta está disponible!"
            }
            WOM_V_NOTIFICACION_BOLETA_POR_VENCER -> {
                notificacionTO.detalle = "WOMER! Tu boleta está por vencer!"
            }
            WOM_V_NOTIFICACION_BOLETA_SUSPENCION -> {
                notificacionTO.detalle = "WOMER! Tu boleta ha vencido."
            }
            WOM_V_NOTIFICACION_CAMBIO_EQUIPO -> {
                notificacionTO.detalle = "Hola Womer! Anímate y descubre todos los ic_menu_mis_equipos.xml con ofertas que tenemos para ti"
            }
        }
        return notificacionTO
    }

    /**
     * Adds equipment change notification if network and wizard checks succeed.
     */
    @JvmStatic
    fun addEquipmentChangeNotification(ctx: Context, datosClienteTO: WOMVDatosClienteTO?) {
        // Nothing happens without client data or network access, or before the wizard is done.
        if (datosClienteTO != null && WomUtil.isNetworkAvailable(ctx)) {
            val gV = ctx.applicationContext as VariablesGlobales
            if (gV.isWizardDone) {
                // Reads the cached notification list for this line. The cast assumes that cache
                // entry holds a ListadoNotificacionesTO.
                val cachedDT = CacheWomUtil.getCachedDataWithSuffix(ctx, "LISTADO_NOTIFICACIONES", datosClienteTO.linea) as ListadoNotificacionesTO
                // Both the id and the type are the equipment-change key, so each line's list holds
                // at most one such notice.
                if (!containsNotification(cachedDT.listadoNotificaciones, WOM_V_NOTIFICACION_CAMBIO_EQUIPO, WOM_V_NOTIFICACION_CAMBIO_EQUIPO)) {
                    cachedDT.listadoNotificaciones.add(
                        createNotification(
                            WOM_V_NOTIFICACION_CAMBIO_EQUIPO,
                            WOM_V_NOTIFICACION_CAMBIO_EQUIPO
                        )
                    )
                }
                // The list is saved back even when nothing was added.
                CacheWomUtil.saveCacheWithSuffix(ctx, cachedDT, "LISTADO_NOTIFICACIONES", datosClienteTO.linea)
            }
        }
    }


    /**
     * Calendar months start at 0, hence month + 1. Values are not zero-padded: the fifth day of
     * the third month gives "5/3" when relative is 0, and "5/3/" followed by the year otherwise.
     */
    fun getTodayDate(relative: Int): String {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DATE]
        return if (relative == 0) {
            day.toString() + "/" + (month + 1)
        } else {
            day.toString() + "/" + (month + 1) + "/" + year
        }
    }

    /**
     * Calendar.add rolls over month and year ends; for example, 3 days after the 30th of a 31-day
     * month gives day 2 of the next month. The output uses the same unpadded day/month/year format
     * as getTodayDate.
     */
    fun getDateAfterDays(days: Int): String {
        val now = Date()
        val cal = Calendar.getInstance()
        cal.time = now
        cal.add(Calendar.DATE, days)
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DATE]
        return day.toString() + "/" + (month + 1) + "/" + year
    }

}
