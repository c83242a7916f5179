/*
 * Shows the customer's shipment orders. onCreateView builds the binding and
 * RutVerificationViewModel, then loadRecords reads the full RUT from the client-data cache and
 * observes validateRut. A SUCCESS result goes to showRecords, which first builds the contact text
 * from the cached app configuration and then splits the records into active and finished lists,
 * each bound to its own TrackingRecordsAdapter. An ERROR whose text contains "404" leads to
 * showEmptyState, and any other error leads to showServiceError, whose retry button calls
 * loadRecords again. The rut field is shared state: loadRecords assigns it before the observer
 * runs, and showRecords passes it to both adapters.
 */
package app.tracking

import tracking.ui.TrackingRecordsAdapter
import app.analytics.MarcasUtil
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import app.config.ApiParam
import trackingstatus.ShipmentStatus
import app.binding.FragmentTrackingBinding
import app.viewmodel2.AppViewModelFactory
import app.remote2.SelfcareApiClient
import app.plans.CrossSellingPlan
import app.billing3.WomApiRepository
import resources.StringRes
import app.common.ResultStatus
import spans.TypefaceSpan as CustomTypefaceSpan
import store.models.StoreHome

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.helpsection.ui.activity.ReleaseClaimFormActivity
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.appwommobile.tienda.tracking.activity.TrackingActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.ayuda.ServicioTecnico
import cl.wom.transformacion.model.firebase.beneficios.Beneficios
import cl.wom.transformacion.model.firebase.boleta.reclamo.ClaimFB
import cl.wom.transformacion.model.firebase.bolsasblindadas.BolsasBlindadasFB
import cl.wom.transformacion.model.firebase.obderen.ObdeRenFB
import cl.wom.transformacion.model.firebase.fenvoza.FenvoZaCondiciones
import cl.wom.transformacion.model.firebase.claimForms.BagsClaimForm
import cl.wom.transformacion.model.firebase.claimForms.NetworkClaimForm
import cl.wom.transformacion.model.firebase.claimForms.RechargeClaimForm
import cl.wom.transformacion.model.firebase.claimForms.ReleaseClaimForm
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfigGeneral
import cl.wom.transformacion.model.firebase.esim.ESimFB
import cl.wom.transformacion.model.firebase.quavilia.QuaviliaConfig
import cl.wom.transformacion.model.firebase.helpNew.HelpNew
import cl.wom.transformacion.model.firebase.historialllamadas.HistoricalLlamdosFb
import cl.wom.transformacion.model.firebase.home.AdvertisingScreen
import cl.wom.transformacion.model.firebase.home.NewMenuItems
import cl.wom.transformacion.model.firebase.home.UpdateAppGoogle
import cl.wom.transformacion.model.firebase.inicio.HomeInicioFb
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.firebase.politicas.PoliticasPrivacidad
import cl.wom.transformacion.model.firebase.recarga.RecargaFB
import cl.wom.transformacion.model.firebase.smspremium.SuscripcionesPremiumFB
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp
import cl.wom.transformacion.model.tracking.Record
import cl.wom.transformacion.model.tracking.TrackingResponse
import cl.wom.transformacion.viewmodel.RutVerificationViewModel

import com.google.gson.Gson

import java.util.ArrayList

/**
 * Fragmento que muestra las órdenes (registros) asociados al RUT del cliente.
 * Utiliza un ViewModel para obtener los datos y se actualiza según el estado de la respuesta.
 */
class TrackingFragment : WomBaseFragment() {
    /**
     * Assigned in onCreateView before loadRecords runs, so every view helper here depends on
     * onCreateView having inflated the layout first.
     */
    private lateinit var binding: FragmentTrackingBinding

    // ViewModel que consulta los registros de seguimiento del cliente
    private lateinit var viewModel: RutVerificationViewModel

    // Almacén persistente de preferencias
    private lateinit var storage: PreferencesManager
    /**
     * Set by loadRecords from the cached client data and read later by showRecords when building
     * both adapters, so loadRecords must run before any records are rendered.
     */
    private lateinit var rut: String

    // / Muestra un mensaje de error genérico cuando falla la API de tracking.
    ///
    /// Oculta los menús y botones relacionados. Muestra únicamente el layout de error.
    ///
    /// Métricas involucradas:
    /// TRACKING_ERRORSERVICIO_ONLOAD : Loguea el error al cargar el servicio de tracking
    private fun showServiceError() {
        // Hides every content section, including the empty state, so the error layout is the only
        // visible block whatever state the previous load left behind.
        binding.contentLayout.visibility = View.GONE
        binding.activeOrdersLayout.visibility = View.GONE
        binding.finishedOrdersLayout.visibility = View.GONE
        binding.finishedOrdersHeader.visibility = View.GONE
        binding.emptyStateLayout.visibility = View.GONE
        binding.errorLayout.visibility = View.VISIBLE

        MarcasUtil.sendEvent(
            "TRACKING_ERRORSERVICIO_ONLOAD",
            context,
            false
        )

        // setOnClickListener replaces any earlier listener, so calling showServiceError again
        // after a failed retry does not stack duplicate handlers on either button.
        binding.retryButton.setOnClickListener { retryClick(it) }

        binding.closeButton.setOnClickListener { closeClick(it) }
    }

    // / Reintenta la carga de los registros ante error genérico de servicio.
    private fun retryClick(view: View) {
        // Reverses showServiceError and shows the loading view again; the SUCCESS or ERROR branch
        // in loadRecords hides the loading view once the new result arrives.
        binding.errorLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        binding.loadingLayout.loadingView.visibility = View.VISIBLE
        loadRecords()
    }

    // / Cierra la pantalla actual.
    private fun closeClick(view: View) {
        // Sets the flag on TrackingActivity's companion before finishing; if the fragment is
        // detached, activity is null and only the flag is set.
        TrackingActivity.Companion.setTrackingEnabled(true)
        activity?.finish()
    }

    // / Oculta el menú de pedidos en curso y muestra el estado vacío al cliente.
    private fun showEmptyState() {
        binding.activeOrdersLayout.visibility = View.GONE
        binding.emptyStateLayout.visibility = View.VISIBLE

        // The string resource is passed to WomUtil.createTypefaceSpan with fontBold and the fixed
        // positions 72 and 85, so those positions depend on the exact text of
        // tracking_empty_message.
        binding.emptyStateText.text = WomUtil.createTypefaceSpan(
            getString(StringRes.tracking_empty_message),
            fontBold,
            72,
            85
        )

        // Like the buttons in showServiceError, this listener replaces any earlier one, so
        // reaching the empty state twice (for example a 404 followed by a retry) leaves a single
        // handler.
        binding.storeButton.setOnClickListener { openStoreSession(it) }
    }

    //Abre el sitio de la tienda con SSO.
    private fun openStoreSession(view: View) {
        // Reads SSO_REFRESH_TOKEN from a fresh PreferencesManager and appends it after the '#' of
        // the store URL, so the token travels in the URL fragment of the redirect link.
        val storage = PreferencesManager(context)
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://login.example/portal-redirect/?path=https://shop.example#${storage.getStringPreference("SSO_REFRESH_TOKEN")}"))
        // The intent is handed to WomUtil.startActivityOrShowError together with the store button
        // and the context, rather than being started directly.
        WomUtil.startActivityOrShowError(this, binding.storeButton, intent, context)
    }

    // / Determina si una orden está en estado final.
    ///
    /// Criterios:
    /// Es entregado - Cancelado - Rechazado
    ///
    /// @param group Estado actual del envío
    /// @return `true` si está en un estado final
    private fun isFinalStatus(group: String?): Boolean {
        // Uses Kotlin's nullable String.equals extension, so a null group compares false against
        // all three values and the order counts as active; for example a group equal to
        // ShipmentStatus.REFUSED.value returns true and the order goes to the finished list.
        return  group.equals( ShipmentStatus.DELIVERED1.value)
                || group.equals( ShipmentStatus.CANCELED1.value)
                || group.equals( ShipmentStatus.REFUSED.value)// rechazado o entregado o cancelado
    }

    // / Carga los registros desde caché y llama al ViewModel.
    ///
    /// Obtiene el RUT desde la caché local, arma el parámetro de cantidad de registros
    /// y observa el resultado de la llamada al ViewModel.
    private fun loadRecords() {
        // The cast and the !! require cached WOMVDatosClienteTO data with a non-null rutCompleto;
        // if the cache entry or the RUT is missing, a NullPointerException is thrown before any
        // request is made.
        rut =
            (CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?)?.rutCompleto!!

        // ApiParam.RECORDQUANTITY.value is parsed as an Int, so a non-numeric value would throw
        // NumberFormatException here.
        val params = ApiParam.RECORDQUANTITY.value.toInt()

        // The observer is tied to viewLifecycleOwner, so results stop reaching the UI once the
        // fragment's view is destroyed; any state other than SUCCESS or ERROR, and a null result,
        // is ignored and leaves the loading view as it is.
        viewModel.validateRut(requireContext(),params,rut).observe(viewLifecycleOwner) { result ->
            result?.let { apiResponse ->
                when (apiResponse.state) {

                    // The payload is cast to a nullable TrackingResponse, and a null response or
                    // message reaches showRecords as null, which then shows the empty state.
                    ResultStatus.SUCCESS -> {
                        // Se obtuvo respuesta exitosa desde la API
                        val response: TrackingResponse? = apiResponse.payload as TrackingResponse?
                        showRecords(response?.message)
                        binding.loadingLayout.loadingView.visibility = View.GONE
                    }

                    ResultStatus.ERROR -> {
                        // Se muestra mensaje de error si falló la API
                        binding.loadingLayout.loadingView.visibility = View.GONE
                        val message = apiResponse.errorText

                        // errorText must be non-null because of the !!; the check is a substring
                        // match, so any error text containing "404" anywhere is treated as "no
                        // orders" rather than as a failure.
                        if (message!!.contains("404")) {
                            // Se trata como estado vacío si se recibe 404
                            binding.activeOrdersLayout.visibility = View.GONE
                            binding.finishedOrdersLayout.visibility = View.GONE
                            binding.finishedOrdersHeader.visibility = View.GONE
                            showEmptyState()
                        } else {
                            // Se muestra error general si el código no es 404
                            showServiceError()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    // / Muestra los registros dividiendo entre activos y finalizados.
    ///
    /// @param records Lista de registros obtenidos desde el backend
    private fun showRecords(records: List<Record?>?) {
        // Renderizar texto de contacto por whatsapp - Inicio
        // Se levanta configuración desde Firebase. Si el formulario de despacho no está deshabilitado (`on_off = false`), el texto abre el formulario de reclamo
        var claimForm: ReleaseClaimForm? = null
        // The whole configuration lookup sits inside try/catch, so a missing or malformed
        // configuracion_app preference leaves claimForm null instead of crashing the screen.
        try {
            val preferencesManager: PreferencesManager =
                PreferencesManager(context)
            val configFirebase: String? =
                preferencesManager.getStringPreference("configuracion_app")
            // When the preference is null, Gson returns null and the assignment to the non-null
            // ConfiguracionApp type throws, and the catch below handles it like any other parse
            // error.
            val configuracionAppNew: ConfiguracionApp =
                Gson().fromJson<ConfiguracionApp>(configFirebase, ConfiguracionApp::class.java)
            // The subject is the fixed class literal ReleaseClaimForm::class, so the only branch
            // that matches is the one returning configuracionAppNew.formulario_despacho; the casts
            // in the other branches are never evaluated.
            claimForm = when (ReleaseClaimForm::class) {
                ConfiguracionApp::class -> configuracionAppNew as ReleaseClaimForm
                HomeInicioFb::class -> configuracionAppNew.homeInicio as ReleaseClaimForm
                TrackingFB::class -> configuracionAppNew.tracking as ReleaseClaimForm
                RecargaFB::class -> configuracionAppNew.recarga as ReleaseClaimForm
                HelpNew::class -> configuracionAppNew.seccion_ayuda as ReleaseClaimForm
                ServicioTecnico::class -> configuracionAppNew.servicio_tecnico as ReleaseClaimForm
                DarkSideFirebaseUrl::class -> configuracionAppNew.darkside as ReleaseClaimForm
                HistoricalLlamdosFb::class -> configuracionAppNew.historial_llamados as ReleaseClaimForm
                ClaimFB::class -> configuracionAppNew.formulario_reclamo as ReleaseClaimForm
                ReleaseClaimForm::class -> configuracionAppNew.formulario_despacho
                BagsClaimForm::class -> configuracionAppNew.formulario_bolsas as ReleaseClaimForm
                RechargeClaimForm::class -> configuracionAppNew.formulario_recarga as ReleaseClaimForm
                NetworkClaimForm::class -> configuracionAppNew.formulario_problemas_red as ReleaseClaimForm
                QuaviliaConfig::class -> configuracionAppNew.quavilia_config as ReleaseClaimForm
                LoginHomeFirebase::class -> configuracionAppNew.login_home as ReleaseClaimForm
                ReferenceClientIdClientSecret::class -> configuracionAppNew.preferences_keys as ReleaseClaimForm
                PririNorBolsas::class -> configuracionAppNew.plan_recurrente as ReleaseClaimForm
                UpdateAppGoogle::class -> configuracionAppNew.update_app_google as ReleaseClaimForm
                Beneficios::class -> configuracionAppNew.beneficios as ReleaseClaimForm
                NewMenuItems::class -> configuracionAppNew.new_menu_items as ReleaseClaimForm
                InformacionRoamingArgentina::class -> configuracionAppNew.roaming_argentina as ReleaseClaimForm
                BolsasRoaming::class -> configuracionAppNew.bolsas_roaming as ReleaseClaimForm
                ESimFB::class -> configuracionAppNew.esim as ReleaseClaimForm
                PoliticasPrivacidad::class -> configuracionAppNew.politicas_privacidad as ReleaseClaimForm
                AttachedDocumentsFormat::class -> configuracionAppNew.formato_info_documentos_adjuntos as ReleaseClaimForm
                ChatOnline::class -> configuracionAppNew.chat_ayuda as ReleaseClaimForm
                MigracionFB::class -> configuracionAppNew.migracion as ReleaseClaimForm
                CountryRoaming::class -> configuracionAppNew.paises_roaming as ReleaseClaimForm
                AdvertisingScreen::class -> configuracionAppNew.splash_screen as ReleaseClaimForm
                PagoOnClick::class -> configuracionAppNew.pago_oneclick as ReleaseClaimForm
                ObdeRenFB::class -> configuracionAppNew.cambio_plan as ReleaseClaimForm
                SuscripcionesPremiumFB::class -> configuracionAppNew.suscripciones_premium as ReleaseClaimForm
                BrandsFilters::class -> configuracionAppNew.brands_filter as ReleaseClaimForm
                BolsasBlindadasFB::class -> configuracionAppNew.bolsas_blindadas as ReleaseClaimForm
                ColoresPdpFB::class -> configuracionAppNew.colores_pdp as ReleaseClaimForm
                CatalogoFB::class -> configuracionAppNew.catalogo as ReleaseClaimForm
                StoreHome::class -> configuracionAppNew.tienda_new as ReleaseClaimForm
                CrossSellingPlan::class -> configuracionAppNew.cross_selling as ReleaseClaimForm
                FenvoZaCondiciones::class -> configuracionAppNew.carrier_billing_condiciones as ReleaseClaimForm
                VdiFB::class -> configuracionAppNew.vdiCallMe as ReleaseClaimForm
                ConfigGeneral::class -> configuracionAppNew.configuraciones_generales as ReleaseClaimForm
                PririNorInformacion::class -> configuracionAppNew.plan_zero_informacion as ReleaseClaimForm
                WhatsappHelp::class -> configuracionAppNew.whatsapp_ayuda as ReleaseClaimForm
                ControlComunicaciones::class -> configuracionAppNew.control_comunicaciones as ReleaseClaimForm
                else -> null
            }
        } catch (e: Exception) {
            // After the stack trace is printed, execution continues with claimForm still null,
            // which later selects the claim-form text and attaches the click listeners.
            e.printStackTrace()
        }
        // Fallback contact number, kept unless the tracking configuration provides its own; at 15
        // characters it sets the length of the bold span applied below.
        var whatsapp = "+56 9 0000 0000"

        // Se consulta el número de contacto de Whatsapp desde configuración Firebase
        var trackingConfig: TrackingFB? = null
        // Parses the same configuracion_app preference a second time, independently of the block
        // above, so a failure here only affects the WhatsApp number.
        try {
            val preferencesManager = PreferencesManager(
                context
            )
            val configFirebase = preferencesManager.getStringPreference("configuracion_app")
            val configuracionAppNew =
                Gson().fromJson(configFirebase, ConfiguracionApp::class.java)
            // With TrackingFB::class as the subject, the matching branch is the one returning
            // configuracionAppNew.tracking, which may itself be null.
            trackingConfig = when (TrackingFB::class) {
                ConfiguracionApp::class -> configuracionAppNew as TrackingFB
                HomeInicioFb::class -> configuracionAppNew.homeInicio as TrackingFB
                TrackingFB::class -> configuracionAppNew.tracking
                RecargaFB::class -> configuracionAppNew.recarga as TrackingFB
                HelpNew::class -> configuracionAppNew.seccion_ayuda as TrackingFB
                ServicioTecnico::class -> configuracionAppNew.servicio_tecnico as TrackingFB
                DarkSideFirebaseUrl::class -> configuracionAppNew.darkside as TrackingFB
                HistoricalLlamdosFb::class -> configuracionAppNew.historial_llamados as TrackingFB
                ClaimFB::class -> configuracionAppNew.formulario_reclamo as TrackingFB
                ReleaseClaimForm::class -> configuracionAppNew.formulario_despacho as TrackingFB
                BagsClaimForm::class -> configuracionAppNew.formulario_bolsas as TrackingFB
                RechargeClaimForm::class -> configuracionAppNew.formulario_recarga as TrackingFB
                NetworkClaimForm::class -> configuracionAppNew.formulario_problemas_red as TrackingFB
                QuaviliaConfig::class -> configuracionAppNew.quavilia_config as TrackingFB
                LoginHomeFirebase::class -> configuracionAppNew.login_home as TrackingFB
                ReferenceClientIdClientSecret::class -> configuracionAppNew.preferences_keys as TrackingFB
                PririNorBolsas::class -> configuracionAppNew.plan_recurrente as TrackingFB
                UpdateAppGoogle::class -> configuracionAppNew.update_app_google as TrackingFB
                Beneficios::class -> configuracionAppNew.beneficios as TrackingFB
                NewMenuItems::class -> configuracionAppNew.new_menu_items as TrackingFB
                InformacionRoamingArgentina::class -> configuracionAppNew.roaming_argentina as TrackingFB
                BolsasRoaming::class -> configuracionAppNew.bolsas_roaming as TrackingFB
                ESimFB::class -> configuracionAppNew.esim as TrackingFB
                PoliticasPrivacidad::class -> configuracionAppNew.politicas_privacidad as TrackingFB
                AttachedDocumentsFormat::class -> configuracionAppNew.formato_info_documentos_adjuntos as TrackingFB
                ChatOnline::class -> configuracionAppNew.chat_ayuda as TrackingFB
                MigracionFB::class -> configuracionAppNew.migracion as TrackingFB
                CountryRoaming::class -> configuracionAppNew.paises_roaming as TrackingFB
                AdvertisingScreen::class -> configuracionAppNew.splash_screen as TrackingFB
                PagoOnClick::class -> configuracionAppNew.pago_oneclick as TrackingFB
                ObdeRenFB::class -> configuracionAppNew.cambio_plan as TrackingFB
                SuscripcionesPremiumFB::class -> configuracionAppNew.suscripciones_premium as TrackingFB
                BrandsFilters::class -> configuracionAppNew.brands_filter as TrackingFB
                BolsasBlindadasFB::class -> configuracionAppNew.bolsas_blindadas as TrackingFB
                ColoresPdpFB::class -> configuracionAppNew.colores_pdp as TrackingFB
                CatalogoFB::class -> configuracionAppNew.catalogo as TrackingFB
                StoreHome::class -> configuracionAppNew.tienda_new as TrackingFB
                CrossSellingPlan::class -> configuracionAppNew.cross_selling as TrackingFB
                FenvoZaCondiciones::class -> configuracionAppNew.carrier_billing_condiciones as TrackingFB
                VdiFB::class -> configuracionAppNew.vdiCallMe as TrackingFB
                ConfigGeneral::class -> configuracionAppNew.configuraciones_generales as TrackingFB
                PririNorInformacion::class -> configuracionAppNew.plan_zero_informacion as TrackingFB
                WhatsappHelp::class -> configuracionAppNew.whatsapp_ayuda as TrackingFB
                ControlComunicaciones::class -> configuracionAppNew.control_comunicaciones as TrackingFB
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The number is replaced only when both the tracking configuration and its whatsapp field
        // are non-null; otherwise the fallback number stays.
        if (trackingConfig != null) {
            trackingConfig.whatsapp?.let {
                whatsapp = it
            }
        }
        var spannable: SpannableString
        // Only a loaded form with on_off false selects the WhatsApp-only message; a null claimForm
        // (missing config or parse failure) or on_off true selects the claim message with the
        // highlighted link range.
        if (claimForm != null && !claimForm.on_off) {
            spannable = SpannableString(getString(StringRes.tracking_whatsapp_message, whatsapp))
            // The span starts at the fixed offset 69 of the formatted text and covers the number;
            // with the 15-character fallback it spans 69 to 84. SpannableString.setSpan throws
            // IndexOutOfBoundsException if the end exceeds the text length, so the resource text
            // must keep the number at this position.
            spannable.setSpan(CustomTypefaceSpan(fontBold), 69, 69 + whatsapp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannable = SpannableString(getString(StringRes.tracking_claim_message, whatsapp))
            // Same rule with offset 135: the fallback number gives the range 135 to 150, and both
            // this range and 58 to 83 must lie inside tracking_claim_message once formatted.
            spannable.setSpan(CustomTypefaceSpan(fontBold), 135, 135 + whatsapp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(CustomTypefaceSpan(fontBold), 58, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Deja subrayado y cambia el color el texto desde el carácter 58 hasta el 83.
            // Se usa para resaltar una parte del mensaje como clickeable o destacada.

            spannable.setSpan(UnderlineSpan(), 58, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Color.parseColor accepts this #RRGGBB literal; the color, underline and bold spans
            // all share 58 to 83, so moving that range means changing all three calls together.
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#E92070")), 58, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The same SpannableString instance is assigned to both contact text views.
        binding.contactTextPrimary.text = spannable
        // The listener condition is the exact complement of the WhatsApp branch above, so the
        // claim form opens only from the text that shows the highlighted range.
        if (claimForm == null || claimForm.on_off) {
            binding.contactTextPrimary.setOnClickListener { view: View -> openReleaseFormPrimary(view) }
        }
        // Mirrors the primary text view, using the same spannable and the same on_off condition.
        binding.contactTextSecondary.text = spannable
        if (claimForm == null || claimForm.on_off) {
            binding.contactTextSecondary.setOnClickListener { view: View -> openReleaseFormSecondary(view) }
        }

        // Renderizar texto de contacto por whatsapp - Fin

        if (records != null && !records.isEmpty()) {
            // Both lists are rebuilt on every showRecords call, so each successful response
            // replaces the adapters rather than appending to earlier results.
            val activeRecords =
                ArrayList<Record>()
            val finishedRecords =
                ArrayList<Record>()

            // Separa los registros en activos y finalizados
            for (record in records) {
                // A record whose currentStatus or group is null is classified as active because
                // isFinalStatus returns false for null.
                if (isFinalStatus(record?.currentStatus?.group)) {
                    // The !! means the response list must not contain null entries; a null element
                    // throws here or in the else branch, because a null record reaches
                    // isFinalStatus as a null group.
                    finishedRecords.add(record!!)
                } else {
                    activeRecords.add(record!!)
                }
            }

            // Render de pedidos activos
            // Mostrar sección de pedidos en curso si hay al menos uno
            if (!activeRecords.isEmpty()) {
                // Each section gets its own LinearLayoutManager and adapter, because a
                // RecyclerView's layout manager is bound to that one view.
                binding.activeOrdersLayout.visibility = View.VISIBLE
                val layoutManager = LinearLayoutManager(
                    context, RecyclerView.VERTICAL, false
                )

                // The adapter receives the rut read by loadRecords together with the hosting
                // activity; requireContext and requireActivity throw if the fragment is no longer
                // attached when the result arrives.
                val adapter = TrackingRecordsAdapter(
                    requireContext(), activeRecords, rut,
                    layoutInflater, requireActivity()
                )
                binding.activeOrdersRecycler.setLayoutManager(layoutManager)
                binding.activeOrdersRecycler.setAdapter(adapter)
            } else {
                // Si todos son finalizados mostrar solo el estado vacío
                showEmptyState()
            }

            // Render de pedidos finalizados
            if (!finishedRecords.isEmpty()) {
                // The header and the list are shown together here, but on the else path only the
                // list is hidden and the header keeps its previous visibility.
                binding.finishedOrdersHeader.visibility = View.VISIBLE
                binding.finishedOrdersLayout.visibility = View.VISIBLE
                val layoutManager = LinearLayoutManager(
                    context, RecyclerView.VERTICAL, false
                )

                val adapter = TrackingRecordsAdapter(
                    requireContext(), finishedRecords, rut,
                    layoutInflater, requireActivity()
                )
                binding.finishedOrdersRecycler.setLayoutManager(layoutManager)
                binding.finishedOrdersRecycler.setAdapter(adapter)
            } else {
                // When every record is active the finished list is hidden, while the active
                // section stays visible from the branch above.
                binding.finishedOrdersLayout.visibility = View.GONE
            }
        } else {
            // Si no hay registros se muestra el estado vacío
            binding.finishedOrdersHeader.visibility = View.GONE
            // This path covers both a null message and an empty list; the finished header is
            // hidden first because showEmptyState only touches the active section and the
            // empty-state views.
            showEmptyState()
        }
    }

    // Abre formulario de reclamo cuando se encuentra activo
    private fun openReleaseFormPrimary(view: View) {
        // Starts ReleaseClaimFormActivity with no extras; the listener that calls this is attached
        // only when claimForm is null or on_off is true.
        val intent = Intent(context, ReleaseClaimFormActivity::class.java)
        startActivity(intent)
    }

    // Segundo acceso al formulario de reclamo
    private fun openReleaseFormSecondary(view: View) {
        // Behaves exactly like openReleaseFormPrimary but is wired to contactTextSecondary, so the
        // two text views can be changed independently.
        val intent = Intent(context, ReleaseClaimFormActivity::class.java)
        startActivity(intent)
    }

    // / Infla la vista principal, inicializa binding, ViewModel y repositorios.
    ///
    /// Además, llama a `loadRecords()` y envía métrica de vista cargada.
    ///
    /// Métricas asociadas:
    /// TRACKING_ONLOAD : Loguea cuando se carga por primera vez el menú de seguimiento.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Receives the saved state passed to onCreateView; loadRecords below runs on every view
        // creation, so recreating the view issues a new request.
        super.onCreate(savedInstanceState)

        // Inflates with the fragment's own layoutInflater and no container, and the returned root
        // becomes the fragment's view.
        binding = FragmentTrackingBinding.inflate(layoutInflater)

        // Inicialización del ViewModel con su repositorio y fábrica
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(WomApiRepository(SelfcareApiClient.instance.service))
        )[RutVerificationViewModel::class.java]

        // The preferences instance is stored in the field storage; the other methods here each
        // build their own PreferencesManager instead of reading this field.
        storage = PreferencesManager(requireContext())

        // Llama a la API o función para cargar los records
        loadRecords()
        //Metricas
        MarcasUtil.sendEvent(
            "TRACKING_ONLOAD",
            context,
            false
        )

        // binding must already hold the inflated layout here, because loadRecords and the observer
        // callbacks write to its views.
        return binding.root
    }

    /**
     * The factory takes no arguments, so the fragment is created without any bundle and reads the
     * RUT only from the client-data cache.
     */
    companion object {
        fun newInstance(): TrackingFragment {
            return TrackingFragment()
        }
    }
}
