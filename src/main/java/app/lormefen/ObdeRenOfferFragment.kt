/*
 * Shows one plan-change offer as an expandable card and opens ObdeRenActivity when its action
 * button is tapped. The offer, a vdiEnabled flag and client data arrive through newInstance and
 * setOfferData, live in fields, and are written as Gson JSON to the saved state so onCreate can
 * restore them after recreation. onViewCreated reads the cambio_plan section of the stored
 * configuracion_app JSON, fills the benefits row from the offer's first line, and wires the expand
 * and collapse rows. It then lets bindOfferPrices overwrite the price and header with discount
 * data. Separately, observeClientData loads client data asynchronously and bindNewLineCard shows
 * the new line card only when the configuration enables it and the client is an administrator.
 */
package app.lormefen

import app.remote2.SelfcareApiClient
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import store.models.StoreHome

import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.micuenta.obderen.activity.ObdeRenActivity
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.Offer
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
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

import catalog.CatalogoFB
import catalog.ColoresPdpFB
import app.utils.formatDataGb
import app.utils.formatMinutes
import app.utils.formatMoney
import app.utils.formatSms
import app.utils.hide
import app.utils.isNumericOrUnlimited
import app.utils.show
import app.resources4.DrawableIds
import app.resources4.StringRes
import app.binding.ImagePairBinding
import app.binding.ItemDetailOfferBinding
import app.binding.ItemPhotoBinding2
import app.common.ResultStatus
import kotlinx.coroutines.Dispatchers
import app.plans.CrossSellingPlan
import app.billing3.BillingRemoteDataSource
import app.billing3.WomApiRepository
import app.api2.AuthApi
import app.viewmodel2.AppViewModelFactory
import app.network2.RetrofitProvider

import com.bumptech.glide.Glide
import com.google.gson.Gson

/**
 * Lifecycle order matters: onCreate restores the fields, onCreateView assigns binding and
 * viewModel, and onViewCreated uses both, so neither lateinit field may be read before
 * onCreateView has run.
 */
class ObdeRenOfferFragment : Fragment() {

        /**
         * Assigned in onCreateView; every UI method here reads it, and a read before that
         * assignment throws UninitializedPropertyAccessException.
         */
        lateinit var binding: ItemDetailOfferBinding
        /**
         * In the shown code this only supplies viewModelScope's coroutine context to the LiveData
         * built in observeClientData.
         */
        private lateinit var viewModel: TransformationViewModel
        /**
         * Set by setOfferData or restored in onCreate; onViewCreated and bindOfferPrices read only
         * lines[0].newPlan, while openObdeRenScreen hands the whole object to ObdeRenActivity.
         */
        private var offer: Offer? = null
        /**
         * Only saved, restored and passed on in openObdeRenScreen; nothing in this fragment's own
         * views is drawn from it.
         */
        private var clientData: ClientDataModel? = null
        /**
         * Drives none of this fragment's views; it is only saved, restored and put on the intent.
         */
        private var vdiEnabled: Boolean = false

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Restores only on recreation; on first creation savedInstanceState is null and the
            // values already set by setOfferData stay in place. A recreated fragment is built
            // through its no-argument constructor, so this restore is the only way its offer comes
            // back.
            if (savedInstanceState != null) {
                val gson = Gson()
                // Gson writes a null field as the JSON literal null and reads it back as null, so
                // a fragment saved without an offer restores with offer still null.
                offer = gson.fromJson(savedInstanceState.getString("offer"), Offer::class.java)
                // Falls back to false when the key is absent from the bundle.
                vdiEnabled = savedInstanceState.getBoolean("vdiEnabled", false)
                clientData = gson.fromJson(savedInstanceState.getString("clientData"), ClientDataModel::class.java)
            }
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            val gson = Gson()
            // The keys written here must match the ones read in onCreate; the whole Offer and
            // ClientDataModel are stored as JSON strings.
            outState.putString("offer", gson.toJson(offer))
            outState.putBoolean("vdiEnabled", vdiEnabled)
            outState.putString("clientData", gson.toJson(clientData))
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
            // Inflated without attaching to container; the fragment manager attaches the
            // binding.root returned below.
            binding = ItemDetailOfferBinding.inflate(layoutInflater, container, false)

            // Scoped to this fragment: the factory is used only when no TransformationViewModel
            // exists yet for it, so after a configuration change the existing instance and its
            // viewModelScope are reused.
            viewModel = ViewModelProvider(this, AppViewModelFactory(
                apiHelper = WomApiRepository(SelfcareApiClient.service),
                store = BillingRemoteDataSource(SelfcareApiClient.service),
                session = AuthApi(RetrofitProvider.instance)
            )).get(TransformationViewModel::class.java)

            return binding.root
        }

        @SuppressLint("SetTextI18n")
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Starts the client data load first, but the observer only becomes active once the
            // view lifecycle reaches STARTED, so bindNewLineCard runs after the rest of this
            // method has filled the card.
            observeClientData()

            // The subject is the constant ObdeRenFB::class, so this lookup yields
            // configuracionApp.cambio_plan. Any exception, such as a missing "configuracion_app"
            // preference, malformed JSON or a null context, makes the result null. A null result
            // means no social networks benefit is added below.
            val plansTabsList: ObdeRenFB? = try {
                var data = PreferencesManager(context).getStringPreference("configuracion_app")
                val gson = Gson()
                var configuracionApp : ConfiguracionApp = gson.fromJson(data,
                    ConfiguracionApp::class.java)
                    when  (ObdeRenFB::class)  {
                        ConfiguracionApp::class -> configuracionApp as ObdeRenFB?
                        HomeInicioFb::class -> configuracionApp.homeInicio as  ObdeRenFB?
                        TrackingFB::class -> configuracionApp.tracking as ObdeRenFB?
                        RecargaFB::class -> configuracionApp.recarga as ObdeRenFB?
                        HelpNew::class -> configuracionApp.seccion_ayuda as ObdeRenFB?
                        ServicioTecnico::class -> configuracionApp.servicio_tecnico as ObdeRenFB?
                        DarkSideFirebaseUrl::class -> configuracionApp.darkside as ObdeRenFB?
                        HistoricalLlamdosFb::class -> configuracionApp.historial_llamados as ObdeRenFB?
                        ClaimFB::class -> configuracionApp.formulario_reclamo as ObdeRenFB?
                        ReleaseClaimForm::class -> configuracionApp.formulario_despacho as ObdeRenFB?
                        MigracionFB::class -> configuracionApp.migracion as ObdeRenFB?
                        BagsClaimForm::class -> configuracionApp.formulario_bolsas as ObdeRenFB?
                        RechargeClaimForm::class -> configuracionApp.formulario_recarga as ObdeRenFB?
                        NetworkClaimForm::class -> configuracionApp.formulario_problemas_red as ObdeRenFB?
                        QuaviliaConfig::class -> configuracionApp.quavilia_config as ObdeRenFB?
                        LoginHomeFirebase::class -> configuracionApp.login_home as ObdeRenFB?
                        ReferenceClientIdClientSecret::class -> configuracionApp.preferences_keys as ObdeRenFB?
                        PririNorBolsas::class -> configuracionApp.plan_recurrente as ObdeRenFB?
                        UpdateAppGoogle::class -> configuracionApp.update_app_google as ObdeRenFB?
                        Beneficios::class -> configuracionApp.beneficios as ObdeRenFB?
                        NewMenuItems::class -> configuracionApp.new_menu_items as ObdeRenFB?
                        InformacionRoamingArgentina::class -> configuracionApp.roaming_argentina as ObdeRenFB?
                        BolsasRoaming::class -> configuracionApp.bolsas_roaming as ObdeRenFB?
                        ESimFB::class -> configuracionApp.esim as ObdeRenFB?
                        PoliticasPrivacidad::class -> configuracionApp.politicas_privacidad as ObdeRenFB?
                        AttachedDocumentsFormat::class -> configuracionApp.formato_info_documentos_adjuntos as ObdeRenFB?
                        ChatOnline::class -> configuracionApp.chat_ayuda as ObdeRenFB?
                        CountryRoaming::class -> configuracionApp.paises_roaming as ObdeRenFB?
                        AdvertisingScreen::class -> configuracionApp.splash_screen as ObdeRenFB?
                        PagoOnClick::class -> configuracionApp.pago_oneclick as ObdeRenFB?
                        ObdeRenFB::class -> configuracionApp.cambio_plan
                        SuscripcionesPremiumFB::class -> configuracionApp.suscripciones_premium as ObdeRenFB?
                        BrandsFilters::class -> configuracionApp.brands_filter as ObdeRenFB?
                        BolsasBlindadasFB::class -> configuracionApp.bolsas_blindadas as ObdeRenFB?
                        ColoresPdpFB::class -> configuracionApp.colores_pdp as ObdeRenFB?
                        CatalogoFB::class -> configuracionApp.catalogo as ObdeRenFB?
                        StoreHome::class -> configuracionApp.tienda_new as ObdeRenFB?
                        CrossSellingPlan::class -> configuracionApp.cross_selling as ObdeRenFB?
                        FenvoZaCondiciones::class -> configuracionApp.carrier_billing_condiciones as ObdeRenFB?
                        VdiFB::class -> configuracionApp.vdiCallMe as ObdeRenFB?
                        ConfigGeneral::class -> configuracionApp.configuraciones_generales as ObdeRenFB?
                        PririNorInformacion::class -> configuracionApp.plan_zero_informacion as ObdeRenFB?
                        WhatsappHelp::class -> configuracionApp.whatsapp_ayuda as ObdeRenFB?
                        ControlComunicaciones::class -> configuracionApp.control_comunicaciones as ObdeRenFB?
                        else -> null
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // Per the click listeners below, row2 holds the benefit items, row3 acts as the expand
            // control and row4 as the collapse control.
            val row2 = binding.rowTwo
            val row3 = binding.rowThree
            val row4 = binding.rowFour
            // The click reads the fields at tap time, so a later setOfferData call changes what
            // ObdeRenActivity receives.
            binding.actionButton.setOnClickListener { openObdeRenScreen() }

            // Placeholder header: bindOfferPrices at the end of this method either replaces it
            // with the plan description or hides it.
            binding.actvHeader.text = "Pendiente %"

            // offer is set through setOfferData or newInstance and restored from the saved state;
            // a null offer leaves every text here empty and adds no benefits. An empty lines list
            // throws on get(0).
            val newPlan = offer?.lines?.get(0)?.newPlan
            binding.textSeven.text = newPlan?.description
            // textTen starts with the full price; bindOfferPrices overwrites it with the
            // discounted price when a deduct percent is present and parses.
            binding.textTen.text = newPlan?.price?.formatMoney("$")

            // Inflated with attachToRoot false so it takes row2's layout params; it reaches the
            // screen only through addView when the amount check passes.
            val beneficioData = ItemPhotoBinding2.inflate(layoutInflater, row2, false)
            // Data, voice and sms items are each added only when their amount exists and passes
            // isNumericOrUnlimited, appended in that order and followed by social networks,
            // roaming and the spacer.
            if (newPlan?.data?.amount != null && newPlan.data!!.amount!!.isNumericOrUnlimited()) {
                beneficioData.titleText.text = newPlan.data?.amount?.formatDataGb()
                beneficioData.photoImage.setImageResource(DrawableIds.ic_data)
                row2.addView(beneficioData.root)
            }

            if (newPlan?.voice?.amount != null && newPlan.voice!!.amount!!.isNumericOrUnlimited()) {
                val beneficioMinutes = ItemPhotoBinding2.inflate(layoutInflater, row2, false)
                beneficioMinutes.titleText.text = newPlan.voice?.amount?.formatMinutes()
                beneficioMinutes.photoImage.setImageResource(DrawableIds.ic_minutes)
                row2.addView(beneficioMinutes.root)
            }

            if (newPlan?.sms?.amount != null && newPlan.sms!!.amount!!.isNumericOrUnlimited()) {
                val beneficioSMS = ItemPhotoBinding2.inflate(layoutInflater, row2, false)
                beneficioSMS.titleText.text = newPlan.sms?.amount?.formatSms()
                beneficioSMS.photoImage.setImageResource(DrawableIds.ic_sms)
                row2.addView(beneficioSMS.root)
            }

            // One social networks item is added per promotion that equals codigoRRSS ignoring
            // case, so a code listed twice adds two items. With no configuration, codigoRRSS is
            // null and no non-null promotion matches.
            newPlan?.promotions?.forEach {
                if (it.equals(plansTabsList?.codigoRRSS, true)) {
                    val beneficioRRSS = ItemPhotoBinding2.inflate(layoutInflater, row2, false)
                    beneficioRRSS.titleText.setText(getString(StringRes.social_networks))
                    // Without icons the item still shows its title, but captionRow is not shown.
                    plansTabsList?.iconos_rrss?.let { items ->
                        if (items.isNotEmpty()) {
                            for (rrss in items) {
                                val rrssItem = ImagePairBinding.inflate(
                                    layoutInflater,
                                    beneficioRRSS.captionRow,
                                    false
                                )
                                // A name without "spotify" loads into leftImage. A name containing
                                // it, in any case, loads into rightImage with leftImage hidden; a
                                // null name also takes that branch, because null == false is
                                // false.
                                if (rrss.nombre?.contains("spotify", true) == false) {
                                    Glide.with(requireContext())
                                        .load(rrss.url)
                                        .into(rrssItem.leftImage)
                                } else {
                                    Glide.with(requireContext())
                                        .load(rrss.url)
                                        .into(rrssItem.rightImage)
                                    rrssItem.leftImage.hide()
                                    rrssItem.rightImage.show()
                                }
                                // Each icon gets its own ImagePairBinding appended to captionRow,
                                // in the order of iconos_rrss.
                                beneficioRRSS.captionRow.addView(rrssItem.root)
                            }

                            beneficioRRSS.captionRow.show()
                        }
                    }
                    row2.addView(beneficioRRSS.root)
                }
            }

            // Runs whenever promotions is non-null, even when the list is empty, so the trailing
            // spacer is added then too; a null promotions list adds neither roaming nor spacer.
            if (newPlan?.promotions != null) {
                for (item in newPlan.promotions!!) {
                    // Case-insensitive substring match: "ROAM", "roaming" or "intl_roam" all
                    // qualify, and the break stops after the first so at most one roaming item is
                    // added.
                    if (item.contains("ROAM", true)) {
                        val beneficioRoaming = ItemPhotoBinding2.inflate(layoutInflater, row2, false)
                        beneficioRoaming.titleText.setText(getString(StringRes.view_roaming_information))
                        beneficioRoaming.photoImage.setImageResource(DrawableIds.ic_roaming)
                        row2.addView(beneficioRoaming.root)
                        break
                    }
                }
                // An empty item is always appended after the promotions.
                val beneficioRoaming = ItemPhotoBinding2.inflate(layoutInflater, row2, false)
                // Both child views go through the hide helper, so this item adds no visible icon
                // or title of its own.
                beneficioRoaming.photoImage.hide()
                beneficioRoaming.titleText.hide()
                row2.addView(beneficioRoaming.root)
            }


            // Shows the benefits row, the collapse control and the divider, and hides the expand
            // control itself.
            binding.rowThree.setOnClickListener {
                // Expandir el desplegable.
                row2.visibility = View.VISIBLE
                row3.visibility = View.GONE
                row4.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
            }

            // Collapse is the exact inverse of the rowThree listener, leaving only the expand
            // control visible of the three rows.
            binding.rowFour.setOnClickListener {
                row2.visibility = View.GONE
                row3.visibility = View.VISIBLE
                row4.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }

            // Must run after textTen and actvHeader are set above, since it overwrites or hides
            // them.
            bindOfferPrices()
        }

        /**
         * Bind the data coming from the Offer object.
         **/
        @SuppressLint("SetTextI18n")
        private fun bindOfferPrices() {
            // Reads the same first line's plan as onViewCreated, so both methods describe one
            // plan.
            val line = offer?.lines?.get(0)
            val newPlan = line?.newPlan
            val percent = newPlan?.deductPercent

            // Calculate the price after the discount.
            if (percent?.isNotEmpty() == true) {
                binding.actvHeader.text = newPlan?.description
                // StringRes.now is formatted with the discount months and the undiscounted price.
                binding.tvFrom.text = getString(StringRes.now,
                    newPlan?.monthsDiscount.toString(),
                    newPlan?.price?.formatMoney("$")
                )

                // A non-numeric percent or price, or a null price, throws inside the try; the
                // exception is swallowed and textTen keeps the full price set in onViewCreated.
                try {
                    // Example: deductPercent "20" and price "10000" give 0.2 and 10000 - 2000 =
                    // 8000.0, and the string "8000.0" is passed to formatMoney.
                    val discountPercent = percent.toString().toFloat() / 100
                    val price = newPlan?.price!!.toFloat()
                    val priceWithDiscount = price - (price * discountPercent)
                    binding.textTen.text = priceWithDiscount.toString().formatMoney("$")
                } catch (e: Exception) {
                    // Do nothing.
                }
                // Returning keeps tvFrom and actvHeader visible and leaves ivGradient as the
                // layout set it.
                return
            }

            // No discount: the header and the from-price line are hidden and the gradient view is
            // shown in their place.
            binding.tvFrom.hide()
            binding.actvHeader.hide()
            binding.ivGradient.show()
        }

        /**
         * Set the offer so we can know which offer we should pre-select in the change plan screen.
         */
        fun setOfferData(offer: Offer?, vdiEnabled: Boolean, clientData: ClientDataModel?) {
            // These values are kept in fields and saved with the instance state, so they must be
            // set before onViewCreated reads them. setOfferData sets them as part of newInstance,
            // before the fragment is added.
            this.offer = offer
            this.vdiEnabled = vdiEnabled
            this.clientData = clientData
        }



        /**
         * Configure the new line card if it is enabled and the client is an administrator,
         * otherwise hide it.
         **/
        private fun bindNewLineCard(client: ClientDataModel?) {
            // Same cambio_plan lookup as in onViewCreated, but configuracionApp is nullable here,
            // so a null preference string that Gson parses as null yields a null result through
            // the safe calls instead of an exception.
            val plansTabsList: ObdeRenFB? = try {
                var data = PreferencesManager(context).getStringPreference("configuracion_app")
                val gson = Gson()
                var configuracionApp : ConfiguracionApp? = gson.fromJson(data,
                    ConfiguracionApp::class.java)
                when  (ObdeRenFB::class)  {
                    ConfiguracionApp::class -> configuracionApp as ObdeRenFB?
                    HomeInicioFb::class -> configuracionApp?.homeInicio as  ObdeRenFB?
                    TrackingFB::class -> configuracionApp?.tracking as ObdeRenFB?
                    RecargaFB::class -> configuracionApp?.recarga as ObdeRenFB?
                    HelpNew::class -> configuracionApp?.seccion_ayuda as ObdeRenFB?
                    ServicioTecnico::class -> configuracionApp?.servicio_tecnico as ObdeRenFB?
                    DarkSideFirebaseUrl::class -> configuracionApp?.darkside as ObdeRenFB?
                    HistoricalLlamdosFb::class -> configuracionApp?.historial_llamados as ObdeRenFB?
                    ClaimFB::class -> configuracionApp?.formulario_reclamo as ObdeRenFB?
                    ReleaseClaimForm::class -> configuracionApp?.formulario_despacho as ObdeRenFB?
                    BagsClaimForm::class -> configuracionApp?.formulario_bolsas as ObdeRenFB?
                    RechargeClaimForm::class -> configuracionApp?.formulario_recarga as ObdeRenFB?
                    NetworkClaimForm::class -> configuracionApp?.formulario_problemas_red as ObdeRenFB?
                    QuaviliaConfig::class -> configuracionApp?.quavilia_config as ObdeRenFB?
                    LoginHomeFirebase::class -> configuracionApp?.login_home as ObdeRenFB?
                    ReferenceClientIdClientSecret::class -> configuracionApp?.preferences_keys as ObdeRenFB?
                    PririNorBolsas::class -> configuracionApp?.plan_recurrente as ObdeRenFB?
                    UpdateAppGoogle::class -> configuracionApp?.update_app_google as ObdeRenFB?
                    Beneficios::class -> configuracionApp?.beneficios as ObdeRenFB?
                    NewMenuItems::class -> configuracionApp?.new_menu_items as ObdeRenFB?
                    InformacionRoamingArgentina::class -> configuracionApp?.roaming_argentina as ObdeRenFB?
                    BolsasRoaming::class -> configuracionApp?.bolsas_roaming as ObdeRenFB?
                    ESimFB::class -> configuracionApp?.esim as ObdeRenFB?
                    PoliticasPrivacidad::class -> configuracionApp?.politicas_privacidad as ObdeRenFB?
                    AttachedDocumentsFormat::class -> configuracionApp?.formato_info_documentos_adjuntos as ObdeRenFB?
                    ChatOnline::class -> configuracionApp?.chat_ayuda as ObdeRenFB?
                    MigracionFB::class -> configuracionApp?.migracion as ObdeRenFB?
                    CountryRoaming::class -> configuracionApp?.paises_roaming as ObdeRenFB?
                    AdvertisingScreen::class -> configuracionApp?.splash_screen as ObdeRenFB?
                    PagoOnClick::class -> configuracionApp?.pago_oneclick as ObdeRenFB?
                    ObdeRenFB::class -> configuracionApp?.cambio_plan
                    SuscripcionesPremiumFB::class -> configuracionApp?.suscripciones_premium as ObdeRenFB?
                    BrandsFilters::class -> configuracionApp?.brands_filter as ObdeRenFB?
                    BolsasBlindadasFB::class -> configuracionApp?.bolsas_blindadas as ObdeRenFB?
                    ColoresPdpFB::class -> configuracionApp?.colores_pdp as ObdeRenFB?
                    CatalogoFB::class -> configuracionApp?.catalogo as ObdeRenFB?
                    StoreHome::class -> configuracionApp?.tienda_new as ObdeRenFB?
                    CrossSellingPlan::class -> configuracionApp?.cross_selling as ObdeRenFB?
                    FenvoZaCondiciones::class -> configuracionApp?.carrier_billing_condiciones as ObdeRenFB?
                    VdiFB::class -> configuracionApp?.vdiCallMe as ObdeRenFB?
                    ConfigGeneral::class -> configuracionApp?.configuraciones_generales as ObdeRenFB?
                    PririNorInformacion::class -> configuracionApp?.plan_zero_informacion as ObdeRenFB?
                    WhatsappHelp::class -> configuracionApp?.whatsapp_ayuda as ObdeRenFB?
                    ControlComunicaciones::class -> configuracionApp?.control_comunicaciones as ObdeRenFB?
                    else -> null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val cardTop = binding.cvAddLine
            // The card stays visible only when the configuration exists, nueva_linea.encendido is
            // true and the client is an administrator; every other case falls through to
            // cardTop.hide().
            if (plansTabsList != null) {
                if (plansTabsList.nueva_linea != null && plansTabsList.nueva_linea?.encendido == true) {
                    // A null client or a false administrator flag counts as not an administrator.
                    val showVdi = client?.isAdministrador == true
                    if (showVdi) {
                        // textTwo gets the discounted new line price; textOne gets the months of
                        // discount and the undiscounted price.
                        binding.textTwo.text = plansTabsList.nueva_linea?.precio_con_descuento.toString().formatMoney("$")
                        binding.textOne.text = getString(
                            StringRes.months,
                            plansTabsList.nueva_linea?.meses_descuento.toString(),
                            plansTabsList.nueva_linea?.precio_sin_descuento.toString().formatMoney("$")
                        )

                        val spannableString = SpannableString(getString(StringRes.join_new_line_link))

                        // The underline spans the whole link text, from index 0 to its length.
                        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The URL is read when the link is tapped, from the configuration captured
                        // in this call, and opened with an ACTION_VIEW intent.
                        binding.textThree.setOnClickListener {
                            val openBrowserIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(plansTabsList?.nueva_linea?.url)
                            )
                            startActivity(openBrowserIntent)
                        }
                        binding.textThree.text = spannableString
                        // Returning skips the hide below, which every path that does not fill the
                        // card reaches.
                        return
                    }
                }
            }
            cardTop.hide()
        }

        /**
         * Observe the client data and bind the new line card with it, falling back to the cached
         * client data.
         */
    private fun observeClientData() {
        // Read here, on the calling thread, before the loader block runs on Dispatchers.IO.
        val currentContext = context

        // The block runs on Dispatchers.IO once the LiveData gets an active observer, and
        // emitSource forwards every value of the LiveData returned by loadClientData. Observing
        // with viewLifecycleOwner removes the observer when the view is destroyed, and each
        // onViewCreated builds a new LiveData and starts a new load.
        liveData(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
            emitSource(loadClientData(currentContext))
        }.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                // Only SUCCESS and ERROR bind the card; any other state leaves it untouched until
                // a later value arrives.
                when (resource.state) {
                    ResultStatus.SUCCESS -> {
                        // This client data feeds only the new line card. The clientData handed to
                        // ObdeRenActivity stays the one given through setOfferData.
                        val clientData = resource.payload
                        // A successful result with a null or empty linea is treated like a miss
                        // and the "CACHE_WOMV_DATOS_CLIENTE" entry is used. Example: payload linea
                        // "" and a cached administrator build ClientDataModel with the cached
                        // linea and isAdministrador true, so the card can show.
                        val data = if (clientData?.linea.isNullOrEmpty()) {
                            val cachedClient = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
                            ClientDataModel(
                                linea = cachedClient?.linea,
                                isAdministrador = cachedClient?.isAdministrador == true
                            )
                        } else {
                            resource.payload
                        }
                        bindNewLineCard(data)
                    }

                    ResultStatus.ERROR -> {
                        // On error the cached client is always used; without a cache entry
                        // isAdministrador becomes false, so bindNewLineCard hides the card.
                        val cachedClient = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
                        val clientData = ClientDataModel(
                            linea = cachedClient?.linea,
                            isAdministrador = cachedClient?.isAdministrador == true
                        )
                        bindNewLineCard(clientData)
                    }

                    else -> {
                        // Do nothing.
                    }
                }
            }
        }
        }

        /**
         * Open the change plan screen.
         */
        private fun openObdeRenScreen() {
            // The offer and client data reach ObdeRenActivity through these static setters, not
            // through the intent, so they must be set before startActivity.
            ObdeRenActivity.setSelectedOffer(offer)
            ObdeRenActivity.setClientData(clientData)
            val intent = Intent(context, ObdeRenActivity::class.java)
            // Only this flag travels as an intent extra, under the key "vdiEnabled".
            intent.putExtra("vdiEnabled", vdiEnabled)
            startActivity(intent)
        }

    /**
     * A recreated fragment is built without this factory, so its offer then comes only from the
     * state restored in onCreate.
     */
    companion object {
        /**
         * Create a new instance of this fragment with the given offer data.
         */
        fun newInstance(offers: Offer, cardViewEnabled: Boolean, cliente: ClientDataModel?): ObdeRenOfferFragment {
            // cardViewEnabled is stored as vdiEnabled and sent to ObdeRenActivity when the
            // action button is tapped.
            return ObdeRenOfferFragment().apply {
                setOfferData(offers, cardViewEnabled,cliente)
            }
        }
    }
}
