/*
 * Sets up a WhatsApp help card on a screen and sends WhatsApp messages from it. setupSupportButton
 * is the entry point. An inactive card hides the button; otherwise setupScheduledButton checks
 * today, applySchedule picks that day's hours and message, and setupWhatsappButton either attaches
 * the send action or shows the disclaimer. A WhatsappHelpTO carries state through these steps:
 * firebaseCard and currentDay are read, while supportMessage, supportUrl, supportDisclaimer,
 * salesNumber and supportButtonVisible are written along the way. Day flags are cached on the
 * application object by storeScheduleDays and read back by isDayEnabled, so storing must come
 * first.
 */
package app.faq2

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics.MarcasUtil
import app.help.WhatsappHelpTO
import app.resources4.ResourceIds
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp as BotonesAyudaWhatsapp
import cl.wom.transformacion.model.firebase.whatsapp.Days as DiasTO
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object WhatsappHelpUtil {
    @JvmStatic
    fun showSupportError(wspAyudaTO: WhatsappHelpTO, mRoot: View) {
        try {
            wspAyudaTO.supportButtonVisible = false
            mRoot.findViewById<View>(ResourceIds.supportTitle).visibility = View.GONE
            mRoot.findViewById<View>(ResourceIds.supportDescription).visibility = View.GONE
            mRoot.findViewById<View>(ResourceIds.supportSchedule).visibility = View.GONE
            mRoot.findViewById<View>(ResourceIds.supportDivider).visibility = View.GONE
            mRoot.findViewById<TextView>(ResourceIds.supportTextView).text = wspAyudaTO.supportDisclaimer
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the button hidden on the transfer object and replaces the button with the disclaimer
     * layout.
     */
    @JvmStatic
    fun hideWhatsappButton(wspAyudaTO: WhatsappHelpTO, mRoot: View) {
        wspAyudaTO.supportButtonVisible = false
        mRoot.findViewById<View>(ResourceIds.whatsappButton).visibility = View.GONE
        mRoot.findViewById<View>(ResourceIds.disclaimerLayout).visibility = View.VISIBLE
    }

    /**
     * Shown when outside the schedule or when the link is invalid: the warning and disclaimer text
     * take the button's place.
     */
    private fun showDisclaimerText(disclaimer: String, view: View) {
        // show warning
        view.findViewById<View>(ResourceIds.scheduleWarning).visibility = View.VISIBLE
        // hide Button
        view.findViewById<View>(ResourceIds.whatsappButton).visibility = View.GONE
        view.findViewById<View>(ResourceIds.disclaimerLayout).visibility = View.VISIBLE

        // Show disclaimer text
        view.findViewById<TextView>(ResourceIds.disclaimerText).text = disclaimer

    }

    /**
     * Takes the day flags of the sales (venta) or support (soporte) block from the cached help
     * configuration and stores them as a map keyed by Calendar day constants. Sales flags go to
     * analyticsParams and support flags to userAttributes. When the block or its days are missing
     * an empty map is stored, which isDayEnabled reads as every day closed.
     */
    @JvmStatic
    fun storeScheduleDays(ctx: Context, isSales : Boolean) {
        // 1. Obtener datos de whatsapp desde Firebase Cache
        var botonesAyudaWhatsapp = FirebaseCacheParser.parseFirebaseCache(ctx, "FB_WHATSAPP_AYUDA") as? BotonesAyudaWhatsapp

        var diasTo: DiasTO? = null
        val whatsappActivo = botonesAyudaWhatsapp?.venta
        val whatsappSoporte = botonesAyudaWhatsapp?.soporte

        if(null != whatsappActivo && isSales) {
            // 3.a Obtener información si el dia está activo
            diasTo = whatsappActivo.dias
        } else if(null != whatsappSoporte && !isSales) {
            // 3.b Obtener información si el dia está activo
            diasTo = whatsappSoporte.dias
        }

        // Keys follow Calendar.DAY_OF_WEEK.
        val dayMap = HashMap<Int, Boolean>()

        // Example: {1: boolean,  2: Boolean, 3: Boolean, 4: Boolean, 5: Boolean, 6: Boolean, 7: Boolean}
        // 1. Domingo, 2. Lunes, 3. Martes, 4. Miercoles, 5. Jueves, 6. Viernes, 7. Sabado
        if(null != diasTo) {
            dayMap[Calendar.SUNDAY] = diasTo.dom
            dayMap[Calendar.MONDAY] = diasTo.lun
            dayMap[Calendar.TUESDAY] = diasTo.mar
            dayMap[Calendar.WEDNESDAY] = diasTo.mie
            dayMap[Calendar.THURSDAY] = diasTo.jue
            dayMap[Calendar.FRIDAY] = diasTo.vie
            dayMap[Calendar.SATURDAY] = diasTo.sab
        }

        if(isSales) {
            // 4. Almacenar en session para uso futuro.
            (ctx.applicationContext as VariablesGlobales).analyticsParams = dayMap
        } else {
            (ctx.applicationContext as VariablesGlobales).userAttributes = dayMap
        }
    }

    /**
     * Fills {1} with "name surname" and blanks {2}. When the trimmed name or the template is
     * empty, the fixed default greeting is sent instead. The result goes to
     * WomUtil.sendWhatsappMessage with the given phone.
     */
    @JvmStatic
    fun sendWhatsappMessage(phone: String?, mensaje: String, context: Context?) {
        // 3.b. Obtener shared preferences
        // 3.c Parsear nombre y apellido, cliente
        val nombre = WomUtil.getSecurePreference(context, "NOMBRE_WOMER")
        val apellido = WomUtil.getSecurePreference(context, "APELLIDO_WOMER")
        val nombreApellido = "$nombre $apellido"
        var messageCustomer: String
        messageCustomer = if (!TextUtils.isEmpty(nombreApellido.trim { it <= ' ' })
                && !TextUtils.isEmpty(mensaje.trim { it <= ' ' })
        ) mensaje.replace("{1}", nombreApellido).replace("{2}", "") else  //Para Venta por default
            "Hola, quiero consultar por mi servicio. Mi nombre es..."
        WomUtil.sendWhatsappMessage(context, messageCustomer, phone)
    }

    /**
     * Support variant: {1} gets the name and {2} the cached client line. A missing or blank line
     * or name falls back to the default greeting. The text goes out with the support URL through
     * WomUtil.sendWhatsappSupportMessage, which also receives the fragment.
     */
    private fun sendWhatsappWithLine(wspAyudaTO: WhatsappHelpTO, context: Context, fragment: Fragment) {
        //2. Obtener el mensaje para Soporte
        var messageBuilderSoporte = wspAyudaTO.supportMessage

        // 3.b. Obtener shared preferences
        // 3.c Parsear nombre y apellido, cliente
        val nombre = WomUtil.getSecurePreference(context, "NOMBRE_WOMER")
        val apellido = WomUtil.getSecurePreference(context, "APELLIDO_WOMER")
        var nombreApellido = "$nombre $apellido"
        val datosClienteTO = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        val numeroLineaCliente = datosClienteTO?.linea
        messageBuilderSoporte = if (numeroLineaCliente != null
                && !TextUtils.isEmpty(nombreApellido.trim { it <= ' ' })
                && !TextUtils.isEmpty(numeroLineaCliente.trim { it <= ' ' })
        ) messageBuilderSoporte.replace("{1}", nombreApellido).replace("{2}", numeroLineaCliente) else
            "Hola, quiero consultar por mi servicio. Mi nombre es..."
        WomUtil.sendWhatsappSupportMessage(context, messageBuilderSoporte, wspAyudaTO.supportUrl, fragment)
    }

    /**
     * Looks up a Calendar day in the map stored by storeScheduleDays: analyticsParams for sales,
     * userAttributes otherwise. A missing map, a missing key or a false value all give false, so
     * only days explicitly marked active return true.
     */
    @JvmStatic
    fun isDayEnabled(ctx: Context, isSales: Boolean, day: Int): Boolean {
        var activeDay = true

        if(isSales) {
            //2. Obtener lista de día disponibles
            val dayMap = (ctx.applicationContext as VariablesGlobales).analyticsParams

            //3. Validar si dia está activo.
            if(null == dayMap || null == dayMap[day]) {
                activeDay = false
            } else if(!dayMap[day]!!) {
                activeDay = false
            }
        } else {
            //2. Obtener lista de día disponibles
            val dayMap = (ctx.applicationContext as VariablesGlobales).userAttributes

            //3. Validar si dia está activo.
            if(null == dayMap || null == dayMap[day]) {
                activeDay = false
            } else if(!dayMap[day]!!) {
                activeDay = false
            }
        }

        return activeDay
    }

    /**
     * Reads the support day flags from a separate cached entry, FB_WHATSAPP_CAMBIO_PLAN, with days
     * numbered as in Calendar.DAY_OF_WEEK. Missing days or a number outside 1 to 7 give false.
     */
    @JvmStatic
    fun isSupportDayEnabled(context: Context?, day: Int): Boolean {
        val botWhatsapps = FirebaseCacheParser.parseFirebaseCache(context, "FB_WHATSAPP_CAMBIO_PLAN") as BotonesAyudaWhatsapp
        var supportDay = false
        val diasTO = botWhatsapps.soporte.dias
        if (null != diasTO) when (day) {
            1 -> supportDay = diasTO.dom
            2 -> supportDay = diasTO.lun
            3 -> supportDay = diasTO.mar
            4 -> supportDay = diasTO.mie
            5 -> supportDay = diasTO.jue
            6 -> supportDay = diasTO.vie
            7 -> supportDay = diasTO.sab
            else -> {}
        }
        return supportDay
    }

    /**
     * Current day from Calendar in the device's default time zone, 1 for Sunday to 7 for Saturday,
     * matching the keys used by the day checks.
     */
    @JvmStatic
    fun getDayOfWeek():Int {
        val currentDay = Calendar.getInstance()
        return currentDay[Calendar.DAY_OF_WEEK]
    }

    /**
     * Copies the disclaimer and link from the card first, so the disclaimer is ready for either
     * branch. Inside the schedule with a valid URL, the button sends an analytics event and then
     * either a sales message to the first active number or a support message with the client line.
     * Otherwise the disclaimer replaces the button.
     */
    private fun setupWhatsappButton(withinSchedule: Boolean, wspAyudaTO: WhatsappHelpTO, view: View, context: Context, isSales: Boolean, fragment: Fragment) {
        wspAyudaTO.supportDisclaimer = wspAyudaTO.firebaseCard!!.soporte.textoDisclaimer
        wspAyudaTO.supportUrl = wspAyudaTO.firebaseCard!!.soporte.numeroLink
        val isValidLink = isValidLink(wspAyudaTO.supportUrl)
        if (withinSchedule && isValidLink) {
            if (wspAyudaTO.supportUrl.length == 0) {
                hideWhatsappButton(wspAyudaTO, view)
            } else {
                view.findViewById<View>(ResourceIds.whatsappButton)
                    .setOnClickListener {
                        MarcasUtil.sendEvent("AYUDA_WHATSAPP", context, false)
                        if(isSales) {
                            applyActiveNumber(wspAyudaTO)
                            sendWhatsappMessage(wspAyudaTO.salesNumber, wspAyudaTO.supportMessage, context)
                        } else {
                            sendWhatsappWithLine(wspAyudaTO, context, fragment)
                        }
                    }
            }
        } else {
            showDisclaimerText(wspAyudaTO.supportDisclaimer, view)
        }
    }

    /**
     * Takes the first number flagged activo and strips every "+", so "+123" becomes "123". With
     * none active, salesNumber keeps its previous value.
     */
    private fun applyActiveNumber(wspAyudaTO: WhatsappHelpTO) {
        for(numero in wspAyudaTO.firebaseCard!!.soporte.numeros) {
            if(numero.activo) {
                wspAyudaTO.salesNumber = numero.numero.replace("+", "")
                break
            }
        }
    }

    /**
     * Compares the current time as an HHmm integer with the two bounds after their colons are
     * removed, both ends inclusive. With "09:00" to "18:30" the bounds are 900 and 1830, so 14:05
     * (1405) is inside and 18:31 (1831) is not. Null, empty or colon-less bounds give false.
     */
    @JvmStatic
    fun isWithinSchedule(start: String?, end: String?): Boolean {
        if (null != start && null != end) {
            if (start.isNotEmpty() && end.isNotEmpty()) {
                return if (start.indexOf(':') != -1 && end.indexOf(':') != -1) {
                    // 1. Get actual time stamp
                    val actualHourStamp = SimpleDateFormat("HHmm", Locale.getDefault()).format(Date())
                    val formattedStartHour = start.replace(":", "")
                    val formattedEndHour = end.replace(":", "")
                    actualHourStamp.toInt() >= formattedStartHour.toInt() && actualHourStamp.toInt() <= formattedEndHour.toInt()
                } else {
                    false
                }
            }
        }
        return false
    }

    /**
     * Sales checks today against the FB_WHATSAPP_CAMBIO_PLAN card through isSupportDayEnabled,
     * while support uses the map from storeScheduleDays. A closed day shows the centred disclaimer
     * and hides the button.
     */
    private fun setupScheduledButton(wspAyudaTO: WhatsappHelpTO, context: Context, view: View, isSales: Boolean, fragment: Fragment) {
        // validate day
        val isDayEnabled = if(isSales) {
            isSupportDayEnabled(context, wspAyudaTO.currentDay)
        } else {
            isDayEnabled(context, false, wspAyudaTO.currentDay)
        }

        if (isDayEnabled) {
            // Apply schedule
            applySchedule(wspAyudaTO, view, context, isSales, fragment)
        } else {
            // Show warning
            wspAyudaTO.supportDisclaimer = wspAyudaTO.firebaseCard!!.soporte.textoDisclaimer
            view.findViewById<View>(ResourceIds.scheduleWarning).visibility = View.VISIBLE
            view.findViewById<TextView>(ResourceIds.disclaimerText).text = wspAyudaTO.supportDisclaimer
            view.findViewById<TextView>(ResourceIds.disclaimerText).gravity = Gravity.CENTER

            // hide Button
            hideWhatsappButton(wspAyudaTO, view)
        }
    }

    /**
     * The support card's activo flag decides between the schedule checks and hiding the button.
     * firebaseCard must be set before calling, since it is forced with !!.
     */
    @JvmStatic
    fun setupSupportButton(wspAyudaTO: WhatsappHelpTO, ctx: Context, mRoot: View, isSales: Boolean, frg: Fragment) {
        // 1. Get support card visibility
        val supportCardVisibility = wspAyudaTO.firebaseCard!!.soporte.activo
        if (supportCardVisibility) {
            setupScheduledButton(wspAyudaTO, ctx, mRoot, isSales, frg)
        } else {
            hideWhatsappButton(wspAyudaTO, mRoot)
        }
    }

    /**
     * Saturday and Sunday have their own hours and message, and every other day uses the
     * Monday-to-Friday block. The chosen message is stored as supportMessage, which both send
     * paths read later.
     */
    private fun applySchedule(wspAyudaTO: WhatsappHelpTO, view: View, context: Context, isSales: Boolean, fragment: Fragment) {
        //3. Checkear el dia actual
        val horarioInicio: String
        val horarioFin: String
        //4. Obtener el horario y mensaje basado en el día actual
        if (wspAyudaTO.currentDay == Calendar.SATURDAY) {
            horarioInicio = wspAyudaTO.firebaseCard!!.soporte.horarioSabado.horarioInicio
            horarioFin = wspAyudaTO.firebaseCard!!.soporte.horarioSabado.horarioFin
            wspAyudaTO.supportMessage = wspAyudaTO.firebaseCard!!.soporte.horarioSabado.mensaje
        } else if (wspAyudaTO.currentDay == Calendar.SUNDAY) {
            horarioInicio = wspAyudaTO.firebaseCard!!.soporte.horarioDomingo.horarioInicio
            horarioFin = wspAyudaTO.firebaseCard!!.soporte.horarioDomingo.horarioFin
            wspAyudaTO.supportMessage = wspAyudaTO.firebaseCard!!.soporte.horarioDomingo.mensaje
        } else {
            horarioInicio = wspAyudaTO.firebaseCard!!.soporte.horarioLunesAViernes.horarioInicio
            horarioFin = wspAyudaTO.firebaseCard!!.soporte.horarioLunesAViernes.horarioFin
            wspAyudaTO.supportMessage = wspAyudaTO.firebaseCard!!.soporte.horarioLunesAViernes.mensaje
        }
        setupWhatsappButton(isWithinSchedule(horarioInicio, horarioFin), wspAyudaTO, view, context, isSales, fragment)
    }

    private fun isValidLink(url: String): Boolean {
        return URLUtil.isValidUrl(url)
    }
}
