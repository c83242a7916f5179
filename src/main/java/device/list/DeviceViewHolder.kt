/*
 * Binds one device-and-line record to a RecyclerView card made of a top row (model, IMEI and
 * formatted line number), a status header panel, a tappable second row and an optional footer.
 * bind2 first fills the fixed fields, then switches on the record's status code and calls a fixed
 * sequence of private helpers that set visibility, backgrounds, colors and text. The helpers share
 * only the view binding. Because views are recycled, each branch must set every piece it relies on
 * itself. Some branches also highlight fixed character ranges of string resources and send an
 * analytics event.
 */
package device.list

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.analytics.MarcasUtil
import app.binding.HomeScreenBinding3
import app.renewal.RenewalCalculator
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import app.resources4.StringIds
import app.resources4.StringRes
import app.utils.hide
import app.utils.makeBold
import app.utils.show
import cl.wom.transformacion.data.remote.model.misequipos.MisEquiposResponse
import cl.wom.transformacion.helpers.WomUtil
import device.status.DeviceStatus

/**
 * Keeps no per-row state besides the binding, so the same holder can be rebound to any record.
 */
class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = HomeScreenBinding3.bind(view)

    /**
     * Fills the card for one record; clickListener receives the record and the card's resource id
     * when the second row is tapped. Order matters here: the handset block sets leftIcon to the
     * generic device drawable, and the status switch below then overrides it through
     * setLeftIconMessage, so moving the switch first would let the generic icon win.
     */
    fun bind2(deviceItem: MisEquiposResponse, clickListener: (MisEquiposResponse, Int) -> Unit) {
        with(binding) {

            // The listener is reassigned on every bind, so a recycled view never reports the
            // record it showed before.
            secondRow.setOnClickListener {
                clickListener(deviceItem, ResourceIds.deviceCard)
            }

            // A null handsetInfo means the line has no device: the title comes from a resource,
            // the IMEI chip is hidden and valueText is not touched, so it keeps the recycled
            // view's text.
            if (deviceItem.handsetInfo == null) {
                // Any exception thrown while reading resources or formatting the number is caught
                // and ignored, so the labels keep whatever text the recycled view had.
                try {
                    labelText.text = itemView.context.getString(StringRes.noDeviceTitle)
                    captionText.text =
                        itemView.context.getString(StringRes.lineLabel) + " " + WomUtil.formatPhoneNumber(deviceItem.subsInfo.serviceNumber)
                    chipMisequiposImei.hide()
                } catch (e: Exception) {
                }

            } else {
                // With a device, the title is the model and valueText is the IMEI label, a space,
                // then the raw IMEI.
                labelText.text = deviceItem.handsetInfo.model

                valueText.text =
                    itemView.context.getString(StringRes.imeiLabel) + " " + deviceItem.handsetInfo.imei
                chipMisequiposImei.show()

                // Built the same way as in the no-device branch: line label, a space, then the
                // formatted service number.
                captionText.text =
                    itemView.context.getString(StringRes.lineLabel) + " " + WomUtil.formatPhoneNumber(
                        deviceItem.subsInfo.serviceNumber
                    )

                // Generic device icon; every status branch below replaces it through
                // setLeftIconMessage.
                leftIcon.setBackgroundResource(DrawableIds.deviceIcon)
            }

            // Dispatches on the status code string. There is no else branch, so an unmatched code
            // leaves header, chips, footer and second row exactly as the recycled view last showed
            // them. Every branch calls exactly one of showIncludeMiddle or hideIncludeMiddle, and
            // exactly one of hideBottom or setValueBold.
            when (deviceItem.code) {
                // Only state that shows the left header panel with an image; the second row uses
                // the neutral style and the footer is hidden.
                DeviceStatus.POSEE_EQUIPO_CUMPLE.code -> {

                    setLeftIconMessage(DeviceStatus.POSEE_EQUIPO_CUMPLE.deviceIcon)
                    showIncludeMiddle()
                    hideTextObse()
                    setLeftImage(DeviceStatus.POSEE_EQUIPO_CUMPLE.statusImage)
                    setSecondRowMessage(
                        DeviceStatus.POSEE_EQUIPO_CUMPLE.messageIcon,
                        DeviceStatus.POSEE_EQUIPO_CUMPLE.message
                    )
                    hideBottom()
                }

                // Only state that shows the no-device note; removeLeftIMG hides both header
                // panels.
                DeviceStatus.NO_POSEE_EQUIPO_CUMPLE.code -> {
                    setLeftIconMessage(DeviceStatus.NO_POSEE_EQUIPO_CUMPLE.deviceIcon)
                    hideIncludeMiddle()
                    showTextObse()
                    removeLeftIMG()
                    setSecondRowMessage(
                        DeviceStatus.NO_POSEE_EQUIPO_CUMPLE.messageIcon,
                        DeviceStatus.NO_POSEE_EQUIPO_CUMPLE.message
                    )
                    hideBottom()

                }

                // The chips and the choice between this status's no-device and device icons depend
                // on whether a handset is present.
                DeviceStatus.DEUDA_VENCIDA_RUT.code -> {
                    if (deviceItem.handsetInfo == null) {
                        setLeftIconMessage(DeviceStatus.DEUDA_VENCIDA_RUT.noDeviceIcon)
                        hideIncludeMiddle()
                    } else {
                        setLeftIconMessage(DeviceStatus.DEUDA_VENCIDA_RUT.deviceIcon)
                        showIncludeMiddle()
                    }
                    hideTextObse()

                    // Error color for the header text; the code is passed so setRightData can pick
                    // which range of the description to bold.
                    setRightData(
                        DeviceStatus.DEUDA_VENCIDA_RUT.pillBackground,
                        DeviceStatus.DEUDA_VENCIDA_RUT.statusImage,
                        DeviceStatus.DEUDA_VENCIDA_RUT.titleRes,
                        DeviceStatus.DEUDA_VENCIDA_RUT.descriptionRes,
                        StringIds.errorColor,
                        true,
                        DeviceStatus.DEUDA_VENCIDA_RUT.code
                    )

                    // setSecondRowMessage2 gives the alert background and alert text color, unlike
                    // the neutral setSecondRowMessage.
                    setSecondRowMessage2(
                        DeviceStatus.DEUDA_VENCIDA_RUT.messageIcon,
                        DeviceStatus.DEUDA_VENCIDA_RUT.message
                    )

                    // Footer type 2 bolds characters 34 to 48 of the payment footer string.
                    setValueBold(StringRes.paymentFooter, 2)
                    // The event is sent every time a row in this state is bound, including rebinds
                    // while scrolling, not when the user taps.
                    MarcasUtil.sendEvent("BTN_MIS_EQUIPOS_PAGAR", itemView.context, false)
                }

                DeviceStatus.ORDEN_INCOMPLETA_EN_Z.code -> {

                    if (deviceItem.handsetInfo == null) {
                        setLeftIconMessage(DeviceStatus.DEUDA_VENCIDA_RUT.noDeviceIcon)
                        hideIncludeMiddle()
                    } else {
                        setLeftIconMessage(DeviceStatus.DEUDA_VENCIDA_RUT.deviceIcon)
                        showIncludeMiddle()
                    }
                    hideTextObse()

                    // Pending color for the header; the description is bolded from index 51 to its
                    // end.
                    setRightData(
                        DeviceStatus.ORDEN_INCOMPLETA_EN_Z.pillBackground,
                        DeviceStatus.ORDEN_INCOMPLETA_EN_Z.statusImage,
                        DeviceStatus.ORDEN_INCOMPLETA_EN_Z.titleRes,
                        DeviceStatus.ORDEN_INCOMPLETA_EN_Z.descriptionRes,
                        StringIds.pendingColor,
                        true,
                        DeviceStatus.ORDEN_INCOMPLETA_EN_Z.code
                    )
                    setSecondRowMessage2(
                        DeviceStatus.ORDEN_INCOMPLETA_EN_Z.messageIcon,
                        DeviceStatus.ORDEN_INCOMPLETA_EN_Z.message
                    )
                    // Footer type 1 bolds characters 62 to 76 of the executive footer string.
                    setValueBold(StringRes.executiveFooter, 1)

                    MarcasUtil.sendEvent("BTN_MIS_EQUIPOS_EJECUTIVO", itemView.context, false)
                }

                // Chips are always shown here regardless of handsetInfo; error color, payment
                // footer and payment event follow.
                DeviceStatus.CUOTAS_PENDINTES_DE_PAGO.code -> {

                    setLeftIconMessage(DeviceStatus.CUOTAS_PENDINTES_DE_PAGO.deviceIcon)
                    showIncludeMiddle()
                    hideTextObse()
                    setRightData(
                        DeviceStatus.CUOTAS_PENDINTES_DE_PAGO.pillBackground,
                        DeviceStatus.CUOTAS_PENDINTES_DE_PAGO.statusImage,
                        DeviceStatus.CUOTAS_PENDINTES_DE_PAGO.titleRes,
                        DeviceStatus.CUOTAS_PENDINTES_DE_PAGO.descriptionRes,
                        StringIds.errorColor,
                        true,
                        DeviceStatus.CUOTAS_PENDINTES_DE_PAGO.code
                    )

                    setSecondRowMessage2(
                        DeviceStatus.CUOTAS_PENDINTES_DE_PAGO.messageIcon,
                        DeviceStatus.CUOTAS_PENDINTES_DE_PAGO.message
                    )
                    setValueBold(StringRes.paymentFooter, 2)
                    MarcasUtil.sendEvent("BTN_MIS_EQUIPOS_PAGAR", itemView.context, false);
                }

                // Primary color; setRightData bolds only the first 19 characters of this status's
                // description.
                DeviceStatus.CUOTAS_NO_FACT_PENDI_DE_PAGO.code -> {
                    setLeftIconMessage(DeviceStatus.CUOTAS_NO_FACT_PENDI_DE_PAGO.deviceIcon)
                    showIncludeMiddle()
                    hideTextObse()

                    setRightData(
                        DeviceStatus.CUOTAS_NO_FACT_PENDI_DE_PAGO.pillBackground,
                        DeviceStatus.CUOTAS_NO_FACT_PENDI_DE_PAGO.statusImage,
                        DeviceStatus.CUOTAS_NO_FACT_PENDI_DE_PAGO.titleRes,
                        DeviceStatus.CUOTAS_NO_FACT_PENDI_DE_PAGO.descriptionRes,
                        StringIds.primaryColor,
                        true,
                        DeviceStatus.CUOTAS_NO_FACT_PENDI_DE_PAGO.code
                    )
                    setSecondRowMessage2(
                        DeviceStatus.CUOTAS_NO_FACT_PENDI_DE_PAGO.messageIcon,
                        DeviceStatus.CUOTAS_NO_FACT_PENDI_DE_PAGO.message
                    )
                    setValueBold(StringRes.executiveFooter, 1)

                    MarcasUtil.sendEvent("BTN_MIS_EQUIPOS_EJECUTIVO", itemView.context, false);
                }

                // The header description is underlined and recolored instead of bolded, and no
                // footer is shown.
                DeviceStatus.DIF_CONDIC_RENOV_TELEF_PERT_AL_PROD.code -> {
                    setLeftIconMessage(DeviceStatus.DIF_CONDIC_RENOV_TELEF_PERT_AL_PROD.deviceIcon)
                    showIncludeMiddle()
                    hideTextObse()
                    setRightData(
                        DeviceStatus.DIF_CONDIC_RENOV_TELEF_PERT_AL_PROD.pillBackground,
                        DeviceStatus.DIF_CONDIC_RENOV_TELEF_PERT_AL_PROD.statusImage,
                        DeviceStatus.DIF_CONDIC_RENOV_TELEF_PERT_AL_PROD.titleRes,
                        DeviceStatus.DIF_CONDIC_RENOV_TELEF_PERT_AL_PROD.descriptionRes,
                        StringIds.primaryColor,
                        true,
                        DeviceStatus.DIF_CONDIC_RENOV_TELEF_PERT_AL_PROD.code
                    )
                    setSecondRowMessage2(
                        DeviceStatus.DIF_CONDIC_RENOV_TELEF_PERT_AL_PROD.messageIcon,
                        DeviceStatus.DIF_CONDIC_RENOV_TELEF_PERT_AL_PROD.message
                    )
                    hideBottom()
                }

                // Error color, description bolded from index 60 to its end, executive footer and
                // executive event.
                DeviceStatus.UNA_CUOTA_EN_ESTADO_DE_ERROR.code -> {
                    setLeftIconMessage(DeviceStatus.UNA_CUOTA_EN_ESTADO_DE_ERROR.deviceIcon)
                    showIncludeMiddle()
                    hideTextObse()
                    setRightData(
                        DeviceStatus.UNA_CUOTA_EN_ESTADO_DE_ERROR.pillBackground,
                        DeviceStatus.UNA_CUOTA_EN_ESTADO_DE_ERROR.statusImage,
                        DeviceStatus.UNA_CUOTA_EN_ESTADO_DE_ERROR.titleRes,
                        DeviceStatus.UNA_CUOTA_EN_ESTADO_DE_ERROR.descriptionRes,
                        StringIds.errorColor,
                        true,
                        DeviceStatus.UNA_CUOTA_EN_ESTADO_DE_ERROR.code
                    )
                    setSecondRowMessage2(
                        DeviceStatus.UNA_CUOTA_EN_ESTADO_DE_ERROR.messageIcon,
                        DeviceStatus.UNA_CUOTA_EN_ESTADO_DE_ERROR.message
                    )
                    setValueBold(StringRes.executiveFooter, 1)
                    MarcasUtil.sendEvent("BTN_MIS_EQUIPOS_EJECUTIVO", itemView.context, false)
                }

                // Only state whose header text is computed at bind time from the record's renewal
                // data instead of string resources.
                DeviceStatus.FECHA_ULT_RENV_MENOS_AL_TIEMPO.code -> {
                    setLeftIconMessage(DeviceStatus.FECHA_ULT_RENV_MENOS_AL_TIEMPO.deviceIcon)
                    showIncludeMiddle()
                    hideTextObse()
                    setRightDataFechaCortade(
                        DeviceStatus.FECHA_ULT_RENV_MENOS_AL_TIEMPO.pillBackground,
                        DeviceStatus.FECHA_ULT_RENV_MENOS_AL_TIEMPO.statusImage,
                        deviceItem.renewalInfo.lastRenewalDate,
                        deviceItem.renewalInfo.renewalCycleTime,
                        StringIds.pendingColor
                    )
                    setSecondRowMessage2(
                        DeviceStatus.FECHA_ULT_RENV_MENOS_AL_TIEMPO.messageIcon,
                        DeviceStatus.FECHA_ULT_RENV_MENOS_AL_TIEMPO.message
                    )
                    hideBottom()
                }

                // Uses the no-device chip style unconditionally, whatever handsetInfo holds;
                // primary color and no footer.
                DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_NOT_DEVICE.code -> {
                    setLeftIconMessage(DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_NOT_DEVICE.deviceIcon)
                    hideIncludeMiddle()
                    hideTextObse()
                    setRightData(
                        DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_NOT_DEVICE.pillBackground,
                        DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_NOT_DEVICE.statusImage,
                        DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_NOT_DEVICE.titleRes,
                        DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_NOT_DEVICE.descriptionRes,
                        StringIds.primaryColor,
                        true,
                        DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_NOT_DEVICE.code
                    )
                    setSecondRowMessage2(
                        DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_NOT_DEVICE.messageIcon,
                        DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_NOT_DEVICE.message
                    )
                    hideBottom()
                }

                DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_DEVICE.code -> {
                    setLeftIconMessage(DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_DEVICE.deviceIcon)
                    showIncludeMiddle()
                    hideTextObse()
                    setRightData(
                        DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_DEVICE.pillBackground,
                        DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_DEVICE.statusImage,
                        DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_DEVICE.titleRes,
                        DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_DEVICE.descriptionRes,
                        StringIds.primaryColor,
                        true,
                        DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_DEVICE.code
                    )
                    setSecondRowMessage2(
                        DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_DEVICE.messageIcon,
                        DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_DEVICE.message
                    )
                    hideBottom()

                }

                // The left icon is fixed and only the chips depend on handsetInfo; both header
                // panels are hidden and the second row uses the neutral style.
                DeviceStatus.CAMPOS_A_COMPLETAR.code -> {
                    setLeftIconMessage(DeviceStatus.CAMPOS_A_COMPLETAR.deviceIcon)
                    if (deviceItem.handsetInfo == null) {
                        hideIncludeMiddle()
                    } else {
                        showIncludeMiddle()
                    }
                    hideTextObse()
                    removeLeftIMG()
                    setSecondRowMessage(
                        DeviceStatus.CAMPOS_A_COMPLETAR.messageIcon,
                        DeviceStatus.CAMPOS_A_COMPLETAR.message
                    )
                    hideBottom()
                }

            }
        }
    }

    /**
     * Neutral style for the tappable second row: standard background, messageFirst as rightIcon's
     * background drawable, messageSecond as literal text in the primary color.
     */
    private fun setSecondRowMessage(messageFirst: Int, messageSecond: String) {
        with(binding) {
            secondRow.setBackgroundResource(DrawableIds.rowBackground)
            rightIcon.setBackgroundResource(messageFirst)
            titleText.text = messageSecond
            titleText.setTextColor(secondRow.context.resources.getColor(StringIds.primaryColor))
        }
    }

    /**
     * Same fields as setSecondRowMessage, but with the alert background and the alert text color.
     */
    private fun setSecondRowMessage2(messageFirst: Int, messageSecond: String) {
        with(binding) {
            secondRow.setBackgroundResource(DrawableIds.rowBackgroundAlert)
            rightIcon.setBackgroundResource(messageFirst)
            titleText.text = messageSecond
            titleText.setTextColor(secondRow.context.resources.getColor(StringIds.alertColor))
        }
    }

    /**
     * Only sets leftIcon's background, so whichever call runs last during a bind decides the icon.
     */
    private fun setLeftIconMessage(resourcesImage: Int) {
        with(binding) {
            leftIcon.setBackgroundResource(resourcesImage)
        }
    }

    /**
     * Shows the left header panel with the given drawable and hides the right one, so the two
     * panels never show together.
     */
    private fun setLeftImage(resourcesImage: Int) {
        with(binding) {
            headerBinding.leftPanel.show()
            headerBinding.rightPanel.hide()
            headerBinding.leftImage.setBackgroundResource(resourcesImage)
        }
    }

    /**
     * Fills the right header panel from the renewal calculation; primerColor is the panel
     * background drawable and space the text color resource. Any exception, including a message
     * without a second line, is caught after the panels were already toggled and the background
     * set, so the panel stays visible with the text it had before.
     */
    private fun setRightDataFechaCortade(
        primerColor: Int,
        backgroundImage: Int,
        lastRenewalDate: String,
        renewalCycleTime: String,
        space: Int
    ) {
        try {
            with(binding) {
                headerBinding.leftPanel.hide()
                headerBinding.rightPanel.show()

                headerBinding.rightPanel.setBackgroundResource(primerColor)

                // El mensaje trae dos líneas: el título y la fecha
                var txtCadena =
                    RenewalCalculator.buildRenewalMessage(
                        lastRenewalDate,
                        renewalCycleTime
                    ).split("\n")

                // Only the first two lines are used. Every hyphen in the second line becomes a
                // slash, for example "x-y-z" becomes "x/y/z".
                var txt2 = txtCadena[1].replace("-", "/")

                headerBinding.priceText.text = txtCadena[0]
                headerBinding.nameText.text = txt2
                headerBinding.rightImage.setBackgroundResource(backgroundImage)
                // The title and the second line share the same color resource.
                headerBinding.priceText.setTextColor(itemView.resources.getColor(space))
                headerBinding.nameText.setTextColor(itemView.resources.getColor(space))

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the right header panel with a title resource in priceText and a description resource
     * in nameText, then picks a highlight range for the description by comparing code against the
     * statuses below.
     */
    private fun setRightData(
        primerColor: Int,
        backgroundImage: Int,
        price: Int,
        monto: Int,
        space: Int,
        bold: Boolean,
        code: String
    ) {
        with(binding) {
            headerBinding.leftPanel.hide()
            headerBinding.rightPanel.show()
            headerBinding.rightPanel.setBackgroundResource(primerColor)

            headerBinding.priceText.text = itemView.context.getString(price)
            // Ranges are fixed character offsets into the resolved description, so they depend on
            // the current resource text; an end past the text length makes setSpan throw. For
            // example, a 70-character description with start 54 bolds characters 54 to 69. A code
            // matching no branch leaves nameText with the previous bind's text.
            if (bold) {
                // Cada estado resalta un tramo distinto del texto
                if (code == DeviceStatus.CUOTAS_PENDINTES_DE_PAGO.code || code == DeviceStatus.DEUDA_VENCIDA_RUT.code) {
                    headerBinding.nameText.text = boldPortionOfText(
                        itemView.context.getString(monto),
                        54,
                        itemView.context.getString(monto).length
                    )
                } else if (code == DeviceStatus.UNA_CUOTA_EN_ESTADO_DE_ERROR.code) {
                    headerBinding.nameText.text = boldPortionOfText(
                        itemView.context.getString(monto),
                        60,
                        itemView.context.getString(monto).length
                    )
                } else if (code == DeviceStatus.ORDEN_INCOMPLETA_EN_Z.code) {
                    headerBinding.nameText.text = boldPortionOfText(
                        itemView.context.getString(monto),
                        51,
                        itemView.context.getString(monto).length
                    )
                } else if (code == DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_NOT_DEVICE.code) {
                    // Bolds characters 8 through 54 (the end index 55 is exclusive), so the
                    // description must be at least 55 characters long.
                    headerBinding.nameText.text = boldPortionOfText(
                        itemView.context.getString(monto),
                        8,
                        55
                    )
                } else if (code == DeviceStatus.CLIENT_NO_ADMIN_BUSINESS_DEVICE.code) {
                    headerBinding.nameText.text = boldPortionOfText(
                        itemView.context.getString(monto),
                        8,
                        55
                    )
                } else if (code == DeviceStatus.CUOTAS_NO_FACT_PENDI_DE_PAGO.code) {
                    // Bolds the first 19 characters, indices 0 to 18.
                    headerBinding.nameText.text = boldPortionOfText(
                        itemView.context.getString(monto),
                        0,
                        19
                    )
                } else if (code == DeviceStatus.DIF_CONDIC_RENOV_TELEF_PERT_AL_PROD.code) {
                    // Underlines from index 70 to the end and recolors that range to the primary
                    // color.
                    headerBinding.nameText.text = underscorePortionOfText(
                        itemView.context.getString(monto),
                        70,
                        itemView.context.getString(monto).length
                    )
                }

            } else {
                headerBinding.nameText.text = itemView.context.getString(monto)
            }


            // Both texts share one color; the ForegroundColorSpan on the underlined range
            // overrides the TextView color there.
            headerBinding.priceText.setTextColor(itemView.resources.getColor(space))
            headerBinding.nameText.setTextColor(itemView.resources.getColor(space))

        }
    }
    /**
     * Shows the footer and applies makeBold to a fixed range of the given string resource;
     * typeToBold selects the range.
     */
    private fun setValueBold(txtToBold: Int, typeToBold: Int) {
        with(binding) {
            lyFooterInfo.show()
            // A type other than 1 or 2 shows the footer with the text it already had.
            when (typeToBold) {
                1 -> {
                    footnoteText.text =
                        itemView.context.getString(txtToBold).makeBold(62, 76)
                }

                2 -> {
                    footnoteText.text =
                        itemView.context.getString(txtToBold).makeBold(34, 48)
                }

            }
        }
    }

    /**
     * Shows both chips with the normal chip background.
     */
    private fun showIncludeMiddle() {
        with(binding) {
            chipMisequiposLinea.show()

            chipMisequiposLinea.setBackgroundResource(DrawableIds.chipBackground)
            chipMisequiposImei.show()

            chipMisequiposImei.setBackgroundResource(DrawableIds.chipBackground)
        }
    }

    /**
     * Changes only the line chip's background and hides the IMEI chip; it does not change the line
     * chip's visibility.
     */
    private fun hideIncludeMiddle() {
        with(binding) {
            chipMisequiposLinea.setBackgroundResource(DrawableIds.chipBackgroundNoDevice)
            chipMisequiposImei.hide()
        }
    }

    /**
     * Hides both header panels, leaving the card without a header image or status text.
     */
    private fun removeLeftIMG() {
        with(binding) {
            headerBinding.leftPanel.hide()
            headerBinding.rightPanel.hide()
        }
    }

    /**
     * Hides the footer; states that need a footer call setValueBold instead, which shows it.
     */
    private fun hideBottom() {
        with(binding) {
            lyFooterInfo.hide()
        }
    }

    /**
     * Every status except NO_POSEE_EQUIPO_CUMPLE calls this, so the note never stays visible from
     * a recycled view.
     */
    private fun hideTextObse() {
        with(binding) {
            tvInfoSinEquipo.hide()
        }
    }

    private fun showTextObse() {
        with(binding) {
            tvInfoSinEquipo.show()
        }
    }

    /**
     * Returns a new SpannableString with one bold StyleSpan from start (inclusive) to end
     * (exclusive); start must not exceed end and end must not exceed the text length.
     */
    private fun boldPortionOfText(fullText: String, portionToBoldStart: Int, portionToBoldEnd: Int): SpannableString {
        val spannableString = SpannableString(fullText)
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The inclusive end flag would only extend the span over text inserted at its end, which
        // cannot happen because SpannableString text is immutable.
        spannableString.setSpan(boldSpan, portionToBoldStart, portionToBoldEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableString
    }

    /**
     * Adds an underline and a color span over the same range and no bold; the same range limits as
     * boldPortionOfText apply.
     */
    private fun underscorePortionOfText(fullText: String, portionToBoldStart: Int, portionToBoldEnd: Int): SpannableString {
        val spannableString = SpannableString(fullText)

        // Crea un UnderlineSpan para subrayar la porción del texto
        val underlineSpan = UnderlineSpan()
        spannableString.setSpan(underlineSpan, portionToBoldStart, portionToBoldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Crea un ForegroundColorSpan para cambiar el color del texto subrayado
        val color = ContextCompat.getColor(itemView.context.applicationContext, StringIds.primaryColor)
        // The color is resolved on each call and applied to the same range as the underline, so
        // that range keeps this color while the rest of the text takes the TextView's color.
        val colorSpan = ForegroundColorSpan(color)
        spannableString.setSpan(colorSpan, portionToBoldStart, portionToBoldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
