/*
 * Shows plan-change offers for a customer. After the view is created it logs in through the view
 * model, uses the returned token to fetch offers, and then shows either a list of offers or one of
 * three cards: no offers, retry or error. The price and customer given to newInstance travel
 * through the arguments Bundle and are read back in onCreate. The price decides which offers stay
 * in the list, and the customer is handed on when an offer is taken. Failed fetches are retried
 * with the same token, or by logging in again, with a count that starts at three.
 */
package app.obderen

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.binding.RecyclerHomeBinding
import app.billing3.BillingRemoteDataSource
import app.billing3.WomApiRepository
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import app.common.ResultStatus
import app.home.BoletasHomeFragment
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.plans.CrossSellingPlan
import app.network2.ApiClient
import app.resources4.StringRes
import spans.TypefaceSpan as CustomTypefaceSpan
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.obderen.activity.ObdeRenActivity
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.ChangePlanOffersResponse
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.Offer
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.client.ClientDataModel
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
import cl.wom.transformacion.viewmodel.TransformationViewModel
import com.google.gson.Gson
import kotlin.reflect.KClass
import store.models.StoreHome

/**
 * The header and loading indicator of the host are reached by casting activity to
 * ObdeRenActivity?. Once the fragment is detached the cast gives null and those calls do nothing.
 * Every path that shows the list or a card ends by hiding the loading indicator.
 */
class ObdeRenFragment : WomBaseFragment() {

    /**
     * Assigned in onCreateView, so every method below that touches a view must run after that
     * point.
     */
    private lateinit var binding: RecyclerHomeBinding
    private lateinit var viewModel: TransformationViewModel
    /**
     * Stays 0 when no arguments were set. showOffers drops every offer whose parsed price is above
     * this value, so with 0 any offer priced above 0 is removed.
     */
    private var price: Int = 0
    /**
     * Used only when an offer is taken, where it is handed to ObdeRenActivity together with the
     * offer.
     */
    private var customer: ClientDataModel? = null

    companion object {
        private const val ARG_PRICE = "price"
        private const val ARG_CUSTOMER = "customer"

        /**
         * Use this instead of the constructor so that price and customer survive the fragment
         * being recreated by the framework.
         */
        fun newInstance(price: Int, customer: ClientDataModel?): ObdeRenFragment {
            val fragment = ObdeRenFragment()
            fragment.saveArguments(price, customer)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both fields keep their defaults. A customer stored as null is read
        // back as null.
        arguments?.let {
            price = it.getInt(ARG_PRICE)
            customer = it.getSerializable(ARG_CUSTOMER) as ClientDataModel?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerHomeBinding.inflate(layoutInflater, container, false)
        // ViewModelProvider returns the view model already held for this fragment if one exists,
        // so the factory and its API clients are only used on the first creation.
        val factory = AppViewModelFactory(
            apiHelper = WomApiRepository(SelfcareApiClient.service),
            store = BillingRemoteDataSource(SelfcareApiClient.service),
            session = AuthApi(RetrofitProvider)
        )
        viewModel = ViewModelProvider(this, factory)[TransformationViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ObdeRenActivity?)?.setLoadingVisible(true)
        (activity as ObdeRenActivity?)?.setHeader(true, getString(StringRes.header_title))
        // Starts the whole chain with the default of three retries.
        loadOffers()
    }

    /**
     * Each call logs in again and observes a fresh result. The count in retries is passed
     * unchanged to the fetch, and the retry card lowers it by one before calling back here.
     */
    private fun loadOffers(retries: Int = 3) {
        viewModel.loginWithBff(requireContext())
            .observe(viewLifecycleOwner) { authResult ->
                when (authResult.state) {
                    ResultStatus.SUCCESS -> {
                        // The token goes into fetchOffersByToken, which reuses it for all of its
                        // own automatic retries without logging in again.
                        val wompToken = authResult.payload?.token.toString()
                        fetchOffersByToken(wompToken, retries)
                    }

                    ResultStatus.ERROR -> {
                        // A failed login goes straight to the error card; it spends none of the
                        // retry count.
                        showUnavailableState()
                    }

                    else -> {}
                }
            }
    }

    private fun fetchOffersByToken(token: String, retriesLeft: Int) {
        // Null results and states other than SUCCESS and ERROR are ignored, so the loading
        // indicator stays on until a final state arrives.
        viewModel.getCustomerByToken(token).observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            when (result.state) {
                ResultStatus.SUCCESS -> {
                    val glob = context?.applicationContext as VariablesGlobales
                    val payload = result.payload as ChangePlanOffersResponse?
                    glob.setGpsGranted(!payload?.offers.isNullOrEmpty())
                    glob.setMaintenanceMode(false)
                    // The payload is passed on as received; filtering by price happens later in
                    // showOffers.
                    showOffersOrError(payload)
                }

                ResultStatus.ERROR -> {
                    val error = result.errorText
                    // Network-type failures retry the request with the same token
                    val shouldRetry =
                        error?.contains("-1") == true || error?.contains("408") == true
                                || error?.contains("IOException") == true

                    // Worked example with retriesLeft 3 and error text "408". The fetch repeats
                    // with 2, 1 and then 0. At 0 the text is not "404" and no retries are left, so
                    // the error card shows. With text "500" and 3 retries left, the retry card
                    // shows with 3 instead.
                    when {
                        shouldRetry && retriesLeft > 0 -> {
                            fetchOffersByToken(token, retriesLeft - 1)
                        }

                        // Checked after the network case. A 404 is taken to mean there are no
                        // offers, so it is never retried.
                        error == "404" -> {
                            showNoOffersCard()
                        }

                        // Any other error gets the retry card while the count is positive, and
                        // that card logs in again rather than reusing the token.
                        retriesLeft > 0 -> {
                            showRetryCard(customer, retriesLeft)
                        }

                        else -> {
                            // Reached once the count is exhausted, whatever the error text.
                            showUnavailableState()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The values go into the arguments Bundle, which the framework keeps when it recreates the
     * fragment with its empty constructor; onCreate reads them back into the fields.
     */
    private fun saveArguments(price: Int, customer: ClientDataModel?) {
        arguments = Bundle().apply {
            putInt(ARG_PRICE, price)
            putSerializable(ARG_CUSTOMER, customer)
        }
    }

    /**
     * Only the retry card is shown. The offers list is left as it is, and the customer parameter
     * is not read here.
     */
    private fun showRetryCard(customer: ClientDataModel?, retriesLeft: Int) {
        ViewUtils.hide(binding.cvNoOffers)
        ViewUtils.hide(binding.cvError)
        ViewUtils.show(binding.cvRetry)

        val text = getString(StringRes.go_home)
        val spannableString = SpannableString(text)
        // Both spans cover the whole text, from 0 to its length, so the link is fully underlined
        // and bold.
        spannableString.setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            CustomTypefaceSpan(fontBold),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.titleText.text = spannableString
        // The retry button logs in again with one retry fewer. For example, a card shown with 3
        // leads to loadOffers(2), and a card shown with 1 leads to loadOffers(0), whose next
        // failure ends in the error card.
        binding.secondaryButton.setOnClickListener {
            ViewUtils.hide(binding.cvRetry)
            (activity as ObdeRenActivity?)?.setLoadingVisible(true)
            loadOffers(retriesLeft - 1)
        }
        // Tapping the title sends the user to the home fragment in HomeActivity and closes this
        // activity.
        binding.titleText.setOnClickListener {
            HomeActivity.getInstance()
                .showFragment(0, BoletasHomeFragment.newInstance(0), "INICIO")
            activity?.finish()
        }

        (activity as ObdeRenActivity?)?.setLoadingVisible(false)
    }

    /**
     * Reached from a 404, from an empty response, from a list that price filtering emptied, or
     * from a failure while building the list. It hides the list and the retry card but not the
     * error card.
     */
    private fun showNoOffersCard() {
        ViewUtils.hide(binding.rvOffers)
        ViewUtils.hide(binding.cvRetry)
        ViewUtils.show(binding.cvNoOffers)
        // Reads the plan-change section from the stored app configuration
        val config: ObdeRenFB? = try {
            val fbClass: KClass<*> = ObdeRenFB::class
            val preferencesManager = PreferencesManager(context)
            // If the stored string is missing, Gson returns null and the property access below
            // throws. Invalid JSON makes fromJson throw. In both cases the catch turns the result
            // into null.
            val fb = preferencesManager.getStringPreference("configuracion_app")
            val configuracionApp = Gson().fromJson(fb, ConfiguracionApp::class.java)

            // fbClass is fixed to ObdeRenFB::class, so this when always takes the cambio_plan
            // branch; the other branches are compared first but never match.
            when (fbClass) {
                ConfiguracionApp::class -> configuracionApp as ObdeRenFB
                HomeInicioFb::class -> configuracionApp.homeInicio as ObdeRenFB
                TrackingFB::class -> configuracionApp.tracking as ObdeRenFB
                RecargaFB::class -> configuracionApp.recarga as ObdeRenFB
                HelpNew::class -> configuracionApp.seccion_ayuda as ObdeRenFB
                ServicioTecnico::class -> configuracionApp.servicio_tecnico as ObdeRenFB
                DarkSideFirebaseUrl::class -> configuracionApp.darkside as ObdeRenFB
                HistoricalLlamdosFb::class -> configuracionApp.historial_llamados as ObdeRenFB
                ClaimFB::class -> configuracionApp.formulario_reclamo as ObdeRenFB
                ReleaseClaimForm::class -> configuracionApp.formulario_despacho as ObdeRenFB
                BagsClaimForm::class -> configuracionApp.formulario_bolsas as ObdeRenFB
                RechargeClaimForm::class -> configuracionApp.formulario_recarga as ObdeRenFB
                NetworkClaimForm::class -> configuracionApp.formulario_problemas_red as ObdeRenFB
                QuaviliaConfig::class -> configuracionApp.quavilia_config as ObdeRenFB
                LoginHomeFirebase::class -> configuracionApp.login_home as ObdeRenFB
                ReferenceClientIdClientSecret::class -> configuracionApp.preferences_keys as ObdeRenFB
                PririNorBolsas::class -> configuracionApp.plan_recurrente as ObdeRenFB
                UpdateAppGoogle::class -> configuracionApp.update_app_google as ObdeRenFB
                Beneficios::class -> configuracionApp.beneficios as ObdeRenFB
                NewMenuItems::class -> configuracionApp.new_menu_items as ObdeRenFB
                InformacionRoamingArgentina::class -> configuracionApp.roaming_argentina as ObdeRenFB
                BolsasRoaming::class -> configuracionApp.bolsas_roaming as ObdeRenFB
                ESimFB::class -> configuracionApp.esim as ObdeRenFB
                PoliticasPrivacidad::class -> configuracionApp.politicas_privacidad as ObdeRenFB
                AttachedDocumentsFormat::class -> configuracionApp.formato_info_documentos_adjuntos as ObdeRenFB
                ChatOnline::class -> configuracionApp.chat_ayuda as ObdeRenFB
                MigracionFB::class -> configuracionApp.migracion as ObdeRenFB
                CountryRoaming::class -> configuracionApp.paises_roaming as ObdeRenFB
                AdvertisingScreen::class -> configuracionApp.splash_screen as ObdeRenFB
                PagoOnClick::class -> configuracionApp.pago_oneclick as ObdeRenFB
                ObdeRenFB::class -> configuracionApp.cambio_plan
                SuscripcionesPremiumFB::class -> configuracionApp.suscripciones_premium as ObdeRenFB
                BrandsFilters::class -> configuracionApp.brands_filter as ObdeRenFB
                BolsasBlindadasFB::class -> configuracionApp.bolsas_blindadas as ObdeRenFB
                ColoresPdpFB::class -> configuracionApp.colores_pdp as ObdeRenFB
                CatalogoFB::class -> configuracionApp.catalogo as ObdeRenFB
                StoreHome::class -> configuracionApp.tienda_new as ObdeRenFB
                CrossSellingPlan::class -> configuracionApp.cross_selling as ObdeRenFB
                FenvoZaCondiciones::class -> configuracionApp.carrier_billing_condiciones as ObdeRenFB
                VdiFB::class -> configuracionApp.vdiCallMe as ObdeRenFB
                ConfigGeneral::class -> configuracionApp.configuraciones_generales as ObdeRenFB
                PririNorInformacion::class -> configuracionApp.plan_zero_informacion as ObdeRenFB
                WhatsappHelp::class -> configuracionApp.whatsapp_ayuda as ObdeRenFB
                ControlComunicaciones::class -> configuracionApp.control_comunicaciones as ObdeRenFB
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A null config or a wasapOn that is not true hides the executive button, so it is shown
        // only when the stored configuration enables it.
        if (config?.wasapOn == true) {
            binding.llButtonEjecutivo.setOnClickListener {
                // The message text is fixed, and the recipient comes from wasapEjecutivo in the
                // plan-change configuration.
                WomUtil.sendWhatsappMessage(
                    context,
                    "Hola, quiero cambiar mi plan",
                    config.wasapEjecutivo
                )
            }
        } else {
            ViewUtils.hide(binding.llButtonEjecutivo)
        }
        // The go-home link is hidden by showOffersOrError and is shown only from this card.
        ViewUtils.show(binding.tvInicio)
        (activity as ObdeRenActivity?)?.setLoadingVisible(false)
    }

    /**
     * Keeps only the offers whose new plan costs no more than the current price and shows them in
     * a vertical list. A null list throws at the first !!, and the outer catch then falls back to
     * the no-offers card.
     */
    private fun showOffers(offers: ChangePlanOffersResponse?) {
        try {
            val lstOffers: ArrayList<Offer>? = offers?.offers
            val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Drops offers priced above the current plan
            for (i in lstOffers!!.size - 1 downTo 0) {
                try {

                    val lines = lstOffers[i].lines
                    // Only the first line of each offer is checked, and its price must parse as an
                    // Int.
                    val planNewPrice: String? = lines!![0]!!.newPlan!!.price
                    val newPrice: Int = planNewPrice!!.toInt()

                    // Worked example with price 20000 and offers priced "15990", "24990" and
                    // "abc". The 24990 offer is removed. The 15990 offer stays. The "abc" offer
                    // also stays, because its parse error is caught below and skipped.
                    if (newPrice > price) {
                        lstOffers.removeAt(i)
                    }
                } catch (_: Exception) {
                }
            }

            // The adapter is still set below even when the list is empty, so the RecyclerView is
            // given an empty list while the no-offers card is visible.
            if (lstOffers.size == 0) {
                showNoOffersCard()
            }
            binding.rvOffers.layoutManager = mLayoutManager
            // A tap hands the chosen offer to takeOffer. vdiEnabled is false unless the response
            // explicitly sets it to true.
            binding.rvOffers.adapter = OfferListAdapter(lstOffers) { takeOffer(it, offers?.vdiEnabled == true) }
            binding.rvOffers.isNestedScrollingEnabled = true

        } catch (_: Exception) {
            // Any failure before the adapter is set, such as a null list, shows the no-offers card
            // instead.
            showNoOffersCard()
        }
        (activity as ObdeRenActivity?)?.setLoadingVisible(false)
    }

    /** Takes an offer of the list as the offers screen does: the change of plan starts again with it. */
    private fun takeOffer(offer: Offer, vdiEnabled: Boolean) {
        // The offer and customer are stored on ObdeRenActivity before the new instance is started
        // and this one is finished.
        ObdeRenActivity.setSelectedOffer(offer)
        ObdeRenActivity.setClientData(customer)
        startActivity(Intent(context, ObdeRenActivity::class.java).putExtra("vdiEnabled", vdiEnabled))
        activity?.finish()
    }

    /**
     * The error card is the end state once the login fails or the retries are used up. Its only
     * button returns to the home fragment.
     */
    private fun showUnavailableState() {
        ViewUtils.hide(binding.cvNoOffers)
        ViewUtils.show(binding.cvError)
        ViewUtils.hide(binding.cvRetry)
        binding.primaryButton.setOnClickListener {
            HomeActivity.getInstance()
                .showFragment(0, BoletasHomeFragment.newInstance(0), "INICIO")
            activity?.finish()
        }
        (activity as ObdeRenActivity?)?.setLoadingVisible(false)
    }

    /**
     * Entered only on a successful fetch. It prepares the go-home link first, so the link is ready
     * when showNoOffersCard shows it.
     */
    private fun showOffersOrError(payload: ChangePlanOffersResponse?) {
        val text = getString(StringRes.go_home)
        val spannableString = SpannableString(text)
        spannableString.setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            CustomTypefaceSpan(fontBold),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvInicio.text = spannableString

        // The link is hidden here and shown again only by showNoOffersCard, so it never appears
        // next to a list of offers.
        ViewUtils.hide(binding.tvInicio)
        binding.tvInicio.setOnClickListener {
            HomeActivity.getInstance()
                .showFragment(0, BoletasHomeFragment.newInstance(0), "INICIO")
            activity?.finish()
        }

        // A null or empty offer list gets the no-offers card and its event. Otherwise the list is
        // shown and the other event is sent, even if price filtering later empties the list.
        if (payload?.offers.isNullOrEmpty()) {
            showNoOffersCard()
            MarcasUtil.sendEvent(
                "CAMBIO_PLAN_SIN_OTROS_PLANES",
                context,
                false
            )
        } else {
            showOffers(payload)
            MarcasUtil.sendEvent("CAMBIO_PLAN_ERROR_DEUDA", context, false)
        }
    }
}
