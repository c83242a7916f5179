/*
 * Shows the amount owed on a recurring-payment account and lets the user choose how to pay it.
 * onCreateView logs a load analytics event, shows the loading bar and starts
 * LoadRecurringPaymentTask. mostrarDatosPago is the public entry that takes the account and
 * enrolled-card data; it shows either the debt layout or the no-debt layout and fills the
 * payment-method spinner. The spinner's selected text is kept in metodoPago, and continuarConPago
 * compares that text with string resources to choose card enrollment, the web payment page or
 * MiviRelTask.
 */
package app.mivirel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.analytics.MarcasUtil
import app.binding.FragmentBoletaSeleccionPagoBinding
import app.boletas.service.BillingHelper
import app.payment.task.LoadRecurringPaymentTask
import app.payment.task.MiviRelTask
import app.resources4.DrawableIds
import resources.StringRes
import app.ui.adapters.SpinnerFontAdapter
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.marcas.model.MarcasWompayTO
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.activity.EnrolamientoTarjetaActivity
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMisdnResponse
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import evnevik.AvailabilityChecker
import spans.TypefaceSpan
import java.util.Locale

class BoletaSeleccionPagoFragment :  WomBaseFragment(),
    AdapterView.OnItemSelectedListener {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var mainView: FragmentBoletaSeleccionPagoBinding
    /**
     * Display text of the spinner item last reported by onItemSelected. It starts empty, and an
     * empty value matches neither method label in continuarConPago.
     */
    private var metodoPago  : String? = ""

    /**
     * A null account, a null list or an empty list of accounts with debt all lead to the no-debt
     * layout, where the only action is the web payment page. Otherwise the spinner is filled and
     * the total of the first account in the list is shown. Both paths hide the loading bar.
     */
    private fun mostrarDeuda(servicio: ListadoPagoRecurrenteTO?,
                             metodoPagoByMisdnResponse: MetodoPagoByMisdnResponse?) {
        val selectedCuentas = servicio?.listadoDeCuentasConDeuda
        if (servicio == null || selectedCuentas == null || selectedCuentas.isEmpty()) {
            mainView.layoutConDeuda.visibility = View.GONE
            mainView.layoutSinDeuda.visibility = View.VISIBLE
            BillingHelper.setPaymentButtonText(this, mainView.botonPagarWeb)
            mainView.botonPagarWeb.setOnClickListener { abrirPaginaPagoWeb() }
        } else {
            cargarMetodosPago(metodoPagoByMisdnResponse)
            mainView.layoutConDeuda.visibility = View.VISIBLE
            mainView.layoutSinDeuda.visibility = View.GONE
            val montoTotal = selectedCuentas[0].montoTotal
            mainView.textoMontoTotal.text = WomUtil.formatCurrency(montoTotal)
            mainView.botonContinuar.setOnClickListener { continuarConPago(servicio) }
        }

        mainView.botonCerrar.setOnClickListener { _ -> activity?.finish() }
        mainView.includedBar.contentLayout.visibility = View.GONE
    }

    private fun consultarCuentas() {
        val cuentaRecurrenteLoaderTask = LoadRecurringPaymentTask(this)
        cuentaRecurrenteLoaderTask.execute()
    }

    /**
     * Picks one of four paths and builds the matching analytics label. An enrolled card appears in
     * the spinner as formatted card text, so it matches neither label and falls through to the
     * last branch. The event is sent after the navigation or task has been started.
     */
    private fun continuarConPago(servicio: ListadoPagoRecurrenteTO) {
        val marcasWompayTOTemp: MarcasWompayTO
        // si selecciono tarjeta
        if (WomUtil.equalsIgnoreCaseNullSafe(metodoPago, getString(StringRes.metodo_pago_tarjeta_credito))) {
            marcasWompayTOTemp = AvailabilityChecker.buildMarcasWompayTO(null,
                servicio, "", "", "", "TARJETA DE CREDITO")
            abrirEnrolamientoTarjeta(servicio)
        } else {
            // si selecciono otros medios de pago
            if (WomUtil.equalsIgnoreCaseNullSafe(metodoPago,
                    getString(StringRes.metodo_pago_otros_medios))) {
                marcasWompayTOTemp = AvailabilityChecker.buildMarcasWompayTO(null,
                    servicio, "", "", "", "OTROS MEDIOS DE PAGO")
                abrirPaginaPagoWeb()
            } else {
                // The method container is hidden only when card payment is unavailable, and then
                // the web page is the only option.
                if (mainView.contenedorMetodosPago.visibility == View.GONE) {
                    marcasWompayTOTemp = AvailabilityChecker.buildMarcasWompayTO(null,
                        servicio, "", "", "", "OTROS MEDIOS DE PAGO")
                    abrirPaginaPagoWeb()
                } else {
                    // si tiene seleccionada una tarjeta enrolada
                    marcasWompayTOTemp = AvailabilityChecker.buildMarcasWompayTO(null,
                        servicio, "", "", "", "TARJETA ENROLADA")
                    // This path runs only when neither label matched and the selector is visible,
                    // which means an enrolled card or the initial empty value.
                    val miviRelTask = MiviRelTask(this, servicio)
                    miviRelTask.execute()
                }
            }
        }

        MarcasUtil.sendWompayEvent(
            "BOLETA_SELECCION_PAGO_CONTINUAR",
            marcasWompayTOTemp,
            requireContext(),
            false
        )
    }

    /**
     * Passes the account to the enrollment screen as a serializable extra under
     * PAGO_RECURRENTE_DATA.
     */
    private fun abrirEnrolamientoTarjeta(servicio: ListadoPagoRecurrenteTO?) {
        val bundle = Bundle()
        bundle.putSerializable("PAGO_RECURRENTE_DATA", servicio)
        val enrolamientoTarjetaActivity = Intent(
            requireActivity(), EnrolamientoTarjetaActivity::class.java
        )
        enrolamientoTarjetaActivity.putExtras(bundle)
        startActivity(enrolamientoTarjetaActivity)
    }

    /**
     * Builds a browser VIEW intent from the stored URL with campaign parameters appended after a
     * '#'. If the stored URL is empty, the continue button is greyed out and made unclickable
     * instead, so a second tap does nothing.
     */
    private fun abrirPaginaPagoWeb() {
        val preferencesManager = PreferencesManager(context)
        val value = preferencesManager.getStringPreference("URL_ENCRIPTADA_DEVETEL")
        if (value.isNotEmpty()) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.addCategory("android.intent.category.BROWSABLE")
            intent.data = Uri.parse(
                preferencesManager.getStringPreference(
                    "URL_ENCRIPTADA_DEVETEL"
                )
                        + "#utm_source=app&utm_medium=home&utm_campaign=pagar-boleta"
            )
            WomUtil.startActivityOrShowError(this, view, intent, requireContext())
        } else {
            mainView.botonContinuar.setBackgroundResource(
                DrawableIds.fondo_boton_deshabilitado)
            mainView.botonContinuar.isClickable = false
        }
    }

    fun mostrarDatosPago(selectedCuentas: ListadoPagoRecurrenteTO?,
                         metodoPagoByMisdnResponse: MetodoPagoByMisdnResponse?) {
         mostrarDeuda(selectedCuentas, metodoPagoByMisdnResponse)
    }

    /**
     * Only the first enrolled card is listed. Its type is capitalized, so "VISA" becomes "Visa",
     * and it is formatted with the last four digits. With no usable card, the generic credit-card
     * option is added only when AvailabilityChecker allows it. "Other methods" is always the last
     * entry, so the list has one or two items.
     */
    fun cargarMetodosPago(metodoPagoByMisdnResponse: MetodoPagoByMisdnResponse?) {
        val arrayMetodos: MutableList<String> = ArrayList()

        val metodosPago = metodoPagoByMisdnResponse?.listadoTarjetasEnroladas

        // The first card needs both a type and the last four digits. An empty type would make
        // substring(0,1) throw, which is why it is checked here.
        if (metodoPagoByMisdnResponse != null && metodosPago != null && metodosPago.isNotEmpty() &&
            !TextUtils.isEmpty(metodosPago[0].tipoTarjeta) && !TextUtils.isEmpty(
                metodosPago[0]
                    .lastFour)) {
            val tipoTarjeta =
                (metodosPago[0].tipoTarjeta.substring(0,1).uppercase(
                    Locale.getDefault()) + metodosPago[0].tipoTarjeta.substring(1).lowercase(
                    Locale.getDefault()))

            val lastFour = metodosPago[0].lastFour
            val marcaDigitosTarjeta = getString(StringRes.formato_tarjeta_enrolada)
            val metodoPago = String.format(
                marcaDigitosTarjeta, tipoTarjeta, lastFour)
            arrayMetodos.add(metodoPago)
        } else {
            if (AvailabilityChecker.isAvailable(context)) {
                arrayMetodos.add(getString(StringRes.metodo_pago_tarjeta_credito))
            }
        }

        arrayMetodos.add(getString(StringRes.metodo_pago_otros_medios))

        val adapterSpinner = SpinnerFontAdapter(context, arrayMetodos,
            mainView.spinnerMetodosPago)

        mainView.spinnerMetodosPago.adapter = adapterSpinner

        // Selections from now on update metodoPago and the button texts through onItemSelected.
        mainView.spinnerMetodosPago.onItemSelectedListener = this

        // When card payment is unavailable, the selector is hidden and the explanatory text is
        // replaced.
        if (!AvailabilityChecker.isAvailable(context)) {
            mainView.tituloMetodosPago.visibility = View.GONE
            mainView.contenedorMetodosPago.visibility = View.GONE
            mainView.botonContinuar.text = getString(StringRes.boton_pagar_sin_tarjeta)
            val pagoCuota = getString(StringRes.detalle_pago_sin_tarjeta)
            val nombreTitularSpanish = SpannableString(pagoCuota)
            // tramo fijo del texto en negrita
            nombreTitularSpanish.setSpan(
                TypefaceSpan(fontBold),
                44, 58, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            mainView.textoInformacionPago.text = nombreTitularSpanish
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainView = FragmentBoletaSeleccionPagoBinding.inflate(inflater, container, false)
        mainView.includedBar.captionText.text = WomUtil.getRandomLoadingPhrase(context)

        // The load event has no account data yet, so an empty account object is sent with the
        // credit-card label.
        val dummyData = ListadoPagoRecurrenteTO()
        val marcasWompayTOTemp: MarcasWompayTO = AvailabilityChecker.buildMarcasWompayTO(
            null,
            dummyData, "", "", "", "TARJETA DE CREDITO")
        MarcasUtil.sendWompayEvent(
            "BOLETA_SELECCION_PAGO_ONLOAD",
            marcasWompayTOTemp,
            context,
            false)

        // The loading bar stays visible until mostrarDeuda hides it.
        mainView.includedBar.contentLayout.visibility = View.VISIBLE
        consultarCuentas()


        return mainView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retrying runs the account query again without showing the loading bar again.
        mainView.botonReintentar.setOnClickListener{ consultarCuentas() }
    }

    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The credit-card label sets the card button texts. Any other item, including an enrolled
        // card, sets the other-methods texts.
        metodoPago  = adapterView.selectedItem.toString()
        if(WomUtil.equalsIgnoreCaseNullSafe(
                metodoPago, getString(StringRes.metodo_pago_tarjeta_credito))) {
            mainView.textoAccionPago.text = getString(StringRes.boton_pagar_tarjeta)
            mainView.botonContinuar.text = getString(StringRes.boton_pagar_tarjeta)
        }else{
            mainView.textoAccionPago.text = getString(StringRes.boton_pagar_otros_medios)
            mainView.botonContinuar.text = getString(StringRes.boton_pagar_otros_medios)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onResume() {
        super.onResume()
        if (activity != null && context != null ) {
            // Closes the host activity when the pinEnabled flag is set on the application object.
            // The cast assumes the application class is VariablesGlobales.
            if ((requireContext().applicationContext as VariablesGlobales).pinEnabled) {
                requireActivity().finish()
            }
        }
    }
}
